package com.meldazo.mendian.application;

import android.app.Application;
import android.content.Context;

import com.billy.cc.core.component.CC;

/**
 * 应用入口：保存全局 Context，供网络层和各页面取用；初始化组件调用。
 */
public class MdApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        CC.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
