/*
 * Demo screen for DateTimeDialog: tapping the text view opens a new dialog each time, and the
 * confirmed result is written back into the same text view.
 */
package com.meldazo.mendian.activity.data;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;

public class SelectTimeActivity extends BaseActivity {

    private TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        tv = (TextView) findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the constructor without a date, so the pickers open at the current time.
                AlertDialog dialog = new DateTimeDialog(SelectTimeActivity.this, new DateTimeDialog.MyOnDateSetListener() {
                    @Override
                    public void onDateSet(String time, String timeType, String timeStr, String monthStr) {
                        // Only the machine-readable time and the type code are shown; timeStr and
                        // monthStr are ignored.
                        tv.setText(time+"时间类型："+timeType);
                    }
                });
                // Replaces the window's default background with an empty drawable.
                dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
                dialog.show();
            }
        });
    }
}
