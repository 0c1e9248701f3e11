/*
 * Android screen that lists the staff groups and clerks of one store and lets the user switch
 * stores, search, and open add, edit or transfer screens. getData posts to the clerk endpoint,
 * savaData writes the returned groups and clerks into the local StoreClerkDao table, and the rows
 * for the current store are read back into mShowList, which the adapter displays. The search box
 * filters that local table and makes no network call. Tapping the title opens a store picker built
 * from the list that getstoreInfo loads; picking a store replaces store_id and fetches again. The
 * table is cleared in onResume and on adapter refresh before each refetch, and onDestroy disposes
 * pending requests.
 */
package com.meldazo.personnel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CCUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.NetUtils;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.db.StoreClerkBeanData;
import com.meldazo.base.db.dao.StoreClerkDao;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.personnel.R;
import com.meldazo.personnel.adapter.PersonnelAdapterTwo;
import com.meldazo.personnel.dialog.PersonnelDialog;
import com.meldazo.personnel.dialog.PersonnelMoreDialog;
import com.meldazo.personnel.dialog.PersonneladdDialog;
import com.meldazo.personnel.moudle.FromManagerBeanthree;
import com.meldazo.personnel.moudle.StoreInfoBean;
import com.meldazo.personnel.util.NewEditChangedListener;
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

/**
 * Holds the navigation parameters in fields, and every screen opened from here is passed them
 * again as intent extras.
 */
public class PersonnelActivity extends BaseActivity {

