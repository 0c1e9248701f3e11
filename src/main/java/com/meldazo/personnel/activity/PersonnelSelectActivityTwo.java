/*
 * A screen for choosing group leaders (pagetype "1") or group members (any other pagetype) for a
 * store. onCreate reads the store id, page type, group id and the already chosen uuid lists from
 * the intent, then posts to one of two endpoints. Rows whose uuid appears in zy_uid or zz_uid are
 * marked selected, written into a local table through ZyGroupListDao, read back and handed to the
 * adapter. That table is the shared state: search, the confirm counter, the adapter's refresh
 * callback and the returned result all read from it rather than from mShowList. Tapping the
 * confirm text returns the heads and uuids of the selected rows as the activity result; onDestroy
 * disposes pending requests and empties the table.
 */
package com.meldazo.personnel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.NetUtils;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.db.ZyGroupListBeanData;
import com.meldazo.base.db.ZyGroupListDao;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.AbStrUtil;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.personnel.R;
import com.meldazo.personnel.adapter.PersonnelSelectAdaptertwo;
import com.meldazo.personnel.moudle.ZyGroupListBean;
import com.meldazo.personnel.util.NewEditChangedListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//选择组长或组员页面
public class PersonnelSelectActivityTwo extends BaseActivity {

    /**
     * Mode switch: "1" picks the title, the endpoint and the result keys for leader selection, and
     * any other value means member selection; it is read with equals, so callers are expected to
     * pass it.
     */
    private String pagetype;
    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvCenter;
    private RecyclerView mRvList;
    private PersonnelSelectAdaptertwo mAdapter;
    /**
     * The list the adapter was constructed with; setData refills this same instance so that
     * notifyDataSetChanged shows the new rows.
     */
    private List<ZyGroupListBeanData> mShowList = new ArrayList<>();
    /**
     * Rebuilt on each confirm tap from the table rows whose selectstuta is "1".
     */
    private List<ZyGroupListBeanData> mShowListtwo = new ArrayList<>();
    /**
     * The confirm button; its label carries the selected count once sennum has run.
     */
    private TextView RightTv;
    protected final String tag = PersonnelSelectActivityTwo.class.getSimpleName();

