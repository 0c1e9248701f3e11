/*
 * Shows a tracking-history list for one record_id and sign_uid, on top of MoFragment's load and
 * refresh flow. initAdapter installs a MarkinglishiAdapter and sends its load-more callback to
 * loadMore. requestData calls trackhistory, parses the JSON body and passes the rows to setData,
 * showing the empty view when nothing usable comes back.
 */
package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.adpter.marking.MarkinglishiAdapter;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.module.marking.gengzonglishitwo;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

@SuppressLint("ValidFragment")
public class MoFragmenttwo extends MoFragment {
    /**
     * Stays empty unless the three-argument constructor is used; both ids go unchanged into every
     * trackhistory call.
     */
    private String record_id="";
    private String sign_uid="";

    public MoFragmenttwo() {
    }

    public MoFragmenttwo(Savaselect savaselectbean) {
        super(savaselectbean);
    }

    public MoFragmenttwo(Savaselect savaselectbean, String record_id, String sign_uid) {
        super(savaselectbean);
        this.record_id=record_id;
        this.sign_uid=sign_uid;
    }

    @Override
    public void initAdapter() {
        mMarkingFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; they arrive later through setData.
        BaseQuickAdapter<gengzonglishitwo.ResultBean.DataBean, BaseViewHolder> adpter= new MarkinglishiAdapter(context,null);
        // Registers the adapter with the base class, whose refresh and setData work on it.
        getAdpter(adpter);
        adpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        mMarkingFragmentRecyclerView.setAdapter(adpter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void requestData() {
        new NetApi().trackhistory(record_id, sign_uid).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                // A failed request leaves the current rows in place and only stops the spinner
                // after the toast.
                e.printStackTrace();
                ToastUtils.showToast(context, "请求失败");
                mSwl.setRefreshing(false);
            }

            @Override
            public void onNext(Response response) {
                // The body is cast to String, so the request must deliver a string response for
                // the parse to work.
                gengzonglishitwo gengzonglishitwo= JsonUtils.fromJson(((String) response.body()), gengzonglishitwo.class);
                gengzonglishitwo.ResultBean resultBean = gengzonglishitwo.getResult();
                // Stopped before the result is checked, so the spinner ends on both successful and
                // unsuccessful replies.
                mSwl.setRefreshing(false);
                // String.valueOf turns the success code into text whatever type getSuccess
                // returns, and only "0" counts as success.
                if (resultBean != null && String.valueOf(resultBean.getSuccess()).equals("0")) {
                    List<gengzonglishitwo.ResultBean.DataBean> data= resultBean.getData();
                    // An empty list clears the rows, shows the empty view and returns.
                    if (data.size() == 0) {
                        setData(true, data);
                        markingtwoAdapter.setEmptyView(notDataView);
                        return;
                    }
                    // Page 1 after a refresh replaces the rows; a later page, such as 2 after the
                    // first setData, appends them instead.
                    if(mNextRequestPage==1){
                        setData(true, data);
                    }else {
                        setData(false, data);
                    }
                    // The request is not paged, so there is never a further page.
                    markingtwoAdapter.loadMoreEnd();

                } else {
                    // A null or unsuccessful result clears the list through setData(true, null)
                    // and shows the empty view.
                    setData(true, null);
                    markingtwoAdapter.setEmptyView(notDataView);
                    mSwl.setRefreshing(false);
                }
            }
        });
    }
}
