/*
 * Screen for either moving a staff member to another store or recording their departure, chosen by
 * the intent's pagetype extra. "3" shows the transfer form; any other value shows the leave form,
 * with the position and store rows hidden. onCreate reads the intent extras and then starts two
 * POSTs, whose results fill the store list and the handover-person list that the picker rows later
 * turn into dialogs. Picker callbacks write their choices into the shared updClerkStoreBean. The
 * confirm dialog checks that bean before calling updClerkStore or updLeaveTime, and a status of 0
 * from either closes the activity.
 */
package com.meldazo.personnel.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.moudle.BaseBean;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.StringUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.personnel.R;
import com.meldazo.personnel.dialog.DialogHelp;
import com.meldazo.personnel.dialog.PersonnelZhiweiDialog;
import com.meldazo.personnel.dialog.PersonnelnameDialog;
import com.meldazo.personnel.dialog.PersonnelstoreDialog;
import com.meldazo.personnel.moudle.AddBean;
import com.meldazo.personnel.moudle.HandoverBean;
import com.meldazo.personnel.moudle.transferBean;
import com.meldazo.personnel.moudle.updClerkStoreBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the intent extras as plain fields so each request method can send store_id and clerk_uid
 * without reading the intent again.
 */
public class TransferActivity extends BaseActivity {
    protected final String simpleName = TransferActivity.class.getSimpleName();
    private TextView RightTv;
    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvCenter;
    private RelativeLayout rl_select;
    private RelativeLayout rl_select_01;
    private RelativeLayout rl_select_03;


    private TextView tv_zhiwei;
    private TextView tv_dianpu;
    private TextView tv_dianzhang;
    /**
     * Only ever compared with "3": that value selects transfer mode, and every other value,
     * including an empty string, selects leave mode.
     */
    private String pagetype;
    /**
     * Sent unchanged as user_type by updClerkStore, separately from the trans_usertype the user
     * picks on this screen.
     */
    private String user_type;
    private String user_name;
    private String store_id;
    private String clerk_uid;
    private String phone_number;
    private AddBean addBean;
    /**
     * Stores returned by getTransfer; stays null until that request answers with status 0, which
     * is why the store picker checks it before building its lists.
     */
    private List<transferBean.ResultBean.DataBean> transferdata;
    /**
     * People returned by getHandover for the handover picker; null until that request answers with
     * status 0.
     */
    private List<HandoverBean.ResultBean.DataBean> Handoverdata;
    /**
     * Collects the user's choices across the picker dialogs (target store id, target user type and
     * handover uid); the confirm handler validates and reads them from here.
     */
    private updClerkStoreBean updClerkStoreBean;
    /**
     * Parallel lists rebuilt on each store-picker tap: index i of the names and of the ids
     * describes the same store, and both are handed to the dialog, which reports back a name and
     * id pair.
     */
    private ArrayList<String> mOrderQudaoList;
    private ArrayList<String> storeuidlist;
    /**
     * Same parallel-list pairing for the handover picker: display names and the uuids that become
     * hand_uid.
     */
    private ArrayList<String> mOrderQudaoListtwo;
    private ArrayList<String> storeuidlisttwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        addBean = new AddBean();
        updClerkStoreBean = new updClerkStoreBean();
        // Values are captured once here; later requests send these copies, so changing the intent
        // afterwards has no effect on this screen.
        pagetype = getIntent().getExtras().getString("pagetype");
        store_id = getIntent().getExtras().getString("store_id");
        clerk_uid = getIntent().getExtras().getString("clerk_uid");
        user_name = getIntent().getExtras().getString("user_name");
        user_type = getIntent().getExtras().getString("user_type");
        phone_number = getIntent().getExtras().getString("phone_number");
        addBean.setPhone_number(phone_number);
        addBean.setUser_name(user_name);
        addBean.setUser_type(user_type);

