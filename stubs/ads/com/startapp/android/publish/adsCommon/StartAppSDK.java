// Stand-in for StartApp's SDK entry point (an ad service, not rebuilt here). Ads are served only after
// init was given an app id of digits, as the network issues them.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static boolean serves() {
        return appId != null && appId.matches("\\d+");
    }
}
