/*
 * Shows one row per option label of a TrackLabel data bean and lets the user check rows. Checked
 * state lives in the bean's checkmark list as "1" or "0". The chosen option's id and name are
 * written to the bean's answer and answer_sec, so the bean itself carries the selection out of the
 * adapter. With selectType "1" a tap first unchecks every other checked row, giving single choice.
 * Any other value lets rows be checked independently, with answer holding the last one picked.
 */
package com.meldazo.mendian.activity.making.updatestate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.TrackLabel;

import java.util.List;

public class UProblemChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    TrackLabel.ResultBean.DataBean dataBean;
    /**
     * 标题集合
     */
    private List<String> marknamesec;
    /**
     * Option ids, read by the same index as the names in marknamesec.
     */
    private List<String> markidsec;
    Context context;
    /**
     * Taken from the bean in onBindViewHolder, so it stays null until the first bind; IsSelecet
     * and the choose helpers need a bind first.
     */
    private List<String> checkmark;
    private String selectType;

    public UProblemChoiceAdapter(Context context, TrackLabel.ResultBean.DataBean dataBean1, String selectType) {
        dataBean = dataBean1;
        this.context = context;
        this.selectType = selectType;
        marknamesec = dataBean1.getMarknamesec();
        markidsec = dataBean1.getMarkidsec();
    }

    private void cancalchoose(int postiton) {
        checkmark.set(postiton, "0");
        dataBean.setAnswer("");
        dataBean.setAnswer_sec("");
    }

    /**
     * Reads the id and the name at the same position from the bean's lists and stores them as the
     * current answer.
     */
    private void selecttrue(int postiton) {
        checkmark.set(postiton, "1");
        String markidsec = dataBean.getMarkidsec().get(postiton);
        String marknamesec = dataBean.getMarknamesec().get(postiton);
        dataBean.setAnswer(markidsec);
        dataBean.setAnswer_sec(marknamesec);
    }

    /**
     * Only the exact string "1" counts as checked.
     */
    public boolean IsSelecet(int postiton) {
        if (checkmark.get(postiton).equals("1")) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return marknamesec != null ? marknamesec.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int postiton) {
        String answer = dataBean.getAnswer();
        // Refreshed on every bind so the adapter always reads the bean's current list.
        checkmark = dataBean.getCheckmark();
        String markname = marknamesec.get(postiton);
        String markid = markidsec.get(postiton);
        ViewHolder viewholder = (ViewHolder) holder;
        viewholder.nameView.setText(markname);
        if (answer.equals("")) {
            viewholder.checkImage.setImageResource(R.drawable.marking_check);
        } else if (answer.equals(markid)) {
            viewholder.checkImage.setImageResource(R.drawable.marking_cheched);
        } else {
            viewholder.checkImage.setImageResource(R.drawable.marking_check);
        }
        if (IsSelecet(postiton)) {
            viewholder.checkImage.setImageResource(R.drawable.marking_cheched);
        } else {
            viewholder.checkImage.setImageResource(R.drawable.marking_check);
        }
        viewholder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IsSelecet(postiton)) {
                    cancalchoose(postiton);
                } else {
                    // Example: with checkmark ["1","0","0"], a tap on row 2 unchecks row 0 and
                    // then checks row 2, giving ["0","0","1"] with answer set to the id at index
                    // 2.
                    if (selectType.equals("1")) {
                        for (int x = 0; x < checkmark.size(); x++) {
                            if (checkmark.get(x).equals("1")) {
                                //要取消掉
                                cancalchoose(x);
                            }
                        }
                        selecttrue(postiton);
                    } else {
                        selecttrue(postiton);
                    }

                }
                // The whole list is redrawn because a tap can change rows other than the tapped
                // one.
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.markquestionsadapter_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ImageView checkImage;

        LinearLayout checkLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.inboundListLocation);
            checkImage = (ImageView) itemView.findViewById(R.id.agree_provision_chk);
            checkLayout = (LinearLayout) itemView.findViewById(R.id.ly_agree_provision_chk);
        }

    }
}
