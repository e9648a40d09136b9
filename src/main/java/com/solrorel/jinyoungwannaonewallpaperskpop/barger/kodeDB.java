/*
 * Stores the ad identifiers fetched by updaterKode in one SQLite table of four text columns and
 * returns them as a flat list. Callers keep a single row by calling deleteall before tambah. ambil
 * flattens every row into four consecutive strings, which ActivitySplash reads by index.
 */
package com.solrorel.jinyoungwannaonewallpaperskpop.barger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class kodeDB extends SQLiteOpenHelper {


    private static final String TABLE_NAME="kodeiklan";

    private static final String idapk="idapk";

    private static final String banner="banner";

    private static final String intersitial="intersitial";
    private static final String startappid="startappid";

    public kodeDB(Context cont)
    {super(cont,"dbiklan", null, 1);}

//yang pertama kali dibuat saat pertama kali aplikasi berjalan
    @Override
    public void onCreate(SQLiteDatabase db) {

            // All columns are TEXT and there is no key, so duplicate rows are accepted. The column
            // order here fixes the indices that ambil returns.
            String query="CREATE TABLE "+TABLE_NAME+"("+idapk+" TEXT,"+banner+" TEXT,"+intersitial+" TEXT,"+
                            startappid+" TEXT)";

            db.execSQL(query);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A schema version change discards the stored identifiers and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public void tambah( String id,String ban, String inter,String startid)
    {
        SQLiteDatabase database=this.getWritableDatabase();
        ContentValues val=new ContentValues();

        val.put(idapk,id);
        val.put(banner,ban);
        val.put(intersitial,inter);
        val.put(startappid,startid);

        database.insert(TABLE_NAME,null,val);
        database.close();
    }

    /**
     * For example, one stored row gives a list of size 4, [id, banner, interstitial, startapp],
     * and two rows give size 8. An empty table gives an empty list.
     */
    public ArrayList<String> ambil(){
        ArrayList<String> data=new ArrayList<>();

        String querySelect="SELECT * FROM "+TABLE_NAME;
        SQLiteDatabase database=this.getWritableDatabase();

        // SELECT * returns columns in creation order, which is why getString(0) to getString(3)
        // match idapk, banner, intersitial and startappid.
        Cursor cur=database.rawQuery(querySelect,null);

        if(cur.moveToFirst()){

            do{
                data.add(cur.getString(0));
                data.add(cur.getString(1));
                data.add(cur.getString(2));
                data.add(cur.getString(3));



            }while (cur.moveToNext());

        }
        cur.close();

        return data;
    }

    public void deleteall(){
        SQLiteDatabase database=this.getWritableDatabase();
        String del="delete from "+TABLE_NAME;

        database.execSQL(del);
        database.close();
    }

}
