/*
 * Binds a date question row. It shows the numbered title and the current answer as plain text.
 * Taps on the answer text go to the listener's CalendarControlClick, which receives that text
 * view, the position and the record.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;

public class CalendarViewHolder  extends TypeAbstractViewHolder {

    private TextView tv_question;
    private TextView et_remarkquestion ;

    public CalendarViewHolder(View convertView) {
        super(convertView);
        tv_question = (TextView) convertView.findViewById(R.id.tv_question);
        et_remarkquestion = (TextView) convertView.findViewById(R.id.et_remarkquestion);
    }

    @Override
    public void bindHolder(final markquestions.ResultBean.DataBean bean,  final int position, Context mContext, final MarKQuestionItemviewOnClickListener clickListener) {

       final String markname = bean.getMarkname();
       final String answer = bean.getAnswer();

        // Same title rule as the other rows: "position.name", plus "  (必填)" when is_must equals
        // "1".
        if (bean.getIs_must().equals("1")){
            tv_question.setText(position+"."+markname+"  (必填)");
        }else{
            tv_question.setText(position+"."+markname);
        }
        et_remarkquestion.setText(answer);


        // setOnClickListener replaces the earlier handler, so a recycled row reports only its
        // current record and position. With a null listener, taps do nothing.
        et_remarkquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.CalendarControlClick(et_remarkquestion, position ,bean);
                }
            }
        });

    }

}
