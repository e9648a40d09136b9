/*
 * Mutable ad settings shared by all screens. The ad ids start with these defaults and are
 * overwritten from kodeDB at splash and from the server by updaterKode. The flags choose between
 * AdMob and StartApp.
 */
package com.solrorel.romanreignswallpapers.barger;

public class statik  {
    public static String banner = "YOUR_ADMOB_BANNER_UNIT_ID";
public  static String idapk;
    public static String intertitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String startappid = "YOUR_STARTAPP_APP_ID";
    public static boolean isSudahDiUpdateDB = false;
    /**
     * Read by iklanBanner: true sends new banners to StartApp, false to AdMob.
     */
    public static boolean tampilStartapp = false;
    public static boolean tampilStartappIntersitial = false;
    public static boolean statusRating = true;
    public static final String url = "https://wallpaper-server.example/wallpaper_app/wallpaper/conf.php";
}
