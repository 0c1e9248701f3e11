/*
 * Fragment showing one paged list of videos for a uid and style_id, fetched with OkGo through
 * RxJava. The first load is posted to a Handler from onViewCreated, and a "fragment_refresh"
 * EventBus string reloads too; both go through requestmakingyiliushidata, which builds a fresh
 * adapter, hooks pull-to-refresh and fetches page one. getVideoList posts mNextRequestPage, and
 * setData replaces or appends rows, advances the page and tells the adapter whether more pages may
 * follow.
 */
package com.meldazo.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.NetUtils;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OdersListFragment extends Fragment {
    private int mType;
    private VideoListAdapter videoListAdapter;
    /**
     * Shown through setEmptyView when the server reports failure.
     */
    private View notDataView;
    private static final int PAGE_SIZE = 10;
    /**
     * Set by the handler so the posted first load runs at most once per instance.
     */
    private boolean IS_LOADED=false;
    /**
     * 下一次请求的页码
     */
    private int mNextRequestPage = 1;
    private View mView;
    private SwipeRefreshLayout mSwl;
    private RecyclerView mRec;
    /**
     * Captured in onCreate and passed to each new VideoListAdapter.
     */
    protected Context activity;
    private String access_token;
    private String global_uid;
    private String global_version;
    private String uid;
    private String style_id;
    /**
     * Together with mTabPos and the static mSerial, decides whether onViewCreated starts the first
     * load; mSerial is shared by every instance.
     */
    private boolean isFirst = true;
    private int mTabPos = 0;
    private static int mSerial;

    /**
     * Stores every value in the arguments Bundle, which onCreate reads back under the same keys.
     */
    public static OdersListFragment newInstance(int type, String access_token, String global_uid, String global_version,String uid,String style_id) {
        Bundle args = new Bundle();
        OdersListFragment fragment = new OdersListFragment();
        args.putInt("type", type);
        args.putString("access_token", access_token);
        args.putString("global_uid", global_uid);
        args.putString("global_version", global_version);
        args.putString("uid", uid);
        args.putString("style_id", style_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle arguments = getArguments();
        // Paired with unregister in onDestroy, so events reach this instance from creation until
        // destruction.
        EventBus.getDefault().register(this);
        if (arguments != null) {
            mType = arguments.getInt("type");
            access_token = arguments.getString("access_token");
            global_uid = arguments.getString("global_uid");
            global_version = arguments.getString("global_version");
            uid = arguments.getString("uid");
            style_id = arguments.getString("style_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_list, null, false);
        return mView;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Starts loading only on the first view creation and only when mTabPos matches mSerial;
        // both start at 0.
        if (isFirst&&mTabPos==mSerial) {
            isFirst = false;
            sendMessage();
        }
    }

    /**
     * EventBus delivers posted Strings to this onEvent method; only "fragment_refresh" reloads,
     * and other strings or null are ignored.
     */
    public void onEvent(String event) {
        if (event != null) {
            if (event.equals("fragment_refresh")) {
                requestmakingyiliushidata(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mSwl = mView.findViewById(R.id.srl);
        mRec = mView.findViewById(R.id.rlv);
        mRec.setLayoutManager(new LinearLayoutManager(getContext()));
        // Placeholder listener: pulling does nothing until initRefreshLayout replaces it at the
        // first load.
        mSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        // Inflated with the RecyclerView's parent for layout params but left unattached; the
        // adapter shows it later on failure.
        notDataView=getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup)mRec.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initRefreshLayout() {
        mSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initAdapter() {
        mRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each call builds a new adapter with no rows, so a reload drops everything already shown.
        videoListAdapter = new VideoListAdapter(activity,null);
        videoListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more fetches whatever page mNextRequestPage holds, which setData has
                // already advanced.
                getVideoList(uid,style_id,true);
            }
        });
        mRec.setAdapter(videoListAdapter);
    }


    public void sendMessage() {
        // Defers the first load to the handler instead of running it inside onViewCreated.
        handler.obtainMessage().sendToTarget();
    }

    /**
     * 下拉刷新
     *
     */
    private void refresh() {
        // Page 1 makes onNext treat the reply as a refresh and replace the rows.
        mNextRequestPage = 1;
        videoListAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getVideoList(uid,style_id,true);
    }


    public void requestmakingyiliushidata(Boolean loadMore) {
        initAdapter();
        initRefreshLayout();
        // Shows the spinner right away; getVideoList or its callbacks turn it off.
        mSwl.setRefreshing(true);
        refresh();
    }

    private void setData(boolean isRefresh, List data) {
        // Every reply handled here, even an empty or failed one, counts as a page consumed: page 1
        // becomes 2 and the next load-more asks for page 2.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            videoListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                videoListAdapter.addData(data);
            }
        }
        // Fewer than 10 rows ends paging; exactly 10 keeps load-more on, so a last page of exactly
        // 10 leads to one more request before paging ends.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            videoListAdapter.loadMoreEnd(isRefresh);
        } else {
            videoListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("tag", "IS_LOADED=" + IS_LOADED);
            // IS_LOADED keeps a second message from loading again.
            if (!IS_LOADED){
                IS_LOADED=true;
                requestmakingyiliushidata(true);
            }
        }
    };


    /**
     * 获取视频列表
     * @param loadMore
     */
    private void getVideoList(String uid,String style_id,boolean loadMore){
        // Offline: toast, stop the spinner and return without changing the page counter.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(),"请连接网络");
            mSwl.setRefreshing(false);
            return;
        }

        // Sends uid, style_id and the page number with no caching; the request runs on an io
        // thread and the callbacks on the main thread, which the view updates need.
        OkGo.<String>post(HttpConstants.URi_device_DevVideo_videoList)
                .params("uid", uid)
                .params("style_id",style_id)
                .params("page", mNextRequestPage)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {

                        String body = response.body();
                        Log.d("okgo的返回结果", body);
                        int code = response.code();
                        try {
                            // Any exception from parsing or reading the result, including a null
                            // bean, goes to the catch below.
                            VideoListBean videoListBean = JsonUtils.fromJson(body, VideoListBean.class);
                            VideoListBean.ResultBean resultBean = videoListBean.getResult();
                            mSwl.setRefreshing(false);
                            // success is turned into text first, so a numeric 0 and a string "0"
                            // both count as success.
                            if (resultBean!=null&&String.valueOf(resultBean.getSuccess()).equals("0")){
                                List<VideoListBean.ResultBean.DataBean> data = resultBean.getData();
                                // mNextRequestPage is still 1 only for a first-page request, since
                                // setData advances it after each handled reply.
                                if (mNextRequestPage==1){
                                    setData(true,data);
                                }else {
                                    setData(false,data);
                                }
                            }else{
                                // Failure clears the list, still advances the page counter and
                                // shows notDataView.
                                setData(true,null);
                                videoListAdapter.setEmptyView(notDataView);
                                mSwl.setRefreshing(false);
                            }

                        }catch (Exception e){
                            // Parse or processing errors end like a network error: spinner off,
                            // load-more marked failed, toast shown.
                            e.printStackTrace();
                            mSwl.setRefreshing(false);
                            videoListAdapter.loadMoreFail();
                            ToastUtils.showToast(getActivity(),"请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or HTTP failures leave mNextRequestPage unchanged, so the next
                        // load asks for the same page.
                        e.printStackTrace();
                        mSwl.setRefreshing(false);
                        videoListAdapter.loadMoreFail();
                        ToastUtils.showToast(getActivity(),"请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
