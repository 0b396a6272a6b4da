package com.evnetix.quanyou.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 推送消息数据库，表pushinfo的列顺序与DBManager的INSERT一致
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "pushinfo.db";
    private static final int DB_VERSION = 1;
    private static DBHelper helper;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (helper == null) {
            helper = new DBHelper(context.getApplicationContext());
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS pushinfo(_id INTEGER PRIMARY KEY AUTOINCREMENT, msgtype INTEGER, time INTEGER,"
                + " content TEXT, title TEXT, type INTEGER, userid TEXT, orderId TEXT, url TEXT, transcontent TEXT,"
                + " orderuserid TEXT, money INTEGER, unread INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