    private RecyclerView mRvList;
    private ListView ShopSelectLv;
    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvCenter;
    private TextView RightTv;
    private AutoCompleteTextView textView;
    private PersonnelAdapterTwo mAdapter;
    /**
     * This list instance is handed to the adapter in initData, so setData must refill it in place;
     * assigning a new list here would detach it from the adapter.
     */
    private List<StoreClerkBeanData> mShowList = new ArrayList<>(); //员工列表
    private List<FromManagerBeanthree.ResultBean.DataBean> mShowListtwo = new ArrayList<>(); //员工列表  新
    /**
     * Rebuilt on each title tap together with storeuidlist as parallel lists, so index i in both
     * refers to the same store.
     */
    private ArrayList<String> mOrderQudaoList;//我的门店
    /**
     * Stays null until getstoreInfo gets a status 0 response, which is why the title click checks
     * it before looping.
     */
    private List<StoreInfoBean.ResultBean.DataBean> data;//门店信息
    /**
     * Local table used as the cache between the network response and the list; the search
     * listener, onResume and onDestroy all use it, so it is created before initView.
     */
    private StoreClerkDao storeClerkDao;
    protected final String simpleName = PersonnelActivity.class.getSimpleName();
    private String strUserStore;
    private ArrayList<String> storeuidlist;
    private String store_name_two;
    private String uid;
    private String store_id;
    private String access_token;
    private String global_uid;
    private String global_version;
    /**
     * Collects the subscriptions of both requests so clear() in onDestroy disposes any still
     * pending and their callbacks stop reaching this finished activity.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel);
        // Each parameter defaults to null when the caller did not pass it, and it is then
        // forwarded as null in requests and intents.
        access_token = CCUtil.getNavigateParam(this, "access_token", null);
        global_uid = CCUtil.getNavigateParam(this, "global_uid", null);
        global_version = CCUtil.getNavigateParam(this, "global_version", null);
        uid = CCUtil.getNavigateParam(this, "uid", null);
        store_id = CCUtil.getNavigateParam(this, "store_id", null);
        store_name_two = CCUtil.getNavigateParam(this, "store_nametwo", null);
        storeClerkDao = new StoreClerkDao(this);
        // initView must run before initData, because initData sets the layout manager and adapter
        // on mRvList, which initView looks up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposables.clear();
        //退出删除
        storeClerkDao.delete(mShowList);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //删除缓存
        ArrayList<StoreClerkBeanData> storeClerkBeanDatas = this.storeClerkDao.queryAll();
        storeClerkDao.delete(storeClerkBeanDatas);
        //刷新获取数据
        getData(store_id, "");
    }

    private void initView() {
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mIvLeft = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView) findViewById(R.id.centerTv);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        textView = (AutoCompleteTextView) findViewById(R.id.et_goods_weiyima);//搜索框
        // The completion callback passes the keyword as both the group_name and the user_name
        // value, plus the current store_id, to the DAO. It searches only rows already saved by
        // getData, and its result replaces the shown list.
        textView.addTextChangedListener(new NewEditChangedListener("ModifyActivity", textView, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String keyword) {
                List<StoreClerkBeanData> list = storeClerkDao.queryByCustomtwo("group_name", keyword, "user_name", keyword, "store_id", store_id);
                setData(list);
            }
        }));
        RightTv = (TextView) findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        mTvCenter.setText(store_name_two);//门店名称
        RightTv.setVisibility(View.VISIBLE);
        RightTv.setText("新增");
        mTvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New lists on every tap keep repeated taps from adding the same stores again.
                mOrderQudaoList = new ArrayList<>();
                storeuidlist = new ArrayList<>();
                //门店信息尚未加载时不遍历
                if (data != null) {
                    for (StoreInfoBean.ResultBean.DataBean item : data) {
                        String store_name = item.getStore_name();
                        // This local store_id hides the field, so the current store does not
                        // change until an item is picked in the dialog.
                        String store_id = item.getStore_id();
                        mOrderQudaoList.add(store_name);
                        storeuidlist.add(store_id);
                    }
                }

                // If the store list has not loaded yet, empty lists are passed and the picker
                // opens with no entries.
                initShopSelectLvTypePopup(mOrderQudaoList, storeuidlist);

            }
        });
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Personneladd();
            }
        });
    }

    /**
     * Offers two add actions. EditClick opens PersonneltwoActivity and activityClick opens
     * PersonnelZuAddactivity, both with pagetype "1" and the current store and credentials.
     */
    private void Personneladd() {
        PersonneladdDialog personneladddialog = new PersonneladdDialog(this, R.style.dialog, new PersonneladdDialog.OnCloseListener() {
            @Override
            public void EditClick() {
                Intent intent = new Intent(PersonnelActivity.this, PersonneltwoActivity.class);
                intent.putExtra("pagetype", "1");
                intent.putExtra("uid", uid);
                intent.putExtra("store_id", store_id);
                intent.putExtra("access_token", access_token);
                intent.putExtra("global_uid", global_uid);
                intent.putExtra("global_version", global_version);
                startActivity(intent);
            }

            @Override
            public void activityClick() {
                Intent intent = new Intent(PersonnelActivity.this, PersonnelZuAddactivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("pagetype", "1");
                intent.putExtra("store_id", store_id);
                intent.putExtra("access_token", access_token);
                intent.putExtra("global_uid", global_uid);
                intent.putExtra("global_version", global_version);
                startActivity(intent);

            }

        });
        personneladddialog.show();
    }

    /**
     * 我的门店选项
     *
     * @param shopNames
     * @param storeIds
     */
    private void initShopSelectLvTypePopup(final ArrayList<String> shopNames, final ArrayList<String> storeIds) {
        // The dialog reads the fields mOrderQudaoList and storeuidlist rather than the parameters;
        // the only caller passes those same fields, so the contents match.
        PersonnelDialog personnelDialog = new PersonnelDialog(mOrderQudaoList, storeuidlist, this, R.style.dialog, new PersonnelDialog.OnCloseListener() {
            @Override
            public void ListViewItemClick(String order_qudao_item, final String store_uid) {
                mTvCenter.setText(order_qudao_item);
                //选完后得到店铺id 请求数据
                store_id = store_uid;
                getData(store_id, "");
            }
        });
        personnelDialog.show();
    }


    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(manager);
        // The adapter gets the store_id that is current at creation and the shared mShowList.
        mAdapter = new PersonnelAdapterTwo(mShowList, store_id, new PersonnelAdapterTwo.DataChangListener() {
            @Override
            public void RefreshData() {
                //删除缓存
                ArrayList<StoreClerkBeanData> storeClerkBeanDatas = storeClerkDao.queryAll();
                storeClerkDao.delete(storeClerkBeanDatas);

                //刷新门店数据
                getData(store_id, "");
            }

            @Override
            public void zuItemClick(String group_id, String group_name) {
                Intent intent1 = new Intent(PersonnelActivity.this, PersonnelZuActivity.class);
                intent1.putExtra("uid", uid);
                intent1.putExtra("store_id", store_id);
                intent1.putExtra("group_id", group_id);
                intent1.putExtra("group_name", group_name);
                intent1.putExtra("access_token", access_token);
                intent1.putExtra("global_uid", global_uid);
                intent1.putExtra("global_version", global_version);

                startActivity(intent1);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击员工
                if (mShowList.get(position).getType().equals("1")) {
                    perSonnelDianyuan(position);
                }

            }
        });
        mRvList.setAdapter(mAdapter);
        // Both requests run at the same time, and their responses may arrive in either order,
        // since neither waits for the other.
        getstoreInfo();
        getData(store_id, "");
    }

