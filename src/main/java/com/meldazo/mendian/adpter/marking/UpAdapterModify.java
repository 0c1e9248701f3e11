/*
 * Feeds a RecyclerView with one header row followed by one row per TrackLabel bean. Each bean's
 * row type comes from its addstyle value. Position 0 is the header and position n shows bean n-1,
 * so getItemCount, getItemViewType and onBindViewHolder all shift by one. Every holder is used as
 * an UpAbstractViewHolder. The header is bound with the Updatetimeone object and the click
 * listener, and ordinary rows with their bean, position, context and listener.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.Updatetimeone;
import com.meldazo.mendian.activity.making.updatestate.UpAbstractViewHolder;
import com.meldazo.mendian.activity.making.updatestate.UpHeaderViewHolder;
import com.meldazo.mendian.activity.making.updatestate.UpItemviewOnClickListener;
import com.meldazo.mendian.activity.making.updatestate.UpMultipleViewHolder;
import com.meldazo.mendian.activity.making.updatestate.UpViewHolder;
import com.meldazo.mendian.module.marking.TrackLabel;

import java.util.List;

public class UpAdapterModify extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TrackLabel.ResultBean.DataBean> data;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    Updatetimeone updateTime;
    UpItemviewOnClickListener itemClickListener;

    public UpAdapterModify(Context context, List<TrackLabel.ResultBean.DataBean> dataBeanList, Updatetimeone updateTime) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        data = dataBeanList;
        this.updateTime = updateTime;
    }


    /**
     * An empty list still gives 1, the header alone.
     */
    @Override
    public int getItemCount() {
        //因为添加一个头部View 所以+1
        return data.size() + 1;
    }
    //根据下标生成不同的holder的标示
    @Override
    public int getItemViewType(int position) {
        //如果是0的话 返回头部UpHeaderViewHolder
        if (position == 0) {
            // The header constant shares a switch with cases 1 and 2 in onCreateViewHolder, so it
            // must differ from both. Other rows parse addstyle as an int, and a non-numeric value
            // throws NumberFormatException. For example, position 1 reads bean 0's addstyle.
            return TrackLabel.ResultBean.DataBean.ITEM_TYPE_HEADER;
        } else {
            //如果不是0的话就是显示普通的Holder了
            return Integer.parseInt(data.get(position - 1).getAddstyle());
        }
    }
    /**
     * Has the same effect as setItemviewOnClickListener. A new listener reaches holders only when
     * they are next bound.
     */
    public void getadapter(UpItemviewOnClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof UpHeaderViewHolder) {
            //显示头部
            UpAbstractViewHolder hv = (UpAbstractViewHolder) holder;
            // Binding the header passes position 0 and the shared Updatetimeone object in place of
            // a bean.
            hv.bindHoldertwo(mContext,position, updateTime,itemClickListener);
        } else {
            //显示普通View
            //因为添加了头Item的原因多出一行，所以需要在-1
            UpAbstractViewHolder basicHolder = (UpAbstractViewHolder) holder;
            //绑定数据 这里的basicHolder刚好兼容普通的Holder
            basicHolder.bindHolder(data.get(position - 1), position,mContext,itemClickListener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //不同的类型 根据addstyle 生成不同的样式
        switch (viewType) {

            case TrackLabel.ResultBean.DataBean.ITEM_TYPE_HEADER:
                //头部
                return new UpHeaderViewHolder(mLayoutInflater.inflate(R.layout.update_one, parent, false));
            // addstyle "1" maps to UpViewHolder and "2" to UpMultipleViewHolder, and both inflate
            // updingyi_rv_three.
            case 1:
                return new UpViewHolder(mLayoutInflater.inflate(R.layout.updingyi_rv_three, parent, false));
            case 2:
                return new UpMultipleViewHolder(mLayoutInflater.inflate(R.layout.updingyi_rv_three, parent, false));
            // Any other view type produces no holder.
            default:
                return null;

        }

    }

    public void setItemviewOnClickListener(UpItemviewOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list that getItemCount and binding read; the header row does not depend on it.
     */
    public void upData(List<TrackLabel.ResultBean.DataBean> dataBeans) {
        this.data = dataBeans;

    }
}
