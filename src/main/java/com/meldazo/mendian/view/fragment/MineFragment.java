/*
 * Builds the account page of a store app. It shows the signed-in user's profile, read from
 * SharedPreferences, and sends taps on its rows to other screens or components. Network calls keep
 * that stored profile current: getLoggedMsg writes server fields into SharedPreferences, then
 * initData redraws the views from them, and onResume fetches a market total for a badge. The
 * switch-store button loads the stores and lets the user pick one in StoreSelectDialog; on success
 * it rewrites the stored identity, updates uid, notifies the optional EnterShopNewFragment and
 * reloads the profile. Result takes a picked avatar, encodes it as Base64 and uploads it.
 */
package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.moudle.MenUserEntity;
import com.meldazo.base.util.ProfileSpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.HeimingdanHelper;
import com.meldazo.mendian.activity.wode.BalanceActivity;
import com.meldazo.mendian.activity.wode.CameraIdWxBingActivity;
import com.meldazo.mendian.activity.wode.FragmentSettingActivity;
import com.meldazo.mendian.activity.wode.ReportRewardActivity;
import com.meldazo.mendian.activity.wode.YiyeActivity;
import com.meldazo.mendian.activity.wode.dialog.MyDialog;
import com.meldazo.mendian.adpter.mine.SwitchStoreAdapter;
import com.meldazo.mendian.databinding.MineFragmentLayoutBinding;
import com.meldazo.mendian.module.marking.getCameraInfo;
import com.meldazo.mendian.module.mine.GetAllStoreResponseBean;
import com.meldazo.mendian.module.mine.GetMarketAmountBean;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.module.mine.SwitchStoreResponseBean;
import com.meldazo.mendian.module.mine.UploadAvatarBean;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.ui.XikeInfoActivity;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.JsonFormat;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.VersionUtils;
import com.meldazo.mendian.view.dialog.AppDialogHelp;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.LoadingDialog;
import com.meldazo.mendian.widget.umeyeNewSdk.AcLogo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Suppressed because the class has a constructor with an argument besides the no-arg one. A
 * fragment rebuilt by the framework goes through the no-arg constructor, so mMarkingFragment is
 * null in that instance.
 */
