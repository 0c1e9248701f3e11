/*
 * Contract for the statistics screen driven by PersonalDataViewPresenter. It supplies the user
 * uid, store id, time type, search time, selection type and Activity used to build the request,
 * and shows and hides progress around it. It receives a success flag via getMessageResult, the
 * indicator data, and the eight settimestyle strings, whose last one carries the time type code.
 */
package com.meldazo.mendian.view.presenter;

import android.app.Activity;

import com.meldazo.mendian.module.data.getPerTarget;

public interface PersonalDataView {
    /**
     * 获取用户UID
     */
    public String getuseruid();

    /**
     * 显示进度条
     */
    public void progress();

    /**
     * 隐藏progress
     */
    public void hideProgress();

    /**
     * 获取数据错误信息返回值
     */
    public void getMessageResult(boolean state, boolean sucess, String msg);


    /**
     * 显示个人经营业务指标
     */
    public void PersonalBusinessIndicator(getPerTarget getPerTarget);

    /**
     * 获取显示过的类别显示时间
     */
    public String gettimetype();

    /**
     * 获取选择的时间查询数据
     */
    public String gettimeserach();

    /**
     * 获取当前的activity
     */
    public Activity getactivity();

    /**
     * 获取选择类别
     */
    public String selectType();

    /**
     * 获取店铺ID
     */
    public String getstoreid();

    /**
     * @param count1  第一项值
     * @param count2  第二项值
     * @param count3  第三项值
     */
    public void settimestyle(String count1, String count2, String count3,
                             String count4, String chinese, String num, String num2,
                             String time);
}
