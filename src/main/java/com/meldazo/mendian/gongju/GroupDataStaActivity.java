/*
 * Shows grouped statistics for one store and lets the user switch stores from a drop-down list.
 * onCreate reads id, add_source and typepage from the Intent, builds the views, then calls
 * getfissionStore. When that request completes, the saved store id and name are loaded and
 * getfissionStatistical runs for that store. Tapping tv_datasta builds a popup from the stored
 * store list, and picking a row sets store_id and fetches the statistics again. All requests are
 * held in mDisposables, which is cleared in onDestroy. The statistics request is also tracked
 * alone so that a newer one cancels the older.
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

import org.json.JSONObject;

public class GroupDataStaActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_datasta;
    private RelativeLayout rl_datasta;
    private RecyclerView mRegCusRv;
    private SwipeRefreshLayout mSrl;
    /**
     * Intent extra, sent unchanged as "id" with both the store and the statistics request.
     */
    private String id;
    /**
     * Intent extra, sent as "add_source" with both requests.
     */
    private String add_source;
    private ListView ShopSelectLv;
    private PopupWindow mOrderQudaoPw;
    private ArrayAdapter<String> mQudaoArrayAdapter;
    private ArrayList<String> mOrderQudaoList;
    /**
     * Store ids kept at the same index as the names in mOrderQudaoList, so a row position picks
     * the matching id.
     */
    private ArrayList<String> storeuidlist;
    private RelativeLayout mLayTopLeftTv;
    /**
     * Store whose statistics are shown. It starts empty, is set from SharedPreferences when the
     * store request completes, and is replaced when a row is picked.
     */
    private String store_id="";

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Handle of the latest statistics request, kept so the next request can dispose of it before
     * it delivers.
     */
    private Disposable mStatDisposable;

    private TextView mLayTopTitle;

    /**
     * Store list from getfissionStore. It stays null until that response parses, and onClick opens
     * no picker until then.
     */
    private GroupDatastaBean datastabean;
    private GroupDataStaAdapter dataStaAdapter;
    /**
     * Intent extra passed to GroupDataStaAdapter when the list is built.
     */
    private String typepage;

    /**
     * Puts shopNames into ShopSelectLv and wraps that view in a new PopupWindow, replacing
     * mOrderQudaoPw. shopNames and shopIDs must be parallel lists of the same length.
     */
    private void initShopSelectLvTypePopup(final ArrayList<String> shopNames, final ArrayList<String> shopIDs) {
        mQudaoArrayAdapter = new ArrayAdapter<>(this,
                R.layout.order_qudao_dialog,
                shopNames);

        ShopSelectLv.setAdapter(mQudaoArrayAdapter);
        ShopSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both lists, so the shown name and the sent store_id refer to
                // the same row.
                String payType = shopNames.get(position);
                tv_datasta.setText("店铺："+payType);
                store_id = shopIDs.get(position);
                Log.d("选中的store_id","选中的store_id=="+store_id);
                // Starts the new request before the popup closes. The request then uses the
                // store_id set just above.
                getfissionStatistical();
                mOrderQudaoPw.dismiss();
            }
        });
        // The popup is as wide as rl_datasta is at that moment, and its height wraps the list.
        mOrderQudaoPw = new PopupWindow(ShopSelectLv, rl_datasta.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mOrderQudaoPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        mOrderQudaoPw.setFocusable(true);
        // With outside touch on, a tap beside the popup closes it without changing the store.
        mOrderQudaoPw.setOutsideTouchable(true);
        mOrderQudaoPw.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mOrderQudaoPw.dismiss();
            }
        });
    }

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
        // A pull reloads the statistics for the current store_id.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getfissionStatistical();
            }
        });
        // The loadMore callback does nothing, because the statistics response is one full list
        // with no pages.
        mRegCusRv.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
            }
        }));

    }
    /**
     * Posts id, store_id and add_source and replaces the list with the returned rows. An empty
     * store_id is sent as is. On a parse failure the list keeps its previous contents and an
     * error toast is shown.
     */
    public void getfissionStatistical() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        Observable<Response<String>> stringObservable = OkGo.<String>post(HttpConstants.URi_device_DevGroup_groupStatistical)
                .params("id", id)
                .params("store_id",store_id)
                .params("add_source", add_source)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<>());
        // The request runs on the IO scheduler, and results come back on the main thread, which is
        // where the views are updated.
        stringObservable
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
                        // CompositeDisposable.remove also disposes the old request. A slower
                        // earlier response therefore cannot overwrite the list after a newer store
                        // was picked.
                        if (mStatDisposable != null) {
                            mDisposables.remove(mStatDisposable);
                        }
                        mStatDisposable = disposable;
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String result = response.body();
                        Log.d("okgo的返回结果", result);
                        // A 401 only raises the alert. The body is still parsed below, and it
                        // usually fails there and shows the error toast.
                        if (response.code() == 401) {
                            alertmessage(GroupDataStaActivity.this, "联网超时,请重新登录");
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String T = jsonObject.optString("result");
                            Log.d("okgo的返回结果result", T);
                            JSONObject result1 = jsonObject.getJSONObject("result");
                            // throws if "data" is missing, skipping the update below
                            result1.getString("data");
                            // After the checks above, the whole body is parsed again into the
                            // typed bean, and its data list replaces the adapter's rows.
                            GroupStatisticalBean fissionstabean = JsonUtils.fromJson(result, GroupStatisticalBean.class);
                            List<GroupStatisticalBean.ResultBean.DataBean> data1 = fissionstabean.getResult().getData();

                            dataStaAdapter.upDate(data1);

                            // Reached only when parsing succeeds. On a parse failure the catch
                            // stops the refresh indicator.
                            mSrl.setRefreshing(false);

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(GroupDataStaActivity.this, "请求失败");
                            mSrl.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(GroupDataStaActivity.this, "请求失败");
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Loads the stores for this group, then in onComplete starts the statistics request for the
     * saved store. The statistics call therefore always waits until this request has finished.
     */
    public void getfissionStore() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        Observable<Response<String>> stringObservable = OkGo.<String>post(HttpConstants.URi_device_DevGroup_groupStore)
                .params("id", id)
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid())
                .params("add_source", add_source)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<>());
        stringObservable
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
                        // This disposable is only added to the composite and is never replaced, so
                        // repeated calls do not cancel each other.
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String result = response.body();
                        Log.d("okgo的返回结果", result);
                        if (response.code() == 401) {
                            alertmessage(GroupDataStaActivity.this, "联网超时,请重新登录");
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String T = jsonObject.optString("result");
                            Log.d("okgo的返回结果result", T);
                            JSONObject result1 = jsonObject.getJSONObject("result");
                            // throws if "data" is missing, skipping the update below
                            result1.getString("data");
                            // Stored for the picker only. The list itself is not changed here.
                            datastabean = JsonUtils.fromJson(result, GroupDatastaBean.class);

                            mSrl.setRefreshing(false);

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(GroupDataStaActivity.this, "请求失败");
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(GroupDataStaActivity.this, "请求失败");
                        mSrl.setRefreshing(false);
                    }

                    // RxJava calls onComplete only when no onError came first. It is not skipped
                    // when parsing in onNext threw, so the statistics request follows every store
                    // request that reached the server.
                    @Override
                    public void onComplete() {
                        // The store id and name saved in SharedPreferences become the first
                        // selection, with "" when nothing is saved.
                        store_id = (String) SPUtils.getSp(GroupDataStaActivity.this, FHConfig.KEY_STORE_ID, "");
                        String user_store_name = (String) SPUtils.getSp(GroupDataStaActivity.this, FHConfig.KEY_USER_STORE_NAME, "");
                        tv_datasta.setText(user_store_name);
                        getfissionStatistical();
                    }
                });
    }
    public void initRecyclerView() {
        // The adapter starts with no rows. getfissionStatistical fills it through upDate.
        dataStaAdapter = new GroupDataStaAdapter(this, null,typepage);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRegCusRv.setLayoutManager(linearLayoutManager);
        mRegCusRv.setAdapter(dataStaAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                finish();
                break;
            case R.id.tv_datasta:
                // the store list has not been loaded yet
                if (datastabean == null || datastabean.getResult() == null) {
                    break;
                }
                // The list view and both lists are rebuilt on each tap, and
                // initShopSelectLvTypePopup then makes a new popup around them.
                ShopSelectLv = new ListView(this);
                mOrderQudaoList = new ArrayList<>();
                storeuidlist = new ArrayList<>();
                List<GroupDatastaBean.ResultBean.DataBean> data = datastabean.getResult().getData();
                for (GroupDatastaBean.ResultBean.DataBean value  : data) {
                    String store_name = value.getStore_name();
                    // This local shadows the field, so filling the lists leaves the current
                    // selection unchanged.
                    String store_id = value.getStore_id();
                    mOrderQudaoList.add(store_name);
                    storeuidlist.add(store_id);
                }
                initShopSelectLvTypePopup(mOrderQudaoList,storeuidlist);

                // The check stops a second showAsDropDown while the popup is still showing.
                if (mOrderQudaoPw != null && !mOrderQudaoPw.isShowing()) {
                    //顶部与tv_datasta下边重叠
                    mOrderQudaoPw.showAsDropDown(tv_datasta,0,0);
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datasta);
        // A missing extra gives null, which is then sent as that parameter.
        id = getIntent().getStringExtra("id");
        add_source = getIntent().getStringExtra("add_source");
        typepage = getIntent().getStringExtra("typepage");
        // initView must run before getfissionStore because the callbacks use mSrl, tv_datasta and
        // dataStaAdapter. typepage is read first because initRecyclerView passes it to the
        // adapter.
        initView();
        getfissionStore();
    }

    @Override
    protected void onDestroy() {
        // Disposes every request still running, so no callback reaches views after the Activity is
        // destroyed.
        mDisposables.clear();
        super.onDestroy();
    }
}
