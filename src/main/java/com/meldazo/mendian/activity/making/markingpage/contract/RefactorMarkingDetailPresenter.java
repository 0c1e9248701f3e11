package com.meldazo.mendian.activity.making.markingpage.contract;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.bean.markquestions;

import java.util.List;

/**
 * Screen-facing actions of the marking detail screen. Unlike the interactor, no method here takes
 * a callback, so results have to reach the screen some other way.
 */
public interface RefactorMarkingDetailPresenter {

    /**
     * 获取宝贝信息
     */
    void GetBaobeiInfo(String email, String MacCode, String accessToken,String astrict);

    /**
     * 根据表跳转过来信息获取高意向顾客数据
     * @param email
     * @param MacCode
     */
    void GetTrueVisitorData(String email, String MacCode);

    /**
     * 查询标签问题
     * @param ShopCode
     * @param UserCode
     * @param IndustryCode
     * @param CityCode
     * @param DeviceNo
     * @param AppToken
     */
    void getLabelIssues(String ShopCode, String UserCode, String IndustryCode, String CityCode, String DeviceNo, String AppToken);

    /**
     * 提交转化
     * @param RefactorMarkingDetail
     * @param mMarkQuestionLists
     * @param censusdata
     * @param orderbyinfo
     */
    void SubmitData(Markquestionsone RefactorMarkingDetail, List<markquestions.ResultBean.DataBean> mMarkQuestionLists, String censusdata, String orderbyinfo);
    /**
     * Takes the same parameters as SubmitData.
     */
    void SubmitDatatwo(Markquestionsone RefactorMarkingDetail, List<markquestions.ResultBean.DataBean> mMarkQuestionLists, String censusdata, String orderbyinfo);

    /**
     * 设置客户性别
     * @param tv_first
     * @param ll_second
     * @param tv_third
     * @param Customer_Student_Sex
     */
    void GainCustomerGender(TextView tv_first, LinearLayout ll_second, ImageView tv_third, Markquestionsone Customer_Student_Sex);

    /**
     * 宝宝生日确认
     * @param tv_first
     * @param Customer_Student_Sex
     */
    void GetCustomerBirthday(TextView tv_first, Markquestionsone Customer_Student_Sex);

    /**
     * 预约日期确认
     * @param tv_first
     * @param Appointment_Time
     */
    void GetAppointmentTime(TextView tv_first, Markquestionsone Appointment_Time);

    /**
     * 上传用户头像
     * @param ShopID
     * @param strem
     */
    void uploadUserAvatar(String ShopID, String strem);

    /**
     * 根据摄像头id获取摄像头信息（设备编号，设备名）
     * @param ShopID
     */
    void GetCameraInfo(String ShopID);

    void onDestroy();
}
