/*
 * Row that hosts a questions fragment and opens a question screen when tapped. The click handler
 * is set once in the constructor but reads the context and chat fields at tap time, so
 * bindHoldertwo must run before a tap. bindHoldertwo stores both fields and adds a
 * QuestionsFragmenttwo to the news_content_fragment container through the activity's fragment
 * manager.
 */
package com.meldazo.mendian.activity.making.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.making.AbstractViewTypeHolder;
import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;

import java.util.List;

public class ViewHolderTwo extends AbstractViewTypeHolder {
    /**
     * Stays null until the first bindHoldertwo call; the click handler reads it.
     */
    Context context;
    private final RelativeLayout dianyuanbujuu;
    private List<robCustomerInfoBean.ResultBean.ChatBean> chat;

    public ViewHolderTwo(View view) {
        super(view);
        dianyuanbujuu = view.findViewById(R.id.dianyuanbujuu);
        dianyuanbujuu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAty.QuestionActivity(context, chat);
            }
        });
    }

    @Override
    public void bindHoldertwo(robCustomerInfoBean.ResultBean chatBeen, int position, Context context,
                              FragmentActivity activity, MarKQuestionItemviewOnClickListener
                                      itemViewOnClickListener) {
        super.bindHolder(chatBeen, position, context, itemViewOnClickListener);
        //activity 用来获取supportFragmentManager
        this.context = context;

        if (chatBeen.getChat() != null) {
            int size = chatBeen.getChat().size();
        }

        chat = chatBeen.getChat();
        FragmentManager manager = activity.getSupportFragmentManager();
        // The lookup goes through the activity's manager by container id, so once one fragment
        // exists, later binds add nothing and the first fragment keeps the chat list it was
        // created with.
        Fragment fragment = manager.findFragmentById(R.id.news_content_fragment);

        //如果该碎片为空时向布局添加碎片，有效防止重复添加
        if (fragment == null) {
            QuestionsFragmenttwo contentFragment = new QuestionsFragmenttwo("", chat);
            manager.beginTransaction()
                    .add(R.id.news_content_fragment, contentFragment)
                    .commit();
        }
    }


}
