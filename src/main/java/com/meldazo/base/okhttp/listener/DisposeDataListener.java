package com.meldazo.base.okhttp.listener;

import org.json.JSONException;

/**
 * 网络请求的回调：onSuccess 收到解析好的响应对象（读不了的 JSON 抛 JSONException，当作失败），onFailure 收到失败原因（一个 Throwable）。
 */
public interface DisposeDataListener {

    void onSuccess(Object responseObj) throws JSONException;

    void onFailure(Object reasonObj);
}
