/*
 * Declares the one request that loads business indicators for a store and period.
 */
package com.meldazo.mendian.view.presenter;

import com.meldazo.mendian.module.data.getOperatIndices;

public interface PersonalDataPresenter {

    /**
     * 获取店铺经营业务指标
     */
    public void getStorePerTarget(getOperatIndices getPerTarget);
}
