/*
 * Splash screen that loads ad settings, preloads an interstitial and then opens MainActivity. It
 * first copies the stored ad ids from kodeDB into statik, which the StartApp SDK init and
 * iklanInterstitial then read. The AdMob interstitial loads first. If it fails, updaterKode
 * refreshes the ids from the server and a StartApp ad is tried instead. The start button stays
 * hidden until one of these callbacks ends the wait. A click shows whichever ad is ready, rebuilds
 * both shared ad objects for later screens and closes the splash.
 */
package com.solrorel.romanreignswallpapers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.solrorel.romanreignswallpapers.R;
import com.solrorel.romanreignswallpapers.barger.iklanInterstitial;
import com.solrorel.romanreignswallpapers.barger.kodeDB;
import com.solrorel.romanreignswallpapers.barger.statik;
import com.solrorel.romanreignswallpapers.barger.updaterKode;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class ActivitySplash extends AppCompatActivity {
    private Button btn;
    private ProgressBar progressBar;
    /**
     * Set only when the StartApp fallback has an ad ready, so the click handler knows it may show
     * it.
     */
    private Boolean startIntersitial = false;
    kodeDB d;

    updaterKode uk;
    private iklanInterstitial ika;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        d = new kodeDB(this);
        d.ambil();
        // ambil flattens each row into four strings (idapk, banner, intersitial, startappid), so
        // any non-empty result has at least four entries. Indexes 1 to 3 are the first row's ad
        // ids; with no row the statik defaults stay in place.
        if (d.ambil().size()>0){
            statik.banner =  d.ambil().get(1);
            statik.intertitial = d.ambil().get(2);
            statik.startappid = d.ambil().get(3);
        }
        // Must follow the copy above, since the SDK is started with whatever statik.startappid
        // holds at this moment.
        StartAppSDK.init(this, statik.startappid, false);
        StartAppAd.disableSplash();
        StartAppSDK.setUserConsent (this, "pas", System.currentTimeMillis(), false);

        uk = new updaterKode(this);
        progressBar = findViewById(R.id.progressBar);
        btn = findViewById(R.id.mulai);
        btn.setVisibility(View.GONE);
        ika = new iklanInterstitial(this);
        ika.loadInterstitialAdmob();
        ika.loadInterstitialStartapp();

        // The interstitial objects are static fields of iklanInterstitial, so this listener
        // belongs to the instance created just above.
        ika.interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                // Runs the server refresh in the background; it changes the ids for later loads,
                // not for this failed one.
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
            public void onAdLoaded() {
                // Either onAdLoaded or the StartApp callbacks hide the spinner and show the
                // button, so the user always gets a way forward once loading settles.
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
        // Only wires the click handler; the button is still gone until one of the callbacks above
        // reveals it.
        pindah();
    }
    private void pindah(){
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(main);
                // AdMob has priority. StartApp is shown only if AdMob is not loaded and the
                // fallback reported an ad received.
                if (ika.interstitialAd.isLoaded()){
                    ika.interstitialAd.show();
                } else if (startIntersitial){
                    ika.startAppAd.showAd();
                }
                // Both static ad fields are replaced by fresh instances from loadInterstitial,
                // which other screens then show through iklanInterstitial.tampilkanInterstitial.
                ika.startAppAd = null;
                ika.interstitialAd = null;
                ika.loadInterstitial();
                // Removes the splash from the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        });
    }
}
