/*
 * Builds and shows a centred confirm/cancel dialog with a fixed title, an HTML-formatted message
 * and a confirm label chosen by the caller. The dialog ignores the back key and outside touches,
 * so only its two buttons close it. Each button calls its listener method first and dismisses the
 * dialog after.
 */
package com.meldazo.personnel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldazo.base.dialog.MyDialog;
import com.meldazo.personnel.R;

public class DialogHelp {

    Context context;
    DialogHelp.ClickListener clickListener;

    public interface ClickListener {
        public void cancle();

        public void confirm();
    }

    /**
     * Each call inflates and shows a new dialog; content goes through Html.fromHtml, so tags in it
     * are rendered rather than shown as text.
     */
    public void showDownloadDialog(Context context, String content, String text, DialogHelp.ClickListener listener) {
        clickListener = listener;
        this.context = context;
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_dialogdiaozhi, null);
        dialog.setContentView(contentView);

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView btnSexCancel = (TextView) contentView.findViewById(R.id.tvSexCancel);
        TextView tvPhone = (TextView) contentView.findViewById(R.id.tvPhone);
        TextView ll_ok_tinyreport = (TextView) contentView.findViewById(R.id.tvSexSend);
        tv_title.setText("温馨提示");
        tvPhone.setText(Html.fromHtml(content));
        ll_ok_tinyreport.setText(text);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_ok_tinyreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing, before dismiss.
                listener.confirm();
                dialog.dismiss();

            }
        });
        btnSexCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancle();
                dialog.dismiss();
            }
        });

        // The window attributes are read, widened to the width MyDialog.getScreenWidth returns,
        // and written back; setAttributes is what applies the new width.
        Window window = dialog.getWindow();
        // 设置宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = MyDialog.getScreenWidth(context);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        dialog.show();
    }
}
