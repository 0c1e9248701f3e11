/*
 * Shows an invitation page for the current user and offers ways to share it. On creation the views
 * are bound. A request keyed by the stored user uuid then returns an image URL, a share title, a
 * message and a WeChat URL. The image URL is shown in a WebView and is also decoded by Glide into
 * a static bitmap. The poster button opens a dialog whose WeChat, WeChat circle and save actions
 * reuse that bitmap and URL, and the link button shares the title, message and WeChat URL, so both
 * rely on the request having succeeded first.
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

public class CrossReCodeActivity extends BaseActivity implements View.OnClickListener {
    private WebView webview;
    private Button mBtnHaibao;
    private TextView titleTv;
    private ImageView backIv;
    private RelativeLayout rl_bangzhu;
    private String filePath;
    private String share_title;
    private String share_msg;
    private String wechat_url;
    /**
     * Static, so it outlives this activity instance; it is filled only when Glide finishes
     * decoding the invite image, and the WeChat share actions read it at click time, so a click
     * before that passes whatever it held before.
     */
    private static Bitmap shareBitmap;
    private Button mBtnLianjie;

    // 获取分享邀请图片
    private void getShareImg() {
        // The request is keyed by the uuid of the stored user profile; the success path runs only
        // when the result object exists and its success flag equals "0" (String.valueOf lets a
        // number or a text flag compare alike), otherwise the server message or a generic error
        // toast is shown.
        RequestCenter.getyiyeLink(ProfileSpUtils.getInstance().getUserProfie().getUuid(), new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(CrossReCodeActivity.this, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                ShareBean shareBean = (ShareBean) responseObj;
                if (shareBean.getResult() != null && String.valueOf(shareBean.getResult().getSuccess()).equals("0")) {
                    // These four fields feed the later share actions: the image URL goes to the
                    // WebView, the bitmap load and the save action, and the title, message and
                    // WeChat URL go to link sharing; they stay null until this branch runs.
                    filePath = shareBean.getResult().getImg_url();
                    share_title = shareBean.getResult().getShare_title();
                    share_msg = shareBean.getResult().getShare_msg();
                    wechat_url = shareBean.getResult().getWechat_url();
                    webview.loadUrl(filePath);
                    // Replaces the client set in initView; returning true after loading the URL
                    // keeps followed links inside this WebView instead of handing them to another
                    // app.
                    webview.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }
                    });
                    // The same image URL is loaded a second time through Glide so a Bitmap is
                    // available for sharing; the decoded drawable is cast to BitmapDrawable to get
                    // it.
                    Glide.with(CrossReCodeActivity.this).load(filePath).into(new SimpleTarget<Drawable>(){
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            shareBitmap =  ((BitmapDrawable)resource).getBitmap();
                        }
                    });
                } else {
                    ToastUtils.showToast(CrossReCodeActivity.this, shareBean.getResult() != null ? shareBean.getResult().getMsg() : "数据异常");
                }
            }
        });
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
        webview = (WebView) findViewById(R.id.webview_x);
        webview.getSettings().setJavaScriptEnabled(true);
        //利用webview.getSettings().setUseWideViewPort(true);和webview.getSettings().setLoadWithOverviewMode(true);让网页全屏显示
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview = (WebView) findViewById(R.id.webview_x);
        mBtnHaibao = (Button) findViewById(R.id.btn_haibao);
        mBtnHaibao.setOnClickListener(this);
        mBtnLianjie = (Button) findViewById(R.id.btn_lianjie);
        mBtnLianjie.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.leftIv:
            finish();
            break;
        case R.id.btn_haibao:
            // Poster sharing: the dialog's three actions send the cached bitmap to WeChat chat or
            // WeChat circle, or download the image from filePath.
            new OldBelnewShareDialog(CrossReCodeActivity.this, R.style.dialog, new OldBelnewShareDialog.OnCloseListener() {
                /**
                 * 微信转发点击
                 */
                @Override
                public void wechatClick() {
                    ShareUtils.shareDesinv(CrossReCodeActivity.this, "", SHARE_MEDIA.WEIXIN, shareBitmap);
                }

                /**
                 * 微圈转发点击
                 */
                @Override
                public void wechatCircleonClick() {
                    ShareUtils.shareDesinv(CrossReCodeActivity.this, "", SHARE_MEDIA.WEIXIN_CIRCLE, shareBitmap);
                }

                /**
                 * 保存图片
                 */
                @Override
                public void save() {
                    DonwloadSaveImg.donwloadImg(CrossReCodeActivity.this, filePath);
                }
            }).show();
            break;
        case R.id.btn_lianjie:
            // Link sharing uses the title, message and WeChat URL stored by the invite request.
            ShareWatch.getInstance().shareWatch(CrossReCodeActivity.this, share_title, share_msg, wechat_url, "");
            break;
        case R.id.rl_bangzhu:
            WebActivitytwo.runActivity(CrossReCodeActivity.this, "", "https://help.example/s?scene=19#wechat_redirect");
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initView must run before
        // getShareImg because its callback loads into webview.
        setContentView(R.layout.activity_yiyeyaoqing);
        initView();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("异业邀请");
        setTextBold(titleTv);//设置字体粗体
        getShareImg();
    }
}
