/*
 * Loads the stores the current uid may transfer to and shows them as a one-column list to pick
 * from. The screen receives a list of DbRecordBeanData records through the "dataBean" extra. It
 * hands that list and its size to AllocationSelectAdapter together with mShowList. onCreate reads
 * the extra, starts the request and then attaches the adapter. The request callback refills
 * mShowList in place and notifies the adapter.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.db.DbRecordBeanData;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.AllocationSelectAdapter;
import com.meldazo.mendian.module.marking.AssignUserBeantwo;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AllocationSelectActivity extends BaseActivity {
    private TitleBar titleBar;
    /**
     * The adapter holds this same list object, so it is changed with clear/addAll and never
     * reassigned. A new list would not be seen by the adapter.
     */
    private List<AssignUserBeantwo.ResultBean.DataBean> mShowList = new ArrayList<AssignUserBeantwo.ResultBean.DataBean>();
    private AllocationSelectAdapter adapter;
    private List<DbRecordBeanData> dataBean;



    private void initData() {
        getData();

    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("选择调拨店铺");
        // The extra must be present, because onCreate calls dataBean.size() on it right away.
        dataBean = (List<DbRecordBeanData>) getIntent().getSerializableExtra("dataBean");
    }

    public void getData() {
        // With no connection no request is sent and the list stays empty.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        RequestCenter.getassignStore(ComPar.getuid(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                AssignUserBeantwo mLeaveBean = (AssignUserBeantwo) responseObj;
                // A success code of 0 means the list came back. Any other code shows the server's
                // message instead.
                if (mLeaveBean != null && mLeaveBean.getResult().getSuccess() == 0) {
                    List<AssignUserBeantwo.ResultBean.DataBean> data = mLeaveBean.getResult().getData();
                    if (mShowList != null) {
                        // Clearing first means a repeat call replaces the rows instead of
                        // appending duplicates.
                        mShowList.clear();
                    }
                    mShowList.addAll(data);
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showToast(AllocationSelectActivity.this, mLeaveBean.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(AllocationSelectActivity.this, "数据异常！");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        initView();
        initNormalBack();
        initData();
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        // One span in a vertical staggered grid lays the rows out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // x is the count of records passed in, e.g. 3 selected records gives 3.
        int x = dataBean.size();
        adapter = new AllocationSelectAdapter(mShowList, this, x, dataBean);
        recyclerView.setAdapter(adapter);
    }

}
