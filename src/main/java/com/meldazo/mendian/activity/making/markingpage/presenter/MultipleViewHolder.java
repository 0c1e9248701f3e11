/*
 * Binds one multiple-choice question item. It shows the numbered question title, adds a required
 * suffix when is_must is "1", and fills a nested two-column grid whose adapter is
 * ProblemChoiceAdapter built from the question's data.
 */
package com.meldazo.mendian.activity.making.markingpage.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.ProblemChoiceAdapter;
import com.meldazo.mendian.activity.making.markingpage.TypeAbstractViewHolder;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;

/**
 * 多选holder
 */
public class MultipleViewHolder extends TypeAbstractViewHolder {

    private TextView optionproblem;// 问题
    /**
     * Despite its name, this field is bound to the marking_recycler_question view.
     */
    private RecyclerView marking_recycler_relation;

    public MultipleViewHolder(View itemView) {
        super(itemView);
        optionproblem = (TextView) itemView.findViewById(R.id.optionproblem);
        marking_recycler_relation = (RecyclerView) itemView.findViewById(R.id.marking_recycler_question);
    }

    /**
     * The title is built as number, dot and name. For example, questionID 3 with markname "Age"
     * and is_must "1" shows "3.Age  (必填)".
     */
    @Override
    public void bindHolder(markquestions.ResultBean.DataBean dataBean, int questionID, Context context, MarKQuestionItemviewOnClickListener markquestionitemviewonclicklistener) {
        String markname1 = dataBean.getMarkname();

        //多选必选判断
        if (dataBean.getIs_must().equals("1")) {
            optionproblem.setText((questionID) + "." + markname1 + "  " + "(必填)");
        } else {
            optionproblem.setText((questionID) + "." + markname1);
        }

        // Each bind creates a new two-column layout manager and a new adapter, so a recycled
        // holder drops the previous question's options.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        marking_recycler_relation.setLayoutManager(gridLayoutManager);
        ProblemChoiceAdapter mAdapter = new ProblemChoiceAdapter(context, dataBean, "2");
        marking_recycler_relation.setAdapter(mAdapter);
    }

}
