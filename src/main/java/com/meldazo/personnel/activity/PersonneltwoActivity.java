/*
 * Adds a new staff member or edits an existing one: the "pagetype" extra picks the mode, "1" for
 * adding and any other value for editing. onCreate copies the intent extras into an AddBean and
 * into two group lists, then initView builds the title bar, the group fragment and every click and
 * text listener. The fragment's completion callback runs initDate, which fills the form, so the
 * fields are only populated once the fragment reports it is ready. The role dialog, the group
 * selector (request code 1) and the save button all read and write the same shared state: addBean,
 * the group_name1/group_id1 lists and the zuyuanzuzhang role flag. Saving validates the form and
 * then posts to the add or update endpoint, closing the screen when the server returns status 0.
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

import androidx.fragment.app.FragmentManager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.moudle.BaseBean;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.PhonenNumUtil;
import com.meldazo.base.util.StringUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.personnel.R;
import com.meldazo.personnel.dialog.DialogHelp;
import com.meldazo.personnel.dialog.PersonnelDialogHelptwo;
import com.meldazo.personnel.dialog.PersonnelZhiweiDialog;
import com.meldazo.personnel.moudle.AddBean;
import com.meldazo.personnel.util.NewEditChangedListener;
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

public class PersonneltwoActivity extends BaseActivity {
    /**
     * Passed as the first argument to both NewEditChangedListener instances built in initView.
     */
    protected final String tag3 = PersonneltwoActivity.class.getSimpleName();

    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvCenter;
    private TextView RightTv;
    private RelativeLayout rl_select;
    private RelativeLayout rl_select_zu;
    private TextView tv_zhiwei;
    private AutoCompleteTextView et_name;
    private AutoCompleteTextView et_phone;
    /**
     * The fragment placed in news_perzy_fragment; every role change, group selection and initDate
     * hands it the current group lists through initDataZz.
     */
    ContentFragmentTwo contentFragment;
    private String store_id;
    /**
     * Collects the form values; the save button validates name and phone from this bean rather
     * than from the views, so the text listeners must keep it current.
     */
    private AddBean addBean;
    private String pagetype;
    private String user_name;

    private String phone_number;
    private String group_id;
    private String user_type;
    private String clerk_uid;
    /**
     * Only read in add mode (pagetype "1"), while clerk_uid is only read in edit mode.
     */
    private String uid;
    private String group_ids;
    private String group_name;
    /**
     * Parallel lists of group names and ids; each role handler clears both together and
     * onActivityResult replaces both, so their indexes stay paired.
     */
    private ArrayList<String> group_name1 = new ArrayList<>();
    private ArrayList<String> group_id1 = new ArrayList<>();
    /**
     * Role flag matching user_type: "0" is 店员 (type 5), "1" is 组长 (type 19), "2" is 店长 (type 7);
     * it blocks group selection for 店长 and is passed to the group selector.
     */
    private String zuyuanzuzhang="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personneltwo);
        addBean= new AddBean();
        // Expects the intent to carry extras and a "pagetype" value, because equals is called on
        // it below and in initDate.
        pagetype = getIntent().getExtras().getString("pagetype");
        store_id = getIntent().getExtras().getString("store_id");

        group_id = getIntent().getExtras().getString("group_id");
        addBean.setGroup_id(group_id);
        addBean.setStore_id(store_id);
        if(pagetype.equals("1")){
            uid = getIntent().getExtras().getString("uid");
        }else{
            clerk_uid = getIntent().getExtras().getString("clerk_uid");
            user_name = getIntent().getExtras().getString("user_name");
            user_type = getIntent().getExtras().getString("user_type");
            phone_number = getIntent().getExtras().getString("phone_number");
            group_name = getIntent().getExtras().getString("group_name");
            store_id = getIntent().getExtras().getString("store_id");

            // In edit mode the lists start with the member's single current group, so the fragment
            // shows it and Modifysave sends it unless the user changes it.
            group_name1.add(group_name);
            group_id1.add(group_id);

            addBean.setPhone_number(phone_number);
            addBean.setUser_name(user_name);
            addBean.setUser_type(user_type);
            addBean.setGroup_name(group_name);
        }
        initView();
    }

    private void initView() {
        mRlLeft=(RelativeLayout)findViewById(R.id.rl_left);
        mIvLeft = (ImageView)findViewById(R.id.leftIv);
        mTvCenter=findViewById(R.id.centerTv);
        rl_select=findViewById(R.id.rl_select);
        rl_select_zu=findViewById(R.id.rl_select_zu);
        RightTv=findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        // The fragment gets the group row and the text "无"; its oncomplete callback is the only
        // caller of initDate.
        ContentFragmentTwo fragment = new ContentFragmentTwo(rl_select_zu,"无", new ContentFragmentTwo.CompeletListener() {
            @Override
            public void oncomplete() {
                initDate();
            }
        });

        // The fragment is given an empty argument bundle; everything it needs comes through its
        // constructor.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        contentFragment=fragment;
        fm.beginTransaction().add(R.id.news_perzy_fragment, fragment).commit();
        tv_zhiwei=findViewById(R.id.tv_zhiwei);
        et_name=findViewById(R.id.et_name);
        // The listener hands each reported text to addBean, which the save button reads later.
        et_name.addTextChangedListener(new NewEditChangedListener(tag3,et_name, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String text) {
                addBean.setUser_name(text);
            }
        }));
        et_phone=findViewById(R.id.et_phone);
        et_phone.addTextChangedListener(new NewEditChangedListener(tag3,et_phone, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String text) {
                addBean.setPhone_number(text);
            }
        }));
        setTextBold(mTvCenter);
        setTextBold(RightTv);
        if (pagetype.equals("1")){
            mTvCenter.setText("新增人员");
            RightTv.setText("确认");
        }else{
            mTvCenter.setText("修改信息");
            RightTv.setText("保存");
        }
        //返回
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //保存
        RightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order (name empty, phone empty, phone not a mobile number) and
                // only the first failure shows a toast; the request is sent only when all three
                // pass.
                if(StringUtils.isEmpty(addBean.getUser_name())){
                    ToastUtils.showToast(PersonneltwoActivity.this, "请输入姓名");
                }else if(StringUtils.isEmpty(addBean.getPhone_number())){
                    ToastUtils.showToast(PersonneltwoActivity.this, "请输入电话");
                }else if(!StringUtils.isEmpty(addBean.getPhone_number())&&PhonenNumUtil.isMobile(addBean.getPhone_number())==false){
                    ToastUtils.showToast(PersonneltwoActivity.this, "请输入正确的电话号码");
                } else{
                    // Adding saves at once, while editing first asks for confirmation and calls
                    // Modifysave only from the dialog's confirm.
                    if (pagetype.equals("1")){
                        Addsave();
                    }else{
                        new DialogHelp().showDownloadDialog(PersonneltwoActivity.this, "确定要修改该信息吗？", "修改", new DialogHelp.ClickListener() {
                            @Override
                            public void confirm() {
                                Modifysave();
                            }

                            @Override
                            public void cancle() {

                            }
                        });

                    }


                }
            }
        });
        //岗位选择
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonnelZhiweiDialog someDialog = new PersonnelZhiweiDialog(PersonneltwoActivity.this, R.style.dialog, new PersonnelZhiweiDialog.OnCloseListener() {
                    @Override
                    public void DataClick() {
                        // Choosing 店员 sets type 5; unless the flag is already "0" both group lists
                        // are emptied and the fragment redrawn, so picking the same role again
                        // keeps the chosen groups.
                        addBean.setUser_type("5");
                        tv_zhiwei.setText("店员");
                        if (zuyuanzuzhang!="0"){

                            if(group_name1!=null){
                                group_name1.clear();
                            }
                            if(group_id1!=null){
                                group_id1.clear();
                            }
                            contentFragment.initDataZz(group_name1,group_id1);
                        }
                        zuyuanzuzhang="0";
                    }

                    @Override
                    public void activityClick() {
                        // Choosing 店长 sets type 7 and clears the groups when coming from another
                        // role; with the flag at "2" the group row then refuses to open.
                        addBean.setUser_type("7");
                        tv_zhiwei.setText("店长");
                        if (zuyuanzuzhang!="2"){
                            if(group_name1!=null){
                                group_name1.clear();
                            }
                            if(group_id1!=null){
                                group_id1.clear();
                            }
                            contentFragment.initDataZz(group_name1,group_id1);
                        }
                        zuyuanzuzhang="2";
                    }

                    @Override
                    public void zuZhangClick() {
                        // Choosing 组长 sets type 19 and, as with the other roles, clears the groups
                        // only on an actual role change.
                        addBean.setUser_type("19");
                        tv_zhiwei.setText("组长");
                        if (zuyuanzuzhang!="1"){
                            if(group_name1!=null){
                                group_name1.clear();
                            }
                            if(group_id1!=null){
                                group_id1.clear();
                            }
                            contentFragment.initDataZz(group_name1,group_id1);
                        }
                        zuyuanzuzhang="1";
                    }
                });
                someDialog.show();
            }
        });
        //选择组
        rl_select_zu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A 店长 may not have groups, so the selector is not opened for flag "2".
                if (zuyuanzuzhang.equals("2")){
                    ToastUtils.showToast(PersonneltwoActivity.this,"店长不能选组");
                }else{
                    // The selector receives the store, the role flag and the current group ids;
                    // request code 1 is what onActivityResult matches to take its result.
                    Intent intent = new Intent(PersonneltwoActivity.this, PersonnelSelectActivity.class);
                    intent.putExtra("store_id",store_id);
                    intent.putExtra("zuyuanzuzhang",zuyuanzuzhang);
                    intent.putStringArrayListExtra("group_id1",group_id1);
                    PersonneltwoActivity.this.startActivityForResult(intent, 1);
                }


            }
        });


    }

    private void initDate() {
        // New members default to 店员 (type 5) with no groups; the flag keeps its initial "0", which
        // matches.
        if(pagetype.equals("1")){
            //新增人员
            addBean.setUser_type("5");
            tv_zhiwei.setText("店员");
            contentFragment.initDataZz(group_name1,group_id1);

        }else{
            //修改人员信息
            et_name.setText(addBean.getUser_name());
            et_phone.setText(addBean.getPhone_number());
            contentFragment.initDataZz(group_name1,group_id1);
            // Any type other than 5 or 7 is shown as 组长 with flag "1"; for example type "19" gives
            // 组长 and "1", and a missing type would throw on equals.
            String user_type = addBean.getUser_type();
            if(user_type.equals("5")){
                tv_zhiwei.setText("店员");
                zuyuanzuzhang="0";
            }else if(user_type.equals("7")){
                tv_zhiwei.setText("店长");
                zuyuanzuzhang="2";
            }else{
                tv_zhiwei.setText("组长");
                zuyuanzuzhang="1";
            }

        }
    }


    //修改人员信息接口
    private void Modifysave() {
        Gson gson = new Gson();

        // Gson turns the id list into a JSON array string, e.g. ["12","15"], which is sent as the
        // single group_id form field.
        String group_id2 = gson.toJson(group_id1);



            // Posts the edited member under clerk_uid with caching off; the request runs on the io
            // scheduler and its result is handled on the main thread.
            OkGo.<String>post(HttpConstants.URi_device_DevPerManager_updClerk)
                    .params("clerk_uid", clerk_uid)
                    .params("phone_number", addBean.getPhone_number())
                    .params("user_name", addBean.getUser_name())
                    .params("user_type", addBean.getUser_type())
                    .params("group_id", group_id2)
                    .params("store_id", addBean.getStore_id())
                    .converter(new StringConvert())
                    .cacheMode(CacheMode.NO_CACHE)
                    .adapt(new ObservableResponse<String>())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }
                        @Override
                        public void onNext(@NonNull Response<String> response) {
                            String rescode = response.body();

                            Log.d("okgo的返回结果",rescode);
                            // A 401 shows the re-login alert, and the body is still parsed
                            // afterwards.
                            if (response.code()==401){
                                alertmessage(PersonneltwoActivity.this, "联网超时,请重新登录");
                            }
                            // Parse errors show a generic failure message, so a body that isn't
                            // JSON still gives feedback.
                            try {
                                BaseBean baseBean = JsonUtils.fromJson(rescode, BaseBean.class);
                                // Status 0 means the update succeeded and closes the screen; any
                                // other status shows the server's message and keeps the form open
                                // for another try.
                                if(baseBean.getStatus()==0){
                                    finish();
                                }else{
                                    ToastUtils.showToast(PersonneltwoActivity.this, baseBean.getResult().getMsg());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtils.showToast(PersonneltwoActivity.this, "请求失败");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PersonneltwoActivity.this, "请求失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


    }
    /**
     * Posts a new member for the store under uid, with the same role and group fields as the edit
     * request.
     */
    private void Addsave() {
        Gson gson = new Gson();

        group_ids = gson.toJson(group_id1);
        // Gson gives "null" when group_id1 itself is null (for example if the selector's result
        // lacks the "group_id" extra), and that becomes an empty string; an empty list is sent as
        // "[]".
        if(group_ids.equals("null")){
            group_ids="";
        }

            OkGo.<String>post(HttpConstants.URi_device_DevPerManager_saveClerk)
                    .params("store_id", store_id)
                    .params("uid", uid)
                    .params("phone_number", addBean.getPhone_number())
                    .params("user_name", addBean.getUser_name())
                    .params("user_type", addBean.getUser_type())
                    .params("group_id", group_ids)
                    .converter(new StringConvert())
                    .cacheMode(CacheMode.NO_CACHE)
                    .adapt(new ObservableResponse<String>())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Response<String> response) {
                            String rescode = response.body();
                            Log.d("okgo的返回结果",rescode);
                            if (response.code()==401){
                                alertmessage(PersonneltwoActivity.this, "联网超时,请重新登录");
                            }
                            try {
                                BaseBean baseBean = JsonUtils.fromJson(rescode, BaseBean.class);
                                // On success the server's message is shown in a dialog and the
                                // screen closes only when the user confirms it.
                                if(baseBean.getStatus()==0){
                                    String msg = baseBean.getResult().getMsg();

                                    new  PersonnelDialogHelptwo().showDownloadDialog(PersonneltwoActivity.this, msg, "确定", new PersonnelDialogHelptwo.ClickListener() {
                                        @Override
                                        public void confirm() {
                                            finish();

                                        }
                                    });
                                }else{
                                    ToastUtils.showToast(PersonneltwoActivity.this, baseBean.getResult().getMsg());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtils.showToast(PersonneltwoActivity.this, "请求失败");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PersonneltwoActivity.this, "请求失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是哪个Intent返回的结果
        if (requestCode == 1 && resultCode ==RESULT_OK) {
            // The returned lists replace the old ones outright rather than merging, so the
            // selector is expected to return the full chosen set.
            group_name1 = data.getStringArrayListExtra("group_name");
            group_id1= data.getStringArrayListExtra("group_id");
            addBean.setGroup_id(group_id);
            // Redraws the fragment with the new selection; the save calls read group_id1 directly,
            // so no further copying is needed.
            contentFragment.initDataZz(group_name1,group_id1);

        }
    }



}
