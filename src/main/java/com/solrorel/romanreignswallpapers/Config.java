/*
 * Holds the wallpaper server address and a fixed id string as constants.
 */
package com.solrorel.romanreignswallpapers;

public class Config {
    public static final String SERVER_URL = "http://wallpaper-server.example/wallpaper_app/wallpaper";
    public static  final String id = "1";
}
