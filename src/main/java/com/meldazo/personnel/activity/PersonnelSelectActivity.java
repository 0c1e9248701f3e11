/*
 * Shows a selectable list of groups for a store and returns the chosen ones to the caller.
 * onCreate reads the store id, the already-chosen group ids and a zuyuanzuzhang value from the
 * intent and wires the views, then getData posts to the groups endpoint on an IO thread. The reply
 * is parsed on the main thread, preselected ids are marked, and the rows replace the contents of
 * the local groupAllDao table. That table then serves the list, the search filter, the selected
 * count and the final result. Tapping the confirm text reads every row whose selectstuta is "1"
 * and returns their ids and names.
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
import com.meldazo.base.db.GroupAllBeanData;
import com.meldazo.base.db.GroupAllDao;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.AbStrUtil;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.personnel.R;
import com.meldazo.personnel.adapter.PersonnelSelectAdapter;
import com.meldazo.personnel.moudle.GroupAllBean;
import com.meldazo.personnel.util.NewEditChangedListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PersonnelSelectActivity extends BaseActivity {


    /**
     * Backing list passed to the adapter in initData; setData refills it in place.
     */
    private List<GroupAllBeanData> mShowList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each confirm tap with the rows whose selectstuta is "1".
     */
    private List<GroupAllBeanData> mShowListtwo = new ArrayList<>();

    private PersonnelSelectAdapter mAdapter;
    private TextView RightTv;
    /**
     * Latest full or filtered snapshot read from groupAllDao before it is displayed.
     */
    private List<GroupAllBeanData> fromManagerBeanData;
    private String store_id;
    private RecyclerView mRvList;
    private GroupAllDao groupAllDao;
    /**
     * Last search text delivered by the text-change listener; refresh reuses it while the field is
     * not empty.
     */
    private  String search;
    protected final String simpleClassName = PersonnelSelectActivity.class
            .getSimpleName();
    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvCenter;
    /**
     * Group ids the caller marked as chosen; matching rows from the server get selectstuta "1"
     * before they are stored.
     */
    private ArrayList<String> group_id1;
    private AutoCompleteTextView textView;
    private String zuyuanzuzhang;
    /**
     * Holds the request subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Sets up the list with the adapter, registers the checkbox callbacks, then starts the first
     * load with an empty search. The callbacks and the network reply both run later on the main
     * thread, after onCreate has returned and groupAllDao exists.
     */
    private void initData() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(manager);
        mAdapter = new PersonnelSelectAdapter(mShowList, this , RightTv ,zuyuanzuzhang);
        mRvList.setAdapter(mAdapter);

        /**
         * 复选框点击的监听
         */
        mAdapter.setNumListener(new PersonnelSelectAdapter.NumListener() {
            @Override//重新刷新组编号的源数据
            public void refresh() {
                // Rereads the table rather than the adapter's list, so the view shows the stored
                // selectstuta values; with text in the field it keeps the current filter.
                if (AbStrUtil.isEmpty(textView.getText().toString())){
                    fromManagerBeanData = groupAllDao.queryAll();
                } else {//根据条件
                    fromManagerBeanData = groupAllDao.queryByCustomtwo("" , search);
                }
                ///显示的数据集合
                Log.e("数据的个数==", fromManagerBeanData.size() + "");
                setData(fromManagerBeanData);
            }
            @Override//设置底部显示的文案
            public void sennum(List<GroupAllBeanData> list) {
                // Counts over the whole table, so selections hidden by the current filter still
                // count. Example: two checked rows, one filtered out, still show 确认(2).
                ArrayList<GroupAllBeanData> suo = groupAllDao.queryAll();
                int xuanzhesum;
                xuanzhesum = 0;
                for (int i = 0; i < suo.size(); i++) {
                    if (suo.get(i).getSelectstuta().equals("1")) {
                        xuanzhesum++;
                    }
                }
                RightTv.setText("确认(" + xuanzhesum + ")");
            }
        });

        getData(store_id, "");

    }

    private void initView() {
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvLeft = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView) findViewById(R.id.centerTv);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        //搜索数据
        textView = (AutoCompleteTextView) findViewById(R.id.et_goods_weiyima);
        // The entered text arrives in complete; filtering queries the local table filled by
        // getData, not the server.
        textView.addTextChangedListener(new NewEditChangedListener("ModifyActivity", textView, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String json) {
                search = json.toString();
                List<GroupAllBeanData> fromManagerBeanDatatwo = groupAllDao.queryByCustomtwo("" , search);      ///显示的数据集合
                // Both branches show the query result, so an empty match empties the list instead
                // of keeping the old rows.
                if (fromManagerBeanDatatwo != null && fromManagerBeanDatatwo.size() > 0) {
                    setData(fromManagerBeanDatatwo);
                }else {
                    setData(fromManagerBeanDatatwo);
                }
            }
        }));



        RightTv = (TextView) findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);
        mTvCenter.setText("选择所属组");
        RightTv.setText("确认");


        RightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so rows from an earlier tap are not returned twice.
                mShowListtwo.clear();
                // Reads the whole table, so chosen rows hidden by the current filter are returned
                // too.
                ArrayList<GroupAllBeanData> suo = groupAllDao.queryAll();
                for (int i = 0; i < suo.size(); i++) {
                    if (suo.get(i).getSelectstuta().equals("1")) {
                        mShowListtwo.add(suo.get(i));
                    }
                }
                // numlist and namelist are built from the same rows in the same order, so index k
                // of group_id matches index k of group_name.
                ArrayList<String> numlist = new ArrayList<>();
                for (int i = 0; i < mShowListtwo.size(); i++) {
                    numlist.add(mShowListtwo.get(i).getGroup_id());
                }
                ArrayList<String> namelist = new ArrayList<>();
                for (int i = 0; i < mShowListtwo.size(); i++) {
                    namelist.add(mShowListtwo.get(i).getGroup_name());
                }

                Intent intent =new Intent();
                intent.putStringArrayListExtra("group_name", namelist);
                intent.putStringArrayListExtra("group_id", numlist);
                // An empty selection still returns RESULT_OK with two empty lists.
                setResult(RESULT_OK, intent);
                finish();

            }
        });


    }


    /**
     * mShowList is the list handed to the adapter, so it is emptied and refilled in place rather
     * than replaced, then the adapter is told to redraw.
     */
    private void setData(List<GroupAllBeanData> list) {
        if (mShowList != null) {
            mShowList.clear();
        }

        mShowList.addAll(list);
        mAdapter.notifyDataSetChanged();


    }




    /**
     * Without a connection it only shows a toast and leaves the list as it is. Otherwise it posts
     * store_id and search, takes the body as a string with caching off, and handles the reply on
     * the main thread.
     */
    public void getData(String store_id, String search) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }

        Observable<Response<String>> observable =
                OkGo.<String>post(HttpConstants.URi_device_DevPerManager_groupAll)//
                        .params("store_id", store_id)
                        .params("search", search)//searchs搜索条件。
                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE)
                        .adapt(new ObservableResponse<String>());

        // The request runs on an IO thread; observeOn moves onNext and onError to the main thread,
        // where the views and the adapter are touched.
        observable.subscribeOn(Schedulers.io())               //io线程请求网络
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Added so that clearing mDisposables in onDestroy disposes an unfinished
                        // request and its callbacks stop.
                        mDisposables.add(d);
                    }


                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {

                        String resultt = stringResponse.body();
                        Log.d("okgo的返回结果", resultt);

                        int responsecode = stringResponse.code();
                        // A 401 shows an alert, but parsing still goes on below.
                        if (responsecode == 401) {
                            alertmessage(PersonnelSelectActivity.this, "联网超时,请重新登录");
                        }

                        try {
                            GroupAllBean reponsebean = JsonUtils.fromJson(resultt, GroupAllBean.class);
                            // Only a parsed reply with success 0 changes the table; any other
                            // value leaves the list unchanged. An exception thrown while parsing
                            // or storing ends in the failure toast.
                            if (reponsebean != null && reponsebean.getResult().getSuccess() == 0 ) {

                                List<GroupAllBean.ResultBean.DataBean> list = reponsebean.getResult().getData();

                                // Marks each server item whose group_id equals any preselected id.
                                // Example: with ids {"a","c"} and items a, b, c, items a and c get
                                // "1" and b keeps its server value.
                                if ( group_id1 != null && group_id1.size()> 0 ){
                                    for ( int j = 0 ; j < group_id1.size(); j++ ){
                                        String group_id22 = group_id1.get(j);
                                        for ( int i = 0 ; i < list.size(); i++ ){
                                            if ( list.get(i).getGroup_id().equals(group_id22) ){
                                                list.get(i).setSelectstuta("1");
                                            }
                                        }
                                    }
                                }


                                // The table is wiped before the new rows go in, so it holds
                                // exactly the latest reply.
                                groupAllDao.delete(groupAllDao.queryAll());
                                for (int i = 0; i < list.size(); i++) {
                                    GroupAllBean.ResultBean.DataBean dataBean = list.get(i);
                                    GroupAllBeanData daobean = new GroupAllBeanData();
                                    daobean.setGroup_id(dataBean.getGroup_id());
                                    daobean.setGroup_name(dataBean.getGroup_name());
                                    daobean.setSelectstuta(dataBean.getSelectstuta());
                                    // The row key is the item's position in the response; the
                                    // table is cleared before the loop, so no row from an earlier
                                    // load remains. Example: the second item always gets Id
                                    // "1".
                                    daobean.setId(i + "");
                                    if (groupAllDao.queryByCustom("Id", daobean.getId()) != null && groupAllDao.queryByCustom("Id", daobean.getId()).size() > 0) {
                                        //修改
                                        groupAllDao.updateData(daobean);
                                    } else {
                                        groupAllDao.addInsert(daobean);
                                    }
                                }

                                // Displayed from the table, not the parsed list, so the screen
                                // matches what later filters and the confirm tap read.
                                fromManagerBeanData = groupAllDao.queryAll();
                                Log.e("数据的个数==", fromManagerBeanData.size() + "");
                                setData(fromManagerBeanData);//显示的数据集合

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PersonnelSelectActivity.this, "请求失败");
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(PersonnelSelectActivity.this, "请求失败");

                    }

                    @Override
                    public void onComplete() {
                    }

                });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_select);

        // Intent extras are read before initView and initData, which pass zuyuanzuzhang to the
        // adapter and store_id to the first request.
        store_id = getIntent().getExtras().getString("store_id");

        group_id1 = getIntent().getStringArrayListExtra("group_id1");
        zuyuanzuzhang = getIntent().getExtras().getString("zuyuanzuzhang");


        initView();
        initData();
        // Assigned after the load is started; no reply can reach onNext before onCreate returns,
        // because observeOn queues it on the main thread.
        groupAllDao = new GroupAllDao(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending request so no reply arrives after the screen is gone, then empties
        // the table so its rows do not outlive this screen.
        mDisposables.clear();
        groupAllDao.delete(groupAllDao.queryAll());
    }


}
