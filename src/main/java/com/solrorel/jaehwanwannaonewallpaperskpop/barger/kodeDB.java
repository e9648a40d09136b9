/*
 * Stores ad ids in one SQLite table of four text columns in the dbiklan database. updaterKode
 * empties it with deleteall and inserts one row with tambah, and ActivitySplash reads it back with
 * ambil, which flattens every row into one string list.
 */
package com.solrorel.jaehwanwannaonewallpaperskpop.barger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class kodeDB extends SQLiteOpenHelper {
    public kodeDB(Context context) {
        super(context, "dbiklan", null, 1);
    }
    String KODE= "kodeiklan";
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(
                "CREATE TABLE " + KODE + "(idapk TEXT,banner TEXT,intersitial TEXT,startappid TEXT)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change drops the stored ids; they come back only when updaterKode writes
        // them again.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + KODE);
        onCreate(sqLiteDatabase);
    }
    public void tambah(String idapk,String banner,String intersitial,String startappid){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues isi=new ContentValues();
        isi.put("idapk",idapk);
        isi.put("banner",banner);
        isi.put("intersitial",intersitial);
        isi.put("startappid",startappid);
        // Rows are not deduplicated, so tambah without deleteall leaves several rows.
        db.insert(KODE,null,isi);
        db.close();
    }
    public void deleteall(){
        SQLiteDatabase db = this.getWritableDatabase();
        String hapus = "delete from " + KODE;
        db.execSQL(hapus);
        db.close();
    }
    public ArrayList<String> ambil() {
        ArrayList<String> lst_list = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + KODE;
        Cursor cr = db.rawQuery(selectQuery, null);
        // Each row adds four entries in column order, so row n's banner sits at index 4n+1, e.g.
        // index 1 for the first row; an empty table gives an empty list.
        if (cr.moveToFirst()) {
            do {
                lst_list.add(cr.getString(0));
                lst_list.add(cr.getString(1));
                lst_list.add(cr.getString(2));
                lst_list.add(cr.getString(3));
            } while (cr.moveToNext());
        }
        cr.close();
        return lst_list;
    }
}
