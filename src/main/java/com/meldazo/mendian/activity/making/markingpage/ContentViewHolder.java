/*
 * Binds a question row with an editable answer. It titles the row with the position and name, puts
 * the record's answer in the EditText, and saves every later edit into that record. The EditText's
 * tag holds the current watcher, so the next bind on a recycled row can unhook it first.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;
import com.meldazo.mendian.adpter.marking.textwatcher;

public class ContentViewHolder  extends TypeAbstractViewHolder {

    private TextView tv_question;
    private EditText et_remarkquestion ;

    public ContentViewHolder(View convertView) {
        super(convertView);
        tv_question = (TextView) convertView.findViewById(R.id.tv_question);
        et_remarkquestion = (EditText) convertView.findViewById(R.id.et_remarkquestion);
    }

    @Override
    public void bindHolder(final markquestions.ResultBean.DataBean bean, final int position, final Context mContext, final MarKQuestionItemviewOnClickListener mListener) {
        // The watcher is unhooked before setText. Otherwise the new answer would reach the watcher
        // of the previously bound record and overwrite that record's answer.
        if (et_remarkquestion.getTag() instanceof TextWatcher) {
            et_remarkquestion.removeTextChangedListener((TextWatcher) et_remarkquestion.getTag());
        }


        String markname=bean.getMarkname();
        String answer =bean.getAnswer();
        if (bean.getIs_must().equals("1")){
            tv_question.setText(position+"."+markname+"  (必填)");
        }else{
            tv_question.setText(position+"."+markname);
        }

        et_remarkquestion.setText(answer);

        if (et_remarkquestion.getTag() != null && et_remarkquestion.getTag() instanceof TextWatcher) {
            et_remarkquestion.removeTextChangedListener((TextWatcher) et_remarkquestion.getTag());
        }

        textwatcher watcher = new textwatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // editable.toString() makes a copy, so the record holds a plain string and not the
                // live edit buffer.
                bean.setAnswer(editable.toString());

            }
        };

        et_remarkquestion.addTextChangedListener(watcher);
        // Kept in the tag for the next bind to remove.
        et_remarkquestion.setTag(watcher);


    }

}
