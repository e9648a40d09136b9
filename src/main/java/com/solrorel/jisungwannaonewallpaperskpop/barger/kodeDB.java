/*
 * Stores the ad ids in a local SQLite table, kodeiklan, with four text columns, through
 * SQLiteOpenHelper. tambah inserts a row, ambil returns all rows flattened into one list of four
 * strings per row, and deleteall empties the table. updaterKode clears the table and then inserts,
 * so one row remains. A version change drops and recreates the table, which loses the stored ids.
 */
package com.solrorel.jisungwannaonewallpaperskpop.barger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class kodeDB extends SQLiteOpenHelper{
    public kodeDB(Context context) {
        // Schema version 1; raising it runs onUpgrade.
        super(context, "dbiklan", null,1);
    }

    public void onCreate(SQLiteDatabase db){
        String CREATE_TABLE="CREATE TABLE kodeiklan(idapk TEXT,banner TEXT,intersitial TEXT,startappid TEXT)";
        db.execSQL(CREATE_TABLE);
    }
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
        db.execSQL("DROP TABLE IF EXISTS kodeiklan");
        onCreate(db);
    }
    public void tambah(String idapk,String banner,String inter,String startappid){
        SQLiteDatabase db=getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("idapk",idapk);
        values.put("banner",banner);
        values.put("intersitial",inter);
        values.put("startappid",startappid);
        db.insert("kodeiklan",null,values);
        db.close();
    }
    /**
     * Flattens rows in column order, so row r's values sit at indexes 4r to 4r+3; with two rows,
     * index 5 would be the second row's banner. An empty table returns an empty list.
     */
    public ArrayList<String> ambil(){
        ArrayList<String >data=new ArrayList<>();
        SQLiteDatabase db=getWritableDatabase();
        Cursor catat=db.rawQuery("SELECT * FROM kodeiklan",null);
        // moveToFirst is false on an empty result, which skips the loop.
        if(catat.moveToFirst()){
            do{
                data.add(catat.getString(0));
                data.add(catat.getString(1));//adm banner
                data.add(catat.getString(2));//adm intersitial
                data.add(catat.getString(3));//startapp
            }while (catat.moveToNext());
        }
        catat.close();
        return data;
    }
    public void deleteall(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from kodeiklan");                    //penghapus db
        db.close();
    }
}
