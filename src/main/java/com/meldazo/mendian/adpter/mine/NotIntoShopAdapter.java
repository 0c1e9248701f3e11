/*
 * Drives a RecyclerView over DiffRecomFromMain_1 records. Each row is inflated from
 * frag_diff_recomm_form_main_item, and its holder looks up the row's views once at construction.
 * The row count follows mList, and a null mList counts as empty. setDatas copies the given items
 * into mList, creating it if needed, and refreshes every row.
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
import com.meldazo.mendian.module.mine.DiffRecomFromMain_1;
import com.meldazo.mendian.widget.NodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 未到访adapter
 */
public class NotIntoShopAdapter extends RecyclerView.Adapter<NotIntoShopAdapter.NotIntoShopHolder>  {

    private Context mContext;
    /**
     * May start as the caller's list or as null. setDatas clears and refills this same object
     * rather than replacing it.
     */
    private List<DiffRecomFromMain_1> mList;
    private LayoutInflater inflater;

    public NotIntoShopAdapter(Context context, List<DiffRecomFromMain_1> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public NotIntoShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its layout params without attaching it, because
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.frag_diff_recomm_form_main_item, parent, false);
        NotIntoShopAdapter.NotIntoShopHolder holder = new NotIntoShopAdapter.NotIntoShopHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NotIntoShopHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Example: null gives 0 rows, and a list of 4 gives 4 rows.
        return mList!=null ? mList.size() : 0;
    }


    /**
     * Holds the eleven row views, looked up once when the holder is created.
     */
    class NotIntoShopHolder extends RecyclerView.ViewHolder {
        private TextView     mTvTitleTime;
        private NodeView mNodeviewprogress;
        private TextView     mTvRecomStoreName;
        private TextView mTvCustomName;
        private TextView mTvCustomTel;
        private TextView mTvStyle;
        private TextView mTvEnterStoreBefor ;
        private TextView mTvStoreEmployeeName;
        private TextView mTvEnterStoreThisTime ;
        private TextView mTvLikeProductContent;
        private ImageView mIvCustomView;

        public NotIntoShopHolder(View itemView) {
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
            mNodeviewprogress = (NodeView)itemView.findViewById(R.id.nodeview_progress);
        }
    }


    /**
     * 填充数据
     */
    public void setDatas(List<DiffRecomFromMain_1> data){
        // Creates an empty list only when the constructor was given null.
        if(mList==null){
            mList  = new ArrayList<DiffRecomFromMain_1> ();
        }
        // If mList is the caller's list from the constructor, clearing it also empties that
        // caller's list. If data is the same object as mList, it is empty by the time addAll runs,
        // which leaves zero rows.
        mList.clear();
        // Copies the elements in the order given. A null data throws NullPointerException from
        // addAll.
        mList.addAll(data);
        // Refreshes every row because the adapter does not track which items changed.
        notifyDataSetChanged();
    }


}
