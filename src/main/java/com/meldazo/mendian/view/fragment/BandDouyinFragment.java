/*
 * Shows whether the current user has bound a Douyin account and starts Douyin authorization. On
 * every resume, and whenever EventBus delivers the string "begin_refresh", it reads the saved
 * Douyin token to set the bound or unbound label. It then calls getWxName, which fetches the
 * logged-in user's profile and shows its Douyin nickname. Tapping the bind row asks for
 * confirmation first when a nickname is already known, then calls bindingDouyin. The QR row opens
 * a separate binding screen. Registration with EventBus in onCreateView is paired with
 * unregistering in onDestroy.
 */
package com.meldazo.mendian.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.wode.CameraIdWxBingActivity;
import com.meldazo.mendian.activity.wode.dialog.DouyinBingDialog;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.AbStrUtil;
import com.meldazo.mendian.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class BandDouyinFragment extends Fragment {
    private View view;
    RecyclerView recyclerView;
    /**
     * Host activity, either passed to the two-argument constructor or, when the no-argument
     * constructor is used, taken from getActivity in onCreateView.
     */
    CameraIdWxBingActivity cameraActivity;
    private TextView tv_wx_name;
    DouYinOpenApi douyinApi;
    /**
     * 抖音昵称
     */
    private String dy_nickname;
    private TextView isshangchuan;
    RelativeLayout parentLayout;


    /**
     * The system recreates fragments through this constructor; parentLayout then stays null and
     * cameraActivity is filled in later in onCreateView.
     */
    public BandDouyinFragment() {
    }

    public BandDouyinFragment(CameraIdWxBingActivity cameraActivity, RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
        this.cameraActivity = cameraActivity;
    }

    /**
     * 请求登录人信息获取绑定后抖音昵称
     */
    private void getWxName() {
        // The request uses the saved user uid, or an empty string if none has been saved.
        RequestCenter.getLoggedMsg((String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, ""), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.e("getWxName-登录人信息：", JsonUtils.toJson(responseObj));
                LoggedMsgBean loggedMsgBean = (LoggedMsgBean) responseObj;
                if (loggedMsgBean.getResult() != null && loggedMsgBean.getResult().getSuccess() == 0) {
                    // The nickname is cached even when empty, and an empty cache makes the next
                    // tap on the bind row skip the confirmation dialog. Only a non-empty value
                    // replaces the label, so otherwise the previous text stays.
                    dy_nickname = loggedMsgBean.getResult().getData().getDy_nickname();//抖音昵称
                    if (!AbStrUtil.isEmpty(dy_nickname)) {
                        tv_wx_name.setText(dy_nickname);
                    }
                } else {
                    ToastUtils.showToast(BandDouyinFragment.this.getActivity(), loggedMsgBean.getResult() != null ? loggedMsgBean.getResult().getMsg().toString() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.banddouyin_frag, container, false);
        Bundle bundle = getArguments();
        RelativeLayout bind_wx_layout = view.findViewById(R.id.rl_bind_wx);
        RelativeLayout qr_code_layout = view.findViewById(R.id.rl_qr_code);
        /**
         *  微信昵称/抖音昵称
         */
        tv_wx_name = view.findViewById(R.id.tv_wx_name);
        isshangchuan = (TextView) view.findViewById(R.id.isshangchuan);
        // This cast requires the host activity to be a CameraIdWxBingActivity.
        if (cameraActivity == null) {
            cameraActivity = (CameraIdWxBingActivity) getActivity();
        }
        // The API client is created here, before the click listeners that reach bindingDouyin,
        // which relies on it.
        douyinApi = DouYinOpenApiFactory.create(cameraActivity);
        EventBus.getDefault().register(this);
        bind_wx_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a nickname is known, DouyinBingDialog must be confirmed first; its
                // DetemineonClick callback then runs bindingDouyin. With no nickname,
                // authorization starts at once.
                if (!AbStrUtil.isEmpty(dy_nickname)) {
                    new DouyinBingDialog(cameraActivity, R.style.dialog, new DouyinBingDialog.OnCloseListener() {
                        @Override
                        public void DetemineonClick() {
                            bindingDouyin();
                        }
                    }).show();
                } else {
                    bindingDouyin();
                }
            }
        });
        qr_code_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 打开二维码绑定页面
                 */
                ShowAty.BindQrCodeActivity(getActivity());
            }
        });
        return view;
    }

    private void bindingDouyin() {
        Authorization.Request request = new Authorization.Request();
        // Only the user_info scope is requested. state is a fixed value that the OAuth flow
        // returns along with the result.
        request.scope = "user_info";
        request.state = "ww";
        douyinApi.authorize(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Old greenrobot EventBus delivers posted String events to this method by its onEvent name.
     * Only "begin_refresh" triggers the same refresh that onResume does; any other string or null
     * is ignored.
     */
    public void onEvent(String refresh) {
        if (refresh != null && refresh.equals("begin_refresh")) {
            String douyin_access_token = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_DOUYIN_LINK, "");
            if (!AbStrUtil.isEmpty(douyin_access_token)) {
                isshangchuan.setText("已绑定");
            } else {
                isshangchuan.setText("未绑定");
            }
            getWxName();
        }
    }

    /**
     * 显示当前抖音登录人信息及抖音昵称
     */
    @Override
    public void onResume() {
        super.onResume();
        // A missing or empty token is shown as not bound; any non-empty token is shown as bound.
        String douyin_access_token = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_DOUYIN_LINK, "");
        if (!AbStrUtil.isEmpty(douyin_access_token)) {
            isshangchuan.setText("已绑定");
        } else {
            isshangchuan.setText("未绑定");
        }
        getWxName();
    }
}
