/*
 * Searches design solutions by keyword and lists them. onCreate puts the keyword passed in the
 * intent into the search box, builds the presenter over an interactor and starts the first search;
 * the presenter reports back through showProgress, hideProgress, success and failure. success
 * refills solutionList, the same list the adapter was given, so changing it in place and notifying
 * the adapter updates the rows. Tapping a row opens FanganViewActivity with that solution's
 * panorama URL.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.SolutionListBean;
import com.meldazo.mendian.activity.wode.interactor.SolutionListInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.SolutionListPresenterImpl;
import com.meldazo.mendian.activity.wode.view.SolutionListView;
import com.meldazo.mendian.adpter.mine.SolutionListAdapter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SolutionListActivity extends BaseActivity implements SolutionListView, View.OnClickListener {
    /**
     * The adapter holds this same list, so it must be changed in place, not replaced, or the rows
     * would keep showing the old contents.
     */
    List<SolutionListBean.DBean.ResultBean> solutionList = new ArrayList<>();
    private SolutionListAdapter mSolutionListAdapter;
    private RecyclerView mRecyclerView;
    private RelativeLayout mBack;
    private TextView mSearchBtn;
    String keyword;
    private TextView emptyData;
    private EditText et;
    private ImageView clearIv;
    SolutionListPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution_list);
        et = (EditText) findViewById(R.id.et);
        clearIv = (ImageView) findViewById(R.id.iv_clear);
        clearIv.setOnClickListener(this);
        mBack = (RelativeLayout) findViewById(R.id.rl_left);
        mBack.setOnClickListener(this);
        mSearchBtn = (TextView) findViewById(R.id.search_btn);
        mSearchBtn.setOnClickListener(this);
        keyword = getIntent().getStringExtra("keyword");
        et.setText(keyword);
        // Puts the cursor after the prefilled keyword.
        et.setSelection(keyword.length());
        mRecyclerView = (RecyclerView) findViewById(R.id.recyleview);
        presenter =new SolutionListPresenterImpl(this,new SolutionListInteractorImpl(this));
        presenter.SolutionList(keyword);
        initRecyleview();
        emptyData = (TextView) findViewById(R.id.tv_empty_data);
        // Starts hidden; success decides whether the list or this empty message is shown.
        emptyData.setVisibility(View.GONE);
    }


    private void initRecyleview() {
        mSolutionListAdapter = new SolutionListAdapter(this, solutionList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mSolutionListAdapter);
        mSolutionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both null and "" count as having no preview, which gives a toast instead of
                // opening the viewer.
                if(solutionList.get(position).getDesignPanoUrl() == null || solutionList.get(position).getDesignPanoUrl().equals("")){
                    ToastUtils.showToast(SolutionListActivity.this,"当前方案不能预览");
                }else{
                    Intent intent = new Intent(SolutionListActivity.this, FanganViewActivity.class);
                    intent.putExtra("href",solutionList.get(position).getDesignPanoUrl());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...",this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * A failed search leaves the list and views as they were.
     */
    @Override
    public void failure() {

    }

    @Override
    public void success(SolutionListBean.DBean dataBeans) {
        // A non-empty result shows the list and replaces its contents; an empty one shows the
        // empty message and also clears the rows so old results cannot be tapped.
        if(dataBeans.getResult().size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyData.setVisibility(View.GONE);
            solutionList.clear();
            solutionList.addAll(dataBeans.getResult());
            mSolutionListAdapter.notifyDataSetChanged();
        }else{
            mRecyclerView.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
            solutionList.clear();
            mSolutionListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //清空
            case R.id.iv_clear:
                // Only the text is cleared; the list stays until the search button is pressed.
                et.setText("");
                break;
            //搜索
            case R.id.search_btn:
                // The search uses the current box text, which may be empty, and stores it as the
                // new keyword.
                keyword = et.getText().toString();
                presenter.SolutionList(keyword);
                break;
            //返回
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
