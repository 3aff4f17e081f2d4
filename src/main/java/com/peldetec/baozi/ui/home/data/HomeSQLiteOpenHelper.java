package com.peldetec.baozi.ui.home.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the home cache database. contentid is the primary key, so HomeDatabaseUtils' replace
 * overwrites the one cached row.
 */
public class HomeSQLiteOpenHelper extends SQLiteOpenHelper {

    public HomeSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS home_history (contentid TEXT PRIMARY KEY, time TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
