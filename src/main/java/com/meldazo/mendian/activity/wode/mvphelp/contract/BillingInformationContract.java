/*
 * Ties together the roles of one detail screen: the presenter loads by two string ids, the model
 * fetches through an ApiCallBack, and the view receives the resulting bean in upDateAdd.
 */
package com.meldazo.mendian.activity.wode.mvphelp.contract;

import com.meldazo.mendian.activity.base.BaseMenDianView;
import com.meldazo.mendian.module.marking.BillingInformationBeann;
import com.meldazo.mendian.network.ApiCallBack;

public interface BillingInformationContract {

    interface Presenter {

        void initData();

        void loadData(String oid, String userId);
    }

    interface View extends BaseMenDianView {
        void upDateAdd(BillingInformationBeann beann);
    }

    interface Model {

        void loadData(String oid, String userId, ApiCallBack<BillingInformationBeann> callBack);
    }

}
