/*
 * Shows a paged, pull-to-refresh list of closed deals, fetched through RequestCenter with status
 * "3". The first load is deferred through a Handler message. It is sent from onCreateView only
 * when this fragment's tab position equals the serial given at construction, and IS_LOADED makes
 * the handler load only once. Later loads come from swipe refresh, from scrolling near the end
 * while the adapter's isLoadAll is false, or from sendMessagetwo. The page counter moves before
 * each request and is rolled back on a failed load-more. The root view is inflated once and reused
 * on later onCreateView calls.
 */
package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.adpter.marking.MyCustomerchengjiaoAdapter;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.module.marking.markingYichengjiao;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;

@SuppressLint("ValidFragment")
public class DealFragment extends BaseFragment {

    private boolean IS_LOADED = false;
    private int mTabPos = 0;
    /**
     * Static, so the most recent constructor call sets it for every instance of this class.
     */
    private static int mSerial;
    private boolean isFirst = true;
    private EmptyRecyclerView mMarkingFragmentRecyclerView; // RecyclerView
    private View mEmptyView;
    View rootView;
    Context context2;
    private MyCustomerchengjiaoAdapter markingThreeAdapter;
    /**
     * Page number of the last request; 1 after a refresh and incremented for each load-more.
     */
    private int page;
    private SwipeRefreshLayout mSwl;
    private Savaselect savaselectbean;
    private String uid;

    public DealFragment() {
    }

    /**
     * Stores the tab serial, the search filter whose getSerchuid() goes with every request, and a
     * user id. onCreateView later replaces that user id with the stored one.
     */
    public DealFragment(int serial, Savaselect savaselectbean, String uid) {
        mSerial = serial;
        this.savaselectbean = savaselectbean;
        this.uid = uid;
    }

    /**
     * The message carries no data; receiving it triggers the first load, and IS_LOADED ignores any
     * repeat.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Log.e("tag", "IS_LOADED=" + IS_LOADED);
            if (!IS_LOADED) {
                IS_LOADED = true;
                Log.e("tag", "我是已成交"+(mTabPos+1));
                // Stops the spinner before requesting; refresh=true makes the request start again
                // at page 1.
                mSwl.setRefreshing(false);
                requestmakingyichengjiaodata("3", "", true);
            }
        }
    };

    private void initView(View view) {
        // Looks up the list through rootView; onCreateView passes rootView in, so it is the same
        // object as view.
        mMarkingFragmentRecyclerView = (EmptyRecyclerView) rootView.findViewById(R.id.marking_fragment_recyclerView);

        mSwl = (SwipeRefreshLayout) view.findViewById(R.id.srl);

        // Starts with no data; upDate and upDateAdd fill it from responses.
        markingThreeAdapter = new MyCustomerchengjiaoAdapter(context2, null,uid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context2);
        mMarkingFragmentRecyclerView.setLayoutManager(layoutManager);// 创建默认的线性LayoutManager


        mMarkingFragmentRecyclerView.setAdapter(markingThreeAdapter);

        mMarkingFragmentRecyclerView.setEmptyView(mEmptyView);

        mSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestmakingyichengjiaodata("3", "", true);
            }
        });

        // Scrolling requests the next page only while isLoadAll is false, so once a response marks
        // the list complete, scrolling stops fetching.
        mMarkingFragmentRecyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {

            @Override
            public void loadMore() {
                if (!markingThreeAdapter.isLoadAll) {
                    requestmakingyichengjiaodata("3", "", false);
                }
            }
        }));
    }

    /*
       已成交
    * */


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context2 = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view is detached from its old parent so the container can
        // attach it again. Setup and the first-load check are skipped.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        // Replaces any uid passed to the constructor before initView hands it to the adapter.
        uid = (String) SPUtils.getSp(getActivity(),FHConfig.KEY_USER_UID, "");
        rootView = inflater.inflate(R.layout.criclefragmenttwo, container, false);

        initView(rootView);

        // Only the fragment whose tab position matches mSerial loads itself. mTabPos defaults to
        // 0, so setTabPos must run before this point to select another tab; others wait for
        // sendMessage or sendMessagetwo.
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
        super.onDestroy();
    }


    /*
    * 已成交
    * */

    public void requestmakingyichengjiaodata(String str, String keyword, final boolean refresh) {
        // The page is moved before the request so the callbacks can undo it. For example, page 2
        // becomes 3 on load-more, and a failure brings it back to 2; a refresh always sends page
        // 1.
        if (!refresh) {
            page += 1;
        } else {
            page = 1;
        }
        String serchuid = savaselectbean.getSerchuid();
        RequestCenter.makingyichengjiaofy(uid, str, keyword, page + "", serchuid, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(getActivity(), "数据异常");
                Log.e("请求失败","DealFragment");
                if (!refresh) {
                    page -= 1;
                }
                dismissProgressDialog();
                mSwl.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object obj) {
                markingYichengjiao markingfragmentbean1 = (markingYichengjiao) obj;
                if (markingfragmentbean1 != null) {
                    // A success code of 0 means the data list is usable; any other code takes the
                    // branch further down.
                    if (markingfragmentbean1.getResult().getSuccess() == 0) {
                        if (refresh) {
                            // After a refresh, fewer than 5 rows marks the list complete. For
                            // example, 3 rows sets isLoadAll to true and scrolling stops
                            // requesting.
                            if (markingfragmentbean1.getResult().getData().size()<5) {
                                markingThreeAdapter.isLoadAll = true;
                            } else {
                                markingThreeAdapter.isLoadAll = false;
                            }
                            markingThreeAdapter.upDate(markingfragmentbean1.getResult().getData());

                            mSwl.setRefreshing(false);
                        } else {
                            // In this branch refresh is false, so after appending, the list is
                            // marked complete only when the page comes back empty.
                            markingThreeAdapter.upDateAdd(markingfragmentbean1.getResult().getData());
                            if (page <= 1) {
                                markingThreeAdapter.isLoadAll = false;
                            } else {
                                if (refresh) {
                                    markingThreeAdapter.isLoadAll = false;
                                } else {
                                    if (markingfragmentbean1.getResult().getData().size() == 0) {
                                        markingThreeAdapter.isLoadAll = true;
                                    } else {
                                        markingThreeAdapter.isLoadAll = false;
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-zero code stops the spinner on refresh, or undoes the page
                        // increment on load-more so the same page is asked for again.
                        if (refresh) {
                            mSwl.setRefreshing(false);
                        } else {
                            page -= 1;
                        }
                    }
                } else {
                    // A null response object shows the data-exception toast and undoes a load-more
                    // increment.
                    ToastUtils.showToast(context2, R.string.data_exception);
                    if (!refresh) {
                        page -= 1;
                    }
                }
            }
        });
    }


    /**
     * Goes through the handler, so it loads only if the first load has not happened yet.
     */
    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }

    /**
     * Calls the request directly, bypassing IS_LOADED, so it always reloads from page 1.
     */
    public void sendMessagetwo() {
        requestmakingyichengjiaodata("3", "", true);

    }

    /**
     * Compared with mSerial in onCreateView to decide whether this fragment loads itself.
     */
    public void setTabPos(int pos) {
        mTabPos = pos;
    }
}
