/*
 * Fills a grid with wallpapers listed by the server and shows a banner ad under it. onCreate sets
 * up the banner, sends every grid tap to iklanInterstitial, and starts MyTask only if updaterKode
 * reports a network. Otherwise it shows an Indonesian Toast and leaves the grid without an
 * adapter. MyTask fetches the JSON body off the main thread. onPostExecute then parses each
 * entry's "image" into a Pojo in data and attaches an AdapterFavorite sized to half the screen
 * width.
 */
package com.solrorel.jinyoungwannaonewallpaperskpop.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.solrorel.jinyoungwannaonewallpaperskpop.Config;
import com.solrorel.jinyoungwannaonewallpaperskpop.R;
import com.solrorel.jinyoungwannaonewallpaperskpop.adapters.AdapterFavorite;
import com.solrorel.jinyoungwannaonewallpaperskpop.barger.iklanBanner;
import com.solrorel.jinyoungwannaonewallpaperskpop.barger.iklanInterstitial;
import com.solrorel.jinyoungwannaonewallpaperskpop.barger.updaterKode;
import com.solrorel.jinyoungwannaonewallpaperskpop.utilities.Pojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private GridView grid;
    /**
     * Filled only by onPostExecute and never cleared; it is the same list the adapter reads.
     */
    private ArrayList<Pojo> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new iklanBanner(this).tampilkanBanner(findViewById(R.id.banner));

        grid = findViewById(R.id.grid);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Which cell was tapped does not matter; each tap asks for an interstitial.
                iklanInterstitial.tampilkanInterstitial();

            }
        });

        if (updaterKode.isNetworkAvailable(this)) {

            // The single argument becomes params[0] in doInBackground.
            new MyTask().execute(Config.SERVER_URL + "/api.php?id=" + Config.id);

        } else {

            Toast.makeText(this, "Tidak ada koneksi internet", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Ambil daftar wallpaper dari server
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            return updaterKode.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String content) {
            super.onPostExecute(content);

            // Nothing to parse, so control falls through to setAdapter with an empty data list.
            if (content == null || content.length() == 0) {

            } else {
                try {

                    // The body must be an object whose "wallpapers" key is an array of objects
                    // each carrying "image"; anything else throws a JSONException, caught below.
                    JSONArray wallpapers = new JSONObject(content).getJSONArray("wallpapers");

                    for (int i = 0; i < wallpapers.length(); i++) {

                        data.add(new Pojo(wallpapers.getJSONObject(i).getString("image")));

                    }

                } catch (JSONException e) {

                    // After a parse error, entries added before it remain, and the grid still gets
                    // its adapter.
                    e.printStackTrace();

                }
            }

            // Half the display width, for example 720 for a screen 1440 pixels wide.
            grid.setAdapter(new AdapterFavorite(data, MainActivity.this,
                    getResources().getDisplayMetrics().widthPixels / 2));

        }

    }

}
