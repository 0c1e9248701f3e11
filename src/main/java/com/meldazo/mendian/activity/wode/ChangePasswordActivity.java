/*
 * Lets a user reset the password for a phone number by requesting an SMS code and then submitting
 * the phone, the code and the new password entered twice. The code button checks the phone format,
 * disables itself and starts a 60-second countdown before calling RequestCenter.verCode, and the
 * timer re-enables the button when it finishes or when no network is found. The confirm button
 * runs the form checks in order and passes the values to commitPassword. commitPassword shows the
 * loading dialog and calls RequestCenter.changePwd, and a success flag of 0 opens the code-login
 * screen and closes this one. The timer is shared by both paths and is cancelled in onDestroy.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.login.LoginCode.LoginActivityCode;
import com.meldazo.mendian.module.login.verifyingcode;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.VerificationUtils;
import com.meldazo.mendian.widget.TitleBar;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private EditText login_retrieve_edit_numberPhone;
    private EditText login_retrieve_edit_validate_code;
    private Button login_retrieve_validate_button;
    private EditText login_retrieve_edit_password;
    private EditText login_retrieve_repeat_edit_password;
    private Button login_retrieve_ok_bt;
    private LoadingDialog loadingDialog;
    Context context;


    /**
     * Counts 60000 ms in 1000 ms steps, so the label shows the whole seconds left (remaining ms
     * divided by 1000), from about 60 down; onFinish makes the button clickable again and restores
     * its label.
     */
    private CountDownTimer timer = new CountDownTimer( 60000, 1000 ) {

        @Override
        public void onTick(long millisUntilFinished) {
            login_retrieve_validate_button.setText( Html.fromHtml( "<font color='red'>" + (millisUntilFinished / 1000) + "</font>秒后可重发" ) );
        }

        @Override
        public void onFinish() {
            login_retrieve_validate_button.setClickable( true );
            login_retrieve_validate_button.setText( "发送验证码" );
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.login_retrieve_password );
        initView();
        initNormalBack();
        loadingDialog = new LoadingDialog( this );
        context = this;
        // This listener replaces the one initView set to this, so taps on the confirm button are
        // handled here and never reach the switch in onClick.
        login_retrieve_ok_bt.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first failure and show one toast: empty phone, bad phone
                // format, empty code, either password empty, then a mismatch; e.g. passwords "123"
                // and "124" pass the emptiness check but fail equals.
                if (TextUtils.isEmpty( login_retrieve_edit_numberPhone.getText().toString() )) {
                    ToastUtils.showToast( context, "手机号码不能为空" );
                } else if (!VerificationUtils.matcherPhoneNum( login_retrieve_edit_numberPhone.getText().toString() )) {
                    ToastUtils.showToast( context, "手机号码格式不正确" );
                } else if (TextUtils.isEmpty( login_retrieve_edit_validate_code.getText().toString() )) {
                    ToastUtils.showToast( context, "验证码不能为空" );
                } else if (TextUtils.isEmpty( login_retrieve_edit_password.getText().toString() ) || TextUtils.isEmpty( login_retrieve_repeat_edit_password.getText().toString() )) {
                    ToastUtils.showToast( context, "密码不能为空" );
                } else if (!login_retrieve_edit_password.getText().toString().equals( login_retrieve_repeat_edit_password.getText().toString() )) {
                    ToastUtils.showToast( context, "两次密码输入不一致" );
                } else {
                    String phoneNumber = login_retrieve_edit_numberPhone.getText().toString();
                    String password = login_retrieve_edit_password.getText().toString();
                    String verifyCode = login_retrieve_edit_validate_code.getText().toString();
                    commitPassword( phoneNumber, password, verifyCode );
                }

            }
        } );


    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick and onFinish no longer touch the button after the activity
        // is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * With no network it shows a toast and returns before the dialog opens; otherwise the dialog
     * opens here and every callback branch below closes it with loadSuccess or loadFailed.
     */
    private void commitPassword(String phoneNumber, String password, String verifyCode) {
        if (!NetUtils.isConnected( context )) {
            ToastUtils.showToast( context, "请连接网络" );
            return;
        } else {
            showLoadingDialog();
        }
        RequestCenter.changePwd( phoneNumber, password, verifyCode, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                L.e( responseObj.toString() );
                Log.e( "获取更改密码的数据", JsonUtils.toJson( responseObj ) );
                // The response is cast to verifyingcode, and a success value of 0 in its result
                // means the password was changed; any other value shows the server message and
                // leaves the form open.
                verifyingcode verifyingcode = (verifyingcode) responseObj;
                verifyingcode.ResultBean result = verifyingcode.getResult();
                if (result != null) {
                    if (result.getSuccess() == 0) {
                        loadingDialog.loadSuccess();
                        ToastUtils.showToast( context, result.getMsg() );
                        // Opens the code-login screen and finishes this one, so pressing back does
                        // not return to the filled form.
                        Intent intent = new Intent( ChangePasswordActivity.this, LoginActivityCode.class );
                        startActivity( intent );
                        finish();
                    } else {
                        loadingDialog.loadFailed();
                        ToastUtils.showToast( context, result.getMsg() );
                    }

                } else {
                    loadingDialog.loadFailed();
                    ToastUtils.showToast( context, R.string.data_exception );
                }


            }

            @Override
            public void onFailure(Object reasonObj) {
                L.e( reasonObj.toString() );
                ToastUtils.showToast( ChangePasswordActivity.this, R.string.data_exception );
                loadingDialog.loadFailed();

            }
        } );

    }

    private void initView() {
        titleBar = findViewById( R.id.title_bar );
        titleBar.setTitle( "更换密码" );
        login_retrieve_edit_numberPhone = findViewById( R.id.landingPage_retrieve_edit_NumberPhone );
        login_retrieve_edit_validate_code = findViewById( R.id.landingPage_retrieve_edit_validate_code );
        login_retrieve_validate_button = findViewById( R.id.landingPage_retrieve_validate_button );
        login_retrieve_validate_button.setOnClickListener( this );
        login_retrieve_edit_password = findViewById( R.id.landingPage_retrieve_edit_password );
        login_retrieve_repeat_edit_password = findViewById( R.id.landingPage_retrieve_repeat_edit_password );
        login_retrieve_ok_bt = findViewById( R.id.landingPage_retrieve_ok_bt );
        login_retrieve_ok_bt.setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {
        // Only the code button is handled here, because onCreate replaced the confirm button's
        // listener.
        switch (v.getId()) {
            case R.id.landingPage_retrieve_validate_button:
                if ((VerificationUtils.matcherPhoneNum( login_retrieve_edit_numberPhone.getText().toString() ))) {
                    // Disabling the button before the timer starts keeps repeat taps from sending
                    // more code requests during the 60 seconds; the timer's onFinish re-enables
                    // it.
                    login_retrieve_validate_button.setClickable( false );
                    timer.start();
                    getVerifyCode( login_retrieve_edit_numberPhone.getText().toString() );
                } else {
                    ToastUtils.showToast( context, "手机号码格式错误" );
                }
                break;
        }
    }

    private void getVerifyCode(String phone) {
        if (!(NetUtils.isConnected( this ))) {
            ToastUtils.showToast( this, "请连接网络" );
            // cancel stops the countdown without calling onFinish, so onFinish is called directly
            // to make the button clickable again and restore its label.
            timer.cancel();
            timer.onFinish();
            return;
        }
        RequestCenter.verCode( phone, new DisposeDataListener() {

            @Override
            public void onSuccess(Object responseObj) {
                L.e( responseObj.toString() );

                Log.e( "获取验证码的数据", JsonUtils.toJson( responseObj ) );
                verifyingcode verifyingcode = (verifyingcode) responseObj;
                verifyingcode.ResultBean result = verifyingcode.getResult();
                if (result != null) {
                    // The server message is shown whether or not success is 0; in both cases, and
                    // in onFailure, the countdown keeps running until it ends on its own.
                    if (result.getSuccess() != 0) {
                        ToastUtils.showToast( context, result.getMsg() );
                        return;
                    }
                    ToastUtils.showToast( context, result.getMsg() );

                } else {
                    ToastUtils.showToast( context, R.string.data_exception );
                }


            }

            @Override
            public void onFailure(Object reasonObj) {
                L.e( reasonObj.toString() );
                ToastUtils.showToast( ChangePasswordActivity.this,
                        R.string.data_exception );

            }
        } );
    }


    /**
     * These texts are what loadSuccess and loadFailed display when commitPassword's callbacks
     * close the dialog.
     */
    private void showLoadingDialog() {
        loadingDialog.setLoadingText( "修改中..." ).setSuccessText( "修改成功" )
                .setFailedText( "修改失败" ).show();
    }
}
