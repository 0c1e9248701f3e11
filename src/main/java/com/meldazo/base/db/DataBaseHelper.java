/*
 * Opens the SQLite file for ORMLite and creates the six mapped tables. getInstance builds one
 * helper from the caller's context. getIntence builds a separate helper from the context stored by
 * initOrmLite, so initOrmLite must run first. The DAO classes here all use getInstance. A version
 * change runs onUpgrade, which only reruns the create-if-missing calls.
 */
package com.meldazo.base.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "sqlite-test.db"; // 数据库名称

    private static DataBaseHelper dataBaseHelper = null;
    private static DataBaseHelper mInstance = null;

    /**
     * Raising this number makes the platform call onUpgrade the next time an older database file
     * is opened.
     */
    private static final int DBVERSION = 6;

    private static Context mContext;

    private DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DBVERSION);
    }

    /**
     * Builds the helper on the first call only. Later calls ignore their context and return the
     * same object.
     */
    public synchronized static DataBaseHelper getInstance(Context context) {
        if (dataBaseHelper == null) {
            dataBaseHelper = new DataBaseHelper(context);
        }
        return dataBaseHelper;
    }

    /**
     * Builds from mContext on the first call, so it relies on initOrmLite having stored a context
     * beforehand.
     */
    public static synchronized DataBaseHelper getIntence() {
        if (mInstance == null) {
            synchronized (DataBaseHelper.class) {
                if (mInstance == null) {
                    mInstance = new DataBaseHelper(mContext);
                }
            }
        }
        return mInstance;
    }

    public static void initOrmLite(Context application) {
        mContext = application;
        getIntence();

    }

    @Override
    public Dao getDao(Class aClass) throws SQLException, java.sql.SQLException {
        return super.getDao(aClass);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource con) {
        // An exception stops the remaining creates and is only printed, so tables after the
        // failing one can be missing. Existing tables are left as they are.
        try {
            // 创建数据库表
            TableUtils.createTableIfNotExists(con, FromManagerBeanData.class);
            TableUtils.createTableIfNotExists(con, DbRecordBeanData.class);
            TableUtils.createTableIfNotExists(con, StoreClerkBeanData.class);
            TableUtils.createTableIfNotExists(con, ZyGroupListBeanData.class);
            TableUtils.createTableIfNotExists(con, GroupAllBeanData.class);
            TableUtils.createTableIfNotExists(con, RobCustomerData.class);

        } catch (SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource con, int i, int i1) {
        // Both version numbers are ignored. An upgrade only adds tables that do not exist yet, and
        // new bean columns are not added to existing tables.
        try {
            // 升级时重新执行建表
            onCreate(db, con);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
