/*
 * Shows a MarkingFinishAwardDialong over an activity, then posts an EventBus event when that
 * dialog is dismissed and finishes the host activity. The two show methods differ only in the
 * event: one posts RefreshHomePage with refresh "1", the other WxuSerinfo with hongbao "1". Create
 * an instance through build or the constructor, then call one show method.
 */
package com.meldazo.mendian.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.meldazo.mendian.activity.making.MarkingFinishAwardDialong;
import com.meldazo.mendian.module.jindian.RefreshHomePage;
import com.meldazo.mendian.module.jindian.WxuSerinfo;

import de.greenrobot.event.EventBus;

public class RedPackagedialog {
    /**
     * Holds the most recently shown dialog; each show call replaces it.
     */
    private MarkingFinishAwardDialong myDialog;
    Activity activity;
    public RedPackagedialog(Activity activity) {

        this.activity=activity;

    }


    public static RedPackagedialog build(Activity activity) {

        return new RedPackagedialog(activity);
    }
    /**
     * 奖励弹出框,关闭时通知首页刷新
     * @param typeDate
     */
    public void showAwardRedPackagedialog(String typeDate) {
        myDialog = new MarkingFinishAwardDialong(activity, 0,typeDate);
        // Drops the title bar, and ColorDrawable(0) gives a fully transparent background, so only
        // the dialog's own layout is visible.
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        myDialog.show();
        // Set after show; back presses are still blocked, since the flag is checked when the key
        // arrives.
        myDialog.setCancelable(false);
        myDialog.setOnDismissListener( new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RefreshHomePage homePage= new  RefreshHomePage();
                homePage.setRefresh("1");
                EventBus.getDefault().post(homePage);
                // The event is posted before the host activity finishes, so closing the award
                // dialog also closes the screen behind it.
                activity.finish();
            }
        });
    }
    /**
     * 奖励弹出框,关闭时发送红包标记
     * @param typeDate
     */
    public void showAwardRedPackagedialogtwo(String typeDate) {
        myDialog = new MarkingFinishAwardDialong(activity, 0,typeDate);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        myDialog.show();
        myDialog.setCancelable(false);
        myDialog.setOnDismissListener( new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WxuSerinfo homePage= new  WxuSerinfo();
                homePage.setHongbao("1");
                EventBus.getDefault().post(homePage);
                activity.finish();
            }
        });
    }
}
