/*
 * Supplies the account-history drop-down rows for an AutoCompleteTextView. The filter picks the
 * entries of the full list that begin with the typed text and publishes them as the shown list.
 * Each row renders one entry with a tap target and a delete icon. Taps and deletes are reported
 * through IOnItemClickListener, which must be set before any row is clicked, since the handlers
 * call it without a null check. Only the filtered list backs the rows, so nothing is shown until a
 * filter pass has run.
 */
package com.meldazo.mendian.login.LoginPassword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends BaseAdapter implements Filterable {

    private Context mContext;
    /**
     * Full history list that the filter reads. It is the caller's list object, so changes the
     * caller makes to it in place are seen by the next filter pass.
     */
    private List<String> list;

    /**
     * Entries currently shown. Each filter result replaces it, and row deletes shrink it.
     */
    private List<String> newData = new ArrayList<>();
    LayoutInflater inflater;
    private String auto;
    private IOnItemClickListener iOnItemClickListener;

    public interface IOnItemClickListener {
        void onItemClick1(String data);
        void onItemDeleteClick(String data);
    }

    public void setOnItemClickListener(IOnItemClickListener iOnItemClickListener) {
        this.iOnItemClickListener = iOnItemClickListener;
    }

    public AccountAdapter(Context context, List<String> list, String auto) {
        this.mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
        this.auto = auto;
    }


    @Override
    public int getCount() {
        if (newData.size() == 0) return 0;
        return newData.size();
    }


    @Override
    public Object getItem(int position) {
        return newData.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_account, null);
            holder = new Holder();
            holder.historyText = (TextView) convertView.findViewById(R.id.tv_item_search_history);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_item_search_delete);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.historyText.setText(newData.get(position));

        holder.historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick1(newData.get(position));
            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is told first, while the entry is still at this position. The entry
                // is then removed by value (the first equal string), and the rows are redrawn.
                iOnItemClickListener.onItemDeleteClick(newData.get(position));
                newData.remove(newData.get(position));
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private class Holder {
        TextView historyText;
        ImageView deleteIcon;
        LinearLayout container;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter bound to this adapter's list and newData fields.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence s) {
                FilterResults filterResults = new Filter.FilterResults();
                // A fresh list is filled here. It is returned as the result and assigned to
                // newData in publishResults.
                List<String> newData = new ArrayList<>();
                // A null or empty query yields an empty result, so no rows are shown until at
                // least one character is typed.
                if (s == null || s.length() == 0) {
                    filterResults.values = newData;
                    filterResults.count = newData.size();
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        // 这里设置筛选规则
                        String cityTmp = list.get(i).substring(0, 1);
                        // Matching is a case-sensitive prefix test. With entries "13800" and
                        // "13911", typing "138" keeps only "13800".
                        if (s != null && list.get(i).startsWith(s.toString())) {
                            newData.add(list.get(i));
                        }
                    }
                    filterResults.values = newData;
                    filterResults.count = newData.size();
                }
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence s, FilterResults filterResults) {
                // performFiltering runs on a worker thread and publishResults on the UI thread, so
                // the shown list is swapped here rather than there.
                newData = (ArrayList<String>) filterResults.values;
                // A non-empty result redraws the rows. An empty one marks the data set as invalid
                // instead.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Despite its name, this returns the live shown list itself, so changes made through it alter
     * the rows.
     */
    public List<String> setData() {
        return newData;
    }

}
