package com.meldazo.mendian.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * The "loading" box shown while a request runs. showDialog only builds it; the screen shows and
 * dismisses it around each request.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.widget_loading_dialog);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog showDialog(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        ((TextView) dialog.findViewById(R.id.loading_dialog_text)).setText(message);
        return dialog;
    }
}
