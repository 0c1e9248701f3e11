/*
 * Builds and shows a centered deposit-explanation dialog that can't be cancelled. Its message
 * shows the given amount in red, and the caller supplies the confirm button's text. Each button
 * reports to the caller's ClickListener and then closes the dialog, so the caller decides what
 * confirming or cancelling does.
 */
package com.meldazo.mendian.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.dialog.MyDialog;

public class DialogHelptwo {

    ClickListener clickListener;
    Context context;
    String amount;
    String label;

    /**
     * Builds a new Dialog on each call. types becomes the confirm button text, and amount is
     * inserted into the HTML message.
     */
    public void showDownloadDialog(Context context, String amount, String label,String types,ClickListener clickListener) {

        this.clickListener = clickListener;
        this.context = context;
        this.label = label;
        this.amount = amount;


        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        // With back press and outside taps both disabled, only the two buttons can close the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.item_leibiandialog, null);
        dialog.setContentView(dialogView);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvCancle = (TextView) dialogView.findViewById(R.id.tvSexCancel);
        TextView tvMsg = (TextView) dialogView.findViewById(R.id.tvPhone);
        TextView tvQuery = (TextView) dialogView.findViewById(R.id.tvSexSend);

        tvTitle.setText("活动激活说明");
        // Html.fromHtml renders the font tag, so only the amount with its currency sign shows in
        // red. The text around it is fixed.
        tvMsg.setText(Html.fromHtml("该活动需要支付<font color='#ff0000'>¥" + amount + "</font>保证金才能分享使用，在活动期限内，店铺达成活动KPI指标即可退还保证金，否则不予退还。 请在“更多-任务详情”中查看KPI指标。"));

        tvQuery.setText(types);

        tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still on screen.
                clickListener.confirm();
                dialog.dismiss();

            }
        });


        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.cancle();
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from MyDialog's screen-width helper, so the dialog spans the full screen
        // width while the gravity centers it.
        int screenwidth = MyDialog.getScreenWidth(context);
        lp.width = screenwidth;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    public interface ClickListener {
        public void confirm();

        public void cancle();
    }
}
