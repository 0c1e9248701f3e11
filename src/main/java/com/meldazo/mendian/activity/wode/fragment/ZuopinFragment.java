/*
 * Shows the signed-in user's works as a paged, searchable list with pull-to-refresh and
 * scroll-to-load-more. initView wires the views, the adapter and the listeners. onCreateView
 * starts the first load through handler, and only for the tab whose position matches mSerial.
 * Every load goes through getZuopin, which reads the shared fields limt (page number), isRefresh
 * (replace or append) and searchzuopin (keyword), so callers set those before calling it. Each
 * response replaces or extends the adapter data and sets the adapter's isLoadAll flag, which gates
 * further load-more requests.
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
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.MyWorksAdapter;
import com.meldazo.mendian.module.mine.MyWorksModel;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@SuppressLint("ValidFragment")
public class ZuopinFragment extends BaseFragment {
    /**
     * Position of this fragment's tab, set by setTabPos and compared with mSerial to decide
     * whether to load when the view is created.
     */
    private int mTabPos = 0;
    /**
     * Static, so one value is shared by every instance, and each call to the position-taking
     * constructor overwrites it.
     */
    private static int mSerial;
    private boolean isFirst = true; // 防止viewpage 预加载
    /**
     * Set the first time handler runs, so the initial load happens at most once per instance.
     */
    private boolean IS_LOADED = false;
    private EmptyRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwiperefresh;
    private ImageView mIvEmpty;
    /**
     * Search keyword sent with each request; searchzuopin replaces it.
     */
    private String searchzuopin="";
    /**
     * One-based page number sent to the server; reset to 1 on refresh and search, increased by one
     * on load-more.
     */
    private int limt=1;
    /**
     * True when the next response should replace the list, false when it should be appended.
     */
    private boolean isRefresh;
    private MyWorksAdapter myWorksAdapter;
    public ZuopinFragment() {
    }

    public ZuopinFragment(int position) {
        mSerial = position;
    }



    /**
     * Backing list handed to the adapter when the adapter is built.
     */
    private List<MyWorksModel.ResultBean.DataBean> list=new ArrayList<>();

    /**
     * Requests page limt with the current keyword for the stored user's uuid; without a network it
     * only shows a toast and sends nothing.
     */
    private void getZuopin() {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "请连接网络");
        } else{
            showProgressDialog("加载中" ,getActivity());
            RequestCenter.myworks(ProfileSpUtils.getInstance().getUserProfie().getUuid(),
                    String.valueOf(limt), searchzuopin,
                    new DisposeDataListener() {
                        @Override
                        public void onFailure(Object reasonObj) {
                            dismissProgressDialog();
                            if (!isRefresh) {
                                // Undoes the load-more increment so the next scroll asks for the
                                // same page again, e.g. page 3 fails, limt drops back to 2, and
                                // the next load-more requests 3.
                                limt -= 1;
                            }
                            mSwiperefresh.setRefreshing(false);
                            // The callback can arrive after the view is gone, so the toast is
                            // skipped in that case.
                            if (getView() != null) {
                                ToastUtils.showToast(getView().getContext(), "数据异常");
                            }
                        }

                        @Override
                        public void onSuccess(Object responseObj) throws JSONException {
                            dismissProgressDialog();
                            final MyWorksModel myWorksModel = (MyWorksModel) responseObj;
                            Log.e("请求成功",JsonUtils.toJson(myWorksModel));
                            // String.valueOf accepts the success code whatever its type, and only
                            // "0" counts as success.
                            if (myWorksModel.getResult()!=null&&String.valueOf(myWorksModel.getResult().getSuccess()).equals("0")) {

                                if (isRefresh) {
                                    // A first page with fewer than 10 items means nothing more to
                                    // fetch, e.g. 7 items sets isLoadAll and load-more stops.
                                    myWorksAdapter.isLoadAll = myWorksModel.getResult().getData().size()<10;
                                    mSwiperefresh.setRefreshing(false);
                                    myWorksAdapter.upDate(myWorksModel.getResult().getData());

                                    mSwiperefresh.setRefreshing(false);
                                } else {
                                    myWorksAdapter.upDateAdd(myWorksModel.getResult().getData());
                                    // Appended pages use the same short-page test, but only past
                                    // page 1.
                                    myWorksAdapter.isLoadAll = (limt > 1 && myWorksModel.getResult().getData().size() < 10);
                                    if (limt > limt-1) {
                                        myWorksAdapter.upDateAdd(null);
                                    }
                                }
                            } else{
                                ToastUtils.showToast(context, myWorksModel.getResult()!=null ? myWorksModel.getResult().getMsg() : "数据异常");
                            }
                        }
                    });
        }
    }

    private void initView(View view) {
        mRecyclerView=view.findViewById(R.id.recycleview);
        mSwiperefresh=view.findViewById(R.id.swiperefresh);
        mIvEmpty =view.findViewById(R.id.iv_empty);
        // Posted so the spinner is set after the view is attached; it shows while the first load
        // runs.
        mSwiperefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwiperefresh.setRefreshing(true);
            }
        });
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh=true;
                // isRefresh was just set to true, so this resets limt to 1.
                limt = isRefresh ? 1 : (limt += 1);
                getZuopin();
            }
        });
        myWorksAdapter=new MyWorksAdapter(getActivity(),list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setEmptyView(mIvEmpty);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        mRecyclerView.setAdapter(myWorksAdapter);
        myWorksAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<MyWorksModel.ResultBean.DataBean>() {
            @Override
            public void onItemClick(MyWorksModel.ResultBean.DataBean Data, int position) {
                Intent intent=new Intent(getActivity(), WorksDetailActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("project_id",Data.getProject_id());
                intent.putExtra("checktype",Data.getChecktype());
                intent.putExtra("workid",Data.getWorkid());
                startActivity(intent);
            }
        });
        mRecyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Requests stop once a short page has set isLoadAll; otherwise this switches to
                // append mode and asks for the next page, e.g. limt 2 becomes 3.
                if (!myWorksAdapter.isLoadAll) {
                    isRefresh=false;
                    limt = isRefresh ? 1 : (limt += 1);
                    getZuopin();
                }
            }
        }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zuopin, null, false);
        initView(view);
        // Only the tab matching mSerial loads here; any other tab loads when its sendMessage is
        // called.
        if (isFirst) {
            if (mTabPos == mSerial) {
                isFirst = false;
                sendMessage();
            }
        }
        return view;
    }

    /**
     * Starts a new search from page 1 and replaces the list with the results.
     */
    public void searchzuopin(String key) {
        limt=1;
        isRefresh=true;
        this.searchzuopin=key;
        getZuopin();
    }

    /**
     * The message is handled later on the handler's looper, not inside sendMessage, and IS_LOADED
     * lets only the first one start a load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!IS_LOADED) {
                IS_LOADED = true;
                Log.e("tag", "我是page" + (mTabPos + 1));
                isRefresh = true;
                limt = isRefresh ? 1 : (limt += 1);
                getZuopin();

            }
        }
    };

    /**
     * Lets a host start this tab's first load; calls after IS_LOADED is set do nothing.
     */
    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }



    public void setTabPos(int position) {
        this.mTabPos = position;
    }
}
