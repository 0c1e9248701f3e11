/*
 * Drives a RecyclerView over DiffRecomFromMain_2 records. Each row is inflated from
 * frag_diff_recomm_form_main_item2, and its holder looks up the row's views once at construction.
 * The row count follows the current list, and a null list counts as empty. seHasBeenIntoShoptDatas
 * swaps in a new list reference and refreshes the whole view.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.DiffRecomFromMain_2;
import com.meldazo.mendian.widget.NodeView;

import java.util.ArrayList;
import java.util.List;

public class HasBeenIntoShopAdapter extends RecyclerView.Adapter<HasBeenIntoShopAdapter.HasBeenIntoShopHolder> {

    private Context mContext;
    /**
     * This list may be null. getItemCount treats null as zero rows.
     */
    private List<DiffRecomFromMain_2> list;
    private LayoutInflater inflater;

    public HasBeenIntoShopAdapter(Context context, List<DiffRecomFromMain_2> list) {
        this.mContext = context;
        this.list = list;
        // The inflater is built once from the context and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public HasBeenIntoShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the parent supply the layout params, while RecyclerView
        // itself attaches the view.
        View view = inflater.inflate(R.layout.frag_diff_recomm_form_main_item2, parent, false);
        HasBeenIntoShopHolder holder = new HasBeenIntoShopHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HasBeenIntoShopHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Example: null gives 0 rows, and a list of 3 gives 3 rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up all eleven row views once in its constructor, so later work on the row does not
     * search the view tree again.
     */
    class HasBeenIntoShopHolder extends RecyclerView.ViewHolder {

        private TextView     mTvTitleTime;
        private NodeView     mNodeviewprogress;
        private TextView     mTvRecomStoreName;
        private TextView mTvCustomName;
        private TextView mTvCustomTel;
        private TextView mTvStyle;
        private TextView mTvEnterStoreBefor ;
        private TextView mTvStoreEmployeeName;
        private TextView mTvEnterStoreThisTime ;
        private TextView mTvLikeProductContent;
        private ImageView mIvCustomView;

        public HasBeenIntoShopHolder(View itemView) {
            super(itemView);
            mIvCustomView = itemView.findViewById(R.id.iv_custom_head_view);
            mTvTitleTime = itemView.findViewById(R.id.tv_time_title);
            mTvRecomStoreName = itemView.findViewById(R.id.tv_recommend_store_name);
            mTvCustomName = itemView.findViewById(R.id.tv_custom_name);
            mTvCustomTel = itemView.findViewById(R.id.tv_custom_tel);
            mTvStyle = itemView.findViewById(R.id.tv_style);
            mTvEnterStoreBefor = itemView.findViewById(R.id.tv_enter_store_befor);
            mTvStoreEmployeeName = itemView.findViewById(R.id.tv_store_emplayee_name);
            mTvEnterStoreThisTime = itemView.findViewById(R.id.tv_enter_store_this_time);
            mTvLikeProductContent = itemView.findViewById(R.id.tv_like_product_content);
            // The view is cast to NodeView, so the layout's nodeview_progress element must be a
            // NodeView or this throws ClassCastException.
            mNodeviewprogress = (NodeView)itemView.findViewById(R.id.nodeview_progress);
        }
    }


    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list appear
     * after the next refresh. A null list leaves the adapter with zero rows.
     */
    public void seHasBeenIntoShoptDatas(List<DiffRecomFromMain_2> data){
        this.list = data;
        if(data==null){
            data = new ArrayList<DiffRecomFromMain_2>();
        }
        // Refreshes every row because the adapter does not track which items changed.
        notifyDataSetChanged();
    }


}
