/*
 * Holds app-wide mutable ad state: flags that choose between AdMob and StartApp, and ad ids that
 * start as defaults and are replaced from the database or server.
 */
package com.solrorel.jaehwanwannaonewallpaperskpop.barger;

public class statik {

    public static boolean tampilStartappIntersitial = false;
     public static boolean tampilStartapp = false;
     public static boolean statusRating = true;
     public static boolean isSudahDiUpdateDB=false;
     public static String idapk;
     public static String banner="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
     public static String intertitial="ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
     public static String startappid="YOUR_STARTAPP_APP_ID";
     public static final String url = "https://wallpaper-server.example/app_wallpaper/wallpaper/conf.php";

}
