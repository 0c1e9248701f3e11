/*
 * Shows the user's store cameras, the WeChat account tied to the stored phone number, and the
 * store's location binding, and starts the flows that change them. onCreate reads the phone, uid
 * and role from SPUtils, then loads the WeChat name and the camera list; onResume reloads the
 * profile and the camera list each time the screen comes back. WeChat binding runs from a confirm
 * dialog through UMeng authorization to RequestCenter.weChatBlind, and then reloads the name. The
 * status check marks every camera and hands the list to ShexiangtouStatusHelper, whose result
 * comes back through MyHandler into cameraList, the list the adapter draws.
 */
package com.meldazo.mendian.activity.wode;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.HeimingdanHelper;
import com.meldazo.mendian.activity.making.ShexiangtouStatusHelper;
import com.meldazo.mendian.activity.wode.dialog.MyDialog;
import com.meldazo.mendian.activity.wode.dialog.WechatBingDialog;
import com.meldazo.mendian.adpter.mine.CameraAdapter;
import com.meldazo.mendian.module.marking.getCameraInfo;
import com.meldazo.mendian.module.mine.CameraBean;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.module.mine.WechatBlindResponse;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.fragment.BandDouyinFragment;
import com.meldazo.mendian.widget.LoadingDialog;
import com.meldazo.mendian.widget.TitleBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the WeChat row, the QR code row and the camera check text
 * registered in initView.
 */
public class CameraIdWxBingActivity extends BaseActivity implements View.OnClickListener {
    LoadingDialog loadingDialog;
    private CameraAdapter mCameraAdapter;
    private RecyclerView mRcyCamera;
    /**
     * Backing list of the adapter. It is cleared and refilled in place and never replaced, so
     * every adapter built over it sees each update.
     */
    private List<CameraBean.ResultBean.DataBean> cameraList = new ArrayList<CameraBean.ResultBean.DataBean>();
    private RelativeLayout mRlBindWx;
    private TextView mTvWxName;
    private ImageView iv_status;
    private TextView tv_camera_id_two;
    private String strWxUserName;
    private ImageView iv_status_two;
    private View notDataView;

    private TitleBar titleBar;
    /**
     * Last camera list from getData, null until the first successful reply; the status check reads
     * and edits it.
     */
    private List<CameraBean.ResultBean.DataBean> data;
    private LinearLayout ly_show;
    private TextView tv_location_two;
    private TextView isshangchuan;
    private HeimingdanHelper heimingdanHelper;
    private RelativeLayout rl_qr_code;
    private TextView mBangdingshexiangtou;
    private TextView tv_bangding;
    private TextView tv_bind_location;
    private RelativeLayout rl_bind_location;
    private String uid;
    private String userPhone;
    /**
     * Role text read from SPUtils in onCreate. It decides which location rows getLoggedMsg shows
     * and what a tap on ly_show does.
     */
    private String loginIdenfine;
    /**
     * QR image reference taken from the first camera. It stays empty until getData fills it and is
     * what MingpianActivity receives.
     */
    private String wechat_img = "";
    /**
     * Created while the activity is being built, so the handler is tied to the main thread's
     * looper.
     */
    private final MyHandler handler = new MyHandler(this);
    private List<getCameraInfo.ResultBean.DataBean> cameraInfo;
    private String store_id;

