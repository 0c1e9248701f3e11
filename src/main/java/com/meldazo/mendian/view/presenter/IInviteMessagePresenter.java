/*
 * Declares the three loads the store-operation screen's presenter performs: the logged-in user's
 * stores, that user's personal data, and the store's operating indicators. InviteMessagePresenter
 * implements it.
 */
package com.meldazo.mendian.view.presenter;

import com.meldazo.mendian.module.data.getOperatIndices;
import com.meldazo.mendian.module.data.getPersonal;
import com.meldazo.mendian.module.data.getstore;

public interface IInviteMessagePresenter {
    /**
     * 获取登录者所有店铺信息,以及获取默认数据
     */
    public void getInviteMessageRefresh(getstore getstore);

    /**
     * 获取个人经营数据
     */
    public void getPersonal(getPersonal getPersonal);

    /**
     * 获取店铺运营各项指标信息
     */
    public void getStoreOperation(getOperatIndices getOperatIndices);
}
