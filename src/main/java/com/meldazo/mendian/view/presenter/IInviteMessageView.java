/*
 * Contract that lets InviteMessagePresenter drive a screen. The presenter pulls query inputs from
 * it: user uid, store id, time type, search time and selection type. It also pulls the Activity,
 * label and progress bar used for positioning, and shows and hides the loading indicator around
 * requests. In return it pushes back the store list, personal data, operating indicators and the
 * label set for the chosen period.
 */
package com.meldazo.mendian.view.presenter;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldazo.mendian.module.data.getOperatIndices;
import com.meldazo.mendian.module.data.getPersonal;
import com.meldazo.mendian.module.data.getstore;

/**
 * As the presenter reads them, gettimetype returns a code where "1" is day, "2" year, "3" month
 * and "4" week. A selectType of "5" replaces those labels with period-neutral ones. The last
 * settimestyle parameter, num6, receives the time type code.
 */
public interface IInviteMessageView {

    /**
     * 获取用户UID
     */
    public String getuseruid();

    /**
     * 获取TextView
     */
    public TextView gettextview();

    /**
     * 获取ProgressBar
     */
    public ProgressBar getprogesss();

    /**
     * 获取Activity
     */
    public Activity getactivity();

    /**
     * 获取店铺ID
     */
    public String getstoreid();

    /**
     * 店铺信息
     */
    public void initdata(getstore getstore);

    /**
     * 员工信息
     */
    public void initdatapersonal(getPersonal getPersonal);

    /**
     * 店铺运营各项指标
     */
    public void initOperationData(getOperatIndices getOperatIndices);

    /**
     * 时间类别
     */
    public String gettimetype();

    /**
     * 查询时间
     */
    public String gettimeserach();

    /**
     * 隐藏加载框
     */
    public void hideProgress();

    /**
     * 显示加载框
     */
    public void progress();

    /**
     * 类别
     */
    public String selectType();

    /**
     * @param count2  第二项值
     * @param count3  第三项值
     * @param chinese 中文选择
     */
    public void settimestyle(String count1, String count2, String count3,
                             String count4, String chinese, String num, String num2,
                             String num3, String num4, String num5, String num6);
}
