/*
 * Account management screen: it shows the stored phone number, opens password change, and logs the
 * user out. Logout runs in two stages. First the confirm callback of a tips dialog clears the
 * local login flags and empties the RobCustomerDao table. Then exitLogin calls the server, and on
 * success the login page starts in a new task that replaces the old back stack.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.db.dao.RobCustomerDao;
import com.meldazo.base.dialog.BaseTipsDialog;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;
import com.meldazo.mendian.module.login.ExitLoginResponseBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;
import com.meldazo.mendian.widget.TitleBar;

//账号管理
public class InformationAndSecurity extends BaseActivity implements View.OnClickListener {

    private String uid;
    private TextView mTvTelephone;
    private RelativeLayout mTvChangePwd;
    private RelativeLayout rl_phone_num;
    private TitleBar titleBar;
    private String mTeleNum;
    private RelativeLayout mSettingExitUser;
    private String userPhone;
    /**
     * Rebuilt by exitLogin on every logout attempt, so the dialog that dismiss closes is the one
     * shown for that request.
     */
    LoadingDialog loadingDialog;

    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mian_information);
        initView();
        initNormalBack();

        loadingDialog = LoadingDialog.showDialog(this, "提交中...");

        // uid and userPhone are read once here and sent by exitLogin as the logout request's
        // identifiers.
        uid = (String) SPUtils.getSp(InformationAndSecurity.this, FHConfig.KEY_USER_UID, "");
        userPhone = (String) SPUtils.getSp(InformationAndSecurity.this, FHConfig.KEY_USER_PHONE, "");
        initData();
        event();
    }

    private void initData() {
        // Uses the same phone key as userPhone, so the number shown is the one sent when logging
        // out.
        mTeleNum = (String) SPUtils.getSp(this, FHConfig.KEY_USER_PHONE, "");
        mTvTelephone.setText(mTeleNum);
    }

    private void exitLogin() {
        loadingDialog = LoadingDialog.showDialog(this, "提交中...");
        // Without a network the method only shows a toast. The local login state has already been
        // cleared by the confirm callback, so the server logout is skipped but the local state
        // stays logged out.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.exitLogin(uid, userPhone, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                ExitLoginResponseBean responseBean = (ExitLoginResponseBean) responseObj;
                // A reply with no result object makes no toast and no navigation; the dialog has
                // already been dismissed.
                if(responseBean.getResult()!=null){
                    // String.valueOf lets the test match whether getSuccess returns a number or
                    // text; only "0" counts as success.
                    if (String.valueOf(responseBean.getResult().getSuccess()).equals("0")) {
                        // NEW_TASK together with CLEAR_TASK removes every activity of the old
                        // task, so Back from the login page cannot return to this screen.
                        Intent intent = new Intent(InformationAndSecurity.this, LoginPasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(InformationAndSecurity.this, responseBean.getResult().getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(InformationAndSecurity.this, "数据异常");
            }
        });
    }

    /**
     * Only the password row gets its listener here; initView sets the logout row's listener, and
     * the phone row gets none.
     */
    private void event() {
        mTvChangePwd.setOnClickListener(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("帐号管理");
        mTvTelephone = (TextView) findViewById(R.id.tv_telephone);
        rl_phone_num = (RelativeLayout) findViewById(R.id.rl_phone_num);
        mTvChangePwd = (RelativeLayout) findViewById(R.id.tv_change_pwd);
        mSettingExitUser = (RelativeLayout) findViewById(R.id.setting_exit_user);
        mSettingExitUser.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_pwd:
                ShowAty.ChangePasswordActivity(this);
                break;
            case R.id.setting_exit_user:
                BaseTipsDialog baseTipsDialog = new BaseTipsDialog();
                baseTipsDialog.showDownloadDialog(this, "确认要退出登录吗？", "确定", new BaseTipsDialog.ClickListener() {
                    @Override
                    public void confirm() {
                        // The local flags are cleared and the stored customer rows are deleted
                        // before the server call. That order means a failed or offline logout
                        // still leaves no local login state or customer data.
                        SPUtils.setSP(InformationAndSecurity.this, FHConfig.KEY_HAVE_LOGIN, false);
                        ProfileSpUtils.getInstance().saveLoginSatus(false);
                        //退出登录的时候把之前的抢客数据库清空掉
                        RobCustomerDao daoS = new RobCustomerDao(InformationAndSecurity.this);
                        // Passes the full result of queryAll to delete, which empties the table.
                        daoS.delete(daoS.queryAll());
                        exitLogin();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                break;
        }
    }
}
