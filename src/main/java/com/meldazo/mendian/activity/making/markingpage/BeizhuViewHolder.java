/*
 * Binds a free-text question row: it shows the numbered title and the stored answer, and copies
 * every edit back into the question record. The watcher is kept in the EditText's tag. This lets a
 * recycled row detach its earlier record's watcher before it takes new text.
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

public class BeizhuViewHolder  extends TypeAbstractViewHolder {

    private TextView tv_question;
    private EditText et_remarkquestion ;

    public BeizhuViewHolder(View convertView) {
        super(convertView);
        tv_question = (TextView) convertView.findViewById(R.id.tv_question);
        et_remarkquestion = (EditText) convertView.findViewById(R.id.et_remarkquestion);
    }

    @Override
    public void bindHolder(final markquestions.ResultBean.DataBean bean, int position, Context mContext, final MarKQuestionItemviewOnClickListener mListener) {
        // The old watcher is removed before setText. Otherwise the new record's answer would be
        // written into the record this row showed before.
        if (et_remarkquestion.getTag() instanceof TextWatcher) {
            et_remarkquestion.removeTextChangedListener((TextWatcher) et_remarkquestion.getTag());
        }

        String markname=bean.getMarkname();
        String answer =bean.getAnswer();
        // The title reads like "3.Name  (必填)" when is_must is "1", and "3.Name" otherwise. is_must
        // must not be null, since equals is called on it.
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
                bean.setAnswer(editable.toString());
            }
        };
        et_remarkquestion.addTextChangedListener(watcher);
        // Stored so that the next bind can find this watcher and remove it.
        et_remarkquestion.setTag(watcher);


    }

}
