/*
 * Holds a server base URL and an id string as shared constants.
 */
package com.solrorel.jaehwanwannaonewallpaperskpop;

public class Config {

    public final static String SERVER_URL = "http://wallpaper-server.example/app_wallpaper/wallpaper";
    public static final String id = "1";

}
