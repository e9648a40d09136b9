/*
 * Holds app-wide mutable state: the config URL, the current ad ids, and the flags that steer which
 * ad network is shown. The ad ids start as placeholders and are replaced from the database or the
 * server.
 */
package com.solrorel.jisungwannaonewallpaperskpop.barger;

public class statik {
    public static final String url ="https://wallpapers.example/api/wallpaper/conf.php";
    public static String idapk;
    public static String banner ="YOUR_ADMOB_BANNER_UNIT_ID";
    public static String intertitial ="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String startappid = "YOUR_STARTAPP_APP_ID";
    public static boolean isSudahDiUpdateDB;
    public static boolean statusRating =true;
    public static boolean tampilStartapp = false;
    public static boolean tampilStartappIntersitial = false;

}
