/*
 * Loads and shows full-screen interstitial ads from AdMob and StartApp. The ad objects and the
 * failure flag are static, so all instances and the static tampilkanInterstitial share the ones
 * created by the most recent load call. loadInterstitial must run before tampilkanInterstitial,
 * which dereferences both ad fields. An AdMob click or a StartApp click flips
 * statik.tampilStartappIntersitial to choose the next network. Closed or hidden ads reload
 * themselves.
 */
package com.solrorel.romanreignswallpapers.barger;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class iklanInterstitial {
    private Context activity;
    public static InterstitialAd interstitialAd;
    /**
     * Set only by the AdMob listener in loadInterstitial; within this class it stays true once
     * set.
     */
    static Boolean isInterstitialAdmobFailed = false;
    public static StartAppAd startAppAd;
    public iklanInterstitial(Context context){
        this.activity = context;
    }

    public void loadInterstitialStartapp(){
        startAppAd = new StartAppAd(activity);
    }

    public void loadInterstitialAdmob(){
        // Each call replaces the shared AdMob ad with a new one using the current
        // statik.intertitial id.
        interstitialAd =new InterstitialAd(activity);
        interstitialAd.setAdUnitId(statik.intertitial);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void tampilInterstitialAdmob(){
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    public void loadInterstitial(){
        //load interstitial admob
        loadInterstitialAdmob();
        // This listener belongs to the instance just created; the ad built by
        // loadInterstitialAdmob alone gets no listener here.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                isInterstitialAdmobFailed = true;
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
                // An AdMob click makes the next tampilkanInterstitial call show StartApp first.
                statik.tampilStartappIntersitial = true;
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Reloads right after the ad closes, so the next show call can find it loaded.
                interstitialAd.loadAd(
                        new AdRequest.Builder().build());
            }
        });
        loadInterstitialStartapp();
// Preloads StartApp so it is ready when tampilkanInterstitial falls back to it or prefers it.
startAppAd.loadAd(new AdEventListener() {
    @Override
    public void onReceiveAd(Ad ad) {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
});
    }

    /**
     * With the flag false, AdMob is shown if loaded. Otherwise StartApp is shown only if AdMob
     * reported a failure; if AdMob is still loading, nothing is shown. With the flag true,
     * StartApp is tried directly.
     */
    public static void tampilkanInterstitial(){
        if (!statik.tampilStartappIntersitial){
            //prioritas admob
       if (interstitialAd.isLoaded()){
           interstitialAd.show();
       } else if (isInterstitialAdmobFailed){
           //startapp
           startAppAd.showAd(new AdDisplayListener() {
               @Override
               public void adHidden(Ad ad) {
                   // Loads the next StartApp ad once this one is dismissed.
                   startAppAd.loadAd();
               }

               @Override
               public void adDisplayed(Ad ad) {

               }

               @Override
               public void adClicked(Ad ad) {
                   // A StartApp click returns priority to AdMob.
                   statik.tampilStartappIntersitial =false;
               }

               @Override
               public void adNotDisplayed(Ad ad) {

               }
           });
       }
        } else {
           //prioritas startapp
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    startAppAd.loadAd();
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {
                    statik.tampilStartappIntersitial =false;
                }

                @Override
                public void adNotDisplayed(Ad ad) {

                }
            });
        }
    }


}
