package com.meldazo.mendian.application;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口：保存全局 Context，供网络层和各页面取用。
 */
public class MdApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
