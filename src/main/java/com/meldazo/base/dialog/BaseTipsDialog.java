/*
 * Shows a modal confirm-or-cancel tip dialog with a fixed title and HTML body text, and reports
 * the chosen button to a caller-supplied ClickListener. showDownloadDialog inflates the layout,
 * fills the views, wires the buttons, sizes the window and then shows it. Neither back press nor
 * an outside touch closes it, so the dialog closes only through the two buttons, each calling the
 * listener before dismissing.
 */
package com.meldazo.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldazo.base.R;

public class BaseTipsDialog{

    Context context;

    public void showDownloadDialog(Context context, String sex,String title,ClickListener l) {
        listener=l;
        this.context=context;
        /*此处设置主题，如果是1 2 3 步使用不同的style即可*/
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        /*点击外部区域对话方框不消失*/
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The layout is inflated and set as content before the findViewById calls, which look up
        // views inside it.
        View localView = LayoutInflater.from(context).inflate(R.layout.item_base_dialog, null);
        dialog.setContentView(localView);

        TextView tv_title=(TextView)localView.findViewById(R.id.tv_title);
        TextView tvSexCancel = (TextView) localView.findViewById(R.id.tvSexCancel);
        TextView tvPhone = (TextView) localView.findViewById(R.id.tvPhone);
        TextView tvSexSend = (TextView) localView.findViewById(R.id.tvSexSend);

        tv_title.setText("温馨提示");

        // sex is rendered as HTML, so tags in it such as font color show as styling.
        tvPhone.setText(Html.fromHtml(sex));
        // The title argument becomes the label of the confirm button; the dialog's title text is
        // fixed above.
        tvSexSend.setText(title);

        // An empty handler: the body text reacts to taps but does nothing.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tvSexSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called first, then the dialog closes, so confirm runs while the
                // dialog is still on screen.
                l.confirm();
                dialog.dismiss();
            }
        });

        tvSexCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button also reaches the caller, through cancle, before the dialog is
                // dismissed.
                l.cancle();
                dialog.dismiss();
            }

        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from MyDialog.getScreenWidth and is applied, with centered gravity,
        // before show.
        lp.width = MyDialog.getScreenWidth(context); // 宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    ClickListener listener;

    public interface ClickListener{
        void confirm();
        void cancle();

    }

}
