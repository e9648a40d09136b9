/*
 * Shows a grid of wallpapers fetched from the server, with a banner ad below it. onCreate places
 * the banner, makes every grid tap ask for an interstitial, and only when a network is available
 * starts MyTask with the list URL built from Config. MyTask downloads the body on a background
 * thread through updaterKode.getJSONString. Back on the main thread, it turns the "wallpapers"
 * array into Pojo entries in list and hands them to an AdapterFavorite. Without a network a Toast
 * shows, and the grid never gets an adapter.
 */
package com.solrorel.jaehwanwannaonewallpaperskpop.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.solrorel.jaehwanwannaonewallpaperskpop.Config;
import com.solrorel.jaehwanwannaonewallpaperskpop.R;
import com.solrorel.jaehwanwannaonewallpaperskpop.adapters.AdapterFavorite;
import com.solrorel.jaehwanwannaonewallpaperskpop.barger.iklanBanner;
import com.solrorel.jaehwanwannaonewallpaperskpop.barger.iklanInterstitial;
import com.solrorel.jaehwanwannaonewallpaperskpop.barger.updaterKode;
import com.solrorel.jaehwanwannaonewallpaperskpop.utilities.Pojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private GridView gridView;
    /**
     * Only onPostExecute appends to this, and nothing clears it; each onCreate starts at most one
     * task, so each entry appears once.
     */
    private ArrayList<Pojo> list = new ArrayList<>();
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new iklanBanner(MainActivity.this).tampilkanBanner(findViewById(R.id.banner));
        gridView = findViewById(R.id.grid);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is ignored, so every cell behaves the same.
                iklanInterstitial.tampilkanInterstitial();
            }
        });
        if (updaterKode.isNetworkAvailable(MainActivity.this)) {
            new MyTask().execute(Config.SERVER_URL + "/api.php?id=" + Config.id);
        } else {
            Toast.makeText(MainActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... arg0) {
            return updaterKode.getJSONString(arg0[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty body skips parsing but still reaches setAdapter below, so the grid
            // gets an adapter over an empty list.
            if (result != null && result.length() != 0) {
                try {
                    // A JSONException partway through keeps the entries already added: if the
                    // third item has no "image", the first two still show.
                    JSONArray wallpapers = new JSONObject(result).getJSONArray("wallpapers");
                    for (int i = 0; i < wallpapers.length(); i++) {
                        list.add(new Pojo(wallpapers.getJSONObject(i).getString("image")));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            // Passes half the screen width, for example 540 for a screen 1080 pixels wide.
            gridView.setAdapter(new AdapterFavorite(list, MainActivity.this,
                    getResources().getDisplayMetrics().widthPixels / 2));
        }
    }
}
