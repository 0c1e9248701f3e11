/*
 * Collects an account and an account-holder name in a full-width dialog, checks that both are
 * filled, and hands them to an OpenOnListener before closing. onCreate inflates the layout, binds
 * the views and then repositions the window; the close icon dismisses without notifying the
 * listener.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.util.ToastUtils;

public class AlipayDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private Context context;
    private Activity activity;
    private ImageView iv_close;
    private EditText et_account,et_name;
    private OpenOnListener listener;
    private Button openBtn;

    public AlipayDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only this constructor sets activity, through which setViewLocation reads the display
     * metrics, and the listener; the one-argument constructor leaves both null.
     */
    public AlipayDialog(Context context, Activity activity, int theme, OpenOnListener openOnListener) {
        super(context, theme);
        this.activity = activity;
        this.mContext = context;
        this.listener = openOnListener;
    }
    private void initView() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        openBtn = (Button) findViewById(R.id.btn_open);
        openBtn.setOnClickListener(this);
        et_account = (EditText) findViewById(R.id.et_account);
        et_name = (EditText) findViewById(R.id.et_name);
    }
    private void setViewLocation(){
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // screenHeight is the display height in pixels and becomes the window's y offset.
        int screenHeight = metrics.heightPixels;
        // getAttributes returns the window's current parameters, and the edited object is handed
        // back through onWindowAttributesChanged below.
        WindowManager.LayoutParams p = getWindow().getAttributes();//对话框
        p.x = 0;//新位置X坐标
        p.y = screenHeight;
        // The window is full width and as tall as its content.
        p.width =WindowManager.LayoutParams.MATCH_PARENT; //宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        onWindowAttributesChanged(p);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_open:
                String account = et_account.getText().toString();
                String name = et_name.getText().toString();
                // Account is checked before name, so with both empty only the account prompt
                // shows, and the dialog stays open after either prompt. TextUtils.isEmpty rejects
                // only null or zero length, so a single space passes and reaches the listener
                // untrimmed.
                if (TextUtils.isEmpty(account)){
                    ToastUtils.showToast(mContext,"请输入支付宝账号");
                }else if (TextUtils.isEmpty(name)){
                    ToastUtils.showToast(mContext,"请输入账号姓名");
                }else {
                    if (listener != null) {
                        listener.openonClick(account,name);
                    }
                    // Dismiss runs after the callback even when no listener is set, so any entry
                    // that passes both checks closes the dialog.
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alipay_dialog);
        // Outside taps do not close it, so the close icon, a valid submit or the back key are the
        // ways out.
        setCanceledOnTouchOutside(false);
        initView();
        setViewLocation();
    }
    public interface OpenOnListener {
        void openonClick(String account,String name);
    }
}
