/*
 * Shows a full-width sheet pinned to the bottom of the screen that offers to dial a stored number.
 * Tapping the number runs call, which places the call only if CALL_PHONE is already granted;
 * otherwise it asks the host activity for the permission and places nothing. The dialog is
 * dismissed after that tap either way, so after granting, the user has to open it again to dial.
 * Cancel just dismisses, and outside touches do not close it.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meldazo.mendian.R;

/**
 * //自定义dialog
 */
public class VrPhoneDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private TextView tv_phone;
    private TextView tv_cancel_phone;
    private Activity activity;
    private String phone;

    /**
     * Leaves activity and phone unset; use the four-argument constructor when the dialog is to
     * place calls.
     */
    public VrPhoneDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public VrPhoneDialog(Context context, Activity activity, String phone, int style) {
        super(context, style);
        this.mContext = context;
        this.activity = activity;
        this.phone = phone;
    }

    private void initView(){
        tv_phone = (TextView)findViewById(R.id.tv_phone);
        tv_phone.setOnClickListener(this);
        tv_cancel_phone = (TextView)findViewById(R.id.tv_phone_cancel);
        tv_cancel_phone.setOnClickListener(this);
        // The label shows the same phone field that call later dials.
        tv_phone.setText("拨打"+phone);
    }


    public void call(final String phone){//拨号：激活系统的拨号组件
        if(checkReadPermission(Manifest.permission.CALL_PHONE, 10111)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);  //设为打电话动作
            // ACTION_CALL dials at once without the dialer's confirm step, which is why CALL_PHONE
            // is required.
            intent.setData(Uri.parse("tel:" + phone)); //要打电话的号码
            mContext.startActivity(intent);  //激活打电话组件
        }
    }

    /**
     * 检查权限
     * */
    public boolean checkReadPermission(String permission, int requestCode) {
        //动态权限申请
        boolean flag = true;
        // Returns true only when the permission is already granted. Otherwise it fires the runtime
        // request with the given code and returns false, and the user's answer arrives later in
        // the activity's onRequestPermissionsResult, not here.
        if (ContextCompat.checkSelfPermission(mContext, permission)
                != PackageManager.PERMISSION_GRANTED ) {
            //直接申请权限
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            flag = false;
        }
        return flag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_cancel:
                dismiss();
                break;
            case R.id.tv_phone:
                call(phone);
                dismiss();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vr_phone_dialog);
        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        // Clearing the decor padding together with MATCH_PARENT width lets the content reach both
        // screen edges, and gravity BOTTOM then pins it to the bottom.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        initView();
    }
}
