/*
 * Lists the current user's rows from the xikeInfo request in a vertical list, under a header line
 * that shows the returned xike value. initAdapter must build the header before requestData's reply
 * arrives, because the reply writes into xike_01. An unsuccessful reply, or an empty first page,
 * calls setData(true, null) and sets notDataView as the empty view. Page 1 data goes to setData
 * with true and later pages with false. The swipe refresh indicator is stopped on both the error
 * and the reply path.
 */
package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.XikeInfoAdapter;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.module.mine.XikeInfoBean;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

@SuppressLint("ValidFragment")
public class XikeInfoFragment extends MoFragment {


    public XikeInfoFragment() {
    }

    /**
     * savaselect is only passed on to MoFragment. A fragment recreated by the system comes back
     * through the no-arg constructor without it, which is the case the ValidFragment suppression
     * covers.
     */
    public XikeInfoFragment(Savaselect savaselect) {
        super(savaselect);

    }

    private TextView xike_01;

    /**
     * Inflates against the list's parent so the header gets layout params for that parent type
     * without being attached. xike_01 is assigned only here.
     */
    private View getHeaderView() {
        View vi = getLayoutInflater().inflate(R.layout.xikeinfo_head_view, (ViewGroup) mMarkingFragmentRecyclerView.getParent(), false);
        xike_01 = (TextView) vi.findViewById(R.id.xike_01);

        return vi;
    }

    @Override
    public void initAdapter() {
        mMarkingFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with a null data list and goes to getAdpter before the header is
        // added and the adapter is set on the list.
        BaseQuickAdapter<XikeInfoBean.ResultBean.DataBean, BaseViewHolder> markingtwoAdapter = new XikeInfoAdapter(mContext,null);
        getAdpter(markingtwoAdapter);
        markingtwoAdapter.addHeaderView(getHeaderView());
        mMarkingFragmentRecyclerView.setAdapter(markingtwoAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private String xike;

    @Override
    public void requestData() {

        NetApi netApi = new NetApi();
        netApi.xikeInfo(ProfileSpUtils.getInstance().getUserProfie().getUuid()).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(mContext, "请求失败");
                mSwl.setRefreshing(false);
            }

            @Override
            public void onNext(Response response) {

                String toString = (String) response.body();

                XikeInfoBean bean = JsonUtils.fromJson(toString, XikeInfoBean.class);
                XikeInfoBean.ResultBean resultBean = bean.getResult();

                // The indicator is stopped before any branch, so the later calls in the else
                // branches only repeat it.
                mSwl.setRefreshing(false);

                if(resultBean!=null){

                    String  success=String.valueOf(resultBean.getSuccess());
                    if(success.equals("0")) {

                    xike = resultBean.getXike();

                    WidgetTools.setTextfive(xike_01,"",xike);

                    List<XikeInfoBean.ResultBean.DataBean> data = resultBean.getData();
                    // An empty later page leaves the existing rows in place; an empty first page
                    // clears them and shows notDataView.
                    if(data.size() ==0){
                        if (mNextRequestPage == 1) {
                            setData(true,null);
                            markingtwoAdapter.setEmptyView(notDataView);
                        }
                        return;
                    }
                    // mNextRequestPage comes from MoFragment. Page 1 uses the same true flag as
                    // the clearing calls, and later pages pass false.
                    if (mNextRequestPage == 1) {
                        //第一页
                        setData(true, data);
                    } else {
                        setData(false, data);
                    }
                }else{

                    // A success value other than "0" gets the same handling as an empty first
                    // page.
                    setData(true,null);

                    markingtwoAdapter.setEmptyView(notDataView);

                    mSwl.setRefreshing(false);
                }
                }else{
                    // A reply without a result object is handled the same way.
                    setData(true,null);
                    markingtwoAdapter.setEmptyView(notDataView);
                    mSwl.setRefreshing(false);
                }


            }


        });
    }
}
