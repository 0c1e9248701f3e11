package com.meldazo.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.meldazo.base.NetUtils;
import com.meldazo.base.R;

/**
 * Base of the app's screens: the progress dialog, message dialogs, the title bar's back button,
 * bold tab labels and dialling.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    /**
     * Makes the back arrow of the title bar (R.id.title_bar) close this screen.
     */
    protected void initNormalBack() {
        View back = findViewById(R.id.title_bar_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void showProgressDialog(String message, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, this);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A message with one confirm button, shown over the given screen.
     */
    public void alertmessage(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).show();
    }

    public void messageDialog(String message) {
        alertmessage(this, message);
    }

    /**
     * Toasts the message when the device is offline.
     */
    public void ConnectNetwork(Activity activity, String message) {
        if (!NetUtils.isConnected(activity)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void setTextBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
        textView.invalidate();
    }

    public void clearTextBold(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
        textView.invalidate();
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public void call(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
