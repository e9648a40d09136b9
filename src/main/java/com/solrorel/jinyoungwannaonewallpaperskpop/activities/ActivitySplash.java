/*
 * Shows a splash screen that copies the ad identifiers saved in the local table into the shared
 * static settings, starts the StartApp SDK with them, and begins loading an AdMob interstitial.
 * The start button stays hidden until the AdMob interstitial loads. If that load fails, the button
 * appears once the StartApp ad answers either way. A failed AdMob load also starts a server
 * refresh of the saved identifiers. Pressing the button opens MainActivity, shows whichever
 * interstitial is ready, has iklanInterstitial rebuild both ads, and closes the splash.
 */
package com.solrorel.jinyoungwannaonewallpaperskpop.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.solrorel.jinyoungwannaonewallpaperskpop.R;
import com.solrorel.jinyoungwannaonewallpaperskpop.barger.iklanInterstitial;
import com.solrorel.jinyoungwannaonewallpaperskpop.barger.kodeDB;
import com.solrorel.jinyoungwannaonewallpaperskpop.barger.statik;
import com.solrorel.jinyoungwannaonewallpaperskpop.barger.updaterKode;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class ActivitySplash extends AppCompatActivity {

    updaterKode uk;
    kodeDB d;
    private iklanInterstitial ika;
    private Button btn;
    /**
     * Set only when the AdMob interstitial failed and the StartApp ad was then received, so the
     * click handler knows a StartApp ad is ready to show.
     */
    private Boolean startIntersitial=false;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        d=new kodeDB(this);
        d.ambil();

        // ambil returns four strings per stored row (id, banner, interstitial, StartApp id), so a
        // non-empty list always has indices 0 to 3, and index 0 is skipped here. With an empty
        // table the defaults in statik stay in use.
        if(d.ambil().size()>0){
            statik.banner=d.ambil().get(1);
            statik.intertitial=d.ambil().get(2);
            statik.startappid=d.ambil().get(3);
        }

        // Must come after the copy above, since it reads statik.startappid.
        StartAppSDK.init(this, statik.startappid, false);
        StartAppAd.disableSplash();
        StartAppSDK.setUserConsent(this,"pas",System.currentTimeMillis(),false);

        uk=new updaterKode(this);

        progressBar = findViewById(R.id.progressBar);
        btn=findViewById(R.id.mulai);
        // Hidden until one of the ad callbacks below reports an outcome.
        btn.setVisibility(View.GONE);

        ika = new iklanInterstitial(this);
        ika.loadInterstitialAdmob();
        ika.loadInterstitialStartapp();

            // interstitialAd is the static field that loadInterstitialAdmob has just filled, so
            // this listener can only be attached after that call.
            ika.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    progressBar.setVisibility(View.GONE);

                    btn.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Starts the asynchronous server fetch. When it finishes, updaterKode stores
                    // the new identifiers and calls loadInterstitial, which replaces both static
                    // ads.
                    uk.updateDb();

                    ika.startAppAd.loadAd(new AdEventListener() {
                        @Override
                        public void onReceiveAd(Ad ad) {
                            progressBar.setVisibility(View.GONE);

                            startIntersitial=true;

                            btn.setVisibility(View.VISIBLE);

                        }
                        @Override
                        public void onFailedToReceiveAd(Ad ad) {
                            progressBar.setVisibility(View.GONE);

                            btn.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {

                }
            });

        pindah();

    }

    private void pindah(){

           btn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                   Intent i=new Intent(getApplicationContext(),MainActivity.class);
                   startActivity(i);

                   // AdMob takes priority, and StartApp is shown only when startIntersitial was
                   // set.
                   if(ika.interstitialAd.isLoaded()){

                       ika.interstitialAd.show();

                   }else if(startIntersitial){

                       ika.startAppAd.showAd();

                   }

                   // Both static references are cleared and loadInterstitial rebuilds them, so
                   // later screens get fresh ads carrying its listeners instead of the splash
                   // listener.
                   ika.startAppAd=null;
                   ika.interstitialAd=null;

                   ika.loadInterstitial();

                   finish();

               }
           });


    }


}
