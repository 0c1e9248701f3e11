/*
 * Feeds an AdapterView with one text row per style entry. getView shows each Bean's stylename in a
 * row inflated from order_type_dialog_view. It reuses convertView and a tagged Holder, so each row
 * is inflated and searched only once.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.WorkDetailModel;

import java.util.List;

public class VrStyleAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private Context mContext;
    private List<WorkDetailModel.ResultBean.DataBean.Bean> mPinpaiList;

    public VrStyleAdapter(Context context,List<WorkDetailModel.ResultBean.DataBean.Bean> list){
        this.mContext=context;
        this.mPinpaiList=list;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns the list size, which is 0 for an empty list.
        if (mPinpaiList.size()==0){
            return 0;
        }else {
            return mPinpaiList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mPinpaiList.get(position);
    }

    @Override
    public long getItemId(int id) {
        // The position doubles as the item id.
        return id;
    }

    private class Holder{
        LinearLayout layout;
        TextView textView;
    }
    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        Holder holder;
        // A new row is inflated and its Holder stored as the view's tag; a recycled row gives its
        // Holder back through getTag.
        if (convertView ==null){
            convertView=inflater.inflate(R.layout.order_type_dialog_view,null);
            holder=new Holder();
            holder.textView=(TextView)convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        }else {
            holder=(Holder)convertView.getTag();
        }
        holder.textView.setText(mPinpaiList.get(arg0).getStylename());
        return convertView;
    }
}
