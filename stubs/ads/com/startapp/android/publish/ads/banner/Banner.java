// Stand-in for StartApp's banner view (an ad service, not rebuilt here): a plain labelled strip. Its load
// result arrives later on the main looper; a tap on it reports onClick.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends TextView {
    private BannerListener listener;

    public Banner(Context context) {
        super(context);
        setText("StartApp banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFBF360C);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
        boolean served = StartAppSDK.serves();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && served) {
                listener.onReceiveAd(this);
            } else if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
