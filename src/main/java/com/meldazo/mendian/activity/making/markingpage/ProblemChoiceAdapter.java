/*
 * Lists the options of one choice question and lets the user toggle them, keeping per-option
 * selection flags and the question's answer fields in step. Option names and ids come from two
 * parallel lists read from the question at construction. The selection flags are re-read from the
 * question on every bind. A tap flips the tapped option, first clearing every other selected
 * option when the select type is "1", then redraws all rows.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.markquestions;

import java.util.List;

public class ProblemChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    markquestions.ResultBean.DataBean question;
    //"1"为单选，其他为多选
    private String selectType;
    /**
     * Parallel to markidsec: index i holds the visible name of the option whose id is
     * markidsec.get(i). Both lists, and the checkmark list, must hold at least getItemCount()
     * entries.
     */
    private List<String> marknamesec;
    private List<String> markidsec;
    // 保存checkbox状态
    private List<String> checkmark;

    Context context;

    public ProblemChoiceAdapter(Context context, markquestions.ResultBean.DataBean question,String selectType) {
        this.question = question;
        this.context = context;
        this.selectType = selectType;
        marknamesec = question.getMarknamesec();
        markidsec = question.getMarkidsec();
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.markquestionsadapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        //内容
        String answer = question.getAnswer();
        //获取复选框状态
        checkmark = question.getCheckmark();
        //获取所有选项
        String name = marknamesec.get(position);
        String id = markidsec.get(position);
        final ViewHolder holder = (ViewHolder) holder1;
        holder.nameText.setText(name);
        if (answer.equals("")){
            holder.checkIcon.setImageResource(R.drawable.marking_check);
        }else {
            if (answer.equals(id)){
                holder.checkIcon.setImageResource(R.drawable.marking_cheched);
            }else {
                holder.checkIcon.setImageResource(R.drawable.marking_check);
            }
        }
        // The flag stored for this position decides which check icon is finally shown.
        if (IsSelecet(position)){
            holder.checkIcon.setImageResource(R.drawable.marking_cheched);
        }else {
            holder.checkIcon.setImageResource(R.drawable.marking_check);
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with single choice, flags ["0","1","0"]: tapping position 2 runs the
                // loop, which cancels index 1, giving ["0","0","0"] and empty answers.
                // selecttrue(2) then gives ["0","0","1"] with the answer set to markidsec.get(2).
                // Tapping position 2 again only cancels it.
                if (IsSelecet(position)){
                    //已经被选中，则取消选中
                    cancalchoose(position);
                }else {
                    //当前只能多选一
                    if (selectType.equals("1")){
                        //将已选中的取消
                        for (int i = 0; i< checkmark.size(); i++){
                            if (checkmark.get(i).equals("1")){
                                cancalchoose(i);
                            }
                        }
                    }
                    // Selection must run after the clearing loop, because cancalchoose blanks
                    // answer and answer_sec. Doing it in the reverse order would leave the new
                    // choice with no answer.
                    selecttrue(position);
                }
                notifyDataSetChanged();
            }
        });
    }
    //取消选中，并清空标记内容
    private void cancalchoose(int position){
        // Clearing any option blanks both answer fields, including in multi-select, where other
        // options may still be flagged.
        checkmark.set(position,"0");
        question.setAnswer("");
        question.setAnswer_sec("");
    }
    //选中，并保存选项的id和名称
    private void selecttrue(int position){
        checkmark.set(position,"1");
        // Only the most recently selected option's id and name are stored, overwriting whatever an
        // earlier selection wrote.
        question.setAnswer(question.getMarkidsec().get(position));
        question.setAnswer_sec(question.getMarknamesec().get(position));
    }
    //判断该选项是否被选中，true为已选中，false为未选中
    public boolean IsSelecet(int position){
        // Only "1" counts as selected; any other value, such as "0", reads as unselected.
        // checkmark is assigned in onBindViewHolder, so this method relies on a bind having
        // happened first.
        String code = checkmark.get(position);
        if (code.equals("1")){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // With no option list the adapter reports zero rows, so onBindViewHolder is never called.
        if (marknamesec != null){
            return marknamesec.size();
        }else {
            return 0;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView checkIcon;
        LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.inboundListLocation);
            checkIcon = (ImageView) itemView.findViewById(R.id.agree_provision_chk);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ly_agree_provision_chk);
        }
    }
}
