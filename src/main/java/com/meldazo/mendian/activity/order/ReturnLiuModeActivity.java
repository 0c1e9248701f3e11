/*
 * Shows and edits a list of refund rows (ReturnLiuModeBean), each holding a store location, an
 * amount, a refund party, a refund mode and a card choice, then returns them to the caller.
 * initData reads the caller's extras and the saved store name, seeds one default row when the
 * caller passed none, and hands the list to setAdapterData. The RecyclerView adapter binds each
 * row and opens PopupWindow lists whose picks are written straight into mReturnLiuList by layout
 * position. On commit, judgeData checks every row and sums the amounts, and the list and total go
 * back via setResult. initView must run before initData, because initData touches the add button
 * and the RecyclerView.
 */
package com.meldazo.mendian.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.ReturnLiuModeBean;
import com.meldazo.mendian.module.order.StoreLocationResponseBean;
import com.meldazo.mendian.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One OnClickListener serves the back, add-row and commit views; onClick tells them apart by view
 * id.
 */
public class ReturnLiuModeActivity extends BaseActivity implements View.OnClickListener{

    private Button mBackBtn;
    private RecyclerView mReturnLiuModeRecyleview;
    private LinearLayout mReturnAddRl;
    private Button mCommitBtn;
    /**
     * Sum of all row amounts; judgeData resets and recomputes it on each commit attempt, and it is
     * returned as a string.
     */
    private double moneyAll = 0;
    /**
     * Store name read from SPUtils, with "" as the default; used to look up storeId and as the
     * location of every newly added row.
     */
    String storeLocation;
    /**
     * store_id of the store whose name matches storeLocation; stays null when no store name
     * matches, and new rows copy whatever value it holds.
     */
    private String storeId;
    /**
     * Store list passed in by the caller; it backs the location popup of every row.
     */
    List<StoreLocationResponseBean.ResultBean.DataBean> mStoreList;
    /**
     * Option lists for the refund-party and refund-mode popups; each popup indexes into these
     * lists by the clicked position.
     */
    List<String> mReturnPerList;
    List<String> mReturnModeList;
    /**
     * Empty card list that is given to the seeded default row; a row's card options are filled
     * only once a mode is chosen.
     */
    private List<String> mReturnCardList;
    /**
     * The rows being edited; the same list object is handed to the adapter, changed in place by
     * every listener and sent back on commit.
     */
    List<ReturnLiuModeBean> mReturnLiuList;
    /**
     * Created once in setAdapterData and reused; listeners call notify methods on it after
     * changing mReturnLiuList.
     */
    BaseQuickAdapter mReturnLiuModeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initView must run before
        // initData, which disables mReturnAddRl and binds the RecyclerView.
        setContentView(R.layout.activity_return_liu_mode);
        initView();
        initData();
    }

    private void initData() {
        // Saved store name for the current user; it decides the default location and storeId
        // below.
        storeLocation = (String) SPUtils.getSp(ReturnLiuModeActivity.this, FHConfig.KEY_USER_STORE_NAME, "");
        mStoreList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // Per the comment further down, "0" means view-only mode; any other value takes the
        // editable branch.
        String isClick = extras.getString("isChakan");
        // The store list and any rows already entered arrive as Serializable extras and are cast
        // back to their list types.
        mStoreList = (List<StoreLocationResponseBean.ResultBean.DataBean>) extras.getSerializable("StoreLocationList");
        mReturnLiuList = (List<ReturnLiuModeBean>) extras.getSerializable("card");
        // Preset option lists; the branches below rebuild the same entries only when the caller
        // sent no rows.
        mReturnPerList = new ArrayList<>(Arrays.asList("商场代收", "店铺代收", "公司退款"));
        mReturnModeList = new ArrayList<>(Arrays.asList("刷卡", "转账", "收银宝", "现金", "千牛转账"));
        if(isClick.equals("0")){
            //不能点击添加按钮，只能查看
            mReturnAddRl.setEnabled(false);
            // No prior rows: look up storeId and seed one default row. For example, with stores
            // named A and B and a saved name B, storeId becomes B's store_id.
            if(mReturnLiuList.size() == 0){
                // The loop has no break, so if several stores share the saved name, the last
                // match's id is kept.
                for (int i = 0; i < mStoreList.size(); i++) {
                    if (storeLocation.equals(mStoreList.get(i).getStore_name())) {
                        storeId = mStoreList.get(i).getStore_id();
                    }
                }
                //流水退款方数据
                mReturnPerList = new ArrayList<>();
                mReturnPerList.add("商场代收");
                mReturnPerList.add("店铺代收");
                mReturnPerList.add("公司退款");
                //流水退款方式数据
                mReturnModeList = new ArrayList<>();
                mReturnModeList.add("刷卡");
                mReturnModeList.add("转账");
                mReturnModeList.add("收银宝");
                mReturnModeList.add("现金");
                mReturnModeList.add("千牛转账");
                //流水退款卡的选择
                mReturnCardList = new ArrayList<>();


                //初始化流水列表数据
                mReturnLiuList = new ArrayList<>();
                // Seed row: current store, the placeholder 请选择 for party, mode and card, and an
                // empty card list.
                ReturnLiuModeBean returnLiuModeBean = new ReturnLiuModeBean();
                returnLiuModeBean.setReturnLocation(storeLocation);
                returnLiuModeBean.setReturnLocationId(storeId);
                returnLiuModeBean.setReturnPer("请选择");
                returnLiuModeBean.setReturnMode("请选择");
                returnLiuModeBean.setReturnCardList(mReturnCardList);
                // Only the view-only branch sets initCard; convert then disables every input of
                // this row.
                returnLiuModeBean.setInitCard(true);
                returnLiuModeBean.setReturnCard("请选择");
                mReturnLiuList.add(returnLiuModeBean);
            }
        }
        else {
            // Same seeding as above, but initCard is not set, so the seeded row stays editable.
            if(mReturnLiuList.size() == 0){
                for (int i = 0; i < mStoreList.size(); i++) {
                    if (storeLocation.equals(mStoreList.get(i).getStore_name())) {
                        storeId = mStoreList.get(i).getStore_id();
                    }
                }
                //流水退款方数据
                mReturnPerList = new ArrayList<>();
                mReturnPerList.add("商场代收");
                mReturnPerList.add("店铺代收");
                mReturnPerList.add("公司退款");
                //流水退款方式数据
                mReturnModeList = new ArrayList<>();
                mReturnModeList.add("刷卡");
                mReturnModeList.add("转账");
                mReturnModeList.add("收银宝");
                mReturnModeList.add("现金");
                mReturnModeList.add("千牛转账");
                //流水退款卡的选择
                mReturnCardList = new ArrayList<>();


                //初始化流水列表数据
                mReturnLiuList = new ArrayList<>();
                // Editable seed row; its card field starts disabled until a mode sets isSelect.
                ReturnLiuModeBean returnLiuModeBean = new ReturnLiuModeBean();
                returnLiuModeBean.setReturnLocation(storeLocation);
                returnLiuModeBean.setReturnLocationId(storeId);
                returnLiuModeBean.setReturnPer("请选择");
                returnLiuModeBean.setReturnMode("请选择");
                returnLiuModeBean.setReturnCardList(mReturnCardList);
                returnLiuModeBean.setReturnCard("请选择");
                mReturnLiuList.add(returnLiuModeBean);
            }
        }

        // Binds whichever list ended up in mReturnLiuList, either passed in or seeded.
        setAdapterData();
    }



    private void initView() {
        // Wires the three clickable views to this activity's onClick; the RecyclerView gets its
        // adapter later, in setAdapterData.
        mBackBtn = (Button)findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(this);
        mReturnLiuModeRecyleview = (RecyclerView)findViewById(R.id.return_liu_mode_recyleview);
        mReturnAddRl = (LinearLayout) findViewById(R.id.ll_add_return);
        mReturnAddRl.setOnClickListener(this);
        mCommitBtn = (Button)findViewById(R.id.btn_commit);
        mCommitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Routes by view id: back closes without a result, add appends a row, commit validates and
        // returns.
        int id = view.getId();
        if(id == R.id.back_btn){
            finish();
        }
        else if(id == R.id.ll_add_return){
            //流水退款方式数据
            ReturnLiuModeBean returnLiuModeBean = new ReturnLiuModeBean();
            returnLiuModeBean.setReturnLocation(storeLocation);
            returnLiuModeBean.setReturnLocationId(storeId);
            returnLiuModeBean.setReturnPer("请选择");
            returnLiuModeBean.setReturnMode("请选择");
            returnLiuModeBean.setReturnCard("请选择");
            returnLiuModeBean.setSelect(false);
            returnLiuModeBean.setReturnMoney("");
            mReturnLiuList.add(returnLiuModeBean);
            mReturnLiuModeAdapter.notifyDataSetChanged();
        }
        else if(id == R.id.btn_commit){
            // Nothing is returned unless every row passes judgeData.
            if (judgeData()) {
                Intent intent = new Intent();
                // Returns the whole row list under ReturnLiuList and the summed total under money,
                // with result code 20.
                intent.putExtra("ReturnLiuList", (Serializable) mReturnLiuList);
                intent.putExtra("money", String.valueOf(moneyAll));
                setResult(20, intent);
                finish();
            }
        }

    }

    /**
     * Walks the rows in order and stops at the first failing check with a toast. It checks amount,
     * then party, then mode; the card choice is not checked. Side effect: moneyAll holds the
     * running sum. Example: rows ("100", mode chosen) and ("", …) fail at the second row with the
     * amount toast.
     */
    private boolean judgeData() {
        moneyAll = 0;
        for (int i = 0; i < mReturnLiuList.size(); i++) {
            //不能为空
            String M = mReturnLiuList.get(i).getReturnMoney();
            // An empty amount fails before the party or mode is looked at.
            if(TextUtils.isEmpty(M)){
                ToastUtils.showToast(ReturnLiuModeActivity.this, "请输入退款金额");
                return false;
            }
            else {
                String p = mReturnLiuList.get(i).getReturnPer();
                // The placeholder 请选择 counts as not chosen, just like an empty value.
                if(TextUtils.isEmpty(p) || p.equals("请选择")){
                    ToastUtils.showToast(ReturnLiuModeActivity.this, "请选择退款方");
                    return false;
                }
                else {
                    String returnMode = mReturnLiuList.get(i).getReturnMode();
                    // Same placeholder rule for the refund mode.
                    if(TextUtils.isEmpty(returnMode) || returnMode.equals("请选择")){
                        ToastUtils.showToast(ReturnLiuModeActivity.this, "请选择退款方式");
                        return false;
                    }
                }
            }
            // Each amount must parse as a double, else the amount toast shows. Example: rows "100"
            // and "50.5" give moneyAll 150.5, sent on commit as "150.5". A whole total such as 150
            // is sent as "150.0".
            try {
                moneyAll = moneyAll + Double.parseDouble(M);
            } catch (NumberFormatException e) {
                ToastUtils.showToast(ReturnLiuModeActivity.this, "请输入退款金额");
                return false;
            }
        }
        // With zero rows the loop never runs, and false is returned without any toast.
        return mReturnLiuList.size() > 0;
    }


    //流水退款liuList列表
    private void setAdapterData() {
        // The layout manager is set on each call, but the adapter is built only the first time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mReturnLiuModeRecyleview.setLayoutManager(layoutManager);
        //设置流水退款适配器
        if (mReturnLiuModeAdapter == null) {
            // The adapter wraps mReturnLiuList itself; convert runs for every bind and rebind of a
            // row, so each listener is reattached on each bind.
            mReturnLiuModeAdapter = new BaseQuickAdapter<ReturnLiuModeBean, BaseViewHolder>(R.layout.return_liu_mode_item, mReturnLiuList) {
                @Override
                protected void convert(final BaseViewHolder holder, final ReturnLiuModeBean bean) {
                    RelativeLayout moneyLocationLayout = holder.getView(R.id.rl_return_money_location);
                    final TextView locationText = holder.getView(R.id.tv_return_location);
                    EditText editText = holder.getView(R.id.et_return_money);
                    RelativeLayout perLayout = holder.getView(R.id.rl_return_per);
                    final TextView perText = holder.getView(R.id.tv_return_per);
                    RelativeLayout modeLayout = holder.getView(R.id.rl_return_mode);
                    final TextView modeText = holder.getView(R.id.tv_return_mode);
                    final RelativeLayout cardLayout = holder.getView(R.id.rl_return_credit_card);
                    final TextView cardText = holder.getView(R.id.tv_return_credit_card);
                    ImageView delte = holder.getView(R.id.iv_delete);
                    // The row at position 0 has no delete icon, so the delete path below never
                    // removes the first row.
                    if (holder.getLayoutPosition() == 0) {
                        delte.setVisibility(View.GONE);
                    } else {
                        delte.setVisibility(View.VISIBLE);
                    }

                    // Overwritten by the row's own location a few lines below.
                    locationText.setText(storeLocation);
                    delte.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the row at its current layout position, then resets the data
                            // to the same list and refreshes everything so the other rows rebind
                            // with their new positions.
                            mReturnLiuList.remove(holder.getLayoutPosition());
                            mReturnLiuModeAdapter.setNewData(mReturnLiuList);
                            mReturnLiuModeAdapter.notifyDataSetChanged();
                        }
                    });

                    // Fills the views from the bean, so a rebind after notifyItemChanged shows the
                    // stored selections.
                    locationText.setText(bean.getReturnLocation());
                    editText.setText(bean.getReturnMoney());
                    perText.setText(bean.getReturnPer());
                    modeText.setText(bean.getReturnMode());
                    // isSelect is true once a card-based mode is picked. 刷卡 gets the options
                    // 信用卡/储蓄卡 and 千牛转账 gets 支付宝/微信; the card field becomes clickable and uses the
                    // active background.
                    if(bean.isSelect()){
                        if(bean.getReturnMode().equals("刷卡")){
                            List<String> returnCardList = new ArrayList<>();
                            returnCardList.add("信用卡");
                            returnCardList.add("储蓄卡");
                            mReturnLiuList.get(holder.getLayoutPosition()).setReturnCardList(returnCardList);
                        }
                        else if(bean.getReturnMode().equals("千牛转账")){
                            List<String> returnCardList = new ArrayList<>();
                            returnCardList.add("支付宝");
                            returnCardList.add("微信");
                            mReturnLiuList.get(holder.getLayoutPosition()).setReturnCardList(returnCardList);
                        }
                        cardLayout.setClickable(true);
                        cardLayout.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
                    }
                    else {
                        // Without a card-based mode, the card field is unclickable, shows the
                        // placeholder and uses the inactive background.
                        cardLayout.setClickable(false);
                        cardText.setText("请选择");
                        cardLayout.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                    }
                    // Rows marked initCard have every input disabled, so their listeners below
                    // cannot be triggered.
                    if(bean.isInitCard()){
                        moneyLocationLayout.setEnabled(false);
                        editText.setEnabled(false);
                        perLayout.setEnabled(false);
                        modeLayout.setEnabled(false);
                        cardLayout.setEnabled(false);
                    }
                    else {
                        moneyLocationLayout.setEnabled(true);
                        editText.setEnabled(true);
                        perLayout.setEnabled(true);
                        modeLayout.setEnabled(true);
                        cardLayout.setEnabled(true);
                    }
                    // Location picker: a ListView over mStoreList, as wide as the tapped field,
                    // dropped below it. A pick writes both the store id and the name into the row
                    // at this holder's position.
                    moneyLocationLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //弹出下拉框
                            //创建listView
                            ListView listView = new ListView(ReturnLiuModeActivity.this);

                            listView.setAdapter(new StoreLocationAdapter(ReturnLiuModeActivity.this, mStoreList));
                            //创建Popupwindow
                            final PopupWindow window = new PopupWindow(listView, moneyLocationLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
                            window.setFocusable(true);
                            window.setOutsideTouchable(true);
                            window.showAsDropDown(moneyLocationLayout, 0, 0);
                            //添加消失的监听器
                            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    window.dismiss();
                                }
                            });
                            //为listView设置点击事件
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String location = mStoreList.get(position).getStore_name();
                                    locationText.setText(location);
                                    mReturnLiuList.get(holder.getLayoutPosition()).setReturnLocationId(mStoreList.get(position).getStore_id());
                                    mReturnLiuList.get(holder.getLayoutPosition()).setReturnLocation(mStoreList.get(position).getStore_name());


                                    //移除。让popuwindow消失
                                    window.dismiss();
                                }
                            });

                        }
                    });
                    // Each edit is copied into the row at the holder's current position, so
                    // judgeData reads amounts from the list, not from the views.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            mReturnLiuList.get(holder.getLayoutPosition()).setReturnMoney(s.toString());
                        }
                    });
                    // Refund-party picker, built like the location popup but backed by
                    // mReturnPerList; a pick updates the text and the row's returnPer.
                    perLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //弹出下拉框
                            //创建listView
                            ListView listView = new ListView(ReturnLiuModeActivity.this);

                            listView.setAdapter(new ArrayAdapter<>(ReturnLiuModeActivity.this, R.layout.order_qudao_dialog, mReturnPerList));
                            //创建Popuwindow
                            final PopupWindow window = new PopupWindow(listView, perLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
                            window.setFocusable(true);
                            window.setOutsideTouchable(true);
                            window.showAsDropDown(perLayout, 0, 0);
                            //添加消失的监听器
                            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    window.dismiss();
                                }
                            });
                            //为listView设置点击事件
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String per = mReturnPerList.get(position);
                                    perText.setText(per);
                                    mReturnLiuList.get(holder.getLayoutPosition()).setReturnPer(per);

                                    //移除。让popuwindow消失
                                    window.dismiss();
                                }
                            });

                        }
                    });
                    // Refund-mode picker. After a pick it updates the row's card options and
                    // isSelect, then notifyItemChanged rebinds this row so the card-field blocks
                    // above and below run with the new state.
                    modeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //弹出下拉框
                            //创建listView
                            ListView listView = new ListView(ReturnLiuModeActivity.this);

                            listView.setAdapter(new ArrayAdapter<>(ReturnLiuModeActivity.this, R.layout.order_qudao_dialog, mReturnModeList));
                            //创建Popuwindow
                            final PopupWindow window = new PopupWindow(listView, modeLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
                            window.setFocusable(true);
                            window.setOutsideTouchable(true);
                            window.showAsDropDown(modeLayout, 0, 0);
                            //添加消失的监听器
                            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    window.dismiss();
                                }
                            });
                            //为listView设置点击事件
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String mode = mReturnModeList.get(position);
                                    modeText.setText(mode);
                                    mReturnLiuList.get(holder.getLayoutPosition()).setReturnMode(mode);
                                    //移除。让popuwindow消失
                                    window.dismiss();
                                    // 刷卡: any old card options are cleared and isSelect is set;
                                    // the rebind then installs 信用卡/储蓄卡 through the isSelect block
                                    // in convert.
                                    if(mode.equals("刷卡")){
                                        if(mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList() != null && mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList().size() > 0){
                                            mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList().clear();
                                        }
                                        List<String> returnCardList = new ArrayList<>();
                                        cardText.setText("请选择");
                                        returnCardList.add("信用卡");
                                        returnCardList.add("储蓄卡");
                                        bean.setSelect(true);
                                        mReturnLiuModeAdapter.notifyItemChanged(holder.getLayoutPosition());
                                    }
                                    else if(mode.equals("千牛转账")){
                                        if(mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList() != null && mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList().size() > 0){
                                            mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList().clear();
                                        }
                                        List<String> returnCardList = new ArrayList<>();
                                        cardText.setText("请选择");
                                        returnCardList.add("支付宝");
                                        returnCardList.add("微信");
                                        bean.setSelect(true);
                                        mReturnLiuList.get(holder.getLayoutPosition()).setReturnCardList(returnCardList);
                                        mReturnLiuModeAdapter.notifyItemChanged(holder.getLayoutPosition());

                                    }
                                    else {
                                        if(mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList() != null && mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList().size() > 0){
                                            mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList().clear();
                                        }
                                        cardText.setText("请选择");
                                        bean.setReturnCard("请选择");
                                        bean.setSelect(false);
                                        mReturnLiuModeAdapter.notifyItemChanged(holder.getLayoutPosition());
                                    }
                                }
                            });

                        }
                    });
                    // The card picker is attached only when isSelect is set; it lists the row's
                    // own returnCardList, which the mode pick filled.
                    if(bean.isSelect()){
                        cardLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出下拉框
                                //创建listView
                                ListView listView = new ListView(ReturnLiuModeActivity.this);

                                listView.setAdapter(new ArrayAdapter<>(ReturnLiuModeActivity.this, R.layout.order_qudao_dialog, mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList()));
                                //创建Popupwindow
                                final PopupWindow window = new PopupWindow(listView, cardLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
                                window.setFocusable(true);
                                window.setOutsideTouchable(true);
                                window.showAsDropDown(cardLayout, 0, 0);
                                //添加消失的监听器
                                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        window.dismiss();
                                    }
                                });
                                //为listView设置点击事件
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Reads the option from the row's list by clicked position
                                        // and stores it as the row's returnCard.
                                        String card = mReturnLiuList.get(holder.getLayoutPosition()).getReturnCardList().get(position);
                                        cardText.setText(card);
                                        mReturnLiuList.get(holder.getLayoutPosition()).setReturnCard(card);

                                        //移除。让popuwindow消失
                                        window.dismiss();
                                    }
                                });

                            }
                        });
                    }
                    else {
                        // Without a card-based mode the card field is also disabled, on top of
                        // being unclickable.
                        cardLayout.setEnabled(false);
                    }
                }
            };
            mReturnLiuModeRecyleview.setAdapter(mReturnLiuModeAdapter);

        }
    }


    /**
     * List adapter for the location popup: one order_qudao_dialog row per store, showing
     * store_name in tv_store.
     */
    class StoreLocationAdapter extends BaseAdapter{
        LayoutInflater inflater;
        private Context mContext;
        private List<StoreLocationResponseBean.ResultBean.DataBean> mStoreNameList;

        public StoreLocationAdapter(Context mContext, List<StoreLocationResponseBean.ResultBean.DataBean> mStoreNameList) {
            this.mContext = mContext;
            this.mStoreNameList = mStoreNameList;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Both branches give the list size, so an empty store list shows an empty popup.
            if (mStoreNameList.size()==0){
                return 0;
            }
            else {
                return mStoreNameList.size();
            }

        }

        @Override
        public Object getItem(int position) {
            return mStoreNameList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id; no store id is used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Inflates a row only when no recycled view is offered; a recycled view reuses the
            // Holder stored in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.order_qudao_dialog, null);
                holder = new Holder();
                holder.storeNameView = convertView.findViewById(R.id.tv_store);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.storeNameView.setText(mStoreNameList.get(position).getStore_name());

            return convertView;
        }

        /**
         * Caches the row's TextView so getView skips findViewById on recycled views.
         */
        private class Holder {
            TextView storeNameView;
            LinearLayout layoutView;
        }
    }
}
