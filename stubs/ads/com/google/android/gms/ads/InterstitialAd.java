// Stand-in for AdMob's InterstitialAd (an ad service, not rebuilt here). Its load result arrives later on
// the main looper; show() logs the unit id under the tag "Ads", reports onAdOpened, and later on the main
// looper onAdClosed (the user closing the ad).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;
    private AdListener adListener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        boolean served = request.serves(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = served;
            if (served) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "AdMob interstitial shown: " + adUnitId);
            AdListener listener = adListener;
            listener.onAdOpened();
            new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
        }
    }

    /** What a user's tap on the shown ad reports. */
    public void click() {
        adListener.onAdClicked();
    }
}
