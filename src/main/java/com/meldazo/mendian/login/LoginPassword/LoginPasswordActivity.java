/*
 * Login screen that takes a phone number and password and hands them to the presenter. It reacts
 * through the LoginViewPassword callbacks with toasts, a loading dialog or a move to the home
 * screen. Numbers entered before are kept in a local database and offered as a filtered drop-down
 * on the number field. The list is reloaded each time the field gains focus or the code-login
 * screen returns. On first use a consent dialog blocks the screen: agreeing is remembered in
 * shared preferences, and declining closes the activity.
 */
package com.meldazo.mendian.login.LoginPassword;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.db.dao.AccountManagerDB;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.HomeActivity;
import com.meldazo.mendian.activity.wode.dialog.MyDialog;
import com.meldazo.mendian.login.LoginCode.LoginActivityCode;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.VerificationUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class LoginPasswordActivity extends BaseActivity implements LoginViewPassword,
        View.OnClickListener,View.OnFocusChangeListener{
    LoadingDialog loadingDialog;
    private String TAG = "LoginPasswordActivity==";

    private LoginPresenterPassword presenter;
    private AutoCompleteTextView username;
    private EditText password;

    TextView rightText;
    TextView titleText;
    private View accountView;

    /**
     * Shown history list, shared by reference with the adapter. It is cleared and refilled in
     * place, so the adapter keeps reading the same object.
     */
    private List<String> searchAccountList = new ArrayList<String>();
    private List<String> allAccountHistorys = new ArrayList<>();
    private AccountManagerDB accountManagerDB;

    private AccountAdapter mAccountAdapter;
    private String goodsId;
    private Button mBtnVer;


    /**
     * With no stored accounts the drop-down is closed. Otherwise a new adapter is built over the
     * refreshed list.
     */
    private void checkHistorySize() {

        if (searchAccountList.size() < 1 ) {
            username.dismissDropDown();
            return;
        } else {
            initAccountPopup();
        }
    }

    private void initAccountPopup() {
        // Replacing the adapter drops the previous adapter's filtered rows and listener. The new
        // listener must be set here, because row clicks call it without a check.
        mAccountAdapter = new AccountAdapter(this, searchAccountList,  username.getText().toString());
        username.setAdapter(mAccountAdapter);
        username.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        mAccountAdapter.setOnItemClickListener(new AccountAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick1(String data) {

                username.setText(data);
                username.setSelection(username.getText().toString().length());
                username.dismissDropDown();
            }

            @Override
            public void onItemDeleteClick(String user) {
                accountManagerDB.deleteHistory(user);
                searchAccountList.remove(user);
                mAccountAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initView() {
        username = (AutoCompleteTextView) findViewById(R.id.et_phone_number);
        password = (EditText) findViewById(R.id.landingPage_edit_password);
        mBtnVer = (Button) findViewById(R.id.btn_ver);
        mBtnVer.setOnClickListener(this);
        String time = DateUtils.gettimetwo();
        Log.e("当前日期",time);
        if (!time.equals("2021年01月08")){
            mBtnVer.setVisibility(View.VISIBLE);
        }

        titleText = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        accountView = findViewById(R.id.view_account);


        rightText.setVisibility(View.VISIBLE);
        rightText.setText("取消");
        titleText.setText("登录");


        // Built before any history is loaded, so the field has an adapter with no rows from the
        // start. Gaining focus later loads the real entries.
        initAccountPopup();
        username.setOnFocusChangeListener(this);

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This replaces the listener set on the same button above, so the activity's onClick then
        // serves only the login button. Request code 8 is the one onActivityResult checks to
        // reload history.
        mBtnVer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginPasswordActivity.this, LoginActivityCode.class);
                startActivityForResult(intent,8);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_mendian);
        // The database must exist before initView wires the focus listener, because gaining focus
        // queries it.
        accountManagerDB = new AccountManagerDB(this,
                "AccountManager_db", null,
                1);
        initView();

        // The consent dialog appears only while the agreement flag is false or unset, since the
        // default read is false.
        if (!(boolean) SPUtils.getSp(this, FHConfig.KEY_AGREE, false)) {
            showDownloadDialog("");
        }

        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        findViewById(R.id.pwd_button).setOnClickListener(this);
        // The presenter gets this activity as its view, plus an interactor that also keeps this
        // activity as its context.
        presenter = new LoginPresenterImplPassword(this, new LoginInteractorPasswordImpl(this));
    }

    /**
     * Reloads every stored account into the shared list, then rebuilds or hides the drop-down.
     */
    private void setAllHistorys() {
        searchAccountList.clear();

        allAccountHistorys = accountManagerDB.queryAllHistory();
        searchAccountList.addAll(allAccountHistorys);
        checkHistorySize();
    }


    // 服务协议和隐私政策弹框
    private void showDownloadDialog(String appInfo) {
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        // Neither back nor a tap outside closes the dialog, so the user must choose one of its two
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialogphone, null);
        dialog.setContentView(view);

        TextView tvtitle = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.tvSexCancel);
        TextView tvPhone = view.findViewById(R.id.tvPhone);
        TextView tvSend = view.findViewById(R.id.tvSexSend);

        tvtitle.setText("服务协议和隐私政策");
        tvPhone.setText(Html.fromHtml("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供客户管理、内容分享等服务，我们需要收集你的设备信息、操作日志等。 你可阅读<font color='#87CEEB'>《服务协议及隐私政策》</font>了解详细信息。如你同意，请点击“同意”并开始 接受我们的服务。"));
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivitytwo.runActivity(LoginPasswordActivity.this,"","http://www.vendor.example/public/statement/statement");
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing stores the flag, so the dialog is skipped on later launches.
                SPUtils.setSP(LoginPasswordActivity.this, FHConfig.KEY_AGREE,true);
                    dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the login screen without storing anything, so the dialog
                // appears again next time.
                dialog.dismiss();
                LoginPasswordActivity.this.finish();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int ScreenWidth = MyDialog.getScreenWidth(this) ;
        // The dialog width is set to the screen width reported by MyDialog, and the dialog is
        // centered.
        lp.width = ScreenWidth;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    private void showServerError() {
    }


    private void showLoginFail(){
        loadingDialog.dismiss();
        Toast.makeText(this, "未指定账号或密码", Toast.LENGTH_SHORT).show();
    }
    /**
     * For this outcome the interactor already shows the server's message as a toast, and nothing
     * more is shown here.
     */
    @Override
    public void onError() {
    }

    @Override
    public void setUsernameError() {
        Toast.makeText(this, "账号或密码错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPasswordError() {
        Toast.makeText(this, " 密码错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void qingqiufail() {
        Toast.makeText(this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToHome() {
        // Opens the home screen and finishes this one, so back does not return to login.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the code-login screen (request code 8) reloads history, whatever its
        // result code.
        if(requestCode == 8 ){
            setAllHistorys();
            initAccountPopup();
        }
        // Every result, including code 8, is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        // The presenter drops its view reference before the activity goes away, so a reply that
        // arrives later no longer calls into this screen.
        presenter.onDestroy();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
    @Override
    public void onClick(View v) {
        // A number that matches the phone pattern and is not yet stored is saved to history before
        // the request, whatever the login outcome.
        if (VerificationUtils.matcherPhoneNum(username.getText().toString())
                && !accountManagerDB.hasData(username.getText().toString())) {
            accountManagerDB.insertHistory(username.getText().toString());
            searchAccountList.add(username.getText().toString());
        }
        // Empty fields are rejected in the interactor, not here.
        presenter.validateCredentials(username.getText().toString(), password.getText().toString());
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_phone_number:
                // Only gaining focus reloads history. Losing focus leaves the drop-down as it is.
                if (hasFocus) {
                    setAllHistorys();
                }
                break;
            default:
                break;
        }
    }
   }
