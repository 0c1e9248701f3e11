/*
 * Shows a filter screen with two single-choice chip grids, customer status and gender. Each grid
 * is a list of beans in which status "1" marks the chosen chip. initView builds both lists with
 * the first entry selected and lays each out in a three-column staggered grid. It wires each chip
 * so a tap clears the other chips and selects the tapped one. The reset button restores both grids
 * to their first entry, and getData posts uid and record_id to the label endpoint and parses the
 * reply as TrackLabel.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.GenderBean;
import com.meldazo.mendian.module.marking.ScreenBean;
import com.meldazo.mendian.module.marking.TrackLabel;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.widget.TitleBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ZiActivityTwo extends BaseActivity implements View.OnClickListener {


    private TitleBar mTitleBar;
    private Button mBtnChongzhi;
    private Button mBtnQueren;

    /**
     * Chip state for the customer-status grid. The adapter and the reset handler mutate these
     * beans directly and then refresh.
     */
    private List<ScreenBean> screenBeans;
    private List<GenderBean> genderBeans;
    private RecyclerView mRlKehuzhuangtai;
    private BaseQuickAdapter<ScreenBean, BaseViewHolder> baseQuickAdapters;
    private RecyclerView mRlXingbie;
    private BaseQuickAdapter<GenderBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Always "1" here, which makes both grids single-choice: each tap first clears every selected
     * entry.
     */
    private String selectType = "1";

    /**
     * Replaced in onCreate by the intent extra, and null if the caller sent none.
     */
    private String record_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_z);
        record_id = getIntent().getStringExtra("record_id");
        initView();
        getData();
    }

    private void getData() {
        HttpParams httpParams = new HttpParams();
        String uuid = ProfileSpUtils.getInstance().getUserProfie().getUuid();
        httpParams.put("uid", uuid);
        httpParams.put("record_id", record_id);

        // A failed request only prints the stack trace; the chips stay as initView set them.
        new NetApi().getPostData(httpParams, HttpConstants.URi_device_DevMark_trackLabel).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Response response) {
                String inforesult = (String) response.body();

                TrackLabel trackLabel = JsonUtils.fromJson(inforesult,TrackLabel.class);

                trackLabel.getResult().getData();

            }
        });

    }

    private void initView() {

            mTitleBar = (TitleBar) findViewById(R.id.title_bar);
            mRlKehuzhuangtai = (RecyclerView) findViewById(R.id.rl_kehuzhuangtai);
            mRlXingbie = (RecyclerView) findViewById(R.id.rl_xingbie);

            mTitleBar.setTitle("自定义筛选");
            initNormalBack();

        // Only the first status starts as "1", so exactly one chip is highlighted when the screen
        // opens.
        screenBeans = new ArrayList<>();
        screenBeans.add(new ScreenBean("短期无需求","1"));
        screenBeans.add(new ScreenBean("个人跟进失败","0"));
        screenBeans.add(new ScreenBean("无效客户","0"));
        screenBeans.add(new ScreenBean("有效客户","0"));
        // Three columns per row, so the four status chips take two rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        mRlKehuzhuangtai.setLayoutManager(staggeredGridLayoutManager);
        baseQuickAdapters = new BaseQuickAdapter<ScreenBean, BaseViewHolder>(R.layout.item_zidingyistu,screenBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ScreenBean item) {
                TextView view = helper.getView(R.id.tv_zidingyi);
                view.setText(item.getCustomertext());
                // Status "1" gets the selected background and any other value gets the grey one.
                // Redraws after notifyDataSetChanged reapply this for every visible chip.
                if (item.getCustomerstatus().equals("1")) {
                    view.setBackgroundResource(R.drawable.shape_zidingyi);
                    
                } else {
                    view.setBackgroundResource(R.drawable.shape_zidingyi_hui);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping "无效客户" while "短期无需求" is selected first sets every "1" back to
                        // "0", then marks the tapped bean. That leaves exactly one selected chip.
                        if (selectType.equals("1")) {
                            for (int i=0;i<screenBeans.size();i++){
                                if (screenBeans.get(i).getCustomerstatus().equals("1")){
                                    screenBeans.get(i).setCustomerstatus("0");

                                }
                            }
                        }
                        // Without the clearing step above, this would add to the selection rather
                        // than replace it.
                        item.setCustomerstatus("1");
                        // Refreshes the whole grid, because clearing may have changed any other
                        // chip's background.
                        notifyDataSetChanged();

                    }
                });

            }
        };
        mRlKehuzhuangtai.setAdapter(baseQuickAdapters);

        // Gender starts with the first entry selected, matching what reset restores.
        genderBeans = new ArrayList<>();
        genderBeans.add(new GenderBean("男","1"));
        genderBeans.add(new GenderBean("女","0"));
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        mRlXingbie.setLayoutManager(staggeredGridLayoutManager2);
        // Same single-choice behaviour as the status grid, but each chip uses the item_zidingyi
        // layout.
        baseQuickAdapter = new BaseQuickAdapter<GenderBean, BaseViewHolder>(R.layout.item_zidingyi,genderBeans) {
            @Override
            protected void convert(BaseViewHolder helper, GenderBean item) {
                TextView view = helper.getView(R.id.tv_zidingyi);
                view.setText(item.getGendetext());
                if (item.getGendestatus().equals("1")) {
                    view.setBackgroundResource(R.drawable.shape_zidingyi);

                } else {
                    view.setBackgroundResource(R.drawable.shape_zidingyi_hui);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectType.equals("1")) {
                            for (int i=0;i<genderBeans.size();i++){
                                if (genderBeans.get(i).getGendestatus().equals("1")){
                                    genderBeans.get(i).setGendestatus("0");

                                }
                            }
                        }
                        item.setGendestatus("1");
                        notifyDataSetChanged();

                    }
                });
            }
        };
        mRlXingbie.setAdapter(baseQuickAdapter);


            mBtnChongzhi = (Button) findViewById(R.id.btn_chongzhi);
            mBtnChongzhi.setOnClickListener(this);
            mBtnQueren = (Button) findViewById(R.id.btn_queren);
            mBtnQueren.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chongzhi:
                //将状态全都重置为第一个选值
                for (int i=0;i<screenBeans.size();i++){
                   screenBeans.get(i).setCustomerstatus("0");

                }
                // Index 0 exists because initView always adds four entries; an empty list would
                // throw here.
                screenBeans.get(0).setCustomerstatus("1");

                //将性别重置为男的状态
                for (int k=0;k<genderBeans.size();k++){
                    genderBeans.get(k).setGendestatus("0");

                }
                // Likewise relies on the two gender entries added in initView.
                genderBeans.get(0).setGendestatus("1");

                // Both adapters are refreshed because their lists were changed in place, outside
                // the adapters.
                baseQuickAdapters.notifyDataSetChanged();
                baseQuickAdapter.notifyDataSetChanged();
                break;
            // Other clicks, including the confirm button, fall through with no action.
            default:
                break;
        }
    }
}
