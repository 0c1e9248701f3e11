/*
 * Stores the application context in a static field at start-up, then sets up profile storage and
 * component calls before any screen runs.
 */
package com.meldazo.mendian.application;

import android.app.Application;
import android.content.Context;

import com.billy.cc.core.component.CC;
import com.meldazo.base.util.ProfileSpUtils;

/**
 * 应用入口：保存全局 Context，供网络层和各页面取用；打开登录资料的存储，初始化组件调用。
 */
public class MdApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ProfileSpUtils.init(this);
        CC.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
