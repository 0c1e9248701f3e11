/*
 * Lets the user enter a link and bind it to their account. initView fills the text field from the
 * link saved through SPUtils under KEY_DOUYIN_LINK. Pressing the commit button checks the text and
 * calls bindDouyin with the uid saved under KEY_USER_UID. After a server success, getLoggedMsg
 * fetches the user's info and writes the server's dy_link back to the same key, and the screen
 * closes. The next visit then shows that saved link.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.BaseBean;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.util.AbStrUtil;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class BindQrCodeActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private EditText mConBeizhu;
    private Button mConBtnCommitTagR;
    private ImageView webview;

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("绑定我的二维码");
        mConBeizhu = findViewById(R.id.con_beizhu);
        mConBeizhu.setOnClickListener(this);
        mConBtnCommitTagR = findViewById(R.id.con_btn_commit_tag_r);
        mConBtnCommitTagR.setOnClickListener(this);
        webview = findViewById(R.id.webview_x);
        // The image view only shows a fixed background picture; nothing else is loaded into it.
        webview.setBackgroundResource(R.mipmap.binddoyin_bg);
        // The default is "", so a user who never bound a link gets an empty field.
        String sp = (String) SPUtils.getSp(BindQrCodeActivity.this, FHConfig.KEY_DOUYIN_LINK, "");
        if (!AbStrUtil.isEmpty(sp)) {
            mConBeizhu.setText(sp);
        } else {
            mConBeizhu.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindqrcode);
        initView();
        initNormalBack();
        initdata();
    }

    private void initdata() {

    }

    /**
     * Posts uid and dy_link. On success it shows the server message, refreshes the stored link and
     * closes the screen. Errors are printed and a failure message is shown to the user.
     */
    public void bindDouyin(String uid, String dylink) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("dy_link", dylink);
        // The response body is read as a string in onNext and parsed there.
        new NetApi().getPostData(params, HttpConstants.URi_device_DevLogin_bindDouyinLink)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(BindQrCodeActivity.this, "绑定失败，请稍后重试");
                    }

                    @Override
                    public void onNext(Response response) {
                        //读出来的数据
                        String string = (String) response.body();
                        // The body is parsed into BaseBean. When result is null, neither branch
                        // runs and no message is shown.
                        BaseBean beanList = JsonUtils.fromJson(string, BaseBean.class);
                        BaseBean.ResultBean result = beanList.getResult();
                        // The success value is compared as the string "0". For example, a value of
                        // 0 counts as bound, and 1 shows the server's message.
                        if (result != null && String.valueOf(result.getSuccess()).equals("0")) {
                            String msg = result.getMsg();
                            ToastUtils.showToast(BindQrCodeActivity.this, msg);
                            // The refresh starts before finish(). The saved link therefore comes
                            // from the server's stored value, not from the typed text.
                            getLoggedMsg();
                            finish();
                        } else if (result != null) {
                            ToastUtils.showToast(BindQrCodeActivity.this, result.getMsg());
                        }
                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.con_btn_commit_tag_r:
                String dylink = mConBeizhu.getText().toString();
                // The placeholder "— —" is treated the same as an empty field.
                if (TextUtils.isEmpty(dylink) || dylink.equals("— —")) {
                    ToastUtils.showToast(this, "链接不能为空");
                    return;
                }
                // If no uid has been saved, the empty default "" is sent as uid.
                bindDouyin((String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, ""), dylink);
                break;
        }
    }

    private void getLoggedMsg() {
        RequestCenter.getLoggedMsg((String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, ""), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                LoggedMsgBean mLeaveBean = (LoggedMsgBean) responseObj;
                // The saved link is overwritten only when the success code is 0. On any other
                // outcome it keeps its old value.
                if (mLeaveBean.getResult() != null && mLeaveBean.getResult().getSuccess() == 0) {
                    LoggedMsgBean.ResultBean.DataBean data = mLeaveBean.getResult().getData();
                    String dylink = data.getDy_link();
                    SPUtils.setSP(BindQrCodeActivity.this, FHConfig.KEY_DOUYIN_LINK, dylink);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // A failure is only logged, and the saved link is left unchanged.
                Log.e("请求失败", "MineFragment");
            }
        });
    }
}
