/*
 * Shows a centred, single-button notice dialog with an HTML-formatted message and a button label
 * chosen by the caller. The back key and outside touches are ignored, so the button is the only
 * way to close it; it calls confirm and then dismisses.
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

public class PersonnelDialogHelptwo {

    Context context;
    PersonnelDialogHelptwo.ClickListener clickListener;

    public interface ClickListener {
        public void confirm();
    }

    /**
     * Each call inflates and shows a new dialog, so calling it twice stacks two dialogs.
     */
    public void showDownloadDialog(Context context, String content, String text, PersonnelDialogHelptwo.ClickListener listener) {
        clickListener = listener;
        this.context = context;
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_personnel_dialog_two, null);
        dialog.setContentView(contentView);

        TextView tvPhone = (TextView) contentView.findViewById(R.id.tvPhone);
        TextView ll_ok_tinyreport = (TextView) contentView.findViewById(R.id.tvSexSend);
        // Html.fromHtml renders tags in content instead of showing them as text.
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
                // confirm runs before dismiss, while the dialog is still on screen.
                listener.confirm();
                dialog.dismiss();

            }
        });

        Window window = dialog.getWindow();
        // 设置宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width from MyDialog.getScreenWidth only takes effect once setAttributes writes lp
        // back.
        lp.width = MyDialog.getScreenWidth(context);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        dialog.show();
    }
}
