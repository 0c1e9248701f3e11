/*
 * Shows a paged, pull-to-refresh list of lost customers, fetched with status "2" through an RxJava
 * call on ApiUtils. The first load follows the same pattern as the other tabs: a handler message
 * sent only on a tab-position match and guarded by IS_LOADED. requestmakingyiliushidata builds a
 * fresh adapter and refresh listener, then refreshes from page 1. mNextRequestPage is the page
 * sent next and setData advances it after each successful response. Every request's subscription
 * goes into mDisposables, which onDestroy clears.
 */
package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.adpter.marking.MarkingTwoAdapter;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.module.marking.markingYiliushi;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.networktwo.ApiUtils;
import com.meldazo.mendian.networktwo.ResponseBean;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@SuppressLint("ValidFragment")
public class LossFragment extends BaseFragment {

    private boolean IS_LOADED = false;
    private int mTabPos = 0;
    /**
     * Static, so the most recent constructor call sets it for every instance of this class.
     */
    private static int mSerial;
    private boolean isFirst = true;
    private EmptyRecyclerView mMarkingFragmentRecyclerView; // RecyclerView
    View rootView;


    /**
     * A response with fewer rows than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;
    public static final String ARG_PAGE = "ARG_PAGE";
    private View notDataView;
    private View errorView;
    private String uid;

    private SwipeRefreshLayout mSwl;
    private MarkingTwoAdapter markingtwoAdapter;
    /**
     * Page number sent with the next request; reset to 1 by refresh and incremented in setData.
     */
    private int mNextRequestPage = 1;
    private Savaselect savaselectbean;
    /**
     * Holds each request subscription so onDestroy can cancel pending ones before their callbacks
     * touch views.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public LossFragment() {
    }

    public LossFragment(int serial,Savaselect savaselectbean) {
        mSerial = serial;
        this.savaselectbean = savaselectbean;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Log.e("tag", "IS_LOADED=" + IS_LOADED);
            if (!IS_LOADED) {
                IS_LOADED = true;
                requestmakingyiliushidata("2", "", true);
            }
        }
    };

    /**
     * The arguments are not used; the call always uses type "2", an empty keyword and a full
     * refresh. A new adapter is built each time, so earlier rows are dropped.
     */
    public void requestmakingyiliushidata(String str, String keyword, Boolean isRefresh) {
        initAdapter("2", "");
        initRefreshLayout("2", "");
        // A refresh started from code does not show the spinner by itself, so it is switched on
        // here; the success and error callbacks switch it off.
        mSwl.setRefreshing(true);
        refresh("2", "");
    }

