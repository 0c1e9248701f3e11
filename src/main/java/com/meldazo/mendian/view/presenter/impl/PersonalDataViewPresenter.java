/*
 * Loads per-store business indicators for the statistics screen. After a connectivity check it
 * shows progress and requests with the view's uid, store id, search time and time type. On a
 * result code of 0 it reports success, delivers the data and sets the period labels. Any completed
 * callback hides progress while the view is attached.
 */
package com.meldazo.mendian.view.presenter.impl;

import android.content.Context;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.module.data.getOperatIndices;
import com.meldazo.mendian.module.data.getPerTarget;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.presenter.PersonalDataPresenter;
import com.meldazo.mendian.view.presenter.PersonalDataView;

/**
 * 数据统计的presenter，加载数据并显示
 */
public class PersonalDataViewPresenter extends BasePresenter<PersonalDataView> implements PersonalDataPresenter {
    private Context context;
    getOperatIndices operationIndices;

    public PersonalDataViewPresenter(PersonalDataView view) {
        attach(view);
    }


    /**
     * 获取店铺经营数据
     */
    @Override
    public void getStorePerTarget(final getOperatIndices getPerTarget) {
        // Offline, only a toast is shown: no progress starts and getMessageResult is not called.
        if (!NetUtils.isConnected(getView().getactivity())) {
            ToastUtils.showToast(getView().getactivity(), "请连接网络");
            return;
        }
        getView().progress();
        String useruid = getView().getuseruid();
        // The getPerTarget argument is not read; every request input comes from the view at call
        // time.
        RequestCenter.getPerTarget(useruid, getView().getstoreid(), getView().gettimeserach(), getView().gettimetype(), new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // Failure only hides progress; getMessageResult is reached only on success.
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(Object responseObj) {
                getPerTarget getstoreIndicator = (getPerTarget) responseObj;
                if (getstoreIndicator != null && getstoreIndicator.getResult().getSuccess() == 0) {
                    if (getView() != null) {
                        // Signals success with an empty message before the data is delivered.
                        getView().getMessageResult(true, true, "");
                        getView().PersonalBusinessIndicator(getstoreIndicator);
                        // Read again at response time, so the labels match the view's current
                        // period choice.
                        String timetype = getView().gettimetype();
                        String type = getView().selectType();
                        // Same code mapping as the store-operation presenter: "1" day, "2" year,
                        // "3" month, "4" week. The eight arguments fill count1 to count4, chinese,
                        // num, num2 and time in order. So chinese receives the 销售额 label, num the
                        // period word such as "本日", num2 the 新增留电 label and time the type code.
                        if (timetype.equals("1")) {
                            getView().settimestyle("日打标量(批次)", "日留电量(批次)", "日开单数(单)", "日待客时长(分)", "日销售额(万元)", "本日", "日新增留电(批次)", "" + timetype);
                        } else if (timetype.equals("2")) {
                            getView().settimestyle("年打标量(批次)", "年留电量(批次)", "年开单数(单)", "年待客时长(分)", "年销售额(万元)", "本年", "年新增留电(批次)", "" + timetype);
                        } else if (timetype.equals("3")) {
                            getView().settimestyle("月打标量(批次)", "月留电量(批次)", "月开单数(单)", "月待客时长(分)", "月销售额(万元)", "本月", "月新增留电(批次)", "" + timetype);
                        } else if (timetype.equals("4")) {
                            getView().settimestyle("周打标量(批次)", "周留电量(批次)", "周开单数(单)", "周待客时长(分)", "周销售额(万元)", "本周", "周新增留电(批次)", "" + timetype);
                        }
                        // Checked afterwards, so selection type "5" overrides any period labels
                        // with the neutral set carrying "本时间段".
                        if (type.equals("5")) {
                            getView().settimestyle("打标量(批次)", "留电量(批次)", "开单数(单)", "待客时长(分)", "销售额(万元)", "本时间段", "新增留电(批次)", "" + timetype);
                        }
                    }
                }
                // Hidden even when the result code is nonzero, so a rejected response does not
                // leave the indicator showing.
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }
}
