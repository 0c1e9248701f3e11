/*
 * Supplies a RecyclerView with rows backed by a list of DiffRecomFromMain_3 entries. The item
 * count follows whichever list is current, and setTradedDatas swaps that list and asks for a full
 * redraw. onCreateViewHolder inflates one row layout, and TradedHolder looks up that row's child
 * views once, in its constructor.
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
import com.meldazo.mendian.module.mine.DiffRecomFromMain_3;
import com.meldazo.mendian.widget.NodeView;

import java.util.ArrayList;
import java.util.List;

public class TradedAdapter extends RecyclerView.Adapter<TradedAdapter.TradedHolder> {
    private Context mContext;
    private List<DiffRecomFromMain_3> list;

    private LayoutInflater inflater;
    public TradedAdapter(Context context, List<DiffRecomFromMain_3> lists) {
        this.mContext = context;
        this.list = lists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    /**
     * The new list, even a null one, replaces the old one before notifyDataSetChanged redraws
     * every row; a null list leaves getItemCount at 0.
     */
    public void setTradedDatas(List<DiffRecomFromMain_3> Lists) {
        this.list = Lists;
        if (Lists == null) {
            Lists = new ArrayList<DiffRecomFromMain_3>();
        }
        notifyDataSetChanged();
    }

    @Override
    public TradedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent to pick up its layout params, but not attached, because
        // RecyclerView attaches holder views itself.
        View itemView = inflater.inflate(R.layout.frag_diff_recomm_form_main_item3, parent, false);
        TradedHolder myViewHolder = new TradedHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(TradedHolder holder, int position) {
    }

    /**
     * Looks up the row's child views once per holder so later binds need no further searches.
     */
    class TradedHolder extends RecyclerView.ViewHolder {

        private ImageView mIvCustomView;//头像

        private TextView mTvTitleTime;//导购时间

        private TextView mTvRecomStoreName;//导购到的店铺名称

        private TextView mTvCustomName;//客户信息：姓名

        private TextView mTvCustomTel;//电话


        private TextView mTvStyle;//风格


        private TextView mTvEnterStoreBefor;//到店前

        private TextView mTvStoreEmployeeName;//店员姓名


        private TextView mTvEnterStoreThisTime;//本次进店


        private TextView mTvTradedProduct;//成交产品


        private TextView mTvTradedPrice;//成交金额


        private TextView mTvTradedPersonal;//销售顾问


        private NodeView mNodeviewprogress;
        /**
         * All lookups use ids from frag_diff_recomm_form_main_item3; an id missing from that
         * layout leaves its field null.
         */
        public TradedHolder(View itemView) {
            super(itemView);
            mIvCustomView = (ImageView) itemView.findViewById(R.id.iv_custom_head_view);
            mTvTitleTime = (TextView) itemView.findViewById(R.id.tv_time_title);
            mTvRecomStoreName = (TextView) itemView.findViewById(R.id.tv_recommend_store_name);
            mTvCustomName = (TextView) itemView.findViewById(R.id.tv_custom_name);
            mTvCustomTel = (TextView) itemView.findViewById(R.id.tv_custom_tel);
            mTvStyle = (TextView) itemView.findViewById(R.id.tv_style);
            mTvEnterStoreBefor = (TextView) itemView.findViewById(R.id.tv_enter_store_befor);
            mTvStoreEmployeeName = (TextView) itemView.findViewById(R.id.tv_store_emplayee_name);
            mTvEnterStoreThisTime = (TextView) itemView.findViewById(R.id.tv_enter_store_this_time);
            mTvTradedProduct = (TextView) itemView.findViewById(R.id.tv_traded_product);
            mTvTradedPrice = (TextView) itemView.findViewById(R.id.tv_traded_price);
            mTvTradedPersonal = (TextView) itemView.findViewById(R.id.tv_traded_person);
            mNodeviewprogress = (NodeView)itemView.findViewById(R.id.nodeview_progress);
        }

    }

}
