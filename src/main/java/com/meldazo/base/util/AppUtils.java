/*
 * Reads the installed package's version name, or "" when it is missing.
 */
package com.meldazo.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息。
 */
public class AppUtils {

    /** 当前安装包的版本名（versionName），取不到时为 ""。 */
    public static String getVerName(Context context) {
        try {
            // Flags 0 asks for basic package info only, which is enough for versionName.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
