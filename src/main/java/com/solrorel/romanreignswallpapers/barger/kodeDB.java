/*
 * Stores ad ids in the SQLite database dbiklan, in table kodeiklan with four text columns. tambah
 * inserts a row, ambil returns every row flattened into a single list of strings, and deleteall
 * empties the table. updaterKode clears and refills the table, and ActivitySplash reads it at
 * start.
 */
package com.solrorel.romanreignswallpapers.barger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class kodeDB extends SQLiteOpenHelper {
    public kodeDB(Context context) {
        // Raising the version number from 1 makes SQLite call onUpgrade, which drops the stored
        // ids.
        super(context,"dbiklan",null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
// The table has no key, so repeated tambah calls add duplicate rows. updaterKode calls deleteall
// first to keep one row.
String buat = "CREATE TABLE kodeiklan(idapk TEXT,banner TEXT,intersitial TEXT,startappid TEXT)";
db.execSQL(buat);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String drop = "DROP TABLE IF EXISTS kodeiklan";
        db.execSQL(drop);
        onCreate(db);
    }

    public void tambah(String idapk,String banner,String intersitial,String startappid){
        // Opening the writable database creates the file and runs onCreate on first use.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("idapk",idapk);
        values.put("banner",banner);
        values.put("intersitial",intersitial);
        values.put("startappid",startappid);
db.insert("kodeiklan",null,values);
db.close();
    }

    public ArrayList<String> ambil(){
        ArrayList<String> list = new ArrayList<>();
        String sql = "SELECT * FROM kodeiklan";
        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns the columns in table order, which fixes the positions of the four
        // values added below.
        Cursor kursor = db.rawQuery(sql,null);
        // An empty table makes moveToFirst return false, giving an empty list.
        if (kursor.moveToFirst()){
            do {
                // Rows are appended four strings at a time. With two rows, the second row's banner
                // is at index 1 + 4 = 5.
                list.add(kursor.getString(0));
                list.add(kursor.getString(1));
                list.add(kursor.getString(2));
                list.add(kursor.getString(3));
            } while (kursor.moveToNext());
        }
        kursor.close();
        return  list;
    }
    public void deleteall (){

        String sql = "delete from kodeiklan";
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows but keeps the table, so tambah can insert right after.
        db.execSQL(sql);
        db.close();
    }
}
