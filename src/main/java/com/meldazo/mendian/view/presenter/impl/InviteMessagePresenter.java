/*
 * Presenter for the store-operation screen. Each request method checks connectivity and shows a
 * toast instead of requesting when offline, then pulls its parameters from the attached view and
 * calls RequestCenter. Its callback hands results with a success code of 0 back to the view.
 * Loading the store list chains into loading operating indicators, so a refresh produces both.
 * Callbacks fetch the view again and skip view updates once it is detached or collected. setPos
 * and setPosWay1 separately align a label with a progress bar's fill point.
 */
package com.meldazo.mendian.view.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.module.data.getOperatIndices;
import com.meldazo.mendian.module.data.getPerTarget;
import com.meldazo.mendian.module.data.getPersonal;
import com.meldazo.mendian.module.data.getstore;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.presenter.IInviteMessagePresenter;
import com.meldazo.mendian.view.presenter.IInviteMessageView;

public class InviteMessagePresenter extends BasePresenter<IInviteMessageView> implements IInviteMessagePresenter {
    private Context context;
    getPerTarget perTarget;
    getOperatIndices operationIndices;

    /**
     * Binds the view at once; every request method reads from it before any network call, so the
     * view is expected to still be attached when they run.
     */
    public InviteMessagePresenter(IInviteMessageView view) {
        attach(view);
    }

    /**
     * Places the label near the bar's fill point, using a fixed width w2 of 300 and clamping at
     * the screen edges. progress * w / 100 is integer arithmetic before widening, so fractions are
     * dropped. With w = 1080: progress 50 gives per 540 and margin 540 - 210 = 330. Progress 95
     * gives per 1026; 1026 + 90 exceeds 1080, so the margin is 1080 - 330 = 750. Progress 10 gives
     * per 108, under 210, so the margin is 0.
     */
    public void setPos() {
        Activity activity = getView().getactivity();
        ProgressBar progressBar = getView().getprogesss();
        TextView textView = getView().gettextview();
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();
        Log.e("w=====", w + "");
        // The cast requires the label's parent layout to supply margin layout params, otherwise it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        double per = progressBar.getProgress() * w / 100;
        double w2 = 300;
        if (per + 0.3 * w2 > w) {
            layoutParams.leftMargin = (int) (w - 1.1 * w2);
        } else if (per < 0.7 * w2) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = (int) (per - 0.7 * w2);
        }
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Defers setPos through the label's post queue, so it runs later on the UI thread, after work
     * already queued there such as pending layout.
     */
    public void setPosWay1() {
        getView().gettextview().post(new Runnable() {
            @Override
            public void run() {
                setPos();
            }
        });
    }

