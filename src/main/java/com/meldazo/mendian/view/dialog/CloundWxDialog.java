/*
 * Shows a non-cancelable notice dialog from item_dialogcloundwx with a fixed title and a fixed
 * multi-paragraph HTML notice about personal information. Its agree and cancel buttons report
 * through ClickListener and then dismiss. The window is stretched to the screen width and
 * centered, as in AppDialogHelp.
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

public class CloundWxDialog {

	Context context;

	public void showDownloadDialog(Context context, String s, String send, ClickListener clickListener) {
		this.clickListener = clickListener;
		this.context = context;
		final Dialog dialog = new Dialog(context, R.style.DialogStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		View layout = inflater.inflate(R.layout.item_dialogcloundwx, null);
		dialog.setContentView(layout);

		TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
		TextView tvSexCancel = (TextView) layout.findViewById(R.id.tvSexCancel);
		TextView tvPhone = (TextView) layout.findViewById(R.id.tvPhone);
		TextView tvSexSend = (TextView) layout.findViewById(R.id.tvSexSend);
		tv_title.setText("使用须知");
		// Paragraphs are separated by <br/><br/>, and one span uses a <font color> tag;
		// Html.fromHtml below turns these into blank lines and colored text.
		String beizhu = "1.您在使用我们的产品或服务时，将会提供与具体功能相关的个人信息（可能涉及账号、位置、交易等信息）。 <br/><br/>" +
				"2.您可以对上述信息进行访问、更正、删除以及撤回同意等。 <br/><br/>" +
				"3.未经您的再次同意，我们不会将上述信息用于您未授权的其他用途或目的。 <br/><br/>" +
				"4.使用该功能导致的包括但不限于微信账号封停、冻结等无法正常使用微信的情况，均与本司无关。<br/><br/>" +
				"<font color='#FF5050'>[请注意]</font>您点击同意即表示你已阅读并同意以上协议。我们将尽全力保护您的个人信息及合法权益，再次感谢您的信任";
		tvPhone.setText(Html.fromHtml(beizhu));
		// The body text has an empty click handler, so taps on it do nothing.
		tvPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		tvSexSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm runs while the dialog is still showing, and dismiss follows.
				clickListener.confirm();
				dialog.dismiss();
			}
		});

		tvSexCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener.cancle();
				dialog.dismiss();
			}


		});


		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Full screen width from MyDialog; centering is set separately by gravity.
		params.width = MyDialog.getScreenWidth(context);
		window.setGravity(Gravity.CENTER);
		window.setAttributes(params);
		dialog.show();

	}

	ClickListener clickListener;

	/**
	 * tvSexSend maps to confirm and tvSexCancel to cancle; implementations must override the
	 * method under the name cancle as spelled.
	 */
	public interface ClickListener {
		void confirm();
		void cancle();

	}

}
