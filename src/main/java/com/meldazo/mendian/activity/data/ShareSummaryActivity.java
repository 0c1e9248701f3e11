/*
 * Collects a daily work summary and an improvement note, shows a list of summary rows, and shares
 * a generated report link to DingTalk, WeWork or WeChat. The two texts are kept as drafts in
 * SharedPreferences under KEY_WORK_SUMMARY and KEY_WORK_IMPLOVE. They are restored when the screen
 * opens, cleared after a share, and saved or dropped when the user leaves. The getters pass the
 * intent extras and the typed text to the presenter through the ShareDataView interface.
 * getDataFinish and shareDataFinish receive its results, and progress/hideProgress wrap its
 * requests.
 */
package com.meldazo.mendian.activity.data;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseMvpActivity;
import com.meldazo.mendian.activity.data.dialog.DataBackDialog;
import com.meldazo.mendian.activity.data.dialog.DataShareDialog;
import com.meldazo.mendian.activity.data.impl.ShareDataViewPresenter;
import com.meldazo.mendian.activity.data.view.ShareDataView;
import com.meldazo.mendian.adpter.data.ShareSummaryAdapter;
import com.meldazo.mendian.module.data.ShareSummeryBean;
import com.meldazo.mendian.module.data.shareDataBean;
import com.meldazo.mendian.util.DensityUtil;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.wxapi.ShareUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaConversation;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享总结
 */