    /**
     * The row is looked up by position in the adapter when a button is tapped, not when the dialog
     * opens, so a refresh in between can change which row it gets.
     */
    private void perSonnelDianyuan(int position) {
        PersonnelMoreDialog personnelMoreDialog = new PersonnelMoreDialog(this, R.style.dialog, new PersonnelMoreDialog.OnCloseListener() {
            @Override
            public void DataClick() {
                //传值给交接页面
                final StoreClerkBeanData storeClerkBeanData = mAdapter.getData().get(position);
                Intent intent1 = new Intent(PersonnelActivity.this, TransferActivity.class);
                intent1.putExtra("pagetype", "4");
                intent1.putExtra("store_id", store_id);
                intent1.putExtra("clerk_uid", storeClerkBeanData.getUuid());
                intent1.putExtra("phone_number", storeClerkBeanData.getPhone_number());
                intent1.putExtra("user_name", storeClerkBeanData.getUser_name());
                intent1.putExtra("user_type", storeClerkBeanData.getPosition());
                intent1.putExtra("access_token", access_token);
                intent1.putExtra("global_uid", global_uid);
                intent1.putExtra("global_version", global_version);
                startActivity(intent1);
            }

            @Override
            public void EditClick() {
                final StoreClerkBeanData storeClerkBeanData = mAdapter.getData().get(position);
                Intent intent = new Intent(PersonnelActivity.this, PersonneltwoActivity.class);
                intent.putExtra("pagetype", "2");
                intent.putExtra("clerk_uid", storeClerkBeanData.getUuid());
                intent.putExtra("phone_number", storeClerkBeanData.getPhone_number());
                intent.putExtra("store_id", store_id);
                intent.putExtra("user_name", storeClerkBeanData.getUser_name());
                intent.putExtra("user_type", storeClerkBeanData.getPosition());
                intent.putExtra("group_id", storeClerkBeanData.getGroup_id());
                intent.putExtra("access_token", access_token);
                intent.putExtra("global_uid", global_uid);
                intent.putExtra("global_version", global_version);
                startActivity(intent);

            }

            @Override
            public void activityClick() {
                final StoreClerkBeanData storeClerkBeanData = mAdapter.getData().get(position);
                Intent intent1 = new Intent(PersonnelActivity.this, TransferActivity.class);
                intent1.putExtra("pagetype", "3");
                intent1.putExtra("store_id", store_id);
                intent1.putExtra("clerk_uid", storeClerkBeanData.getUuid());
                intent1.putExtra("phone_number", storeClerkBeanData.getPhone_number());
                intent1.putExtra("user_name", storeClerkBeanData.getUser_name());
                intent1.putExtra("user_type", storeClerkBeanData.getPosition());
                intent1.putExtra("access_token", access_token);
                intent1.putExtra("global_uid", global_uid);
                intent1.putExtra("global_version", global_version);
                startActivity(intent1);

            }
        });
        personnelMoreDialog.show();
    }

