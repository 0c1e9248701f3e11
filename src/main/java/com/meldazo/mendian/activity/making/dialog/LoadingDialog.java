/*
 * Loading indicator built on BaseDialog from the dialog_loading layout. A back press goes to
 * BaseDialog and, unless setPressBackCloseActivity(false) was called, also finishes the hosting
 * Activity.
 */
package com.meldazo.mendian.activity.making.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meldazo.mendian.R;

public class LoadingDialog extends BaseDialog{

    private boolean mClose = true;
    public LoadingDialog(Context context) {
        super(context, View.inflate(context, R.layout.dialog_loading, null), R.style.avatar_dialog_style);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(mClose){
            ((Activity)activityContext).finish();
        }
    }

    public void setPressBackCloseActivity(boolean canClose){
        this.mClose = canClose;
    }

}
