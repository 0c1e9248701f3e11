/*
 * Callback interface for item views to report taps: one method passes a text view, position and
 * option item, the other passes a question record.
 */
package com.meldazo.mendian.activity.making.holder.mvp.contract;

import android.widget.TextView;

import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.bean.markquestions;

public interface MarKQuestionItemviewOnClickListener {
    public void industry(TextView holder, int position,Markquestionsone item);
    public void CalendarControlClick(TextView holder, int position,markquestions.ResultBean.DataBean data);
}
