/*
 * Contract for searching goods by city code and keyword, reporting the matching list or a failure
 * through RequestFinishedListener.
 */
package com.meldazo.mendian.ordermodular.interactor;

import com.meldazo.mendian.module.order.AddGoodsResponse;

import java.util.List;

/**
 * Description:搜索商品
 */
public interface AddGoodsInteractor {
    interface  RequestFinishedListener {
        void onSuccess(List<AddGoodsResponse.ResultBean.DataBean> dataBeans);

        void onFailure();
    }
    void goodsInfo(String cityCode,String Name  ,   RequestFinishedListener listener);
}
