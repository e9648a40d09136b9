package com.solrorel.jinyoungwannaonewallpaperskpop.barger;

/**
 * Holds the state shared across screens: the server config URL, the current ad identifiers with
 * their placeholder defaults, and the flags that choose between AdMob and StartApp.
 */
public class statik {

    public final static String url="https://wallpaper-config.example/wallpaper_app/wallpaper/conf.php";

    public static boolean statusRating=true;

    public static String idapk;

    public static boolean tampilStartapp=false,tampilStartappIntersitial=false;

    public static String banner="YOUR_ADMOB_BANNER_UNIT_ID",intertitial="YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
    ,startappid="YOUR_STARTAPP_APP_ID";

    public static boolean isSudahDiUpdateDB= false;

}
