/*
 * isSingle returns true when called within 3000 ms of the previous call. Every call resets the
 * shared static timestamp, so the first call returns false.
 */
package com.meldazo.mendian.widget;

public class SingleClick {

    // 上次点击时间
    private static long lastTime;
    // 默认3秒
    private static final int DEFAULT_TIME = 3000;

    /**
     * 判断当前时间距上次点击时间是否在3秒以内
     */
    public static boolean isSingle() {
        long time = System.currentTimeMillis();
        boolean flag = (time - lastTime <= DEFAULT_TIME) ? true : false;
        lastTime = time;
        return flag;
    }
}
