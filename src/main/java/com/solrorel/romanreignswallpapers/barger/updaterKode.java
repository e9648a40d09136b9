/*
 * Refreshes the ad ids from the server at statik.url. updateDb runs the download on an AsyncTask.
 * On the main thread it then parses the JSON's first kasih entry and replaces the stored row in
 * kodeDB. It also updates statik and rebuilds the shared interstitials with the new ids.
 * isNetworkAvailable is a standalone connectivity check.
 */
package com.solrorel.romanreignswallpapers.barger;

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
    private Activity activity;

    public updaterKode (Activity activity){
        this.activity = activity;
    }


    /**
     * Lollipop and later walk getAllNetworks, while older releases use getAllNetworkInfo. Either
     * way, the first network in the CONNECTED state returns true.
     */
    public static boolean isNetworkAvailable(Activity activity){
        ConnectivityManager cm =(ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network network : networks) {
                networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            if (cm != null) {
                NetworkInfo[] networks = cm.getAllNetworkInfo();
                if (networks != null) {
                    for (NetworkInfo aNetwork : networks) {
                        if (aNetwork.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network", "NETWORKNAME: " + aNetwork.getTypeName());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the response body as a string, or null when the status is not 200 or any exception
     * occurs, so callers only need a null check.
     */
    public static String getJSONString(String url){
        HttpURLConnection connection = null;
        String result = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A fixed request header named kode is sent with each request.
            connection.setRequestProperty("kode","YOUR_ACCESS_CODE");
            // getResponseCode sends the request and waits for the status line.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK){
InputStream response = connection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int next = response.read();
                // Copies the body one byte at a time until read returns -1 at end of stream.
                while (next != -1){
                    baos.write(next);
                    next = response.read();
                }
                byte[] baosByte = baos.toByteArray();
                // Decodes with the platform default charset, which is UTF-8 on Android.
                result = new String(baosByte);
            }

        } catch (Exception e) {
e.printStackTrace();
        } finally {
            // Runs on both success and failure, closing the connection in either case.
            if (connection != null){
                connection.disconnect();
            }
        }
        return result;
    }

    public void updateDb() {
        // AsyncTask.execute must be called on the main thread, and each call starts a new task.
        new MyTask().execute(statik.url);
    }

    private class MyTask extends AsyncTask<String,Void,String> {

        public MyTask(){

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread, so the network call does not block the UI.
            return getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty body leaves the database and statik untouched.
            if (result != null && result.length() !=0) {
                try {
                    //parsing json
                    JSONObject object = new JSONObject(result);
                    kodeDB db = new kodeDB(activity);
                    // The expected shape is an object whose kasih array holds objects with the
                    // string keys id, b, i and s. Only the first element is read.
                    JSONArray kode_iklan = object.getJSONArray("kasih");
                    JSONObject obj = kode_iklan.getJSONObject(0);
                    String id = obj.getString("id");
                    String banner = obj.getString("b");
                    String interst = obj.getString("i");
                    String startappid = obj.getString("s");

                    // Old rows go just before the insert, so after tambah the table holds exactly
                    // one row, and a missing key above leaves the stored row as it was.
                    db.deleteall();
                    db.tambah(id,banner,interst,startappid);

                    // Updating statik as well lets the running process use the new ids without
                    // re-reading the database.
                    statik.banner = banner;
                    statik.intertitial= interst;
                    statik.startappid = startappid;
                    // Replaces the static interstitial objects, so later shows use ads loaded with
                    // the new ids.
                    new iklanInterstitial(activity).loadInterstitial();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
