/*
 * Lists the label history for one record, identified by the only_unique Intent extra, as numbered
 * lines of markname and marknamesec. It relies on MoBanActivity for the RecyclerView, the refresh
 * spinner, adapter registration and setData. initAdapter builds and registers the adapter, and
 * requestData posts only_unique and hands a successful result to setData as a full refresh.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.trackHistoryLabel;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.ui.MoBanActivity;
import com.meldazo.mendian.widget.TitleBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MoreDetailsActivity extends MoBanActivity {

    private TitleBar mTitleBar;
    /**
     * Null until a response arrives; the adapter is constructed with whatever this holds at that
     * moment.
     */
    private List<trackHistoryLabel.ResultBean.DataBean> data;
    private String only_unique = "";

    @Override
    public void initAdapter() {

        mMarkingFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registering through getAdpter lets the inherited setData update this adapter.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<trackHistoryLabel.ResultBean.DataBean, BaseViewHolder>(R.layout.more_details_item, data) {
            @Override
            protected void convert(BaseViewHolder helper, trackHistoryLabel.ResultBean.DataBean item) {
                int adapterPosition = helper.getAdapterPosition();
                String markname = item.getMarkname();
                String marknamesec = item.getMarknamesec();
                TextView view = helper.getView(R.id.tv_more_details);
                // Numbering is 1-based from the adapter position; for example, position 0 with
                // markname A and marknamesec B shows "1.A:B".
                int i = adapterPosition + 1;
                WidgetTools.setTextfive(view, "", i + "." + markname + ":" + marknamesec);
            }


        };
        MoreDetailsActivity.this.getAdpter(baseQuickAdapter);
        mMarkingFragmentRecyclerView.setAdapter(baseQuickAdapter);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("更多详情");
        initNormalBack();

        // getStringExtra returns null when the extra is missing, replacing the empty-string
        // default.
        only_unique = getIntent().getStringExtra("only_unique");
    }

    @Override
    public void requestData() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("only_unique", only_unique);

        NetApi netApi = new NetApi();
        netApi.getPostData(httpParams, HttpConstants.URi_device_DevMark_trackHistoryLabel).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // On error the spinner stops and the list is left unchanged.
                mSwl.setRefreshing(false);
            }

            @Override
            public void onNext(Response response) {
                String postMsg = (String) response.body();
                trackHistoryLabel trackHistoryLabel = JsonUtils.fromJson(postMsg, trackHistoryLabel.class);
                trackHistoryLabel.ResultBean result = trackHistoryLabel.getResult();
                // The spinner stops before the success check, so a non-zero success clears it
                // without changing the list.
                mSwl.setRefreshing(false);
                //成功
                if (result.getSuccess() == 0) {
                    data = result.getData();
                    // Always passed as a refresh, so each response replaces the list rather than
                    // appending to it.
                    setData(true, data);
                }
            }

        });


    }
}
