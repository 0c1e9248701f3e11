/*
 * Gives the app package a connectivity check by delegating to the base module.
 */
package com.meldazo.mendian.util;

import android.content.Context;

/**
 * 网络状态：同 base 模块的 NetUtils。
 */
public class NetUtils {

    /** 是否有已连接的网络。 */
    public static boolean isConnected(Context context) {
        return com.meldazo.base.NetUtils.isConnected(context);
    }
}
