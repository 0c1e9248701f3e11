/*
 * Requests the recommend content for the stored user uid through CloundRecommendPresenterImpl. On
 * a success code of 0, it shows the returned wx_like URL in a WebView and also loads the same URL
 * as an image with Glide, keeping the bitmap in a static field for sharing. Any other code shows
 * the returned message in a dialog that closes the screen on confirm. The buttons re-request the
 * content, share the URL with the cached bitmap to WeChat, or save the image. Dismissing the tip
 * panel stores "1" under KEY_RECOMMEND, which onCreate reads to keep the panel hidden later.
 */
package com.meldazo.mendian.activity.wode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.CloundRecommendBean;
import com.meldazo.mendian.activity.wode.interactor.CloundRecommendInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.CloundRecommendPresenterImpl;
import com.meldazo.mendian.activity.wode.view.CloundRecommendView;
import com.meldazo.mendian.widget.DonwloadSaveImg;
import com.meldazo.mendian.wxapi.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CloundRecommendActivity extends BaseActivity implements View.OnClickListener, CloundRecommendView {
    private RelativeLayout leftBack;
    private WebView webview;
    private Button shareBtn, saveBtn;
    String userUid;
    CloundRecommendPresenterImpl recommendPresenter;
    private RequestOptions options;
    private ImageView iv_refresh;
    private LinearLayout ll_know;
    private TextView tv_know;
    /**
     * Value read from preferences. Only "1" hides the tip panel.
     */
    String knownFlag;
    /**
     * Set on every success callback. Share stays a no-op until the first result arrives.
     */
    private CloundRecommendBean.ResultBean bean;
    /**
     * Static fields outlive this activity instance.
     */
    static String likeUrl;
    /**
     * Stays null until Glide finishes decoding, so a share before that passes null.
     */
    static Bitmap likeBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clound_recommend);
        leftBack = (RelativeLayout) findViewById(R.id.rl_left);
        leftBack.setOnClickListener(this);
        webview = (WebView) findViewById(R.id.webview);
        shareBtn=(Button)findViewById(R.id.btn_share);
        shareBtn.setOnClickListener(this);
        saveBtn=(Button)findViewById(R.id.btn_save);
        iv_refresh=(ImageView) findViewById(R.id.iv_refresh);
        ll_know=(LinearLayout)findViewById(R.id.ll_know);
        tv_know=(TextView)findViewById(R.id.tv_know);
        knownFlag= (String) SPUtils.getSp(CloundRecommendActivity.this,FHConfig.KEY_RECOMMEND,"");
        // The empty-string default, or any value other than "1", leaves the panel visible.
        if(!TextUtils.isEmpty(knownFlag)&&knownFlag.equals("1")){
            ll_know.setVisibility(View.GONE);
        }else{
            ll_know.setVisibility(View.VISIBLE);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript。访问页面里的javascript，然后执行本地代码。
        webview.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Keeps link navigation inside this WebView. success replaces this client with one that
        // also resizes images.
        webview.setWebViewClient(new WebViewClient() {
            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the host handled the URL, which was loaded into
                // this same view.
                return true;
            }
        });
        iv_refresh.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        tv_know.setOnClickListener(this);

        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);
        // Falls back to an empty string when no uid is stored.
        userUid= (String) SPUtils.getSp(CloundRecommendActivity.this,FHConfig.KEY_USER_UID,"");
        recommendPresenter=new CloundRecommendPresenterImpl(this,new CloundRecommendInteractorImpl(this));
        recommendPresenter.CloundRecommend(userUid);
    }

    //采用WebView的API加载图片自适应的webView中
    private void imgReset() {
        // Injected script that sets every img to at most 100% width with auto height. Wide images
        // then shrink to the view width and keep their aspect ratio.
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...", this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void success(CloundRecommendBean.ResultBean result) {
         this.bean=result;
        // A success value of 0 means content is available. Any other value shows result.getMsg in
        // a dialog instead.
        if(result.getSuccess()==0){
            likeUrl=result.getWx_like();
                webview.loadUrl(result.getWx_like());
                // Replaces the client set in onCreate, so imgReset runs after each page finishes
                // while links still load in place.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        imgReset();//重置webview中img标签的图片大小
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

            // Loads the same URL as an image and casts the result to BitmapDrawable to take its
            // Bitmap for sharing.
            Glide.with(this).load(result.getWx_like()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable>
                                                    transition) {
                    BitmapDrawable bd = (BitmapDrawable) resource;
                    likeBitmap = bd.getBitmap();

                }
            });
        }else {
            new PersonnelDialogHelptwo().showDownloadDialog(this, result.getMsg(), "确定", new PersonnelDialogHelptwo.ClickListener() {
                @Override
                public void confirm() {
                    // Confirming the dialog closes this screen.
                    finish();
                }
            });
        }

    }

    @Override
    public void failure() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_left:
                finish();
                break;
            case R.id.iv_refresh:
              // Re-requests the content. A new success replaces bean and reloads the page.
              recommendPresenter.CloundRecommend(userUid);
                break;
            case R.id.btn_share:
                if (bean == null) break;
                // Shares the URL to WeChat with the cached bitmap.
                ShareUtils.shareRecommend(this,bean.getWx_like(), SHARE_MEDIA.WEIXIN,likeBitmap);
                break;
            case R.id.btn_save:
                DonwloadSaveImg.donwloadImg(CloundRecommendActivity.this,bean.getWx_like());
                break;
            case R.id.tv_know:
                ll_know.setVisibility(View.GONE);
                // Persists "1" so onCreate hides the tip on later launches.
                SPUtils.setSP(CloundRecommendActivity.this,FHConfig.KEY_RECOMMEND,"1");
                break;
        }
    }
}
