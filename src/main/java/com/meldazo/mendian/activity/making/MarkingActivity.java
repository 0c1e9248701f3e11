/*
 * Shows the detail page for one visitor record. The caller's Intent supplies ids and display
 * strings, the login uid is read from SPUtils, and the views are bound before any network call.
 * Loading is chained: getLoggedMsg fetches the clerk's data, and only when that succeeds does
 * getReqData request the record detail. The detail's list feeds the RecyclerView and its info bean
 * fills the header through setdatatwo. The edit button serializes that same bean, kept in mBean,
 * to JSON for RefactorMarkingDetailModify, so editing carries whatever the last successful load
 * returned.
 */
package com.meldazo.mendian.activity.making;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetailModify;
import com.meldazo.mendian.adpter.marking.MarkingDetailsAdapter;
import com.meldazo.mendian.module.marking.MarkingDetailMsgBean;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.StringUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.CircleImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MarkingActivity extends BaseActivity implements View.OnClickListener {

    private Button mBtnUpdate;
    private RecyclerView mRvList;
    private CircleImageView mIvUserHeads;
    private TextView mTvUserName, tv_user_type, tv_user_birthday, tv_user_yuji, mTvCopy;
    private TextView mTvUserPhone;
    private TextView marking_weixin_view;
    private TextView mTvEnterTime, property_information;
    private TextView mTvEnterStoreName;
    private TextView mTvEmptyLayout;
    private ImageView marking_home_page_img;
    private RelativeLayout mKehuguanlianrendabiao;
    private CircleImageView mTopGuanlianImg01, mTopGuanlianImg02;
    private Button mLandingPageRetrieveBack;

    private MarkingDetailsAdapter mAdapter;
    /**
     * Holds the raw list from the latest response; it is replaced wholesale on each successful
     * load.
     */
    private List<MarkingDetailMsgBean.ResultBean.DataBean> mListData = new ArrayList<>();
    /**
     * Backing list handed to MarkingDetailsAdapter; it is cleared and refilled from mListData on
     * each load so the adapter sees the current rows.
     */
    private List<MarkingDetailMsgBean.ResultBean.DataBean> datas = new ArrayList<>();
    /**
     * Info part of the last successful detail response; it is null until getReqData succeeds, then
     * used by both setdatatwo and the edit button.
     */
    private MarkingDetailMsgBean.ResultBean.InfoBean mBean;
    private String uid;
    private String login_uid;
    private String clerkposition;
    private String record_id;
    private String visitor_id;
    private String userr_name;
    private String clickItemTime;
    private String clickItemStoreName;
    private String store_id;
    /**
     * A value of "1" switches the screen to the related-person style in both initView and
     * setdatatwo.
     */
    private String relation_type;
    private String only_unique;
    private String baobei;
    private String self_record_id;
    private String build_info;
    private String pagetype;
    private TextView tv_marking_plan, tv_copy_plan, tv_marking_open;

    /**
     * Requests the record detail using the ids from the Intent and the stored login uid; it is
     * only called from getLoggedMsg after that request succeeds.
     */
    private void getReqData() {

        RequestCenter.markingDetailMsg(record_id, uid, login_uid, only_unique, baobei, self_record_id, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        MarkingDetailMsgBean bean = (MarkingDetailMsgBean) responseObj;
                        // A success value of 0 marks a good response; a non-null result with any
                        // other value shows the server's message, and a null result does nothing.
                        if (bean.getResult() != null && bean.getResult().getSuccess() == 0) {

                            mListData = bean.getResult().getData();
                            mBean = bean.getResult().getInfo();
                            if (datas != null) {
                                datas.clear();
                            }
                            datas.addAll(mListData);
                            // When there are rows, the list is shown and a fresh layout manager
                            // and adapter are attached on every load; when there are none, only
                            // the empty-state text is visible.
                            if (datas.size() > 0) {
                                mRvList.setVisibility(View.VISIBLE);
                                mTvEmptyLayout.setVisibility(View.GONE);
                                mRvList.setLayoutManager(new LinearLayoutManager(MarkingActivity.this));
                                mAdapter = new MarkingDetailsAdapter(MarkingActivity.this, datas);
                                mRvList.setAdapter(mAdapter);
                            } else {
                                mRvList.setVisibility(View.GONE);
                                mTvEmptyLayout.setVisibility(View.VISIBLE);
                            }
                            // The header is filled even when the list is empty, so the info bean
                            // is expected on every successful response.
                            setdatatwo(mBean);
                        } else if (bean.getResult() != null) {
                            ToastUtils.showToast(MarkingActivity.this, bean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        ToastUtils.showToast(MarkingActivity.this, "网络异常，请稍后重试");
                    }
                }
        );
    }

    /**
     * Binds views and wires listeners; it runs in onCreate after the Intent extras are read,
     * because the relation_type, userr_name and store_id checks below depend on them.
     */
    private void initView() {
        mBtnUpdate = findViewById(R.id.btn_right);
        mIvUserHeads = findViewById(R.id.iv_user_heads);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvUserPhone = findViewById(R.id.tv_user_phone);
        marking_weixin_view = findViewById(R.id.marking_weixin_view);
        mTvEnterTime = findViewById(R.id.tv_enter_time);
        mTvEnterStoreName = findViewById(R.id.tv_enter_store_name);
        tv_user_type = findViewById(R.id.tv_user_type);
        tv_user_birthday = findViewById(R.id.tv_user_birthday);
        tv_user_yuji = findViewById(R.id.tv_user_yuji);
        mRvList = findViewById(R.id.rv_list);
        mTvEmptyLayout = findViewById(R.id.tv_empty_layout);
        marking_home_page_img = findViewById(R.id.marking_home_page_img);
        mKehuguanlianrendabiao = findViewById(R.id.kehuguanlianrendabiao);
        property_information = findViewById(R.id.property_information);
        tv_marking_plan = findViewById(R.id.tv_marking_plan);
        tv_copy_plan = findViewById(R.id.tv_copy_plan);
        tv_marking_open = findViewById(R.id.tv_marking_open);
        mTvCopy = findViewById(R.id.tv_copy);

        mTvCopy.setOnClickListener(this);
        // These two listeners are replaced by the anonymous ones set in setdatatwo once data
        // arrives; the shared onClick has no case for them.
        tv_marking_open.setOnClickListener(this);
        tv_copy_plan.setOnClickListener(this);
        mBtnUpdate.setOnClickListener(this);
        //客户标识图片的添加
        if (relation_type != null) {
            // A value of "1" shows the marker image and the related-person layout; a null
            // relation_type leaves both at their layout defaults.
            if (relation_type.equals("1")) {
                marking_home_page_img.setBackgroundResource(R.mipmap.marking_dabiaoren);
                mKehuguanlianrendabiao.setVisibility(View.VISIBLE);
            } else {
                mKehuguanlianrendabiao.setVisibility(View.GONE);
            }
        }

        Log.e("后台返回一个storeid和当前店铺的id", store_id + "=============" + (String) SPUtils.getSp(this, FHConfig.KEY_STORE_ID, ""));
        // The edit button is shown only when the record's user name matches the stored nick name,
        // its store id matches the stored store id, and relation_type is non-null and not "1". On
        // a match with a null relation_type, the button keeps its layout default, and onCreate may
        // still hide it when pagetype is "1".
        if (userr_name.equals((String) SPUtils.getSp(this, FHConfig.KEY_USER_NICK_NAME, ""))
                && store_id.equals((String) SPUtils.getSp(this, FHConfig.KEY_STORE_ID, ""))) {

            if (relation_type != null) {
                if (!relation_type.equals("1")) {
                    mBtnUpdate.setVisibility(View.VISIBLE);
                } else {
                    mBtnUpdate.setVisibility(View.GONE);
                }
            }
        } else {
            mBtnUpdate.setVisibility(View.GONE);
        }

        mLandingPageRetrieveBack = findViewById(R.id.landingPage_retrieve_back);
        mLandingPageRetrieveBack.setOnClickListener(this);


        //关联数据头像
        mTopGuanlianImg01 = findViewById(R.id.top_guanlian_img01);
        mTopGuanlianImg02 = findViewById(R.id.top_guanlian_img02);

    }

    /**
     * Fills the header from the info bean, which must be non-null here.
     */
    private void setdatatwo(MarkingDetailMsgBean.ResultBean.InfoBean mbean) {

        String visitor_head_img = mbean.getVisitor_head_img();
        String self_head_img = mbean.getSelf_head_img();
        String relation_head_img = mbean.getRelation_head_img();
        String fistname = mbean.getFistname();
        String name = mbean.getName();
        //微信添加
        WidgetTools.setTextfive(marking_weixin_view, "微信：", mbean.getWechat());

        //客户类型
        if (StringUtils.isEmpty(mbean.getType_detail())) {
            WidgetTools.setTextfive(tv_user_type, "客户类型：", mbean.getType_name());
        } else {
            // The detail text is appended only when type_detail is non-empty, and what is appended
            // is type_detail_name; for example, type_name A with type_detail_name B gives "A • B".
            WidgetTools.setTextfive(tv_user_type, "客户类型：", mbean.getType_name() + " • " + mbean.getType_detail_name());
        }

        //客户生日
        WidgetTools.setTextfive(tv_user_birthday, "客户生日：", mbean.getBirthday());
        //预计成交额
        WidgetTools.setTextfive(tv_user_yuji, "预计成交额：", mbean.getTurnover());
        //客户电话
        WidgetTools.setTextfive(mTvUserPhone, "电话：", mbean.getPhone());
        //加载头像
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);
        // A value of "1" puts the related person's avatar in the main header, any other value puts
        // the visitor's, and a null value loads neither; the two small avatars below are loaded in
        // every case.
        if (relation_type != null) {
            if (!relation_type.equals("1")) {
                Glide.with(MarkingActivity.this).load(visitor_head_img).apply(options).into(mIvUserHeads);
            } else {
                Glide.with(MarkingActivity.this).load(relation_head_img).apply(options).into(mIvUserHeads);
            }
        }
        Glide.with(MarkingActivity.this).load(visitor_head_img).apply(options).into(mTopGuanlianImg02);
        Glide.with(MarkingActivity.this).load(self_head_img).apply(options).into(mTopGuanlianImg01);
        //客户名字
        if (TextUtils.isEmpty(fistname) && TextUtils.isEmpty(name)) {
            // Used only when both parts are empty; otherwise null parts become empty strings, so
            // fistname A with a null name gives "姓名：A".
            mTvUserName.setText("姓名：— —");
        } else {
            mTvUserName.setText("姓名：" + (fistname == null ? "" : fistname) + (name == null ? "" : name));
        }
        //楼盘名称
        WidgetTools.setTextfive(property_information, "楼盘信息：", mbean.getBuild_info());
        //进店时间
        WidgetTools.setTextfive(mTvEnterTime, "进店时间：", clickItemTime);
        //进店扫码店铺的名称
        WidgetTools.setTextfive(mTvEnterStoreName, "", clickItemStoreName);
        //设计方案
        String designScheme = mbean.getDesign_scheme();
        // The literal string "null" is treated as missing, and when missing, both plan controls
        // are hidden and the dash placeholder is shown; the listeners below capture designScheme,
        // so they act on the value from this load.
        if ("null".equals(designScheme) || "".equals(designScheme) || designScheme == null) {
            tv_copy_plan.setVisibility(View.GONE);
            tv_marking_open.setVisibility(View.GONE);
            tv_marking_plan.setText("设计方案：— —");
        } else {
            tv_copy_plan.setVisibility(View.VISIBLE);
            tv_marking_open.setVisibility(View.VISIBLE);
        }
        //设计方案的一键复制
        tv_copy_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw scheme string with the text-only ClipboardManager.setText.
                if (!TextUtils.isEmpty(designScheme)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(MarkingActivity.this.CLIPBOARD_SERVICE);
                    cmb.setText(designScheme);
                    ToastUtils.showToast(MarkingActivity.this, "复制成功");
                }
            }
        });
        //打开设计方案
        tv_marking_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the scheme string to WebActivitytwo.runActivity together with an empty
                // string.
                WebActivitytwo.runActivity(MarkingActivity.this, "", designScheme);
            }
        });
    }


    /**
     * Fetches the logged-in clerk's data with the stored login_uid; on success it keeps
     * clerkposition and then starts getReqData, so the detail load never runs if this call fails.
     */
    public void getLoggedMsg() {

        Log.e("-----uid----", uid);
        RequestCenter.getLoggedMsg(login_uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                LoggedMsgBean bean = (LoggedMsgBean) responseObj;
                if (bean.getResult() != null && bean.getResult().getSuccess() == 0) {
                    clerkposition = bean.getResult().getData().getClerkposition();
                    getReqData();
                } else {
                    // A non-zero success with a result shows the server's message instead of
                    // loading the detail.
                    ToastUtils.showToast(MarkingActivity.this, bean.getResult().getMsg().toString());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(MarkingActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right://编辑数据
                // The edit screen receives the record ids, entry type "5" and the current mBean as
                // Gson JSON; this activity then finishes, so leaving the editor does not return
                // here.
                Intent intent = new Intent(MarkingActivity.this, RefactorMarkingDetailModify.class);
                intent.putExtra("record_id", record_id);
                intent.putExtra("visitor_id", visitor_id);
                intent.putExtra("only_unique", only_unique);
                intent.putExtra("entrytype", "5");
                Gson gson = new Gson();
                String jsonMbean = gson.toJson(mBean);
                intent.putExtra("mbean", jsonMbean);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_copy:
                String copy_weixin = marking_weixin_view.getText().toString();
                // Drops the first three characters, which is the length of the "微信：" label passed
                // to setTextfive in setdatatwo, leaving only the WeChat value; an empty remainder
                // copies nothing.
                String substring = copy_weixin.substring(3);
                if (!TextUtils.isEmpty(substring)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setText(substring);
                    ToastUtils.showToast(MarkingActivity.this, "复制成功");
                }
                break;
            case R.id.landingPage_retrieve_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking);
        // All extras are read before initView, which compares several of them; getStringExtra
        // returns null for any extra the caller omitted.
        clickItemTime = getIntent().getStringExtra("clickItemTime");
        clickItemStoreName = getIntent().getStringExtra("clickItemStoreName");
        uid = getIntent().getStringExtra("uid");
        visitor_id = getIntent().getStringExtra("visitor_id");
        record_id = getIntent().getStringExtra("record_id");
        userr_name = getIntent().getStringExtra("userr_name");
        store_id = getIntent().getStringExtra("store_id");
        relation_type = getIntent().getStringExtra("relation_type");
        only_unique = getIntent().getStringExtra("only_unique");
        baobei = getIntent().getStringExtra("baobei");
        self_record_id = getIntent().getStringExtra("self_record_id");
        pagetype = getIntent().getStringExtra("pagetype");
        // The login uid is the value stored under KEY_USER_UID, with an empty string as the
        // default.
        login_uid = (String) SPUtils.getSp(MarkingActivity.this, FHConfig.KEY_USER_UID, "");
        initView();
        // A pagetype of "1" forces the edit button hidden, overriding the visibility chosen in
        // initView.
        if (pagetype.equals("1")) {
            mBtnUpdate.setVisibility(View.GONE);
        }
        // Starts the chained load: clerk data first, then the record detail.
        getLoggedMsg();

    }


}
