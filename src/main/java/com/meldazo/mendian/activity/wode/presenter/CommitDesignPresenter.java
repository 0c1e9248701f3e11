/*
 * Submits or re-edits a design work and picks and uploads its image, reading most form fields
 * straight from the attached view and sending them through CommitDesignModeltwo. A reply reaches a
 * view callback only when its success code is 0 and a view is still attached. A transport error
 * shows a fixed error toast. The view must be attached when commitdesign or worksReedit is called,
 * because both read it before the request.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.contract.CommitDesignContract;
import com.meldazo.mendian.activity.wode.model.CommitDesignModeltwo;
import com.meldazo.mendian.module.mine.CommitDesignModel;
import com.meldazo.mendian.module.mine.uploadImgBean;
import com.meldazo.mendian.module.mine.worksReeditBean;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CommitDesignPresenter extends MvpBasePresenter<CommitDesignContract.View> implements CommitDesignContract.Presenter {

    private CommitDesignModeltwo mModel;

    public CommitDesignPresenter() {
        mModel = new CommitDesignModeltwo();
    }


    @Override
    public void commitdesign(String title, String description, String price, String realname) {
        // Only title, description, price and realname come from the caller. Work id, style id and
        // name, VR link, video and the second title are read from the view at this moment, so with
        // no view attached getView() returns null and this line throws.
        mModel.commitdesign(title, getView().workid(), getView().styleid(), getView().stylename(), getView().vr_link(), getView().video(), getView().biaoti(), description, price, realname, new ApiCallBack<CommitDesignModel>() {
            @Override
            protected void onSuccess(CommitDesignModel bean, String desc) {
                // A reply with a success code other than 0 is dropped without any message to the
                // user.
                if (bean.getResult().getSuccess() == 0 && getView() != null) {
                    getView().onsuccress();
                }
            }

            @Override
            protected void onErrorMessage(String message) {
                if (getView() != null) ToastUtils.showToast(getView().getContext(), "数据异常");
            }
        });
    }

    /**
     * Opens the gallery for a single image, with cropping, a free-style crop frame and
     * compression. data pre-marks earlier picks, and the picked file comes back to the activity
     * under requestcode.
     */
    public void selectpic(int requestcode, List<LocalMedia> data) {
        if (getView() == null) return;
        PictureSelector.create(getView().getActivity())
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .selectionMedia(data)
                .minimumCompressSize(200)
                .enableCrop(true)
                .showCropFrame(true)
                .freeStyleCropEnabled(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(requestcode);

    }

    @Override
    public void uploadImg(String imgurl) {
        // imgurl goes to the model as given, and the view is only read once the reply arrives.
        mModel.uploadImg(imgurl, new ApiCallBack<uploadImgBean>() {
            @Override
            protected void onSuccess(uploadImgBean bean, String desc) {
                if (bean.getResult().getSuccess() == 0 && getView() != null) {
                    getView().uploadImageSuccess(bean);
                }
            }

            @Override
            protected void onErrorMessage(String message) {
                if (getView() != null) ToastUtils.showToast(getView().getContext(), "数据异常");

            }
        });
    }

    @Override
    public void worksReedit() {
        // The user id comes from ComPar and the work and project ids from the view, so here too
        // the view must be attached at call time.
        mModel.worksReedit(ComPar.getuid(), getView().workid(), getView().project_id(), new ApiCallBack<worksReeditBean>() {
            @Override
            protected void onSuccess(worksReeditBean bean, String desc) {
                if (bean.getResult().getSuccess() == 0 && getView() != null) {
                    getView().worksReeditSuccess(bean);
                }
            }

            @Override
            protected void onErrorMessage(String message) {
                if (getView() != null) ToastUtils.showToast(getView().getContext(), "数据异常");
            }
        });
    }
}