    private String group_id;
    /**
     * Uuids the caller passes as already chosen; both lists are used to preselect rows in either
     * mode, and either may be null when the extra is absent.
     */
    private ArrayList<String> zy_uid;
    private ArrayList<String> zz_uid;
    private AutoCompleteTextView textView;
    /**
     * Last text delivered by the search listener, kept so refresh can reapply the same filter.
     */
    private String search;
    private ZyGroupListDao zyGroupListDao;
    /**
     * Latest snapshot read back from the table, either all rows or the filtered rows.
     */
    private List<ZyGroupListBeanData> fromManagerBeanData;
    private String store_id;
    /**
     * Collects the subscription of each request so that onDestroy can dispose any that are still
     * running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_selecttwo);
        // The three strings are read through getExtras(), so the intent must carry extras; the
        // uuid lists use getStringArrayListExtra and may come back null.
        store_id = getIntent().getExtras().getString("store_id");
        pagetype = getIntent().getExtras().getString("pagetype");
        zy_uid = getIntent().getStringArrayListExtra("zy_uid");
        zz_uid = getIntent().getStringArrayListExtra("zz_uid");
        group_id = getIntent().getExtras().getString("group_id");

        // Created before initView and initData because both the search listener and the response
        // handlers write to or read from it.
        zyGroupListDao = new ZyGroupListDao(this);

        // initView must run first: initData uses mRvList, textView and RightTv, which are only
        // assigned there.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposables.clear();
        // Removes every row from the local table, including rows hidden by a search filter.
        zyGroupListDao.delete(zyGroupListDao.queryAll());
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(layoutManager);
        // The adapter also gets RightTv, so it can touch the confirm label directly.
        mAdapter = new PersonnelSelectAdaptertwo(mShowList, this, RightTv);

        mRvList.setAdapter(mAdapter);

        mAdapter.setNumListener(new PersonnelSelectAdaptertwo.NumListener() {
            @Override
            public void refresh() {
                // With an empty search box the whole table is shown; otherwise the stored search
                // string is run through the same query the search listener uses, so a refresh
                // keeps the current filter.
                if (AbStrUtil.isEmpty(textView.getText().toString())) {
                    fromManagerBeanData = zyGroupListDao.queryAll();
                } else {
                    fromManagerBeanData = zyGroupListDao.queryByCustomtwo("", search);
                }
                Log.e("数据的个数==", fromManagerBeanData.size() + "");
                setData(fromManagerBeanData);
            }

            @Override
            public void sennum(List<ZyGroupListBeanData> infoTemps) {
                //统计已选中的数量
                ArrayList<ZyGroupListBeanData> zyGroupListBeanDatas = zyGroupListDao.queryAll();

                int num = 0;
                for (int i = 0; i < zyGroupListBeanDatas.size(); i++) {
                    if (zyGroupListBeanDatas.get(i).getSelectstuta().equals("1")) {
                        num++;
                    }
                }
                RightTv.setText("确认(" + num + ")");
            }
        });
        // Leader mode calls getDatatwo, which sends no group_id; member mode calls getData with
        // group_id. Both start with an empty search string.
        if (pagetype.equals("1")) {
            getDatatwo(store_id, "", group_id);
        } else {
            getData(store_id, "", group_id);

        }
    }

    private void initView() {
        mRlLeft = findViewById(R.id.rl_left);
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvLeft = findViewById(R.id.leftIv);
        mTvCenter = findViewById(R.id.centerTv);
        mRvList = findViewById(R.id.rv_list);
        // Search box; its text filters the local table and triggers no new request.
        textView = findViewById(R.id.et_goods_weiyima);
        textView.addTextChangedListener(new NewEditChangedListener("ModifyActivity", textView, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String str) {
                // Stored for refresh; the query below reads the table, so it only finds rows
                // already loaded from the server.
                search = str.toString();

                List<ZyGroupListBeanData> infoTemps = zyGroupListDao.queryByCustomtwo("", search);
                setData(infoTemps);
            }
        }));
        RightTv = findViewById(R.id.RightTv);

        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);
        if (pagetype.equals("1")) {
            mTvCenter.setText("请选择组长");
        } else {
            mTvCenter.setText("请选择组员");

        }
        // Plain label without a count until the adapter triggers sennum.
        RightTv.setText("确认");

        RightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that repeated taps do not add the same rows twice.
                mShowListtwo.clear();
                // Reads the table rather than mShowList, so rows selected but hidden by the
                // current search are still returned.
                ArrayList<ZyGroupListBeanData> zyGroupListBeanDatas = zyGroupListDao.queryAll();
                for (int i = 0; i < zyGroupListBeanDatas.size(); i++) {
                    if (zyGroupListBeanDatas.get(i).getSelectstuta().equals("1")) {
                        mShowListtwo.add(zyGroupListBeanDatas.get(i));
                    }
                }

                // Heads and uuids are added in the same row order, so index i of zy_head and of
                // the local zy_uid (which shadows the field) describe the same person.
                ArrayList<String> zy_head = new ArrayList<>();
                for (int i = 0; i < mShowListtwo.size(); i++) {
                    zy_head.add(mShowListtwo.get(i).getUser_head());
                }
                ArrayList<String> zy_uid = new ArrayList<>();
                for (int i = 0; i < mShowListtwo.size(); i++) {
                    zy_uid.add(mShowListtwo.get(i).getUuid());
                }

                // Only the keys differ: zz_head and zz_uid for leaders, zy_head and zy_uid for
                // members, so the caller reads whichever pair matches the mode it opened.
                if (pagetype.equals("1")) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("zz_head", zy_head);
                    intent.putStringArrayListExtra("zz_uid", zy_uid);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("zy_head", zy_head);
                    intent.putStringArrayListExtra("zy_uid", zy_uid);
                    setResult(RESULT_OK,intent);
                    finish();
                }


            }
        });
    }

    /**
     * Refills mShowList in place instead of replacing it, keeping the instance the adapter was
     * built with; the parameter shadows the field of the same name.
     */
    private void setData(List<ZyGroupListBeanData> fromManagerBeanData) {
        if (mShowList != null) {
            mShowList.clear();
        }
        mShowList.addAll(fromManagerBeanData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the member list for store_id within group_id and loads it into the table and the
     * list.
     */
    public void getData(String store_id, String search, String group_id) {
        // Without a connection only a toast is shown and no request is made, so the list stays as
        // it was.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        } else {
            // NO_CACHE makes every call go to the server; adapt turns the request into an
            // Observable emitting one Response.
            Observable<Response<String>> zzListJC = OkGo.<String>post(HttpConstants.URi_device_DevPerManager_zyGroupList)
                    .params("store_id", store_id)
                    .params("search", search)
                    .params("group_id", group_id)
                    .converter(new StringConvert())
                    .cacheMode(CacheMode.NO_CACHE)
                    .adapt(new ObservableResponse<String>());
            // The request runs on the io scheduler and callbacks are observed on the main thread,
            // which is needed because they update views and the adapter.
            zzListJC.subscribeOn(Schedulers.io())//请求在io线程开启
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Registered so that mDisposables.clear() in onDestroy cancels a
                            // request still in flight when the screen closes.
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(@NonNull Response<String> stringResponse) {
                            String body = stringResponse.body();
                            Log.d("okgo的返回结果", body);
                            // The alert does not stop processing; the body is still parsed and
                            // shown if it decodes with success 0.
                            if (stringResponse.code() == 401) {
                                alertmessage(PersonnelSelectActivityTwo.this, "联网超时,请重新登录");
                            }
                            try {
                                // Only a parsed bean with success 0 updates the list; any other
                                // code leaves it unchanged, and an exception while parsing or
                                // copying ends in the 请求失败 toast.
                                ZyGroupListBean zyGroupListBean = JsonUtils.fromJson(body, ZyGroupListBean.class);
                                if (zyGroupListBean != null && zyGroupListBean.getResult().getSuccess() == 0) {
                                    List<ZyGroupListBean.ResultBean.DataBean> data = zyGroupListBean.getResult().getData();
                                    // Each passed uuid is compared with every row. Example: zy_uid
                                    // ["a"], zz_uid ["b"] and rows a, b, c give a and b
                                    // selectstuta "1", while c keeps the server's value.
                                    if (zy_uid != null && zy_uid.size() > 0) {
                                        for (int i = 0; i < zy_uid.size(); i++) {
                                            String s = zy_uid.get(i);
                                            for (int j = 0; j < data.size(); j++) {
                                                if (data.get(j).getUuid().equals(s)) {
                                                    data.get(j).setSelectstuta("1");
                                                }
                                            }
                                        }
                                    }
                                    if (zz_uid != null && zz_uid.size() > 0) {
                                        for (int i = 0; i < zz_uid.size(); i++) {
                                            String s = zz_uid.get(i);
                                            for (int j = 0; j < data.size(); j++) {
                                                if (data.get(j).getUuid().equals(s)) {
                                                    data.get(j).setSelectstuta("1");
                                                }
                                            }
                                        }
                                    }

                                    for (int i = 0; i < data.size(); i++) {
                                        ZyGroupListBean.ResultBean.DataBean dataBean = data.get(i);
                                        ZyGroupListBeanData zyGroupListBeanData = new ZyGroupListBeanData();
                                        zyGroupListBeanData.setUser_head(dataBean.getUser_head());
                                        zyGroupListBeanData.setUuid(dataBean.getUuid());
                                        zyGroupListBeanData.setUser_name(dataBean.getUser_name());
                                        zyGroupListBeanData.setPhone_number(dataBean.getPhone_number());
                                        zyGroupListBeanData.setSelectstuta(dataBean.getSelectstuta());
                                        // Id is the row's position in this response, so row i
                                        // updates the table row with Id i if one exists and is
                                        // inserted otherwise.
                                        zyGroupListBeanData.setId("" + i);
                                        if (zyGroupListDao.queryByCustom("Id", zyGroupListBeanData.getId()) == null || zyGroupListDao.queryByCustom("Id", zyGroupListBeanData.getId()).size() <= 0) {
                                            zyGroupListDao.addInsert(zyGroupListBeanData);
                                        } else {
                                            zyGroupListDao.updateData(zyGroupListBeanData);
                                        }
                                    }

                                    // The table is read back rather than using data directly, so
                                    // what is shown matches what search, sennum and confirm will
                                    // later read.
                                    fromManagerBeanData = zyGroupListDao.queryAll();

                                    Log.e("数据的个数==", fromManagerBeanData.size() + "");
                                    setData(fromManagerBeanData);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast(PersonnelSelectActivityTwo.this, "请求失败");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PersonnelSelectActivityTwo.this, "请求失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }


    /**
     * Fetches the leader list for store_id; it matches getData except for the zzGroupList endpoint
     * and the missing group_id parameter.
     */
    public void getDatatwo(String store_id, String search, String group_id) {
        // Same connection check as getData: without a network it shows a toast and returns.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        } else {
            Observable<Response<String>> zzListJC = OkGo.<String>post(HttpConstants.URi_device_DevPerManager_zzGroupList)
                    .params("store_id", store_id)
                    .params("search", search)
                    .converter(new StringConvert())
                    .cacheMode(CacheMode.NO_CACHE)
                    .adapt(new ObservableResponse<String>());
            zzListJC.subscribeOn(Schedulers.io())//请求在io线程开启
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Added to mDisposables for the same cancellation on destroy as in
                            // getData.
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(@NonNull Response<String> stringResponse) {
                            String body = stringResponse.body();
                            Log.d("okgo的返回结果", body);
                            if (stringResponse.code() == 401) {
                                alertmessage(PersonnelSelectActivityTwo.this, "联网超时,请重新登录");
                            }
                            try {
                                ZyGroupListBean zyGroupListBean = JsonUtils.fromJson(body, ZyGroupListBean.class);
                                // Same success rule as getData: only success 0 reaches the
                                // preselection and table writes below.
                                if (zyGroupListBean != null && zyGroupListBean.getResult().getSuccess() == 0) {
                                    List<ZyGroupListBean.ResultBean.DataBean> data = zyGroupListBean.getResult().getData();
                                    if (zy_uid != null && zy_uid.size() > 0) {
                                        for (int i = 0; i < zy_uid.size(); i++) {
                                            String s = zy_uid.get(i);
                                            for (int j = 0; j < data.size(); j++) {
                                                if (data.get(j).getUuid().equals(s)) {
                                                    data.get(j).setSelectstuta("1");
                                                }
                                            }
                                        }
                                    }
                                    if (zz_uid != null && zz_uid.size() > 0) {
                                        for (int i = 0; i < zz_uid.size(); i++) {
                                            String s = zz_uid.get(i);
                                            for (int j = 0; j < data.size(); j++) {
                                                if (data.get(j).getUuid().equals(s)) {
                                                    data.get(j).setSelectstuta("1");
                                                }
                                            }
                                        }
                                    }

                                    // Rows are stored by position exactly as in getData, so leader
                                    // rows update or insert table rows with Id 0, 1, 2 and so on.
                                    for (int i = 0; i < data.size(); i++) {
                                        ZyGroupListBean.ResultBean.DataBean dataBean = data.get(i);
                                        ZyGroupListBeanData zyGroupListBeanData = new ZyGroupListBeanData();
                                        zyGroupListBeanData.setUser_head(dataBean.getUser_head());
                                        zyGroupListBeanData.setUuid(dataBean.getUuid());
                                        zyGroupListBeanData.setUser_name(dataBean.getUser_name());
                                        zyGroupListBeanData.setPhone_number(dataBean.getPhone_number());
                                        zyGroupListBeanData.setSelectstuta(dataBean.getSelectstuta());
                                        zyGroupListBeanData.setId("" + i);
                                        if (zyGroupListDao.queryByCustom("Id", zyGroupListBeanData.getId()) == null || zyGroupListDao.queryByCustom("Id", zyGroupListBeanData.getId()).size() <= 0) {
                                            zyGroupListDao.addInsert(zyGroupListBeanData);
                                        } else {
                                            zyGroupListDao.updateData(zyGroupListBeanData);
                                        }
                                    }

                                    // The table is read back in full and shown, which also
                                    // restores an unfiltered list.
                                    fromManagerBeanData = zyGroupListDao.queryAll();

                                    Log.e("数据的个数==", fromManagerBeanData.size() + "");
                                    setData(fromManagerBeanData);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast(PersonnelSelectActivityTwo.this, "请求失败");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // As in getData, a failed request only shows the 请求失败 toast.
                            e.printStackTrace();
                            ToastUtils.showToast(PersonnelSelectActivityTwo.this, "请求失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

}
