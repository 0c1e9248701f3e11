/*
 * Builds and shows a two-button dialog from item_app_dialog with a caller-supplied title, HTML
 * body and button labels. Each button calls its ClickListener method and then dismisses, so the
 * caller learns which choice closed it. The window is set to the screen width from MyDialog and
 * centered.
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

public class AppDialogHelp {

	Context context;

	public void showDownloadDialog(Context context, String s, String send, String cancel,String title,ClickListener clickListener) {
		this.clickListener = clickListener;
		this.context = context;
		final Dialog dialog = new Dialog(context, R.style.DialogStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Back press and outside taps are both blocked, so a user can only leave through one of
		// the two buttons.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		View layout = inflater.inflate(R.layout.item_app_dialog, null);
		dialog.setContentView(layout);

		TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
		TextView tvSexCancel = (TextView) layout.findViewById(R.id.tvSexCancel);
		TextView tvPhone = (TextView) layout.findViewById(R.id.tvPhone);
		TextView tvSexSend = (TextView) layout.findViewById(R.id.tvSexSend);
		tv_title.setText(title);
		// The body is parsed as HTML, so markup in s such as <br/> or <font> is rendered rather
		// than shown literally.
		tvPhone.setText(Html.fromHtml(s));
		tvSexSend.setText(send);
		tvSexCancel.setText(cancel);

		tvPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		tvSexSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so if the listener throws, the dialog stays on
				// screen.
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
		// Width comes from MyDialog's screen width, making the dialog span the screen
		// horizontally.
		params.width = MyDialog.getScreenWidth(context);
		window.setGravity(Gravity.CENTER);
		window.setAttributes(params);
		dialog.show();

	}

	ClickListener clickListener;

	public interface ClickListener {
		void confirm();
		void cancle();
	}

}
