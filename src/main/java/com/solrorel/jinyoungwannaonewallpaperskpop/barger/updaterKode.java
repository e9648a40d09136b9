/*
 * Refreshes the stored ad identifiers from the server. updateDb starts an AsyncTask that fetches
 * statik.url on a background thread through getJSONString. On the main thread, onPostExecute
 * parses the reply, replaces the row in kodeDB, copies the values into statik, and reloads the
 * interstitials with the new AdMob unit. A network or parse error leaves the stored values and
 * statik as they were.
 */
package com.solrorel.jinyoungwannaonewallpaperskpop.barger;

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

    public updaterKode(Activity a){
        this.activity=a;
    }

    public  void updateDb(){
        // Returns at once, and the result is handled later in onPostExecute.
        new MyTask().execute(statik.url);
    }

    /**
     * Cek ada koneksi internet atau tidak
     */
    public static boolean isNetworkAvailable(Activity activity) {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);


        // From API 21 each Network from getAllNetworks is checked; older versions use
        // getAllNetworkInfo. Either branch returns true at the first network in the CONNECTED
        // state and otherwise falls through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Network[] networks = connectivityManager.getAllNetworks();

            for (Network net : networks) {

                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(net);

                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {

                    return true;

                }
            }

        } else {

            if (connectivityManager != null) {

                NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();

                if (netInfoArray != null) {

                    for (NetworkInfo netInfo : netInfoArray) {

                        if (netInfo.getState() == NetworkInfo.State.CONNECTED) {

                            Log.d("Network", "NETWORKNAME: " + netInfo.getTypeName());

                            return true;

                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Fungsinya adalah untuk koneksi ke php
     */
    public static String getJSONString(String url){
        String response = null;

        HttpURLConnection con = null;
        try {


            // This is blocking network I/O, so it must run off the main thread, as it does in
            // MyTask.
            con = (HttpURLConnection) new URL(url).openConnection();

            // Each request carries a custom header named kode.
            con.setRequestProperty("kode", "YOUR_ACCESS_CODE");


            // Any status other than 200 leaves response null, which onPostExecute treats as a
            // failed fetch.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {

                // Berhasil connect

                InputStream is = con.getInputStream();


                // Read datanya..

                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                int i;

                // Reads one byte at a time into memory until the end of the stream.
                while ((i = is.read()) != -1) {

                    baos.write(i);

                }



                byte[] data = baos.toByteArray();



                // Decodes the bytes with the platform default charset.
                response = new String(data);

            }

        } catch (Exception e) {

            // The exception is only printed, and the method then returns null.
            e.printStackTrace();


        } finally {

            // Runs even after an exception, so the connection is always released.
            if(con != null) {

                con.disconnect();

            }

        }

        return response;
    }


    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... params) {

            return getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String content) {
            super.onPostExecute(content);

            // Null or empty content means the fetch failed, and nothing is changed.
            if(content==null || content.length() == 0){

            }else{
                try{

                    JSONObject jsonObject = new JSONObject(content);

                    kodeDB db=new kodeDB(activity);

                    // Expects the shape {"kasih":[{"id":…,"b":…,"i":…,"s":…}]} and uses only the
                    // first element. A missing key or an empty array throws JSONException, which
                    // skips every update below.
                    JSONArray kasih = jsonObject.getJSONArray("kasih");
                    JSONObject data=kasih.getJSONObject(0);

                    String id=data.getString("id"),b=data.getString("b"),i=data.getString("i"),s=data.getString("s");
                    // Deleting before inserting leaves a single row, so ActivitySplash's indices 1
                    // to 3 hold the latest values.
                    db.deleteall();
                    db.tambah(
                            id,
                            b,
                            i,
                            s
                    );

                    // Updating statik applies the new identifiers right away instead of at the
                    // next launch.
                    statik.banner=b;
                    statik.intertitial=i;
                    statik.startappid=s;


                    // Rebuilds both interstitials so the AdMob one uses the new unit id from
                    // statik.
                    new iklanInterstitial(activity).loadInterstitial();

                }catch (JSONException e){

                    e.printStackTrace();

                }

            }

        }

    }


}
