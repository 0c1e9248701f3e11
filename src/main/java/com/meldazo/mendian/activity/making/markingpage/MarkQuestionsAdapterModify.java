/*
 * Feeds a RecyclerView with one header row followed by one row for each question in data. Position
 * 0 is always the header and is bound from the shared Markquestionsone object. Position n above 0
 * shows data[n-1], whose addstyle string picks the layout and the holder class. The listener
 * stored by setItemviewOnClickListener is passed into each bind, so rows bound before it is set
 * receive null.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;
import com.meldazo.mendian.activity.making.markingpage.presenter.MultipleViewHolder;

import java.util.List;

public class MarkQuestionsAdapterModify extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<markquestions.ResultBean.DataBean> data;
    private Context mContext;
    Markquestionsone questionsOne;
    private LayoutInflater mLayoutInflater;
    MarKQuestionItemviewOnClickListener itemviewOnClickListener;  //activity层需要-接口和方法

    public MarkQuestionsAdapterModify(Context context, List<markquestions.ResultBean.DataBean> data, Markquestionsone questionsOne) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.questionsOne = questionsOne;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header; an empty list still shows one row.
        return data.size() + 1;
    }

    //添加头部
    @Override
    public int getItemViewType(int position) {
        if (position == 0) { // Header
            return 0;
        }
        // addstyle must be a numeric string, otherwise parseInt throws. For example, position 3
        // reads data[2], and an addstyle of "4" gives view type 4, a BeizhuViewHolder row.
        String type = data.get(position - 1).getAddstyle();
        return Integer.parseInt(type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header binds from questionsOne; every other row binds from its own item at position
        // - 1. An item whose addstyle is "0" is created as a header and bound the same way.
        if (holder instanceof HeaderViewHolder) {// 头部单独处理
            ((TypeAbstractViewHolder) holder).bindHoldertwo(mContext, position,questionsOne, itemviewOnClickListener);
        } else {
            ((TypeAbstractViewHolder) holder).bindHolder(data.get(position - 1),position,mContext, itemviewOnClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.dingdan_rv_one, parent, false));

            case 1:
                return new ContentViewHolder(mLayoutInflater.inflate(R.layout.dingdan_rv_two, parent, false));

            case 2:
                return new BottomViewHolder(mLayoutInflater.inflate(R.layout.dingdan_rv_three, parent, false));

            case 3:
                return new CalendarViewHolder(mLayoutInflater.inflate(R.layout.dingdan_rv_threetwo, parent, false));

            case 4:
                return new BeizhuViewHolder(mLayoutInflater.inflate(R.layout.dingdan_rv_four, parent, false));

            case 5:
                // Type 5 reuses the dingdan_rv_three layout but binds it through
                // MultipleViewHolder.
                return new MultipleViewHolder(mLayoutInflater.inflate(R.layout.dingdan_rv_three, parent, false));
            case 6:
                return new PicViewHolder(mLayoutInflater.inflate(R.layout.dingdan_rv_six, parent, false));
            default:
                // Only view types 0 to 6 have a holder.
                return null;
        }
    }

    /**
     * 提供给外界的方法，设置item child view见事件
     */
    public void setItemviewOnClickListener(MarKQuestionItemviewOnClickListener itemviewOnClickListener) {
        this.itemviewOnClickListener = itemviewOnClickListener;
    }

    public void upData(List<markquestions.ResultBean.DataBean> data){
        // Only the list reference is replaced; the caller must trigger a notify call for the rows
        // to redraw.
        this.data=data;
    }
}
