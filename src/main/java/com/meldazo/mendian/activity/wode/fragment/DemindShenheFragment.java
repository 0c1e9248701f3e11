/*
 * Shows a paged, pull-to-refresh list of task-check items for the current user and opens a detail
 * screen when one is tapped. Rows come from RequestCenter.taskCheck, called with the user's uuid
 * and the page number held in limt. A refresh resets limt to 1 and replaces the adapter's data,
 * while scrolling to the end raises limt and appends. A page of fewer than 10 rows sets the
 * adapter's isLoadAll flag, which stops further load-more calls. After a successful refresh, the
 * server's num is posted on EventBus as a TaskNeedRefresh tagged "2".
 */
package com.meldazo.mendian.activity.wode.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.WorksDetailActivity;
import com.meldazo.mendian.activity.wode.model.TaskNeedRefresh;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.TaskCheckAdapter;
import com.meldazo.mendian.module.mine.TaskCheckModel;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@SuppressLint("ValidFragment")
public class DemindShenheFragment extends BaseFragment {


    /**
     * Static, so every instance shares it: the last one-argument constructor call sets the serial
     * that all instances compare mTabPos with.
     */
    private static int mSerial;

    private int mTabPos = 0;
    private EmptyRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwiperefresh;
    /**
     * isFirst limits the automatic first fetch to one per instance, and IS_LOADED guards the
     * handler the same way.
     */
    private boolean isFirst = true;
    private boolean IS_LOADED = false;
    /**
     * True while the pending request is a refresh (page 1, replace the data) and false for
     * load-more (next page, append); the callbacks read it to decide how to handle the response.
     */
    private boolean isRefresh;
    private int limt = 1;
    private List<TaskCheckModel.ResultBean.DataBean> list = new ArrayList<>();
    private TaskCheckAdapter checkAdapter;
    private ImageView mIvEmpty;


    /**
     * 用于分页加载数据
     */
    private Handler handler = new Handler() {
        // IS_LOADED is set here and not cleared in this class, so the handler starts at most one
        // fetch per fragment; later loads come from swipe refresh or scrolling. With isRefresh
        // true, the conditional yields 1, so this is a page-1 refresh.
        @Override
        public void handleMessage(Message msg) {
            // 这个消息进行处理 如果把isLoad为false说明数据没有正在请求
            if (!IS_LOADED) {
                IS_LOADED = true;
                Log.e("tag", "我是page" + (mTabPos + 1));
                isRefresh = true;  // 获取数据之前设置状态
                limt = isRefresh ? 1 : ++limt;
                getShenheData();
            }
        }
    };

    public DemindShenheFragment() {
    }

    public DemindShenheFragment(int serial) {
        mSerial = serial;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_demind_shenhe, null, false);
        initView(v);
        // Only the tab whose position matches mSerial fetches on creation, and sendMessage queues
        // that work rather than running it inside onCreateView.
        if (isFirst && mTabPos == mSerial) {
            isFirst = false;
            sendMessage();
        }
        return v;
    }

    private void getShenheData() {

        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "请连接网络");
            mSwiperefresh.setRefreshing(false);
            // A load-more has already advanced limt, so it is stepped back here. For example, a
            // failed request for page 3 returns limt to 2, and the next scroll asks for page 3
            // again.
            if (!isRefresh) {
                limt--;
            }
            return;
        }
        showProgressDialog("加载中", getActivity());
        RequestCenter.taskCheck(ProfileSpUtils.getInstance().getUserProfie().getUuid(), String.valueOf(limt), new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                dismissProgressDialog();
                mSwiperefresh.setRefreshing(false);
                if (!isRefresh) {
                    limt--;
                }
                ToastUtils.showToast(getView().getContext(), "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                dismissProgressDialog();
                TaskCheckModel model = (TaskCheckModel) responseObj;
                Log.e("请求成功", JsonUtils.toJson(model));
                // Success is the code "0"; String.valueOf lets the check work whatever type
                // getSuccess returns.
                if (model.getResult() != null && String.valueOf(model.getResult().getSuccess()).equals("0")) {
                    if (isRefresh) {
                        // Fewer than 10 rows means the last page. For example, 7 rows sets
                        // isLoadAll and stops loadMore, while a full page of 10 leaves paging
                        // open.
                        if (model.getResult().getData().size() < 10) {
                            checkAdapter.isLoadAll = true;
                        } else {
                            checkAdapter.isLoadAll = false;
                        }
                        mSwiperefresh.setRefreshing(false);
                        checkAdapter.upDate(model.getResult().getData());
                        mSwiperefresh.setRefreshing(false);

                    } else {
                        checkAdapter.upDateAdd(model.getResult().getData());
                        // On pages after the first, the same short-page rule marks the end of the
                        // list.
                        if (limt > 1 && model.getResult().getData().size() < 10) {
                            checkAdapter.isLoadAll = true;
                        } else {
                            checkAdapter.isLoadAll = false;
                        }
                        // On the load-more path the method returns here after appending null, so
                        // in practice the count event below is posted after a refresh.
                        if (limt > limt - 1) {
                            checkAdapter.upDateAdd(null);
                            return;
                        }
                    }

                    TaskNeedRefresh refresh = new TaskNeedRefresh();
                    refresh.setTag("2");
                    refresh.setCheckNumber(model.getResult().getNum());
                    EventBus.getDefault().post(refresh);
                } else {
                    ToastUtils.showToast(context, model.getResult() != null ? model.getResult().getMsg() : "数据异常");
                }
            }
        });
    }

    private void initView(View v) {
        mRecyclerView = (EmptyRecyclerView) v.findViewById(R.id.recycleview);
        mSwiperefresh = (SwipeRefreshLayout) v.findViewById(R.id.swiperefresh);
        mIvEmpty = v.findViewById(R.id.iv_empty);
        // Posted so the spinner turns on after the layout is attached; the request callbacks turn
        // it off.
        mSwiperefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwiperefresh.setRefreshing(true);
            }
        });
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;  // 获取数据之前设置状态
                // isRefresh was just set, so limt becomes 1 and the list reloads from the first
                // page.
                limt = isRefresh ? 1 : ++limt;
                getShenheData();
            }
        });

        checkAdapter = new TaskCheckAdapter(getActivity(), list);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置为空时的view
        mRecyclerView.setEmptyView(mIvEmpty);
        //设置适配器
        mRecyclerView.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<TaskCheckModel.ResultBean.DataBean>() {
            @Override
            public void onItemClick(TaskCheckModel.ResultBean.DataBean datas, int position) {
                Intent intent = new Intent(getActivity(), WorksDetailActivity.class);
                intent.putExtra("workid", datas.getWorkid());
                intent.putExtra("checktype", datas.getChecktype());
                intent.putExtra("project_id", datas.getProject_id());
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        // Fires when scrolling reaches the end and is skipped once isLoadAll is set. For example,
        // with limt at 2 the call asks for page 3 and appends it.
        mRecyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (!checkAdapter.isLoadAll) {
                    isRefresh = false;
                    limt = isRefresh ? 1 : ++limt;
                    getShenheData();
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(TaskNeedRefresh taskNeedRefresh) {
    }



    /**
     * Queues an empty message whose contents the handler ignores; the first-page fetch starts on
     * the handler looper's next pass.
     */
    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }

    /**
     * Must be called before onCreateView for the comparison with mSerial there to take effect.
     */
    public void setTabPos(int pos) {
        this.mTabPos = pos;
    }
}
