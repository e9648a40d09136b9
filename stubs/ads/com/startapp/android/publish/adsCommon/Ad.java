// Stand-in for StartApp's Ad (an ad service, not rebuilt here).
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
