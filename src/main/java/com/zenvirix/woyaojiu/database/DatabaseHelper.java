/*
 * Creates and versions the app's SQLite database at version 4. A fresh install builds the search
 * and login history tables and then replays the upgrade steps from version 1. New and upgraded
 * databases therefore end up with the same upload tables.
 */
package com.zenvirix.woyaojiu.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    public DatabaseHelper(Context context) {
        super(context, "youchuangbeike.db", null, 4);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //搜索记录
        db.execSQL("create table t_search_history(" +
                "id integer primary key autoincrement, " +
                "  type integer, keyWords text )");
        //登录记录
        db.execSQL("create table t_login_history(" +
                "id integer primary key autoincrement, " +
                "  head_image text, " +
                "  nick_name text, " +
                "  user_id text, " +
                "  login_name text, " +
                "login_psw text )");
        // Because the upgrades are replayed here, a new database also runs step 3: with old 1 and
        // new 4 the loop visits 1, 2 and 3, and only step 3 creates the upload tables.
        onUpgrade(db, 1, 4);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step i upgrades the database from version i to i+1; going from 3 to 4, for example,
        // visits only i = 3. A new schema change needs a new case here together with a higher
        // version number in the constructor.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 3:
                    createUploadTables(db);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs at most once per database, from step 3. The create table statements have no
     * if-not-exists clause, so SQLite rejects them if the tables already exist.
     */
    private void createUploadTables(SQLiteDatabase db) {
        //上传表
        db.execSQL("create table t_resuamable_upload (" +
                " id integer primary key autoincrement, " +
                "user_id text," +
                "work_sn text, " +
                "work_name text , " +
                "type text, " +//上传类型
                "module_name text," +//模块名称
                "is_sync text, " +//是否已同步
                "add_time text," +//添加时间
                "spare_first text, " +//备用字段1
                "spare_second text, " +//备用字段2
                "spare_third text)");//备用字段3
        //上传图片
        db.execSQL("create table t_resuamable_upload_img (" +
                " id integer primary key autoincrement, " +
                "task_id text , " +
                "local_file_path text , " +
                "net_file_path  text," +
                "is_upload text, " +//是否已上传
                "oss_save_file text," +//OSS保存文件
                "spare_first text, " +//备用字段1
                "spare_second text, " +//备用字段2
                "spare_third text)");//备用字段3
    }
}
