/*
 * Shows one store visitor's profile and a timeline of their records in a list whose header view
 * carries the profile fields and a time-range picker. onCreate reads the user id and intent extras
 * and builds the views. It then starts two independent requests: an RxJava call whose result
 * initjilu merges into list_award, and a callback request whose result initData writes into the
 * header. Choosing a time range in the picker calls getChoiceTimeQuantum, which refills the same
 * list from a filtered request. Both refill paths go through paixu, which orders the list newest
 * first and toggles the footer and empty-data text before the adapter is notified.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.adpter.marking.CourseAdapter;
import com.meldazo.mendian.module.marking.DealInfoBean;
import com.meldazo.mendian.module.marking.enteyrecord;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.networktwo.ApiUtils;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;
import com.meldazo.mendian.widget.LoadingDialog;
import com.meldazo.mendian.widget.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewMarkingHomePagekehu extends BaseActivity implements View.OnClickListener {
    private ListView mMarkingMListView;
    private LayoutInflater inflater;
    private LinearLayout titleView;
    private LinearLayout footView;
    private CircleImageView mIvUserHeads;
    private TextView mTvUserName;
    private TextView mTvUserPhone;
    private TextView mTvEnterStore;
    private TextView marking_homepage_weixin_view;
    private String visitor_id;
    private String store_id;
    /**
     * Single backing list for the adapter: initView passes this instance to CourseAdapter, and
     * every refresh clears and refills this same instance rather than assigning a new list.
     */
    private List<DealInfoBean> list_award = new ArrayList<>();
    LoadingDialog loadingDialog;
    private String uid;
    private LinearLayout marking_shijianxuanze;
    private TextView marking_yidingshijian;
    private LinearLayout time_yuan;
    private TextView tv_empty_data;
    private CourseAdapter adapter;
    private TitleBar titleBar;
    private String record_id;
    private String type;
    private String record_time;
    private String phone;
    private String name;
    private String identity;
    private ImageView home_page_img;
    private String visitor_head_img;
    private String wechat;


    private yonghujibenxinxi responseObj1;
    private String fistname;
    /**
     * Kept so onDestroy can dispose the entry-record subscription, whose callback updates list
     * views.
     */
    private Disposable entryRecordDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newg_homepage_kehu);
        // User id from shared preferences, defaulting to an empty string when absent; it is sent
        // with the profile request.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");

        // Dismissed only on the profile request's paths (offline, success or failure); the
        // entry-record request never touches the dialog.
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");

        Intent intent = getIntent();
        // visitor_id and store_id feed both list requests, while record_id and visitor_id feed the
        // profile request; a missing extra arrives as null.
        visitor_id = intent.getStringExtra("visitor_id");
        store_id = intent.getStringExtra("store_id");
        record_id = intent.getStringExtra("record_id");
        type = intent.getStringExtra("type");
        initView();
        initNormalBack();
        // Both requests run concurrently and fill separate views, so their completion order does
        // not matter.
        loadEntryRecords();//加载数据
        Getyonghujibenxinxi();


    }

    /**
     * Fetches the visitor's profile and hands its data part to initData; a result with success
     * code 0 counts as success, and anything else shows a generic error toast.
     */
    private void Getyonghujibenxinxi() {

        // When offline, the dialog opened in onCreate is dismissed here, since no request will be
        // made to close it.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            loadingDialog.dismiss();
            return;
        }


        loadingDialog.show();
        RequestCenter.GetUserBaseMsg(record_id, uid, visitor_id, "", new com.meldazo.base.okhttp.listener.DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();

                responseObj1 = (yonghujibenxinxi) responseObj;
                if (responseObj1.getResult() != null && responseObj1.getResult().getSuccess() == 0) {
                    yonghujibenxinxi.ResultBean.DataBean data = responseObj1.getResult().getData();


                    initData(data);


                } else {
                    ToastUtils.showToast(NewMarkingHomePagekehu.this, "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                L.e(reasonObj.toString());
            }
        });
    }


    /**
     * Reloads the list for the period chosen in the picker. Unlike initjilu, it merges only deal
     * and order records, so rob records are absent from a filtered view.
     */
    private void getChoiceTimeQuantum(String choiceTimeQuantum) {
        ConnectNetwork(this, "请连接网络");
        RequestCenter.recordSearchHomePage(visitor_id, store_id, choiceTimeQuantum, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                enteyrecord responseObj1 = (enteyrecord) responseObj;
                if (responseObj1.getResult() != null && responseObj1.getResult().getSuccess() == 0) {
                    enteyrecord.ResultBean.DataBean data = responseObj1.getResult().getData();
                    // Cleared only after a successful response, so a rejected or failed request
                    // leaves the previous list on screen.
                    list_award.clear();

                    List<DealInfoBean> dealInfo = data.getDealInfo();
                    List<DealInfoBean> orderInfo = data.getOrderInfo();

                    if (dealInfo != null) {
                        list_award.addAll(dealInfo);
                    }
                    if (orderInfo != null) {
                        list_award.addAll(orderInfo);
                    }

                    paixu(list_award);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(NewMarkingHomePagekehu.this, responseObj1.getResult() != null ? responseObj1.getResult().getMsg() : "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {

            }
        });
    }

    /**
     * Fills the header: the head image with a default placeholder, the labelled name (first name
     * and name concatenated), WeChat, phone and entry time, plus a badge chosen from identity.
     */
    private void initData(yonghujibenxinxi.ResultBean.DataBean data) {

        fistname = data.getFistname();
        name = data.getName();
        visitor_head_img = data.getVisitor_head_img();//头像
        GlideTools.init(this).displaypic(mIvUserHeads, visitor_head_img, R.mipmap.icon_default_head_view);

        WidgetTools.setTextfive(mTvUserName, "姓名：", data.getFistname() + data.getName());//用户名
        WidgetTools.setTextfive(marking_homepage_weixin_view, "微信：", data.getWechat());//微信
        WidgetTools.setTextfive(mTvUserPhone, "电话：", data.getPhone());//手机号码
        WidgetTools.setTextfive(mTvEnterStore, "入店时间：", data.getRecord_time());//入店时间

        // identity must be non-null because equals is called on it; "A", "B" and "C" select their
        // own image, and any other value falls back to the D image.
        identity = data.getIdentity();


        if (identity.equals("A")) {
            home_page_img.setBackgroundResource(R.mipmap.marking_home_page_a);
        } else if (identity.equals("B")) {
            home_page_img.setBackgroundResource(R.mipmap.marking_home_page_b);
        } else if (identity.equals("C")) {
            home_page_img.setBackgroundResource(R.mipmap.marking_home_page_c);
        } else {
            home_page_img.setBackgroundResource(R.mipmap.marking_home_page_d);
        }


    }

    //初始化界面
    private void initView() {

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("客户信息");
        mMarkingMListView = (ListView) findViewById(R.id.marking_mListVieww);
        inflater = LayoutInflater.from(this);
        // Header and footer are inflated without a parent and added to the list, so the profile
        // widgets below are looked up inside titleView rather than the activity layout.
        titleView = (LinearLayout) inflater.inflate(R.layout.time_item_title_two, null);
        footView = (LinearLayout) inflater.inflate(R.layout.time_item_title, null);
        // Added before setAdapter, which ListView requires on older platform versions for header
        // and footer views.
        mMarkingMListView.addHeaderView(titleView);
        mMarkingMListView.addFooterView(footView);
        adapter = new CourseAdapter(this, list_award, visitor_head_img, fistname, name, phone, record_time, visitor_id, "");
        mMarkingMListView.setDividerHeight(0);
        mMarkingMListView.setAdapter(adapter);
        time_yuan = (LinearLayout) findViewById(R.id.time_yuan);
        mIvUserHeads = (CircleImageView) titleView.findViewById(R.id.iv_user_heads);
        mTvUserName = (TextView) titleView.findViewById(R.id.tv_user_name);
        mTvUserPhone = (TextView) titleView.findViewById(R.id.tv_user_phone);
        mTvEnterStore = (TextView) titleView.findViewById(R.id.tv_enter_store);
        marking_homepage_weixin_view = (TextView) titleView.findViewById(R.id.marking_homepage_weixin_view);
        marking_shijianxuanze = (LinearLayout) titleView.findViewById(R.id.marking_shijianxuanze);
        marking_shijianxuanze.setOnClickListener(this);
        marking_yidingshijian = (TextView) titleView.findViewById(R.id.marking_yidingshijian);
        tv_empty_data = (TextView) titleView.findViewById(R.id.tv_empty_data);

        home_page_img = (ImageView) titleView.findViewById(R.id.home_page_img);

    }


    /**
     * Handles the initial load by merging deal, order and rob records into list_award in that
     * order, then sorting and refreshing. A response with no result or a non-zero code leaves the
     * list untouched, with no toast.
     */
    private void initjilu(enteyrecord responseObj1) {
        if (responseObj1.getResult() != null && responseObj1.getResult().getSuccess() == 0) {
            enteyrecord.ResultBean.DataBean data = responseObj1.getResult().getData();
            list_award.clear();

            List<DealInfoBean> dealInfo = data.getDealInfo();
            List<DealInfoBean> orderInfo = data.getOrderInfo();
            List<DealInfoBean> robInfo = data.getRobInfo();

            if (dealInfo != null) {
                list_award.addAll(dealInfo);
            }
            if (orderInfo != null) {
                list_award.addAll(orderInfo);
            }
            if (robInfo != null) {
                list_award.addAll(robInfo);
            }
            paixu(list_award);


            adapter.notifyDataSetChanged();
        }
    }

    //添加选择时间控件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.marking_shijianxuanze:
                // The picker is bound to marking_yidingshijian; the string it reports on selection
                // is passed straight to getChoiceTimeQuantum.
                DateUtils.initEndTimePickerView(marking_yidingshijian, this, new NewMarkingHomePage.SelectSuccess() {
                    @Override
                    public void onsuccess(String qc) {
                        getChoiceTimeQuantum(qc);
                    }
                });
                break;
        }
    }


    /**
     * Sorts ascending by record_time with String.compareTo, so the order is lexicographic and
     * matches chronology only if all times share one zero-padded format. The list is then
     * reversed, giving newest first: times T1 < T2 < T3 end up as T3, T2, T1. A null record_time
     * throws during the sort.
     */
    private void paixu(List<DealInfoBean> uncompleteList) {
        Collections.sort(uncompleteList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                if (!(o1 instanceof DealInfoBean && o2 instanceof DealInfoBean)) {
                    throw new ClassCastException("不能转换为Emp类型");
                }
                DealInfoBean dealInfoBean1 = (DealInfoBean) o1;
                DealInfoBean dealInfoBean2 = (DealInfoBean) o2;
                return dealInfoBean1.getRecord_time().compareTo(dealInfoBean2.getRecord_time());
            }
        });

        // An empty result removes the footer, hides time_yuan and shows the empty-data text
        // instead.
        if (uncompleteList.size() < 1) {
            mMarkingMListView.removeFooterView(footView);
            time_yuan.setVisibility(View.GONE);
            tv_empty_data.setVisibility(View.VISIBLE);
        } else {
            // An earlier empty result may have removed the footer, so it is re-added only when
            // absent, which avoids adding it twice.
            if (mMarkingMListView.getFooterViewsCount() == 0) {
                mMarkingMListView.addFooterView(footView);
            }
            time_yuan.setVisibility(View.VISIBLE);
            tv_empty_data.setVisibility(View.GONE);
        }


        Collections.reverse(uncompleteList);// 倒序排列
    }


    /**
     * Runs the request on an IO thread and delivers the result on the main thread, because
     * initjilu changes views. Errors are only logged, so the list stays empty without a toast.
     */
    protected void loadEntryRecords() {
        entryRecordDisposable = ApiUtils.getApi().requestGetEntryrecordData(visitor_id, store_id,
                ComPar.getglobaluid(), ComPar.getverName(), ComPar.getaccess_token())
                .subscribeOn(Schedulers.io())               //切换到后台线程
                .observeOn(AndroidSchedulers.mainThread())  //切换到UI线程
                .subscribe(new Consumer<enteyrecord>() {
                    @Override
                    public void accept(@NonNull enteyrecord responseData) throws Exception {

                        initjilu(responseData);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e("", "accept: 失败：" + throwable + "\n");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending response from reaching initjilu after the views are torn down.
        if (entryRecordDisposable != null && !entryRecordDisposable.isDisposed()) {
            entryRecordDisposable.dispose();
        }
        super.onDestroy();
    }


}
