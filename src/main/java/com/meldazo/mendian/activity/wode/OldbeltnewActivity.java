/*
 * Shows a referral page in a WebView and offers two ways to share it. onCreate sets up the title
 * bar and views, then getShareImg fetches the share data for the current user. On success, it
 * stores the image URL, title, message and link in fields, loads the URL in the WebView and
 * decodes the same image into bm with Glide. The poster button opens a dialog that shares bm to
 * WeChat friends or moments or saves the image, while the link button shares the stored title,
 * message and link. Until the request succeeds, these fields are null.
 */
package com.meldazo.mendian.activity.wode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.dialog.OldBelnewShareDialog;
import com.meldazo.mendian.module.mine.ShareBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.DonwloadSaveImg;
import com.meldazo.mendian.wxapi.ShareUtils;
import com.meldazo.mendian.wxapi.ShareWatch;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;

public class OldbeltnewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Help row; tapping it opens a help page in WebActivitytwo.
     */
    private RelativeLayout rl_bangzhu;//帮助
    private WebView webview;

    private TextView titleTv;
    private ImageView backIv;
    private Button mBtnHaibao;
    private Button mBtnLianjie;
    private String filePath;
    private String share_title;
    private String share_msg;
    private String wechat_url;
    /**
     * Until Glide finishes, it holds null, and the WeChat shares are not sent until it is set.
     */
    private Bitmap bm;
    /**
     * Requests share data for the uuid of the stored user profile. String.valueOf lets the "0"
     * success check work whether getSuccess returns a number or a string. A failure or rejection
     * only shows a toast and leaves the share fields null.
     */
    private void getShareImg() {


        String uuid = ProfileSpUtils.getInstance().getUserProfie().getUuid();

        RequestCenter.getShareImg(uuid, new DisposeDataListener() {

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(OldbeltnewActivity.this, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) throws JSONException {

                ShareBean responseObj1 = (ShareBean) responseObj;
                if (responseObj1.getResult() != null && String.valueOf(responseObj1.getResult().getSuccess()).equals("0")) {

                    filePath = responseObj1.getResult().getImg_url();

                    share_title = responseObj1.getResult().getShare_title();
                    share_msg = responseObj1.getResult().getShare_msg();
                    wechat_url = responseObj1.getResult().getWechat_url();


                    // The image URL serves both as the page loaded into the WebView and as the
                    // source of the shareable bitmap.
                    webview.loadUrl(filePath);
                    //网页不调用系统浏览器，而显示在WebView组件内：
                    webview.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);

                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });



                    // Loads asynchronously, and bm becomes non-null only once onResourceReady
                    // runs; the cast assumes the decoded drawable is a BitmapDrawable.
                    Glide.with(OldbeltnewActivity.this).load(filePath).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Drawable moutputDrawable = resource;
                            BitmapDrawable bd = (BitmapDrawable) moutputDrawable;
                            bm = bd.getBitmap();
                        }
                    });

                } else {
                    ToastUtils.showToast(OldbeltnewActivity.this, responseObj1.getResult() != null ? responseObj1.getResult().getMsg() : "数据异常");
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oldbeltnew);
        initView();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);

        backIv.setOnClickListener(this);
        titleTv.setText("老带新");
        setTextBold(titleTv);
        // Started last, after initView has assigned webview, because the success callback uses it.
        getShareImg();
    }

    private void initView() {
        rl_bangzhu = (RelativeLayout) findViewById(R.id.rl_bangzhu);
        rl_bangzhu.setOnClickListener(this);

        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
        webview = (WebView) findViewById(R.id.webview_x);
        // JavaScript is enabled, and the page is scaled to the viewport width so wide content fits
        // the screen.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);

        //网页不调用系统浏览器，而显示在WebView组件内：
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview=(WebView)findViewById(R.id.webview_x);
        mBtnHaibao=(Button)findViewById(R.id.btn_haibao);
        mBtnHaibao.setOnClickListener(this);
        mBtnLianjie=(Button)findViewById(R.id.btn_lianjie);
        mBtnLianjie.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;

            case R.id.rl_bangzhu:
                WebActivitytwo.runActivity(OldbeltnewActivity.this, "", "https://help.example/oldbeltnew");
                break;
            case R.id.btn_haibao:
                // Both share options refuse with a loading toast while bm is null. Save downloads
                // from filePath directly, so it does not wait for bm.
                new OldBelnewShareDialog(this, R.style.dialog, new OldBelnewShareDialog.OnCloseListener() {
                    @Override
                    public void wechatClick() {
                        //分享到微信好友
                        if (bm == null) {
                            ToastUtils.showToast(OldbeltnewActivity.this, "图片加载中");
                            return;
                        }
                        ShareUtils.shareLaodaixin(OldbeltnewActivity.this, "", SHARE_MEDIA.WEIXIN,bm);
                    }

                    @Override
                    public void wechatCircleonClick() {
                        //分享到微信朋友圈
                        if (bm == null) {
                            ToastUtils.showToast(OldbeltnewActivity.this, "图片加载中");
                            return;
                        }
                        ShareUtils.shareLaodaixin(OldbeltnewActivity.this, "", SHARE_MEDIA.WEIXIN_CIRCLE,bm);
                    }

                    @Override
                    public void save() {
                        DonwloadSaveImg.donwloadImg(OldbeltnewActivity.this, filePath);
                    }

                }).show();
                break;
            case R.id.btn_lianjie:

                // Shares the link using the stored title and message, passing filePath as the
                // image.
                ShareWatch.getInstance().shareWatch(this, share_title, share_msg, wechat_url, filePath);
                break;
        }
    }
}
