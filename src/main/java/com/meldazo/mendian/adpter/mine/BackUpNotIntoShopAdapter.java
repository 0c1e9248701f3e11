/*
 * Builds rows from three layouts, each with its own holder. The view type depends only on the
 * row's position, not on the data. The row count comes from list alone.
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
import com.meldazo.mendian.module.mine.DiffRecomFromCustom;
import com.meldazo.mendian.module.mine.DiffRecomFromMain_2;
import com.meldazo.mendian.module.mine.DiffRecomFromMain_3;
import com.meldazo.mendian.widget.NodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 回款 待进店
 */

public class BackUpNotIntoShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DiffRecomFromCustom> list;
    private List<DiffRecomFromMain_2> list2;
    private List<DiffRecomFromMain_3> list3;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The ordinals 0, 1 and 2 serve as the view type ids that getItemViewType returns and
     * onCreateViewHolder reads.
     */
    public enum STATE_TYPE {
        STATE1,
        STATE2,
        STATE3
    }

    public BackUpNotIntoShopAdapter(Context mContext, List<DiffRecomFromCustom> list,
                                    List<DiffRecomFromMain_2> list2, List<DiffRecomFromMain_3> list3) {
        this.mContext = mContext;
        this.list = list;
        this.list2 = list2;
        this.list3 = list3;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the view can be shown before data arrives.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the first type, position 1 the second, and every later position the
        // third. A list of four gives types 0, 1, 2, 2.
        switch (position) {
            case 0://非本店
                return STATE_TYPE.STATE1.ordinal();
            case 1://本店
                return STATE_TYPE.STATE2.ordinal();
            default://已成交
                return STATE_TYPE.STATE3.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Turns each ordinal back into its layout and holder; any type other than the first two
        // falls to the third.
        if (viewType == STATE_TYPE.STATE1.ordinal()) {//非本店
            View itemView = inflater.inflate(R.layout.frag_diff_recomm_form_custom_item, parent, false);
            return new NotIntoShopHolder(itemView);
        } else if (viewType == STATE_TYPE.STATE2.ordinal()) {//本店
            View itemView = inflater.inflate(R.layout.frag_diff_recomm_form_main_item, parent, false);
            return new IntoShopHolder(itemView);
        } else {//已成交
            View itemView = inflater.inflate(R.layout.frag_diff_recomm_form_main_item2, parent, false);
            return new TradedHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Swaps the list without a notify call; a null list is tolerated because getItemCount checks
     * for null.
     */
    public void setDatas(List<DiffRecomFromCustom> data) {
        this.list = data;
        if (list == null){
            data = new ArrayList<>();
        }
    }

    /**
     * getItemCount does not read list2, so this setter does not change the row count.
     */
    public void setDatas1(List<DiffRecomFromMain_2> data1) {
        this.list2 = data1;
        if (list2 == null){
            data1 = new ArrayList<>();
        }
    }

    /**
     * Like list2, list3 is not read by getItemCount.
     */
    public void setDatas2(List<DiffRecomFromMain_3> data2) {
        this.list3 = data2;
        if (list3 == null){
            data2 = new ArrayList<>();
        }
    }

    //非本店
    class NotIntoShopHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the first layout, looked up once per holder so binding needs no further
         * findViewById calls.
         */
        private ImageView mIvCustomView;
        private TextView mTvTitleTime,mTvRecomStoreName,mTvCustomName,
                mTvCustomTel,mTvStyle,mTvEnterStoreBefor,mTvStoreEmployeeName,
                mTvEnterStoreThisTime,mTvLikeProductContent;
        private NodeView mNodeviewprogress;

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
            mNodeviewprogress = itemView.findViewById(R.id.nodeview_progress);
        }
    }

    //本店
    class IntoShopHolder extends RecyclerView.ViewHolder {

        /**
         * Holds no view references.
         */
        public IntoShopHolder(View itemView) {
            super(itemView);
        }
    }

    //已成交
    class TradedHolder extends RecyclerView.ViewHolder {

        public TradedHolder(View itemView) {
            super(itemView);
        }
    }
}
