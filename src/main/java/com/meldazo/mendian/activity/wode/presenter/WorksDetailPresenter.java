/*
 * Drives a works-detail screen through the Mosby base presenter. roboneWork, uploadHead and
 * worksDetail share one pattern: check connectivity, show progress, read ids from the attached
 * view, call WorksDetailModel with an ApiCallBack, then hide progress in whichever callback runs.
 * Each callback first returns if the view has detached. selectpic opens an image picker whose
 * result goes to the activity, not back to this presenter. The upload sends whatever image the
 * view reports at that moment.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.contract.WorksDetailContract;
import com.meldazo.mendian.activity.wode.model.WorksDetailModel;
import com.meldazo.mendian.module.mine.RoboneWorkBean;
import com.meldazo.mendian.module.mine.VrUploadHeadBean;
import com.meldazo.mendian.module.mine.WorkDetailModel;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class WorksDetailPresenter extends MvpBasePresenter<WorksDetailContract.View>
        implements WorksDetailContract.Presenter {
    /**
     * One model instance per presenter, shared by all three network requests.
     */
    private WorksDetailModel mModel = new WorksDetailModel();

    @Override
    public void roboneWork() {
        // When offline, only a toast appears; no progress and no request follow.
        if (!NetUtils.isConnected(getView().getActivity())) {
            ToastUtils.showToast(getView().getActivity(), "请连接网络");
        } else {
            getView().progress();
            // The view must already hold uid and workid when this runs, because both are read at
            // call time.
            mModel.roboneWork(getView().uid(), getView().workid(), new ApiCallBack<RoboneWorkBean>() {
                @Override
                protected void onSuccess(RoboneWorkBean bean, String msg) {
                    // getView() is null after the view detaches, so a late response is ignored
                    // instead of touching a dead screen.
                    if (getView() == null)
                        return;
                    getView().hideProgress();
                    // Unlike worksDetail, the bean is passed on without checking its success code.
                    getView().roboneWork(bean);
                }

                @Override
                protected void onErrorMessage(String error) {
                    if (getView() == null)
                        return;
                    getView().hideProgress();
                    ToastUtils.showToast(getView().getContext(), "数据异常");
                }
            });
        }
    }

    /**
     * Opens the gallery for exactly one image, with compression for files above the minimum size
     * and free-style cropping. The chosen image returns to the activity's onActivityResult under
     * requestcode. selectList marks media that is already selected. The method returns silently
     * when no view is attached.
     */
    public void selectpic(int requestcode, List<LocalMedia> selectList) {
        if (getView() == null)
            return;
        PictureSelector.create(getView().getActivity())
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)//多选最大数量
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .compress(true)//是否压缩
                .selectionMedia(selectList)// 传入已选图片
                .minimumCompressSize(200)// 最小压缩大小
                .enableCrop(true)// 裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .freeStyleCropEnabled(true)
                .forResult(requestcode);//结果回调onActivityResult code
    }

    @Override
    public void uploadHead() {
        if (!NetUtils.isConnected(getView().getActivity())) {
            ToastUtils.showToast(getView().getActivity(), "请连接网络");
        } else {
            getView().progress();
            // The image sent is whatever headImg() returns when uploadHead is called, so the
            // picked file must be stored in the view before this runs.
            mModel.uploadHead(getView().uid(), getView().project_id(), getView().headImg(), new ApiCallBack<VrUploadHeadBean>() {
                @Override
                protected void onSuccess(VrUploadHeadBean bean, String msg) {
                    if (getView() == null)
                        return;
                    getView().hideProgress();
                    // The server's message is shown whatever its success code, so a rejection
                    // reported in the response body reaches the user this way rather than through
                    // onErrorMessage.
                    ToastUtils.showToast(getView().getContext(), bean.getResult().getMsg());
                }

                @Override
                protected void onErrorMessage(String error) {
                    if (getView() == null)
                        return;
                    getView().hideProgress();
                    ToastUtils.showToast(getView().getContext(), "数据异常");
                }
            });
        }
    }

    @Override
    public void worksDetail() {
        if (!NetUtils.isConnected(getView().getActivity())) {
            ToastUtils.showToast(getView().getActivity(), "请连接网络");
        } else {
            getView().progress();
            // Three ids from the view go to the model: uid, workid and project_id.
            mModel.worksDetail(getView().uid(), getView().workid(), getView().project_id(),
                    new ApiCallBack<WorkDetailModel>() {
                        @Override
                        protected void onSuccess(WorkDetailModel bean, String msg) {
                            if (getView() == null)
                                return;
                            getView().hideProgress();
                            // Only a success code of 0 delivers the detail; any other code hides
                            // progress and shows nothing, leaving the screen unchanged.
                            if (bean.getResult().getSuccess() == 0) {
                                getView().worksDetail(bean);
                            }
                        }

                        @Override
                        protected void onErrorMessage(String error) {
                            if (getView() == null)
                                return;
                            getView().hideProgress();
                            ToastUtils.showToast(getView().getContext(), "数据异常");
                        }
                    });
        }
    }
}
