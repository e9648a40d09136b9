/*
 * Presents the server's wallpapers in a grid with a banner ad under it. onCreate builds the
 * banner, makes each tap on a wallpaper call iklanInterstitial.tampilkanInterstitial, and launches
 * MyTask with a URL from Config.SERVER_URL and Config.id. MyTask's background step returns the raw
 * body. Its onPostExecute parses "wallpapers" into Pojo objects in list and then always attaches
 * an AdapterFavorite, even when the body was empty or unparsable.
 */
package com.solrorel.romanreignswallpapers.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.solrorel.romanreignswallpapers.Config;
import com.solrorel.romanreignswallpapers.R;
import com.solrorel.romanreignswallpapers.adapters.AdapterFavorite;
import com.solrorel.romanreignswallpapers.barger.iklanBanner;
import com.solrorel.romanreignswallpapers.barger.iklanInterstitial;
import com.solrorel.romanreignswallpapers.barger.updaterKode;
import com.solrorel.romanreignswallpapers.utilities.Pojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Main screen: the wallpapers of Config.SERVER_URL in a grid, and a banner below it.
 */
public class MainActivity extends AppCompatActivity {
    private GridView gridView;
    /**
     * Appended to only after the download, never cleared; the adapter reads this same list.
     */
    private ArrayList<Pojo> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new iklanBanner(this).tampilkanBanner(findViewById(R.id.banner));
        gridView = findViewById(R.id.grid);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position, view and id go unused.
                iklanInterstitial.tampilkanInterstitial();
            }
        });
        // The list is only fetched with a network; otherwise a short Toast says why the grid is empty.
        if (updaterKode.isNetworkAvailable(this)) {
            new MyTask().execute(Config.SERVER_URL + "/api.php?id=" + Config.id);
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the list in the background and fills the grid on the main thread in onPostExecute.
     */
    private class MyTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // params[0] is the single URL passed to execute in onCreate.
            return updaterKode.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Null or empty input skips parsing, leaving list empty for the adapter below.
            if (result != null && result.length() != 0) {
                try {
                    // Each element's "image" string becomes one Pojo in array order; a
                    // JSONException stops the loop but keeps what was added.
                    JSONArray wallpapers = new JSONObject(result).getJSONArray("wallpapers");
                    for (int i = 0; i < wallpapers.length(); i++) {
                        list.add(new Pojo(wallpapers.getJSONObject(i).getString("image")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The width argument is half the display width, for example 540 on a screen 1080
            // pixels wide.
            gridView.setAdapter(new AdapterFavorite(list, MainActivity.this,
                    getResources().getDisplayMetrics().widthPixels / 2));
        }
    }
}
