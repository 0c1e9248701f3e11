/*
 * Builds and shows a centered notice dialog with fixed terms text rendered from HTML, then passes
 * each tap on its two buttons to a caller-supplied ClickListener before dismissing the dialog. The
 * listener and context are stored in fields on every call, so if one instance shows several
 * dialogs, taps from any of them go to whichever listener was passed last.
 */
package com.meldazo.mendian.view.dialog;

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

public class TishiDialog {
    ClickListener listener;
    Context context;

    public void showDownloadDialog(Context context, String title, String content, ClickListener call) {
        this.listener = call;
        this.context = context;
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Both flags are off so the back key and outside touches cannot close the dialog; it only
        // closes through the two buttons, which always notify the listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialogcloundwx, null);
        dialog.setContentView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tvSexCancel = (TextView) view.findViewById(R.id.tvSexCancel);
        TextView tvPhone = (TextView) view.findViewById(R.id.tvPhone);
        TextView tvSexSend = (TextView) view.findViewById(R.id.tvSexSend);
        tv_title.setText("使用须知");
        // Html.fromHtml turns each br tag into a line break and the font tag into a red span over
        // the bracketed notice.
        tvPhone.setText(Html.fromHtml("1.您在使用我们的产品或服务时，将会提供与具体功能相关的个人信息（可能涉及账号、位置、交易等信息）。" +
                " <br/><br/>2.您可以对上述信息进行访问、更正、删除以及撤回同意等。" +
                " <br/><br/>3.未经您的再次同意，我们不会将上述信息用于您未授权的其他用途或目的。" +
                " <br/><br/>4.使用该功能导致的包括但不限于微信账号封停、冻结等无法正常使用微信的情况，均与本司无关。" +
                "<br/><br/><font color='#FF5050'>[请注意]</font>您点击同意即表示你已阅读并同意以上协议。我们将尽全力保护您的个人信息及合法权益，再次感谢您的信任"));
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSexSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so a callback that throws leaves the dialog on
                // screen.
                listener.confirm();
                dialog.dismiss();
            }
        });
        tvSexCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancle();
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度为全屏
        params.width = MyDialog.getScreenWidth(context);
        window.setGravity(Gravity.CENTER);
        // The edited width and the gravity only take effect once the params are written back to
        // the window here, before show.
        window.setAttributes(params);
        dialog.show();
    }


    /**
     * Callback for the dialog's two buttons; one method runs per tap, just before that dialog is
     * dismissed.
     */
    public interface ClickListener {
        void confirm();

        void cancle();
    }
}
