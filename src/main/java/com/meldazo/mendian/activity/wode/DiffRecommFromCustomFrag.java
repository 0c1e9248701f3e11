/*
 * Fragment that lists "recommendations from customers" in a vertical RecyclerView. onCreateView
 * inflates the layout, finds the list view, fills the list field with six blank
 * DiffRecomFromCustom objects and attaches the inner adapter. The adapter keeps a reference to
 * that same list, and each row inflates the item layout into a MyViewHolder that looks up all its
 * child views once. onBindViewHolder sets nothing, so every row shows the item layout as inflated.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.DiffRecomFromCustom;
import com.meldazo.mendian.widget.NodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * frag-我的-异业推荐-来自客户
 */
public class DiffRecommFromCustomFrag extends Fragment {

    private RecyclerView mRvRecommFromCustom;
    private RecomFromCusAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so rows added here are what getItemCount counts.
     */
    private List<DiffRecomFromCustom> list = new ArrayList<> ();

    /**
     * Appends six empty beans, which gives six rows; it does not clear the list first.
     */
    private void getData(){
        DiffRecomFromCustom bean1 = new DiffRecomFromCustom ();
        list.add ( bean1 );
        DiffRecomFromCustom bean2 = new DiffRecomFromCustom ();
        list.add ( bean2 );
        DiffRecomFromCustom bean3 = new DiffRecomFromCustom ();
        list.add ( bean3 );
        DiffRecomFromCustom bean4 = new DiffRecomFromCustom ();
        list.add ( bean4 );
        DiffRecomFromCustom bean5 = new DiffRecomFromCustom ();
        list.add ( bean5 );
        DiffRecomFromCustom bean6 = new DiffRecomFromCustom ();
        list.add ( bean6 );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
        View view = inflater.inflate ( R.layout.frag_diff_recomm_form_custom, container, false );
        // The order matters: setData needs the RecyclerView found by initView and the six entries
        // added by getData.
        initView (view);
        getData();
        setData();
        return view;
    }

    private void initView(View view) {
        mRvRecommFromCustom = (RecyclerView)view.findViewById(R.id.rv_recomm_from_cuntom_list);
    }

    private void setData() {
        LinearLayoutManager manager = new LinearLayoutManager ( getActivity () ,LinearLayoutManager
          .VERTICAL,false);
        mRvRecommFromCustom.setLayoutManager(manager);
        mAdapter = new RecomFromCusAdapter (getActivity () ,list);
        mRvRecommFromCustom.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    public class RecomFromCusAdapter extends RecyclerView.Adapter<MyViewHolder>{
        private Context mContext;
        /**
         * The initial empty list is replaced in the constructor by the list passed in.
         */
        private List<DiffRecomFromCustom> list = new ArrayList<> ();

        public RecomFromCusAdapter(Context context, List<DiffRecomFromCustom> lis){
            this.mContext = context;
            this.list = lis;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with the parent and false gives the row the parent's layout params without
            // attaching it twice.
            View view = LayoutInflater.from ( mContext ).inflate (
              R.layout.frag_diff_recomm_form_custom_item, viewGroup, false );
            return new MyViewHolder ( view );
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return list!=null ? list.size ():0;
        }
    }



    //item样式

    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView mIvCustomView;
        private TextView mTvTitleTime, mTvRecomStoreName, mTvCustomName, mTvCustomTel,
          mTvStyle, mTvEnterStoreBefor, mTvStoreEmployeeName, mTvEnterStoreThisTime,
          mTvLikeProductContent;
        private NodeView mNodeviewprogress;

        /**
         * Looks up each child view once per holder, so rebinding a recycled row needs no new
         * findViewById calls.
         */
        public MyViewHolder(View itemView) {
            super ( itemView );
            mIvCustomView = (ImageView)itemView.findViewById(R.id.iv_custom_head_view);
            mTvTitleTime = (TextView)itemView.findViewById(R.id.tv_time_title);
            mTvRecomStoreName = (TextView)itemView.findViewById(R.id.tv_recommend_store_name);
            mTvCustomName = (TextView)itemView.findViewById(R.id.tv_custom_name);
            mTvCustomTel = (TextView) itemView.findViewById(R.id.tv_custom_tel);
            mTvStyle = (TextView) itemView.findViewById(R.id.tv_style);
            mTvEnterStoreBefor = (TextView)itemView.findViewById(R.id.tv_enter_store_befor);
            mTvStoreEmployeeName = (TextView)itemView.findViewById(R.id.tv_store_emplayee_name);
            mTvEnterStoreThisTime = (TextView)itemView.findViewById(R.id.tv_enter_store_this_time);
            mTvLikeProductContent = (TextView)itemView.findViewById(R.id.tv_like_product_content);
            mNodeviewprogress = (NodeView)itemView.findViewById(R.id.nodeview_progress);
        }
    }
}
