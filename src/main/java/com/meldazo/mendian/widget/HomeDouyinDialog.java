/*
 * Shows a given link in a dialog with a copy button and a close mark. Both are wired to onClick,
 * which copies only for the copy button and dismisses either way.
 */
package com.meldazo.mendian.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.util.ToastUtils;

/**
 * The startup alert with a Douyin link (getAppAlert's dy_link): the copy button puts the link on
 * the clipboard, to be opened in Douyin; the close mark dismisses.
 */
public class HomeDouyinDialog extends Dialog implements View.OnClickListener {
    private final String dyLink;

    public HomeDouyinDialog(Context context, int themeResId, String dyLink) {
        super(context, themeResId);
        this.dyLink = dyLink;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_douyin);
        ((TextView) findViewById(R.id.douyin_link_tv)).setText(dyLink);
        findViewById(R.id.douyin_copy_btn).setOnClickListener(this);
        findViewById(R.id.douyin_close_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.douyin_copy_btn) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip holds the link as plain text; dy_link is only its label.
            cm.setPrimaryClip(ClipData.newPlainText("dy_link", dyLink));
            ToastUtils.showToast(getContext(), "链接已复制，打开抖音即可查看");
        }
        // Reached for both buttons, so copying also closes the dialog.
        dismiss();
    }
}