    private void initView(View view) {
        mMarkingFragmentRecyclerView = (EmptyRecyclerView) rootView.findViewById(R.id.marking_fragment_recyclerView);
        mSwl = (SwipeRefreshLayout) view.findViewById(R.id.srl);

        // Inflated against the list's parent for layout parameters but not attached; it becomes
        // the adapter's empty view when a response has no rows.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mMarkingFragmentRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view,(ViewGroup)mMarkingFragmentRecyclerView.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    //适配器数据属性
    private void initAdapter(final String type,final String keyword) {
        mMarkingFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        markingtwoAdapter = new MarkingTwoAdapter(context, null);
        // Fires when the user reaches the end of the list while load-more is enabled.
        markingtwoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(type,keyword);
            }
        });
        mMarkingFragmentRecyclerView.setAdapter(markingtwoAdapter);
    }

    //刷新
    private void initRefreshLayout(final String type,final String keyword) {
        mSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(type,keyword);
            }
        });
    }


    private void loadMore(String type, String keyword) {
        requestmakingyiliushitwo();
    }

    /**
     * Load-more is disabled while page 1 is in flight, so a scroll cannot request another page at
     * the same time.
     */
    private void refresh(String type, String keyword) {
        mNextRequestPage = 1;
        markingtwoAdapter.setEnableLoadMore(false);
        requestmakingyiliushitwo();
    }

    //设置数据
    private void setData(boolean isRefresh, List data) {
        // The page advances on every call, even with no data. For example, a refresh returning 10
        // rows sets the next page to 2 and calls loadMoreComplete. A later page of 4 rows sets it
        // to 3 and calls loadMoreEnd(false), which shows the end footer.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            markingtwoAdapter.setNewData(data);
        } else {
            if (size > 0) {
                markingtwoAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            markingtwoAdapter.loadMoreEnd(isRefresh);
        } else {
            markingtwoAdapter.loadMoreComplete();
        }
    }

    /*
  * 已流失
  * */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view after detaching it from its old parent; setup and the first-load
        // check are skipped.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        uid = (String) SPUtils.getSp(getActivity(),FHConfig.KEY_USER_UID, "");
        rootView = inflater.inflate(R.layout.criclefragmenttwo, container, false);

        initView(rootView);
        // Only the fragment whose tab position matches mSerial starts its own load; mTabPos
        // defaults to 0 unless setTabPos ran first.
        if (isFirst) {
            if (mTabPos == mSerial) {
                isFirst = false;
                sendMessage();

            }
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        // Cancels pending requests so no callback runs against a destroyed fragment.
        mDisposables.clear();
        super.onDestroy();
    }

    /*
     *  已流失
     * */
    public void requestmakingyiliushitwo() {

        // Sends uid, status "2", the filter's serchuid, an empty keyword, the page as text, and
        // the token, global uid and version from ComPar. The request runs on the IO scheduler and
        // the result is observed on the main thread so the callbacks can update views.
        mDisposables.add(ApiUtils.getApi().myselfVisitor(uid, "2",savaselectbean.getSerchuid(), "", mNextRequestPage + "", ComPar.getaccess_token(), ComPar.getglobaluid(), ComPar.getverName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                           @Override
                           public void accept(@NonNull ResponseBean responseBean) throws Exception {

                               markingYiliushi.ResultBean result = (markingYiliushi.ResultBean) responseBean.getResult();
                               mSwl.setRefreshing(false);

                               // getSuccess() is turned into text and compared with "0"; a null
                               // result takes the else branch.
                               if (result != null && String.valueOf(result.getSuccess()).equals("0")) {
                                   List<markingYiliushi.ResultBean.DataBean> data = result.getData();
                                   // With no rows, page 1 replaces the list with the empty data
                                   // and a later page adds nothing. In both cases load-more ends
                                   // and notDataView is set as the empty view.
                                   if (data.size() == 0) {
                                       setData(mNextRequestPage == 1, data);
                                       markingtwoAdapter.setEmptyView(notDataView);
                                       return;
                                   } else if (mNextRequestPage == 1) {
                                       setData(true, data);
                                   } else {
                                       setData(false, data);
                                   }

                               } else {
                                   // A failure code or null result clears the list through
                                   // setData(true, null). That gives size 0, so loadMoreEnd(true)
                                   // is called, and the empty view is shown.
                                   setData(true, null);
                                   markingtwoAdapter.setEmptyView(notDataView);
                                   mSwl.setRefreshing(false);
                               }
                           }
                       }
                        , new Consumer<Throwable>() {
                            // mNextRequestPage is not advanced here, so the next load-more asks
                            // for the same page again; loadMoreFail puts the adapter's footer into
                            // its failed state.
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                e.printStackTrace();
                                ToastUtils.showToast(getActivity(), "请求失败");
                                Log.e("请求失败","LossFragment");
                                mSwl.setRefreshing(false);
                                markingtwoAdapter.loadMoreFail();
                            }
                        }));

    }

    /**
     * Goes through the handler, so it loads only if the first load has not happened yet.
     */
    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }

    /**
     * Rebuilds the adapter and reloads from page 1 directly, bypassing IS_LOADED.
     */
    public void sendMessagetwo() {
        requestmakingyiliushidata("2", "", true);
    }

    /**
     * Compared with mSerial in onCreateView to decide whether this fragment loads itself.
     */
    public void setTabPos(int pos) {
        mTabPos = pos;
    }

}
