/*
 * Runs the main screen of the store app. A five-tab bottom bar swaps fragments inside one content
 * container, and login-time checks run around it. onCreate adds shared OkGo request parameters,
 * opens the order tab when the launching intent carries an "id" extra and the home tab otherwise,
 * then starts the ClientCore server lookup and the alert request. Every onResume refetches the
 * logged-in user's data into SharedPreferences. That data can open the WeChat binding dialog or,
 * for an overdue store, a prompt offering logout or a store switch. StoreSelectDialog writes the
 * chosen store and its uid into preferences and then checks the overdue flag again.
 */
package com.meldazo.mendian.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.ResponseServer;
import com.Player.web.websocket.ClientCore;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.db.dao.RobCustomerDao;
import com.meldazo.base.moudle.MenUserEntity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.dialog.WechatDialog;
import com.meldazo.mendian.adpter.mine.SwitchStoreAdapter;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;
import com.meldazo.mendian.module.login.ExitLoginResponseBean;
import com.meldazo.mendian.module.mine.GetAllStoreResponseBean;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.module.mine.SwitchStoreResponseBean;
import com.meldazo.mendian.module.mine.WechatBlindResponse;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.VersionUtils;
import com.meldazo.mendian.view.dialog.AppDialogHelp;
import com.meldazo.mendian.view.fragment.DataFragment;
import com.meldazo.mendian.view.fragment.DataFragmenttSerevn;
import com.meldazo.mendian.view.fragment.EnterShopNewFragment;
import com.meldazo.mendian.view.fragment.MineFragment;
import com.meldazo.mendian.view.fragment.OrderFragment;
import com.meldazo.mendian.view.fragment.TraceFragment;
import com.meldazo.mendian.widget.HomeDialog;
import com.meldazo.mendian.widget.HomeDouyinDialog;
import com.meldazo.mendian.widget.LoadingDialog;
import com.meldazo.mendian.widget.umeyeNewSdk.Constants;
import com.meldazo.mendian.widget.umeyeNewSdk.Utility;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * MyHandler uses this as its log tag when the server lookup fails.
     */
    public static final String WebSdkApi_Error = "WebSdkApi_Error";
    /**
     * Tab containers. Each one is registered in initView with this activity as its click listener,
     * and onClick tells them apart by view id.
     */
    private RelativeLayout mHomeLayout;
    private RelativeLayout mMarkingLayout;
    private RelativeLayout morderLayout;
    private RelativeLayout mwodeLayout;
    private RelativeLayout mdataLayout;
    /**
     * Tab icon views. Each tab switch sets the selected tab's icon to its "_press" image and the
     * other four to their normal image.
     */
    private TextView mHomeView;
    private TextView mMarkingView;
    private TextView mOrderView;
    private TextView mDataView;
    private TextView mMineView;
    /**
     * Tab label views. The selected tab's label is colored R.color.yiman and the other four
     * R.color.hui.
     */
    private TextView home_tv;
    private RelativeLayout messageRl;
    /**
     * Set in both branches of onCreate. onClick begins its transactions from it, so onCreate must
     * assign it before any tab can be clicked.
     */
    private FragmentManager fm;
    /**
     * A new transaction is begun on every tab click and committed at the end of onClick.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Tab fragments are created the first time their tab is opened and added to
     * R.id.content_layout. After that they are kept and only shown or hidden, so each one keeps
     * its state.
     */
    private EnterShopNewFragment mHomeFragment;
    private TraceFragment mMarkingFragment;
    private OrderFragment mOrderFragment;
    private MineFragment mMineFragment;
    /**
     * Two data-tab fragments exist. onClick chooses between them from the stored KEY_USER_TYPE,
     * and only the chosen one is created.
     */
    private DataFragment dataFragment;
    private DataFragmenttSerevn mDataFragment;
    private TextView mine_tv;
    private TextView marking_tv;
    private TextView order_tv;
    private TextView data_tv;
    /**
     * Updated only when an existing fragment is shown again, not when a fragment is first added.
     */
    private Fragment mCurrent;
    private TextView messageTv;
    /**
     * Starts at "0" and is overwritten with the message count each time getLoggedMsgWechaat
     * succeeds.
     */
    private String messageNum = "0";
    /**
     * Read once in onCreate from KEY_USER_PHONE. The WeChat bind and logout requests use it.
     */
    private String userPhone;
    /**
     * Created in onCreate. requestDaiData and SwitchStoreRequest show it while a request is
     * pending and dismiss it when the request answers.
     */
    private LoadingDialog loadingDialog;
    private Context mContext;
    /**
     * Receives the result of client.getCurrentBestServer started in authUstServerAtUserId.
     */
    private final MyHandler mHandler = new MyHandler(this);
    private String dangqianversion;
    private int isVersion = 0;
    /**
     * The WeChat binding dialog. It is assigned only in showWechatDialog, so the null check in
     * getLoggedMsgWechaat shows it at most once per activity instance.
     */
    private Dialog dialog;
    //微信登录监听
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null or empty result map is ignored. Otherwise the openid, unionid and name
            // entries go to the server binding request.
            if (data != null && data.size() > 0) {
                commitWXUserInfo(data.get("openid"), data.get("unionid"), data.get("name"));

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("错误", t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(HomeActivity.this, "取消微信登录");
        }
    };

    /**
     * Runs when the WeChat dialog's confirm button is tapped. Both calls report to authListener,
     * and the user data arrives there asynchronously.
     */
    private void WXLogin() {
        UMShareAPI.get(HomeActivity.this).deleteOauth(HomeActivity.this, SHARE_MEDIA.WEIXIN, authListener);//如果操作登前，先调用此方法进行清除授权，用于重新登陆，换号登陆
        UMShareAPI.get(HomeActivity.this).getPlatformInfo(HomeActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * 将任务微信信息回传服务器
     *
     * @param openId
     * @param unionId
     * @param petName
     */
    private void commitWXUserInfo(String openId, String unionId, String petName) {
        // Returns before dismissing, so the binding dialog stays open while there is no network.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // The binding dialog is closed before the request is sent, so a server-side failure only
        // shows a toast.
        dialog.dismiss();
        RequestCenter.weChatBlind(userPhone, openId, unionId, petName, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                WechatBlindResponse bindResponse = (WechatBlindResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(bindResponse));
                // getSuccess() goes through String.valueOf before comparing with "0", so the check
                // works whether the bean holds a number or a string.
                if (bindResponse.getResult() != null && String.valueOf(bindResponse.getResult().getSuccess()).equals("0")) {
                    bindResponse.getResult().getData();
                    dialog.dismiss();
                    ToastUtils.showToast(HomeActivity.this, bindResponse.getResult().getMsg());
                } else {
                    ToastUtils.showToast(HomeActivity.this, bindResponse.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(HomeActivity.this, "数据异常");
            }
        });
    }

    /**
     * Logs out on the server with the stored uid and userPhone. Callers clear the local login
     * flags and cached customers before calling it.
     */
    private void exitLogin() {
        String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        RequestCenter.exitLogin(uid, userPhone, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                ExitLoginResponseBean responseBean = (ExitLoginResponseBean) responseObj;
                if (responseBean.getResult() != null && String.valueOf(responseBean.getResult().getSuccess()).equals("0")) {
                    // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task
                    // and removes this activity and its back stack.
                    Intent intent = new Intent(HomeActivity.this, LoginPasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(HomeActivity.this, responseBean.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(HomeActivity.this, "数据异常");
            }
        });
    }

    /**
     * Handles the order tab: highlights it, hides the other five fragments and shows the order
     * fragment. An existing order fragment also gets orderdata(), so its list reloads every time
     * the tab is reopened.
     */
    private void selectOrderTab(FragmentTransaction transaction) {
        mHomeView.setBackgroundResource(R.mipmap.bottombar_jindian_image);
        mMarkingView.setBackgroundResource(R.mipmap.bottombar_marking_image);
        mOrderView.setBackgroundResource(R.mipmap.bottombar_order_image_press);
        mDataView.setBackgroundResource(R.mipmap.bottombar_data_image);
        mMineView.setBackgroundResource(R.mipmap.bottombar_mine_image);
        home_tv.setTextColor(getResources().getColor(R.color.hui));
        marking_tv.setTextColor(getResources().getColor(R.color.hui));
        order_tv.setTextColor(getResources().getColor(R.color.yiman));
        data_tv.setTextColor(getResources().getColor(R.color.hui));
        mine_tv.setTextColor(getResources().getColor(R.color.hui));

        hideFragment(mHomeFragment, transaction);
        hideFragment(mMarkingFragment, transaction);
        hideFragment(mDataFragment, transaction);
        hideFragment(dataFragment, transaction);
        hideFragment(mMineFragment, transaction);
        // A fragment that is only being added is already visible, so this path skips show() and
        // leaves mCurrent unchanged.
        if (mOrderFragment == null) {
            mOrderFragment = new OrderFragment();
            transaction.add(R.id.content_layout, mOrderFragment);
        } else {
            mCurrent = mOrderFragment;
            transaction.show(mOrderFragment);
            mOrderFragment.orderdata();
        }
    }

    /**
     * Posts the profile uid to the app-alert endpoint. When the result's success is "0", a
     * non-empty dy_link opens HomeDouyinDialog and a non-empty img opens HomeDialog, so both can
     * appear one after the other.
     */
    private void getAppAlert() {
        HttpParams params = new HttpParams();
        params.put("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid());
        NetApi net = new NetApi();
        String URL = HttpConstants.URi_device_DevJoinGood_getAppAlert;
        net.getPostData(params, URL).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Response response) {
                // Assumes the body is a String. A cast or JSON error is caught below and silently
                // drops the alert.
                String result = (String) response.body();
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject res = object.getJSONObject("result");
                    // optString returns "" for a missing key, so a result without success counts
                    // as not successful.
                    if (res.optString("success").equals("0")){
                        String img = res.optString("img") ;
                        String href = res.optString("href") ;
                        String dyLink = res.optString("dy_link");
                        if (!TextUtils.isEmpty(dyLink)){
                            HomeDouyinDialog douyinDialog = new HomeDouyinDialog(HomeActivity.this, R.style.dialog, dyLink);
                            douyinDialog.show();
                        }
                        if (!TextUtils.isEmpty(img)) {
                            HomeDialog homeDialog = new HomeDialog(HomeActivity.this, R.style.dialog, img, href);
                            homeDialog.show();
                        }

                    }


                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 登陆时拿到的登陆人信息
     */
    private void getLoggedMsgWechaat() {
        // Only shows a toast when offline. It does not return, so the request below is still sent.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "网络暂时不可连接！");
        }
        String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        Log.e("-----uid----", uid);
        RequestCenter.getLoggedMsg(uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.e("我的——登录人信息：", JsonUtils.toJson(responseObj));
                LoggedMsgBean responseBean = (LoggedMsgBean) responseObj;
                // Here success is compared as the int 0, unlike the string "0" comparison the
                // other responses in this file use.
                if (responseBean.getResult() != null && responseBean.getResult().getSuccess() == 0) {
                    // Stores the message count, clerk position, store id and user type under their
                    // preference keys. User type goes to KEY_USER_TYPE_TWO, which is not the
                    // KEY_USER_TYPE key onClick reads to choose the data fragment.
                    SPUtils.setSP(HomeActivity.this, FHConfig.KEY_MESSAGE_NUMBER, responseBean.getResult().getData().getMessage_num());
                    SPUtils.setSP(HomeActivity.this, FHConfig.IDENFINE, responseBean.getResult().getData().getClerkposition());
                    SPUtils.setSP(HomeActivity.this, FHConfig.KEY_STORE_ID, responseBean.getResult().getData().getUser_store());
                    SPUtils.setSP(HomeActivity.this, FHConfig.KEY_USER_TYPE_TWO, responseBean.getResult().getData().getUser_type());
                    messageNum = responseBean.getResult().getData().getMessage_num();
                    // Broadcasts "action.message" after the count is saved, so receivers read the
                    // new message count.
                    Intent intent1 = new Intent();
                    intent1.setAction("action.message");
                    sendBroadcast(intent1);
                    // An empty wechat_union means the account has no WeChat binding. The binding
                    // dialog opens only if it has not been created before.
                    if (TextUtils.isEmpty(responseBean.getResult().getData().getWechat_union())) {
                        if (dialog == null) {
                            showWechatDialog();
                        }
                    }
                    String ifover = responseBean.getResult().getData().getIf_overdue();
                    Log.e("HomeActivity", ifover);
                    // if_overdue "0" triggers the balance-exhausted prompt. Its cancle callback
                    // opens the store list and its confirm callback logs out.
                    if (ifover.equals("0")) {
                        new AppDialogHelp().showDownloadDialog(HomeActivity.this, "该店铺的余额不足，已停止使用，为避免影响您的正常使用，请及时充值缴费。", "退出登录", "切换店铺", "店铺已欠费", new AppDialogHelp.ClickListener() {
                            @Override
                            public void cancle() {
                                requestDaiData();
                            }

                            @Override
                            public void confirm() {
                                // Local login state is cleared and every cached RobCustomerDao row
                                // is deleted before the server logout. They stay cleared even if
                                // exitLogin later fails.
                                SPUtils.setSP(HomeActivity.this, FHConfig.KEY_HAVE_LOGIN, false);
                                ProfileSpUtils.getInstance().saveLoginSatus(false);
                                RobCustomerDao customerDao = new RobCustomerDao(HomeActivity.this);
                                customerDao.delete(customerDao.queryAll());

                                exitLogin();
                            }
                        });
                    }

                } else {
                    ToastUtils.showToast(HomeActivity.this, responseBean.getResult().getMsg().toString());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {

            }
        });
    }

    /**
     * Skips a fragment that is still null, so tabs never opened cost nothing in the transaction.
     */
    private void hideFragment(Fragment fragment, FragmentTransaction transaction) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * Binds the tab views and registers the click listener, then marks the home tab as selected.
     * The view ids do not follow the field names: for example, mOrderView is bound to
     * R.id.mine_image_view.
     */
    private void initView() {
        mHomeLayout = findViewById(R.id.home_layout_view);
        mHomeLayout.setOnClickListener(this);
        mMarkingLayout = findViewById(R.id.zhuizong_layout_view);
        mMarkingLayout.setOnClickListener(this);
        morderLayout = findViewById(R.id.order_layout_view);
        morderLayout.setOnClickListener(this);
        mdataLayout = findViewById(R.id.data_layout_view);
        mdataLayout.setOnClickListener(this);
        mwodeLayout = findViewById(R.id.wode_layout_view);
        mwodeLayout.setOnClickListener(this);

        mHomeView = (TextView) findViewById(R.id.home_image_view);
        mMarkingView = (TextView) findViewById(R.id.message_image_view);
        mOrderView = (TextView) findViewById(R.id.mine_image_view);
        mDataView = (TextView) findViewById(R.id.minetwo_image_view);
        mMineView = (TextView) findViewById(R.id.wode_image_view);

        mHomeView.setBackgroundResource(R.mipmap.bottombar_jindian_image_press);
        home_tv = (TextView) findViewById(R.id.home_tv);
        marking_tv = (TextView) findViewById(R.id.marking_tv);
        order_tv = (TextView) findViewById(R.id.order_tv);
        data_tv = (TextView) findViewById(R.id.data_tv);
        mine_tv = (TextView) findViewById(R.id.mine_tv);
        home_tv.setTextColor(getResources().getColor(R.color.yiman));
        messageRl = (RelativeLayout) findViewById(R.id.message_rl);
        messageTv = (TextView) findViewById(R.id.message_tv);
        messageRl.setVisibility(View.GONE);
    }

    /**
     * Fetches every store for the stored uid and lists them in StoreSelectDialog. It is reached
     * from the overdue prompt's cancle callback. When offline, it returns before showing the
     * loading dialog.
     */
    private void requestDaiData() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();
        //获取全部门店信息的uid
        final String uid = (String) SPUtils.getSp(HomeActivity.this, FHConfig.KEY_USER_UID, "");
        RequestCenter.getAllStore(uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                GetAllStoreResponseBean responseBean = (GetAllStoreResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(responseBean));
                if (responseBean.getResult() != null && String.valueOf(responseBean.getResult().getSuccess()).equals("0")) {
                    List<GetAllStoreResponseBean.ResultBean.DataBean> mList = responseBean.getResult().getData();
                    // Theme id 0 makes the dialog use the default dialog theme. mList is shared
                    // with the dialog, which marks items checked in place.
                    Dialog dialogTwo = new StoreSelectDialog(mContext, 0, mList);
                    // Must run before show(), because show() triggers StoreSelectDialog.onCreate,
                    // which calls setContentView, and window features cannot be requested after
                    // that.
                    dialogTwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogTwo.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialogTwo.show();
                    dialogTwo.setCancelable(true);
                } else {
                    ToastUtils.showToast(mContext, responseBean.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 600 first refreshes the logged-in user's data, then falls through so that,
        // like the picture selector's CHOOSE_REQUEST, its result goes to mMineFragment.Result.
        switch (requestCode) {
            case 600:
                getLoggedMsgWechaat();
                // 之后同样把结果交给“我的”页面
            case PictureConfig.CHOOSE_REQUEST:
                mMineFragment.Result(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A click on any other view still ends with the commit of this empty transaction.
        fragmentTransaction = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.home_layout_view:
                mHomeView.setBackgroundResource(R.mipmap.bottombar_jindian_image_press);
                mMarkingView.setBackgroundResource(R.mipmap.bottombar_marking_image);
                mOrderView.setBackgroundResource(R.mipmap.bottombar_order_image);
                mDataView.setBackgroundResource(R.mipmap.bottombar_data_image);
                mMineView.setBackgroundResource(R.mipmap.bottombar_mine_image);
                home_tv.setTextColor(getResources().getColor(R.color.yiman));
                marking_tv.setTextColor(getResources().getColor(R.color.hui));
                order_tv.setTextColor(getResources().getColor(R.color.hui));
                data_tv.setTextColor(getResources().getColor(R.color.hui));
                mine_tv.setTextColor(getResources().getColor(R.color.hui));

                hideFragment(mMarkingFragment, fragmentTransaction);
                hideFragment(mOrderFragment, fragmentTransaction);
                hideFragment(mDataFragment, fragmentTransaction);
                hideFragment(dataFragment, fragmentTransaction);
                hideFragment(mMineFragment, fragmentTransaction);

                // The home fragment exists from onCreate unless the activity opened on the order
                // tab. In that case the first click here creates it.
                if (mHomeFragment == null) {
                    mHomeFragment = new EnterShopNewFragment();
                    fragmentTransaction.add(R.id.content_layout, mHomeFragment);
                } else {
                    mCurrent = mHomeFragment;
                    fragmentTransaction.show(mHomeFragment);
                }
                break;
            case R.id.zhuizong_layout_view:
                mHomeView.setBackgroundResource(R.mipmap.bottombar_jindian_image);
                mMarkingView.setBackgroundResource(R.mipmap.bottombar_marking_image_press);
                mOrderView.setBackgroundResource(R.mipmap.bottombar_order_image);
                mDataView.setBackgroundResource(R.mipmap.bottombar_data_image);
                mMineView.setBackgroundResource(R.mipmap.bottombar_mine_image);
                home_tv.setTextColor(getResources().getColor(R.color.hui));
                marking_tv.setTextColor(getResources().getColor(R.color.yiman));
                order_tv.setTextColor(getResources().getColor(R.color.hui));
                data_tv.setTextColor(getResources().getColor(R.color.hui));
                mine_tv.setTextColor(getResources().getColor(R.color.hui));
                hideFragment(dataFragment, fragmentTransaction);
                hideFragment(mHomeFragment, fragmentTransaction);
                hideFragment(mOrderFragment, fragmentTransaction);
                hideFragment(mDataFragment, fragmentTransaction);
                hideFragment(mMineFragment, fragmentTransaction);
                if (mMarkingFragment == null) {
                    mMarkingFragment = new TraceFragment();
                    fragmentTransaction.add(R.id.content_layout, mMarkingFragment);
                } else {
                    mCurrent = mMarkingFragment;
                    fragmentTransaction.show(mMarkingFragment);
                }

                break;
            case R.id.order_layout_view:
                selectOrderTab(fragmentTransaction);
                break;
            case R.id.data_layout_view:
                mHomeView.setBackgroundResource(R.mipmap.bottombar_jindian_image);
                mMarkingView.setBackgroundResource(R.mipmap.bottombar_marking_image);
                mOrderView.setBackgroundResource(R.mipmap.bottombar_order_image);
                mDataView.setBackgroundResource(R.mipmap.bottombar_data_image_press);
                mMineView.setBackgroundResource(R.mipmap.bottombar_mine_image);
                home_tv.setTextColor(getResources().getColor(R.color.hui));
                marking_tv.setTextColor(getResources().getColor(R.color.hui));
                order_tv.setTextColor(getResources().getColor(R.color.hui));
                data_tv.setTextColor(getResources().getColor(R.color.yiman));
                mine_tv.setTextColor(getResources().getColor(R.color.hui));

                hideFragment(mHomeFragment, fragmentTransaction);
                hideFragment(mMarkingFragment, fragmentTransaction);
                hideFragment(mOrderFragment, fragmentTransaction);
                hideFragment(mMineFragment, fragmentTransaction);

                // KEY_USER_TYPE is written by SwitchStoreRequest. "0" selects DataFragmenttSerevn;
                // any other value, including the "" default, selects DataFragment.
                String idenfine = (String) SPUtils.getSp(this, FHConfig.KEY_USER_TYPE, "");
                if (idenfine.equals("0")) {
                    if (mDataFragment == null) {
                        mDataFragment = new DataFragmenttSerevn();
                        fragmentTransaction.add(R.id.content_layout, mDataFragment);
                    } else {
                        mCurrent = mDataFragment;
                        fragmentTransaction.show(mDataFragment);
                        // Reopening the tab reloads the fragment's data. A newly added fragment
                        // loads on its own.
                        mDataFragment.shauxinshuju();
                    }
                } else {
                    if (dataFragment == null) {
                        dataFragment = new DataFragment();
                        fragmentTransaction.add(R.id.content_layout, dataFragment);
                    } else {
                        mCurrent = dataFragment;
                        fragmentTransaction.show(dataFragment);
                        dataFragment.shuaxindianpushuju();
                    }
                }
                break;
            case R.id.wode_layout_view:
                mHomeView.setBackgroundResource(R.mipmap.bottombar_jindian_image);
                mMarkingView.setBackgroundResource(R.mipmap.bottombar_marking_image);
                mOrderView.setBackgroundResource(R.mipmap.bottombar_order_image);
                mDataView.setBackgroundResource(R.mipmap.bottombar_data_image);
                mMineView.setBackgroundResource(R.mipmap.bottombar_mine_image_press);
                home_tv.setTextColor(getResources().getColor(R.color.hui));
                marking_tv.setTextColor(getResources().getColor(R.color.hui));
                order_tv.setTextColor(getResources().getColor(R.color.hui));
                data_tv.setTextColor(getResources().getColor(R.color.hui));
                mine_tv.setTextColor(getResources().getColor(R.color.yiman));

                hideFragment(mHomeFragment, fragmentTransaction);
                hideFragment(mMarkingFragment, fragmentTransaction);
                hideFragment(mOrderFragment, fragmentTransaction);
                hideFragment(mDataFragment, fragmentTransaction);
                hideFragment(dataFragment, fragmentTransaction);
                if (mMineFragment == null) {
                    // MineFragment receives whatever mHomeFragment holds when it is first created.
                    // A home fragment created later is not passed to it.
                    mMineFragment = new MineFragment(mHomeFragment);
                    fragmentTransaction.add(R.id.content_layout, mMineFragment);
                } else {
                    mCurrent = mMineFragment;
                    fragmentTransaction.show(mMineFragment);
                }
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Builds and shows the binding dialog. Confirm starts the WeChat authorization; back returns
     * to the login screen and finishes this activity.
     */
    private void showWechatDialog() {
        dialog = new WechatDialog(HomeActivity.this, R.style.dialog, new WechatDialog.OnShareListener() {
            @Override
            public void detemineonClick() {
                WXLogin();
            }

            @Override
            public void backonClick() {
                Intent intent = new Intent(HomeActivity.this, LoginPasswordActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_home_layout);
        // Common parameters are attached to every later OkGo request. global_uid is added again
        // after a store switch, because the uid changes then.
        OkGo.getInstance().addCommonParams(new HttpParams("access_token", ComPar.getaccess_token()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_uid", ComPar.getglobaluid()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_version", ComPar.getverName()));
        initView();
        // The extras below are passed only to the order fragment. A non-null "id" extra means the
        // activity opens on the order tab instead of home.
        String tag = getIntent().getStringExtra("id");
        String phone = getIntent().getStringExtra("phone");
        String name = getIntent().getStringExtra("name");
        String visitor_id = getIntent().getStringExtra("visitor_id");
        String marknamesec = getIntent().getStringExtra("marknamesec");
        userPhone = (String) SPUtils.getSp(this, FHConfig.KEY_USER_PHONE, "");
        try {
            dangqianversion = VersionUtils.getversioncode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        if (tag != null) {
            mHomeView.setBackgroundResource(R.mipmap.bottombar_home_image);
            mMarkingView.setBackgroundResource(R.mipmap.bottombar_marking_image);
            mOrderView.setBackgroundResource(R.mipmap.bottombar_order_image_press);
            mDataView.setBackgroundResource(R.mipmap.bottombar_data_image);
            mMineView.setBackgroundResource(R.mipmap.bottombar_mine_image);
            home_tv.setTextColor(getResources().getColor(R.color.hui));
            marking_tv.setTextColor(getResources().getColor(R.color.hui));
            order_tv.setTextColor(getResources().getColor(R.color.yiman));
            data_tv.setTextColor(getResources().getColor(R.color.hui));
            mine_tv.setTextColor(getResources().getColor(R.color.hui));
            mOrderFragment = new OrderFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("phone", phone);
            mBundle.putString("name", name);
            mBundle.putString("visitor_id", visitor_id);
            mBundle.putString("marknamesec", marknamesec);
            mOrderFragment.setArguments(mBundle);
            fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // replace is used because the container starts empty, and this is the only fragment
            // added before any tab click.
            transaction.replace(R.id.content_layout, mOrderFragment);
            transaction.commit();

        } else {
            mHomeFragment = new EnterShopNewFragment();
            fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.content_layout, mHomeFragment);
            transaction.commit();

        }
        final ClientCore client = ClientCore.getInstance();
        // The server host is set up and the best server is requested only when ClientCore is not
        // already logged in. The outcome arrives in mHandler.
        if (client == null || !client.IsLogin()) {
            authUstServerAtUserId(client);
        }
        getAppAlert();
    }

    private static final Runnable sRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Static and holds only a weak reference, so a pending message does not keep a destroyed
     * activity alive. Messages that arrive after the activity is collected are ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<HomeActivity> mActivity;

        public MyHandler(HomeActivity activity) {
            mActivity = new WeakReference<HomeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeActivity homeActivity = mActivity.get();
            if (homeActivity != null) {
                ResponseServer serverInfo = (ResponseServer) msg.obj;
                // Logs an error when the message carries no ResponseServer or its h is null, and
                // also when h.e differs from 200.
                if (serverInfo != null && null != serverInfo.h) {
                    if (serverInfo.h.e != 200) {
                        Log.e(WebSdkApi_Error, "获取服务器失败! code=" + serverInfo.h.e);
                    }
                } else {
                    Log.e(WebSdkApi_Error, "获取服务器失败! error=" + msg.what);
                }
                super.handleMessage(msg);
            }
        }
    }

    public void authUstServerAtUserId(final ClientCore client) {
        // The language flag is 2 when Utility reports a Chinese locale and 1 otherwise. It goes to
        // setupHost with the IMSI and the app version code.
        int islan = (Utility.isZh(HomeActivity.this)) ? 2 : 1;
        client.setupHost(HomeActivity.this, Constants.server, 0, Utility.getImsi(HomeActivity.this), islan, "YOUR_UMEYE_CUSTOM_ID", String.valueOf(Utility.GetVersionCode(HomeActivity.this)), "", "");
        client.getCurrentBestServer(HomeActivity.this, mHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The user data is refetched on every resume, including returns from the WeChat or picture
     * screens. The overdue prompt can therefore reappear each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLoggedMsgWechaat();
    }

    /**
     * 切换店铺
     */
    class StoreSelectDialog extends android.app.Dialog implements View.OnClickListener {

        /**
         * The views are bound in init, which runs from onCreate after setContentView. They stay
         * null until the dialog is first shown.
         */
        private Button cancel_btn;
        private Button detemine_btn;
        private RecyclerView recyleview;
        /**
         * The store list from requestDaiData. The dialog sets the items' checked flags in place,
         * and SwitchStoreAdapter renders the same list.
         */
        private List<GetAllStoreResponseBean.ResultBean.DataBean> list;
        /**
         * Index of the checked store, or -1 when no store is checked. With -1, the confirm button
         * only dismisses the dialog.
         */
        private int mSelectedPos = -1;

        /**
         * 切换店铺接口
         *
         * @param store_id
         * @param answered runs once the switch is answered, with the uid it leaves stored
         */
        private void SwitchStoreRequest(String store_id, Runnable answered) {
            // When offline, the method returns before any request, so answered never runs.
            if (!NetUtils.isConnected(HomeActivity.this)) {
                ToastUtils.showToast(HomeActivity.this, "请连接网络");
                return;
            }
            loadingDialog.show();
            final String uid = (String) SPUtils.getSp(HomeActivity.this, FHConfig.KEY_USER_UID, "");
            RequestCenter.getSwitchStore(uid, store_id, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    loadingDialog.dismiss();
                    SwitchStoreResponseBean responseBean = (SwitchStoreResponseBean) responseObj;
                    if (responseBean.getResult() != null && String.valueOf(responseBean.getResult().getSuccess()).equals("0")) {
                        //拿到phone
                        if (responseBean.getResult().getData().getPhone_number().length() > 11) {
                            String phone = responseBean.getResult().getData().getPhone_number().substring(0, 11);
                            SPUtils.setSP(mContext, FHConfig.KEY_USER_PHONE, phone);
                        }
                        SPUtils.setSP(mContext, FHConfig.KEY_USER_NICK_NAME, responseBean.getResult().getData().getPet_name());
                        SPUtils.setSP(mContext, FHConfig.KEY_USER_STORE_NAME, responseBean.getResult().getData().getStore_name());
                        SPUtils.setSP(mContext, FHConfig.KEY_STORE_ID, store_id);
                        // The response's uuid replaces the stored uid and the profile's uuid. The
                        // profile is saved before global_uid is re-added from ComPar, so the
                        // re-added value follows the saved profile.
                        SPUtils.setSP(mContext, FHConfig.KEY_USER_UID, responseBean.getResult().getData().getUuid());
                        MenUserEntity.ResultBean.DataBean profile = ProfileSpUtils.getInstance().getUserProfie();
                        profile.setUuid(responseBean.getResult().getData().getUuid());
                        profile.setStore_id(store_id);
                        ProfileSpUtils.getInstance().saveProfile(profile);
                        OkGo.getInstance().addCommonParams(new HttpParams("global_uid", ComPar.getglobaluid()));
                        if (responseBean.getResult().getData().getUser_head() != null) {
                            SPUtils.setSP(mContext, FHConfig.KEY_USER_HEAD_IMG, responseBean.getResult().getData().getUser_head());
                        }
                        SPUtils.setSP(mContext, FHConfig.KEY_MESSAGE_NUMBER, responseBean.getResult().getData().getMessage_num());
                        SPUtils.setSP(mContext, FHConfig.KEY_USER_TYPE, responseBean.getResult().getData().getType());
                        SPUtils.setSP(mContext, FHConfig.KEY_USER_BIRTHDAY, responseBean.getResult().getData().getUser_birthday());
                        SPUtils.setSP(mContext, FHConfig.KEY_HAVE_LOGIN, true);
                        SPUtils.setSP(mContext, FHConfig.KEY_IS_STORE, "1");
                        // 通知首页店铺已切换
                        if (mHomeFragment != null) {
                            mHomeFragment.onStoreSwitched();
                        }
                    } else {
                        ToastUtils.showToast(mContext, responseBean.getResult().getMsg());
                    }
                    // answered runs whenever the server responds, even when the result is not
                    // success. It does not run on onFailure.
                    answered.run();
                }

                @Override
                public void onFailure(Object reasonObj) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(mContext, "数据异常");
                }
            });
        }

        /**
         * Wires the list and buttons. A store is pre-checked when its name equals the stored store
         * name; with duplicate names, the last match is checked and kept in mSelectedPos.
         */
        private void init() {
            cancel_btn = (Button) findViewById(R.id.cancel_btn);
            detemine_btn = (Button) findViewById(R.id.detemine_btn);
            ImageView close_iv = (ImageView) findViewById(R.id.close_iv);
            close_iv.setOnClickListener(this);
            recyleview = (RecyclerView) findViewById(R.id.recyleview);
            final SwitchStoreAdapter adapter = new SwitchStoreAdapter(HomeActivity.this, list);
            recyleview.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
            recyleview.setAdapter(adapter);
            //srtring 字符串的地址不同
            String store = (String) SPUtils.getSp(HomeActivity.this, FHConfig.KEY_USER_STORE_NAME, "");
            if (!TextUtils.isEmpty(store)) {
                for (int i = 0; i < list.size(); i++) {
                    if (store.equals(list.get(i).getStore_name())) {
                        list.get(i).setChecked(true);
                        mSelectedPos = i;
                    }
                }
            }

            //单选
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    //check逻辑
                    String ifover = list.get(position).getIf_overdue();
                    if (ifover.equals("1")) {
                        if (mSelectedPos != position) {
                            if (mSelectedPos != -1) {
                                list.get(mSelectedPos).setChecked(false);
                                adapter.notifyItemChanged(mSelectedPos, 0);
                            }
                            list.get(position).setChecked(true);
                            mSelectedPos = position;
                        }
                        // Redraws every row after the single-choice state changes. Tapping the
                        // already-checked store keeps it checked and only redraws.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            // Closes the list without switching and checks the current store's overdue flag again.
            // If the store is still overdue, the same prompt returns, and its cancle callback
            // reopens this list.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    String uid = (String) SPUtils.getSp(HomeActivity.this, FHConfig.KEY_USER_UID, "");
                    /**
                     * 登陆时拿到的登陆人的信息 ---同时判断该店铺金额是否足够
                     */
                    RequestCenter.getLoggedMsg(uid, new DisposeDataListener() {
                        @Override
                        public void onSuccess(Object responseObj) {
                            LoggedMsgBean responseBean = (LoggedMsgBean) responseObj;
                            if (responseBean.getResult() != null && responseBean.getResult().getSuccess() == 0) {
                                String ifover = responseBean.getResult().getData().getIf_overdue();
                                if (ifover.equals("0")) {
                                    new AppDialogHelp().showDownloadDialog(HomeActivity.this, "该店铺的余额不足，已停止使用，为避免影响您的正常使用，请及时充值缴费。", "退出登录", "切换店铺", "温馨提示", new AppDialogHelp.ClickListener() {
                                        @Override
                                        public void cancle() {
                                            requestDaiData();
                                        }

                                        @Override
                                        public void confirm() {
                                            SPUtils.setSP(HomeActivity.this, FHConfig.KEY_HAVE_LOGIN, false);
                                            ProfileSpUtils.getInstance().saveLoginSatus(false);
                                            RobCustomerDao customerDao = new RobCustomerDao(HomeActivity.this);
                                            customerDao.delete(customerDao.queryAll());

                                            exitLogin();

                                        }
                                    });

                                }
                            } else {
                                ToastUtils.showToast(HomeActivity.this, responseBean.getResult().getMsg().toString());
                            }
                        }

                        @Override
                        public void onFailure(Object reasonObj) {

                        }
                    });
                }
            });
            detemine_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching needs a non-empty list and a checked store. The success toast
                    // appears as soon as the request is sent.
                    if (list.size() > 0 && mSelectedPos != -1) {
                        dismiss();
                        ToastUtils.showToast(HomeActivity.this, "切换店铺成功");
                        //切换店铺
                        SwitchStoreRequest(list.get(mSelectedPos).getStore_id(), () -> {
                            /**
                             * 登陆时拿到的登陆人的信息 ---同时判断该店铺金额是否足够
                             */
                            String uid = (String) SPUtils.getSp(HomeActivity.this, FHConfig.KEY_USER_UID, "");
                            // The uid is read inside the callback, so the check uses the uid that
                            // SwitchStoreRequest just stored for the new store.
                            RequestCenter.getLoggedMsg(uid, new DisposeDataListener() {
                                @Override
                                public void onSuccess(Object responseObj) {
                                    LoggedMsgBean responseBean = (LoggedMsgBean) responseObj;
                                    if (responseBean.getResult() != null && responseBean.getResult().getSuccess() == 0) {
                                        String ifover = responseBean.getResult().getData().getIf_overdue();
                                        // The same overdue prompt as in getLoggedMsgWechaat. Its
                                        // cancle callback reopens the store list, and its confirm
                                        // callback clears the local login state and logs out.
                                        if (ifover.equals("0")) {
                                            new AppDialogHelp().showDownloadDialog(HomeActivity.this, "该店铺的余额不足，已停止使用，为避免影响您的正常使用，请及时充值缴费。", "退出登录", "切换店铺", "温馨提示", new AppDialogHelp.ClickListener() {
                                                @Override
                                                public void cancle() {
                                                    requestDaiData();
                                                }

                                                @Override
                                                public void confirm() {
                                                    SPUtils.setSP(HomeActivity.this, FHConfig.KEY_HAVE_LOGIN, false);
                                                    ProfileSpUtils.getInstance().saveLoginSatus(false);
                                                    RobCustomerDao customerDao = new RobCustomerDao(HomeActivity.this);
                                                    customerDao.delete(customerDao.queryAll());

                                                    exitLogin();
                                                }
                                            });

                                        }
                                    } else {
                                        ToastUtils.showToast(HomeActivity.this, responseBean.getResult().getMsg().toString());
                                    }
                                }

                                @Override
                                public void onFailure(Object reasonObj) {

                                }
                            });
                        });
                    } else {
                        dismiss();
                    }
                }
            });

        }

        @Override
        public void onClick(View v) {
            // Only the close icon is routed here. The cancel and confirm buttons have their own
            // listeners.
            if (v.getId() == R.id.close_iv) {
                dismiss();
            }
        }

        /**
         * init must follow setContentView, because it looks up views in this layout.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mine_store_dialog_layout);
            init();

        }


        /**
         * Private, so only the enclosing activity can build it. requestDaiData passes theme 0 and
         * the fetched store list.
         */
        private StoreSelectDialog(Context context, @StyleRes int themeResId, List<GetAllStoreResponseBean.ResultBean.DataBean> list) {
            super(context, themeResId);
            this.list = list;
        }
    }
}
