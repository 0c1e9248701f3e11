/*
 * Lists aweme entries for the saved city in a RecyclerView, using paging and views inherited from
 * MobanFragment. requestData posts the user id, city and page number through NetApi. It then
 * passes the parsed list to setData: true for page one and false for later pages. Page one with no
 * items, or any failed response, shows notDataView; a network error shows errorView.
 * PriLetFragment drives city changes through refresh, which resets IS_LOADED and calls the
 * inherited sendMessage.
 */
package com.meldazo.mendian.view.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.adpter.data.awemeBean;
import com.meldazo.mendian.adpter.marking.AwemeAdapter;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PrivateletterFragment extends MobanFragment {
    private String industry_id = "";
    private String city = "";

    @Override
    public void initAdapter() {
        // The adapter starts with no data; scrolling to the end calls the inherited loadMore, and
        // getAdpter hands the adapter to the base class.
        mMarkingFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final AwemeAdapter adapter = new AwemeAdapter(context, null);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        getAdpter(adapter);
        mMarkingFragmentRecyclerView.setAdapter(adapter);
        adapter.operationListenner(new AwemeAdapter.OnViewClickListener() {
            @Override
            public void enterCusDetail(awemeBean.ResultBean.DataBean dataBean) {
                // Opens the comment screen for the tapped entry, using its comment count and aweme
                // id.
                ShowAty.CommentActivity(getActivity(),dataBean.getComment_num(),dataBean.getAweme_id());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the list views and stores the new city and code. requestData replaces city from
     * preferences, so the request uses whatever the caller saved there.
     */
    public void refresh(String city, String code) {
        mMarkingFragmentRecyclerView.removeAllViews();
        this.city = city;
        this.industry_id = code;
        IS_LOADED = false;
        sendMessage();
    }

    @Override
    public void requestData() {
        // A saved "全国" is sent as an empty city, and a missing value stays empty too; for example,
        // picking 北京 sends "北京".
        city = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_CHENGSHI, "");//城市

        if (city.equals("全国"))
            city = "";

        HttpParams params = new HttpParams();
        params.put("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid());
        params.put("city", city);
        // mNextRequestPage comes from the base class; page 1 decides whether results replace the
        // list or are appended.
        params.put("page", mNextRequestPage);
        NetApi netApi = new NetApi();
        netApi.getPostData(params, HttpConstants.URi_device_AppDouyin_aweme).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // Network failure shows the error view as the adapter's empty view and stops the
                // pull-to-refresh spinner.
                markingtwoAdapter.setEmptyView(errorView);
                mSwl.setRefreshing(false);
            }
            @Override
            public void onNext(Response o) {
                awemeBean bean = JsonUtils.fromJson((String) o.body(), awemeBean.class);
                awemeBean.ResultBean result = bean.getResult();
                mSwl.setRefreshing(false);

                // String.valueOf accepts either a number or an object from getSuccess, so a
                // success value of 0 or "0" both give "0" and count as success.
                if (result!=null&&String.valueOf(result.getSuccess()).equals("0")) {
                    List<awemeBean.ResultBean.DataBean> data = result.getData();
                    // For example, page 1 with 0 items shows notDataView, page 1 with 10 items
                    // replaces the list, and page 2 appends via setData(false, data).
                    if (mNextRequestPage == 1) {
                        if (data.size() == 0) {
                            // 第一页没数据， 加载无数据页面
                            FrameLayout notDataParent = (FrameLayout) notDataView.getParent();
                            // notDataView may still be attached from an earlier empty state; it is
                            // detached first because a view with a parent cannot be added again.
                            if (notDataParent != null) {
                                notDataParent.removeView(notDataView);
                            }
                            setData(true, null);
                            markingtwoAdapter.setEmptyView(notDataView);
                        } else {
                            setData(true, data);
                        }
                    } else {
                        setData(false, data);
                    }
                } else {
                    // A null result or any non-"0" success value clears the list and shows
                    // notDataView.
                    setData(true, null);
                    markingtwoAdapter.setEmptyView(notDataView);
                    mSwl.setRefreshing(false);
                }
            }
        });
    }

}
