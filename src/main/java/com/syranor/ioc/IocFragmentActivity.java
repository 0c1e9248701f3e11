/*
 * FragmentActivity counterpart of IocActivity: onCreate sets the InjectLayer layout, then fills
 * InjectView fields and their listeners from the window's decor view.
 */
package com.syranor.ioc;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentActivity基类
 */
public class IocFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Ioc_Util.injectLayer(this);// 初始化布局

        Ioc_Util.injectView(this, this.getWindow().getDecorView());// 初始化控件

    }

}