@SuppressLint("ValidFragment")
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private View mContentView;
    private MineFragmentLayoutBinding mBinding;
    private ImageView mTvRight;
    private TextView mTvTitle;
    private String userId, dangqianversion, xikezhishu;
    private RelativeLayout messageRl;
    private String userNickName, userTeleNum, shopName, userHeadStr;
    private NetApi netApi;
    private LoadingDialog loadingDialog;
    /**
     * Loaded from SharedPreferences in initData and replaced after a store switch. Every request
     * in this class sends it as the user id.
     */
    private String uid;
    private HeimingdanHelper heimingdanHelper;
    /**
     * Path of the last image handled in Result. upLoadAvatar later loads this same path into the
     * header view once the upload succeeds.
     */
    private String path = "";
    /**
     * Passed back to the picker as the preselection when it opens. It is replaced by whatever the
     * picker returns in Result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Stays null until a GetCameraInfo request succeeds with success code 0. Result hands whatever
     * it holds at that moment to HeimingdanHelper.
     */
    private List<getCameraInfo.ResultBean.DataBean> cameraInfo;
    private String strMoney;
    /**
     * Optional. Only the one-argument constructor sets it, and a null value just skips the
     * store-switch notification.
     */
    private EnterShopNewFragment mMarkingFragment;
    private String strUserStore;
    private TextView mCeshiTest;
    private TextView tv_market_number;
    private RelativeLayout rl_personnel_manager;

    /**
     * Leaves mMarkingFragment null, so a successful store switch does not call onStoreSwitched.
     */
    public MineFragment() {
    }

    /**
     * The fragment kept here has onStoreSwitched() called on it after every successful store
     * switch.
     */
    public MineFragment(EnterShopNewFragment mMarkingFragment) {
        this.mMarkingFragment = mMarkingFragment;
    }

    /**
     * Loads the user's camera list into cameraInfo. The offline check here only shows a toast and
     * does not return, so the request is still sent.
     */
    private void GetCameraInfo() {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "请连接网络");
        }
        RequestCenter.GetCamera(uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                getCameraInfo getCameraInfo = (getCameraInfo) responseObj;
                // A null result gives a data-error toast. A non-zero success code leaves
                // cameraInfo unchanged and shows nothing.
                if (getCameraInfo.getResult() != null) {
                    if (getCameraInfo.getResult().getSuccess() == 0) {
                        cameraInfo = getCameraInfo.getResult().getData();
                    }
                } else {
                    ToastUtils.showToast(getActivity(), R.string.data_exception);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {

            }
        });
    }


    /**
     * Set by getdata from the market-amount response.
     */
    private String money;

    /**
     * Refreshes the stored profile from the server and then redraws the page. Like GetCameraInfo,
     * the offline check does not stop the request.
     */
    private void getLoggedMsg() {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "网络暂时不可连接！");
        }
        RequestCenter.getLoggedMsg(uid, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                Log.e("请求失败", "MineFragment");
            }

            @Override
            public void onSuccess(Object responseObj) {
                LoggedMsgBean loggedMsgBean = (LoggedMsgBean) responseObj;
                if (loggedMsgBean.getResult() != null && loggedMsgBean.getResult().getSuccess() == 0) {
                    LoggedMsgBean.ResultBean.DataBean data = loggedMsgBean.getResult().getData();

                    // Each server field is written to SharedPreferences before initData runs at
                    // the end, because initData reads everything back from there rather than from
                    // this response.
                    SPUtils.setSP(getActivity(), FHConfig.KEY_MESSAGE_NUMBER, data.getMessage_num());

                    SPUtils.setSP(getActivity(), FHConfig.IDENFINE, data.getClerkposition());

                    SPUtils.setSP(getActivity(), FHConfig.KEY_STORE_ID, data.getUser_store());

                    SPUtils.setSP(getActivity(), FHConfig.KEY_USER_TYPE_TWO, data.getUser_type());

                    //使用喜刻积分
                    SPUtils.setSP(getActivity(), FHConfig.KEY_USER_XI_KE, data.getXike());

                    SPUtils.setSP(getActivity(), FHConfig.KEY_DOUYIN_LINK, data.getDy_link());

                    String address_addr = data.getAddress_addr();

                    // The store-location prompt needs all of these: no address from the server,
                    // the role string just stored under IDENFINE equal to the compared title,
                    // KEY_LOCATION still false, and KEY_TIME not equal to today's
                    // DateUtils.gettimetwo() value.
                    if (address_addr == null || address_addr.equals("")) {
                        // This reads back the value written from data.getClerkposition() a few
                        // lines above, so in effect it tests the server's clerk position.
                        if (((String) SPUtils.getSp(getActivity(), FHConfig.IDENFINE, "")).equals("店长")) {
                            boolean locationLocation = (boolean) SPUtils.getSp(getActivity(), FHConfig.KEY_LOCATION, false);
                            String timerecord = (String) SPUtils.getSp(context, FHConfig.KEY_TIME, "");
                            if (!locationLocation && !timerecord.equals(DateUtils.gettimetwo())) {
                                showDownloadDialog();
                            }
                        }
                    }

                    // Redraws the name, phone, shop, role and score views from the values just
                    // saved.
                    initData();
                } else {
                    ToastUtils.showToast(getActivity(), loggedMsgBean.getResult() != null ? loggedMsgBean.getResult().getMsg() : "数据异常");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData, because initData writes into mTvTitle and mTvRight,
        // which initView looks up. initData must come before the two requests, because it loads
        // the uid that they send.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mine_fragment_layout, null, false);
        mContentView = mBinding.getRoot();
        initView(mContentView);
        initData();
        getLoggedMsg();
        GetCameraInfo();

        return mBinding.getRoot();
    }


    /**
     * Fills every profile view from SharedPreferences. It makes no network call, so it can run
     * again after getLoggedMsg to show fresh values.
     */
    private void initData() {

        // Reloaded on every call. After a store switch this picks up the new uuid that
        // SwitchStoreRequest stored under KEY_USER_UID.
        uid = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, "");

        String keystore_two = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_STORE_NAME, "");
        String keystore_three = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_STORE_ID, "");


        Log.e("keystore_two", keystore_two);
        Log.e("keystore_three", keystore_three);

        mTvTitle.setText("我的");
        mTvRight.setImageResource(R.mipmap.switchshop);
        mTvRight.setVisibility(View.VISIBLE);

        userHeadStr = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_HEAD_IMG, "");

        String shenfen = (String) SPUtils.getSp(getActivity(), FHConfig.IDENFINE, "");

        //身份信息
        mBinding.fragmentMineShenfen.setText(shenfen);

        userNickName = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_NICK_NAME, "");
        userTeleNum = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_PHONE, "");
        shopName = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_STORE_NAME, "");
        xikezhishu = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_XI_KE, "");
        GlideTools.init(context).displaypic(mBinding.userheaderPic, userHeadStr, R.mipmap.icon_touxiang);
        //用户昵称
        mBinding.fragmentMineName.setText(userNickName);
        //用户电话
        mBinding.yonghudianhua.setText(userTeleNum);
        //店铺信息
        mBinding.tvShop.setText(shopName);
        //喜刻指数
        WidgetTools.setTextfive(mBinding.tvXikezhi, "", xikezhishu);
        // If reading the version fails, dangqianversion keeps its earlier value (null on the first
        // run), and that value is what gets shown.
        try {
            //当前版本
            dangqianversion = VersionUtils.getversioncode(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.versionTv.setText(dangqianversion);

    }

    /**
     * Wires click handling for every row to onClick, hides the message row and the market badge
     * until getdata decides, and embeds a TrustFragment.
     */
    private void initView(View view) {
        // Created once here. requestDaiData, SwitchStoreRequest and upLoadAvatar each show and
        // dismiss this one instance.
        loadingDialog = LoadingDialog.showDialog(context, "加载中...");

        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvRight = (ImageView) view.findViewById(R.id.tv_right);

        mTvRight.setOnClickListener(this);
        mBinding.userheaderPic.setOnClickListener(this);
        mBinding.zhanghaoyue.setOnClickListener(this);
        mBinding.zhanghaoguanli.setOnClickListener(this);
        mBinding.fragmentPrivacy.setOnClickListener(this);
        mBinding.rlReportReward.setOnClickListener(this);
        mBinding.bangdingshebei.setOnClickListener(this);
        mBinding.yiyetuijian.setOnClickListener(this);
        mBinding.rlSellLearn.setOnClickListener(this);
        mBinding.rlFromManager.setOnClickListener(this);
        mBinding.fragmentSettingpage.setOnClickListener(this);
        mBinding.versionRl.setOnClickListener(this);
        mBinding.kechengpeixun.setOnClickListener(this);
        mBinding.tvXikexiangqing.setOnClickListener(this);

        mCeshiTest = view.findViewById(R.id.ceshi_test);
        mCeshiTest.setOnClickListener(this);
        messageRl = view.findViewById(R.id.mine_message_rl);
        messageRl.setOnClickListener(this);
        messageRl.setVisibility(View.GONE);
        tv_market_number = view.findViewById(R.id.tv_market_number);
        tv_market_number.setVisibility(View.GONE);

        rl_personnel_manager = view.findViewById(R.id.rl_personnel_manager);
        rl_personnel_manager.setOnClickListener(this);

        LinearLayout ly_personnel_manager = view.findViewById(R.id.ly_personnel_manager);
        // The personnel row only appears when the stored user type is "4". onClick checks the same
        // value again before opening the screen.
        String role_name = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_TYPE_TWO, "");
        if (role_name.equals("4")){ //角色为代理商
            ly_personnel_manager.setVisibility(View.VISIBLE);
        }

        mBinding.yingxiaogongju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAty.MarketingToolActivity(getActivity());
            }
        });
        // The child fragment gets rl_select in its constructor and an empty argument Bundle. It is
        // added into the news_content_fragment container through the child fragment manager.
        RelativeLayout rl_select = view.findViewById(R.id.rl_select);
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = new TrustFragment(rl_select);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fm.beginTransaction()
                .add(R.id.news_content_fragment, fragment)
                .commit();
    }

    /**
     * Sends the blacklist update off the main thread. It relies on heimingdanHelper having been
     * set by Result before upLoadAvatar succeeds, and any exception is ignored.
     */
    class clearCache implements Runnable {

        @Override
        public void run() {
            try {
                heimingdanHelper.addBlacklist();
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so context is already set when initView builds the
        // loading dialog with it.
        context = getActivity();
        netApi = new NetApi();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userheader_pic:
                // Opens the picker for a single image with cropping and compression. The chosen
                // media come back through Result.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .compress(true)//是否压缩
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(200)// 小于200kb的图片不压缩
                        .enableCrop(true)// 是否裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 // 圆形裁剪时建议设为false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.bangdingshebei:      //绑定设备
                startActivity(new Intent(getActivity(), CameraIdWxBingActivity.class).putExtra("userId", userId));
                break;
            case R.id.zhanghaoguanli:      //账号管理
                ShowAty.InformationAndSecurity(getActivity());
                break;
            case R.id.fragment_privacy:      //隐私政策
                WebActivitytwo.runActivity(getActivity(), "", "http://www.storeservice-portal.example/public/statement/statement");
                break;
            // A non-empty strMoney is sent as a String extra. Otherwise the double 0 goes under
            // the same "strMoney" key, so the receiver gets a different type in each case.
            case R.id.zhanghaoyue:      //账号余额
                if (!TextUtils.isEmpty(strMoney)) {
                    startActivity(new Intent(getActivity(), BalanceActivity.class).putExtra("strMoney", strMoney));
                } else {
                    startActivity(new Intent(getActivity(), BalanceActivity.class).putExtra("strMoney", 0d));
                }
                break;
            case R.id.yiyetuijian:
                startActivity(new Intent(getActivity(), YiyeActivity.class));
                break;
            case R.id.rl_sell_learn:
                ToastUtils.showToast(getActivity(), "该功能正在建设当中,敬请期待!");
                break;
            case R.id.rl_personnel_manager:      //人员管理
                //只有代理商身份才可以进入人员管理页面
                String role_name = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_TYPE_TWO, "");
                if (role_name.equals("4")){
                    // Opens PersonnelActivity in another component through the CC router. It
                    // passes the token, global uid, version, and the current uid, store id and
                    // store name read from SharedPreferences.
                    CC.obtainBuilder("ComponentB").setActionName("PersonnelActivity")
                            .setContext(getActivity())
                            .addParam("access_token", ComPar.getaccess_token())
                            .addParam("global_uid", ComPar.getglobaluid())
                            .addParam("global_version", ComPar.getverName())//版本号
                            .addParam("uid", (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, ""))
                            .addParam("store_id", (String) SPUtils.getSp(getActivity(), FHConfig.KEY_STORE_ID, ""))
                            .addParam("store_nametwo", (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_STORE_NAME, ""))
                            .build()
                            .call();
                } else {
                    // Both dialog callbacks are empty, so either button only closes the notice.
                    new AppDialogHelp().showDownloadDialog(getContext(), "除代理商身份，均无权限访问！", "确定", "取消", "温馨提示", new AppDialogHelp.ClickListener() {
                        @Override
                        public void confirm() {

                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
                break;


            case R.id.rl_from_manager:      //客户管理
                ShowAty.ManCusActivity(context);
                break;
            case R.id.rl_report_reward:      //报备有奖
                Intent reportIntent = new Intent(getActivity(), ReportRewardActivity.class);
                getActivity().startActivity(reportIntent);
                break;
            case R.id.fragment_settingpage:      //设置
                Intent settingIntent = new Intent(getActivity(), FragmentSettingActivity.class);
                getActivity().startActivity(settingIntent);
                break;
            case R.id.kechengpeixun:      //课程培训
                // Same parameter set as the personnel call, sent to the video component's
                // VideoActivity.
                CC.obtainBuilder("ComponentVideo").setActionName("VideoActivity")
                        .setContext(getActivity())
                        .addParam("access_token", ComPar.getaccess_token())
                        .addParam("global_uid", ComPar.getglobaluid())
                        .addParam("global_version", ComPar.getverName())//版本号
                        .addParam("uid", (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, ""))
                        .addParam("store_id", (String) SPUtils.getSp(getActivity(), FHConfig.KEY_STORE_ID, ""))
                        .addParam("store_nametwo", (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_STORE_NAME, ""))
                        .build().call();
                break;
            case R.id.ceshi_test:   //测试用
                Intent intent = new Intent(getActivity(), AcLogo.class);
                 getActivity().startActivity(intent);
                break;
            case R.id.tv_xikexiangqing:   //喜刻详情
                Intent intent2 = new Intent(context, XikeInfoActivity.class);
                context.startActivity(intent2);
                break;
            case R.id.tv_right:     //切换店铺
                requestDaiData();
                break;
            default:
                break;
        }
    }

    /**
     * 获取可切换的店铺
     */
    private void requestDaiData() {
        // Unlike getLoggedMsg and GetCameraInfo, this returns when offline, so no request is sent
        // and the loading dialog is never shown.
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToast(context, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.getAllStore(uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                GetAllStoreResponseBean bean = (GetAllStoreResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(bean));
                // Comparing String.valueOf against "0" accepts the success code whether the bean
                // holds it as a number or as text.
                if (bean.getResult() != null && String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                    // Theme 0 gives the dialog the context's default dialog theme.
                    Dialog dialog = new StoreSelectDialog(context, 0, bean.getResult().getData());
                    // Must come before show(). StoreSelectDialog sets its content view in
                    // onCreate, which runs during show(), and window features cannot be requested
                    // after content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent background, so only the layout's own shape is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
                    dialog.setCancelable(true);
                } else {
                    ToastUtils.showToast(context, bean.getResult() != null ? bean.getResult().getMsg() : "数据异常");
                }


            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(context, "数据异常");
            }
        });
    }

    /**
     * Fetches the market total shown as a badge. It runs on every onResume, so the badge is
     * refreshed each time the page comes back.
     */
    private void getdata() {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "请连接网络");
            return;
        }

        // This uses the uuid from the saved profile rather than the uid field. SwitchStoreRequest
        // updates both, so they match after a switch.
        RequestCenter.getmarketAmount(ProfileSpUtils.getInstance().getUserProfie().getUuid(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                GetMarketAmountBean getMarketAmountBean = (GetMarketAmountBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(getMarketAmountBean));
                if (getMarketAmountBean.getResult() != null && String.valueOf(getMarketAmountBean.getResult().getSuccess()).equals("0")) {
                    String totalAmount = getMarketAmountBean.getResult().getTotal();

                    money = getMarketAmountBean.getResult().getMoney();

                    // For example, "12" shows the badge with 12, while "0", an empty string or
                    // null all hide it.
                    if (!TextUtils.isEmpty(totalAmount) && totalAmount != null) {
                        if (totalAmount.equals("0")) {
                            tv_market_number.setVisibility(View.GONE);
                            return;
                        }
                        tv_market_number.setVisibility(View.VISIBLE);
                        tv_market_number.setText(totalAmount);
                    } else {
                        tv_market_number.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(getActivity(), getMarketAmountBean.getResult() != null ? getMarketAmountBean.getResult().getMsg() : "数据异常");
                }


            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(getActivity(), "数据异常");
            }
        });
    }

    /**
     * 店铺切换
     */
    class StoreSelectDialog extends Dialog implements View.OnClickListener {


        /**
         * 数据
         */
        private List<GetAllStoreResponseBean.ResultBean.DataBean> list;

        /**
         * Index into list of the checked store, or -1 when nothing is checked. Confirm only sends
         * a request when this is not -1.
         */
        private int mSelectedPos = -1;

        private StoreSelectDialog(Context context, @StyleRes int themeResId, List<GetAllStoreResponseBean.ResultBean.DataBean> list) {
            super(context, themeResId);
            this.list = list;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mine_store_dialog_layout);
            init();
        }

        private void init() {
            Button cancelBtn = findViewById(R.id.cancel_btn);
            Button confirmBtn = findViewById(R.id.detemine_btn);
            ImageView closeIv = findViewById(R.id.close_iv);
            closeIv.setOnClickListener(this);
            RecyclerView recyclerView = findViewById(R.id.recyleview);

            SwitchStoreAdapter adapter = new SwitchStoreAdapter(context, list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);

            // Pre-checks the store whose name equals the stored store name. If several entries
            // share that name, all are flagged but mSelectedPos keeps the last match.
            String keystore = (String) SPUtils.getSp(context, FHConfig.KEY_USER_STORE_NAME, "");
            if (!TextUtils.isEmpty(keystore)) {
                for (int i = 0; i < list.size(); i++) {
                    if (keystore.equals(list.get(i).getStore_name())) {
                        list.get(i).setChecked(true);
                        mSelectedPos = i;
                    }
                }
            }

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    // Only rows whose if_overdue is "1" can be selected. Taps on any other row
                    // change nothing.
                    if (list.get(position).getIf_overdue().equals("1")) {
                        // For example, with row 2 checked, tapping row 5 unchecks 2, checks 5 and
                        // sets mSelectedPos to 5. Tapping row 5 again only refreshes the list.
                        if (mSelectedPos != position) {
                            if (mSelectedPos != -1) {
                                list.get(mSelectedPos).setChecked(false);
                                adapter.notifyItemChanged(mSelectedPos, 0);
                            }
                            list.get(position).setChecked(true);
                            mSelectedPos = position;
                        }
                        // A full refresh follows the single-item update, so the new check mark is
                        // redrawn as well.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            confirmBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The dismiss happens right after the request is sent. The success toast and
                    // the stored profile change come only later, in SwitchStoreRequest's onSuccess.
                    if (list.size() > 0 && mSelectedPos != -1) {
                        // mSelectedPos only ever holds a valid index of list, so the request
                        // always gets a store id from the list.
                        SwitchStoreRequest(list.get(mSelectedPos).getStore_id());
                        dismiss();
                    } else {
                        dismiss();
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.close_iv) {
                dismiss();
            }
        }

        /**
         * Asks the server to switch uid to storeId. On success it rewrites the stored identity,
         * then refreshes the page through getLoggedMsg.
         */
        private void SwitchStoreRequest(String storeId) {

            if (!NetUtils.isConnected(context)) {
                ToastUtils.showToast(context, "请连接网络");
                return;
            }

            loadingDialog.show();

            RequestCenter.getSwitchStore(uid, storeId, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    loadingDialog.dismiss();

                    SwitchStoreResponseBean switchStoreResponseBean = (SwitchStoreResponseBean) responseObj;

                    if (switchStoreResponseBean.getResult() != null && String.valueOf(switchStoreResponseBean.getResult().getSuccess()).equals("0")) {

                        // The phone number is stored only when it is longer than 11 characters,
                        // and then cut to its first 11. For example, a 13-character value keeps
                        // characters 0 to 10, while an 11-character one leaves the stored phone
                        // unchanged.
                        if (switchStoreResponseBean.getResult().getData().getPhone_number().length() > 11) {
                            String substring = switchStoreResponseBean.getResult().getData().getPhone_number()
                                    .substring(0, 11);
                            SPUtils.setSP(context, FHConfig.KEY_USER_PHONE, substring);
                        }
                        SPUtils.setSP(context, FHConfig.KEY_USER_NICK_NAME, switchStoreResponseBean.getResult().getData().getPet_name());
                        SPUtils.setSP(context, FHConfig.KEY_USER_STORE_NAME, switchStoreResponseBean.getResult().getData().getStore_name());
                        SPUtils.setSP(context, FHConfig.KEY_STORE_ID, storeId);
                        // The server returns a new uuid for the chosen store. It is saved both in
                        // SharedPreferences and in the saved profile, because getdata reads the
                        // profile and initData reads SharedPreferences.
                        SPUtils.setSP(context, FHConfig.KEY_USER_UID, switchStoreResponseBean.getResult().getData().getUuid());
                        MenUserEntity.ResultBean.DataBean profile = ProfileSpUtils.getInstance().getUserProfie();
                        profile.setUuid(switchStoreResponseBean.getResult().getData().getUuid());
                        profile.setStore_id(storeId);
                        ProfileSpUtils.getInstance().saveProfile(profile);
                        // OkGo sends common params with every later request. This one is added
                        // after the profile save above.
                        OkGo.getInstance().addCommonParams(new HttpParams("global_uid", ComPar.getglobaluid()));
                        // A null head image leaves the previously stored avatar in place.
                        if (switchStoreResponseBean.getResult().getData().getUser_head() != null) {
                            SPUtils.setSP(context, FHConfig.KEY_USER_HEAD_IMG, switchStoreResponseBean.getResult().getData().getUser_head());
                        }
                        SPUtils.setSP(context, FHConfig.KEY_MESSAGE_NUMBER, switchStoreResponseBean.getResult().getData().getMessage_num());
                        SPUtils.setSP(context, FHConfig.KEY_USER_TYPE, switchStoreResponseBean.getResult().getData().getType());
                        SPUtils.setSP(context, FHConfig.KEY_USER_BIRTHDAY, switchStoreResponseBean.getResult().getData().getUser_birthday());

                        SPUtils.setSP(context, FHConfig.KEY_HAVE_LOGIN, true);
                        SPUtils.setSP(context, FHConfig.KEY_IS_STORE, "1");
                        // Called only after every stored value above is written, so the other
                        // fragment sees the new store when it reacts.
                        if (mMarkingFragment != null) {
                            mMarkingFragment.onStoreSwitched();
                        }
                        // uid has to change before getLoggedMsg, because that request sends the
                        // uid field.
                        uid = switchStoreResponseBean.getResult().getData().getUuid();
                        getLoggedMsg();
                        ToastUtils.showToast(context, "切换店铺成功");


                    } else {
                        ToastUtils.showToast(context, switchStoreResponseBean.getResult() != null ? switchStoreResponseBean.getResult().getMsg() : "数据异常");
                    }

                }

                @Override
                public void onFailure(Object reasonObj) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(context, "数据异常");
                }
            });
        }
    }


    /**
     * Runs on every return to the page, on top of the requests made in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        getdata();
    }

    /**
     * Takes the picker result, sends the image to HeimingdanHelper and uploads it as the new
     * avatar.
     */
    public void Result(Intent data) {
        selectList = PictureSelector.obtainMultipleResult(data);
        StringBuffer longbuffer = new StringBuffer();
        String s = "";
        // 例如 LocalMedia 里面返回三种path
        // 1.media.getPath(); 为原图path
        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
        for (LocalMedia media : selectList) {
            // The second part of this test also needs isCompressed(), so any compressed image uses
            // its compress path. For example, cut and compressed gives the compress path, cut only
            // gives the cut path, and neither gives the original.
            if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else if (media.isCut()) {
                // 裁剪过
                path = media.getCutPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // The file is compressed at path before it is read into a Bitmap, so the Base64 text
            // comes from the compressed file.
            ImageCompressUtils.compressBmpToFile(path);
            Bitmap bitmap = ImageUtils.getBitmap(new File(path));

            // Each picked image's Base64 is appended, so s holds all of them joined together. With
            // the single-select mode set in onClick there is one.
            longbuffer.append(AbImageUtil.bitmapToBase64(bitmap));
            s = longbuffer.toString();
        }

        // Must be assigned before upLoadAvatar, because that upload's success handler starts
        // clearCache, which calls addBlacklist on this helper.
        heimingdanHelper = HeimingdanHelper.of(getActivity(), s, cameraInfo, "", uid);

        heimingdanHelper.huoqutuianlujing();
        heimingdanHelper.setzhilujing(path);
        upLoadAvatar(s);
    }

    /**
     * Uploads the Base64 avatar for uid. On success it shows the local image at path and stores
     * the server's head image URL for initData.
     */
    private void upLoadAvatar(String avatar) {

        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToast(context, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.uploadAvatar(uid, avatar, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                UploadAvatarBean bean = (UploadAvatarBean) responseObj;
                if (bean.getResult() != null && String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                    Glide.with(context).load(path).into(mBinding.userheaderPic);
                    SPUtils.setSP(context, FHConfig.KEY_USER_HEAD_IMG, bean.getResult().getUser_head());
                    // Runs the blacklist update on a new thread so the callback returns at once.
                    new Thread(new clearCache()).start();
                } else {
                    ToastUtils.showToast(context, bean.getResult() != null ? bean.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(context, "数据异常");
            }
        });
    }

    /**
     * 提示店铺尚未定位的对话框
     */
    private void showDownloadDialog() {
        // Not cancellable by back or outside touch, so the user has to press one of the two
        // buttons.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialogdingwei, null);
        dialog.setContentView(view);
        TextView updata_dialog_name = view.findViewById(R.id.tv_title);//标题
        TextView updata_dialog_btn_download = view.findViewById(R.id.tvSexCancel);//退出
        TextView updata_dialog_tv_download = view.findViewById(R.id.tvPhone);//内容
        TextView updata_dialog_btn_update = view.findViewById(R.id.tvSexSend);//定位
        updata_dialog_name.setText("您的店铺尚未定位");
        // The highlighted part of the text is colored with an HTML font tag, which Html.fromHtml
        // turns into styled text.
        updata_dialog_tv_download.setText(Html.fromHtml("为了更好的为您提供服务，请尽快前往<font color='#BB3838'>本页面>绑定设备>店铺位置绑定</font>中进行店铺位置绑定。"));
        updata_dialog_tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivitytwo.runActivity(getActivity(), "", "http://www.storeservice.example/public/statement/statement");
            }
        });

        updata_dialog_btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在哪儿定位
                SPUtils.setSP(context, FHConfig.KEY_LOCATION, true);
                SPUtils.setSP(context, FHConfig.KEY_TIME, DateUtils.gettimetwo());
                dialog.dismiss();
                startActivity(new Intent(getActivity(), CameraIdWxBingActivity.class)
                        .putExtra("userId", userId));
            }
        });
        updata_dialog_btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在哪儿定位
                SPUtils.setSP(context, FHConfig.KEY_LOCATION, true);
                SPUtils.setSP(context, FHConfig.KEY_TIME, DateUtils.gettimetwo());
                dialog.dismiss();

            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Sets the dialog window as wide as the screen, as measured by MyDialog.getScreenWidth.
        params.width = MyDialog.getScreenWidth(getActivity());
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    /**
     * Joins the formatted result and the component call, separated by a dashed line, into one
     * local string.
     */
    private void showResult(CC cc, CCResult result) {
        String str = "result:\n" + JsonFormat.format(result.toString());
        str += "\n\n---------------------\n\n";
        str += "cc:\n" + JsonFormat.format(cc.toString());
    }
}
