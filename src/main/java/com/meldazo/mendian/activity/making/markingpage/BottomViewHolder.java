/*
 * Binds a choice question row. It sets the numbered title, marked 必填 when is_must is "1". It also
 * fills an inner two-column grid with the question's options through a ProblemChoiceAdapter built
 * from the record.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;

public class BottomViewHolder extends TypeAbstractViewHolder {

    private TextView optionproblem ;
    private RecyclerView marking_recycler_relation;

    public BottomViewHolder(View convertView) {
        super(convertView);
        optionproblem = (TextView) convertView.findViewById(R.id.optionproblem);
        // This field is looked up by the id marking_recycler_question.
        marking_recycler_relation = (RecyclerView) convertView.findViewById(R.id.marking_recycler_question);
    }

    @Override
    public void bindHolder(markquestions.ResultBean.DataBean bean, int position, Context mContext, final MarKQuestionItemviewOnClickListener mListener) {
        String markname=bean.getMarkname();
        // is_must must not be null, because equals is called on it.
        if (bean.getIs_must().equals("1")){
            optionproblem.setText(position+"."+markname+"  (必填)");
        }else{
            optionproblem.setText(position+"."+markname);
        }

        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the grid of the question it showed before.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        marking_recycler_relation.setLayoutManager(layoutManager);

        ProblemChoiceAdapter choiceAdapter = new ProblemChoiceAdapter(mContext,bean,"1");
        marking_recycler_relation.setAdapter(choiceAdapter);
    }

}
