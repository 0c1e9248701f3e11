/*
 * Sets the 云裂变 header, reads the share title and image from the Intent, and asks
 * FissionSharePresenterImpl for the activity's link, using the stored user uid plus the id and
 * add_source extras. The presenter answers through success or failure. On success the reply is
 * kept; a success code of 0 loads fissionApp into the web view, and any other code shows a dialog
 * with msg that closes the screen on confirm. The share button works from the kept reply. The back
 * key steps back through the web history before it leaves the screen.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.FissionShareBean;
import com.meldazo.mendian.activity.wode.interactor.FissionShareInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.FissionSharePresenterImpl;
import com.meldazo.mendian.activity.wode.view.FissionShareView;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.X5WebView;
import com.meldazo.mendian.wxapi.ShareWatch;

/**
 * A cloud fission activity's page in an X5 web view, from the link the server returns for it, and
 * the share of that link with the title and image from the Intent ("id", "add_source", "title",
 * "img"). The twin of GroupShareActivityTwo for fission, through its MVP presenter.
 */
public class FissionShareActivityTwo extends BaseActivity implements View.OnClickListener, FissionShareView {
    private X5WebView webView;
    /**
     * The last reply handed to success. It is stored before its success code is checked, so it is
     * kept even when the code is nonzero.
     */
    private FissionShareBean.ResultBean resultbean;
    private String title;
    private String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fission_sharetwo);
        TextView titleTv = (TextView) findViewById(R.id.centerTv);
        ImageView backIv = (ImageView) findViewById(R.id.leftIv);
        webView = (X5WebView) findViewById(R.id.webView);
        RelativeLayout share = (RelativeLayout) findViewById(R.id.rl_right);
        share.setOnClickListener(this);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("云裂变");
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        // The uid saved in shared preferences under FHConfig.KEY_USER_UID, or an empty string when
        // none is stored.
        String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        // The presenter is not kept in a field. The request starts here in onCreate, so its answer
        // can come before or after the user taps anything.
        new FissionSharePresenterImpl(this, new FissionShareInteractorImpl(this))
                .FissionShare(uid, getIntent().getStringExtra("id"), getIntent().getStringExtra("add_source"));
    }

    @Override
    public void success(FissionShareBean.ResultBean result) {
        resultbean = result;
        // Only 0 loads the page. For example, a reply with success 1 shows its msg in a dialog,
        // and confirming that dialog finishes the activity.
        if (result.getSuccess() == 0) {
            webView.loadUrl(result.getFissionApp());
        } else {
            new PersonnelDialogHelptwo().showDownloadDialog(this, result.getMsg(), "确定", new PersonnelDialogHelptwo.ClickListener() {
                @Override
                public void confirm() {
                    finish();
                }
            });
        }
    }

    @Override
    public void failure() {
        // Only a toast is shown. The screen stays open and the web view keeps whatever it showed.
        ToastUtils.showToast(this, "请求失败");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first goes back inside the page's own history. Only when there is no
        // earlier page does it fall through to the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.rl_right:
                // Until the link has arrived there is nothing to share.
                if (resultbean != null) {
                    // Passes the Intent's title and image together with the reply's fissionMsg and
                    // fission values.
                    ShareWatch.getInstance().shareWatch(this, title, resultbean.getFissionMsg(), resultbean.getFission(), img);
                }
                break;
        }
    }
}
