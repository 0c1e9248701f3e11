/*
 * Modal dialog that shows an award amount, passed to its constructor, in a text view and closes
 * when the close image is tapped.
 */
package com.meldazo.mendian.activity.making;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldazo.mendian.R;

public class MarkingFinishAwardDialong extends Dialog implements View.OnClickListener {

    private ImageView mIvClose;
    private TextView mTvMoney;
    private String awardMoney;

    /**
     * awardMoney is kept until onCreate, where it is written into the text view as given, with no
     * formatting.
     */
    public MarkingFinishAwardDialong(@NonNull Context context, int themeResId, String awardMoney) {
        super(context, themeResId);
        this.awardMoney = awardMoney;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the close image is registered with this listener.
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marking_award_activity);
        mIvClose = findViewById(R.id.close);
        mTvMoney = findViewById(R.id.tv_award_money);
        mIvClose.setOnClickListener(this);
        mTvMoney.setText(awardMoney);

    }
}
