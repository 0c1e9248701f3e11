/*
 * Screen that shows a chat record. It reads the chat list from the launching Intent and puts a
 * QuestionsFragment holding that list into the container view.
 */
package com.meldazo.mendian.activity.making.holder;

import android.os.Bundle;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;
import com.meldazo.mendian.widget.TitleBar;

import java.util.List;

public class QuestionActivity  extends BaseActivity  {
    private TitleBar mTitleBar;

    private List<robCustomerInfoBean.ResultBean.ChatBean> chat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("聊天记录");
        // Defined in BaseActivity.
        initNormalBack();
        // Unchecked cast of the "chat" extra. The sender must put a Serializable list of ChatBean
        // under that key.
        chat = (List<robCustomerInfoBean.ResultBean.ChatBean>) getIntent().getSerializableExtra("chat");
        // An empty private id is passed. The fragment keeps this list and builds its rows from it
        // in initData.
        QuestionsFragment mQuestionsFragment = new QuestionsFragment("",chat);
        // replace removes any fragment already in the container before adding this one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerrr, mQuestionsFragment)
                .commit();
    }
}