    /**
     * With no connection it shows a toast and returns, leaving the current list as is. name is
     * sent as the search parameter; each call in this class passes "".
     */
    public void getData(final String store_id, String name) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_storeClerk)
                .params("store_id", store_id)
                .params("search", name)
                .params("access_token", access_token)
                .params("global_uid", global_uid)
                .params("global_version", global_version)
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
                        // Registered so onDestroy can dispose the request.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String result = response.body();
                        Log.d("okgo的返回结果", result);
                        // A 401 only shows an alert; the body is still parsed below.
                        if (response.code() == 401) {
                            alertmessage(PersonnelActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            // Any exception while parsing, reading status or saving ends up in the
                            // catch, which shows "请求失败".
                            FromManagerBeanthree fromManagerBeanthree = JsonUtils.fromJson(result, FromManagerBeanthree.class);
                            if (fromManagerBeanthree.getStatus() == 0) {
                                List<FromManagerBeanthree.ResultBean.DataBean> data = fromManagerBeanthree.getResult().getData();
                                List<FromManagerBeanthree.ResultBean.GroupBean> group = fromManagerBeanthree.getResult().getGroup();
                                //组数据
                                savaData(data, group, store_id);
                                List<StoreClerkBeanData> storeClerkBeanDatas = storeClerkDao.queryByCustom("store_id", store_id);
                                setData(storeClerkBeanDatas);


                            } else {
                                // For a non-zero status, the message from the response's result is
                                // shown as a toast.
                                ToastUtils.showToast(PersonnelActivity.this, fromManagerBeanthree.getResult().getMsg());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PersonnelActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(PersonnelActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Ids come from position, not from the server. Groups get "0" to g-1 and clerks follow; with 2
     * groups and 3 clerks, groups get "0" and "1" and clerks get "2", "3" and "4". Ids start again
     * at "0" on every call, whatever the store.
     */
    private void savaData(List<FromManagerBeanthree.ResultBean.DataBean> data, List<FromManagerBeanthree.ResultBean.GroupBean> group, String store_id) {
        for (int i = 0; i < group.size(); i++) {
            FromManagerBeanthree.ResultBean.GroupBean groupBean = group.get(i);
            // Group rows carry group fields, num and type but no uuid, phone or position.
            StoreClerkBeanData storeClerkBeanData = new StoreClerkBeanData();
            storeClerkBeanData.setId(i + "");
            storeClerkBeanData.setGroup_id(groupBean.getGroup_id());
            storeClerkBeanData.setGroup_name(groupBean.getGroup_name());
            storeClerkBeanData.setNum(groupBean.getNum());
            storeClerkBeanData.setType(groupBean.getType());
            storeClerkBeanData.setUser_head(groupBean.getUser_head());
            storeClerkBeanData.setUser_name(groupBean.getUser_name());
            storeClerkBeanData.setStore_id(store_id);
            // Looks up by Id; if a row exists it is updated, otherwise a new one is inserted. The
            // null check covers a null result from the query.
            if (this.storeClerkDao.queryByCustom("Id", storeClerkBeanData.getId()) != null && this.storeClerkDao.queryByCustom("Id", storeClerkBeanData.getId()).size() > 0) {
                this.storeClerkDao.updateData(storeClerkBeanData);
            } else {
                this.storeClerkDao.addInsert(storeClerkBeanData);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            FromManagerBeanthree.ResultBean.DataBean dataBean = data.get(i);
            StoreClerkBeanData storeClerkBeanData = new StoreClerkBeanData();
            // Offset by the group count so clerk Ids follow the group Ids without overlap.
            storeClerkBeanData.setId((group.size() + i) + "");
            storeClerkBeanData.setPhone_number(dataBean.getPhone_number());
            storeClerkBeanData.setPosition(dataBean.getPosition());

            storeClerkBeanData.setType(dataBean.getType());

            storeClerkBeanData.setUser_head(dataBean.getUser_head());
            storeClerkBeanData.setUser_name(dataBean.getUser_name());
            storeClerkBeanData.setUuid(dataBean.getUuid());
            storeClerkBeanData.setStore_id(store_id);
            if (this.storeClerkDao.queryByCustom("Id", storeClerkBeanData.getId()) != null && this.storeClerkDao.queryByCustom("Id", storeClerkBeanData.getId()).size() > 0) {
                this.storeClerkDao.updateData(storeClerkBeanData);
            } else {
                this.storeClerkDao.addInsert(storeClerkBeanData);
            }
        }
    }

    /**
     * Empties and refills the shared list in place, then notifies the adapter so the RecyclerView
     * redraws.
     */
    private void setData(List<StoreClerkBeanData> data) {
        if (this.mShowList != null) {
            this.mShowList.clear();
        }
        this.mShowList.addAll(data);
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Loads the stores for uid and keeps them in data for the title picker. It updates no view,
     * and a non-zero status leaves data unchanged without a message.
     */
    public void getstoreInfo() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }

        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_storeInfo)
                .params("uid", uid)
                .params("access_token", access_token)
                .params("global_uid", global_uid)
                .params("global_version", global_version)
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
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String result = response.body();
                        Log.d("okgo的返回结果", result);
                        // As in getData, a 401 shows an alert and parsing still goes on.
                        if (response.code() == 401) {
                            alertmessage(PersonnelActivity.this, "联网超时,请重新登录");
                        }
                        StoreInfoBean storeInfoBean = null;
                        try {
                            storeInfoBean = JsonUtils.fromJson(result, StoreInfoBean.class);
                            if (storeInfoBean.getStatus() == 0) {
                                // Replaces the whole store list, so the next title tap shows the
                                // latest stores.
                                data = storeInfoBean.getResult().getData();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PersonnelActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(PersonnelActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
