/*
 * Declares the model, view and presenter roles for submitting a design work. The presenter reads
 * ids and form values from the View getters and hands them to the Model calls. The Model answers
 * through ApiCallBack with a CommitDesignModel, worksReeditBean or uploadImgBean, which the
 * presenter passes to the matching View callback, with progress and hideProgress around each
 * request.
 */
package com.meldazo.mendian.activity.wode.contract;

import android.app.Activity;
import android.content.Context;

import com.meldazo.mendian.activity.base.BaseMenDianView;
import com.meldazo.mendian.module.mine.CommitDesignModel;
import com.meldazo.mendian.module.mine.uploadImgBean;
import com.meldazo.mendian.module.mine.worksReeditBean;
import com.meldazo.mendian.network.ApiCallBack;

public interface CommitDesignContract {
    interface Model {
        /**
         * The Model needs thumbnail and description, but the View has no getter for either, so the
         * presenter must obtain them some other way.
         */
        void commitdesign(String uid, String project_id, String workid, String styleid, String stylename, String video, String vr_link, String biaoti, String thumbnail, String description, ApiCallBack<CommitDesignModel> callBack);

        void worksReedit(String uid, String project_id, String workid, ApiCallBack<worksReeditBean> callBack);

        void uploadImg(String img, ApiCallBack<uploadImgBean> callBack);
    }

    interface View extends BaseMenDianView {
        Activity getActivity();

        Context getContext();

        String uid();

        String project_id();

        String workid();

        String styleid();

        String stylename();

        String video();

        String vr_link();

        String biaoti();

        void commitdesign(CommitDesignModel model);

        void onsuccress();

        void uploadImageSuccess(uploadImgBean model);

        void worksReeditSuccess(worksReeditBean model);

        void progress();

        void hideProgress();

    }
    interface Presenter {
        void commitdesign(String video, String vr_link,String biaoti,String thumbnail);

        void worksReedit();

        void uploadImg(String img);
    }
}
