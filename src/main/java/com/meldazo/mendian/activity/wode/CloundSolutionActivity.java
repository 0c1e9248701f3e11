/*
 * Builds the search screen from activity_clound_solution and sends both clickable views, the
 * search button and the left header area, to the one onClick handler.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;

/**
 * 云方案--方案库: searches the floor-plan solutions by community name; the results open in
 * SolutionListActivity, which takes the words as its "keyword" extra.
 */
public class CloundSolutionActivity extends BaseActivity implements View.OnClickListener {
    private EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clound_solution);
        // Kept as a field because onClick reads its text only when the button is tapped.
        et = (EditText) findViewById(R.id.et);
        ((RelativeLayout) findViewById(R.id.rl_left)).setOnClickListener(this);
        ((TextView) findViewById(R.id.search_btn)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The search button passes the field's text as it stands, with no trimming or emptiness
        // check, as the keyword extra.
        switch (v.getId()) {
            case R.id.search_btn:
                Intent intent = new Intent(this, SolutionListActivity.class);
                intent.putExtra("keyword", et.getText().toString());
                startActivity(intent);
                break;
            // The left header area closes this screen and returns to whatever opened it.
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
