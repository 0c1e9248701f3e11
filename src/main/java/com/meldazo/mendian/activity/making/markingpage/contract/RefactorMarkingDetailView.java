/*
 * Declares what the marking detail presenter may do to its screen: show or hide progress, reach
 * the hosting Activity and Context or either of two page classes, and receive results. Several
 * result methods take the same bean lists as the interactor's callbacks, such as GetTrueVisitor,
 * customerType and the two avatar upload returns, so results can be passed straight through.
 */
package com.meldazo.mendian.activity.making.markingpage.contract;

import android.app.Activity;
import android.content.Context;

import com.meldazo.mendian.activity.making.bean.UpdateHeadImgBean;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetailModify;
import com.meldazo.mendian.activity.making.markingpage.model.CustomerTypeBean;
import com.meldazo.mendian.module.marking.getCameraInfo;

import java.util.List;

public interface RefactorMarkingDetailView {

    void showProgress();

    void hideProgress();

    Activity getActivity();
    Context getContext();

    RefactorMarkingDetail getRefactorMarkingDetail();
    RefactorMarkingDetailModify getRefactorMarkingDetailModify();
    /**
     * 宝贝信息查重
     */
    void dedaobaobeixinxi(String eroinfo);

    void GetTrueVisitor(List<UpdateHeadImgBean.ResultBean.DataBean> dataBeans);

    //查询标签问题
    void getLabelIssues(List<markquestions.ResultBean.DataBean> mMarkQuestionLists);

    //红包奖励
    void RedEnvelopeReward(String awardStr);
    /**
     * 查询当前门店宝贝分类
     */
    void customerType(List<CustomerTypeBean.ResultBean.DataBean> baobeiclassify);
    //上传头像返回值
    void MakeUpUploadAvatarBack(List<UpdateHeadImgBean.ResultBean.DataBean> updateHeadImgs);
    void MakeUpUploadAvatarBacktwo();

    //全部摄像头信息
    void allCameraInfo(List<getCameraInfo.ResultBean.DataBean> GetCameraInfo);

}
