/*
 * Activity base whose onCreate sets the InjectLayer layout first, so the InjectView lookups that
 * follow under the decor view can find that layout's views.
 */
package com.syranor.ioc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity基类
 */
public class IocActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Ioc_Util.injectLayer(this);// 初始化布局

        Ioc_Util.injectView(this, this.getWindow().getDecorView());// 初始化控件

    }

}
