/*
 * Backs the new-requirement form. getStyle loads the style choices. releaseNeed validates the
 * form, checks connectivity, shows progress and submits every field through NewDemindModel.
 * Replies reach the view only while it is attached, and only a success code of 0 delivers the
 * bean. A transport error hides progress and shows a fixed toast.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.contract.NewDemindContract;
import com.meldazo.mendian.activity.wode.model.NewDemindModel;
import com.meldazo.mendian.module.mine.NewdemindModel;
import com.meldazo.mendian.module.mine.ReleaseNeedModel;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class NewDemindPresenter extends MvpBasePresenter<NewDemindContract.View> implements NewDemindContract.Presenter {


    private NewDemindModel mModel;

    public NewDemindPresenter() {
        mModel = new NewDemindModel();
    }


    @Override
    public void getStyle() {
        // Style options load without any progress indicator, and a success code other than 0 is
        // ignored silently.
        mModel.getStyle(new ApiCallBack<NewdemindModel>() {
            @Override
            protected void onSuccess(NewdemindModel bean, String desc) {
                if (getView() == null) return;
                if (bean.getResult().getSuccess() == 0) {
                    getView().getstyleSuccess(bean);
                }
            }

            @Override
            protected void onErrorMessage(String message) {
                if (getView() == null) return;
                ToastUtils.showToast(getView().getContext(), "数据异常");
            }
        });
    }

    @Override
    public void releaseNeed() {
        // Validation runs first, so a missing field stops here with its own toast before any
        // network check or progress.
        if (judgenull()) {
            return;
        }
        if (!NetUtils.isConnected(getView().getActivity())) {
            ToastUtils.showToast(getView().getActivity(), "请连接网络");
            return;
        }
        // Progress is shown only after both checks pass, and each callback hides it again.
        getView().progress();

        // All twelve fields are read from the view now, and styleid is sent as its string form.
        mModel.releaseNeed(getView().uid(), getView().getname(), getView().phone(), getView().housename(), getView().housearea(), getView().styleid().toString(), getView().budget(), getView().decorate(), getView().decorateimg(), getView().house_img(), getView().open_object(), getView().remark(), new ApiCallBack<ReleaseNeedModel>() {
            @Override
            protected void onSuccess(ReleaseNeedModel bean, String desc) {
                if (getView() == null) return;
                getView().hideProgress();
                // Progress is hidden before the code check, so a non-zero code ends the wait with
                // no message.
                if (bean.getResult().getSuccess() == 0) {
                    getView().releaseNeed(bean);
                    ToastUtils.showToast(getView().getContext(), bean.getResult().getMsg());
                }
            }

            @Override
            protected void onErrorMessage(String message) {
                if (getView() == null) return;
                getView().hideProgress();
                ToastUtils.showToast(getView().getContext(), "数据异常");
            }
        });
    }

    /**
     * Returns true at the first missing field, checked in a fixed order. For example, with
     * housename filled but housearea empty, it toasts the area prompt and stops, so later fields
     * go unchecked. Name, phone, decorateimg and remark are never checked.
     */
    private boolean judgenull() {
        if (getView().housename().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入楼盘名称");
            return true;
        }
        if (getView().housearea().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入房屋面积");
            return true;
        }
        // styleid is tested by length rather than isEmpty, so any value of length 0 counts as
        // missing.
        if (getView().styleid().length() <= 0) {
            ToastUtils.showToast(getView().getActivity(), "请选择喜爱的风格");
            return true;
        }
        if (getView().budget().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请选择期望预算");
            return true;
        }
        if (getView().decorate().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请选择装修情况");
            return true;
        }
        if (getView().house_img().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请上传平面户型图");
            return true;
        }
        if (getView().open_object().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请选择开放对象");
            return true;
        }

        return false;
    }

    /**
     * Unlike the single-pick version in the design presenter, this allows between one and i
     * images, with cropping off. The picks return under requestcode.
     */
    public void selectpic(int requestcode, List<LocalMedia> data, int i) {
        if (getView() == null) return;
        PictureSelector.create(getView().getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(i)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .selectionMedia(data)
                .minimumCompressSize(200)
                .enableCrop(false)
                .showCropFrame(true)
                .freeStyleCropEnabled(true)
                .forResult(requestcode);

    }
}
