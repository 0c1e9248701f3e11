/*
 * Lists TrackLabel entries with one of two holder types chosen per entry. getItemViewType parses
 * each entry's addstyle as an int. View type 1 builds a ZiViewHolder and type 2 a
 * ZiMultipleViewHolder, both from the same layout. Binding is handed to the holder's bindHolder
 * together with the entry, its position, the context and the click listener.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;
import com.meldazo.mendian.activity.making.zidingyipage.ZiMultipleViewHolder;
import com.meldazo.mendian.activity.making.zidingyipage.ZiTypeAbstractViewHolder;
import com.meldazo.mendian.activity.making.zidingyipage.ZiViewHolder;
import com.meldazo.mendian.module.marking.TrackLabel;

import java.util.List;

public class ZiAdapterModify extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TrackLabel.ResultBean.DataBean> data;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    MarKQuestionItemviewOnClickListener itemClickListener;
    public ZiAdapterModify(Context context, List<TrackLabel.ResultBean.DataBean> data){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.data = data;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Integer.parseInt throws NumberFormatException when addstyle is not a plain integer.
        int typeA = Integer.parseInt(data.get(position).getAddstyle());
        return typeA;
    }
    /**
     * The cast needs every holder from onCreateViewHolder to be a ZiTypeAbstractViewHolder. The
     * listener is read at bind time, so rows bound before setItemviewOnClickListener receive the
     * earlier value.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ZiTypeAbstractViewHolder)holder).bindHolder(data.get(position),position,mContext,itemClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // A holder is created only for view types 1 and 2.
        switch (viewType) {
            case 1:
                holder = new ZiViewHolder(mLayoutInflater.inflate(R.layout.zidingyi_rv_three, parent, false));
                break;
            case 2:
                holder = new ZiMultipleViewHolder(mLayoutInflater.inflate(R.layout.zidingyi_rv_three, parent, false));
                break;

        }
        return holder;
    }
    public void setItemviewOnClickListener(MarKQuestionItemviewOnClickListener listener) {
        this.itemClickListener = listener;
    }
    /**
     * Replaces the list reference only; rows change once the adapter is notified.
     */
    public void upData( List<TrackLabel.ResultBean.DataBean> data) {
        this.data = data;
    }
}
