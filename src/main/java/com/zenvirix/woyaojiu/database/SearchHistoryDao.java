/*
 * Stores search keywords per type in the t_search_history table through one shared instance. Every
 * method is synchronized on that instance; each one opens the database from the helper, does its
 * work and closes it again, so no connection is held between calls. Saving the same keyword and
 * type twice keeps a single row.
 */
package com.zenvirix.woyaojiu.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    private static DatabaseHelper dbHelper;
    private static SearchHistoryDao instance;

    private SearchHistoryDao() {
    }

    /**
     * The helper is built from the context of the first call only; contexts passed on later calls
     * are ignored.
     */
    public static synchronized SearchHistoryDao getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryDao();
            dbHelper = new DatabaseHelper(context);
        }
        return instance;
    }

    public synchronized List<String> querySearchHistory(String type) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("t_search_history", null, "type = ?", new String[]{type}, null, null,
                null);

        List<String> result = new ArrayList<>();

        // Rows come back in the database's default order because no orderBy is given. An empty
        // result gives an empty list, not null.
        if ((cursor.getCount() > 0)) {
            while (cursor.moveToNext()) {
                result.add(cursor.getString(cursor.getColumnIndex("keyWords")));
            }
        }

        cursor.close();
        db.close();

        return result;
    }

    public synchronized void saveSearchHistory(String keyWords, String type) {
        // Null or empty keywords are dropped before the database is opened.
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.query("t_search_history", null, "keyWords = ? and type = ?", new String[]{keyWords, type},
                null, null, null);

        ContentValues values = new ContentValues();
        values.put("keyWords", keyWords);
        values.put("type", type);

        // An existing row is rewritten with the same values instead of adding a duplicate, so each
        // keyword and type pair stays unique.
        if (cursor.getCount() > 0) {
            db.update("t_search_history", values, "keyWords = ? and type = ?", new String[]{keyWords, type});
        } else {
            db.insert("t_search_history", null, values);
        }

        cursor.close();
        db.close();
    }

    public synchronized void deleteSearchHistory(String keyWords, String type) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete("t_search_history", "keyWords = ? and type = ?", new String[]{keyWords, type});
        db.close();
    }

    public synchronized void clearSearchHistory(String type) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("t_search_history", null, "type = ?", new String[]{type}, null, null,
                null);

        if ((cursor.getCount() > 0)) {
            db.delete("t_search_history", "type = ?", new String[]{"" + type});
        }

        cursor.close();
        db.close();
    }
}
