/*
 * Shows the splash screen. It first copies the stored ad ids into statik and starts the StartApp
 * SDK, then loads AdMob and StartApp interstitials. A start button appears once an ad loads, or
 * once both networks fail. An AdMob failure also starts a remote refresh of the ad ids through
 * updaterKode. Tapping the button opens MainActivity and shows whichever interstitial is ready. It
 * then clears the shared static ads, reloads them through loadInterstitial and finishes.
 */
package com.solrorel.jisungwannaonewallpaperskpop.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.solrorel.jisungwannaonewallpaperskpop.R;
import com.solrorel.jisungwannaonewallpaperskpop.barger.iklanInterstitial;
import com.solrorel.jisungwannaonewallpaperskpop.barger.kodeDB;
import com.solrorel.jisungwannaonewallpaperskpop.barger.statik;
import com.solrorel.jisungwannaonewallpaperskpop.barger.updaterKode;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class ActivitySplash extends AppCompatActivity {
    updaterKode updater;
    private ProgressBar progressBar;
    private Button btn;
    kodeDB database;
    private Boolean startIntersitial = false;
    private iklanInterstitial interstitialHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        database = new kodeDB(this);
        database.ambil();
        // Each ambil call reads the table again. A stored row gives four entries with idapk first,
        // so indexes 1 to 3 are the banner, interstitial and StartApp ids; with no row the
        // defaults in statik stay.
        if(database.ambil().size()>0){
            statik.banner = database.ambil().get(1);
            statik.intertitial = database.ambil().get(2);
            statik.startappid = database.ambil().get(3);
        }

        // Runs after the ids are restored, so the SDK starts with the stored StartApp id and not
        // the default one.
        StartAppSDK.init(this, statik.startappid, false);
        StartAppAd.disableSplash();
        StartAppSDK.setUserConsent (this,"pas",System.currentTimeMillis(),false);

        updater = new updaterKode(this);
        progressBar = findViewById(R.id.progressBar);
        btn = findViewById(R.id.mulai);
        // The button stays hidden until one of the ad callbacks below lets the splash end.
        btn.setVisibility(View.GONE);
        interstitialHelper = new iklanInterstitial(this);
        interstitialHelper.loadInterstitialAdmob();
        interstitialHelper.loadInterstitialStartapp();

        // The listener goes on the static ad that loadInterstitialAdmob has just created, so it
        // must follow that call.
        iklanInterstitial.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progressBar.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // An AdMob failure triggers a fetch of fresh ad ids from the server, and the
                // StartApp ad becomes the fallback.
                updater.updateDb();
                iklanInterstitial.startAppAd.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        progressBar.setVisibility(View.GONE);
                        // Marks that the StartApp ad, not AdMob, should be shown when the button
                        // is tapped.
                        startIntersitial = true;
                        btn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        // The button appears even with no ad, so the user can still continue when
                        // both networks fail.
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
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }
        });
        // Only attaches the click handler; leaving the splash waits for the tap.
        pindah();
    }

    private void pindah() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // The AdMob ad wins when loaded; the StartApp ad is shown only when it alone
                // succeeded.
                if(iklanInterstitial.interstitialAd.isLoaded()){
                    iklanInterstitial.interstitialAd.show();
                }else if (startIntersitial)
                    iklanInterstitial.startAppAd.showAd();
                // Both static ads are cleared and then recreated by loadInterstitial, which
                // attaches its own listeners, so later screens get fresh ads without this
                // activity's listener.
                iklanInterstitial.startAppAd =null;
                iklanInterstitial.interstitialAd=null;
                interstitialHelper.loadInterstitial();
                finish();
            }
        });

    }
}
