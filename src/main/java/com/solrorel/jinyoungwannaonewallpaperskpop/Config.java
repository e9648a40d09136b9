/*
 * Holds fixed constants: a server base URL and an identifier string.
 */
package com.solrorel.jinyoungwannaonewallpaperskpop;

public class Config {
    public static final String SERVER_URL = "http://wallpaper-config.example/wallpaper_app/wallpaper";
    public  static final String id = "1";

}
