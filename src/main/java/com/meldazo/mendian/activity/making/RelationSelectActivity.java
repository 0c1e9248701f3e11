/*
 * Shows a marked customer together with the visitors that can be linked to them, and returns the
 * chosen links to the screen that opened it. onCreate reads store_id and record_id from the
 * launching intent and uid from shared preferences. It then requests the data, fills the customer
 * card and builds a three-column grid of relation visitors. The confirm button joins the
 * relationid, identity and jccf_type of the adapter's selected items into comma-separated strings
 * and adds a JSON form of getSelectedItemtwo(). It passes these back with result code 8. mListData
 * is shared by the response callback and the click handler.
 */
package com.meldazo.mendian.activity.making;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.MarkingguanlianAdapter;
import com.meldazo.mendian.module.marking.markingguanlian;
import com.meldazo.mendian.module.marking.relationidbean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RelationSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once in onCreate and reused: shown before each request and dismissed in both the
     * success and the failure callback.
     */
    LoadingDialog loadingDialog;
    private String uid;
    private Button mLandingPageRetrieveBack;
    private TextView mTvTitle;
    private Button mTvRight;
    private RelativeLayout mRlTool;
    private Button mBtnDetemine;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvPer;
    private TextView mTvTime;
    private TextView mTvTimeStart;
    private TextView mTvTimeend;
    private RelativeLayout mRlTime;
    private TextView mMarkingGuanlianRenshu;
    private TextView mMarkingYixuanrenshu;
    private RecyclerView mMarkingRecyclerGuanlian;
    private MarkingguanlianAdapter adapter;
    private String store_id;
    private String record_id;
    /**
     * The same list instance is handed to the adapter and is cleared and refilled in place, never
     * reassigned. onClick reads its size to know whether a grid and adapter were built.
     */
    private List<markingguanlian.ResultBean.DataBean.RelationvisitorBean> mListData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation);
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        // Falls back to an empty string when no uid is stored; the value is passed to the request
        // unchanged.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        Intent intent = getIntent();
        // Both extras come straight from the caller and are null if it omitted them; record_id is
        // also forwarded to the history screen.
        store_id = intent.getStringExtra("store_id");
        record_id = intent.getStringExtra("record_id");
        initView();
        // Must run after initView, because the response callback writes into the views that
        // initView looks up.
        GetMarkingGuanlianData(record_id, store_id, uid);

    }

    private void initView() {
        mLandingPageRetrieveBack = (Button) findViewById(R.id.landingPage_retrieve_back);
        mLandingPageRetrieveBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (Button) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRlTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mBtnDetemine = (Button) findViewById(R.id.btn_detemine);
        mBtnDetemine.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvPer = (TextView) findViewById(R.id.tv_per);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvTimeStart = (TextView) findViewById(R.id.tv_time_start);
        mTvTimeend = (TextView) findViewById(R.id.tv_time_end);
        mRlTime = (RelativeLayout) findViewById(R.id.rl_time);
        mMarkingGuanlianRenshu = (TextView) findViewById(R.id.marking_guanlian_renshu);
        mMarkingYixuanrenshu = (TextView) findViewById(R.id.marking_yixuanrenshu);
        mMarkingRecyclerGuanlian = (RecyclerView) findViewById(R.id.marking_recycler_guanlian);
    }

    private void GetMarkingGuanlianData(String currentrecord_id, String currentstore_id, String currentuid) {
        // When offline no request is made and only a toast appears, so the list and views stay
        // empty.
        if (NetUtils.isConnected(this)) {
            loadingDialog.show();
            RequestCenter.requestGuanlianData(currentrecord_id, currentstore_id, currentuid, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    loadingDialog.dismiss();
                    L.e(responseObj.toString());
                    markingguanlian markingguanlian = (markingguanlian) responseObj;
                    Log.e("获取关联页面的数据", JsonUtils.toJson(markingguanlian));
                    // A missing result or data ends handling early, leaving the list and every
                    // view as they were before the call.
                    if (markingguanlian.getResult() == null || markingguanlian.getResult().getData() == null) {
                        return;
                    }
                    markingguanlian.ResultBean.DataBean data = markingguanlian.getResult().getData();
                    List<markingguanlian.ResultBean.DataBean.RelationvisitorBean> relationvisitor = data.getRelationvisitor();
                    // Clearing before addAll keeps a repeated load from appending a second copy of
                    // the same visitors.
                    if (mListData != null) {
                        mListData.clear();
                    }
                    mListData.addAll(relationvisitor);
                    int num = data.getNum();//总的进店客户
                    mMarkingGuanlianRenshu.setText("共进店客户：" + num + "人");

                    //设置数据
                    setdata(data.getMarkvisitor());

                    //设置关联的数据
                    if (mListData.size() != 0) {
                        // The grid and its adapter are built only when there is at least one
                        // entry. With an empty result the adapter stays unset, and onClick avoids
                        // touching it by checking mListData.size() first.
                        initguanlianRecyclerView(mListData);
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    loadingDialog.dismiss();
                    L.e(reasonObj.toString());
                }

                //设置标记客户的相关数据
                private void setdata(markingguanlian.ResultBean.DataBean.MarkvisitorBean markvisitor) {
                    // Fills the marked customer's card from markvisitor. The phone and tagger
                    // lines go through WidgetTools, while the two time fields are set as raw text.
                    String bxfirstname = markvisitor.getFirstname();
                    String bxname = markvisitor.getName();
                    String mkbuserphone = markvisitor.getPhone();
                    String preson = markvisitor.getUser_name();
                    String first_time = markvisitor.getFirst_time();
                    String after_time = markvisitor.getAfter_time();
                    // The name is shown only when both parts are non-empty, joined with no
                    // separator: "A" and "B" give "姓名：AB". If either part is empty, a dash
                    // placeholder is shown instead.
                    if (!TextUtils.isEmpty(bxfirstname) && !TextUtils.isEmpty(bxname)) {
                        mTvName.setText("姓名：" + bxfirstname + bxname);
                    } else {
                        mTvName.setText("姓名：— —");
                    }
                    WidgetTools.setTextfive(mTvPhone, "电话：", mkbuserphone);
                    WidgetTools.setTextfive(mTvPer, "打标人：", preson);
                    mTvTimeStart.setText(first_time);
                    mTvTimeend.setText(after_time);

                }
            });
        } else {
            ToastUtils.showToast(this, "请连接网络");
        }

    }

    private void initguanlianRecyclerView(List<markingguanlian.ResultBean.DataBean.RelationvisitorBean> mListData) {
        // Three columns laid out vertically, so items fill rows of three.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mMarkingRecyclerGuanlian.setLayoutManager(staggeredGridLayoutManager);
        // The adapter also receives the selected-count TextView, along with the shared list.
        adapter = new MarkingguanlianAdapter(mListData, this, mMarkingYixuanrenshu);
        mMarkingRecyclerGuanlian.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes the screen without setting a result. The right-hand button opens the
        // relation history for the same record_id.
        if (id == R.id.landingPage_retrieve_back) {
            finish();
        } else if (id == R.id.tv_right) {
            Intent historyintent = new Intent(this, RelationHistoryActivity.class);
            historyintent.putExtra("record_id", record_id);
            startActivity(historyintent);
        } else if (id == R.id.btn_detemine) {
            // Guards every use of adapter below, since the adapter exists only when the list was
            // non-empty.
            if (mListData.size() > 0) {
                StringBuilder relationidbuiler = new StringBuilder();
                String relationids = "";
                // Each of the three joins appends value plus "," and then deletes the trailing
                // comma. For example, relation ids 5 and 9 give "5,9". The isEmpty check skips
                // deleteCharAt when nothing is selected, which would otherwise throw on an empty
                // builder. In that case the result string stays empty.
                if (!adapter.getSelectedItem().isEmpty()) {
                    for (int i = 0; i < adapter.getSelectedItem().size(); i++) {
                        relationidbuiler.append(adapter.getSelectedItem().get(i).getRelationid() + ",");
                    }
                    relationidbuiler.deleteCharAt(relationidbuiler.length() - 1);
                }
                relationids = relationidbuiler.toString();

                StringBuilder identitybuilder = new StringBuilder();
                String identitys = "";
                if (!adapter.getSelectedItem().isEmpty()) {
                    for (int i = 0; i < adapter.getSelectedItem().size(); i++) {
                        identitybuilder.append(adapter.getSelectedItem().get(i).getIdentity() + ",");
                    }
                    identitybuilder.deleteCharAt(identitybuilder.length() - 1);
                }
                identitys = identitybuilder.toString();

                StringBuilder jccf_typebuilder = new StringBuilder();
                String jccf_types = "";
                if (!adapter.getSelectedItem().isEmpty()) {
                    for (int i = 0; i < adapter.getSelectedItem().size(); i++) {
                        jccf_typebuilder.append(adapter.getSelectedItem().get(i).getJccf_type() + ",");
                    }
                    jccf_typebuilder.deleteCharAt(jccf_typebuilder.length() - 1);
                }
                jccf_types = jccf_typebuilder.toString();
                // The selected items are also sent as one JSON array string, so the caller can
                // rebuild the objects with Gson.
                ArrayList<relationidbean> selecteditem = adapter.getSelectedItemtwo();
                String selecteditemjson = new Gson().toJson(selecteditem);
                mMarkingYixuanrenshu.setText("已选择：" + adapter.getSelectedItem().size() + "人");
                Intent intent = new Intent();
                intent.putExtra("relationid", relationids);
                intent.putExtra("identity", identitys);
                intent.putExtra("jccf_type", jccf_types);
                intent.putExtra("selecteditem", selecteditemjson);
                // Callers must check for result code 8 to read the four extras.
                setResult(8, intent);
                finish();
            } else {
                ToastUtils.showToast(this, "暂时没有可关联的数据！");
            }
        }
    }
}
