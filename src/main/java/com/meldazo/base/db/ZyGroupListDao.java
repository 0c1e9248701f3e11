/*
 * Gives insert, delete, update and query calls on tab_zygrouplist rows through an ORMLite Dao
 * obtained via getInstance. The constructor assigns that Dao to a static field, so an instance
 * must be constructed before calling anything, the static queryInByCustom included. Each new
 * instance replaces it. Every method prints a caught SQLException and returns a fallback: 0, an
 * empty list or false.
 */
package com.meldazo.base.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZyGroupListDao {

    /**
     * Shared across instances. A failed getDao leaves the earlier Dao in place, or null if none
     * was ever fetched.
     */
    private static Dao<ZyGroupListBeanData, Integer> userAccountDao;

    public ZyGroupListDao(Context context) {
        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(context);
        try {
            try {
                userAccountDao = dataBaseHelper.getDao(ZyGroupListBeanData.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns how many rows create inserted. A caught exception leaves the initial 0, meaning no
     * row was added.
     */
    public long addInsert(ZyGroupListBeanData user) {
        int temp = 0;
        try {
            try {
                temp = userAccountDao.create(user);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 根据字段取出值在逗号分隔列表中的所有数据
     */
    public static List<ZyGroupListBeanData> queryInByCustom(String whereClause, String value) {
        List<ZyGroupListBeanData> lstSmart = new ArrayList<>();
        try {
            // Comma split builds the IN list: "u1,u2" gives IN ('u1','u2'). Spaces around items
            // are kept, so they must match the stored text exactly.
            List el = Arrays.asList(value.split(","));
            QueryBuilder<ZyGroupListBeanData, Integer> builder = userAccountDao.queryBuilder();
            Where<ZyGroupListBeanData, Integer> where = builder.where();
            where.in(whereClause, el);
            lstSmart = builder.query();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return lstSmart;
    }

    /**
     * Removes rows by the id of each given object. Returns the deleted count, or 0 after an
     * exception.
     */
    public long delete(List<ZyGroupListBeanData> dataList) {
        int temp = 0;
        try {


            try {
                temp = userAccountDao.delete(dataList);

            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }

        return temp;
    }

    public ArrayList<ZyGroupListBeanData> queryAll() {
        ArrayList<ZyGroupListBeanData> stuModel = new ArrayList<ZyGroupListBeanData>();
        try {
            stuModel = (ArrayList<ZyGroupListBeanData>) userAccountDao.queryForAll();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return stuModel;
    }

    /**
     * 根据条件取出所有数据
     */
    public List<ZyGroupListBeanData> queryByCustom(String whereClause, String value) {
        List<ZyGroupListBeanData> lstSmart = new ArrayList<>();
        try {
            QueryBuilder<ZyGroupListBeanData, Integer> builder = userAccountDao.queryBuilder();
            Where<ZyGroupListBeanData, Integer> where = builder.where();
            // whereClause names the column to compare with =, for example "uuid" with a user's
            // uuid.
            lstSmart = where.eq(whereClause, value).query();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return lstSmart;
    }

    /**
     * 按用户名称或电话模糊查询数据
     */
    public List<ZyGroupListBeanData> queryByCustomtwo(String whereClause, String keyword) {
        List<ZyGroupListBeanData> lstSmart = new ArrayList<>();
        try {
            QueryBuilder<ZyGroupListBeanData, Integer> builder = userAccountDao.queryBuilder();
            Where<ZyGroupListBeanData, Integer> where = builder.where();
            // whereClause is not used. The keyword "138" becomes "%138%" and returns rows whose
            // user_name or phone_number contains it, each row once.
            lstSmart = where.like("user_name", "%" + keyword + "%").or().like("phone_number", "%" + keyword + "%").query();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return lstSmart;
    }

    /**
     * A count of 0 rows is still reported as true, since only -1 counts as failure. A thrown
     * SQLException returns false.
     */
    public boolean updateData(ZyGroupListBeanData user) {
        int temp = 0;
        try {
            temp = userAccountDao.update(user);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
            return false;
        }
        if (temp != -1) {
            return true;
        } else {
            return false;
        }

    }
}
