/*
 * Refreshes the ad ids from a server: updateDb starts an AsyncTask whose background step fetches
 * statik.url with getJSONString, and whose main-thread step parses the first object of the kasih
 * array, replaces the kodeDB row, copies the ids into statik and reloads the interstitial with
 * them. isNetworkAvailable is a separate static check for any connected network.
 */
package com.solrorel.jaehwanwannaonewallpaperskpop.barger;

import android.annotation.SuppressLint;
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
    private  Activity activity;
    public updaterKode(Activity activity){
        this.activity=activity;
    }


    public static boolean isNetworkAvailable(Activity context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, each network is checked and the first in CONNECTED state returns
            // true.
            @SuppressLint("MissingPermission") Network[] networks = cm.getAllNetworks();
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo info = cm.getNetworkInfo(networks[i]);
                if(info != null && info.getState().equals(NetworkInfo.State.CONNECTED)){
                    return true;
                }
            }
        } else if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo netInfo : info) {
                    if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                        Log.d("Network", "NETWORKNAME: " + netInfo.getTypeName());
                        return true;
                    }
                }
            }
        }
        return false;
    }
    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            return getJSONString(arg0[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Null comes from a non-200 response or a failed request, and then the stored ids are
            // left as they are.
            if (result != null && result.length() != 0) {
                try {
                    JSONObject root = new JSONObject(result);
                    kodeDB d=new kodeDB(activity);
                    JSONArray kasih = root.getJSONArray("kasih");
                    // An empty array or a missing key throws JSONException, which is printed and
                    // skips every write below.
                    JSONObject data = kasih.getJSONObject(0);
                    String id=data.getString("id"),b=data.getString("b"),i=data.getString("i"),s=data.getString("s");
                    // Deleting first keeps exactly one row, so ActivitySplash's indexes 1 to 3
                    // stay the ad ids.
                    d.deleteall();
                    d.tambah(id,b,i,s);
                    statik.banner=b;
                    statik.intertitial=i;
                    statik.startappid=s;
                    // Rebuilds the shared static ad objects so the new interstitial id is used at
                    // once.
                    new iklanInterstitial(activity).loadInterstitial();

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void updateDb() {
        new MyTask().execute(statik.url);
    }
    public static String getJSONString(String str)
    {
        String result = null;
        HttpURLConnection c = null;
        try {
            URL u = new URL(str);
            c = (HttpURLConnection) u.openConnection();
            c.setRequestProperty("kode","YOUR_REQUEST_KEY");

            if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {

                InputStream in = c.getInputStream();
                ByteArrayOutputStream bo = new ByteArrayOutputStream();

                // Copies one byte at a time until read returns -1 at end of stream, then decodes
                // the whole buffer.
                int i = in.read();
                while (i != -1) {
                    bo.write(i);
                    i = in.read();
                }
                byte bs[] = bo.toByteArray();
                // Uses the platform default charset.
                result = new String(bs);
            }
        } catch (Exception e) {

            // Any exception, such as a malformed URL or an I/O error, is only printed and leaves
            // result null.
            e.printStackTrace();
        }finally{
            if(c!=null){
                c.disconnect();
            }
        }

        return result;
    }

}
