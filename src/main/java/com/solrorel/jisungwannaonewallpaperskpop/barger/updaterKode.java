/*
 * Refreshes the ad ids from the remote config. updateDb starts a background task that fetches
 * statik.url and parses the first entry of the kasih array. On success it replaces the stored row,
 * updates statik and reloads the interstitials with the new ids. getJSONString does the blocking
 * HTTP fetch and returns null on a non-200 status or any exception, which the task treats as
 * nothing to update. isNetworkAvailable is a standalone check for any connected network.
 */
package com.solrorel.jisungwannaonewallpaperskpop.barger;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class updaterKode {
    /**
     * Used as the Context for the database and for reloading ads after the fetch.
     */
    private Activity activity;

    public updaterKode(Activity activity) {
        this.activity = activity;
    }
    public static boolean isNetworkAvailable(Activity activity){
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From Lollipop on, the per-network API is used; older versions fall back to
        // getAllNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network network : networks) {
                networkInfo = connectivityManager.getNetworkInfo(network);
                // Returns at the first connected network; if none is connected, the method falls
                // through to false.
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        }else {
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        Log.d("Network", "NETWORKNAME: " + anInfo.getTypeName());
                        return true;
                    }
                }
            }
        }
        }
        return false;
    }
    public static String getJSONString(String webURL) {
        String result = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(webURL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("kode", "bunga");
            // Any status other than 200 leaves result null, as does an exception below.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // we got response, read it and save it
                InputStream in = urlConnection.getInputStream();
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                // Copies the body one byte at a time until read returns -1 at the end of the
                // stream.
                int i = in.read();
                while (i != -1) {
                    bo.write(i);
                    i = in.read();
                }
                byte[] responseBody = bo.toByteArray();
                // Decodes with the platform default charset.
                result = new String(responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                // Disconnect runs on success and failure alike.
                urlConnection.disconnect();
            }
        }
        return result;
    }

    public void updateDb(){
        // Runs asynchronously: the caller returns at once, and statik changes only later, in
        // onPostExecute on the main thread.
        new MyTask().execute(statik.url);
    }


    private class MyTask extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread, since the network call would block it.
            return getJSONString(strings[0]);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Null or empty means the fetch failed, so the stored ids are kept.
            if (result != null && result.length() != 0) {
                try {
                    JSONObject root = new JSONObject(result);
                    kodeDB db = new kodeDB(activity);
                    JSONArray jsonArray = root.getJSONArray("kasih");
                    // Only the first array element is read; an empty array throws JSONException
                    // and nothing changes.
                    JSONObject object = jsonArray.getJSONObject(0);
                    String id = object.getString("id");
                    String bn = object.getString("b");
                    String it = object.getString("i");
                    String sa = object.getString("s");
                    // Clearing just before the insert keeps exactly one row, so ambil's indexes 1
                    // to 3 always hold the newest ids. If a key above is missing, the
                    // JSONException leaves the stored row as it was.
                    db.deleteall();
                    db.tambah(id,bn,it,sa);
                    // Updating statik lets later ad loads use the new ids without reading the
                    // database again.
                    statik.banner = bn;
                    statik.intertitial = it;
                    statik.startappid = sa;
                    // Reloads both interstitials so the static ads carry the new ids.
                    new iklanInterstitial(activity).loadInterstitial();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
