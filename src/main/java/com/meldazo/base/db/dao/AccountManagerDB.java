/*
 * Keeps a one-table SQLite history of logged-in accounts. Each row gets an auto-increment _id, and
 * queryAllHistory sorts on it descending, so the last inserted account comes first. The table
 * enforces no uniqueness, so keeping one entry per account depends on the order of calls: hasData
 * before insertHistory, or deleteHistory then insertHistory to move an account to the top.
 */
package com.meldazo.base.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone numbers that logged in on this device, offered by both login screens. Newest first.
 */
public class AccountManagerDB extends SQLiteOpenHelper {
    private static final String TABLE = "account_history";

    public AccountManagerDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, account TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so the saved history is lost rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public boolean hasData(String account) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"_id"}, "account = ?",
                new String[]{account}, null, null, null)) {
            // moveToFirst is false on an empty cursor, so no match gives false; the try block
            // closes the cursor either way.
            return c.moveToFirst();
        }
    }

    public void insertHistory(String account) {
        ContentValues values = new ContentValues();
        values.put("account", account);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteHistory(String account) {
        getWritableDatabase().delete(TABLE, "account = ?", new String[]{account});
    }

    public List<String> queryAllHistory() {
        List<String> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"account"}, null, null,
                null, null, "_id DESC")) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }
}
