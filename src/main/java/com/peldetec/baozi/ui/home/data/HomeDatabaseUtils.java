/*
 * Keeps a single home-history row in a local SQLite table named "home_history", opened through
 * HomeSQLiteOpenHelper at version 1. setHomeHistory writes the row, and getHomeHistory reads it
 * back. Both methods work on the fixed key contentid "1". Each call builds its own helper and
 * closes the database before it returns.
 */
package com.peldetec.baozi.ui.home.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class HomeDatabaseUtils {

    public static String tag = "HomeRankingInfo";

    //静态方法---读取本地数据库记录
    //context:上下文
    //返回值为String类型

    public static String getHomeHistory(Context context,String id) {
        // The query binds the literal "1" as its only selection argument, so it always looks for
        // the fixed key row.
        HomeSQLiteOpenHelper dbHelper = new HomeSQLiteOpenHelper(context, "home_history", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String net_config = "";
        //查询（query  table:表名 columns:列明的Sting类型数组 selection:等于？的后面的字段 selectionArgs:字段 groupBy:分组 having:限制分组 orderBy:排序）

        Cursor query = db.query("home_history", new String[]{"contentid","time"}, "contentid=?", new String[]{"1"}, null, null, null);
        // Only the first matching row is read; with no match the method falls through and returns
        // an empty string.
        if (query.moveToNext()) {//判断查询是否有结果
            String contentid = query.getString(query.getColumnIndex("contentid"));
            net_config = query.getString(query.getColumnIndex("time"));
            System.out.println("查询到的数据是:" + "id: " + contentid + "  net_config: " + net_config);
            query.close();
            db.close();
            // The stored time comes first and the key second, so a stored time "abc" returns
            // "abc1".
            return net_config+contentid;
        }
        query.close();
        db.close();
        return "";
    }

    /**
     * 修改
     */
    public static void setHomeHistory(Context context, String time,String content) {
        HomeSQLiteOpenHelper dbHelper = new HomeSQLiteOpenHelper(
                context, "home_history", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contentid", "1");
        values.put("time", time);

        // replace inserts the row, and it replaces an existing row only when the table's
        // constraints conflict on it; only "contentid" and "time" are written.
        db.replace("home_history", null, values);
        db.close();
    }

    //数据库相关变量
    public static String DELETE_SQL = "DELETE FROM home_history WHERE content = ? ";
    /**
     * Takes one bound argument, the contentid to match.
     */
    public static String QUERY_SQL = "SELECT time FROM home_history where contentid = ? ";

}