    /**
     * UMeng authorization callbacks: an error or a cancel ends in a toast, and only onComplete
     * continues to the bind request.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int status, Map<String, String> data) {
            // A null or empty map ends the flow silently; otherwise its openid, unionid and name
            // keys are sent on.
            if (data != null && data.size() > 0) {
                commitWXUserInfo(data.get("openid"), data.get("unionid"), data.get("name"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int status, Throwable throwable) {
            Log.e("错误", (throwable).getMessage());
            ToastUtils.showToast(CameraIdWxBingActivity.this, throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showToast(CameraIdWxBingActivity.this, "取消微信登录");
        }
    };

    private void WXLogin() {
        // The stored WeChat authorization is deleted before asking for platform info, so the info
        // request does not reuse an earlier grant.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private void commitWXUserInfo(final String openId, String unionId, String name) {
        // Without a network the request is not sent and the loading dialog is not shown.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(CameraIdWxBingActivity.this, "请连接网络");
            return;
        }
        // Both callbacks dismiss the dialog, so each show ends when the request does.
        loadingDialog.show();

        RequestCenter.weChatBlind(userPhone, openId, unionId, name, new DisposeDataListener() {
            @Override
            public void onSuccess(Object response) {
                loadingDialog.dismiss();
                WechatBlindResponse bean = (WechatBlindResponse) response;
                // The success code is compared through its text form, so only a value that reads
                // exactly 0 counts as bound. After that, getWxName reloads the name from the
                // profile instead of using this reply's data.
                if (bean.getResult() != null && String.valueOf(bean.getResult().getSuccess()).equals("0")) {

                    bean.getResult().getData();
                    getWxName();
                    ToastUtils.showToast(CameraIdWxBingActivity.this, bean.getResult().getMsg());
                } else {
                    // A null result falls back to a fixed error text instead of the server
                    // message.
                    ToastUtils.showToast(CameraIdWxBingActivity.this, bean.getResult() != null ? bean.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(CameraIdWxBingActivity.this, "数据异常" + reasonObj.toString());
            }
        });
    }

    /**
     * Loads the cameras bound to the stored uid and fills the list, the upload label and the QR
     * reference from the reply.
     */
    private void getData() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(CameraIdWxBingActivity.this, "请连接网络");
            return;
        }
        // Reads uid from SPUtils again instead of using the field, with an empty default when
        // nothing is stored.
        String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID,
                "");
        RequestCenter.isBindCamera(uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                CameraBean cameraBean = (CameraBean) responseObj;
                Log.e("请求成功登陆", JsonUtils.toJson(cameraBean));
                if (cameraBean.getResult() != null) {
                    // A non-zero success code leaves the current list and label as they were, with
                    // no message.
                    if (cameraBean.getResult().getSuccess() == 0) {
                        cameraList.clear();
                        data = cameraBean.getResult().getData();
                        // The QR image is taken from the first camera only. An empty list gives an
                        // empty reference, so the label shows the second text.
                        wechat_img = data.isEmpty() ? "" : data.get(0).getWechat_img();
                        if (!wechat_img.equals("")) {
                            isshangchuan.setText("已上传");
                        } else {
                            isshangchuan.setText("未上传");
                        }
                        cameraList.addAll(data);
                        mCameraAdapter.notifyDataSetChanged();
                        // The empty view is set only when the refreshed list holds no cameras.
                        if (cameraList.size() == 0) {
                            mCameraAdapter.setEmptyView(notDataView);
                        }
                    }

                } else {
                    ToastUtils.showToast(CameraIdWxBingActivity.this, R.string.data_exception);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(CameraIdWxBingActivity.this, R.string.data_exception);
            }
        });
    }

    /**
     * Loads the profile for the field uid and sets up the location section from its address.
     */
    private void getLoggedMsg() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "网络暂时不可连接！");
        }
        RequestCenter.getLoggedMsg(uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                LoggedMsgBean bean = (LoggedMsgBean) responseObj;
                // 请求正确
                if (bean.getResult() != null && bean.getResult().getSuccess() == 0) {
                    // The address decides which row is shown: null or empty shows the bind row and
                    // hides ly_show; otherwise ly_show is shown with the address.
                    String bind_location_status = bean.getResult().getData().getAddress_addr();
                    // Only the two role values compared here see the binding label and the
                    // location rows. For any other role, those rows keep their layout visibility.
                    if (loginIdenfine.equals("店长") || (loginIdenfine.equals("总经理"))) {
                        tv_bangding.setVisibility(View.VISIBLE);
                        if (bind_location_status == null || bind_location_status.equals("")) {
                            ly_show.setVisibility(View.GONE);
                            rl_bind_location.setVisibility(View.VISIBLE);
                            tv_camera_id_two.setText(bind_location_status);
                        } else {
                            ly_show.setVisibility(View.VISIBLE);
                            rl_bind_location.setVisibility(View.GONE);
                            tv_camera_id_two.setText(bind_location_status);
                        }
                    } else {
                        tv_bangding.setVisibility(View.GONE);
                    }
                    // Runs after every successful profile reply, building a new adapter over the
                    // same cameraList and attaching it again.
                    initData();
                } else {
                    ToastUtils.showToast(CameraIdWxBingActivity.this, bean.getResult().getMsg());

                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                Log.e("请求失败", "MineFragment");

            }
        });
    }

    /**
     * Requests the same profile as getLoggedMsg but uses only the WeChat name. It also runs after
     * each successful bind.
     */
    private void getWxName() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "网络暂时不可连接！");
        }
        String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID,
                "");

        RequestCenter.getLoggedMsg(uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.e("getWxName-登录人信息：", JsonUtils.toJson(responseObj));

                LoggedMsgBean bean = (LoggedMsgBean) responseObj;

                // 请求正确
                if (bean.getResult() != null && bean.getResult().getSuccess() == 0) {
                    // The name is shown as returned, even when empty, so an unbound account leaves
                    // the label blank.
                    strWxUserName = bean.getResult().getData().getWechatname().toString();
                    mTvWxName.setText(strWxUserName);
                    // The bound WeChat icon is set when the request reports success 0 and a WeChat name is present.
                    if (!strWxUserName.isEmpty()) {
                        iv_status.setBackgroundResource(R.mipmap.bind_wechat_c);
                    }
                    bean.getResult().getData().getDy_union_id();
                } else {
                    ToastUtils.showToast(CameraIdWxBingActivity.this, bean.getResult().getMsg().toString());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
            }
        });
    }

    private void initData() {
        // The adapter draws cameraList directly, so the list is refreshed by clear and addAll
        // followed by notifyDataSetChanged.
        mCameraAdapter = new CameraAdapter(this, cameraList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRcyCamera.setLayoutManager(linearLayoutManager);
        mRcyCamera.setAdapter(mCameraAdapter);
        mCameraAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.bangding_device);
        mRlBindWx = (RelativeLayout) findViewById(R.id.rl_bind_wx);
        mTvWxName = (TextView) findViewById(R.id.tv_wx_name);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        tv_location_two = (TextView) findViewById(R.id.tv_location_two);
        tv_camera_id_two = (TextView) findViewById(R.id.tv_camera_id_two);
        iv_status_two = (ImageView) findViewById(R.id.iv_status_two);
        ly_show = (LinearLayout) findViewById(R.id.ly_show);
        rl_bind_location = (RelativeLayout) findViewById(R.id.rl_bind_location);
        rl_qr_code = (RelativeLayout) findViewById(R.id.rl_qr_code);
        rl_qr_code.setOnClickListener(this);
        isshangchuan = (TextView) findViewById(R.id.isshangchuan);
        mRcyCamera = (RecyclerView) findViewById(R.id.rcy_camera);
        mRlBindWx.setOnClickListener(this);
        mBangdingshexiangtou = (TextView) findViewById(R.id.bangdingshexiangtou);
        mBangdingshexiangtou.setOnClickListener(this);
        tv_bangding = (TextView) findViewById(R.id.tv_bangding);
        tv_bind_location = (TextView) findViewById(R.id.tv_bind_location);
        tv_bind_location.setOnClickListener(this);
        tv_bind_location.setText(">>立即绑定<<");
        // This listener replaces the one set on the line above, so taps on this text open
        // LocationActivity directly and never reach onClick.
        tv_bind_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraIdWxBingActivity.this, LocationActivity.class);
                startActivity(intent);
            }
        });
        ly_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the role compared here gets the already-bound notice; every other role
                // opens LocationActivity from the address row.
                if (loginIdenfine.equals("店长")) {
                    showDownloadDialog();
                } else {
                    Intent intent = new Intent(CameraIdWxBingActivity.this, LocationActivity.class);
                    startActivity(intent);
                }

            }
        });
        // Inflated against the recycler's parent without attaching, so it gets that parent's
        // layout params. getData installs it as the empty view when no cameras come back.
        notDataView = getLayoutInflater().inflate(R.layout.nodata_view, (ViewGroup) mRcyCamera.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        RelativeLayout rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added once; an activity made again keeps the one its manager restored.
        if (fragmentManager.findFragmentById(R.id.news_content_fragment) == null) {
            // The fragment is given this activity and the rl_select row from this layout.
            Fragment f1 = new BandDouyinFragment(this, rl_select);
            f1.setArguments(new Bundle());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.news_content_fragment, f1).commit();
        }
    }

    /**
     * 弹出店铺已绑定位置的提示dialog
     */
    private void showDownloadDialog() {
        final Dialog dialog;
        dialog = new Dialog(this, R.style.DialogStyle);
        // Back and outside touches cannot close the dialog; only the confirm text dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_dialogbing, null);
        dialog.setContentView(inflate);

        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvSexqueding = (TextView) inflate.findViewById(R.id.tvSexqueding);
        TextView tvPhone = (TextView) inflate.findViewById(R.id.tvPhone);
        tv_title.setText("已绑定店铺位置");
        tvPhone.setText(Html.fromHtml("该店铺已绑定位置，如需修改请通过代理商账号进行修改。"));
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tvSexqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window width is set to the screen width reported by MyDialog, and the dialog is
        // centred.
        lp.width = MyDialog.getScreenWidth(this);
        dialogWindow.setGravity(Gravity.CENTER);
        //获取对象属性。并将布局设置给dialog
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI must receive the activity result for the WeChat authorization to reach
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.rl_bind_wx:
                // WeChat authorization starts only after the user confirms in WechatBingDialog.
                new WechatBingDialog(this, R.style.dialog,
                        new WechatBingDialog.OnCloseListener() {

                            @Override
                            public void DetemineonClick() {
                                WXLogin();
                            }
                        }).show();
                break;
            case R.id.rl_qr_code:
                Intent intent = new Intent(this, MingpianActivity.class);
                // Passes the QR reference as last loaded; it is empty if getData has not yet
                // succeeded.
                intent.putExtra("wechat_img", wechat_img);
                startActivity(intent);
                break;
            case R.id.bangdingshexiangtou:
                // Before getData has succeeded there is no list to check, so the tap does nothing.
                if (data == null) {
                    break;
                }
                cameraList.clear();
                for (CameraBean.ResultBean.DataBean dataBean : data) {
                    // Every camera is marked with status "2" and redrawn at once. data and
                    // cameraList hold the same objects, so with three cameras all three rows show
                    // "2" until the helper's list replaces them.
                    dataBean.setCamera_status(2 + "");
                }
                cameraList.addAll(data);
                mCameraAdapter.notifyDataSetChanged();
                // The helper gets the marked list and the uid, and reports the checked list
                // through JianceCallback.
                ShexiangtouStatusHelper.of(CameraIdWxBingActivity.this, "", data, "", uid).shexiangtouzhuantai(new JianceCallback() {
                    @Override
                    public void onNewsSuccess(List<CameraBean.ResultBean.DataBean> dataBeanList) {
                        Log.e("拿到了数据", "拿到了数据" + dataBeanList.size());
                        // The helper answers from its own thread, and the list is the shown
                        // adapter's, so the handler swaps and redraws it on the UI thread.
                        handler.obtainMessage(1, dataBeanList).sendToTarget();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the status check; jianceList is the list that replaces the shown cameras.
     */
    public interface JianceCallback {
        void onNewsSuccess(List<CameraBean.ResultBean.DataBean> jianceList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cid_bwx);
        userPhone = (String) SPUtils.getSp(this, FHConfig.KEY_USER_PHONE, "");
        // Created once here and reused by every WeChat bind request.
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID,
                "");
        loginIdenfine = (String) SPUtils.getSp(this, FHConfig.IDENFINE, "");
        initView();
        initNormalBack();
        // initView runs first because every reply writes into its views, and the adapter is built
        // before getData so that its reply has one to notify.
        getWxName();
        initData();
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Applies the status-check result on the main thread; messages with any code other than 1 are
     * ignored.
     */
    private class MyHandler extends Handler {
        private final WeakReference<CameraIdWxBingActivity> mActivity;

        public MyHandler(CameraIdWxBingActivity activity) {
            mActivity = new WeakReference<>(activity);

        }


        @Override
        public void handleMessage(Message msg) {

            // A cleared weak reference means the activity is gone, so the message is dropped; the
            // update itself uses the outer instance's fields.
            if (mActivity.get() == null) {
                return;
            }
            if (msg.what == 1) {
                cameraList.clear();
                // msg.obj is cast back to the camera list and its items are copied into
                // cameraList, so the adapter keeps the same list object.
                cameraList.addAll((List<CameraBean.ResultBean.DataBean>) msg.obj);
                /* 通知列表数据已改变 */
                mCameraAdapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the profile and the cameras, so a location bound in
        // LocationActivity shows once the user comes back.
        getLoggedMsg();
        getData();
    }


}