    /**
     * 获取登录者所有店铺信息,以及获取默认数据
     */
    @Override
    public void getInviteMessageRefresh(getstore getstore) {
        // Offline, only a toast is shown and nothing is requested.
        if (!NetUtils.isConnected(getView().getactivity())) {
            ToastUtils.showToast(getView().getactivity(), "请连接网络");
            return;
        }
        String useruid = getView().getuseruid();
        RequestCenter.getStore(useruid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.e("获取登录者所有店铺信息", JsonUtils.toJson(responseObj));
                getstore getstoremessage = (getstore) responseObj;
                // The view check comes last here, so a detached view skips both the store-list
                // update and the chained indicator request.
                if (getstoremessage != null && getstoremessage.getResult().getSuccess() == 0 && getView() != null) {
                    getView().initdata(getstoremessage);
                    // Chains the indicator request, which uses the store id the view reports after
                    // initdata. The argument is not read, because getStoreOperation takes every
                    // input from the view.
                    getStoreOperation(operationIndices);
                }
            }

            // Failure is ignored; this request never showed progress, so there is nothing to hide.
            @Override
            public void onFailure(Object reasonObj) {
            }
        });
    }

    /**
     * 获取个人经营数据
     */
    @Override
    public void getPersonal(getPersonal getPersonal) {
        if (!NetUtils.isConnected(getView().getactivity())) {
            ToastUtils.showToast(getView().getactivity(), "请连接网络");
            return;
        }
        // Progress starts only after the connectivity check, so the offline path never leaves an
        // indicator to hide.
        getView().progress();
        String useruid = getView().getuseruid();
        String storeid = getView().getstoreid();
        RequestCenter.getPersonaldata(useruid, storeid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Returns before touching anything once the view is gone.
                if (getView() == null) {
                    return;
                }
                // Progress is hidden before the result code is inspected, so it clears whatever
                // the outcome.
                getView().hideProgress();
                getPersonal getPersonal = (getPersonal) responseObj;
                if (getPersonal != null && getPersonal.getResult().getSuccess() == 0) {
                    getView().initdatapersonal(getPersonal);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * 获取店铺运营各项指标信息
     */
    @Override
    public void getStoreOperation(getOperatIndices getOperatIndices) {
        if (!NetUtils.isConnected(getView().getactivity())) {
            ToastUtils.showToast(getView().getactivity(), "请连接网络");
            return;
        }
        getView().progress();
        String useruid = getView().getuseruid();
        String storeid = getView().getstoreid();
        String timeserach = getView().gettimeserach();
        String timetype = getView().gettimetype();
        // Sends the view's current uid, store id, search time and time type; the getOperatIndices
        // parameter is not read.
        RequestCenter.getOperatIndices(useruid, storeid, timeserach, timetype, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.e("获取店铺运营各项指标信息", JsonUtils.toJson(responseObj));
                getOperatIndices getOperatIndices = (getOperatIndices) responseObj;
                if (getOperatIndices != null && getOperatIndices.getResult().getSuccess() == 0) {
                    if (getView() != null) {
                        getView().initOperationData(getOperatIndices);
                        // The time type is read again at response time, so the labels follow the
                        // view's current choice rather than the one sent with the request.
                        String timetype = getView().gettimetype();
                        String type = getView().selectType();
                        // Codes map to label sets: "1" day, "2" year, "3" month, "4" week, and any
                        // other code sets no labels here. The eleven arguments fill count1 to
                        // count4, chinese, then num to num6, so chinese gets the period word such
                        // as "本日" and num6 gets the time type code.
                        if (timetype.equals("1")) {
                            getView().settimestyle("日进店量(批次)", "日留电量(批次)", "日开单数(单)", "日销售额(万元)", "本日",
                                    "日打标量(批次)", "日交叉量(人次)", "日重复量(人次)", "日交重量(人次)", "日新增留电(批次)", "" + timetype);
                        } else if (timetype.equals("2")) {
                            getView().settimestyle("年进店量(批次)", "年留电量(批次)", "年开单数(单)", "年销售额(万元)", "本年",
                                    "年打标量(批次)", "年交叉量(人次)", "年重复量(人次)", "年交重量(人次)", "年新增留电(批次)", "" + timetype);
                        } else if (timetype.equals("3")) {
                            getView().settimestyle("月进店量(批次)", "月留电量(批次)", "月开单数(单)", "月销售额(万元)", "本月",
                                    "月打标量(批次)", "月交叉量(人次)", "月重复量(人次)", "月交重量(人次)", "月新增留电(批次)", "" + timetype);
                        } else if (timetype.equals("4")) {
                            getView().settimestyle("周进店量(批次)", "周留电量(批次)", "周开单数(单)", "周销售额(万元)", "本周",
                                    "周打标量(批次)", "周交叉量(人次)", "周重复量(人次)", "周交重量(人次)", "周新增留电(批次)", "" + timetype);
                        }
                        // Checked after the time-type chain, so selection type "5" overwrites
                        // those labels with a second settimestyle call. For example, timetype "3"
                        // with type "5" ends with the "本时间段" set.
                        if (type.equals("5")) {
                            getView().settimestyle("进店量(批次)", "留电量(批次)", "开单数(单)", "销售额(万元)", "本时间段",
                                    "打标量(批次)", "交叉量(人次)", "重复量(人次)", "交重量(人次)", "新增留电(批次)", "" + timetype);
                        }
                    }
                }
                // Runs whether or not the result code was 0, so a rejected response still clears
                // the loading indicator.
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }
}
