/*
 * Places a banner ad in a given container and picks AdMob or StartApp through the shared flag
 * statik.tampilStartapp. When the flag is false, an AdMob smart banner is built with the unit id
 * from statik and added once it loads. If it fails before ever loading, a StartApp banner goes in
 * its place. Opening the AdMob ad sets the flag so that banners show StartApp, and clicking a
 * StartApp banner clears it again.
 */
package com.solrorel.jinyoungwannaonewallpaperskpop.barger;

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
     * Becomes true after the first AdMob load. From then on, later load failures no longer put in
     * a StartApp banner.
     */
    private Boolean bugAntiTangga=false;

    Banner startappBanner;

    public iklanBanner(Activity act){
        this.activity =act;

    }

    /**
     * Menginisialisasi dan Memuat Iklan Banner Admob
     */
    private void loadBannerAdmob(){
        AdRequest request = new AdRequest.Builder().build();
        adBanner=new AdView(activity);
        // Reads statik.banner at call time, so identifiers refreshed by updaterKode apply to the
        // next banner built.
        adBanner.setAdUnitId(statik.banner);
        adBanner.setAdSize(AdSize.SMART_BANNER);
        adBanner.loadAd(request);
    }

    private void loadBannerStartapp(){

        startappBanner = new Banner(activity);

    }


    public void tampilkanBanner(final ViewGroup v){

            if(!statik.tampilStartapp){

               loadBannerAdmob();

                adBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        bugAntiTangga=true;

                        // onAdLoaded can fire again when the ad refreshes. The parent check stops
                        // the view from being added a second time, which addView would reject with
                        // an exception.
                        if (adBanner.getParent() == null) {
                            v.addView(adBanner);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                        // The null check keeps repeated failures from adding more than one
                        // fallback banner.
                        if(bugAntiTangga==false && startappBanner == null) {

                            loadBannerStartapp();

                            v.addView(startappBanner);
                        }

                    }

                    @Override
                    public void onAdOpened() {


                        // Sets the shared flag so that later tampilkanBanner calls take the
                        // StartApp branch. The StartApp banner added here removes the AdMob view
                        // once it receives an ad.
                        statik.tampilStartapp = true;

                        loadBannerStartapp();
                        startappBanner.setBannerListener(new BannerListener() {
                            @Override
                            public void onReceiveAd(View view) {

                                v.removeView(adBanner);

                            }

                            @Override
                            public void onFailedToReceiveAd(View view) {

                            }

                            @Override
                            public void onClick(View view) {

                                // A click on the StartApp banner sets the shared flag back, so the
                                // next banner uses AdMob again.
                                statik.tampilStartapp=false;
                            }
                        });

                        v.addView(startappBanner);

                    }

                    @Override
                    public void onAdClosed() {


                    }

                    @Override
                    public void onAdLeftApplication() {


                    }


                    @Override
                    public void onAdClicked() {
                        Toast.makeText(activity,"klik", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {

                loadBannerStartapp();
                startappBanner.setBannerListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        Toast.makeText(activity,"startapp nly", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {


                    }

                    @Override
                    public void onClick(View view) {
                        statik.tampilStartapp=false;

                    }
                });
                v.addView(startappBanner);

            }



    }

}
