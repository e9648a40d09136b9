/*
 * Loads the server's wallpaper list into a two-column grid under a banner ad. onCreate shows the
 * banner, routes grid taps to iklanInterstitial and, if updaterKode sees a network, runs
 * WallpaperTask on the list URL made from Config.SERVER_URL and Config.id. The task's background
 * step only downloads the text. onPostExecute, on the main thread, appends one Pojo per "image" to
 * wallpapers and sets the adapter. With no network, only the Toast appears, and the grid keeps no
 * adapter at all, rather than an empty one.
 */
package com.solrorel.jisungwannaonewallpaperskpop.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.solrorel.jisungwannaonewallpaperskpop.Config;
import com.solrorel.jisungwannaonewallpaperskpop.R;
import com.solrorel.jisungwannaonewallpaperskpop.adapters.AdapterFavorite;
import com.solrorel.jisungwannaonewallpaperskpop.barger.iklanBanner;
import com.solrorel.jisungwannaonewallpaperskpop.barger.iklanInterstitial;
import com.solrorel.jisungwannaonewallpaperskpop.barger.updaterKode;
import com.solrorel.jisungwannaonewallpaperskpop.utilities.Pojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Wallpaper grid with a banner below it. Started by the splash's start button.
 */
public class MainActivity extends AppCompatActivity {
    private GridView gridView;
    /**
     * Owned by the activity and appended to only in onPostExecute; the adapter is given this same
     * list.
     */
    private ArrayList<Pojo> wallpapers = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new iklanBanner(this).tampilkanBanner(findViewById(R.id.banner));
        gridView = findViewById(R.id.grid);
        // A tap on any wallpaper shows an interstitial by the rules of iklanInterstitial.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                iklanInterstitial.tampilkanInterstitial();
            }
        });
        if (updaterKode.isNetworkAvailable(this)) {
            // Started once per onCreate; the URL goes into strings[0] of doInBackground.
            new WallpaperTask().execute(Config.SERVER_URL + "/api.php?id=" + Config.id);
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches {"wallpapers":[{"image":…}, …]} off the UI thread. A null or empty body leaves the grid
     * empty.
     */
    private class WallpaperTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread; its return value, null included, is passed to
            // onPostExecute.
            return updaterKode.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // With a null or empty body, the adapter below is still set, over an empty list.
            if (result != null && result.length() != 0) {
                try {
                    // If any element lacks "image" or is not an object, the loop stops there,
                    // keeping the earlier entries; for example, a bad fourth item leaves three.
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("wallpapers");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        wallpapers.add(new Pojo(jsonArray.getJSONObject(i).getString("image")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Two columns, so each cell gets half the screen width.
            gridView.setAdapter(new AdapterFavorite(wallpapers, MainActivity.this,
                    getResources().getDisplayMetrics().widthPixels / 2));
        }
    }
}
