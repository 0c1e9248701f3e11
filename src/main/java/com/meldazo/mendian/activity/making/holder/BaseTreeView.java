/*
 * Contract of UI operations a presenter can ask its view to perform. BaseTreeFragment has public
 * methods with the same signatures for all six of them.
 */
package com.meldazo.mendian.activity.making.holder;

import android.app.Activity;

import androidx.annotation.StringRes;
import androidx.annotation.UiThread;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * MvpView
 *
 */

public interface BaseTreeView extends MvpView{

    @UiThread
    void showProgressDialog(String message);

    @UiThread
    void dismissProgressDialog();

    /**
     * 开始Activity
     */
    void startActivity(Class<? extends Activity> activityClass);

    /**
     * 开始Activity并结束本Activity
     */
    void startActivityAndFinishSelf(Class<? extends Activity> activityClass);

    void toast(String message);

    void toast(@StringRes int resId);
}
