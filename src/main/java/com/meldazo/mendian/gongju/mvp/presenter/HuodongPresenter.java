/*
 * Drives a form screen that creates and edits a campaign-style record. Each submit method first
 * checks the view's fields in a fixed order and stops at the first empty one with a toast. It then
 * reads every field from the view again and passes them, with a callback, to HuodongModel.
 * Callbacks check that the view is still attached before touching it, because the network reply
 * can arrive after the screen is gone. Successful replies go back to the view through
 * NewActivitySuccess or NewActivitySuccesstwo, and errors become a fixed toast; helpers open a
 * time picker or a single-image gallery.
 */
package com.meldazo.mendian.gongju.mvp.presenter;

import android.util.Log;
import android.widget.TextView;

import com.meldazo.mendian.gongju.mvp.contract.HuodongContract;
import com.meldazo.mendian.gongju.mvp.model.HuodongModel;
import com.meldazo.mendian.module.marking.NewActivityModel;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Keeps no form state of its own; every value is pulled from the attached view at call time. The
 * view must therefore be attached when GetDetails, the submit methods or the validators run, since
 * they call getView() without a null check before sending the request.
 */
public class HuodongPresenter extends MvpBasePresenter<HuodongContract.View> implements HuodongContract.Presenter {
    /**
     * Created once per presenter and reused for every request; the presenter only forwards
     * arguments and callbacks to it.
     */
    private HuodongModel mModel;

    public HuodongPresenter() {
        mModel = new HuodongModel();
    }

