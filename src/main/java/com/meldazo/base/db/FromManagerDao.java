/*
 * Gives insert, delete, update and query calls over FromManagerBeanData rows through one ORMLite
 * Dao taken from the getInstance helper. The Dao is kept in a static field that the constructor
 * sets, so an instance must be built before any call, including the static queryInByCustom. Each
 * new instance overwrites that Dao. Every method prints and swallows SQLException, then returns 0,
 * an empty list or false.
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

public class FromManagerDao {

    /**
     * One Dao shared by every instance. A failed getDao leaves the previous value in place, which
     * starts as null.
     */
    private static Dao<FromManagerBeanData, Integer> userAccountDao;

    public FromManagerDao(Context context) {
        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(context);
        try {
            try {
                userAccountDao = dataBaseHelper.getDao(FromManagerBeanData.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * create returns the number of rows inserted. Since temp starts at 0 and stays 0 on a caught
     * exception, 0 means the insert did not happen.
     */
    public long addInsert(FromManagerBeanData user) {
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
    public static List<FromManagerBeanData> queryInByCustom(String whereClause, String value) {
        List<FromManagerBeanData> lstSmart = new ArrayList<>();
        try {
            // "x,y" yields the list [x, y] for the IN clause. An empty value yields [""] and so
            // only matches an empty column value.
            List el = Arrays.asList(value.split(","));
            QueryBuilder<FromManagerBeanData, Integer> builder = userAccountDao.queryBuilder();
            Where<FromManagerBeanData, Integer> where = builder.where();
            where.in(whereClause, el);
            lstSmart = builder.query();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return lstSmart;
    }

    /**
     * Rows are deleted by the id of each passed object. The result is the count removed, or 0 if
     * an exception was caught.
     */
    public long delete(List<FromManagerBeanData> dataList) {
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

    public ArrayList<FromManagerBeanData> queryAll() {
        ArrayList<FromManagerBeanData> stuModel = new ArrayList<FromManagerBeanData>();
        try {
            // The list from queryForAll is cast to ArrayList to match the declared return type.
            stuModel = (ArrayList<FromManagerBeanData>) userAccountDao.queryForAll();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return stuModel;
    }

    /**
     * 根据条件取出所有数据
     */
    public List<FromManagerBeanData> queryByCustom(String whereClause, String value) {
        List<FromManagerBeanData> lstSmart = new ArrayList<>();
        try {
            QueryBuilder<FromManagerBeanData, Integer> builder = userAccountDao.queryBuilder();
            Where<FromManagerBeanData, Integer> where = builder.where();
            // Equality filter on one column. whereClause must be a column name, because ORMLite
            // looks it up as a field column.
            lstSmart = where.eq(whereClause, value).query();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return lstSmart;
    }

    /**
     * 按关键字模糊查询数据
     */
    public List<FromManagerBeanData> queryByCustomtwo(String whereClause, String keyword) {
        List<FromManagerBeanData> lstSmart = new ArrayList<>();
        try {
            QueryBuilder<FromManagerBeanData, Integer> builder = userAccountDao.queryBuilder();
            Where<FromManagerBeanData, Integer> where = builder.where();
            // Ignores whereClause and ORs two LIKE tests on phone and name. The keyword "ab"
            // becomes "%ab%", matching anywhere in the text.
            lstSmart = where.like("phone", "%" + keyword + "%").or().like("name", "%" + keyword + "%").query();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return lstSmart;
    }

    /**
     * Returns false only when update throws. Any returned count, including 0 rows matched, gives
     * true because only -1 is checked.
     */
    public boolean updateData(FromManagerBeanData user) {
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
