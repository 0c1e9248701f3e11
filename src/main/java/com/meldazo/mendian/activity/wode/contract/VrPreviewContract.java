/*
 * Pairs two requests keyed by uid and project_id: getlink returns a GetHLinkBean to View.getlink,
 * and worksAudit also sends the shenhe string from the View and returns a WorkAuditBean to
 * View.worksAudit. Both Presenter methods take no arguments and pull their inputs from the View
 * getters.
 */
package com.meldazo.mendian.activity.wode.contract;

import android.app.Activity;
import android.content.Context;

import com.meldazo.mendian.activity.base.BaseMenDianView;
import com.meldazo.mendian.module.mine.GetHLinkBean;
import com.meldazo.mendian.module.mine.WorkAuditBean;
import com.meldazo.mendian.network.ApiCallBack;

public interface VrPreviewContract {
    interface Model {
        void getlink(String uid, String project_id, ApiCallBack<GetHLinkBean> callBack);

        void worksAudit(String uid, String project_id,String shenhe, ApiCallBack<WorkAuditBean> callBack);
    }

    interface View extends BaseMenDianView {

        Activity getActivity();

        Context getContext();

        String uid();

        String project_id();

        String shenhe();
        void getlink(GetHLinkBean model);

        void worksAudit(WorkAuditBean model);

        void progress();

        void hideProgress();

    }
    interface Presenter {
        void getlink();

        void worksAudit();
    }
}
