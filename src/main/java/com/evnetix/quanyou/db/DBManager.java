/*
 * Stores push messages in a local SQLite table named pushinfo and reads them back for the
 * logged-in user. add inserts a row; query, getLast and the two count methods read rows filtered
 * by the current user's id; updateRead clears unread flags; deleteData removes the user's rows.
 * Every method works on the one writable handle opened in the constructor, and when that open
 * fails the handle stays null and some methods return early. The user id is read from
 * ConstantUtil.getLoginInfo on each call, so a different login between two calls selects different
 * rows.
 */
package com.evnetix.quanyou.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnetix.quanyou.mine.bean.LoginBean;
import com.evnetix.quanyou.utils.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理类
 *
 */

public class DBManager {

    private DBHelper helper;
    /**
     * Null when opening failed in the constructor. Most methods close this handle when they
     * finish, so a later operation needs a new DBManager; updateRead leaves it open.
     */
    private SQLiteDatabase db;

    public DBManager(Context context) {
        // The helper comes from DBHelper.getInstance, so every DBManager built from it opens the
        // database through that same helper.
        helper = DBHelper.getInstance(context);
        try {
            // An exception here is only printed, leaving db null; add, deleteData, query and
            // getLast then return without touching the database.
            db = helper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加数据库
     * @param bean
     */
    public void add(PushInfoBean bean) {
        if (db == null) {
            return;
        }
        // The transaction's finally block runs endTransaction even if the insert throws; in that
        // case the exception propagates and the close after it is skipped.
        db.beginTransaction();  //开始事务
        try {

            // With no column list, the 12 values must follow the table's column order after the
            // leading null. The owner userid is the logged-in user, not bean.getUserId, which is
            // stored in its own later position.
            db.execSQL("INSERT INTO pushinfo VALUES(null, ?, ?, ?,?,?,?,?,?,?,?,?,?)", new Object[]{bean.getMsgType(), bean.getTime(), bean.getContent(), bean.getTitle(), bean.getType(), ConstantUtil.getLoginInfo().getUserId(), bean.getOrderId(), bean.getUrl(), bean.getTransContent(), bean.getUserId(), bean.getMoney(), bean.getUnRead()});
            db.setTransactionSuccessful();  //设置事务成功完成
        } finally {
            db.endTransaction();    //结束事务
        }
        db.close();
    }

    public void deleteData() {
        if (db == null) {
            return;
        }
        // Removes every pushinfo row owned by the current logged-in user, whatever its type.
        db.delete("pushinfo", "userid = ?", new String[]{ConstantUtil.getLoginInfo().getUserId()});
        db.close();
    }

    /**
     * 查询数据库中type 类型的数据
     * @param type
     */
    public List<PushInfoBean> query(int type,int sTime) {
        if (db == null) {
            return null;
        }
        Cursor c = queryTheCursor(type,sTime);
        List<PushInfoBean> beens = new ArrayList<>();
        // Each row becomes one bean; unread is not copied, so beans from this method keep the
        // bean's default unread value.
        while (c.moveToNext()) {
            PushInfoBean bean = new PushInfoBean();
            bean.setContent(c.getString(c.getColumnIndex("content")));
            bean.setTransContent(c.getString(c.getColumnIndex("transcontent")));
            bean.setTitle(c.getString(c.getColumnIndex("title")));
            bean.setType(c.getInt(c.getColumnIndex("type")));
            bean.setOrderId(c.getString(c.getColumnIndex("orderId")));
            bean.setMsgType(c.getInt(c.getColumnIndex("msgtype")));
            bean.setTime(c.getInt(c.getColumnIndex("time")));
            bean.setUrl(c.getString(c.getColumnIndex("url")));
            bean.setUserId(c.getString(c.getColumnIndex("orderuserid")));
            bean.setMoney(c.getInt(c.getColumnIndex("money")));
            beens.add( bean);
        }
        // Closing db here means this instance cannot be used for another query afterwards.
        c.close();
        db.close();
        return beens;
    }

    public void updateRead(int type) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);// 标记为已读
        // The filter has no userid condition, so rows of this type for every user are marked read.
        // No null check on db precedes this call.
        db.update("pushinfo", values, "unread = ? and type =  ?", new String[]{"1", String.valueOf(type)});
    }

