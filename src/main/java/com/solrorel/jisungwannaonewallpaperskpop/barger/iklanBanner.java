/*
 * Puts a banner ad into a given container, picking AdMob or StartApp from the shared flag
 * statik.tampilStartapp. On the AdMob path the banner is added only once it loads. If it fails
 * before any load, a StartApp banner takes its place. If the AdMob ad is opened, the flag flips to
 * StartApp, and a StartApp banner replaces the AdMob one once it receives an ad. A click on a
 * StartApp banner flips the flag back, so the next tampilkanBanner call uses AdMob again.
 */
package com.solrorel.jisungwannaonewallpaperskpop.barger;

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
    private AdView adBanner;
    public Activity activity;
    /**
     * Set once an AdMob banner has loaded; after that, a later load failure no longer swaps in
     * StartApp.
     */
    private Boolean bugAntiTangga = false;


    /**
     * Stays null until a StartApp banner is created; the failure handler checks this to avoid
     * adding a second one.
     */
    Banner startappBanner;

    private void loadBannerAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner = new AdView(activity);
        // Reads the unit id at call time, so ids that updaterKode refreshed into statik apply to
        // the next banner.
        adBanner.setAdUnitId(statik.banner);
        adBanner.setAdSize(AdSize.SMART_BANNER);
        adBanner.loadAd(adRequest);
    }
    private void loadBannerStartapp() {
        startappBanner = new Banner(activity);
    }
    public iklanBanner(Activity act) {
        this.activity = act;
    }
    public void tampilkanBanner(final ViewGroup container) {
        if(!statik.tampilStartapp) {

            loadBannerAdmob();
            adBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bugAntiTangga = true;
                    // The ad may reload and fire this again; the parent check keeps the view from
                    // being added twice, which would throw.
                    if (adBanner.getParent() == null) {
                        container.addView(adBanner);
                    }
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    //jika bug anti tangga admob true ( muncul) maka banner startapp tidak dikeluarkan
                    if (!bugAntiTangga && startappBanner == null) {
                        loadBannerStartapp();
                        container.addView(startappBanner);
                    }
                }
                @Override
                public void onAdOpened() {
                    // Opening the AdMob ad switches later banners, across the app, to StartApp.
                    statik.tampilStartapp = true;
                    loadBannerStartapp();
                    startappBanner.setBannerListener(new BannerListener() {
                        @Override
                        public void onReceiveAd(View view) {
                            // The AdMob view is removed only after StartApp has an ad, so the
                            // AdMob banner stays until a replacement is ready.
                            container.removeView(adBanner);
                        }

                        @Override
                        public void onFailedToReceiveAd(View view) {

                        }

                        @Override
                        public void onClick(View view) {
                            statik.tampilStartapp = false;
                        }
                    });
                    container.addView(startappBanner);
                }
                @Override
                public void onAdClosed() {
                }
                @Override
                public void onAdLeftApplication() {
                }
                @Override
                public void onAdClicked() {
                    Toast.makeText(activity, "klik", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else{
            // StartApp-only path, taken after an AdMob banner was opened and before any StartApp
            // banner click.
            loadBannerStartapp();
            startappBanner.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    Toast.makeText(activity, "startapp nly", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailedToReceiveAd(View view) {

                }

                @Override
                public void onClick(View view) {
                    statik.tampilStartapp = false;
                }
            });
            container.addView(startappBanner);

        }
    }
}
