/*
 * Shows a splash screen that copies the ad ids saved by kodeDB into statik, starts the StartApp
 * SDK and begins loading an AdMob interstitial. The start button stays hidden until the AdMob ad
 * loads or, after an AdMob failure, a StartApp ad is received or fails; that failure also starts a
 * server refresh of the saved ids. Clicking the button opens MainActivity, shows whichever ad is
 * ready, starts a new interstitial load and finishes this activity.
 */
package com.solrorel.jaehwanwannaonewallpaperskpop.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.solrorel.jaehwanwannaonewallpaperskpop.R;
import com.solrorel.jaehwanwannaonewallpaperskpop.barger.iklanInterstitial;
import com.solrorel.jaehwanwannaonewallpaperskpop.barger.kodeDB;
import com.solrorel.jaehwanwannaonewallpaperskpop.barger.statik;
import com.solrorel.jaehwanwannaonewallpaperskpop.barger.updaterKode;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class ActivitySplash extends AppCompatActivity {
    private ProgressBar progressBar;
    private Button btn;
    kodeDB d;
    updaterKode uk;
    private iklanInterstitial ika;
    private Boolean startIntersitial=false;
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        d = new kodeDB(ActivitySplash.this);
        d.ambil();
        // ambil gives four strings per row in column order, so indexes 1 to 3 are the first row's
        // banner, interstitial and StartApp ids; on an empty table the statik defaults stay.
        if(d.ambil().size()>0){
            statik.banner=d.ambil().get(1);
            statik.intertitial=d.ambil().get(2);
            statik.startappid=d.ambil().get(3);
        }
        // Runs after the copy so the SDK gets the stored StartApp id.
        StartAppSDK.init(this, statik.startappid, false);
        StartAppAd.disableSplash();
        StartAppSDK.setUserConsent (this,
                "pas",
                System.currentTimeMillis(),
                false);
        uk = new updaterKode(ActivitySplash.this);
        progressBar = findViewById(R.id.progressBar);
        btn = findViewById(R.id.mulai);
        btn.setVisibility(View.GONE);


        ika=new iklanInterstitial(this);
        ika.loadInterstitialAdmob();
        ika.loadInterstitialStartapp();

        ika.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int i) {
                // Only an AdMob failure triggers the server refresh, and StartApp is then loaded
                // as the fallback.
                uk.updateDb();
                ika.startAppAd.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {

                        progressBar.setVisibility(View.GONE);
                        // Lets the click handler show the StartApp ad when AdMob has nothing
                        // loaded.
                        startIntersitial=true;
                        btn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {

                        // The button appears even when both networks fail, so the user can still
                        // continue.
                        progressBar.setVisibility(View.GONE);
                        btn.setVisibility(View.VISIBLE);
                    }
                });

            }
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }
        });
        pindah();

    }



private void pindah(){
    btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);

            if(ika.interstitialAd.isLoaded()){
                ika.interstitialAd.show();
            }else if(startIntersitial){
                ika.startAppAd.showAd();
            }
            // With both static fields cleared, loadInterstitial builds fresh AdMob and StartApp
            // objects for later screens.
            ika.startAppAd=null;
            ika.interstitialAd=null;
            ika.loadInterstitial();
            finish();
        }
    });
}


}
