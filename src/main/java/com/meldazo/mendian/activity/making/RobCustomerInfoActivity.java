/*
 * Shows one customer's details in a vertical list. onCreate takes customer_id from the intent and
 * sets the title. requestData posts that id with the user's uuid to the robCustomerInfo endpoint
 * through NetApi and parses the body into robCustomerInfoBean. Only when the result's success
 * value reads "0" is an FpOrderInfoAdaptertwo built over the whole result. A failed request shows
 * a toast.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;
import com.meldazo.mendian.adpter.marking.FpOrderInfoAdaptertwo;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.widget.TitleBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class RobCustomerInfoActivity extends BaseActivity {
    private View contentView;
    private TitleBar mTitleBar;
    private RecyclerView mLabelRvList;
    private String customer_id;
    private FpOrderInfoAdaptertwo adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_robcustomer, null);
        setContentView(contentView);

        // 初始化控件
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("客户信息");
        // Null if the launching intent did not carry it; it is then sent to the server as is.
        customer_id = getIntent().getStringExtra("customer_id");
        initNormalBack();
        mLabelRvList = findViewById(R.id.marking_fragment_recyclerView);
        // Called after mLabelRvList is found, because a successful response attaches the adapter
        // to it.
        requestData();

    }

    private void initRecyclerView(robCustomerInfoBean.ResultBean data) {
        // The adapter is created only after a successful response and receives the whole result
        // bean rather than a list.
        adapter = new FpOrderInfoAdaptertwo(this, data, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mLabelRvList.setLayoutManager(linearLayoutManager);
        mLabelRvList.setAdapter(adapter);
    }

    /**
     * Posts the logged-in user's uuid from the stored profile together with customer_id. On
     * failure a short message is shown and the list stays empty.
     */
    public void requestData() {
        HttpParams params = new HttpParams();
        params.put("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid());
        params.put("customer_id", customer_id);
        NetApi request = new NetApi();
        request.getPostData(params, HttpConstants.URi_device_DevPerManager_robCustomerInfo)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(RobCustomerInfoActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response response) {
                        // The response body is cast to String before parsing into the bean.
                        robCustomerInfoBean customerInfoBean = JsonUtils.fromJson((String) response.body(), robCustomerInfoBean.class);
                        robCustomerInfoBean.ResultBean data = customerInfoBean.getResult();
                        if (data != null) {
                            // String.valueOf lets success be compared as text whatever its type,
                            // so a numeric 0 and "0" both pass. Any other value leaves the list
                            // empty and shows no message.
                            if (String.valueOf(data.getSuccess()).equals("0")) {
                                initRecyclerView(data);

                                data.getCaseX();
                                data.getChat();
                                data.getDouyin();
                                data.getGood();
                            }
                        }

                    }
                });
    }
}
