/*
 * Shows the second-level options of one question as clickable cells and records which ones are
 * picked. Picks are stored in the bean's checkmark list, where "1" means chosen and "0" means not,
 * and in its answer and answer_sec fields. The bean is shared with the view holder that built the
 * adapter, so selections stay on the question data across rebinds. Each click toggles a cell
 * through selecttrue or cancalchoose, then notifyDataSetChanged redraws every cell. The selectType
 * string decides whether picking a cell first clears the others.
 */
package com.meldazo.mendian.activity.making.zidingyipage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.TrackLabel;

import java.util.List;

public class ZiProblemChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    TrackLabel.ResultBean.DataBean bean;
    private List<String>markidsec;
    private List<String>marknamesec;
    /**
     * Assigned from the bean on each bind; the click and selection helpers index it by option
     * position.
     */
    private List<String>checkmark;
    private String selectType;//1单选 2多选

    public ZiProblemChoiceAdapter(Context context, TrackLabel.ResultBean.DataBean bean, String selectType) {
        this.bean = bean;
        this.context = context;
        this.selectType= selectType;
        marknamesec = bean.getMarknamesec();
        markidsec = bean.getMarkidsec();
    }
    //取消选中
    private void cancalchoose(int pos) {
        checkmark.set(pos,"0");

        bean.setAnswer("");
        bean.setAnswer_sec("");

    }
    //选中
    private void selecttrue( int pos){
        // The id and name at pos are copied from the bean's second-level lists, so those lists
        // need at least as many entries as checkmark.
        checkmark.set(pos,"1");
        bean.setAnswer(bean.getMarkidsec().get(pos));
        bean.setAnswer_sec(bean.getMarknamesec().get(pos));

    }
    //是否被选中
    public boolean IsSelecet(int pos) {
        // Any value other than "1" counts as unselected.
        if(checkmark.get(pos).equals("1")){
            return true;
        }else {
            return false;
        }

    }
    @Override
    public int getItemCount() {
        // Only the name list sets the count, so markidsec and checkmark must have at least as many
        // entries; a null name list gives zero cells.
        if (marknamesec!= null) {
            return marknamesec.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {

        String  answerstr = bean.getAnswer();
        checkmark = bean.getCheckmark();

        String marknamesecstr = marknamesec.get(position);//第二级
        String markidsecstr = markidsec.get(position);

        final ViewHolder mHolder = (ViewHolder) holder;
        mHolder.optionText.setText(marknamesecstr);//第二级


        if(answerstr.equals("") ){//未选中
            mHolder.optionText.setBackgroundResource(R.drawable.shape_zidingyi_hui);
        }else{
            if(answerstr .equals(markidsecstr)){  //选中
                mHolder.optionText.setBackgroundResource(R.drawable.shape_zidingyi);
            }else{
                mHolder.optionText.setBackgroundResource(R.drawable.shape_zidingyi_hui);
            }
        }

         if(IsSelecet(position)==true){
             mHolder.optionText.setBackgroundResource(R.drawable.shape_zidingyi);
         }else{
             mHolder.optionText.setBackgroundResource(R.drawable.shape_zidingyi_hui);
         }


        mHolder.optionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping a selected cell only deselects it. Tapping an unselected cell selects
                // it, and in mode "1" every other "1" flag is cleared first. Example: flags
                // [1,0,0] in single mode, tap index 2, index 0 is cleared and index 2 set, giving
                // [0,0,1].
                if (IsSelecet(position)) {
                    cancalchoose(position);
                } else {
                    if(selectType.equals("1")){//单选
                        //判断该答题卡是否存在选中的选项   若存在则取消
                        for (int i = 0; i < checkmark.size(); i++) {
                            if (checkmark.get(i).equals("1")) {
                                cancalchoose( i);
                            }
                        }
                    }
                    selecttrue(position);

                }
                // A full refresh is needed because a single-choice click can change cells other
                // than the tapped one.
                notifyDataSetChanged();

            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zidingyi_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView optionText;
        LinearLayout choiceLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.inboundListLocation);
            choiceLayout = itemView.findViewById(R.id.ly_agree_provision_chk);
        }
    }
}
