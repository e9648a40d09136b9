/*
 * Holds the wallpaper server endpoint and an id string as constants.
 */
package com.solrorel.jisungwannaonewallpaperskpop;

public class Config{
    public static final String SERVER_URL = "https://wallpapers.example/api/wallpaper";
    public static final String id = "1";
}
