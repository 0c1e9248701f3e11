/*
 * Binds one single-choice question row, showing a numbered title and a grid of options driven by
 * ZiProblemChoiceAdapter. The adapter writes the chosen option back into the bean's checkmark and
 * answer fields.
 */
package com.meldazo.mendian.activity.making.zidingyipage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;
import com.meldazo.mendian.module.marking.TrackLabel;

public class ZiViewHolder extends ZiTypeAbstractViewHolder {

    private TextView optionproblem;
    private RecyclerView marking_recycler_relation;

    public ZiViewHolder(View itemView) {
        super(itemView);
        optionproblem = itemView.findViewById(R.id.optionproblem);
        marking_recycler_relation = itemView.findViewById(R.id.marking_recycler_question);
    }

    /**
     * Numbers the question from 1 and shows its options in a three-column grid. "1" makes the
     * options single-choice; ZiMultipleViewHolder passes "2" for multi-select.
     */
    @Override
    public void bindHolder(TrackLabel.ResultBean.DataBean bean, int position, Context mContext, MarKQuestionItemviewOnClickListener markOnClickListener) {
        String markname = bean.getMarkname();
        optionproblem.setText(position + 1+"."+markname);

        //创建布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        //设置布局管理器
        marking_recycler_relation.setLayoutManager(layoutManager);

        // The adapter stores this bean, so picks made in the grid land on the question's data and
        // are shown again when the row is rebound.
        ZiProblemChoiceAdapter adapter = new ZiProblemChoiceAdapter(mContext,bean,"1");
        marking_recycler_relation.setAdapter(adapter);
    }
}
