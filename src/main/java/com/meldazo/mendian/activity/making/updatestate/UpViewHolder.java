/*
 * Binds one TrackLabel entry as a question row, showing its index and markname and filling a
 * nested two-column grid of choices with a UProblemChoiceAdapter built with the "1" argument;
 * UpMultipleViewHolder matches it except for passing "2".
 */
package com.meldazo.mendian.activity.making.updatestate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.TrackLabel;

public class UpViewHolder extends UpAbstractViewHolder {
    private RecyclerView marking_recycler_relation;
    private TextView optionproblem;
    public UpViewHolder(View itemView) {
        super(itemView);
        optionproblem = itemView.findViewById(R.id.optionproblem);
        marking_recycler_relation = itemView.findViewById(R.id.marking_recycler_question);
    }
    @Override
    public void bindHolder(TrackLabel.ResultBean.DataBean dataBean, int index, Context mContext, UpItemviewOnClickListener mOnItemClickListener) {
        String markname = dataBean.getMarkname();
        // Index and name are joined with a bare dot, for example index 1 and markname "Color" give
        // "1.Color".
        optionproblem.setText(index + "." + markname);
        GridLayoutManager gridLayoutManager =new  GridLayoutManager(mContext,2);
        marking_recycler_relation.setLayoutManager(gridLayoutManager);
        // The "1" argument is what separates this holder's choice list from UpMultipleViewHolder's
        // "2".
        UProblemChoiceAdapter   uProblemChoiceAdapter=new UProblemChoiceAdapter(mContext,dataBean,"1");
        marking_recycler_relation.setAdapter(uProblemChoiceAdapter);
        }

}
