/*
 * Reads, writes and clears values in the preferences file named after the app's package, choosing
 * the typed SharedPreferences call from the runtime class of the value passed. Only String,
 * Integer, Boolean, Float and Long are handled.
 */
package com.meldazo.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /***
     * 清除所有的sp
     * @param c
     */
    public static void cleanAllSP(Context c) {
        // Clears only the package-named file; other files such as user_profile keep their keys.
        SharedPreferences sp = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.apply();

    }

    /**
     * 取sharedPreferences的数据 类型自动判断
     * @param c
     * @param name
     * @param object
     * @return
     */
    public static Object getSp(Context c, String name, Object object) {
        // The default value decides the type read, so getSp(c, "count", 0) autoboxes 0 to Integer
        // and calls getInt; a null default throws NullPointerException here.
        String className = object.getClass().getSimpleName();

        SharedPreferences sp = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
        if ("String".equals(className)) {
            return sp.getString(name, (String) object);
        } else if ("Integer".equals(className)) {
            return sp.getInt(name, (Integer) object);
        } else if ("Boolean".equals(className)) {
            return sp.getBoolean(name, (Boolean) object);
        } else if ("Float".equals(className)) {
            return sp.getFloat(name, (Float) object);
        }else if ("Long".equals(className)) {
            return sp.getLong(name, (Long) object);
        }

        // Any other default type, such as Double, gives null instead of a value.
        return null;
    }

    /**
     * 保存sharedPreferences的数据  类型自动判断
     * @param c
     * @param name
     * @param object
     */
    public static void setSP(Context c, String name, Object object) {
        String className = object.getClass().getSimpleName();

        SharedPreferences sp = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if ("String".equals(className)) {
            edit.putString(name, (String) object);
        } else if ("Integer".equals(className)) {
            edit.putInt(name, (Integer) object);
        } else if ("Boolean".equals(className)) {
            edit.putBoolean(name, (Boolean) object);
        } else if ("Float".equals(className)) {
            edit.putFloat(name, (Float) object);
        }else if ("Long".equals(className)) {
            edit.putLong(name, (Long) object);
        }
        // For an unhandled type no put has run, so apply commits nothing and the value is not
        // stored.
        edit.apply();
    }

}
