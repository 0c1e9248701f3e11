/*
 * Shows a one-column list of users fetched by RequestCenter.getassignUser for the current uid.
 * initView reads the intent's "dataBean" list, and onCreate hands it and its size to FruitAdapter
 * along with mShowList. getData clears and refills mShowList and then notifies the adapter;
 * without a network connection, or on failure, it only shows a toast.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.db.FromManagerBeanData;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.mine.FruitAdapter;
import com.meldazo.mendian.module.mine.AssignUserBean;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends BaseActivity {
    private TitleBar titleBar;
    /**
     * The adapter holds this same list object, so getData clears and refills it instead of
     * assigning a new list.
     */
    private List<AssignUserBean.ResultBean.DataBean> mShowList = new ArrayList<>();
    private FruitAdapter adapter;
    private List<FromManagerBeanData> dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        initView();//初始化布局
        initNormalBack();//初始化返回键
        initData();//初始化接口

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        // A staggered grid with a single span lays the rows out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the number of entries passed in the intent's "dataBean" list, here
        // named type.
        int type=dataBean.size();
        adapter = new FruitAdapter(mShowList, SelectActivity.this,type,dataBean);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        getData();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("选择分配店员");
        dataBean = (List<FromManagerBeanData>) getIntent().getSerializableExtra("dataBean");
    }

    public void getData() {
        // Without a connection, only a toast is shown and no request is sent, so the list stays
        // empty.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        RequestCenter.getassignUser(ComPar.getuid(), new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(SelectActivity.this, "数据异常！");
            }

            @Override
            public void onSuccess(Object responseObj) {
                AssignUserBean bean = (AssignUserBean) responseObj;
                // A success code of 0 is the only case that fills the list; any other code shows
                // the result's msg text as a toast.
                if (bean != null && bean.getResult().getSuccess() == 0) {
                    List<AssignUserBean.ResultBean.DataBean> listData = bean.getResult().getData();
                    if (mShowList != null) {
                        mShowList.clear();
                    }
                    mShowList.addAll(listData);
                    //开始下载数据后更新
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(SelectActivity.this, bean.getResult().getMsg());
                }
            }
        });
    }

}
