/*
 * Backs an AdapterView with goods specifications, showing only entries whose style starts with the
 * typed text. The full data is kept in specificationDataList and never shown directly. getCount,
 * getItem and getView read specificationList, which starts empty and is replaced each time the
 * filter publishes. Until a non-empty constraint has been filtered, the adapter shows no rows.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.AddGoodsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格列表数据
 *
 */

public class SpecificationAdapter extends BaseAdapter implements Filterable {
    LayoutInflater inflater;
    private Context mContext;
    String specType;
    /**
     * Source searched by the filter; the adapter holds the caller's list and does not copy it.
     */
    private List<AddGoodsResponse.ResultBean.DataBean> specificationDataList;
    /**
     * Rows currently shown; the filter replaces this with its result list.
     */
    private List<AddGoodsResponse.ResultBean.DataBean> specificationList = new ArrayList();

    public SpecificationAdapter(Context context, List<AddGoodsResponse.ResultBean.DataBean> specificationDataList,
            String specType) {
        this.mContext = context;
        this.specificationDataList = specificationDataList;
        this.inflater = LayoutInflater.from(mContext);
        this.specType = specType;
    }


    @Override
    public int getCount() {
        // Counts only the filtered rows, not the source data, so an empty filter result gives 0
        // rows.
        return specificationList.size() == 0 ? 0 : specificationList.size();
    }

    @Override
    public Object getItem(int i) {
        return specificationList.get(i);

    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id can point to a different entry after the next
        // filter run.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        SpecificationAdapter.Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_diaog_add_goods, null);
            holder = new SpecificationAdapter.Holder();
            holder.styleText = convertView.findViewById(R.id.tv_text1);
            // The holder is stored as the tag so that a recycled convertView reuses its TextView
            // lookup.
            convertView.setTag(holder);
        } else {
            holder = (SpecificationAdapter.Holder) convertView.getTag();

        }
        // Shows the goods_style text of the filtered entry at this position.
        holder.styleText.setText(specificationList.get(i).getGoods_style());

        return convertView;


    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // A new list is built on each run. An empty or null constraint
                // yields an empty list, not the full data.
                List<AddGoodsResponse.ResultBean.DataBean> specificationList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    results.values = specificationList;
                    results.count = specificationList.size();
                } else {
                    // Filter.performFiltering runs off the UI thread and reads
                    // specificationDataList here, so that list must not change while a filter
                    // runs.
                    for (int i = 0; i < specificationDataList.size(); i++) {
                        // The style is tested against the constraint as typed, in lower case and
                        // in upper case; "Ab" matches styles starting with Ab, ab or AB, but not
                        // aB.
                        String spec = constraint.toString().toLowerCase();
                        String spec2 = constraint.toString().toUpperCase();
                        //按规格前缀匹配，忽略大小写


                        Boolean flag = (specificationDataList.get(i).getGoods_style().startsWith(constraint.toString()) ||
                                specificationDataList.get(i).getGoods_style().startsWith(spec) ||
                                specificationDataList.get(i).getGoods_style().startsWith(spec2));



                        if (flag) {

                            specificationList.add(specificationDataList.get(i));
                        }
                    }
                    results.values = specificationList;
                    results.count = specificationList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // results.values is the list built by performFiltering, so this cast restores
                // that instance.
                specificationList = (ArrayList<AddGoodsResponse.ResultBean.DataBean>) results.values;

                // A non-empty result refreshes the rows; an empty one calls
                // notifyDataSetInvalidated, which tells the AdapterView its data is no longer
                // valid.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

            }
        };
    }


    /**
     * Returns the list now shown, which is the filter's result object itself, not a copy.
     */
    public List<AddGoodsResponse.ResultBean.DataBean> setData() {
        return specificationList;
    }

    private class Holder {
        TextView styleText;
        LinearLayout container;
    }
}
