package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevMark/orderDetails. Its result is the {@link ResultBean} of this package.
 */
public class BillingInformationBeann extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }
}
