/*
 * Puts a banner ad into a given container, choosing between AdMob and StartApp from the shared
 * statik.tampilStartapp flag. On the AdMob path, the AdMob banner is added when it loads. A
 * StartApp banner replaces it if AdMob fails before ever loading. If the AdMob banner is opened,
 * the flag switches later calls to StartApp until a StartApp banner is clicked.
 */
package com.solrorel.romanreignswallpapers.barger;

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
    public Activity activity;

    private AdView adBanner;
    /**
     * Becomes true after the first AdMob load, so failures on later refreshes no longer add a
     * StartApp banner.
     */
    private Boolean bugAntiTangga =false;
    Banner startappBanner;
    public iklanBanner(Activity activity){
        this.activity = activity;
    }

    private void loadBannerAdmob(){
        AdRequest adRequest =new AdRequest.Builder()
                .build();
        adBanner =new AdView(activity);
        // Reads the unit id at call time, so statik.banner must already hold the id loaded from
        // kodeDB or the server.
        adBanner.setAdUnitId(statik.banner);
        adBanner.setAdSize(AdSize.SMART_BANNER);
        adBanner.loadAd(adRequest);
    }

    private void loadBannerStartapp(){
        startappBanner = new Banner(activity); //Banner

    }

    public void tampilkanBanner(final ViewGroup v){
if (!statik.tampilStartapp) {
    //loadBannerAdmob
    loadBannerAdmob();
    adBanner.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            bugAntiTangga = true;
            // onAdLoaded can fire again on each refresh, and adding a view that already has a
            // parent throws IllegalStateException.
            if (adBanner.getParent() == null) {
                v.addView(adBanner);
            }
        }

        @Override
        public void onAdFailedToLoad(int i) {
            // The fallback is added at most once: only while AdMob has never loaded and no
            // StartApp banner exists yet.
            if (!bugAntiTangga && startappBanner == null) {
                loadBannerStartapp();
                v.addView(startappBanner);
            }
        }

        @Override
        public void onAdOpened() {
            // From now on, tampilkanBanner calls on any screen take the StartApp branch.
            statik.tampilStartapp = true;
            loadBannerStartapp();
            startappBanner.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    // The AdMob banner leaves the container only after StartApp actually has an
                    // ad, so the slot does not go empty.
                    v.removeView(adBanner);
                }

                @Override
                public void onFailedToReceiveAd(View view) {

                }

                @Override
                public void onClick(View view) {
                    // Clicking the StartApp banner hands priority back to AdMob for the next
                    // tampilkanBanner call.
                    statik.tampilStartapp =false;
                }
            });
            v.addView(startappBanner);
        }

        @Override
        public void onAdClicked() {
            // Shows a short toast on each AdMob banner click.
            Toast.makeText(activity, "klik", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAdLeftApplication() {

        }

        @Override
        public void onAdClosed() {

        }
    });
        }else {
    //loadkan as langsung
    loadBannerStartapp();
    // Direct StartApp path taken while the flag is set; a click clears the flag, as on the AdMob
    // path.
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
    v.addView(startappBanner);
}

    }
}
