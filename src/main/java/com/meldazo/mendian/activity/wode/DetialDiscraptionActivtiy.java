/*
 * Shows the signed-in user's income and expense records in a list and lets a row's button ask the
 * server to return that record's amount to the balance. onCreate binds the views, then
 * getDetailData loads the records for the user id stored in SPUtils. A code-0 reply replaces
 * mListData, and initData rebuilds the adapter or shows the empty-data text. The row button calls
 * clickBackBalanceBtn with the row position, and a code-0 reply there reloads the whole list
 * through getDetailData.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.mine.DetialAdapter;
import com.meldazo.mendian.module.mine.BackAccountBalanceBean;
import com.meldazo.mendian.module.mine.DetialDiscraptionBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-收支明细
 */
public class DetialDiscraptionActivtiy extends BaseActivity {


    private ImageView          mIvBack;
    private TextView           mTvBalanceTitle;
    private RecyclerView       mRvDetial;
    /**
     * Holds the rows the adapter shows; the adapter built in initData is given this same list, and
     * each code-0 reply clears and refills it.
     */
    private List<DetialDiscraptionBean.ResultBean.DataBean> mListData = new ArrayList<>();
    private DetialAdapter mAdapter;
    private TextView mTvNotData;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate ( savedInstanceState );
        setContentView(R.layout.action_detial_discrapyion);
        initView();
        getDetailData();

    }


    /**
     * Returns early with a toast when offline, so the list and the empty text keep their current
     * state.
     */
    private void getDetailData() {
        //判断有无网络
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "网络暂时不可使用！");
            return;
        } else {
            // The user id comes from preferences with "" as default, so a missing id is still sent
            // as an empty string.
            RequestCenter.getListDetialData((String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, ""),
              new DisposeDataListener() {
                  @Override
                  public void onFailure(Object reasonObj) {
                      ToastUtils.showToast(DetialDiscraptionActivtiy.this, R.string.httpException);
                  }

                  @Override
                  public void onSuccess(Object responseObj) {
                      DetialDiscraptionBean detialDiscraptionBean = (DetialDiscraptionBean) responseObj;
                      // Only a result with success code 0 refreshes the list; a non-zero code
                      // shows the server's message, and a missing result shows the generic data
                      // error.
                      if (detialDiscraptionBean.getResult() != null && detialDiscraptionBean.getResult().getSuccess() == 0) {
                          List<DetialDiscraptionBean.ResultBean.DataBean> listDatas = detialDiscraptionBean.getResult().getData();
                          if (mListData != null) {
                              // Clearing before addAll makes each reload replace the rows rather
                              // than append, so a reload after a return leaves no duplicates.
                              mListData.clear();
                          }
                          mListData.addAll(listDatas);
                          initData();
                      } else if (detialDiscraptionBean.getResult() != null) {
                          ToastUtils.showToast(DetialDiscraptionActivtiy.this, detialDiscraptionBean.getResult().getMsg());
                      } else {
                          ToastUtils.showToast(DetialDiscraptionActivtiy.this, R.string.data_exception);
                      }

                  }
              });
        }
    }
    /**
     * Chooses list or empty text by size, for example zero records hides the RecyclerView and
     * shows tv_not_data; a non-empty list gets a fresh adapter and click listener on each load.
     */
    private void initData() {
        //有数据时显示列表，否则显示无数据提示
        if (mListData.size()>0){
        mRvDetial.setVisibility(View.VISIBLE);
        mTvNotData.setVisibility(View.GONE);

        mAdapter = new DetialAdapter ( this,mListData);
        mRvDetial.setAdapter(mAdapter);
        mAdapter.setItemviewOnClickListener(new DetialAdapter.MyItemviewOnClickListener() {
            @Override
            public void onItemviewOnClick(Button btn, int pos) {
                // The adapter reports the clicked position, which indexes mListData to find the
                // record id.
                clickBackBalanceBtn(pos);
            }
        });}else {
            mRvDetial.setVisibility(View.GONE);
            mTvNotData.setVisibility(View.VISIBLE);
        }
    }
    private void clickBackBalanceBtn(int position) {
        //判断有无网络
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "暂时网络不可连接！");
            return;
        } else {
            // The position must still be valid in mListData; the id is sent as text.
            String id = mListData.get(position).getId().toString();
            RequestCenter.getBackAccountData((String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, ""),
              id , new DisposeDataListener() {
                  @Override
                  public void onFailure(Object reasonObj) {
                      ToastUtils.showToast(DetialDiscraptionActivtiy.this, R.string.httpException);
                  }

                  @Override
                  public void onSuccess(Object responseObj) {
                      Log.e("我的：退回余额", JsonUtils.toJson(responseObj));
                      BackAccountBalanceBean backAccountBalanceBean = (BackAccountBalanceBean) responseObj;
                      if (backAccountBalanceBean.getResult() != null) {
                          // Codes 0, 1, 2 and 3 each show the server message, and only code 0
                          // reloads the list so the balance change appears.
                          if (backAccountBalanceBean.getResult().getSuccess() == 0) {
                              ToastUtils.showToast(DetialDiscraptionActivtiy.this, backAccountBalanceBean.getResult().getMsg().toString());
                              getDetailData();
                          }else if (backAccountBalanceBean.getResult().getSuccess() == 1){
                              ToastUtils.showToast(DetialDiscraptionActivtiy.this, backAccountBalanceBean.getResult().getMsg().toString());
                          }else if (backAccountBalanceBean.getResult().getSuccess() == 3){
                              ToastUtils.showToast(DetialDiscraptionActivtiy.this, backAccountBalanceBean.getResult().getMsg().toString());
                          }else if (backAccountBalanceBean.getResult().getSuccess() == 2){
                              ToastUtils.showToast(DetialDiscraptionActivtiy.this, backAccountBalanceBean.getResult().getMsg().toString());
                          }
                      }else {
                          ToastUtils.showToast(DetialDiscraptionActivtiy.this, R.string.data_exception);
                      }
                  }
              });
        }
    }


    /**
     * Must run before getDetailData, since initData and the callbacks use mRvDetial and
     * mTvNotData.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.leftIv);
        mTvBalanceTitle = (TextView) findViewById(R.id.centerTv);
        mRvDetial = (RecyclerView)findViewById(R.id.rv_detial_discraption);
        // A RecyclerView needs a layout manager to lay out rows; this one stacks them vertically.
        LinearLayoutManager manager = new LinearLayoutManager (this);
        mRvDetial.setLayoutManager(manager);
        mTvNotData = (TextView)findViewById(R.id.tv_not_data);

        mIvBack.setVisibility(View.VISIBLE);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvBalanceTitle.setVisibility(View.VISIBLE);
        mTvBalanceTitle.setText("收支明细");
    }
}
