/*
 * Displays a message passed to the constructor with a single button that dismisses the dialog;
 * there is no listener, so the caller is not told about the tap.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldazo.mendian.R;

public class NoRoboneDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Context context;
    private Button mDetemineBtn;
    private Button mNavigateBtn;
    private TextView tv;
    private String content;

    public NoRoboneDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * content is shown as given in initView; the one-argument constructor leaves it null, which
     * TextView shows as empty text.
     */
    public NoRoboneDialog(Context context, String content, int theme) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
    }

    private void initView() {
        tv = (TextView) findViewById(R.id.tv);
        mDetemineBtn = (Button) findViewById(R.id.btn_detemin);
        mDetemineBtn.setOnClickListener(this);
        tv.setText(content);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_detemin:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_robone_dialog);
        // Outside taps are ignored, so the button or the back key closes it.
        setCanceledOnTouchOutside(false);
        initView();
    }
}
