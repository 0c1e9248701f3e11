/*
 * Lets the user pick store customers to hand out. The server list is copied into a local table
 * through FromManagerDao, and the screen shows only rows read back from that table. getData turns
 * each received item into a FromManagerBeanData, with Id set to its position and selection flag
 * "0", updates or inserts it, and then shows queryAll. The adapter's listener recounts rows
 * flagged "1" for the RightTv label and re-reads the table, filtered by the search text when there
 * is any. Tapping RightTv passes the flagged rows to ShowAty.SelectActivity, and a fenpeisuccess
 * event with msg "1" deletes the shown rows and reloads.
 */
package com.meldazo.mendian.activity.wode;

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
import com.meldazo.base.db.FromManagerBeanData;
import com.meldazo.base.db.FromManagerDao;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.adpter.mine.FromManagerAdaptertwo;
import com.meldazo.mendian.module.mine.FromManagerBeantwo;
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

/**
 * 店铺客户分配
 */
public class FromManagerActivitytwo extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvCenter;
    private RecyclerView mRvList;
    /**
     * The adapter holds this list object, and setData refills it in place.
     */
    private List<FromManagerBeanData> mShowList = new ArrayList<>();
    /**
     * This is a reused buffer of the rows flagged "1". It is cleared before each collection in
     * onClick.
     */
    private List<FromManagerBeanData> mShowListtwo = new ArrayList<>();

    private FromManagerAdaptertwo mAdapter;
    private TextView RightTv;
    private FromManagerDao fromManagerDao;
    private List<FromManagerBeanData> fromManagerBeanData;
    private AutoCompleteTextView textView;
    /**
     * This holds the last text passed to the search completion callback; refresh reuses it while
     * the field is not empty.
     */
    private String search;
    protected final String TAG = FromManagerActivitytwo.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_from_managertwo);

        initView();
        initData();
        setEvent();
        // Registering lets onEvent receive fenpeisuccess posts. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The DAO is assigned after initData has already sent the first request. The search
        // listener and every data callback read it.
        fromManagerDao = new FromManagerDao(FromManagerActivitytwo.this);

    }

    private void initView() {
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mIvLeft = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView) findViewById(R.id.centerTv);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        textView = (AutoCompleteTextView) findViewById(R.id.et_goods_weiyima);
        textView.addTextChangedListener(new NewEditChangedListener("ModifyActivity", textView, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String text) {
                search = text.toString();
                // Search results come straight from the local table, not from the server.
                List<FromManagerBeanData> list = fromManagerDao.queryByCustomtwo("", search);

                setData(list);

            }
        }));
        RightTv = (TextView) findViewById(R.id.RightTv);

        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);
        mTvCenter.setText("店铺客户分配");
        RightTv.setText("分配");


    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);

        mAdapter = new FromManagerAdaptertwo(mShowList, FromManagerActivitytwo.this, RightTv);
        mRvList.setAdapter(mAdapter);
        mAdapter.setNumListener(new FromManagerAdaptertwo.NumListener() {
            @Override
            public void sennum(List<FromManagerBeanData> event) {
                // The count ignores the passed list and reads the whole table. For example, 5 rows
                // with 2 flagged "1" give the label "分配(2)".
                int num = 0;
                //查询选中分配的个数
                ArrayList<FromManagerBeanData> fromManagerBeanData2 = fromManagerDao.queryAll();

                for (int i = 0; i < fromManagerBeanData2.size(); i++) {
                    if (fromManagerBeanData2.get(i).getSelectstuta().equals("1")) {
                        num++;
                    }
                }


                RightTv.setText("分配(" + num + ")");

            }

            @Override
            public void refresh() {
                // An empty search field shows every stored row; otherwise the last search text
                // filters the table again.
                if (AbStrUtil.isEmpty(textView.getText().toString())) {
                    fromManagerBeanData = fromManagerDao.queryAll();

                } else {
                    fromManagerBeanData = fromManagerDao.queryByCustomtwo("", search);

                }
                Log.e("数据的个数==", fromManagerBeanData.size() + "");
                setData(fromManagerBeanData);
            }
        });
        getData("");
    }


    public void getData(String type) {
        if (!NetUtils.isConnected(FromManagerActivitytwo.this)) {
            ToastUtils.showToast(FromManagerActivitytwo.this, "请连接网络");
            return;
        }

        // The request is keyed by ComPar.getuid(); type is "" from both callers in this class.
        RequestCenter.getFromManagerDatatwo(type, ComPar.getuid(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                FromManagerBeantwo mBeen = (FromManagerBeantwo) responseObj;
                if (mBeen != null && mBeen.getResult().getSuccess() == 0) {
                    List<FromManagerBeantwo.ResultBean.DataBean> data = mBeen.getResult().getData();

                    for (int i = 0; i < data.size(); i++) {
                        FromManagerBeantwo.ResultBean.DataBean dataBean = data.get(i);
                        FromManagerBeanData fromdata = new FromManagerBeanData();
                        fromdata.setCustomer_img(dataBean.getCustomer_img());
                        // The Id is the item's position in this response. With 3 items the Ids are
                        // "0", "1" and "2", so a later response matches rows by position and
                        // passes flag "0" into the update.
                        fromdata.setId(i + "");
                        fromdata.setName(dataBean.getName());
                        fromdata.setPhone(dataBean.getPhone());
                        fromdata.setPlantime(dataBean.getPlantime());
                        fromdata.setSelectstuta("0");
                        fromdata.setVisitor_id(dataBean.getVisitor_id());
                        // Rows are upserted: an existing row with the same Id is updated, and
                        // otherwise a new row is inserted.
                        if (fromManagerDao.queryByCustom("Id", fromdata.getId()) != null && fromManagerDao.queryByCustom("Id", fromdata.getId()).size() > 0) {
                            fromManagerDao.updateData(fromdata);
                        } else {
                            fromManagerDao.addInsert(fromdata);
                        }
                    }

                    // The displayed list is read back from the table, so it can include stored
                    // rows beyond this response.
                    fromManagerBeanData = fromManagerDao.queryAll();

                    Log.e("数据的个数==", fromManagerBeanData.size() + "");
                    setData(fromManagerBeanData);

                } else {
                    ToastUtils.showToast(FromManagerActivitytwo.this, mBeen.getResult().getMsg().toString());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(FromManagerActivitytwo.this, "数据异常！");
            }
        });
    }

    /**
     * This replaces the adapter's contents with the given rows and redraws the list.
     */
    private void setData(List<FromManagerBeanData> fromManagerBeanData) {
        if (mShowList != null) {
            mShowList.clear();
        }
        mShowList.addAll(fromManagerBeanData);
        mAdapter.notifyDataSetChanged();

    }

    private void setEvent() {
        mRlLeft.setOnClickListener(this);
        RightTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.RightTv:

                /**
                 * 分配
                 */
                mShowListtwo.clear();

                // Selection is read from the table's flags, not from the adapter, so rows hidden
                // by a search still count.
                ArrayList<FromManagerBeanData> fromManagerBeanData2 = fromManagerDao.queryAll();
                for (int i = 0; i < fromManagerBeanData2.size(); i++) {
                    if (fromManagerBeanData2.get(i).getSelectstuta().equals("1")) {
                        mShowListtwo.add(fromManagerBeanData2.get(i));
                    }
                }

                // With nothing flagged, a message is shown and no screen is opened.
                if (mShowListtwo.size() == 0) {
                    messageDialog("请选择分配客户");
                    return;
                }

                ShowAty.SelectActivity(this, mShowListtwo);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this closing screen.
        EventBus.getDefault().unregister(this);
        // Deletes every stored row, including rows hidden by an active search.
        fromManagerDao.delete(fromManagerDao.queryAll());
    }

    public void onEvent(fenpeisuccess wh) {
        if (wh != null) {

            // Only msg "1" acts. It deletes the rows currently shown, which may be a
            // search-filtered subset, and then fetches the list again.
            if (wh.getMsg().equals("1")) {
                fromManagerDao.delete(mShowList);

                getData("");
            }

        }

    }

}
