/*
 * Manages full-screen ads from AdMob and StartApp held in static fields, so all screens share one
 * of each. loadInterstitial recreates both ads. Its listeners record an AdMob failure and reload
 * AdMob after the ad closes. tampilkanInterstitial then picks which ad to show, based on two
 * shared flags: statik.tampilStartappIntersitial, which an AdMob click sets and a StartApp click
 * clears, and isInterstitialAdmobFailed. A load method must run before a show, since the show code
 * uses the static ads directly.
 */
package com.solrorel.jisungwannaonewallpaperskpop.barger;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class iklanInterstitial {

    public static InterstitialAd interstitialAd;
    public static StartAppAd startAppAd;
    /**
     * Once true it stays true, as no method here clears it; StartApp then fills in whenever AdMob
     * is not loaded.
     */
    static Boolean isInterstitialAdmobFailed = false;

    private Context activity;
    public iklanInterstitial(Context act) {
        this.activity = act;
    }

    public void loadInterstitialStartapp(){
        // Only creates the StartApp ad; fetching waits for a later loadAd call.
        startAppAd = new StartAppAd(this.activity);
    }

    public void loadInterstitialAdmob() {
        interstitialAd = new InterstitialAd(activity);
        // Takes the unit id from statik at call time, so it reflects ids restored or refreshed
        // before this call.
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
            public void onAdFailedToLoad(int i) {
                isInterstitialAdmobFailed = true;

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Reloads the same ad object after it is dismissed, so the next show has content
                // without setting the listener again.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
                // A click on AdMob makes the next tampilkanInterstitial use StartApp.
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

    /**
     * Example cases: with the flag false and AdMob loaded, AdMob shows. With the flag false, AdMob
     * not loaded and a past failure, StartApp shows. With the flag false and no failure, nothing
     * shows. With the flag true, StartApp shows whatever AdMob's state.
     */
    public static void tampilkanInterstitial(){
        if (!statik.tampilStartappIntersitial) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else if (isInterstitialAdmobFailed) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        // Requests the next StartApp ad once this one is hidden.
                        startAppAd.loadAd();
                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                    }

                    @Override
                    public void adClicked(Ad ad) {
                        // Clicking StartApp hands the next turn back to AdMob.
                        statik.tampilStartappIntersitial = false;
                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {

                    }
                });
            }
        } else {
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
                    statik.tampilStartappIntersitial = false;
                }

                @Override
                public void adNotDisplayed(Ad ad) {

                }
            });
        }
    }
}
