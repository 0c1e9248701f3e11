/*
 * Fragment for "recommendations from the home page" with three tabs, not into shop, been into shop
 * and traded, that share one RecyclerView. getData fills three source lists with blank beans (2, 4
 * and 7 items) and copies each into a show list. setData marks the first tab and shows its
 * adapter. onClick repaints the tab backgrounds and swaps in a new adapter built over the chosen
 * show list. The selected tab is gold (255,215,0) and the others are white.
 */
package com.meldazo.mendian.activity.wode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.mine.HasBeenIntoShopAdapter;
import com.meldazo.mendian.adpter.mine.NotIntoShopAdapter;
import com.meldazo.mendian.adpter.mine.TradedAdapter;
import com.meldazo.mendian.module.mine.DiffRecomFromMain_1;
import com.meldazo.mendian.module.mine.DiffRecomFromMain_2;
import com.meldazo.mendian.module.mine.DiffRecomFromMain_3;

import java.util.ArrayList;
import java.util.List;

/**
 * frag-我的-异业推荐-来自主页
 */
public class DiffRecommFromMainFrag extends Fragment implements View.OnClickListener{

    private RecyclerView mRvRecommFromMain;
    private NotIntoShopAdapter mNotIntoShopAdapter;
    private HasBeenIntoShopAdapter mHasBeenIntoShopAdapter;
    private TradedAdapter mTradedAdapter;
    /**
     * Source lists, one per tab, each filled once by getData.
     */
    private List<DiffRecomFromMain_1> list = new ArrayList<>();
    private List<DiffRecomFromMain_2> list2 = new ArrayList<>();
    private List<DiffRecomFromMain_3> list3 = new ArrayList<>();

    /**
     * Show lists, the ones the adapters read; getData copies the source entries into them with
     * addAll, so each show list has its own copy of the references.
     */
    private List<DiffRecomFromMain_1> showList1 = new ArrayList<>();
    private List<DiffRecomFromMain_2> showList2 = new ArrayList<>();
    private List<DiffRecomFromMain_3> showList3 = new ArrayList<>();

    private TextView mTvNotIntoShop,mTvHasBeenIntoShop,mTvTrade;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
        View view = inflater.inflate ( R.layout.frag_diff_recomm_form_main, container, false );


        // initView must come first because setData and setEvent use the tab views and the
        // RecyclerView it finds.
        initView (view);
        getData();
        setData();
        setEvent();

        return view;
    }

    /**
     * set监听事件
     */
    private void setEvent() {
        // This fragment handles all three tab clicks in onClick, which tells them apart by view
        // id.
        mTvNotIntoShop.setOnClickListener(this);
        mTvHasBeenIntoShop.setOnClickListener(this);
        mTvTrade.setOnClickListener(this);
    }

    private void getData(){
        DiffRecomFromMain_1 bean = new DiffRecomFromMain_1 ();
        list.add ( bean );
        DiffRecomFromMain_1 bean2 = new DiffRecomFromMain_1 ();
        list.add ( bean2 );
        // showList1 ends with the same two entries as list.
        showList1.addAll ( list );

        DiffRecomFromMain_2 bean3 = new DiffRecomFromMain_2();
        list2.add ( bean3 );
        DiffRecomFromMain_2 bean4 = new DiffRecomFromMain_2();
        list2.add ( bean4 );
        DiffRecomFromMain_2 bean5 = new DiffRecomFromMain_2();
        list2.add ( bean5 );
        DiffRecomFromMain_2 bean6 = new DiffRecomFromMain_2();
        list2.add ( bean6 );
        showList2.addAll ( list2 );

        DiffRecomFromMain_3 bean7 = new DiffRecomFromMain_3();
        list3.add ( bean7 );
        DiffRecomFromMain_3 bean8 = new DiffRecomFromMain_3();
        list3.add ( bean8 );
        DiffRecomFromMain_3 bean9 = new DiffRecomFromMain_3();
        list3.add ( bean9 );
        DiffRecomFromMain_3 bean10 = new DiffRecomFromMain_3();
        list3.add ( bean10 );
        DiffRecomFromMain_3 bean11 = new DiffRecomFromMain_3();
        list3.add ( bean11 );
        DiffRecomFromMain_3 bean12 = new DiffRecomFromMain_3();
        list3.add ( bean12 );
        DiffRecomFromMain_3 bean13 = new DiffRecomFromMain_3();
        list3.add ( bean13 );
        showList3.addAll ( list3 );
    }
    private void initView(View view) {
        mRvRecommFromMain = (RecyclerView)view.findViewById(R.id.rv_recomm_from_main);
        mTvNotIntoShop = (TextView)view.findViewById(R.id.tv_not_into_shop);
        mTvHasBeenIntoShop = (TextView)view.findViewById(R.id.tv_has_been_into_shop);
        mTvTrade = (TextView)view.findViewById(R.id.tv_traded);
    }


    /**
     * Starting state: the not-into-shop tab is gold, the other two are white, and showList1's two
     * rows are shown.
     */
    private void setData() {
        mTvNotIntoShop.setBackgroundColor(Color.rgb(255,215,0));
        mTvHasBeenIntoShop.setBackgroundColor(Color.rgb(255,255,255));
        mTvTrade.setBackgroundColor(Color.rgb(255,255,255));
        LinearLayoutManager manager = new LinearLayoutManager ( getActivity () ,LinearLayoutManager
          .VERTICAL,false);
        mRvRecommFromMain.setLayoutManager(manager);
        mNotIntoShopAdapter = new NotIntoShopAdapter (getActivity () ,showList1);
        mRvRecommFromMain.setAdapter(mNotIntoShopAdapter);
    }


    //点击事件
    @Override
    public void onClick(View view) {
        // Each case paints the pressed tab gold and the other two white, then attaches a new
        // adapter. Pressing tv_traded, for example, shows the seven entries of showList3.
        switch (view.getId ()){
            case R.id.tv_not_into_shop:
                mTvNotIntoShop.setBackgroundColor(Color.rgb(255,215,0));
                mTvHasBeenIntoShop.setBackgroundColor(Color.rgb(255,255,255));
                mTvTrade.setBackgroundColor(Color.rgb(255,255,255));
                mNotIntoShopAdapter  = new NotIntoShopAdapter (getActivity () ,showList1);
                mRvRecommFromMain.setAdapter(mNotIntoShopAdapter);
                break;
            case R.id.tv_has_been_into_shop:
                mTvNotIntoShop.setBackgroundColor(Color.rgb(255,255,255));
                mTvHasBeenIntoShop.setBackgroundColor(Color.rgb(255,215,0));
                mTvTrade.setBackgroundColor(Color.rgb(255,255,255));
                mHasBeenIntoShopAdapter  = new HasBeenIntoShopAdapter (getActivity () ,showList2);
                mRvRecommFromMain.setAdapter(mHasBeenIntoShopAdapter);
                break;
            case R.id.tv_traded:
                mTvNotIntoShop.setBackgroundColor(Color.rgb(255,255,255));
                mTvHasBeenIntoShop.setBackgroundColor(Color.rgb(255,255,255));
                mTvTrade.setBackgroundColor(Color.rgb(255,215,0));
                mTradedAdapter  = new TradedAdapter (getActivity () , showList3);
                mRvRecommFromMain.setAdapter(mTradedAdapter);
                break;
        }
    }
}