public class ShareSummaryActivity extends BaseMvpActivity<ShareDataView, ShareDataViewPresenter> implements
        ShareDataView, View.OnClickListener {

    private EditText et_work_log;
    private EditText et_work_opt;
    private TextView tv_finish;
    private TextView tv_back;
    private shareDataBean shareDataBean;
    private String uid;
    private String type;
    /**
     * Filled from intent extras in initView and returned unchanged by gettime_type,
     * gettime_serach, getstore_id and getuser_id; each stays null if its extra is absent.
     */
    private String selectType, time, storeId, dataUid;
    /**
     * Request value derived from type by gettype; it keeps its last assigned value between calls.
     */
    private String datatype;
    private ShareSummeryBean shareSummeryBean;
    private RecyclerView mRecyclerView;
    /**
     * The adapter holds this same instance, so getDataFinish refills it in place and only needs
     * notifyDataSetChanged.
     */
    private List<ShareSummeryBean.ResultBean.DataBean> list = new ArrayList<>();
    private ShareSummaryAdapter ShareSummaryAdapter;
    private LinearLayout mLlData;
    private TextView mNoDataTv;

    // 企业微信分享
    private static final String APPID = "YOUR_WEWORK_CORP_ID";//corpid
    /**
     * WeWork link fields sent with every share, together with APPID.
     */
    private static final String AGENTID = "YOUR_WEWORK_AGENT_ID";//应用agentid
    private static final String SCHEMA = "YOUR_WEWORK_SCHEMA";
    /**
     * Created and registered in onCreate before any share can call isWWAppInstalled or sendMessage
     * on it.
     */
    IWWAPI wwApi;
    WWMediaMergedConvs mergedConversations = new WWMediaMergedConvs();
    int appLabelRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_summary);
        // Kept so the WeWork link can carry the app's display name through getString.
        appLabelRes = getApplicationInfo().labelRes;
        wwApi = WWAPIFactory.createWWAPI(this);
        wwApi.registerApp(SCHEMA);
        // initView must run first because initData writes into the edit texts and recycler view
        // that initView looks up.
        initView();
        initData();
    }

    String workSummary;
    String workImprove;

    /**
     * Restores both drafts, defaulting to "" so a first visit shows empty fields, then asks the
     * presenter for the list and attaches the adapter with a vertical layout.
     */
    private void initData() {
        workSummary = (String) SPUtils.getSp(this, FHConfig.KEY_WORK_SUMMARY, "");
        workImprove = (String) SPUtils.getSp(this, FHConfig.KEY_WORK_IMPLOVE, "");
        et_work_log.setText(workSummary);
        et_work_opt.setText(workImprove);
        presenter.data(shareSummeryBean);
        ShareSummaryAdapter = new ShareSummaryAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(ShareSummaryAdapter);
    }

    /**
     * Reads the logged-in uid from preferences and the query parameters from the launching intent,
     * then binds views and click handlers.
     */
    private void initView() {
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        type = getIntent().getStringExtra("type");
        selectType = getIntent().getStringExtra("selectType");
        time = getIntent().getStringExtra("time_serach");
        dataUid = getIntent().getStringExtra("uid_dianyuan");
        storeId = getIntent().getStringExtra("store_id");

        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_finish.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        et_work_log = (EditText) findViewById(R.id.et_work_log);
        et_work_opt = (EditText) findViewById(R.id.et_work_opt);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyleview);
        mLlData = (LinearLayout) findViewById(R.id.ll_data);
        mNoDataTv = (TextView) findViewById(R.id.tv_no_data);
    }

    @Override
    protected ShareDataViewPresenter createPresenter() {
        return new ShareDataViewPresenter(this);
    }

    @Override
    public void progress() {
        showProgressDialog("加载中...", getactivity());
    }

    /**
     * Opens the share chooser for a returned link; the payload's title, content and logo are used
     * by all three targets, and each target takes its own href.
     */
    @Override
    public void shareDataFinish(shareDataBean shareData) {
        DataShareDialog dataShareDialog = new DataShareDialog(ShareSummaryActivity.this,
                R.style.dialog, new DataShareDialog.OnCloseListener() {
            @Override
            public void dingdingClick() {
                // Shares through the Umeng-style ShareUtils helper, then clears both drafts in
                // preferences and on screen before closing, so the next visit starts blank.
                ShareUtils.shareDing(ShareSummaryActivity.this
                        , shareData.getResult().getTitle()
                        , shareData.getResult().getDd_href()
                        , shareData.getResult().getContent()
                        , shareData.getResult().getLogo()
                        , SHARE_MEDIA.DINGTALK
                );
                SPUtils.setSP(ShareSummaryActivity.this, FHConfig.KEY_WORK_SUMMARY, "");
                SPUtils.setSP(ShareSummaryActivity.this, FHConfig.KEY_WORK_IMPLOVE, "");
                et_work_log.setText("");
                et_work_opt.setText("");
                finish();
            }

            @Override
            public void qiyewechatClick() {
                // Without the WeWork client, only a toast is shown; the drafts are kept and the
                // activity stays open.
                if (!wwApi.isWWAppInstalled()) {
                    ToastUtils.showToast(ShareSummaryActivity.this, "您还未安装企业微信客户端");
                } else {
                    WWMediaLink link = new WWMediaLink();
                    link.thumbUrl = shareData.getResult().getLogo();
                    link.webpageUrl = shareData.getResult().getQy_href();
                    link.title = shareData.getResult().getTitle();
                    link.description = shareData.getResult().getContent();
                    link.appPkg = getPackageName();
                    link.appName = getString(appLabelRes);
                    link.appId = APPID;
                    link.agentId = AGENTID;

                    wwApi.sendMessage(link);
                    // 添加到内存缓存
                    WWMediaConversation conversation = new WWMediaConversation();
                    conversation.date = System.currentTimeMillis();
                    conversation.message = link;
                    mergedConversations.addItem(conversation);

                    SPUtils.setSP(ShareSummaryActivity.this, FHConfig.KEY_WORK_SUMMARY, "");
                    SPUtils.setSP(ShareSummaryActivity.this, FHConfig.KEY_WORK_IMPLOVE, "");
                    et_work_log.setText("");
                    et_work_opt.setText("");
                    finish();
                }


            }

            @Override
            public void wechatClick() {
                ShareUtils.shareWechat(ShareSummaryActivity.this
                        , shareData.getResult().getTitle()
                        , shareData.getResult().getWx_href()
                        , shareData.getResult().getContent()
                        , shareData.getResult().getLogo()
                        , SHARE_MEDIA.WEIXIN
                );
                SPUtils.setSP(ShareSummaryActivity.this, FHConfig.KEY_WORK_SUMMARY, "");
                SPUtils.setSP(ShareSummaryActivity.this, FHConfig.KEY_WORK_IMPLOVE, "");
                et_work_log.setText("");
                et_work_opt.setText("");
                finish();
            }

            @Override
            public void negivateClick() {

            }
        });
        dataShareDialog.show();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public Activity getactivity() {
        return this;
    }

    @Override
    public String getuuid() {
        return uid;
    }

    /**
     * Maps the intent type to the request value: "0" gives "1" and "1" gives "2"; any other value
     * returns whatever datatype last held, which is null on the first call.
     */
    @Override
    public String gettype() {
        if (type.equals("0")) {
            datatype = "1";
        } else if (type.equals("1")) {
            datatype = "2";
        }
        return datatype;
    }

    @Override
    public String gettime_serach() {
        return time;
    }

    @Override
    public String gettime_type() {
        return selectType;
    }

    @Override
    public String getstore_id() {
        return storeId;
    }

    @Override
    public String getuser_id() {
        return dataUid;
    }

    @Override
    public String getwork_log() {
        return et_work_log.getText().toString();
    }

    @Override
    public String getwork_opt() {
        return et_work_opt.getText().toString();
    }

    @Override
    public void getDataFinish(List<ShareSummeryBean.ResultBean.DataBean> dataBeans) {
        list.clear();
        list.addAll(dataBeans);
        // With no rows, the list is hidden and the no-data text is shown; the height below then
        // becomes 0.
        if (list.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mNoDataTv.setVisibility(View.VISIBLE);
        }
        ShareSummaryAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        if (list.size() > 5) {
            layoutParams.height = DensityUtil.dip2px(this, 45 * (float) 5);
        } else {
            layoutParams.height = DensityUtil.dip2px(this, 45 * (float) list.size());
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRecyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                // Sends the share request; the link arrives later in shareDataFinish.
                presenter.shareData(shareDataBean);
                break;
            case R.id.tv_back:
                // The toolbar back button saves both drafts before asking anything, so the confirm
                // button only needs to close, while the other button wipes what was just saved.
                workSummary = et_work_log.getText().toString();
                workImprove = et_work_opt.getText().toString();
                SPUtils.setSP(ShareSummaryActivity.this, FHConfig.KEY_WORK_SUMMARY, workSummary);
                SPUtils.setSP(ShareSummaryActivity.this, FHConfig.KEY_WORK_IMPLOVE, workImprove);
                if (TextUtils.isEmpty(workSummary) && TextUtils.isEmpty(workImprove)) {
                    finish();
                } else {
                    new DataBackDialog(ShareSummaryActivity.this, R.style.dialog,
                            new DataBackDialog.OnCloseListener() {
                                @Override
                                public void DetemineonClick() {
                                    finish();
                                }

                                @Override
                                public void NevigateonClick() {
                                    SPUtils.setSP(ShareSummaryActivity.this,
                                            FHConfig.KEY_WORK_SUMMARY, "");
                                    SPUtils.setSP(ShareSummaryActivity.this,
                                            FHConfig.KEY_WORK_IMPLOVE, "");
                                    finish();
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            workSummary = et_work_log.getText().toString();
            workImprove = et_work_opt.getText().toString();
            if (TextUtils.isEmpty(workSummary) && TextUtils.isEmpty(workImprove)) {
                finish();
            } else {
                new DataBackDialog(ShareSummaryActivity.this, R.style.dialog,
                        new DataBackDialog.OnCloseListener() {
                            @Override
                            public void DetemineonClick() {
                                SPUtils.setSP(ShareSummaryActivity.this,
                                        FHConfig.KEY_WORK_SUMMARY, workSummary);
                                SPUtils.setSP(ShareSummaryActivity.this,
                                        FHConfig.KEY_WORK_IMPLOVE, workImprove);
                                finish();
                            }

                            @Override
                            public void NevigateonClick() {
                                finish();
                            }
                        }).show();
            }
            // The back key is not passed to super.onKeyDown, so the activity closes only through
            // the finish calls above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
