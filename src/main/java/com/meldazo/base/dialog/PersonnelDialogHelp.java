/*
 * Shows a single-button modal notice whose body is a fixed HTML sentence with the caller's hours
 * value inserted and highlighted in red. The caller supplies the title and the button label. The
 * dialog cannot be cancelled by back press or an outside touch, so the button is the only way to
 * close it. The button calls ClickListener.confirm and then dismisses the dialog.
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

public class PersonnelDialogHelp{

    Context context;

    public void showDownloadDialog(Context context, String title,String sex,String remak,ClickListener l) {
        listener=l;
        this.context=context;
        /*此处设置主题，如果是1 2 3 步使用不同的style即可*/
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        /*点击外部区域对话方框不消失*/
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Uses the same item_dialog_three layout as PersonnelDialogHelpthree; only the body text
        // is built differently.
        View localView = LayoutInflater.from(context).inflate(R.layout.item_dialog_three, null);
        dialog.setContentView(localView);

        TextView tv_title=(TextView)localView.findViewById(R.id.tv_title);
        TextView tvPhone = (TextView) localView.findViewById(R.id.tvPhone);
        TextView tvSexSend = (TextView) localView.findViewById(R.id.tvSexSend);

        tv_title.setText(title);

        // sex is inserted as a count of hours, e.g. "24" shows 24 followed by the hours unit in
        // red, inside a fixed sentence whose action path is also red.
        tvPhone.setText(Html.fromHtml("请于<font color='red'>"+sex+"小时</font>内在<font color='red'>操作-信息完善</font>中完善客户信息。否则客户将会重新进入抢单状态。"));
        // remak is the button label, not body text.
        tvSexSend.setText(remak);

        // Empty handler, so tapping the message has no effect.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tvSexSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm runs before dismiss, so the callback sees the dialog still showing.
                l.confirm();
                dialog.dismiss();
            }
        });


        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is taken from MyDialog.getScreenWidth and centered; the attributes are applied
        // before show.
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
