/*
 * Lists customer records for one times value and lets the user pick some to transfer. Records
 * fetched by getData are written into a local table through DbRecordDao, and each list refresh
 * comes from a query on that table. Selection is read from each row's Selectstuta value "1". The
 * adapter's NumListener re-queries the table to refresh the list or to count selected rows. The
 * title button passes the selected rows to AllocationSelectActivity. A fenpeisuccess event with
 * msg "2" forwards a WxuSerinfo event and closes the screen.
 */
package com.meldazo.mendian.activity.making;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.db.DbRecordBeanData;
import com.meldazo.base.db.DbRecordDao;
import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.making.bean.AllocationBean;
import com.meldazo.mendian.adpter.marking.AllocationAdapter;
import com.meldazo.mendian.module.jindian.WxuSerinfo;
import com.meldazo.mendian.module.mine.fenpeisuccess;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.AbStrUtil;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.NewEditChangedListener;
import com.meldazo.mendian.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AllocationActivity extends BaseActivity implements View.OnClickListener {
    protected final String logTag= AllocationActivity.class.getSimpleName();
    private RelativeLayout mRlLeft;
    private TextView mTvCenter;
    private ImageView mIvLeft;
    private RecyclerView mRvList;
    /**
     * Backing list shared with AllocationAdapter; setData clears and refills this same instance,
     * so the adapter keeps a valid reference.
     */
    private List<DbRecordBeanData> mShowList = new ArrayList<>();
    /**
     * Rows that were selected when the title button was pressed, rebuilt from the table on each
     * press.
     */
    private List<DbRecordBeanData> mShowListtwo = new ArrayList<>();
    private TextView RightTv;
    private AllocationAdapter mAdapter;
    /**
     * Value of the "times" intent extra, passed unchanged to getDbRecord.
     */
    private String times;
    private DbRecordDao dbRecordDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation);
        Intent intent = getIntent();
        times = intent.getStringExtra("times");
        initView();
        setEvent();
        // Registering lets onEvent receive fenpeisuccess posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The DAO must exist before initData and getData, which both use it, and getData comes
        // after initData because its callback calls setData on mAdapter.
        dbRecordDao = new DbRecordDao(this);
        initData();
        getData(times);

    }

    /**
     * Search box whose text decides in refresh whether the whole table or only the rows matching
     * search are shown.
     */
    private AutoCompleteTextView textView;

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(layoutManager);
        // The adapter gets RightTv, the same title button whose count sennum rewrites.
        mAdapter = new AllocationAdapter(mShowList, this, RightTv);
        mRvList.setAdapter(mAdapter);
        mAdapter.setNumListener(new AllocationAdapter.NumListener() {
            // An empty search box reloads every row; otherwise the last search string from the
            // text listener is reused, so a refresh keeps the current filter.
            @Override
            public void refresh() {
                //获取查询出数据
                if (AbStrUtil.isEmpty(textView.getText().toString())) {
                    dbRecordBeanData = dbRecordDao.queryAll();
                } else {
                    dbRecordBeanData = dbRecordDao.queryByCustomtwo("", search);

                }
                Log.e("数据的个数==", "" + dbRecordBeanData.size());
                setData(dbRecordBeanData);
            }


            @Override
            public void sennum(List<DbRecordBeanData> stalist) {
                // Counts rows whose Selectstuta equals "1" across the whole table, not only the
                // shown list; for example, three selected rows give the label 调拨(3).
                int num = 0;
                ArrayList<DbRecordBeanData> dbRecordBeanDataList = dbRecordDao.queryAll();
                for (int i = 0; i < dbRecordBeanDataList.size(); i++) {
                    if (dbRecordBeanDataList.get(i).getSelectstuta().equals("1")) {
                        num++;
                    }
                }
                RightTv.setText("调拨(" + num + ")");
            }
        });

    }

    private void initView() {
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mIvLeft = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView) findViewById(R.id.centerTv);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        textView = (AutoCompleteTextView) findViewById(R.id.et_goods_weiyima);
        // Each completed input is stored in search and used to query the table, replacing the
        // shown list.
        textView.addTextChangedListener(new NewEditChangedListener("ModifyActivity", textView, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String str) {
                search = str;
                List<DbRecordBeanData> dbRecordBeanData = dbRecordDao.queryByCustomtwo("", search);
                setData(dbRecordBeanData);
            }
        }));
        RightTv = (TextView) findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);
        mTvCenter.setText("客户调拨");
        RightTv.setText("调拨");

    }

    /**
     * 存入需要刷新的数据
     *
     * @param queryData 刷新的数据
     */
    private void setData(List<DbRecordBeanData> queryData) {
        if (mShowList != null) {
            mShowList.clear();
        }
        // The list contents are replaced outright, so notifyDataSetChanged redraws every row.
        mShowList.addAll(queryData);
        mAdapter.notifyDataSetChanged();
    }

    private void setEvent() {
        mRlLeft.setOnClickListener(this);
        RightTv.setOnClickListener(this);
    }

    private List<DbRecordBeanData> dbRecordBeanData;
    private String search;

    public void getData(String times) {

        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }

        // Fetches the records for the current uid and times; on failure a toast shows and the list
        // stays as it was.
        RequestCenter.getDbRecord(ComPar.getuid(), times, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(AllocationActivity.this, "数据异常！");
            }

            @Override
            public void onSuccess(Object responseObj) {
                AllocationBean areaBean = (AllocationBean) responseObj;
                // A success value of 0 stores the rows; any other value shows the server msg in a
                // dialog whose confirm button finishes the activity.
                if (areaBean != null && areaBean.getResult().getSuccess() == 0) {
                    List<AllocationBean.ResultBean.DataBean> data = areaBean.getResult().getData();
                    for (int i = 0; i < data.size(); i++) {
                        AllocationBean.ResultBean.DataBean dataBean = data.get(i);
                        DbRecordBeanData dbRecordBeanDataone = new DbRecordBeanData();
                        dbRecordBeanDataone.setRecord_id(dataBean.getRecord_id());
                        // A row's id is its position in this reply; for example, the third record
                        // gets id "2", and that id decides below whether the row is updated or
                        // inserted.
                        dbRecordBeanDataone.setId("" + i);
                        dbRecordBeanDataone.setRecord_time(dataBean.getRecord_time());
                        dbRecordBeanDataone.setVisitor_head_img(dataBean.getVisitor_head_img());
                        dbRecordBeanDataone.setVisitor_head_img_cloud(dataBean.getVisitor_head_img_cloud());
                        // Every fetched row starts unselected, so an earlier selection stored
                        // under the same id is overwritten.
                        dbRecordBeanDataone.setSelectstuta("0");
                        dbRecordBeanDataone.setIf_diaobo(dataBean.getIf_diaobo());
                        // A row already stored under the same Id is updated in place; otherwise a
                        // new row is inserted.
                        if (dbRecordDao.queryByCustom("Id", dbRecordBeanDataone.getId()) != null && dbRecordDao.queryByCustom("Id", dbRecordBeanDataone.getId()).size() > 0) {
                            dbRecordDao.updateData(dbRecordBeanDataone);
                        } else {
                            dbRecordDao.addInsert(dbRecordBeanDataone);
                        }
                    }

                    //获取查询出数据
                    dbRecordBeanData = dbRecordDao.queryAll();
                    Log.e("数据的个数==", "" + dbRecordBeanData.size());
                    setData(dbRecordBeanData);
                } else {
                    //失败就弹框
                    PersonnelDialogHelptwo personnelDialogHelptwo = new PersonnelDialogHelptwo();
                    personnelDialogHelptwo.showDownloadDialog(AllocationActivity.this, areaBean.getResult().getMsg(), "确定", new PersonnelDialogHelptwo.ClickListener() {
                        @Override
                        public void confirm() {
                            AllocationActivity.this.finish();
                        }
                    });

                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.RightTv:
                // Cleared first so repeated presses don't stack earlier selections.
                mShowListtwo.clear();
                dbRecordBeanData = dbRecordDao.queryAll();
                // Selection is read from the table, and each selected table row is taken.
                for (int i = 0; i < dbRecordBeanData.size(); i++) {
                    if (dbRecordBeanData.get(i).getSelectstuta().equals("1")) {
                        mShowListtwo.add(dbRecordBeanData.get(i));
                    }
                }

                if (mShowListtwo.size() > 0) {
                    // Hands the selected rows to the next screen; with none selected, a prompt
                    // shows instead.
                    ShowAty.AllocationSelectActivity(this, mShowListtwo);

                } else {
                    messageDialog("请选择调拨客户");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // All rows are deleted from the local table when the screen closes.
        dbRecordDao.delete(dbRecordDao.queryAll());
    }


    /**
     * EventBus delivers fenpeisuccess posts here. Only msg "2" has an effect: it posts a
     * WxuSerinfo with hongbao "1" and the event's message, then finishes.
     */
    public void onEvent(fenpeisuccess str) {

        if (str != null && str.getMsg().equals("2")) {
            WxuSerinfo wxuSerinfo = new WxuSerinfo();
            wxuSerinfo.setHongbao("1");
            wxuSerinfo.setMessage(str.getMessage());
            EventBus.getDefault().post(wxuSerinfo);
            finish();
        }

    }
}
