/*
 * Previews a VR design scheme in a web view and lets a reviewer approve or reject it, share it, or
 * contact the customer. BaseMenDianActivity defines the layout id and the initView, initListener
 * and initData hooks overridden here; initData reads the project keys and the user type, then asks
 * VrPreviewPresenter for the link. The presenter answers through getlink, which decides which
 * buttons show and loads the page, and through worksAudit after a review. Values set here, such as
 * shenhe and project_id, are exposed back to the presenter through the contract view methods.
 */
package com.meldazo.mendian.activity.wode;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseMenDianActivity;
import com.meldazo.mendian.activity.wode.contract.VrPreviewContract;
import com.meldazo.mendian.activity.wode.dialog.ReviewDialog;
import com.meldazo.mendian.activity.wode.dialog.VrPhoneDialog;
import com.meldazo.mendian.activity.wode.dialog.VrShareDialog;
import com.meldazo.mendian.activity.wode.presenter.VrPreviewPresenter;
import com.meldazo.mendian.module.mine.GetHLinkBean;
import com.meldazo.mendian.module.mine.WorkAuditBean;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.WebViewJavaScriptFunction;
import com.meldazo.mendian.util.X5WebView;
import com.meldazo.mendian.wxapi.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * VR预览界面
 */

public class VrPreviewActivity extends BaseMenDianActivity<VrPreviewContract.View, VrPreviewPresenter> implements VrPreviewContract.View, View.OnClickListener {
    private RelativeLayout rl_left, rl_share;
    private X5WebView webview;
    private ImageView leftIv;
    private TextView tv_title;
    private String type;
    private String project_id;
    /**
     * Review result exposed by shenhe(): "3" approves and "2" rejects, set by whichever review
     * button was pressed just before the confirm dialog.
     */
    private String shenhe;
    private String design_uid;
    private String checktype;
    private String userType;
    private String isView;
    /**
     * Link result kept for sharing; it is null until getlink returns, which is why both share
     * callbacks check it.
     */
    private GetHLinkBean.ResultBean linkbean;
    private Button btn_tongguo, btn_bo;
    /**
     * Customer phone taken from the link result and passed to the contact dialog; null until
     * getlink returns.
     */
    private String phone;
    private LinearLayout ll_shenhe;
    private Button btn_lianxikehu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vr_preview;
    }

    @Override
    protected void initView() {
        leftIv = findViewById(R.id.leftIv);
        rl_left = findViewById(R.id.rl_left);
        tv_title = findViewById(R.id.tv_title);
        rl_share = findViewById(R.id.rl_add);
        webview = findViewById(R.id.webView);
        btn_tongguo = findViewById(R.id.btn_tongguo);
        btn_bo = findViewById(R.id.btn_bo);
        ll_shenhe = findViewById(R.id.ll_shenhe);
        btn_lianxikehu = findViewById(R.id.btn_lianxikehu);
        //始终允许越界滚动
        webview.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        //需要获取js给webview传递的数据就申明这么个类
        webview.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {
                //不处理页面传来的数据
            }
        }, "Android");//暴露一个js可访问的java、android对象，“Android”就是对外暴露的名字
    }

    @Override
    protected void initListener() {
        btn_tongguo.setOnClickListener(this);
        btn_bo.setOnClickListener(this);
        rl_left.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        btn_lianxikehu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        leftIv.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        type = getIntent().getStringExtra("type");
        project_id = getIntent().getStringExtra("project_id");
        design_uid = getIntent().getStringExtra("design_uid");
        // Stored user type, an empty string when absent; getlink shows the review panel only when
        // it equals "1".
        userType = (String) SPUtils.getSp(this, FHConfig.KEY_USER_TYPE, "");
        // The result arrives in getlink; until then linkbean and phone are null.
        getPresenter().getlink();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left://退出
                finish();
                break;
            case R.id.btn_tongguo://通过
                // shenhe is set before the dialog opens, so an audit sent on confirm carries the
                // choice of the button last pressed; worksAudit runs only from the dialog's
                // RobonenClick callback.
                shenhe = "3";
                new ReviewDialog(this, "确定审核通过当前方案？", R.style.dialog, new ReviewDialog.OnCloseListener() {
                    @Override
                    public void RobonenClick() {
                        //审核通过
                        getPresenter().worksAudit();
                    }
                }).show();
                break;
            case R.id.btn_bo://不通过
                shenhe = "2";
                new ReviewDialog(this, "确定审核驳回当前方案？", R.style.dialog, new ReviewDialog.OnCloseListener() {
                    @Override
                    public void RobonenClick() {
                        //审核不通过
                        getPresenter().worksAudit();
                    }
                }).show();
                break;
            case R.id.rl_add://分享
                new VrShareDialog(this, R.style.dialog,
                        new VrShareDialog.OnCloseListener() {
                            @Override
                            public void wechatClick() {
                                if (linkbean == null) return;
                                // Both share targets send the same title, WeChat link and image
                                // and differ only in the SHARE_MEDIA value.
                                ShareUtils.shareVrWeb(VrPreviewActivity.this, linkbean.getVr_title(), linkbean.getHlinkWechat(), linkbean.getImg(), SHARE_MEDIA.WEIXIN);
                            }

                            @Override
                            public void wechatCircleonClick() {
                                if (linkbean == null) return;
                                ShareUtils.shareVrWeb(VrPreviewActivity.this, linkbean.getVr_title(), linkbean.getHlinkWechat(), linkbean.getImg(), SHARE_MEDIA.WEIXIN_CIRCLE);
                            }
                        }).show();

                break;
            case R.id.btn_lianxikehu://联系客户
                //联系客户弹窗
                new VrPhoneDialog(this, this, phone, R.style.dialog).show();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public VrPreviewPresenter createPresenter() {
        return new VrPreviewPresenter();
    }

    @Override
    public void progress() {
        showProgressDialog("加载中...");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String uid() {
        // Current user id from the stored profile; getlink compares it with design_uid to decide
        // whether the contact button shows.
        return ProfileSpUtils.getInstance().getUserProfie().getUuid();
    }

    @Override
    public String shenhe() {
        return shenhe;
    }

    @Override
    public String project_id() {
        return project_id;
    }

    @Override
    public void getlink(GetHLinkBean bean) {
        checktype = bean.getResult().getChecktype();
        // Visibility by checktype: "1" shows the review panel and hides the contact button, but
        // only when the user type is "1"; "2" hides both; "3" shows only the contact button, and
        // only when design_uid equals uid(); any other value, an empty checktype, or "1" with
        // another user type hides both.
        if (!TextUtils.isEmpty(checktype) && checktype.equals("1") && userType.equals("1")) {//待审核状态
            ll_shenhe.setVisibility(View.VISIBLE);
            btn_lianxikehu.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(checktype) && checktype.equals("2")) {//审核驳回
            ll_shenhe.setVisibility(View.GONE);
            btn_lianxikehu.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(checktype) && checktype.equals("3")) {//审核通过
            if (design_uid.equals(uid())) {
                ll_shenhe.setVisibility(View.GONE);
                btn_lianxikehu.setVisibility(View.VISIBLE);
            } else {
                ll_shenhe.setVisibility(View.GONE);
                btn_lianxikehu.setVisibility(View.GONE);
            }
        } else {
            ll_shenhe.setVisibility(View.GONE);
            btn_lianxikehu.setVisibility(View.GONE);
        }
        // linkbean and phone are stored after the visibility step, so the share and contact
        // actions use this result from here on.
        linkbean = bean.getResult();
        phone = linkbean.getCustorphone();
        tv_title.setText(bean.getResult().getVr_title());
        bean.getResult().getHlink();
        // Loads the preview page URL from the same result into the X5 web view.
        webview.loadUrl(bean.getResult().getHlink());

    }

    @Override
    public void worksAudit(WorkAuditBean bean) {
        ToastUtils.showToast(this, bean.getResult().getMsg());
        // The screen closes after every audit reply, whatever message the server returns.
        finish();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }
}
