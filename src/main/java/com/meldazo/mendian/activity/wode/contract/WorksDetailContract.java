/*
 * Defines three requests for one work, each needing uid and workid from the View: worksDetail also
 * sends project_id and yields a WorkDetailModel, roboneWork yields a RoboneWorkBean, and
 * uploadHead sends headImg and yields a VrUploadHeadBean. Each Presenter method takes no
 * arguments, reads its inputs from the View getters, calls the Model method of the same name and
 * passes the ApiCallBack result to the View method of the same name.
 */
package com.meldazo.mendian.activity.wode.contract;

import android.app.Activity;
import android.content.Context;

import com.meldazo.mendian.activity.base.BaseMenDianView;
import com.meldazo.mendian.module.mine.RoboneWorkBean;
import com.meldazo.mendian.module.mine.VrUploadHeadBean;
import com.meldazo.mendian.module.mine.WorkDetailModel;
import com.meldazo.mendian.network.ApiCallBack;

public interface WorksDetailContract {
    interface Model {
        void worksDetail(String uid, String project_id, String workid, ApiCallBack<WorkDetailModel> callBack);

        void roboneWork(String uid, String workid, ApiCallBack<RoboneWorkBean> callBack);

        void uploadHead(String uid, String workid, String headImg, ApiCallBack<VrUploadHeadBean> callBack);
    }

    interface View extends BaseMenDianView {
        Activity getActivity();

        Context getContext();

        String uid();

        String project_id();

        String workid();

        String headImg();

        void worksDetail(WorkDetailModel model);

        void roboneWork(RoboneWorkBean model);

        void uploadHead(VrUploadHeadBean model);

        void progress();

        void hideProgress();
    }

    interface Presenter {
        void worksDetail();

        void roboneWork();

        void uploadHead();
    }
}
