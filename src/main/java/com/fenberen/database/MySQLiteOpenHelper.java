/*
 * Opens the app's database through the generated greenDAO helper and, on a schema version change,
 * migrates the Record table with the migration library.
 */
package com.fenberen.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.fenberen.gen.DaoMaster;
import com.fenberen.gen.RecordDao;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 使用GreenDao升级数据库
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only RecordDao is passed, so this migration step covers only the Record table.
        MigrationHelper.migrate(db, RecordDao.class);
    }
}
