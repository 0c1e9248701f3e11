/*
 * Requests a goods lookup by goods code and shop, and detaches the view.
 */
package com.meldazo.mendian.ordermodular.presenter;

public interface AddGoodsPresenter {

    void Destory();

    void goodsInfo(String goods_bn, String shop_id);

}
