/*
 * Wraps an ORMLite Dao for StoreClerkBeanData rows with insert, bulk delete, update and query
 * helpers. The constructor gets the Dao from the DataBaseHelper singleton and stores it in a
 * static field. That field is shared by all instances and by the static queryInByCustom, so an
 * instance must exist before any call. Each method prints caught SQL errors and returns an empty
 * list, 0 or false instead of throwing. queryByCustomtwo runs a keyword search over several text
 * columns, narrowed by one exact column match.
 */
package com.meldazo.base.db.dao;

import android.content.Context;

import com.meldazo.base.db.DataBaseHelper;
import com.meldazo.base.db.StoreClerkBeanData;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreClerkDao  {

    /**
     * Static, so each new instance overwrites the Dao every caller uses; if getDao throws, it
     * keeps its earlier value, which is null before the first success.
     */
    private static Dao<StoreClerkBeanData, Integer> userAccountDao;

    public StoreClerkDao(Context context) {
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        try {
            userAccountDao = helper.getDao(StoreClerkBeanData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
    }

    //查询自定义
    public static List<StoreClerkBeanData> queryInByCustom(String group_name,String string) {
        List<StoreClerkBeanData> userAccounts = new ArrayList<>();
        try {
            // The comma-separated string becomes the IN list, e.g. "a,b,c" gives three values, and
            // an empty string gives one empty value.
            List<String> letters = Arrays.asList(string.split(","));
            QueryBuilder<StoreClerkBeanData, Integer> qb = userAccountDao.queryBuilder();
            Where<StoreClerkBeanData, Integer> where = qb.where();
            where.in(group_name, letters);
            PreparedQuery<StoreClerkBeanData> preparedQuery = qb.prepare();
            userAccounts = userAccountDao.query(preparedQuery);
            return userAccounts;
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return userAccounts;
    }

    //Dao插入方法
    public long addInsert(StoreClerkBeanData userAccount) {
        int result = 0;
        try {
            // ORMLite's create returns the number of rows inserted; on either kind of SQLException
            // the method returns 0.
            result = userAccountDao.create(userAccount);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    //删除给定记录
    public long delete(List<StoreClerkBeanData> userAccount) {
        int result = 0;
        try {
            // Removes every row in the list in one call and returns the count removed, or 0 on
            // failure.
            result = userAccountDao.delete(userAccount);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    //查询所有
    public ArrayList<StoreClerkBeanData> queryAll() {
        ArrayList<StoreClerkBeanData> reNewMessage = new ArrayList<>();
        try {
            // An SQLException leaves the empty list in place, so an error looks the same as an
            // empty table.
            reNewMessage = (ArrayList<StoreClerkBeanData>)userAccountDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return reNewMessage;
    }

    public List<StoreClerkBeanData> queryByCustom(String group_name, String business_id) {
        List<StoreClerkBeanData> userAccounts = new ArrayList<>();
        try {
            // Exact match on the column named by group_name against the value business_id.
            userAccounts = userAccountDao.queryBuilder().where().eq(group_name, business_id).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userAccounts;
    }

    public List<StoreClerkBeanData> queryByCustomtwo(String group_name1, String message, String group_name, String business_id,String group_name2, String houseId) {
        List<StoreClerkBeanData> userAccounts = new ArrayList<>();
        try {
            QueryBuilder<StoreClerkBeanData, Integer> queryBuilder = userAccountDao.queryBuilder();
            // ORMLite groups this chain left to right, giving ((group_name LIKE OR phone_number
            // LIKE) OR user_name LIKE) AND the column named by group_name2 = houseId. For message
            // "13", a row matches if any of the three columns contains "13" and its house column
            // equals houseId. Each SelectArg binds its pattern as a parameter.
            userAccounts = queryBuilder.where().like("group_name", new SelectArg("%"+message+"%"))
                    .or().like("phone_number", new SelectArg("%"+message+"%")).
                            or().like("user_name", new SelectArg("%"+message+"%")).and().eq(group_name2, houseId).query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userAccounts;
    }

    public boolean updateData(StoreClerkBeanData myPartner) {
        boolean b=true;
        try {
            // update returns the rows changed; only -1 or an exception gives false, so 0 rows
            // changed still returns true.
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
