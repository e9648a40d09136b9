/*
 * Manages one AdMob interstitial and one StartApp ad kept in static fields, so every instance and
 * the static tampilkanInterstitial share them. loadInterstitial creates and loads both, with
 * listeners that record an AdMob failure, reload AdMob after it closes and switch to StartApp
 * after an AdMob click. tampilkanInterstitial needs those fields set first; it shows AdMob when
 * loaded, else StartApp once AdMob has failed, or goes straight to StartApp while
 * statik.tampilStartappIntersitial is set.
 */
package com.solrorel.jaehwanwannaonewallpaperskpop.barger;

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
    public static StartAppAd startAppAd;
    /**
     * Becomes true on an AdMob load failure and nothing here resets it, so from then on StartApp
     * is shown whenever AdMob is not loaded.
     */
    static Boolean isInterstitialAdmobFailed = false;
    public iklanInterstitial(Context activity){
        this.activity=activity;
    }

    public void loadInterstitialStartapp() {
        // Only builds the object; callers start loading with loadAd.
        startAppAd = new StartAppAd(activity);
    }

    public void loadInterstitialAdmob(){
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(statik.intertitial);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void tampilInterstitialAdmob() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    public void loadInterstitial() {
        loadInterstitialAdmob();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                isInterstitialAdmobFailed = true;
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Requests the next AdMob ad right after one is dismissed so a later show call has
                // one ready.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {
                // From now on tampilkanInterstitial uses StartApp until a StartApp ad is clicked.
                statik.tampilStartappIntersitial = true;
            }

        });

        loadInterstitialStartapp();
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });

    }
    public static void tampilkanInterstitial(){
        if (!statik.tampilStartappIntersitial) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else if(isInterstitialAdmobFailed){
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adDisplayed(Ad ad) {

                    }
                    @Override
                    public void adHidden(Ad ad) {
                        // Loads the next StartApp ad once the shown one is dismissed.
                        startAppAd.loadAd();
                    }
                    @Override
                    public void adNotDisplayed(Ad ad) {

                    }
                    @Override
                    public void adClicked(Ad ad) {
                        // A StartApp click hands later calls back to AdMob.
                        statik.tampilStartappIntersitial = false;
                    }
                });
            }
        }else{
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adDisplayed(Ad ad) {

                }
                @Override
                public void adHidden(Ad ad) {
                    startAppAd.loadAd();
                }
                @Override
                public void adNotDisplayed(Ad ad) {

                }
                @Override
                public void adClicked(Ad ad) {
                    statik.tampilStartappIntersitial = false;
                }
            });
        }
    }
}
