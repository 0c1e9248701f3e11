/*
 * Feeds a list of EntityGuaXiangDetail entries to an AdapterView, one row each, showing the
 * 1-based position and the entry's content.
 */
package com.meldazo.ccdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldazo.ccdemo.R;
import com.meldazo.mendian.gongju.modle.EntityGuaXiangDetail;

import java.util.ArrayList;

/**
 * The feng-shui advice of a room: one numbered row per entry.
 */
public class RoomResultAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held as given, not copied, so the owner's changes show after notifyDataSetChanged.
     */
    private final ArrayList<EntityGuaXiangDetail> list;

    public RoomResultAdapter(Context context, ArrayList<EntityGuaXiangDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids change when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; attachToRoot false applies the parent's layout params without
        // adding the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_result, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_number)).setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(list.get(position).getContent());
        return convertView;
    }
}
