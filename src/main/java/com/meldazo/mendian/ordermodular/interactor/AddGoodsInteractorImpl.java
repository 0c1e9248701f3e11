/*
 * Goods search built on RequestCenter.addGoodsRequest. It adds the stored user id, and when the
 * reply's result has a success value of "0" it hands the data list to the listener.
 * Server-reported errors and network failures are shown only as toasts; the listener's onFailure
 * is never called here.
 */
package com.meldazo.mendian.ordermodular.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.module.order.AddGoodsResponse;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

/**
 * Description:商品请求
 */
public class AddGoodsInteractorImpl implements AddGoodsInteractor {
    private Context mContext;
    public AddGoodsInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void goodsInfo(String CityCode,String keyWords,
                          final  RequestFinishedListener listener) {

        //调用okhttps 请求商品信息的接口
        String uId = (String) SPUtils.getSp(mContext, FHConfig.KEY_USER_UID, "");
        // The user id is read from shared preferences on every call, defaulting to an empty string
        // when none is stored.
        RequestCenter.addGoodsRequest(CityCode, keyWords, uId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                AddGoodsResponse detailResponse = (AddGoodsResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(detailResponse));
                // String.valueOf lets the check work whether success is a number or a string: 0
                // becomes "0" and passes, while 1 becomes "1" and falls to the toast, as does a
                // null result.
                if (detailResponse.getResult() != null && String.valueOf(detailResponse.getResult().getSuccess()).equals("0")) {
                    List<AddGoodsResponse.ResultBean.DataBean> detailData = detailResponse.getResult().getData();
                    listener.onSuccess(detailData);
                } else {
                    // Shows the server's message, or "数据异常" when result is null; the listener gets
                    // no callback.
                    ToastUtils.showToast(mContext, detailResponse.getResult() != null ? detailResponse.getResult().getMsg() : "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }

}
