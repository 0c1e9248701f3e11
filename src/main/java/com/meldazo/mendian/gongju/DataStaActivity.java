/*
 * Shows per-store statistics for one record. On creation it reads the id and add_source extras,
 * loads the current user's store list, then loads statistics for one store into a RecyclerView
 * adapter. The store-list reply is kept in datastabean. Tapping the store label turns it into two
 * index-aligned lists of names and ids, shown in a dropdown popup; choosing an entry sets store_id
 * and reloads the statistics. Pull-to-refresh repeats the statistics request with the current
 * store_id. Every request subscription goes into one CompositeDisposable, which is disposed when
 * the activity is destroyed.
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
import com.meldazo.mendian.adpter.mine.DataStaAdapter;
import com.meldazo.mendian.module.mine.DatastaBean;
import com.meldazo.mendian.module.mine.FissionStatisticalBean;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DataStaActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;

    private DataStaAdapter dataStaAdapter;
    private RecyclerView mRegCusRv;
    private SwipeRefreshLayout mSrl;
    private String id;
    private TextView tv_datasta;
    private RelativeLayout rl_datasta;

    /**
     * Store sent with each statistics request. It is replaced by the saved default store id when
     * the store-list request completes, and by the id of the entry picked in the popup.
     */
    private String store_id="";
    private String add_source;
    /**
     * Parsed store-list reply. It stays null until getfissionStore parses a reply, and while it is
     * null a tap on the store label opens no popup.
     */
    private DatastaBean datastabean;
    /**
     * Holds every request subscription so onDestroy can cancel them all at once, and no callback
     * then touches the views of a destroyed activity.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Latest statistics subscription, kept so the next statistics request can take it out of the
     * composite. CompositeDisposable.remove also disposes it, so an older statistics reply still
     * in flight is dropped rather than overwriting a newer one.
     */
    private Disposable mStatDisposable;

    private ListView ShopSelectLv;
    private PopupWindow mOrderQudaoPw;
    private ArrayList<String> mOrderQudaoList;
    private ArrayList<String> storeuidlist;
    private ArrayAdapter<String> mQudaoArrayAdapter;

    /**
     * Builds the dropdown from two lists that must be the same length and in the same order:
     * position i of shopNames is shown, and position i of storeIds is what gets sent. It is called
     * anew on each tap of the store label, so each popup gets a fresh adapter and click listener
     * bound to that tap's lists.
     */
    private void initShopSelectLvTypePopup(final ArrayList<String> shopNames, final ArrayList<String> storeIds) {
        mQudaoArrayAdapter = new ArrayAdapter<>(this, R.layout.order_qudao_dialog, shopNames);
        ShopSelectLv.setAdapter(mQudaoArrayAdapter);
        ShopSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String dataStr = shopNames.get(position);

                tv_datasta.setText("店铺："+dataStr);

                // Example: with names [A, B] and ids [s1, s2], tapping the second row sets
                // store_id to s2 before the reload below reads it.
                store_id =storeIds.get(position);
                Log.d("选中的store_id", "选中的store_id=="+store_id);
                getfissionStatistical();
                mOrderQudaoPw.dismiss();
            }
        });
        // Width equals the width of rl_datasta measured at tap time, so the dropdown lines up with
        // that row. Height wraps the list, and the true flag makes the popup focusable so the back
        // key reaches it.
        mOrderQudaoPw = new PopupWindow(ShopSelectLv, rl_datasta.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        mOrderQudaoPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        /**设置点击菜单以外其他地方以及返回键退出*/
        mOrderQudaoPw.setFocusable(true);
        mOrderQudaoPw.setOutsideTouchable(true);
        mOrderQudaoPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mOrderQudaoPw.dismiss();
            }
        });
    }

    /**
     * Looks up views and wires listeners. It must run after setContentView and before any request,
     * since the request callbacks use mSrl, tv_datasta and the adapter set up here.
     */
    private void initView() {
        mLayTopLeftTv = (RelativeLayout) findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        mLayTopTitle.setText(R.string.data_sta);
        setTextBold(mLayTopTitle);
        mRegCusRv = (RecyclerView) findViewById(R.id.reg_cus_rv);
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);
        tv_datasta = (TextView) findViewById(R.id.tv_datasta);
        rl_datasta = (RelativeLayout) findViewById(R.id.rl_datasta);
        tv_datasta.setOnClickListener(this);

        initRecyclerView();

        // A pull reloads only the statistics, using whatever store_id is current; the store list
        // is not fetched again.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getfissionStatistical();
            }
        });

        RecycleViewScrollListener sl = new RecycleViewScrollListener(
                new RecycleViewScrollListener.OnLoadMoreListener() {

                    @Override
                    public void loadMore() {
                    }
                });

        mRegCusRv.addOnScrollListener(sl);
    }



    /**
     * Posts id, store_id and add_source, then on the main thread replaces the adapter's rows with
     * result.data from the reply. With no network it only shows a toast and sends nothing.
     */
    public void getfissionStatistical() {
        if(!NetUtils.isConnected(this)){
            ToastUtils.showToast(this,"请连接网络");
        } else {
            OkGo.<String>post(HttpConstants.URi_device_DevFission_fissionStatistical)
                    .params("id", id)
                    .params("store_id", store_id)
                    .params("add_source", add_source)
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
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            // Removing the previous subscription disposes it. After two quick
                            // refreshes or popup picks, only the newest request can still update
                            // the list.
                            if (mStatDisposable != null) {
                                mDisposables.remove(mStatDisposable);
                            }
                            mStatDisposable = disposable;
                            mDisposables.add(disposable);
                        }

                        @Override
                        public void onNext(@NonNull Response<String> stringResponse) {
                            String result = stringResponse.body();
                            Log.d("okgo的返回结果", result);
                            // A 401 status only raises the re-login alert; parsing still goes on
                            // below.
                            if (stringResponse.code() == 401) {
                                alertmessage(DataStaActivity.this, "联网超时,请重新登录");
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String msg = jsonObject.optString("result");
                                Log.d("okgo的返回结果result", msg);
                                // These lookups throw if result is not an object or has no data
                                // key, which sends a malformed reply to the catch branch before
                                // the bean mapping.
                                JSONObject resultObj = jsonObject.getJSONObject("result");

                                String dataa = resultObj.getString("data");


                                // The whole body is mapped again into a typed bean; the JSONObject
                                // steps above only check its shape.
                                FissionStatisticalBean bean = JsonUtils.fromJson(result, FissionStatisticalBean.class);

                                List<FissionStatisticalBean.ResultBean.DataBean> data = bean.getResult().getData();

                                dataStaAdapter.upDate(data);

                                // Success, parse failure and transport error all clear the refresh
                                // spinner, so it does not keep spinning after a reply.
                                mSrl.setRefreshing(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast(DataStaActivity.this, "请求失败");
                                mSrl.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(DataStaActivity.this, "请求失败");
                            mSrl.setRefreshing(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Posts id, the current user's uuid from the stored profile and add_source to fetch the stores
     * offered in the popup, and keeps the parsed reply in datastabean. Its onComplete then starts
     * the first statistics load, so statistics are first requested only after this request ends.
     */
    public void getfissionStore(){
        if(!NetUtils.isConnected(this)){
            ToastUtils.showToast(this,"请连接网络");
        } else {
            OkGo.<String>post(HttpConstants.URi_device_DevFission_fissionStore)
                    .params("id", id)
                    .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid())
                    .params("add_source", add_source)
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
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            // Added without removing earlier subscriptions; in this class the
                            // request is started only from onCreate.
                            mDisposables.add(disposable);
                        }

                        @Override
                        public void onNext(@NonNull Response<String> stringResponse) {
                            String result = stringResponse.body();
                            Log.d("okgo的返回结果", result);
                            if (stringResponse.code() == 401) {
                                alertmessage(DataStaActivity.this, "联网超时,请重新登录");
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String msg = jsonObject.optString("result");
                                Log.d("okgo的返回结果result", msg);
                                JSONObject resultObj = jsonObject.getJSONObject("result");
                                String dataa = resultObj.getString("data");


                                 // Stored for the popup only; nothing from this reply is shown
                                 // until the user taps the store label.
                                 datastabean = JsonUtils.fromJson(result, DatastaBean.class);

                                mSrl.setRefreshing(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast(DataStaActivity.this, "请求失败");
                                mSrl.setRefreshing(false);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(DataStaActivity.this, "请求失败");
                            mSrl.setRefreshing(false);
                        }

                        // Under the RxJava contract this runs only when the stream ends without
                        // onError, so a failed store request does not start the first statistics
                        // load. The default store id and name come from SPUtils.
                        @Override
                        public void onComplete() {
                            //设置默认的
                            store_id = (String) SPUtils.getSp(DataStaActivity.this, FHConfig.KEY_STORE_ID, "");
                            String store_name = (String) SPUtils.getSp(DataStaActivity.this, FHConfig.KEY_USER_STORE_NAME, "");

                            // Shows the bare store name, while a popup pick shows it with a label
                            // prefix.
                            tv_datasta.setText(store_name);
                            getfissionStatistical();
                        }
                    });
        }
    }

    /**
     * The adapter starts with null data and receives rows only through upDate calls from the
     * statistics reply.
     */
    public void initRecyclerView(){


        dataStaAdapter = new DataStaAdapter(DataStaActivity.this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRegCusRv.setLayoutManager(layoutManager);
        mRegCusRv.setAdapter(dataStaAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                finish();
                break;
            case R.id.tv_datasta:
                // A new ListView and fresh lists on every tap, so entries from a previous tap
                // never pile up.
                ShopSelectLv = new ListView(this);
                mOrderQudaoList = new ArrayList<>();
                storeuidlist = new ArrayList<>();

                // Until the store list has been parsed there is nothing to show, so the tap is
                // ignored.
                if (datastabean == null) {
                    break;
                }
                List<DatastaBean.ResultBean.DataBean> datalist = datastabean.getResult().getData();

                for (DatastaBean.ResultBean.DataBean data : datalist) {
                    String store_name = data.getStore_name();
                    String store_id = data.getStore_id();
                    mOrderQudaoList.add(store_name);
                    storeuidlist.add(store_id);
                }


                initShopSelectLvTypePopup(mOrderQudaoList,storeuidlist);
                // Opens the popup directly below the store label at zero offset when it is not
                // already showing.
                if (mOrderQudaoPw != null && !mOrderQudaoPw.isShowing()) {
                    // 以下拉的方式显示，并且可以设置显示的位置
                    mOrderQudaoPw.showAsDropDown(tv_datasta, 0, 0);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datasta);

        // Both extras are passed unchanged to the requests; getStringExtra returns null for a
        // missing extra.
        id = getIntent().getStringExtra("id");
        add_source = getIntent().getStringExtra("add_source");

        initView();
        // Only the store list is requested here; the statistics follow from its onComplete.
        getfissionStore();


    }

    @Override
    protected void onDestroy() {
        // Disposing the composite cancels pending requests, and any disposable added afterwards is
        // disposed at once.
        mDisposables.dispose();
        super.onDestroy();
    }
}
