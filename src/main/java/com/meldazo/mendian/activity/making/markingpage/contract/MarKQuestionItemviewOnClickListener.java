/*
 * Defines the callbacks that row holders call when the user taps a control in a marking row. Each
 * passes the tapped view, the row position or type, and the data object behind the row, so the
 * page can open a picker or change the stored value.
 */
package com.meldazo.mendian.activity.making.markingpage.contract;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.widget.CircleImageView;

public interface MarKQuestionItemviewOnClickListener {
    void CalendarControlClick(TextView tv_value,int position,markquestions.ResultBean.DataBean markquestions);
    /**
     * PicViewHolder calls this for the main picture, and calls PicDeleteClick for the delete icon
     * after it has already cleared the answer.
     */
    void PicClick(ImageView imageView_pic01,int position,markquestions.ResultBean.DataBean markquestions);
    void PicDeleteClick(ImageView imageView_pic01,int position,markquestions.ResultBean.DataBean markquestions);
    //导购点击
    void DesignClick(TextView tv_design, int position, Markquestionsone markquestionsone);
    //性别点击
    void onsexProgressClick(LinearLayout ll_gender_nan2, TextView tv_fragmentmakingnan2, ImageView imageView_fragmentmakingnan2, int position, Markquestionsone markquestionsone);
    //日期点击
    void CustomerBirthdayClick(TextView view, int type, Markquestionsone markquestionsone);
    //预约日期点击
    void onappointmentProgressClick(TextView tv_fragmentmakingyuyue, int type, Markquestionsone markquestionsone);
    //头像
    void onheadPortraitProgressClick(CircleImageView tv_fragmentmakingtouxiang, int type, Markquestionsone markquestionsone);
    //人员类型选择
    void PersonTypyClick(int position,Markquestionsone markquestionsone);



}
