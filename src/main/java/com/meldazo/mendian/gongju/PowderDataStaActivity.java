/*
 * Shows fan statistics for one store and lets the user switch between stores. onCreate reads the
 * intent extras and builds the views, then calls getfissionStore. That request caches the parsed
 * store list in datastabean. When it completes, it sets store_id from SharedPreferences and calls
 * getfissionStatistical, which posts id and store_id and hands the rows to dataStaAdapter. Tapping
 * tv_datasta builds a dropdown from datastabean, and choosing an entry sets store_id and requests
 * the statistics again, as a swipe refresh also does. Every subscription goes into mDisposables,
 * which onDestroy disposes.
 */
package com.meldazo.mendian.gongju;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.adpter.mine.PowderDataStaAdapter;
import com.meldazo.mendian.module.mine.GroupDatastaBean;
import com.meldazo.mendian.module.mine.GroupStatisticalBean;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 粉丝数据统计
 * */
public class PowderDataStaActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private RecyclerView mRegCusRv;
    private SwipeRefreshLayout mSrl;
    private PowderDataStaAdapter dataStaAdapter;
    /**
     * Both come from the intent in onCreate; id is posted with every statistics request.
     */
    private String id,add_source;
    private TextView tv_datasta;
    private RelativeLayout rl_datasta;
    /**
     * Stays null until a store list response parses, and the store dropdown does nothing while it
     * is null.
     */
    private GroupDatastaBean datastabean;
    private ListView ShopSelectLv;//店铺选择列表
    private PopupWindow mOrderQudaoPw;
    //店铺列表数据
    private ArrayList<String> mOrderQudaoList;//store_name
    /**
     * Filled in the same loop as mOrderQudaoList, so index i of one list and index i of the other
     * describe the same store.
     */
    private ArrayList<String> storeuidlist;//store_id
    private ArrayAdapter<String> mQudaoArrayAdapter;
    /**
     * Starts empty, so any statistics request made before the store list completes posts an empty
     * store_id. It is later set from SharedPreferences when the store list completes, and from the
     * dropdown selection.
     */
    private String   store_id ="";//店铺 id
    /**
     * Read in onCreate before initView runs, so the adapter built in initRecyclerView receives it.
     */
    private String typepage;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Handle of the latest statistics subscription, kept apart so that a new request can drop the
     * previous one from the composite.
     */
    private Disposable mStatDisposable;


    //店铺选择弹窗
    private void initShopSelectLvTypePopup(final ArrayList<String> names, final ArrayList<String> ids){
        // Each row shows names[i]; the click listener resolves the tapped position against both
        // names and ids, so the two lists must match in length and order.
        mQudaoArrayAdapter = new ArrayAdapter<String>(this, R.layout.order_qudao_dialog, names);
        ShopSelectLv.setAdapter(mQudaoArrayAdapter);
        ShopSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String selstore_name = names.get(position);
                tv_datasta.setText("店铺："+selstore_name);
                // Example: tapping position 2 shows names.get(2), sets store_id to ids.get(2),
                // re-fetches statistics for that store, then closes the popup.
                store_id = ids.get(position);
                Log.d("选中的store_id","选中的store_id=="+ store_id);
                getfissionStatistical();
                mOrderQudaoPw.dismiss();

            }
        });
        // The width is read from rl_datasta at tap time, after layout, so the dropdown matches
        // that row's width. Passing true makes the popup focusable, so it receives touches and
        // back presses.
        mOrderQudaoPw = new PopupWindow(ShopSelectLv, rl_datasta.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mOrderQudaoPw.setBackgroundDrawable(PowderDataStaActivity.this.getResources().getDrawable(R.drawable.window_po_bg));
        //设置点击外部能隐藏popwindow
        mOrderQudaoPw.setFocusable(true);
        // Together with the background drawable set above, this lets a tap outside the popup close
        // it.
        mOrderQudaoPw.setOutsideTouchable(true);
        mOrderQudaoPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mOrderQudaoPw.dismiss();
            }
        });
    }


    private void initView() {
        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = findViewById(R.id.layTop_title);
        mLayTopTitle.setText(R.string.data_sta);
        setTextBold(mLayTopTitle);
        mRegCusRv = findViewById(R.id.reg_cus_rv);
        mSrl = findViewById(R.id.srl);
        tv_datasta = findViewById(R.id.tv_datasta);
        rl_datasta = findViewById(R.id.rl_datasta);
        tv_datasta.setOnClickListener(this);
        initRecyclerView();
        // A swipe repeats the statistics request with the current store_id; onNext or onError
        // clears the spinner.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getfissionStatistical();
            }
        });
        mRegCusRv.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {

            }
        }));

    }

    /**
     * 拉取粉丝统计数据
     */
    public  void getfissionStatistical(){
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // Posts id and store_id. NO_CACHE sends every call to the network. The request runs on the
        // io scheduler and callbacks are observed on the main thread, so they can touch views.
        OkGo.<String>post(HttpConstants.URi_device_DevTool_fansStatistical)
                .params("id",id)
                .params("store_id",store_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // CompositeDisposable.remove also disposes what it removes. A statistics
                        // call still in flight when another starts, for example a swipe right
                        // after a store pick, is therefore cancelled, and only the newer response
                        // reaches the adapter.
                        if (mStatDisposable != null) {
                            mDisposables.remove(mStatDisposable);
                        }
                        mStatDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        String responseData = stringResponse.body();
                        Log.d("okgo的返回结果",responseData);
                        // A 401 shows the re-login alert but still falls through to parsing the
                        // body.
                        if (stringResponse.code() == 401){
                            alertmessage(PowderDataStaActivity.this,"联网超时,请重新登录");
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            String result = jsonObject.optString("result");
                            Log.d("okgo的返回结果result",result);
                            // These two lookups act as a shape check: they throw when "result" is
                            // not an object or has no "data" key, so the bean mapping below only
                            // runs on bodies of that shape. For example, {"result":{}} fails here.
                            JSONObject jsource = jsonObject.getJSONObject("result");
                            String data = jsource.getString("data");

                            GroupStatisticalBean statisticalBean = JsonUtils.fromJson(responseData, GroupStatisticalBean.class);
                            List<GroupStatisticalBean.ResultBean.DataBean> datastabeanData = statisticalBean.getResult().getData();

                            // Replaces the adapter's rows with the list parsed for the currently
                            // selected store.
                            dataStaAdapter.upDate(datastabeanData);
                            // The refresh indicator is cleared after a parse that succeeds.
                            // Any exception lands in the catch, which shows an error and clears
                            // the indicator; the list stays as it was.
                            mSrl.setRefreshing(false);


                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PowderDataStaActivity.this, "请求失败");
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(PowderDataStaActivity.this, "请求失败");
                        mSrl.setRefreshing(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        //请求结束
    }



    /**
     * 获取店铺列表
     */
    public  void  getfissionStore(){
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // The store list is requested for the signed-in user's uuid taken from ProfileSpUtils; id
        // and store_id are not sent here.
        OkGo.<String>post(HttpConstants.URi_device_DevTool_fansStore)
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid())
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Not tracked separately; it is only disposed with the whole composite in
                        // onDestroy.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        String responseData = stringResponse.body();
                        Log.d("okgo的返回结果",responseData);
                        if (stringResponse.code() == 401){
                            alertmessage(PowderDataStaActivity.this,"联网超时,请重新登录");
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            String result = jsonObject.optString("result");
                            Log.d("okgo的返回结果result",result);
                            JSONObject jsource = jsonObject.getJSONObject("result");
                            String data = jsource.getString("data");

                            // Only cached here; the dropdown is built from it the next time
                            // tv_datasta is tapped.
                            datastabean = JsonUtils.fromJson(responseData, GroupDatastaBean.class);


                            // If parsing throws, control jumps to the empty catch, datastabean
                            // keeps its earlier value, and onComplete still follows.
                            mSrl.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(PowderDataStaActivity.this, "请求失败");
                        mSrl.setRefreshing(false);

                    }

                    // Runs only after a normal completion, not after onError, so the default store
                    // and the first statistics load depend on this request succeeding at the
                    // transport level.
                    @Override
                    public void onComplete() {
                        //默认显示当前店铺
                        store_id = (String) SPUtils.getSp(PowderDataStaActivity.this,FHConfig.KEY_STORE_ID,"");
                        String store_name = (String) SPUtils.getSp(PowderDataStaActivity.this,FHConfig.KEY_USER_STORE_NAME,"");
                        tv_datasta.setText(store_name);
                        getfissionStatistical();


                    }
                });

    }

    /**
     * 初始化列表
     */
    public void initRecyclerView() {
        // Starts with no data; rows arrive later through upDate.
        dataStaAdapter = new PowderDataStaAdapter(this, null,typepage);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRegCusRv.setLayoutManager(manager);
        mRegCusRv.setAdapter(dataStaAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                PowderDataStaActivity.this.finish();

                break;
                //选择店铺
            case R.id.tv_datasta:
                //店铺列表尚未加载
                if (datastabean == null) {
                    break;
                }
                //店铺统计列表的点击了
                ShopSelectLv = new ListView(this);
                mOrderQudaoList = new ArrayList<>();
                storeuidlist = new ArrayList<>();

                //                添加店铺
                List<GroupDatastaBean.ResultBean.DataBean> databeanList = datastabean.getResult().getData();

                // Example: data [{store_name:A, store_id:7}, {store_name:B, store_id:9}] yields
                // names [A, B] and ids [7, 9]. An empty data list yields an empty dropdown.
                for(GroupDatastaBean.ResultBean.DataBean item : databeanList){
                    //每项添加到列表
                    String item_store_name = item.getStore_name();
                    String item_store_id = item.getStore_id();
                    mOrderQudaoList.add(item_store_name);
                    storeuidlist.add(item_store_id);

                }

                //店铺类型下拉框
                initShopSelectLvTypePopup(mOrderQudaoList,storeuidlist);
                if (mOrderQudaoPw != null && !mOrderQudaoPw.isShowing()){
                    // Anchors the freshly built popup directly under tv_datasta with no offset.
                    mOrderQudaoPw.showAsDropDown( tv_datasta, 0, 0);
                }

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datasta);
        id = getIntent().getStringExtra("id");
        add_source = getIntent().getStringExtra("add_source");
        typepage= getIntent().getStringExtra("typepage");
        initView();
        getfissionStore();

    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels outstanding requests, so no callback updates the views of
        // a destroyed activity.
        mDisposables.dispose();
        super.onDestroy();
    }


}
