/*
 * Declares the data requests behind the marking detail page. Each request takes its inputs plus a
 * callback interface, and results come back through that callback rather than as a return value.
 * The callbacks are typed with response bean lists, so the caller receives parsed rows such as
 * questions, customer types, uploaded avatar entries and camera records.
 */
package com.meldazo.mendian.activity.making.markingpage.contract;

import com.meldazo.mendian.activity.making.bean.UpdateHeadImgBean;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.model.CustomerTypeBean;
import com.meldazo.mendian.module.marking.getCameraInfo;

import java.util.List;

public interface RefactorMarkingDetailInteractor {
    interface FinishedListener {
        //是否成功导入宝贝信息
        void shifoukebaobei(String result);
    }
    /**
     * 获取宝贝信息
     */
    void GetBaobeiInfo(String email, String MacCode, String accessToken,String astrict,FinishedListener finishedListener);

    interface GetTrueVisitorDataCallback {
        //查询高意向顾客数据返回
        void GetTrueVisitor(List<UpdateHeadImgBean.ResultBean.DataBean> dataBeans);
    }
    /**
     * 根据表跳转过来信息获取高意向顾客数据
     * @param email
     * @param MacCode
     */
    void GetTrueVisitorData(String email, String MacCode, GetTrueVisitorDataCallback getTrueVisitorDataCallback);

    /**
     * Callback for getLabelIssues, with separate methods for the question list and the customer
     * type list.
     */
    interface LabelIssuesCallback {
        //查询问题列表回调
        void LabelIssues(List<markquestions.ResultBean.DataBean> resultBean);
        //获取客户类型集合
        void customerType(List<CustomerTypeBean.ResultBean.DataBean> CustomerType);
    }
    /**
     * 查询当前店铺保存的问题
     * @param ShopID
     * @param UserID
     * @param Title
     * @param PhoneNumber
     * @param AppointmentTime
     * @param MembershipLevel
     */
    void getLabelIssues(String ShopID, String UserID, String Title, String PhoneNumber, String AppointmentTime, String MembershipLevel, LabelIssuesCallback getLabelIssuesCallback);
    interface uploadUserAvatarCallback {
        //上传头像返回值
        void MakeUpUploadAvatarBack(List<UpdateHeadImgBean.ResultBean.DataBean> updateHeadImgs);
        /**
         * This second upload result carries no data, unlike MakeUpUploadAvatarBack, which receives
         * the uploaded avatar entries.
         */
        void MakeUpUploadAvatarBacktwo();
    }
    void uploadUserAvatar(final String ShopID, String EncryptCode, uploadUserAvatarCallback callback);

    interface CameraInfoCallback{
        //全部摄像头信息
        void CameraInfo(List<getCameraInfo.ResultBean.DataBean> resultBean);
    }
    void GetCameraInfo(final String ShopID, CameraInfoCallback callback);
}
