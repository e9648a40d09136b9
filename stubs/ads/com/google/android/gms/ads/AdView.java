// Stand-in for AdMob's banner view (an ad service, not rebuilt here): a plain labelled strip. Its load
// result arrives later on the main looper; a tap on it reports onAdOpened, then onAdClicked.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF1565C0);
        setOnClickListener(v -> {
            adListener.onAdOpened();
            adListener.onAdClicked();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        boolean served = request.serves(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }
}
