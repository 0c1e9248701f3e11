/*
 * Shows a fixed layout with one close icon; tapping it notifies the OnCloseListener, if one was
 * given, and then dismisses.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.meldazo.mendian.R;

public class CommitDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Context context;
    private ImageView iv_guanbi;
    private OnCloseListener listener;

    /**
     * This constructor leaves listener null, so the close icon only dismisses.
     */
    public CommitDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommitDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }
    private void initView() {
        iv_guanbi = (ImageView) findViewById(R.id.iv_guanbi);
        iv_guanbi.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_guanbi:
                // The listener runs before dismiss, so its code executes while the dialog is still
                // showing.
                if (listener != null) {
                    listener.GuanbionClick();
                }
                dismiss();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commit_dialog);
        // Outside taps are ignored; a back-key cancel closes the dialog without calling
        // GuanbionClick.
        setCanceledOnTouchOutside(false);
        initView();

    }
    public interface OnCloseListener {
        void GuanbionClick();
    }
}
