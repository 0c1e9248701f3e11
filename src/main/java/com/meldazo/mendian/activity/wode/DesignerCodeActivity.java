/*
 * Shows a designer invite poster and lets the user save or share it. onCreate binds the views and
 * then calls getShareImg. getShareImg asks the server for the poster URL and share texts for the
 * stored user's uuid. On success it fills fields that onClick reads later. The poster is shown in
 * the webview and is also loaded through Glide into bm, which the WeChat share buttons send. The
 * poster button opens a dialog to save or share the image, the link button shares the title,
 * message and WeChat URL, and the help row opens a fixed web page.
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

/**
 * 设计师邀请码：展示邀请海报，支持保存与微信分享
 */
public class DesignerCodeActivity extends BaseActivity implements View.OnClickListener {


    private Button mBtnHaibao, mBtnLianjie;
    private TextView titleTv;
    private ImageView backIv;
    private WebView webview;
    /**
     * URL of the poster image, used for both display and saving. It stays null until getShareImg
     * gets a successful answer, and onClick uses whatever value it holds at the moment of the
     * click.
     */
    private String filePath;
    private Bitmap bm;
    /**
     * share_title, share_msg and wechat_url are the texts for the link share. Like filePath, they
     * stay null until a successful response.
     */
    private String share_title;
    private String share_msg;
    private String wechat_url;
    private RelativeLayout rl_bangzhu;
    /**
     * Fetches the invite poster and share texts for the current user's uuid. On success it stores
     * them for onClick, shows the poster in the webview and decodes it into bm for WeChat sharing.
     * Any other result shows the server's msg. An answer that comes after the screen was destroyed
     * is let go.
     */
    private void getShareImg() {

        RequestCenter.getdesignerLink(ProfileSpUtils.getInstance().getUserProfie().getUuid(), new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {

                // A network or parse failure only shows a toast, and the share fields keep their
                // old values.
                ToastUtils.showToast(DesignerCodeActivity.this, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                if (isDestroyed()) return;
                ShareBean shareBena = (ShareBean) responseObj;
                // The success value is turned into a string before it is compared with "0". A null
                // result skips this branch and goes to the else branch.
                if (shareBena.getResult() != null && String.valueOf(shareBena.getResult().getSuccess()).equals("0")) {


                    filePath = shareBena.getResult().getImg_url();
                    share_title = shareBena.getResult().getShare_title();
                    share_msg = shareBena.getResult().getShare_msg();
                    wechat_url = shareBena.getResult().getWechat_url();
                    // Loading the URL straight into the webview shows the poster. The client set
                    // next replaces the one from initView.
                    webview.loadUrl(filePath);

                    // This client handles links in the same way as the one in initView.
                    // onPageFinished adds nothing to the default behaviour.
                    webview.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);


                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {

                            // A followed link opens in this same webview instead of being passed
                            // to another app. Returning true tells the WebView the URL was handled
                            // here.
                            view.loadUrl(url);
                            return true;
                        }
                    });



                    // The poster URL is loaded again through Glide so the share dialog has a
                    // Bitmap. Until this finishes, bm is null.
                    Glide.with(DesignerCodeActivity.this).load(filePath).into(new SimpleTarget<Drawable>() {
                        @Override

                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            Drawable drawable = resource;
                            // The cast expects Glide to deliver a BitmapDrawable for this image.
                            bm = ((BitmapDrawable) drawable).getBitmap();

                        }
                    });
                }else {

                    // The server's own msg is shown when there is a result object. Without one,
                    // the generic text is shown.
                    ToastUtils.showToast(DesignerCodeActivity.this, shareBena.getResult() != null ? shareBena.getResult().getMsg() : "数据异常");
                }


            }
        });
    }
    /**
     * Binds the views and sets up the webview. JavaScript is on, and wide viewport together with
     * overview mode zooms a page wider than the screen out to fit its width.
     */
    private void initView() {
        rl_bangzhu = findViewById(R.id.rl_bangzhu);
        rl_bangzhu.setOnClickListener(this);
        titleTv = findViewById(R.id.centerTv);
        backIv = findViewById(R.id.leftIv);

        webview = findViewById(R.id.webview_x);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mBtnHaibao = findViewById(R.id.btn_haibao);
        mBtnHaibao.setOnClickListener(this);
        mBtnLianjie = findViewById(R.id.btn_lianjie);
        mBtnLianjie.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog opens whatever state the request is in. save downloads from filePath and
            // the WeChat options send bm, and either may still be null if the response or the
            // Glide load has not arrived.
            case R.id.btn_haibao:
                new OldBelnewShareDialog(DesignerCodeActivity.this, R.style.dialog, new OldBelnewShareDialog.OnCloseListener() {
                    @Override
                    public void save() {
                        //保存图片
                        DonwloadSaveImg.donwloadImg(DesignerCodeActivity.this, filePath);
                    }

                    @Override
                    public void wechatClick() {
                        // A chat share uses WEIXIN and the Moments option below uses
                        // WEIXIN_CIRCLE. Both pass an empty text and the poster bitmap.
                        ShareUtils.shareDesinv(DesignerCodeActivity.this, "", SHARE_MEDIA.WEIXIN, bm);
                    }

                    @Override
                    public void wechatCircleonClick() {
                        ShareUtils.shareDesinv(DesignerCodeActivity.this, "", SHARE_MEDIA.WEIXIN_CIRCLE, bm);

                    }
                }).show();
                break;
            case R.id.btn_lianjie:

                // Shares a link built from the server's title, message and WeChat URL, not the
                // image.
                ShareWatch.getInstance().shareWatch(this,share_title, share_msg, wechat_url, "");
                break;
            // backIv gets this listener in onCreate, not in initView.
            case R.id.leftIv:
                finish();
                break;
            case R.id.rl_bangzhu:

                WebActivitytwo.runActivity(this, "", "https://mp.weixin.qq.com/s?__biz=MzUxOTE5MDYxNw==&mid=100000375&idx=1&sn=0666b4c6ed7d3a7e7f9f5fcc0888a2b4&scene=19#wechat_redirect");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oldbeltnew);
        initView();
        // initView has to run first because it binds backIv and titleTv. getShareImg comes last so
        // that the webview exists before the response loads into it.
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("设计师邀请");
        setTextBold(titleTv);
        getShareImg();
    }
}
