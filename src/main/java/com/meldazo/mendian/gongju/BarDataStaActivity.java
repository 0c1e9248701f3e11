/*
 * Shows bargain statistics for one store. onCreate reads the id, add_source and typepage extras,
 * builds the views, then calls getfissionStore. That request posts the id, the user's uuid and
 * add_source and caches the parsed store list. When it completes, it takes the default store id
 * and name from saved preferences and calls getfissionStatistical. That call posts id, store_id
 * and add_source and hands the returned rows to the adapter. Tapping the store label opens a popup
 * built from the cached list; picking an entry sets store_id and reloads. A swipe refresh also
 * reloads. All subscriptions sit in one CompositeDisposable that is cleared in onDestroy.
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
import com.meldazo.mendian.adpter.mine.GroupDataStaAdapter;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BarDataStaActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;

    private RecyclerView mRegCusRv;
    private SwipeRefreshLayout mSrl;

    private TextView tv_datasta;
    private RelativeLayout rl_datasta;
    /**
     * Recreated on every store-label tap in onClick, so it is null until the first tap; the popup
     * wraps the newest instance.
     */
    private ListView ShopSelectLv;

    //初始化页面的变量
    private String id;
    /**
     * Read from the launching intent and sent with both the store and statistics requests.
     */
    private String add_source;
    /**
     * Only passed to the adapter constructor.
     */
    private String typepage;

    private GroupDataStaAdapter dataStaAdapter;
    /**
     * Stays null until getfissionStore's onNext parses a response; while it is null, tapping the
     * store label opens nothing.
     */
    private GroupDatastaBean datastabean;

    //店铺的筛选
    private ArrayAdapter<String> mQudaoArrayAdapter;
    /**
     * Parallel to storeuidlist: index i of each list describes the same store, and the item click
     * relies on that pairing.
     */
    private ArrayList<String> mOrderQudaoList ;
    private ArrayList<String> storeuidlist ;

    private PopupWindow mOrderQudaoPw ;

    /**
     * Starts empty, is set from KEY_STORE_ID when the store request completes, and is then
     * replaced by each picker choice.
     */
    private String store_id = "";

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * The newest statistics subscription. CompositeDisposable.remove also disposes what it
     * removes, so a new statistics request cancels the previous one. A late reply for an earlier
     * store therefore cannot overwrite the list.
     */
    private Disposable mStatDisposable;

    /**
     * Binds the store names to the list view and wraps it in a dropdown popup. The click handler
     * uses the same position in both lists: with names [A, B] and ids [11, 22], tapping row 1
     * shows "店铺：B", sets store_id to 22 and reloads the statistics.
     */
    private void initShopSelectLvTypePopup(final ArrayList<String> shopname, final ArrayList<String> shopuid) {

        mQudaoArrayAdapter = new ArrayAdapter<String>(this, R.layout.order_qudao_dialog, shopname);
        ShopSelectLv.setAdapter(mQudaoArrayAdapter);

        // 店铺选择 listview 的listener
        ShopSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String shopName = shopname.get(position);
                tv_datasta.setText("店铺：" + shopName);
                //获取选中item的店铺id

                store_id = shopuid.get(position);

                Log.d("选中的store_id", "选中的store_id==" + store_id + "");

                // 点每个店铺以后 就 重新查新数据

                getfissionStatistical();


                mOrderQudaoPw.dismiss();
            }
        });

        // 店铺的筛选
        mOrderQudaoPw = new PopupWindow(ShopSelectLv, rl_datasta.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mOrderQudaoPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        mOrderQudaoPw.setFocusable(true);
        mOrderQudaoPw.setOutsideTouchable(true);

        // 关闭时的监听
        mOrderQudaoPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mOrderQudaoPw.dismiss();
            }
        });

    }




    /**
     * initRecyclerView runs here, before onCreate starts any request, because the response
     * callbacks write into dataStaAdapter.
     */
    private void initView() {
        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);

        mLayTopTitle = findViewById(R.id.layTop_title);
        mLayTopTitle.setText(R.string.data_sta);
        setTextBold(mLayTopTitle);

        mRegCusRv = (RecyclerView) findViewById(R.id.reg_cus_rv);

        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);


        tv_datasta = (TextView) findViewById(R.id.tv_datasta);
        rl_datasta = (RelativeLayout) findViewById(R.id.rl_datasta);

        tv_datasta.setOnClickListener(this);
        initRecyclerView();
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //每次刷新都调用数据统计的接口


                getfissionStatistical();
            }
        });

        // loadMore is empty, so scrolling to the end requests nothing; the list holds only what
        // one statistics response returns.
        mRegCusRv.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {


            }
        }));
    }

    public void getfissionStatistical() {

        // Without a connection only a toast is shown and no request starts; the refresh spinner is
        // not reset on this path.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");

            return;
        }



        OkGo.<String>post(HttpConstants.URi_device_DevTool_BargaiStatistical)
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
                    public void onSubscribe(@NonNull Disposable d) {
                        // Swaps the tracked subscription: the previous one is removed, which also
                        // disposes it, before the new one is added.
                        if (mStatDisposable != null) {
                            mDisposables.remove(mStatDisposable);
                        }
                        mStatDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        Log.d("okgo的返回结果", body);
                        // A 401 shows the re-login alert, but parsing still runs on the same body
                        // afterwards.
                        if (response.code() == 401) {
                            alertmessage(BarDataStaActivity.this, "联网超时,请重新登录");
                        }

                        try {
                            JSONObject jsonBean = new JSONObject(body);
                            String result1 = jsonBean.optString("result");
                            Log.d("okgo的返回结果result", result1);

                            // getJSONObject and getString throw when result or its data key is
                            // missing, so such a body lands in the catch block instead of reaching
                            // the bean mapping.
                            JSONObject data = jsonBean.getJSONObject("result");

                            String s1 = data.getString("data");

                            GroupStatisticalBean groupStatisticalBean = JsonUtils.fromJson(body, GroupStatisticalBean.class);

                            List<GroupStatisticalBean.ResultBean.DataBean> databean = groupStatisticalBean.getResult().getData();


                            // Replaces the adapter's rows with this response's list.
                            dataStaAdapter.upDate(databean);

                            mSrl.setRefreshing(false);

                        }


                        catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(BarDataStaActivity.this, "数据解析失败");
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(BarDataStaActivity.this, "请求失败");
                        mSrl.setRefreshing(false);

                    }

                    @Override
                    public void onComplete() {
                    }


                });

    }

    /**
     * Loads the stores for the picker and then triggers the first statistics load. That load
     * happens in onComplete, so it runs after a parsed or an unparsable reply but not after a
     * request error.
     */
    public void getfissionStore() {

        if (!NetUtils.isConnected(BarDataStaActivity.this)) {
            ToastUtils.showToast(BarDataStaActivity.this, "请连接网络");

            return;
        }

        //通过 uid 获取门店信息


        OkGo.<String>post(HttpConstants.URi_device_DevTool_BargaiStore)
                .params("id", id)
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid())
                .params("add_source",add_source)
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
                    public void onSubscribe(@NonNull Disposable d) {
                        // Only added to the composite; repeated store requests are not cancelled
                        // by one another.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        Log.d("okgo的店铺返回结果", body);
                        if (response.code() == 401) {
                            alertmessage(BarDataStaActivity.this, "联网超时,请重新登录");
                        }

                        try {
                            JSONObject jsonBean = new JSONObject(body);
                            String result1 = jsonBean.optString("result");
                            Log.d("okgo的返回结果result", result1);

                            JSONObject data = jsonBean.getJSONObject("result");

                            String s1 = data.getString("data");


                            GroupDatastaBean groupDatastaBean = JsonUtils.fromJson(body, GroupDatastaBean.class);

                            // Kept for onClick, which builds the picker from it.
                            datastabean = groupDatastaBean;

                            // Unlike getfissionStatistical, a parse failure here does not reset
                            // the spinner.
                            mSrl.setRefreshing(false);

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(BarDataStaActivity.this, "店铺数据解析失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(BarDataStaActivity.this, "请求失败");
                        mSrl.setRefreshing(false);

                    }

                    @Override
                    public void onComplete() {

                        // Runs after onNext even when parsing failed there, since that exception
                        // is caught, so the statistics still load for the saved store.
                        store_id = (String) SPUtils.getSp(BarDataStaActivity.this, FHConfig.KEY_STORE_ID, "");
                        String storename = (String) SPUtils.getSp(BarDataStaActivity.this, FHConfig.KEY_USER_STORE_NAME, "");

                        // The saved name is shown without the "店铺：" prefix that a picker choice
                        // adds.
                        tv_datasta.setText(storename);

                        // 找到店铺后 在 请求数据


                        getfissionStatistical();



                    }


                });

    }




    public void initRecyclerView() {
        // Starts with a null list; rows arrive later through upDate.
        dataStaAdapter = new GroupDataStaAdapter(this, null,typepage);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRegCusRv.setLayoutManager(manager);
        mRegCusRv.setAdapter(dataStaAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                finish();
                break;

            //店铺选择
            case R.id.tv_datasta:
                // 店铺列表尚未加载成功
                if (datastabean == null) {
                    break;
                }
//这个dialog写在activity中，向activity中的listview中添加数据
                ShopSelectLv = new ListView(this);

                //设置下拉内容
                mOrderQudaoList = new ArrayList<>();
                 storeuidlist = new ArrayList<>();


                List<GroupDatastaBean.ResultBean.DataBean> shopdata = datastabean.getResult().getData();
                for (GroupDatastaBean.ResultBean.DataBean dataBean : shopdata) {

                    String store_name = dataBean.getStore_name();
                    // This local shadows the store_id field; the loop leaves the selected store
                    // unchanged.
                    String store_id = dataBean.getStore_id();

                    mOrderQudaoList.add(store_name);

                    storeuidlist.add(store_id);
                }

                initShopSelectLvTypePopup(mOrderQudaoList,storeuidlist);


                if (mOrderQudaoPw != null) {

                    if (!mOrderQudaoPw.isShowing()) {

                        // Anchored directly under the store label with no offset; a popup that is
                        // already showing is left as it is.
                        mOrderQudaoPw.showAsDropDown(tv_datasta, 0, 0);
                    }
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datasta);

        //初始化传递的变量数据


        id = getIntent().getStringExtra("id");
        add_source = getIntent().getStringExtra("add_source");
        typepage = getIntent().getStringExtra("typepage");


        initView();

        //得到店铺的列表和默认选择的店铺，然后展示对应的数据

        getfissionStore();
    }

    @Override
    protected void onDestroy() {
        // Disposes every tracked request, so no callback touches the views after destruction.
        mDisposables.clear();
        super.onDestroy();
    }
}
