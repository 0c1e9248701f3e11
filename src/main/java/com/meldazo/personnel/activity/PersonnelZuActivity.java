/*
 * Shows the members of one group in a store as a list and lets the user filter it, open the group
 * editor, or act on a member. onCreate reads the group, store and token values from the launching
 * intent, initView wires the header, search box and buttons, and initData binds the adapter to
 * mShowList before the first load. getData posts the filter to the team list endpoint and, on
 * status 0, replaces the contents of mShowList, the same list the adapter holds. Each request's
 * subscription goes into mDisposables, which onDestroy disposes, and onResume reloads the list
 * with the current search text.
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
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.personnel.R;
import com.meldazo.personnel.adapter.BaseRecycleAdapter;
import com.meldazo.personnel.adapter.PersonnelZuAdapter;
import com.meldazo.personnel.dialog.PersonnelMoreDialog;
import com.meldazo.personnel.moudle.TeamListBean;
import com.meldazo.personnel.util.NewEditChangedListener;
import com.meldazo.personnel.util.WidgetTools;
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

public class PersonnelZuActivity extends BaseActivity {

    private ImageView mIvLeft;
    private RelativeLayout mRlLeft;
    private TextView mTvCenter;
    private String uid ;
    private String global_uid ;
    private String access_token;
    private TextView RightTv;
    private String global_version;
    private RecyclerView mRvList;
    private PersonnelZuAdapter mAdapter;
    private String store_id;
    private String store_name_two;
    private String strUserStore;
    private String group_id;
    private String group_name;
    /**
     * Owned by this activity and handed to the adapter once in initData; getData refills this same
     * instance instead of assigning a new list, so the adapter keeps pointing at the current rows.
     */
    private List<TeamListBean.ResultBean.DataBean> mShowList = new ArrayList<>();;
    private AutoCompleteTextView textView;
    /**
     * Collects the subscription of every getData request so onDestroy can dispose them all at
     * once, and a reply that arrives after the screen is gone is not delivered to its callbacks.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected final String zuActivityLogTag = PersonnelZuActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_personnel);
        // getExtras() returns null when the intent carries no extras, so the launcher must always
        // supply them or this line throws; a missing key only leaves the matching field null.
        group_id = getIntent().getExtras().getString("group_id");
        group_name = getIntent().getExtras().getString("group_name");
        global_uid= getIntent().getExtras().getString("global_uid");
        global_version= getIntent().getExtras().getString("global_version");
        uid = getIntent().getExtras().getString("uid");
        access_token = getIntent().getExtras().getString("access_token");
        store_id = getIntent().getExtras().getString("store_id");
        // initView must run first because initData uses mRvList, which is only found there.
        initView();
        initData();
    }
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        // The adapter keeps a reference to mShowList; later loads change its contents in place and
        // then call upDate.
        mAdapter = new PersonnelZuAdapter(this, mShowList);
        mAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<TeamListBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(final TeamListBean.ResultBean.DataBean dataBean, int pos) {
               // The tapped row's bean is passed on so each dialog action can copy its fields into
               // the next screen's intent.
               perSonnelDianyuan(dataBean);

            }
        });
        mRvList.setAdapter(mAdapter);
        getData(store_id,store_name_two);
    }
    private void initView() {
        mRlLeft = findViewById(R.id.rl_left);
        mIvLeft = findViewById(R.id.leftIv);
        mTvCenter = findViewById(R.id.centerTv);
        mRvList = findViewById(R.id.rv_list);
        textView = findViewById(R.id.et_goods_weiyima);
        // Whenever the listener reports a finished input, the list is requested again with that
        // text as the search, replacing the current rows.
        textView.addTextChangedListener(new NewEditChangedListener("ModifyActivity",
                textView, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String textViewString) {
                getData(store_id,textViewString);
            }
        }));
        RightTv = findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        // Appending "" turns a null group_name into the text "null" rather than passing null on.
        WidgetTools.setTextfive(mTvCenter, "", group_name+"");
        RightTv.setVisibility(View.VISIBLE);
        RightTv.setText("修改");
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        RightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The group editor receives the group and store ids plus the token values, but not
               // group_name.
               Intent infoIntent = new Intent(PersonnelZuActivity.this, PersonnelZumodifyctivity.class);
                infoIntent.putExtra("group_id", group_id);
                infoIntent.putExtra("uid", uid);
                infoIntent.putExtra("store_id", store_id);
                infoIntent.putExtra("access_token", access_token);
                infoIntent.putExtra("global_uid", global_uid);
                infoIntent.putExtra("global_version", global_version);
                startActivity(infoIntent);
            }
        });

    }
    /**
     * The three dialog callbacks differ only in target and extras: DataClick opens
     * TransferActivity with pagetype "4", activityClick opens it with pagetype "3", and EditClick
     * opens PersonneltwoActivity with pagetype "2" and also passes the member's group name and id.
     * All of them pass the member's uid, phone number, name and type plus the store id and token
     * values.
     */
    private void perSonnelDianyuan(final TeamListBean.ResultBean.DataBean dataBean) {
        final PersonnelMoreDialog dialog = new PersonnelMoreDialog(PersonnelZuActivity.this, R.style.dialog, new PersonnelMoreDialog.OnCloseListener() {
            @Override
            public void DataClick() {
                Intent infoIntent = new Intent(PersonnelZuActivity.this, TransferActivity.class);
                infoIntent.putExtra("pagetype", "4");
                infoIntent.putExtra("store_id", store_id);
                infoIntent.putExtra("clerk_uid", dataBean.getUid());
                infoIntent.putExtra("phone_number", dataBean.getPhone_number());
                infoIntent.putExtra("user_name", dataBean.getUser_name());
                infoIntent.putExtra("user_type", dataBean.getUser_type());
                infoIntent.putExtra("access_token", access_token);
                infoIntent.putExtra("global_uid", global_uid);
                infoIntent.putExtra("global_version", global_version);
                startActivity(infoIntent);
            }

            @Override
            public void EditClick() {
                Intent infoIntent = new Intent(PersonnelZuActivity.this, PersonneltwoActivity.class);
                infoIntent.putExtra("pagetype", "2");
                infoIntent.putExtra("store_id", store_id);
                infoIntent.putExtra("clerk_uid", dataBean.getUid());
                infoIntent.putExtra("phone_number", dataBean.getPhone_number());
                infoIntent.putExtra("user_name", dataBean.getUser_name());
                infoIntent.putExtra("user_type", dataBean.getUser_type());
                infoIntent.putExtra("group_name", dataBean.getGroup_name());
                infoIntent.putExtra("group_id", dataBean.getGroup_id());
                infoIntent.putExtra("access_token", access_token);
                infoIntent.putExtra("global_uid", global_uid);
                infoIntent.putExtra("global_version", global_version);
                startActivity(infoIntent);
            }

            @Override
            public void activityClick() {
                Intent infoIntent = new Intent(PersonnelZuActivity.this, TransferActivity.class);
                infoIntent.putExtra("pagetype", "3");
                infoIntent.putExtra("store_id", store_id);
                infoIntent.putExtra("clerk_uid", dataBean.getUid());
                infoIntent.putExtra("phone_number", dataBean.getPhone_number());
                infoIntent.putExtra("user_name", dataBean.getUser_name());
                infoIntent.putExtra("user_type", dataBean.getUser_type());
                infoIntent.putExtra("access_token", access_token);
                infoIntent.putExtra("global_uid", global_uid);
                infoIntent.putExtra("global_version", global_version);
                startActivity(infoIntent);
            }
        });
        dialog.show();
    }

    /**
     * userstore is sent as store_id and serch as search, while group_id always comes from the
     * field set in onCreate; for example, getData(store_id, "li") asks for this group's members
     * matching "li".
     */
    public void getData(String userstore, String serch) {
        boolean isNetEnabled = NetUtils.isConnected(this);// 网络连接可用
        // Without a connection no request is made, and the list keeps its previous rows.
        if (!isNetEnabled) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onNext and onError can touch views and show toasts directly.
        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_teamList)
                .params("group_id", group_id)
                .params("search", serch)
                .params("store_id", userstore)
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
                        String resultStr = response.body();
                        Log.d("okgo的返回结果", resultStr);
                        // A 401 only raises the re-login alert; the body is still parsed below, so
                        // a toast can follow the alert.
                        if (response.code() == 401) {
                            alertmessage(PersonnelZuActivity.this, "联网超时,请重新登录");
                        }
                        // Any exception from parsing or from a missing result or data list is
                        // caught, and a failure toast is shown.
                        try {
                            TeamListBean bean = JsonUtils.fromJson(resultStr, TeamListBean.class);
                            // Status 0 is treated as success; any other status shows the message
                            // carried in the result.
                            if (bean.getStatus() == 0) {
                                List<TeamListBean.ResultBean.DataBean> list1 = bean.getResult().getData();
                                if (mShowList != null) {
                                    mShowList.clear();
                                }
                                // Clearing before addAll makes the list hold only the latest
                                // response, so repeated loads from search, resume and start never
                                // stack duplicates.
                                mShowList.addAll(list1);
                                mAdapter.upDate(mShowList);
                            } else {
                                ToastUtils.showToast(PersonnelZuActivity.this, bean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PersonnelZuActivity.this,"请求失败");
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(PersonnelZuActivity.this,"请求失败");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Runs on first start as well, right after the request from initData, and again on every
     * return from the screens opened here. It sends the text in the search box as the search, so
     * the reloaded list matches the filter shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData(store_id,textView.getText().toString());

    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels requests still in flight so their callbacks do
        // not run against this destroyed activity.
        mDisposables.dispose();
        super.onDestroy();
    }
}