        // initView must run before initDate, which writes to tv_zhiwei found there; the two
        // fetches are started last, run independently, and only fill the list fields.
        initView();
        initDate();
        getTransfer();
        getHandover();
    }

    private void initView() {
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mIvLeft = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView) findViewById(R.id.centerTv);

        // rl_select picks the position, rl_select_01 the destination store and rl_select_03 the
        // handover person; each opens its own dialog when tapped.
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        rl_select_01 = (RelativeLayout) findViewById(R.id.rl_select_01);
        rl_select_03 = (RelativeLayout) findViewById(R.id.rl_select_03);


        RightTv = (TextView) findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);

        tv_dianpu = (TextView) findViewById(R.id.tv_dianpu);
        tv_zhiwei = (TextView) findViewById(R.id.tv_zhiwei);
        tv_dianzhang = (TextView) findViewById(R.id.tv_dianzhang);

        setTextBold(mTvCenter);
        setTextBold(RightTv);
        RightTv.setText("确认");
        // In leave mode only the handover row stays visible, matching the leave confirm path,
        // which needs nothing but hand_uid.
        if (pagetype.equals("3")) {
            mTvCenter.setText("调职");
        } else {
            mTvCenter.setText("离职");
            rl_select.setVisibility(View.GONE);
            rl_select_01.setVisibility(View.GONE);
        }
        // The back arrow closes the screen without sending anything; choices held in
        // updClerkStoreBean go away with the activity.
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 确定
        RightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pagetype.equals("3")) {

                    // Validation runs inside confirm(), after the user agrees, checking store,
                    // then handover person, then position, and reporting only the first one
                    // missing; because initDate presets trans_usertype to "5", the position check
                    // normally passes.
                    new DialogHelp().showDownloadDialog(TransferActivity.this, "确定要调职该员工吗？", "调职", new DialogHelp.ClickListener() {
                        @Override
                        public void confirm() {

                            if (StringUtils.isEmpty(updClerkStoreBean.getTrans_storeid())) {
                                ToastUtils.showToast(TransferActivity.this, "请选择调至的店铺");
                                return;
                            } else if (StringUtils.isEmpty(updClerkStoreBean.getHand_uid())) {
                                ToastUtils.showToast(TransferActivity.this, "请选择交接的店长");
                                return;
                            } else if (StringUtils.isEmpty(updClerkStoreBean.getTrans_usertype())) {
                                ToastUtils.showToast(TransferActivity.this, "请选择职位");
                                return;
                            }
                            updClerkStore(updClerkStoreBean.getTrans_storeid(), updClerkStoreBean.getTrans_usertype(), updClerkStoreBean.getHand_uid());
                        }

                        @Override
                        public void cancle() {

                        }
                    });

                } else {
                    // Leave mode needs only the handover uid; the store and position values are
                    // neither checked nor sent on this path.
                    new DialogHelp().showDownloadDialog(TransferActivity.this, "确定要离职该员工吗？", "离职", new DialogHelp.ClickListener() {
                        @Override
                        public void confirm() {
                            if (StringUtils.isEmpty(updClerkStoreBean.getHand_uid())) {
                                ToastUtils.showToast(TransferActivity.this, "请选择交接的店长");
                                return;
                            }
                            updLeaveTime(updClerkStoreBean.getHand_uid());
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
            }
        });

        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each option maps to a user type code and its label: DataClick gives "5" with 店员,
                // activityClick gives "7" with 店长, zuZhangClick gives "19" with 组长. The code is
                // what updClerkStore sends as trans_usertype.
                final PersonnelZhiweiDialog xdialog = new PersonnelZhiweiDialog(TransferActivity.this, R.style.dialog,
                        new PersonnelZhiweiDialog.OnCloseListener() {
                            @Override
                            public void DataClick() {
                                updClerkStoreBean.setTrans_usertype("5");
                                tv_zhiwei.setText("店员");
                            }

                            @Override
                            public void activityClick() {
                                updClerkStoreBean.setTrans_usertype("7");
                                tv_zhiwei.setText("店长");

                            }

                            @Override
                            public void zuZhangClick() {
                                updClerkStoreBean.setTrans_usertype("19");
                                tv_zhiwei.setText("组长");
                            }
                        });
                xdialog.show();

            }
        });
        rl_select_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists are recreated on every tap so the dialog reflects the latest transferdata;
                // if the fetch has not returned yet, the dialog gets two empty lists.
                mOrderQudaoList = new ArrayList<>();
                storeuidlist = new ArrayList<>();
                // the list is still null until the request has returned
                if (transferdata != null) {
                    // Names and ids are appended in the same order, so for example a second store
                    // named B with id 12 sits at index 1 in both lists.
                    for (transferBean.ResultBean.DataBean bean : transferdata) {
                        String store_name = bean.getStore_name();
                        String store_id = bean.getStore_id();
                        mOrderQudaoList.add(store_name);
                        storeuidlist.add(store_id);
                    }
                }

                final PersonnelstoreDialog xdialog = new PersonnelstoreDialog(mOrderQudaoList,storeuidlist, TransferActivity.this, R.style.dialog,
                        new PersonnelstoreDialog.OnCloseListener() {

                            @Override
                            public void ListViewItemClick(String storename, String storeid) {
                                // The visible label and the bean's store id change together, so
                                // the store shown is the one confirm validates and sends.
                                tv_dianpu.setText(storename);
                                updClerkStoreBean.setTrans_storeid(storeid);
                            }
                        });
                xdialog.show();

            }
        });

        rl_select_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on each tap for the same reason as the store lists; an unfinished
                // getHandover leaves both lists empty.
                mOrderQudaoListtwo = new ArrayList<>();
                 storeuidlisttwo = new ArrayList<>();
                // the list is still null until the request has returned
                if (Handoverdata != null) {
                    for (HandoverBean.ResultBean.DataBean bean : Handoverdata) {
                        String user_name = bean.getUser_name();
                        // This uuid is later sent as hand_uid by both the transfer request and the
                        // leave request.
                        String uuid = bean.getUuid();
                        mOrderQudaoListtwo.add(user_name);
                        storeuidlisttwo.add(uuid);
                    }
                }

                final PersonnelnameDialog xdialog = new PersonnelnameDialog(mOrderQudaoListtwo, storeuidlisttwo,
                        TransferActivity.this, R.style.dialog,
                        new PersonnelnameDialog.OnCloseListener() {
                            @Override
                            public void ListViewItemClick(String username, String uuid) {
                                // Label and hand_uid are updated as a pair; picking again simply
                                // overwrites the previous choice.
                                tv_dianzhang.setText(username);
                                updClerkStoreBean.setHand_uid(uuid);

                            }
                        });
                xdialog.show();

            }
        });

    }

    /**
     * Presets the position to code "5" with label 店员 so a transfer can be confirmed without
     * opening the position dialog; the code and label must stay paired as in the DataClick branch.
     */
    private void initDate() {

        updClerkStoreBean.setTrans_usertype("5");
        tv_zhiwei.setText("店员");
    }


    /**
     * Fetches candidate destination stores for store_id on the io scheduler and handles the reply
     * on the main thread, where views and toasts may be touched. Only status 0 replaces
     * transferdata; any other status shows the server's message and leaves the previous value,
     * which is null on first load.
     */
    private void getTransfer() {
        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_transfer)
                .params("store_id", store_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        Log.d("okgo的返回结果", body);

                        // A 401 only shows the re-login alert; parsing still runs afterwards, and
                        // its failure is reported below.
                        if (response.code() == 401) {
                            alertmessage(TransferActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            // A body that fails to parse, or a reply without a result object,
                            // throws inside this try and ends in the generic failure toast instead
                            // of crashing the screen.
                            transferBean bean = JsonUtils.fromJson(body, transferBean.class);
                            if (bean.getStatus() == 0) {
                                transferdata = bean.getResult().getData();
                            } else {
                                ToastUtils.showToast(TransferActivity.this, bean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(TransferActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(TransferActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same request and reply flow as getTransfer, but it also sends clerk_uid and fills
     * Handoverdata, the people offered by the handover picker.
     */
    private void getHandover() {
        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_Handover)
                .params("store_id", store_id)
                .params("clerk_uid", clerk_uid)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        Log.d("okgo的返回结果", body);

                        if (response.code() == 401) {
                            alertmessage(TransferActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            HandoverBean bean = JsonUtils.fromJson(body, HandoverBean.class);
                            if (bean.getStatus() == 0) {
                                Handoverdata = bean.getResult().getData();
                            } else {
                                ToastUtils.showToast(TransferActivity.this, bean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(TransferActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(TransferActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the transfer: the employee's current store and uid from the intent, the chosen target
     * store, the new user type and the handover uid, plus the original user_type. Status 0
     * finishes the activity; any other status or a parse failure keeps the screen open with a
     * toast so the user can try again.
     */
    private void updClerkStore(String trans_storeid, String trans_usertype, String hand_uid) {
        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_updClerkStore)
                .params("store_id", store_id)
                .params("clerk_uid", clerk_uid)
                .params("trans_storeid", trans_storeid)
                .params("trans_usertype", trans_usertype)
                .params("hand_uid", hand_uid)
                .params("user_type", user_type)

                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        Log.d("okgo的返回结果", body);

                        if (response.code() == 401) {
                            alertmessage(TransferActivity.this, "联网超时,请重新登录");
                        }

                        try {

                            // Only status and the result message are read, so the generic BaseBean
                            // is enough for this reply.
                            BaseBean bean = JsonUtils.fromJson(body, BaseBean.class);

                            if (bean.getStatus() == 0) {
                                // Closing the screen is the only success signal; no result is set
                                // before finishing.
                                finish();

                            } else {
                                ToastUtils.showToast(TransferActivity.this, bean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(TransferActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(TransferActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Records the departure with the current store, the employee's uid and the chosen handover
     * uid; unlike updClerkStore it sends no user type. Replies are handled the same way: status 0
     * closes the screen, and anything else shows a toast.
     */
    private void updLeaveTime(String hand_uid) {
        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_updLeaveTime)
                .params("store_id", store_id)
                .params("clerk_uid", clerk_uid)
                .params("hand_uid", hand_uid)

                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        Log.d("okgo的返回结果", body);

                        if (response.code() == 401) {
                            alertmessage(TransferActivity.this, "联网超时,请重新登录");
                        }

                        try {

                            // Parsed like the transfer reply, so a null result on a non-zero
                            // status throws into the catch below and shows the generic toast.
                            BaseBean bean = JsonUtils.fromJson(body, BaseBean.class);

                            if (bean.getStatus() == 0) {
                                finish();

                            } else {
                                ToastUtils.showToast(TransferActivity.this, bean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(TransferActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(TransferActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
