// Stand-in for StartApp's interstitial (an ad service, not rebuilt here). Its load result arrives later
// on the main looper; showing it logs the app id under the tag "Ads", reports adDisplayed, and later on the
// main looper adHidden (the user closing the ad).
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    private boolean loaded;
    private AdDisplayListener shown;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(AdEventListener listener) {
        boolean served = StartAppSDK.serves();
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = served;
            if (listener != null && served) {
                listener.onReceiveAd(this);
            } else if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean showAd() {
        return showAd(null);
    }

    public boolean showAd(AdDisplayListener listener) {
        shown = listener;
        if (!loaded) {
            if (listener != null) {
                listener.adNotDisplayed(this);
            }
            return false;
        }
        loaded = false;
        Log.i("Ads", "StartApp interstitial shown: " + StartAppSDK.appId);
        if (listener != null) {
            listener.adDisplayed(this);
            new Handler(Looper.getMainLooper()).post(() -> listener.adHidden(this));
        }
        return true;
    }

    /** What a user's tap on the shown ad reports. */
    public void click() {
        if (shown != null) {
            shown.adClicked(this);
        }
    }
}
