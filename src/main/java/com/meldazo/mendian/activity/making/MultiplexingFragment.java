/*
 * Shows one data group's brands as a three-column grid that the user can pick from, and lets a
 * host read those picks back. getMultiplexing passes the group and the full group list through the
 * constructor and the two labels through the arguments bundle. onCreate reads the labels before
 * onCreateView builds the adapter, so the adapter gets them. Each successful choice the adapter
 * reports is posted as a zhuanjienum event on the default EventBus. The public query and refresh
 * methods use the adapter, so they only work after onCreateView has run.
 */
package com.meldazo.mendian.activity.making;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.ZhuanjieAdapter;
import com.meldazo.mendian.module.marking.SelectedItemBeantwo;
import com.meldazo.mendian.module.zhuanjie.zhuanjiebean;
import com.meldazo.mendian.module.zhuanjie.zhuanjienum;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MultiplexingFragment extends Fragment {
    private RecyclerView mMarkingRecyclerGuanlian;
    private String uid;
    private List<zhuanjiebean.DataBean.BrandsBean> brands;
    private ZhuanjieAdapter adapter;
    private String name;
    private String name2;
    private zhuanjiebean.DataBean dataBean;
    private TextView mText;
    private List<zhuanjiebean.DataBean> dataBeanone;

    public MultiplexingFragment() {
    }

    /**
     * Keeps the selected group and the full group list as fields; initdata reads both when the
     * view is created.
     */
    public MultiplexingFragment(zhuanjiebean.DataBean dataBean,List<zhuanjiebean.DataBean> dataBeanone) {
        this.dataBean = dataBean;
        this.dataBeanone=dataBeanone;
    }

    /**
     * Labels go into the arguments under the "string" and "string2" keys, which onCreate reads
     * back.
     */
    public static Fragment getMultiplexing(String name,String name2, zhuanjiebean.DataBean dataBean,List<zhuanjiebean.DataBean> dataBeanone) {
        Fragment fragment = new MultiplexingFragment(dataBean,dataBeanone);
        Bundle bundle = new Bundle();
        bundle.putString("string", name);
        bundle.putString("string2", name2);

        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(View view){
        mMarkingRecyclerGuanlian = (RecyclerView) view.findViewById(R.id.marking_recycler_guanlian);
    }
    /**
     * Hands the brands of the chosen group to the grid; dataBean must be set by this point.
     */
    private void initdata(){
        brands = dataBean.getBrands();

        initguanlianRecyclerView(brands,dataBean,dataBeanone);
    }
    //适配器 品牌
    private void initguanlianRecyclerView(List<zhuanjiebean.DataBean.BrandsBean> brands,zhuanjiebean.DataBean dataBean,List<zhuanjiebean.DataBean> dataBeanone) {
        // The span count of 3 means the brands flow into three vertical columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mMarkingRecyclerGuanlian.setLayoutManager(layoutManager);
        // The adapter takes name2 before name, in that order.
        adapter = new ZhuanjieAdapter(brands, getActivity(),dataBean,name2,name,dataBeanone);
        mMarkingRecyclerGuanlian.setAdapter(adapter);
        // Each choice the adapter reports becomes a new zhuanjienum posted on the default
        // EventBus, so any subscriber hears about it.
        adapter.successfulChoicenum(new ZhuanjieAdapter.fasongnum() {
            @Override
            public void successfulChoice(){
                zhuanjienum num = new zhuanjienum();
                EventBus.getDefault().post(num);
            }
        });
    }

    /**
     * Asks the adapter whether any brand is selected; adapter is null until onCreateView runs.
     */
    public boolean getSelectitem(){
      return   adapter.GetIsSelected();
    }
    /**
     * Builds the result list from the same brands list that the grid shows.
     */
    public ArrayList<SelectedItemBeantwo> getSelectjieguo(){
       return   adapter.getSelectedItem(brands);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            name = bundle.getString("string");
            name2 = bundle.getString("string2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to container, as fragments require.
        View view = inflater.inflate(R.layout.fragment_multiplexing, container, false);
        initView(view);

        initdata();
        uid = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID,"");
        return view;
    }
    /**
     * Redraws every row after the backing data has changed.
     */
    public void shauxin(){
        adapter.notifyDataSetChanged();
    }
}
