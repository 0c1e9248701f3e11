/*
 * Shows a single-button modal notice with no title view: an HTML-formatted body and a
 * caller-chosen button label. The dialog cannot be closed by back press or an outside touch. The
 * button calls ClickListener.confirm and then dismisses it.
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

public class PersonnelDialogHelptwo{

    Context context;

    public void showDownloadDialog(Context context, String sex,String remak,ClickListener l) {
        listener=l;
        this.context=context;
        /*此处设置主题，如果是1 2 3 步使用不同的style即可*/
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        /*点击外部区域对话方框不消失*/
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // item_personnel_dialog_two has no tv_title lookup here, so there is no title text to set.
        View localView = LayoutInflater.from(context).inflate(R.layout.item_personnel_dialog_two, null);
        dialog.setContentView(localView);

        TextView tvPhone = (TextView) localView.findViewById(R.id.tvPhone);
        TextView tvSexSend = (TextView) localView.findViewById(R.id.tvSexSend);

        // sex is parsed as HTML, so markup such as font colors in it is rendered.
        tvPhone.setText(Html.fromHtml(sex));
        // remak becomes the label of the only button.
        tvSexSend.setText(remak);

        // Empty handler; tapping the message text has no effect.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tvSexSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener fires before dismiss, while the dialog is still visible.
                l.confirm();
                dialog.dismiss();
            }
        });


        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width from MyDialog.getScreenWidth and center gravity are applied to the window before
        // show.
        lp.width = MyDialog.getScreenWidth(context); // 宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    ClickListener listener;

    public interface ClickListener{
        void confirm();
    }

}