    /**
     * Loads an existing record by the id the view reports. On success the raw string reply is
     * handed to the view unparsed, so parsing it is the view's job.
     */
    @Override
    public void GetDetails() {
        mModel.GetDetails(getView().getactivity_id(), new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String info, String msg) {
                // The reply may come back after the view has detached; returning here avoids
                // dereferencing a null view.
                if (getView() == null) return;
              getView().GetDetailsSuccess( info);
            }

            @Override
            protected void onErrorMessage(String err_msg) {
                // The details in err_msg are not shown; the user always sees the same fixed toast.
                if (getView() == null) return;
                ToastUtils.showToast(getView().getContext(), "数据异常");
            }
        });
    }
    /**
     * Returns true when submission must stop. Checks run top to bottom and the first empty field
     * wins, so only one toast appears: a filled title with an empty cover image toasts the cover
     * message and returns true without looking at the poster. Values are only tested for
     * emptiness, not parsed, so "abc" as a reward minimum passes.
     */
    private boolean LimitationFactor() {

        if (getView().getEventTitle().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入活动标题");
            return true;
        } else if (getView().getCover_img().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入活动封面");
            return true;
        } else if (getView().getActivity_img().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入活动海报");
            return true;
        } else if (getView().getStyle().equals("2")&&getView().getAmount().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入订购金额");
            return true;
        } else if (getView().getStartTime().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入开始时间");
            return true;
        } else if (getView().getEndTime().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入结束时间");
            return true;
        } else if (getView().gettotal().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入报名人数");
            return true;
        } else if (getView().getBrowseRewardsMin().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入浏览奖励最小值");
            return true;
        } else if (getView().getBrowseRewardsMax().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入浏览奖励最大值");
            return true;
        } else if (getView().getforwardRewardMin().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入转发奖励最小值");
            return true;
        } else if (getView().getforwardRewardMax().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入转发奖励最大值");
            return true;
        } else if (getView().getFissionRewardMin().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入裂变奖励最小值");
            return true;
        } else if (getView().getFissionRewardMax().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入裂变奖励最大值");
            return true;
        } else if (getView().getEnroll_min().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入报名奖励最小值");
            return true;
        } else if (getView().getEnroll_max().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入报名奖励最大值");
            return true;
        } else if (getView().getActivity_capital().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入活动资金");
            return true;
        }
        return false;
    }

    /**
     * Runs the same ordered checks as LimitationFactor without the cover image, poster image and
     * activity capital. The edit and third submit paths therefore accept a record whose images or
     * capital are blank.
     */
    private boolean LimitationFactortwo() {
        if (getView().getEventTitle().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入活动标题");
            return true;
        } else if (getView().getStyle().equals("2")&&getView().getAmount().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入订购金额");
            return true;
        } else if (getView().getStartTime().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入开始时间");
            return true;
        } else if (getView().getEndTime().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入结束时间");
            return true;
        } else if (getView().gettotal().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入报名人数");
            return true;
        } else if (getView().getBrowseRewardsMin().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入浏览奖励最小值");
            return true;
        } else if (getView().getBrowseRewardsMax().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入浏览奖励最大值");
            return true;
        } else if (getView().getforwardRewardMin().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入转发奖励最小值");
            return true;
        } else if (getView().getforwardRewardMax().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入转发奖励最大值");
            return true;
        } else if (getView().getFissionRewardMin().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入裂变奖励最小值");
            return true;
        } else if (getView().getFissionRewardMax().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入裂变奖励最大值");
            return true;
        } else if (getView().getEnroll_min().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入报名奖励最小值");
            return true;
        } else if (getView().getEnroll_max().isEmpty()) {
            ToastUtils.showToast(getView().getActivity(), "请输入报名奖励最大值");
            return true;
        }
        return false;
    }

    /**
     * Creates a record after the full validation. Unlike the edit paths, it sends no user id and
     * no record id.
     */
    @Override
    public void SubmitInfo() {
       if(LimitationFactor()){
           return;
       }
        mModel.SubmitInfo(getView().getStore_id(),
                getView().getEventTitle(),
                getView().getCover_img(),
                getView().getActivity_img(),
                getView().getStyle(),
                getView().getAmount(),
                getView().getStartTime(),
                getView().getEndTime(),
                getView().gettotal(),
                getView().getBrowseRewardsMin(),
                getView().getBrowseRewardsMax(),
                getView().getforwardRewardMin(),
                getView().getforwardRewardMax(),
                getView().getFissionRewardMin(),
                getView().getFissionRewardMax(), getView().getEnroll_min(), getView().getEnroll_max(), getView().getActivity_capital(), getView().getCapital_from(), getView().getProvinceid(), getView().getcityid(), getView().getcity_limit(), getView().getkpi_enroll(), getView().getkpi_deal(), getView().getkpi_sale(), getView().getkpi_browse(), new ApiCallBack<NewActivityModel>() {
                    @Override
                    protected void onSuccess(NewActivityModel model, String msg) {
                        if (getView() == null) return;
                        // The server's message is toasted on every successful reply, even when the
                        // result reports failure. Only a success code of exactly 0 forwards the
                        // model, with the view's capital source, to NewActivitySuccess.
                        ToastUtils.showToast(getView().getContext(),model.getResult().getMsg());
                        if(model.getResult().getSuccess()==0){
                            getView().NewActivitySuccess(getView().getCapital_from(),model);
                        }
                    }

                    @Override
                    protected void onErrorMessage(String err_msg) {
                        // Ignores err_msg and shows the fixed toast without touching the view, so
                        // the form keeps what was entered and can be submitted again.
                        if (getView() == null) return;
                        ToastUtils.showToast(getView().getContext(), "数据异常");
                    }
                });
    }

    @Override
    public void SubmitInfoEditWx() {
        // The image paths and record id are logged at error level before validation, so they
        // appear even when the submit is then rejected.
        Log.e("EditActivity",getView().getActivity_img());
        Log.e("EditActivity",getView().getCover_img());
        Log.e("EditActivity",getView().getactivity_id());
        // Uses the lighter validation, so blank images or capital do not block this edit.
        if(LimitationFactortwo()){
            return;
        }
        // Sends the current user id from ComPar first and the record id right after the capital
        // source, arguments that SubmitInfo does not pass.
        mModel.SubmitInfoEditWx(ComPar.getuid(),getView().getStore_id(),
                getView().getEventTitle(),
                getView().getCover_img(),
                getView().getActivity_img(),
                getView().getStyle(),
                getView().getAmount(),
                getView().getStartTime(),
                getView().getEndTime(),
                getView().gettotal(),
                getView().getBrowseRewardsMin(),
                getView().getBrowseRewardsMax(),
                getView().getforwardRewardMin(),
                getView().getforwardRewardMax(),
                getView().getFissionRewardMin(),
                getView().getFissionRewardMax(), getView().getEnroll_min(),
                getView().getEnroll_max(), getView().getActivity_capital(), getView().getCapital_from(), getView().getactivity_id(), getView().getProvinceid(), getView().getcityid(), getView().getcity_limit(), getView().getkpi_enroll(), getView().getkpi_deal(), getView().getkpi_sale(), getView().getkpi_browse(),
                new ApiCallBack<NewActivityModel>() {
                    @Override
                    protected void onSuccess(NewActivityModel model, String msg) {
                        if (getView() == null) return;
                        // Handled as in SubmitInfo: the server message is always toasted, and the
                        // model is forwarded only when the success code is 0.
                        ToastUtils.showToast(getView().getContext(),model.getResult().getMsg());
                        if(model.getResult().getSuccess()==0){
                            getView().NewActivitySuccess(getView().getCapital_from(),model);
                        }
                    }

                    @Override
                    protected void onErrorMessage(String err_msg) {
                        if (getView() == null) return;
                        ToastUtils.showToast(getView().getContext(), "数据异常");
                    }
                });
    }

    /**
     * Sends the same arguments as SubmitInfoEditWx, after the same lighter validation, but expects
     * a plain string reply.
     */
    @Override
    public void SubmitInfothree() {
     Log.e("EditActivity",getView().getActivity_img());
        Log.e("EditActivity",getView().getCover_img());
        if(LimitationFactortwo()){
            return;
        }
        mModel.SubmitInfothree(ComPar.getuid(),getView().getStore_id(),
                getView().getEventTitle(),
                getView().getCover_img(),
                getView().getActivity_img(),
                getView().getStyle(),
                getView().getAmount(),
                getView().getStartTime(),
                getView().getEndTime(),
                getView().gettotal(),
                getView().getBrowseRewardsMin(),
                getView().getBrowseRewardsMax(),
                getView().getforwardRewardMin(),
                getView().getforwardRewardMax(),
                getView().getFissionRewardMin(),
                getView().getFissionRewardMax(), getView().getEnroll_min(),
                getView().getEnroll_max(), getView().getActivity_capital(), getView().getCapital_from(), getView().getactivity_id(), getView().getProvinceid(), getView().getcityid(), getView().getcity_limit(), getView().getkpi_enroll(), getView().getkpi_deal(), getView().getkpi_sale(), getView().getkpi_browse(),
                new ApiCallBack<String>() {
                    @Override
                    protected void onSuccess(String model, String msg) {
                        if (getView() == null) return;
                            // There is no toast and no success-code check here: any successful
                            // reply string goes straight to NewActivitySuccesstwo with the capital
                            // source.
                            getView().NewActivitySuccesstwo(getView().getCapital_from(),model);
                    }

                    @Override
                    protected void onErrorMessage(String err_msg) {
                        if (getView() == null) return;
                        ToastUtils.showToast(getView().getContext(), "数据异常");
                    }
                });
    }

    /**
     * Uses the same full validation and argument list as SubmitInfo, but the reply is a plain
     * string handed unchecked to NewActivitySuccesstwo, so the view must interpret it.
     */
    @Override
    public void SubmitInfotwo() {
        if(LimitationFactor()){
            return;
        }
        mModel.SubmitInfotwo(getView().getStore_id(),
                getView().getEventTitle(),
                getView().getCover_img(),
                getView().getActivity_img(),
                getView().getStyle(),
                getView().getAmount(),
                getView().getStartTime(),
                getView().getEndTime(),
                getView().gettotal(),
                getView().getBrowseRewardsMin(),
                getView().getBrowseRewardsMax(),
                getView().getforwardRewardMin(),
                getView().getforwardRewardMax(),
                getView().getFissionRewardMin(),
                getView().getFissionRewardMax(), getView().getEnroll_min(),
                getView().getEnroll_max(), getView().getActivity_capital(), getView().getCapital_from(),getView().getProvinceid(),getView().getcityid(),getView().getcity_limit(), getView().getkpi_enroll(),getView().getkpi_deal(),getView().getkpi_sale(),getView().getkpi_browse(),
                new ApiCallBack<String>() {
                    @Override
                    protected void onSuccess(String model, String msg) {
                        if (getView() == null) return;
                        getView().NewActivitySuccesstwo(getView().getCapital_from(),model);
                    }

                    @Override
                    protected void onErrorMessage(String err_msg) {
                        if (getView() == null) return;
                        ToastUtils.showToast(getView().getContext(), "数据异常");
                    }
                });
    }

    public void getRegion(TextView textView) {
        if (getView() == null) {
        }
    }

    /**
     * Lets DateUtils show its time selection with the view's context and write the result into the
     * given TextView; it does nothing once the view has detached.
     */
    public void gettime(TextView textView) {
        if (getView() == null) {
            return;
        }
        DateUtils.getselecttime(textView,getView().getContext());
    }

    /**
     * Opens the gallery for a single image with cropping and compression enabled. selectList
     * pre-marks earlier picks, and the chosen image comes back through the activity's result
     * handling under request code num.
     */
    public void selectpic(int num, List<LocalMedia> selectList) {
        if (getView() == null) {
            return;
        }
        // getActivity() is passed because PictureSelector starts the gallery from an activity and
        // delivers the result back to it.
        PictureSelector.create(getView().getActivity())
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)//最少选择几张 。
                .imageSpanCount(4)
                .compress(true)// 是否压缩
                .selectionMedia(selectList)
                .minimumCompressSize(200) // 以kb为单位 图片小于200kb 则不进行压缩
                .enableCrop(true)// 是否裁剪
                .showCropFrame(true)
                .freeStyleCropEnabled(true)
                .selectionMode(PictureConfig.SINGLE)//单选,多选是PictureConfig.MULTIPLE
                .forResult(num);
    }
}
