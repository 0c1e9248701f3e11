/*
 * Shows the same marketing tools layout as MarketingToolActivity, but with no click handling,
 * badges or data loading.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meldazo.mendian.R;

public class MarketingToolActivitytwo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_tool_activitytwo);
    }
}
