/*
 * Shows the cloud shop page in a web view and offers to share it to Douyin or WeChat. onCreate
 * creates the Douyin API, reads the uid, binds the views and asks for the shop page address, which
 * getyiyeList loads into the X5WebView when the result's success is 0. Tapping rl_code opens
 * ShareDialog, and each of its buttons calls NetApi.shoppingLink with the uid. Type "2" (Douyin)
 * returns an image shown in SavaDouyinPic, and type "1" (WeChat) returns a title, content, link
 * and image passed to ShareUtils.shareWeb for Moments or for a friend. A separate gallery path
 * adds chosen image paths to mUri and shares them through the Douyin API in onActivityResult.
 */
package com.meldazo.mendian.activity.wode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.dialog.ShareDialog;
import com.meldazo.mendian.activity.wode.bean.YiyeListBean;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.UriUtil;
import com.meldazo.mendian.util.WebViewJavaScriptFunction;
import com.meldazo.mendian.util.X5WebView;
import com.meldazo.mendian.view.dialog.SavaDouyinPic;
import com.meldazo.mendian.wxapi.ShareUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

public class CloundShopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code given to the gallery pick and checked again in onActivityResult.
     */
    static final int pickRequestCode = 10;

    /**
     * Requested with request code 100 when the Douyin share button is tapped.
     */
    String[] storagePermissions = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
    private static Bitmap bitmap;

    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private RelativeLayout rl_help;
    private TextView right;
    private RelativeLayout rl_code;
    private X5WebView webView;
    private LinearLayout  ll_know;
    private String uid;
    /**
     * Created in onCreate; share() relies on it, so a share can only run after onCreate.
     */
    DouYinOpenApi douYinApi;


    /**
     * Result part of the last parsed shop-page response.
     */
    private YiyeListBean.ResultBean resultbean;


    int pickMode;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_re);
        douYinApi = DouYinOpenApiFactory.create(this);
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        initView();
        // Bound before getyiyeList is called below, because its callback loads the returned
        // address into this view.
        webView = (X5WebView)findViewById(R.id.webView);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // Exposes an object to page script under the name "Android"; its callback body is empty,
        // so such calls do nothing in this activity.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {
            }
        }, "Android");
        getyiyeList(uid);

    }


    private void initView() {
        mLayTopLeftTv = (RelativeLayout) findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        right = (TextView) findViewById(R.id.right);
        rl_code = (RelativeLayout) findViewById(R.id.rl_code);
        rl_code.setOnClickListener(this);
        ll_know=(LinearLayout) findViewById(R.id.ll_know);
        rl_help=(RelativeLayout) findViewById(R.id.rl_help);
        rl_help.setOnClickListener(this);
        mLayTopTitle.setText("云商城");
        setTextBold(mLayTopTitle);
        right.setOnClickListener(this);

    }

    /**
     * 获取云商城页面地址并加载
     */
    private void getyiyeList(String  uid) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // Posts the uid and takes the body as a raw string with no cache; the request runs on the
        // io scheduler and the callbacks run on the main thread because they touch views.
        OkGo.<String>post(HttpConstants.URi_device_DevTool_shoppingList)
        .params("uid",uid )
        .converter(new StringConvert())
        .cacheMode(CacheMode.NO_CACHE)
        .adapt(new ObservableResponse<String>())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Response<String> response) {

                String data = response.body();
                Log.d("okgo的返回结果",data);
                // A 401 shows the log-in-again alert, but the body is still parsed below.
                if (response.code() == 401) {
                    alertmessage(CloundShopActivity.this, "联网超时,请重新登录");
                }

                YiyeListBean baen ;
                // Any parse failure or missing result shows the request-failed message.
                try {
                    baen = JsonUtils.fromJson(data,YiyeListBean.class);
                    resultbean = baen.getResult();
                    // A success of 0 means data holds the page address to load; any other value
                    // shows the server's msg.
                    if (resultbean.getSuccess() == 0) {
                        webView.loadUrl(resultbean.getData());
                    } else {
                        ToastUtils.showToast(CloundShopActivity.this, resultbean.getMsg());
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    ToastUtils.showToast(CloundShopActivity.this, "请求失败");
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(CloundShopActivity.this, "请求失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 打开图库
     */
    private void openSystemGallery() {
        pickMode=1;
        // Lets the user pick one image; the answer returns to onActivityResult under
        // pickRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivityForResult(intent, pickRequestCode);
    }

    /**
     * File paths of picked images; each pick appends one path, and share() passes the whole list
     * to ImageObject.
     */
    private ArrayList<String> mUri = new ArrayList<>();

    private boolean share() {
        Share.Request request = new Share.Request();// 若分享的是图片到好友，换为ShareToContact.Request()
        ShareToContact.Request request1 = new ShareToContact.Request();
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = mUri;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mMediaContent = mediaContent;
        // Sends the Share.Request built above through the Douyin API and returns the SDK's boolean
        // result.
        return douYinApi.share(request);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and leaves mUri unchanged.
        if (resultCode != RESULT_OK)
            return;
        if(requestCode==pickRequestCode){
            Uri uri = data.getData();
            // UriUtil turns the content URI from the picker into a file path.
            mUri.add(UriUtil.convertUriToPath(this,uri));
            boolean isjump = share();
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layTop_left_tv:
                finish();
                break;

            case R.id.rl_code:
                // Opens the share dialog with an empty tag.
                shareWatch(this, "");
                break;

            case R.id.tv_know:
                ll_know.setVisibility(View.GONE);
                // Uses the same preference key and value as CloundRecommendListActivity, so the
                // intro strip stays hidden in both screens.
                SPUtils.setSP(this,FHConfig.KEY_CLOUND_CODE, "1");
                break;



        }
    }

    /**
     * 点击自定义分享布局
     * @param activity
     * @param tag
     */
    public void shareWatch(Activity activity, String tag) {

        // ShareDialog calls back one of three methods, depending on the target the user picks.
        ShareDialog dialog = new ShareDialog(activity,tag, R.style.dialog, new ShareDialog.OnCloseListener() {
            @Override
            public void douyinonClick() {
                // Permission requests are asynchronous, so the link request below starts without
                // waiting for the user's answer.
                ActivityCompat.requestPermissions(CloundShopActivity.this, storagePermissions, 100);
                //抖音分享
                new NetApi().shoppingLink(uid, "2")
                        .subscribe(new com.meldazo.mendian.networktwo.rx.Observer<Response>() {
                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast(CloundShopActivity.this, "请求失败");
                            }

                            @Override
                            public void onNext(Response response) {
                                // Expects a JSON body whose result holds success, msg and img;
                                // success is compared as the string "0", and any other value does
                                // nothing, with no message.
                                String body = (String) response.body();
                                try {
                                    JSONObject jsonObject=new JSONObject(body);
                                    JSONObject result=jsonObject.getJSONObject("result");
                                    String success=result.getString("success");
                                    String msg=result.getString("msg");
                                    if(success.equals("0"))
                                    {
                                        String img=result.getString("img");
                                        // The returned image goes to SavaDouyinPic with mode 0; it
                                        // is shown without a title bar on a transparent background
                                        // and can be dismissed.
                                        SavaDouyinPic dialog=new SavaDouyinPic(CloundShopActivity.this,0,img);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.show();
                                        dialog.setCancelable(true);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showToast(CloundShopActivity.this, "请求失败");
                                }
                            }
                        });
            }

            @Override
            public void wechatCircleonClick() {
                // Fetches the WeChat link data and shares it to Moments.
                requestMomentsShare();
            }

            @Override
            public void wechatClick() {
                // Fetches the same link data and shares it to a single WeChat contact.
                requestFriendShare();
            }



        });
        dialog.show();
    }


    /**
     * 朋友圈分享
     */
    public void requestMomentsShare() {
        // Type "1" returns the WeChat link data. If title, content, wechat_url or img is missing,
        // getString throws, and the request-failed message is shown.
        new NetApi().shoppingLink(uid, "1")
                .subscribe(new com.meldazo.mendian.networktwo.rx.Observer<Response>() {
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(CloundShopActivity.this, "请求失败");
                    }

                    @Override
                    public void onNext(Response response) {
                        String body = (String) response.body();
                        try {
                            JSONObject jsonObject=new JSONObject(body);
                            JSONObject result=jsonObject.getJSONObject("result");
                            String success=result.getString("success");
                            String msg=result.getString("msg");
                            // When success is not "0" nothing is shared and no message is shown;
                            // msg is read but not displayed.
                            if(success.equals("0"))
                            {
                                String title=result.getString("title");
                                String content=result.getString("content");
                                String wechat_url=result.getString("wechat_url");
                                String img=result.getString("img");
                                // Passes the four fields, in order, to the Moments share.
                                shareToMoments(CloundShopActivity.this,title,content,wechat_url,img);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(CloundShopActivity.this, "请求失败");
                        }
                    }
                });
    }
    /**
     * 朋友圈分享
     */
    public void shareToMoments(Activity activity,String title,String content,String wechat_url,String img) {
        // WEIXIN_CIRCLE sends the web card to WeChat Moments.
        ShareUtils.shareWeb(activity, title, content, wechat_url, img, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * 微信好友分享
     */
    public void requestFriendShare() {
        // This is the same request as requestMomentsShare and differs only in where the link is shared.
        new NetApi().shoppingLink(uid, "1")
        .subscribe(new com.meldazo.mendian.networktwo.rx.Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(CloundShopActivity.this, "请求失败");
            }

            @Override
            public void onNext(Response response) {
                String body = (String) response.body();
                try {
                   JSONObject jsonObject=new JSONObject(body);
                    JSONObject result=jsonObject.getJSONObject("result");
                    String success=result.getString("success");
                    String msg=result.getString("msg");
                    // Same rule as the Moments path: only "0" leads to a share, and other values
                    // end silently.
                    if(success.equals("0"))
                    {
                        String title=result.getString("title");
                        String content=result.getString("content");
                        String wechat_url=result.getString("wechat_url");
                        String img=result.getString("img");
                        shareToFriend(CloundShopActivity.this,title,content,wechat_url,img);
                    }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(CloundShopActivity.this, "请求失败");
            }
            }
        });
    }
    /**
     * 微信好友分享
     */
    public void shareToFriend(Activity activity,String title,String content,String wechat_url,String img) {
        // WEIXIN sends the same kind of web card to a WeChat chat instead of Moments.
        ShareUtils.shareWeb(activity, title, content, wechat_url, img, SHARE_MEDIA.WEIXIN);
    }

}
