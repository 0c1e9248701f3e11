/*
 * Reads the installed version name and orders dotted version strings by the numeric value of each
 * segment.
 */
package com.meldazo.mendian.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号工具。
 */
public class VersionUtils {

    /** 当前安装包的版本名，如 "1.0.0"。 */
    public static String getversioncode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 逐段比较两个以点分隔的版本号，缺少的段按 0 计。
     *
     * @return -1 表示 version1 较旧，0 表示相同，1 表示 version1 较新
     */
    public static int compareVersion(String version1, String version2) {
        // A null version counts as empty, which compares equal to "0".
        String[] a = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] b = version2 == null ? new String[0] : version2.trim().split("\\.");
        // "1.10" against "1.9.2": the first segments are equal, then 10 > 9 gives 1; "1.0" against
        // "1" gives 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? part(a[i]) : 0;
            int y = i < b.length ? part(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int part(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // A segment that is not a plain number, such as "2-rc", counts as 0.
            return 0;
        }
    }
}
