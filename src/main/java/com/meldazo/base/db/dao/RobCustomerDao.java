/*
 * Wraps an ORMLite Dao for RobCustomerData rows with insert, bulk delete, update and several query
 * helpers. The constructor gets the Dao from the DataBaseHelper singleton and stores it in a
 * static field. That field is shared by every instance and by the static queryInByCustom, so an
 * instance must be built before any query. Each method catches SQL errors, prints the stack trace
 * and returns a fallback: an empty list, 0 or false. nextId reads the whole table through queryAll
 * to pick an Id for the next insert.
 */
package com.meldazo.base.db.dao;

import android.content.Context;

import com.meldazo.base.db.DataBaseHelper;
import com.meldazo.base.db.RobCustomerData;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 抢得客户工具类
 */
public class RobCustomerDao  {

    /**
     * Static, so each new instance replaces the Dao all instances use; if getDao throws, the field
     * keeps its earlier value, which is null on the first call.
     */
    private static Dao<RobCustomerData, Integer> userAccountDao;

    public RobCustomerDao(Context context) {
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        try {
            userAccountDao = helper.getDao(RobCustomerData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
    }

    //查询自定义
    public static List<RobCustomerData> queryInByCustom(String group_name,String string) {
        List<RobCustomerData> userAccounts = new ArrayList<>();
        try {
            // Splits the comma list into IN values, e.g. "3,5" gives ["3","5"], while an empty
            // string gives a single empty value.
            List<String> letters = Arrays.asList(string.split(","));
            QueryBuilder<RobCustomerData, Integer> qb = userAccountDao.queryBuilder();
            // group_name is taken as the column name and the split letters as the values to match.
            Where<RobCustomerData, Integer> where = qb.where();
            where.in(group_name, letters);
            PreparedQuery<RobCustomerData> preparedQuery = qb.prepare();
            userAccounts = userAccountDao.query(preparedQuery);
            return userAccounts;
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return userAccounts;
    }

    //Dao插入方法
    public long addInsert(RobCustomerData userAccount) {
        // Holds the row count that ORMLite's create reports; it stays 0 if the insert throws.
        int result = 0;
        try {
            result = userAccountDao.create(userAccount);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    //删除给定记录
    public long delete(List<RobCustomerData> userAccount) {
        // Becomes the number of rows the bulk delete removed, or stays 0 when the delete throws.
        int result = 0;
        try {
            result = userAccountDao.delete(userAccount);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    //查询所有
    public ArrayList<RobCustomerData> queryAll() {
        ArrayList<RobCustomerData> reNewMessage = new ArrayList<>();
        try {
            // On an SQLException the empty list is returned, so callers cannot tell an error from
            // an empty table.
            reNewMessage = (ArrayList<RobCustomerData>)userAccountDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return reNewMessage;
    }

    /**
     * The Id for a new row: one more than the largest stored Id, so it never meets a stored row.
     */
    public int nextId() {
        // Starting at 0 makes an empty table yield 0; e.g. Ids "3", "7" and "x" give max(0,4)=4,
        // then max(4,8)=8, and "x" is only logged.
        int next = 0;
        for (RobCustomerData data : queryAll()) {
            try {
                next = Math.max(next, Integer.parseInt(data.getId()) + 1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return next;
    }

    /**
     * Matches rows whose column, named by group_name, equals business_id exactly.
     */
    public List<RobCustomerData> queryByCustom(String group_name, String business_id) {
        List<RobCustomerData> userAccounts = new ArrayList<>();
        try {
            userAccounts = userAccountDao.queryBuilder().where().eq(group_name, business_id).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userAccounts;
    }

    public List<RobCustomerData> queryByCustomtwo(String group_name, String business_id) {
        List<RobCustomerData> userAccounts = new ArrayList<>();
        try {
            // Searches the literal group_name column for business_id as a substring, e.g. "ab"
            // matches "xaby"; SelectArg binds the pattern as a parameter rather than splicing its
            // text into the SQL.
            userAccounts = userAccountDao.queryBuilder().where().like("group_name", new SelectArg("%"+business_id+"%")).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userAccounts;
    }

    public boolean updateData(RobCustomerData myPartner) {
        boolean b=true;
        try {
            // ORMLite returns the number of rows updated, and only -1 or an exception turns the
            // result false, so an update that touches 0 rows still returns true.
            int i=userAccountDao.update(myPartner);
            if (i==-1){
                b=false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            b=false;
        }
        return b;
    }
}
