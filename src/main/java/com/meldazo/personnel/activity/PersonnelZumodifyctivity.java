/*
 * Shows a screen for editing an existing group's name, leaders and members. onCreate reads
 * store_id, group_id and uid from the launching intent, builds the views and two ContentFragment
 * panes, then requests the group's current details to fill the name field, the two id lists and
 * the panes. Tapping either select row opens PersonnelSelectActivityTwo with the current ids, and
 * its result replaces that list and refreshes the matching pane. Confirm checks that the name is
 * not empty, asks in a dialog, then posts the name and both lists as JSON arrays; a status of 0
 * closes the screen. The zz_uid and zy_uid lists are the shared state read by the picker launches
 * and by the save request.
 */
package com.meldazo.personnel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.moudle.BaseBean;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.StringUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.personnel.R;
import com.meldazo.personnel.dialog.DialogHelp;
import com.meldazo.personnel.moudle.UpTeamInfoBean;
import com.meldazo.personnel.util.WidgetTools;
import com.google.gson.Gson;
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
import java.util.Arrays;
import java.util.List;

/**
 * 修改组界面
 */

public class PersonnelZumodifyctivity extends BaseActivity {
    protected final String tag2 = PersonnelZumodifyctivity.class.getSimpleName();
    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvCenter;
    private TextView RightTv;
    private RelativeLayout rl_select;
    private RelativeLayout rl_select01;
    private TextView et_phone;
    ContentFragment leaderFragment;
    ContentFragment memberFragment;
    /**
     * zz_uid holds the leader ids and zy_uid the member ids; both start empty, are appended to
     * from the upTeamInfo response, replaced wholesale in onActivityResult, passed to the picker
     * and serialized by saveGroup.
     */
    private ArrayList<String> zz_uid = new ArrayList<>();
    private ArrayList<String> zy_uid = new ArrayList<>();
    /**
     * These three are read from the intent extras in onCreate before initView and upTeamInfo run,
     * so every click handler and request sees them already set.
     */
    private String store_id;
    private String group_id;
    private String uid;

