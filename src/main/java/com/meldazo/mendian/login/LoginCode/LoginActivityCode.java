/*
 * Runs the phone-and-verification-code login screen: it checks the phone format, asks the
 * presenter to send a code while a 60-second countdown locks the send button, and on the login
 * button saves new valid numbers to the local account history before passing phone and code to the
 * presenter. The presenter calls back through the LoginView methods to show progress, show toasts
 * or open HomeActivity. The phone field's drop-down is fed from searchAccountList, which is
 * refilled from the history database each time the field gains focus. onDestroy detaches the
 * presenter's view and cancels the timer so neither acts on a finished screen.
 */
package com.meldazo.mendian.login.LoginCode;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.db.dao.AccountManagerDB;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.HomeActivity;
import com.meldazo.mendian.login.LoginPassword.AccountAdapter;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.VerificationUtils;
import com.meldazo.mendian.widget.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class LoginActivityCode extends BaseActivity implements LoginView, View.OnClickListener, View.OnFocusChangeListener{
    private EditText codeEt;
    private TextView titleTv;
    private AccountManagerDB accountManagerDB;
    private Button mBtnPassword;
    private Button btVerifyCode;
    private AutoCompleteTextView username;//账号
    private LoginPresenter presenter;
    private ImageView backIv;
    /**
     * Backs the phone drop-down adapter; setAllHistorys clears and refills this same list object
     * rather than replacing it, so an adapter built over it sees the new entries.
     */
    private List<String> searchAccountList = new ArrayList<>();//搜索出的历史搜索列表

    /**
     * Holds the last result of queryAllHistory; it is replaced on each focus gain and used only to
     * refill searchAccountList.
     */
    private List<String> allAccountHistorys = new ArrayList<>();
    private AccountAdapter mAccountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_mendian);
        // The history store must exist before initView, because the focus and delete handlers set
        // up there read and write it.
        accountManagerDB = new AccountManagerDB(this,"AccountManager_db",null,1);
        initView();
        // Created here because the presenter's showProgress and hideProgress callbacks use this
        // dialog directly.
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        // The login button is routed to the activity's own onClick; the back icon's registration
        // in initView is replaced right after by its own finish listener, so only this button
        // reaches onClick.
        findViewById(R.id.landingPage_landing_button).setOnClickListener(this);
        // The interactor keeps this activity as its Context for saving the logged-in user's data.
        presenter = new LoginPresenterImpl(this, new LoginInteractorImpl(this));
    }
    //初始化布局
    private void initView() {
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv =(ImageView) findViewById(R.id.leftIv);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("验证码登录");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        username = (AutoCompleteTextView) findViewById(R.id.et_phone_number);
        mBtnPassword = (Button) findViewById(R.id.password_button);
        mBtnPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivityCode.this,LoginPasswordActivity.class));
                finish();
            }
        });
        username.setOnFocusChangeListener(this);
        // initAccountPopup reads username, so the field must be found first; the adapter starts
        // from searchAccountList, which stays empty until the field first gains focus.
        initAccountPopup();
        codeEt = (EditText) findViewById(R.id.et_register_validate_code);
        btVerifyCode = (Button) findViewById(R.id.landingPage_register_validate_button);
        btVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a phone number that passes the format check starts the countdown and the
                // request; the button stays unclickable until the timer finishes, whatever the
                // send result, since codeFailure does nothing.
                if (VerificationUtils.matcherPhoneNum(username.getText().toString())){
                    btVerifyCode.setClickable(false);
                    timer.start();
                    username.getText().toString();
                    presenter.getVerifyCode(username.getText().toString());
                }else {
                    ToastUtils.showToast(LoginActivityCode.this,"手机号码格式错误");
                }
            }
        });
    }

    LoadingDialog loadingDialog;
    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void setUsernameError() {
        Toast.makeText(this, "账号或密码错误",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPasswordError() {
        Toast.makeText(this, "验证码错误",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void codeSuccess() {
        ToastUtils.showToast(this,"验证码发送成功！");
    }

    @Override
    public void codeFailure() {

    }

    @Override
    public void navigateToHome() {
        // finish removes the login screen so going back from home does not return to it.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void qingqiufail() {
        Toast.makeText(this, "数据异常，请求失败",Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onDestroy() {
        // Nulling the presenter's view makes late network callbacks no-ops instead of touching
        // this destroyed activity; cancelling the timer stops onTick from writing to the button.
        presenter.onDestroy();//解除对视图的引用
        timer.cancel();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
    //验证码重发
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btVerifyCode.setText(Html.fromHtml("<font color='red'>" + millisUntilFinished / 1000 + "</font>秒后可重发"));
        }

        @Override
        public void onFinish() {
            btVerifyCode.setClickable(true);
            btVerifyCode.setText("发送验证码");
        }
    };

    /**
     * Saves the phone to history only when it is a valid number not already stored, which keeps
     * duplicates out, then always sends phone and code to the presenter, leaving empty-field
     * checks to the interactor.
     */
    @Override
    public void onClick(View v) {
        //插入历史记录
        if (VerificationUtils.matcherPhoneNum(username.getText().toString())
                && !accountManagerDB.hasData(username.getText().toString())){
            accountManagerDB.insertHistory(username.getText().toString());
            searchAccountList.add(username.getText().toString());
        }
        presenter.codeLogin(username.getText().toString(),codeEt.getText().toString());
    }

    /**
     * 根据历史记录数量决定是否显示下拉列表
     */
    private void checkHistorySize() {
        if (searchAccountList.size() < 1) {// 没有历史记录则不显示搜索历史
            username.dismissDropDown();
        } else {
            // With entries present, the adapter is rebuilt so the drop-down uses the current text
            // and list.
            initAccountPopup();
        }
    }

    /**
     * 初始化AutoCompleteTextView下方的历史记录下拉框
     */
    private void initAccountPopup() {
        // A new adapter is made on every call, built over searchAccountList and the current field
        // text, and its item listeners are set again each time.
        mAccountAdapter = new AccountAdapter(this, searchAccountList, username.getText()
                .toString());
        username.setAdapter(mAccountAdapter);
        username.setDropDownBackgroundDrawable(getResources().getDrawable(
                R.drawable.window_po_bg));
        mAccountAdapter.setOnItemClickListener(new AccountAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick1(String item) {
                username.setText(item);
                username.setSelection(username.getText().toString().length());
                username.dismissDropDown();
            }

            @Override
            public void onItemDeleteClick(String item) {
                // Deletion removes the entry from both the database and the in-memory list, so the
                // next focus refill does not bring it back, then refreshes the drop-down.
                accountManagerDB.deleteHistory(item);
                searchAccountList.remove(item);
                mAccountAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 在搜索框获取焦点时，显示全部历史记录
     */
    private void setAllHistorys() {
        // Clearing first and then adding every stored row leaves the list holding exactly the
        // saved history, with no leftovers from earlier refills.
        searchAccountList.clear();
        allAccountHistorys = accountManagerDB.queryAllHistory();
        searchAccountList.addAll(allAccountHistorys);
        checkHistorySize();
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the phone field is registered for focus changes; losing focus leaves the list as it
        // is.
        if(v.getId()==R.id.et_phone_number){
            if (hasFocus) {
                setAllHistorys();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share API.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
