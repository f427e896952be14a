/*
 * Opens a password-encrypted greenDAO database and keeps its DaoMaster and DaoSession in static
 * fields. Static helpers then insert, look up and delete Record rows through that session.
 * initDatabase must run first, because every helper reaches the DAO through daoSession.
 */
package com.fenberen.database;

import android.content.Context;

import com.bdhome.bdsdk.utils.DateUtils;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.fenberen.app.HomeApp;
import com.fenberen.gen.DaoMaster;
import com.fenberen.gen.DaoSession;
import com.fenberen.gen.RecordDao;
import com.fenberen.ui.activity.GuideActivity;
import com.fenberen.utils.AppUtil;

import org.greenrobot.greendao.database.Database;

/**
 * describe:数据库连接工具类
 */
public class DbManager {

    /**
     * Set only by initDatabase; until then both are null and getRecordDao throws
     * NullPointerException.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    /**
     * 打开加密数据库并创建会话
     * @param context
     */
    public static DbManager initDatabase(Context context){
        MigrationHelper.DEBUG = true;
        String dbPwd = "YOUR_DB_PASSWORD";
        MySQLiteOpenHelper devOpenHelper = new MySQLiteOpenHelper(context.getApplicationContext(),"HomePin.db",null);
        Database encryptedDb = devOpenHelper.getEncryptedWritableDb(dbPwd);
        daoMaster = new DaoMaster(encryptedDb);
        daoSession = daoMaster.newSession();
        // The returned instance carries no state, since all data lives in the static fields.
        return new DbManager();
    }

    public static RecordDao getRecordDao(){
        return daoSession.getRecordDao();
    }

    public static Record addRecord(Long productId){
        Record record = new Record();
        record.setProductId(productId);
        record.setIpAddress(GuideActivity.ipAddress);
        record.setAddress(HomeApp.address);
        if(HomeApp.hasLogin){
            record.setMemberId(AppUtil.getMemberId());
        }else{
            record.setMemberId(-1L);
        }
        record.setRecordTimeStamp(DateUtils.getInstanceTime());
        DbManager.getRecordDao().insert(record);
        return record;
    }

    public static Record queryRecord(Long productId){
        Record record= null;
        long memberId = -1L;
        if(HomeApp.hasLogin){
            memberId = AppUtil.getMemberId();
        }
        // unique returns null when no row matches and throws when several do; the catch turns that
        // case into null too.
        try {
            record = DbManager.getRecordDao().queryBuilder()
                    .where(RecordDao.Properties.ProductId.eq(productId), RecordDao.Properties.MemberId.eq(memberId)).build().unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return record;
    }

    public static void cleanRecords(){
        // Removes the rows of every member, guests included.
        DbManager.getRecordDao().deleteAll();
    }
}
