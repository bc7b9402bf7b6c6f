/*
 * Creates the SQLite file with one quotes table and appends single quotes to it. SQLiteOpenHelper
 * opens the file lazily and runs onCreate the first time.
 */
package com.pelsalor.friendship.quotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDbHelper extends SQLiteOpenHelper {

    public MyDbHelper(Context context) {
        // Schema version 1. Raising it makes SQLiteOpenHelper call onUpgrade on existing files.
        super(context, "friendship_quotes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE All_Friendship_Quotes (_id INTEGER PRIMARY KEY, quotes TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored quote and rebuilds an empty table, so quotes must be
        // inserted again afterward.
        db.execSQL("DROP TABLE IF EXISTS All_Friendship_Quotes");
        onCreate(db);
    }

    public void insert_All_Friendship_Quotes(String quote) {
        ContentValues values = new ContentValues();
        values.put("quotes", quote);
        getWritableDatabase().insert("All_Friendship_Quotes", null, values);
    }
}