    public int getTotalUnreadNum() {
        LoginBean info = ConstantUtil.getLoginInfo();
        if (info == null) {
            return 0;
        }
        // Arguments bind in order to userid and unread; unread is matched against "1", the value
        // add stores for unread rows.
        String[] sql = new String[]{
                info.getUserId(), "" + 1};

        String searchsql = "select count(*)";
        StringBuffer sb = new StringBuffer(searchsql);

        sb.append("  From pushinfo where userid = ? and unread = ?");
        Cursor cursor = db.rawQuery(sb.toString(), sql);
        long count = 0;
        // count(*) always returns exactly one row, so moveToFirst lands on the count even when no
        // rows match.
        cursor.moveToFirst();
        count = cursor.getLong(0);
        cursor.close();
        db.close();
        return (int) count;

    }

    public int getUnreadNum(int type) {
        LoginBean info = ConstantUtil.getLoginInfo();
        if (info == null) {
            return 0;
        }
        // Bound in order to userid, type and unread; for example type 2 counts the user's rows
        // with type "2" and unread "1".
        String[] sql = new String[]{
                info.getUserId(), type + "", "1"};

        String searchsql = "select count(*)";
        StringBuffer sb = new StringBuffer(searchsql);

        sb.append("  From pushinfo where userid = ? and type = ? and  unread = ?");
        Cursor cursor = db.rawQuery(sb.toString(), sql);
        long count = 0;
        cursor.moveToFirst();
        count = cursor.getLong(0);
        cursor.close();
        db.close();
        return (int) count;
    }

    public PushInfoBean getLast(int type){
        if (db == null) {
            return null;
        }
        PushInfoBean bean = null;
        LoginBean info = ConstantUtil.getLoginInfo();
        if (info == null) {
            return bean;
        }
        String[] selectionArgs = new String[]{
                info.getUserId(),type + ""};
        // Sorting by _id descending with limit 1 picks the most recently inserted row for this
        // user and type.
        String sql = "select * From pushinfo where userid = ? and type = ?  order by _id desc  limit 1";
        Cursor c = db.rawQuery(sql,selectionArgs);
        c.moveToFirst();
        // The loop runs at most once because of limit 1; on an empty result the cursor is already
        // after last, so bean stays null.
        while (!c.isAfterLast())  {
            bean = new PushInfoBean();
            bean.setContent(c.getString(c.getColumnIndex("content")));
            bean.setTransContent(c.getString(c.getColumnIndex("transcontent")));
            bean.setTitle(c.getString(c.getColumnIndex("title")));
            bean.setType(c.getInt(c.getColumnIndex("type")));
            bean.setOrderId(c.getString(c.getColumnIndex("orderId")));
            bean.setMsgType(c.getInt(c.getColumnIndex("msgtype")));
            bean.setTime(c.getInt(c.getColumnIndex("time")));
            bean.setUrl(c.getString(c.getColumnIndex("url")));
            bean.setUserId(c.getString(c.getColumnIndex("orderuserid")));
            bean.setMoney(c.getInt(c.getColumnIndex("money")));
            // Unlike query, this method also copies the unread flag.
            bean.setUnRead(c.getInt(c.getColumnIndex("unread")));
            c.moveToNext();
        }
        c.close();
        db.close();
        return bean;
    }
    /**
     * 查询数据库
     * @param type
     * @return
     */
    private Cursor queryTheCursor(int type,int sTime) {
        if (db == null) {
            return null;
        }
        // Lower bound is sTime minus 604800, which is seven days when time is in seconds; for
        // example sTime 1000000 gives 395200, and only rows with time above that are returned.
        int minus = sTime - 24 * 3600 *7;
        String[] selectionArgs = new String[]{
                ConstantUtil.getLoginInfo().getUserId(), type + "",minus+""};
        String sql = "select * from pushinfo where userid = ? and type = ? and time >?";
        return db.rawQuery(sql, selectionArgs);
    }


    /**
     * Does nothing; the other methods close db themselves.
     */
    public void closeDB() {
    }
}
