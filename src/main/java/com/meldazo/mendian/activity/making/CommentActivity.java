/*
 * Shows the comments for the id passed in the "aweme_id" extra. It places a CommentFragment for
 * that id into R.id.container under a comments title.
 */
package com.meldazo.mendian.activity.making;

import android.content.Intent;
import android.os.Bundle;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.view.fragment.CommentFragment;
import com.meldazo.mendian.widget.TitleBar;

public class CommentActivity extends BaseActivity {

    private TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        initNormalBack();
        Intent intent = getIntent();
        String cid = intent.getStringExtra("aweme_id");
        mTitleBar.setTitle("评论");
        // replace rather than add means that when onCreate runs again, the container holds one
        // fragment instead of stacking a second.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new CommentFragment(cid)).commit();
    }
}
