/*
 * Gives a ListView one row per User, showing the name. Selected users get a visible indicator and
 * a white background; unselected ones get black text, no indicator and a grey background. A
 * red-dot view is hidden when hiddenState is 1. Rows are recycled through convertView, with a
 * ViewHolder stored in the view's tag.
 */
package com.meldazo.mendian.adpter.marking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.User;

import java.util.List;

public class MyListViewApader extends BaseAdapter {
    //定义变量
    private List<User> mlist;
    private Context context;

    public MyListViewApader(List<User> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null; the count is simply its size.
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not tied to a User and shift when the list
        // changes.
        return position;
    }


    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            holder = new ViewHolder();
            // Inflating with a null root means the XML root's layout params are not resolved
            // against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout,null);
            holder.mListViewText = (TextView)convertView.findViewById(R.id.mListViewText);
            holder.mYueDouXianShi = (TextView)convertView.findViewById(R.id.mYueDouXianShi);
            holder.tv_item_hongdian = (TextView)convertView.findViewById(R.id.tv_item_hongdian);
            holder.mYueDouLin = (RelativeLayout)convertView.findViewById(R.id.mYueDouLin);
            // The tag stores the holder, so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }

        String name = mlist.get(position).getName();
        holder.mListViewText.setText(name);
        // Only the unselected branch sets the text colour; a selected row keeps whatever colour
        // its view already has.
        if(mlist.get(position).isSelect()){
            holder.mYueDouXianShi.setVisibility(View.VISIBLE);
            holder.mYueDouLin.setBackgroundColor(Color.WHITE);
        }else{
            holder.mListViewText.setTextColor(Color.BLACK);
            holder.mYueDouXianShi.setVisibility(View.GONE);
            // Parsed as an ARGB string with alpha ff, so the grey is fully opaque.
            holder.mYueDouLin.setBackgroundColor(Color.parseColor("#fff3f3f3"));
        }
        // Only hiddenState 1 hides the red dot; any other value, including 0, shows it.
        if (mlist.get(position).getHiddenState() == 1){
            holder.tv_item_hongdian.setVisibility(View.GONE);
        }else {
            holder.tv_item_hongdian.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    public static class ViewHolder {
        public TextView mListViewText;
        public TextView mYueDouXianShi;
        public TextView tv_item_hongdian;
        public RelativeLayout mYueDouLin;
    }
}