    private void initView() {
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mIvLeft = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView) findViewById(R.id.centerTv);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        rl_select01 = (RelativeLayout) findViewById(R.id.rl_select01);
        RightTv = (TextView) findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);
        et_phone = (TextView) findViewById(R.id.et_phone);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each pane gets the row that opens its picker and a prompt text, and its completion
        // callback calls back into the same fragment; reaching it through the field compiles,
        // where a local being initialized in the same statement would not.
        leaderFragment = new ContentFragment(rl_select, "请选择组长", new ContentFragment.CompeletListener() {
            @Override
            public void oncomplete() {
                leaderFragment.initDatachushi();
            }
        });

        // One empty Bundle is set as the arguments of both panes, so neither pane gets distinct
        // arguments here.
        Bundle bundle = new Bundle();
        leaderFragment.setArguments(bundle);
        // commit() schedules the add on the main thread instead of running it at once; each pane
        // goes into its own container, news_content_fragment for leaders and news_zy_fragment for
        // members.
        fragmentManager.beginTransaction().add(R.id.news_content_fragment,leaderFragment).commit();

        memberFragment = new ContentFragment(rl_select01, "请选择组员", new ContentFragment.CompeletListener() {
            @Override
            public void oncomplete() {
                memberFragment.initDatachushi();
            }
        });
        memberFragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.news_zy_fragment,memberFragment).commit();

        setTextBold(mTvCenter);
        setTextBold(RightTv);


        mTvCenter.setText("修改组");
        RightTv.setText("确认");
        /**
         * 返回
         */
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 确认保存
         */
        RightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // et_phone's text is what gets sent as group_name, so an empty name stops here
                // with a toast, before any dialog or request.
                if(StringUtils.isEmpty(et_phone.getText().toString())){
                    ToastUtils.showToast(PersonnelZumodifyctivity.this, "请输入组名");
                    return;
                }
                // Only confirm leads to saveGroup; cancel does nothing, so the name and both lists
                // stay as they are and nothing is sent.
                new DialogHelp().showDownloadDialog(PersonnelZumodifyctivity.this, "确定要修改该信息吗？", "保存", new DialogHelp.ClickListener() {
                    @Override
                    public void confirm() {
                        saveGroup();
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });

        /**
         * 选择组长
         */
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pagetype "1" together with request code 1 marks the leader pick; the current
                // leader ids go along under the key zz_uid, and onActivityResult reads back zz_uid
                // and zz_head.
                Intent intent = new Intent(PersonnelZumodifyctivity.this,PersonnelSelectActivityTwo.class);
                intent.putExtra("store_id",store_id);
                intent.putExtra("pagetype","1");
                intent.putExtra("group_id",group_id);
                intent.putStringArrayListExtra("zz_uid",zz_uid);
                startActivityForResult(intent,1);
            }
        });
        /**
         * 选择组员
         */
        rl_select01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same picker with pagetype "2" and request code 2 handles members, with the
                // current ids passed under zy_uid.
                Intent intent = new Intent(PersonnelZumodifyctivity.this,PersonnelSelectActivityTwo.class);
                intent.putExtra("store_id",store_id);
                intent.putExtra("pagetype","2");
                intent.putExtra("group_id",group_id);
                intent.putStringArrayListExtra("zy_uid",zy_uid);
                startActivityForResult(intent,2);
            }
        });


    }
    /**
     * 保存组名、组长和组员
     */
    private void saveGroup(){
        Gson gson = new Gson();
        // Gson turns each list into a JSON array string, e.g. the ids "12" and "34" become
        // ["12","34"], so the server gets arrays here while upTeamInfo delivers the same ids as
        // comma separated text.
        String zz_uidjson = gson.toJson(zz_uid);
        String zy_uidjson = gson.toJson(zy_uid);
        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_saveGroup)
                .params("store_id",store_id)
                .params("uid",uid)
                .params("group_name",et_phone.getText().toString())
                .params("group_zz",zz_uidjson)
                .params("group_zy",zy_uidjson)
                .params("group_id",group_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        String body = stringResponse.body();

                        Log.d("okgo的返回结果",body);
                        // A 401 shows a relogin alert but does not return; the body is still
                        // parsed below and its status still decides what happens.
                        if (stringResponse.code() == 401) {
                            alertmessage(PersonnelZumodifyctivity.this,"联网超时,请重新登录");
                        }
                        try {
                            // Status 0 means the save went through and closes the screen; any
                            // other status shows the server's message; a body that fails to parse
                            // or lacks a result throws into the catch, which shows a generic
                            // failure toast.
                            BaseBean baseBean = JsonUtils.fromJson(body, BaseBean.class);
                            if (baseBean.getStatus()==0){
                                finish();
                            }else {
                                ToastUtils.showToast(PersonnelZumodifyctivity.this,baseBean.getResult().getMsg());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PersonnelZumodifyctivity.this,"请求失败");
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                        // On a network or adapter error the screen stays open and the name and
                        // both lists keep their values.
                        ToastUtils.showToast(PersonnelZumodifyctivity.this,"请求失败");                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }
    /**
     * Loads the group's current name, ids and head images by group_id and hands them to the two
     * panes; onCreate calls it once, after initView, because the response writes to et_phone and
     * to both fragments.
     */
    private void upTeamInfo(){

        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_upTeamInfo)
                .params("group_id",group_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    // These fields live on the observer, so each stays null when its head string
                    // is null, and that null is then passed to initDataZz.
                    ArrayList arrayList_zy_head;//组员显示在界面头像
                    ArrayList arrayList_zz_head;//组长显示在界面头像
                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        String body = stringResponse.body();

                        Log.d("okgo的返回结果",body);
                        if (stringResponse.code() == 401) {
                            alertmessage(PersonnelZumodifyctivity.this,"联网超时,请重新登录");
                        }
                        try {
                            UpTeamInfoBean upTeamInfoBean = JsonUtils.fromJson(body, UpTeamInfoBean.class);
                            if (upTeamInfoBean.getStatus()==0){
                                // On status 0 the result and its data are used without a null
                                // check; if either is missing, the call throws and ends in the
                                // catch's failure toast.
                                UpTeamInfoBean.ResultBean.DataBean data = upTeamInfoBean.getResult().getData();
                                WidgetTools.setTextfive(et_phone,"",data.getGroup_name());

                                // Both id strings are comma separated, e.g. "12,34" gives the
                                // entries "12" and "34". An empty string is skipped and adds no
                                // entry. The local name hides the field, so the field is reached
                                // through PersonnelZumodifyctivity.this.
                                String zy_uid = data.getZy_uid();
                                if (zy_uid != null && !zy_uid.isEmpty()){
                                    List<String> uidList =  Arrays.asList(zy_uid.split(","));
                                    for (int j = 0; j < uidList.size(); j++) {
                                        // Ids are appended rather than replacing the list, so
                                        // anything the field already holds stays ahead of them.
                                        PersonnelZumodifyctivity.this.zy_uid.add(uidList.get(j));
                                    }
                                }
                                String zz_uid = data.getZz_uid();
                                if (zz_uid != null && !zz_uid.isEmpty()){
                                    List<String> uidList =  Arrays.asList(zz_uid.split(","));
                                    for (int j = 0; j < uidList.size(); j++) {
                                        PersonnelZumodifyctivity.this.zz_uid.add(uidList.get(j));
                                    }
                                }
                                String zy_head = data.getZy_head();
                                // Unlike the id strings, head strings are only checked for null:
                                // an empty string splits into one empty entry, so "" gives a list
                                // of size 1 holding "".
                                if (zy_head != null){
                                    List<String> head = Arrays.asList(zy_head.split(","));
                                    arrayList_zy_head = new ArrayList();
                                    for (int j = 0; j < head.size(); j++) {
                                        arrayList_zy_head.add(head.get(j));
                                    }
                                }
                                String zz_head = data.getZz_head();
                                if (zz_head != null){
                                    List<String> head =  Arrays.asList(zz_head.split(","));
                                    arrayList_zz_head = new ArrayList();
                                    for (int j = 0; j < head.size(); j++) {
                                        arrayList_zz_head.add(head.get(j));
                                    }
                                }

                                // Both panes are filled only on status 0; on any other status or
                                // on failure they keep whatever they showed before.
                                memberFragment.initDataZz(arrayList_zy_head,PersonnelZumodifyctivity.this.zy_uid);
                                leaderFragment.initDataZz(arrayList_zz_head,PersonnelZumodifyctivity.this.zz_uid);

                            }else {
                                // A non-zero status shows the server's message and leaves the name
                                // field and both lists as they were.
                                ToastUtils.showToast(PersonnelZumodifyctivity.this,upTeamInfoBean.getResult().getMsg());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PersonnelZumodifyctivity.this,"请求失败");
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                        // Request failures show the same generic toast as a parse failure in
                        // onNext.
                        ToastUtils.showToast(PersonnelZumodifyctivity.this,"请求失败");                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates anything, so a cancelled pick keeps the previous ids; the
        // returned list replaces the field instead of merging, so the next picker launch and
        // saveGroup use exactly the picked ids.
        if(requestCode==1&&resultCode==RESULT_OK){
            zz_uid = data.getStringArrayListExtra("zz_uid");
            ArrayList<String> zz_head = data.getStringArrayListExtra("zz_head");
            leaderFragment.initDataZz(zz_head,zz_uid);
        }
        // The member pick mirrors the leader pick, reading zy_uid and zy_head for request code 2.
        if(requestCode==2&&resultCode==RESULT_OK){
            zy_uid = data.getStringArrayListExtra("zy_uid");
            ArrayList<String> zy_head = data.getStringArrayListExtra("zy_head");
            memberFragment.initDataZz(zy_head,zy_uid);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personnel_modify);
        // getExtras() returns null when the intent carries no extras, so the launching intent has
        // to carry store_id, group_id and uid or this line throws.
        this.store_id = getIntent().getExtras().getString("store_id");
        this.group_id = getIntent().getExtras().getString("group_id");
        this.uid = getIntent().getExtras().getString("uid");
        // initView has to run before upTeamInfo, since the response handler writes into et_phone
        // and both fragments created there.
        initView();
        //请求组信息
        upTeamInfo();
    }
}
