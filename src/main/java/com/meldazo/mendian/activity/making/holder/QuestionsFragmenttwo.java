/*
 * Chat-record fragment with the same behavior as QuestionsFragment. It shows ChatBean entries as
 * QuestionsEntity rows through QuestionsAdapter, using the same layout and presenter type. Setup
 * follows the base order: initView builds the list and empty adapter, then initData maps each
 * bean's is_self, content, nick_img and user_head into an entity and passes the whole list to the
 * adapter.
 */
package com.meldazo.mendian.activity.making.holder;

import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;
import com.meldazo.mendian.activity.making.holder.mvp.contract.QuestionsContract;
import com.meldazo.mendian.activity.making.holder.mvp.presenter.QuestionsPresenterImpl;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class QuestionsFragmenttwo extends BaseTreeFragment< QuestionsContract.View, QuestionsPresenterImpl> implements QuestionsContract.View{

    private RecyclerView mRecyclerView;
    private QuestionsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean flag = false;
    private String private_id;
    private List<commonWordsBean.ResultBean.DataBean> data;

    private List<robCustomerInfoBean.ResultBean.ChatBean> chat;

    /**
     * text goes into private_id, which is stored but not read here. The datas list is kept by
     * reference and must be non-null for initData.
     */
    public QuestionsFragmenttwo(String text, List<robCustomerInfoBean.ResultBean.ChatBean> datas) {
        this.private_id = text;
        this.chat = datas;
    }

    /**
     * Used when the system recreates the fragment; starts with an empty chat list.
     */
    public QuestionsFragmenttwo() {
        this.chat = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questions;
    }

    @Override
    protected void initView(View rootView) {

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rcv);

        mLayoutManager = new LinearLayoutManager(context);

        mRecyclerView.setLayoutManager(mLayoutManager);
        // Starts empty. Rows are supplied in initData once the view exists.
        mAdapter = new QuestionsAdapter(context, null, false);
        mRecyclerView.setAdapter(mAdapter);

    }



    @Override
    protected void initListener(View rootView) {



    }



    @Override
    protected void initData() {
        //键盘弹出时调整布局大小
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        List<QuestionsEntity> list = new ArrayList<>();
        // A list with N beans produces N entities in the same order. Each gets the default
        // reply_type 0 and null data, so the adapter shows only text and an avatar.
        for (int i = 0;i<chat.size();i++){
            QuestionsEntity mQuestionsEntity = new QuestionsEntity();
            mQuestionsEntity.setIs_self(chat.get(i).getIs_self());
            mQuestionsEntity.setMsg(chat.get(i).getContent());
            mQuestionsEntity.setImg(chat.get(i).getNick_img());
            mQuestionsEntity.setImgr(chat.get(i).getUser_head());
            list.add(mQuestionsEntity);
        }

        mAdapter.upDate(list);

    }


    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void upDataAdd(List<QuestionsEntity> list) {

        // New rows are added after the existing ones, and the scroll below targets the new last
        // index, which is the size minus one.
        mAdapter.upDateAdd(list);
        //recyclerView移动到最底部
        mLayoutManager.scrollToPosition(mAdapter.getEList().size()-1);

    }

    @Override
    public String getInput() {
        // Always returns an empty string.
        return "";

    }



    @NonNull
    @Override
    public QuestionsPresenterImpl createPresenter() {
        // Mosby's MvpFragment calls this to create the presenter bound to this fragment.
        return new QuestionsPresenterImpl();
    }
}
