/*
 * Adds a banner ad to a given container, choosing AdMob or StartApp from the shared
 * statik.tampilStartapp flag. In AdMob mode the AdMob banner is added when it loads, a StartApp
 * banner is added instead if it fails before any load succeeded, and opening the AdMob ad switches
 * the shared flag and adds a StartApp banner that removes the AdMob view once it receives an ad.
 * In StartApp mode only a StartApp banner is added; clicking a StartApp banner sets the flag back
 * so the next tampilkanBanner call uses AdMob.
 */
package com.solrorel.jaehwanwannaonewallpaperskpop.barger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class iklanBanner {
    /**
     * Set on the first AdMob load; afterwards a failed load no longer adds the StartApp fallback
     * next to a banner already shown.
     */
    private Boolean bugAntiTangga=false;
    public Activity activity;
    Banner startappBanner;
    private AdView adBanner;
    public iklanBanner(Activity activity){
        this.activity=activity;
    }
    private void loadBannerAdmob(){
       AdRequest bannerRequest = new AdRequest.Builder().build();
        adBanner = new AdView(activity);
        // Reads the unit id from statik at call time, so ids refreshed by updaterKode apply to
        // later banners.
        adBanner.setAdUnitId(statik.banner);
        adBanner.setAdSize(AdSize.SMART_BANNER);
        adBanner.loadAd(bannerRequest);
    }
    private void loadBannerStartapp(){
        startappBanner = new Banner(activity);
    }
    public void tampilkanBanner(final ViewGroup container){
        if(!statik.tampilStartapp) {
            loadBannerAdmob();
            adBanner.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLoaded() {
                    bugAntiTangga=true;
                    // onAdLoaded can fire again when the banner refreshes, and a view can have
                    // only one parent, so it is added just once.
                    if (adBanner.getParent() == null) {
                        container.addView(adBanner);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Skipped if this instance already built a StartApp banner.
                    if(!bugAntiTangga && startappBanner == null) {
                        loadBannerStartapp();
                        container.addView(startappBanner);
                    }
                }

                @Override
                public void onAdOpened() {
                    // Because statik is shared, every later tampilkanBanner call in the app takes
                    // the StartApp branch until a StartApp banner is clicked.
                    statik.tampilStartapp = true;
                    loadBannerStartapp();
                    startappBanner.setBannerListener(new BannerListener() {
                        @Override
                        public void onReceiveAd(View banner) {
                            container.removeView(adBanner);
                        }

                        @Override
                        public void onFailedToReceiveAd(View banner) {

                        }

                        @Override
                        public void onClick(View banner) {
                            statik.tampilStartapp = false;
                        }
                    });
                    container.addView(startappBanner);

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClicked() {
                    Toast.makeText(activity, "klik", Toast.LENGTH_SHORT).show();

                }
            });
        }else{
            loadBannerStartapp();
            startappBanner.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View banner) {
                    Toast.makeText(activity, "startapp nly", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailedToReceiveAd(View banner) {

                }

                @Override
                public void onClick(View banner) {

                    statik.tampilStartapp = false;
                }
            });
            container.addView(startappBanner);
        }

    }

}
