/*
 * Lets the user split a payment into rows. Each row has an amount, a store, a receiving party and
 * a receiving mode. The modes "刷卡" and "千牛转账" also need a card or transfer type. onCreate reads
 * the remaining amount, an upper limit, the store list and any rows entered earlier from the
 * intent, then either rebuilds those rows or starts one blank row. All rows live in mLiuData: the
 * RecyclerView adapter shows it, and the row pickers and amount field edit its beans in place. On
 * confirm, judgeData checks the rows in order, sums the amounts and builds CardRequestBean
 * objects, which go back to the caller only if the sum does not exceed allSur.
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
import com.meldazo.mendian.adpter.Order.LiuModeAdapter;
import com.meldazo.mendian.module.order.CardRequestBean;
import com.meldazo.mendian.module.order.LiuModeBean;
import com.meldazo.mendian.module.order.StoreLocationResponseBean;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the click listener for the back button, the add-row area and the confirm
 * button; list rows get their own listeners inside the adapter's convert.
 */
public class LiuModeActivity extends BaseActivity implements View.OnClickListener{

    private Button mback,mDetemineBtn;
    /**
     * Upper limit for the sum of all row amounts, read from the "allSur" extra; confirm is refused
     * when totalMoney is above it.
     */
    private double allSur;
    private RecyclerView mRecyclerView;
    /**
     * Created once in setfenxiangquandata and backed by mLiuData itself, so list changes show
     * after a notify call.
     */
    BaseQuickAdapter mLiuModeAdapter;
    /**
     * One bean per row on screen; the pickers, amount watcher and delete icon change it by the
     * holder's layout position, and judgeData reads it on confirm.
     */
    List<LiuModeBean> mLiuData;
    List<StoreLocationResponseBean.ResultBean.DataBean> mStoreLocationList;
    /**
     * Choices for the receiving-mode picker; filled by initData or initPopuData before any row is
     * bound.
     */
    List<String> receiveModes;
    private LinearLayout mAddEntryLl;
    private RelativeLayout mRlEnt;
    private int keyHeight=0; //软件盘弹起后所占高度阀值
    private int screenHeight=0;
    private LayoutInflater mInflater;
    LoadingDialog loadingDialog;//加载
    private TextView surMoney;
    /**
     * Choices for the receiving-party picker; initData and initPopuData each rebuild it with the
     * same three entries.
     */
    List<String> mStoreCollectionList=new ArrayList<>();
    String storeName,surMoneyText;
    /**
     * Id of the store whose name matches the user's saved store name; it stays empty if no entry
     * in mStoreLocationList matches, and new rows copy it.
     */
    String storeId="";
    /**
     * totalMoney is the sum from the last judgeData run and is 0 until then; surMoneyValue is the
     * parsed "surMoney" extra.
     */
    double surMoneyValue=0,totalMoney=0;
    /**
     * Set by the receiving-mode picker to whether the last pick needs a card type; each row keeps
     * its own select flag as well.
     */
    boolean isCardMode=false;
    /**
     * flowList holds rows passed in through the "flow" extra; flowCards is rebuilt on each confirm
     * and returned as "flowcard".
     */
    List<CardRequestBean> flowCards,flowList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liu_mode);
        // initView must come first: it creates mLiuData and flowCards, which initData and
        // initPopuData fill below.
        initView();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        mInflater=LayoutInflater.from(this);
        mStoreLocationList=new ArrayList<>();
        storeName= (String) SPUtils.getSp(this, FHConfig.KEY_USER_STORE_NAME,"");
        Bundle bundle= getIntent().getExtras();
        surMoneyText=bundle.getString("surMoney");
        // The "surMoney" extra must be numeric text or parseDouble throws; the same text is later
        // shown unchanged in surMoney.
        surMoneyValue=Double.parseDouble(surMoneyText);
        allSur=bundle.getDouble("allSur");
        mStoreLocationList= (List<StoreLocationResponseBean.ResultBean.DataBean>) bundle.getSerializable("mStoreLocationList");
        flowList  = (List<CardRequestBean>) bundle.getSerializable("flow");
        // Rows passed back from an earlier visit are rebuilt; with none, a single blank row is
        // offered.
        if(flowList.size()>0){
            initData(flowList);
        }else {
            initPopuData();
        }
        surMoney.setText(surMoneyText);
    }

    /**
     * Appends one empty LiuModeBean and shows mLiuData through LiuModeAdapter rather than the
     * inline adapter; its item click listener does nothing.
     */
    private void initDaiRecyclerView(){
        LiuModeBean liuModeBean=new LiuModeBean();
        mLiuData.add(liuModeBean);
        mLiuModeAdapter=new LiuModeAdapter(LiuModeActivity.this,mLiuData);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mLiuModeAdapter);
        mLiuModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Rebuilds rows from CardRequestBean entries. Each field is copied across, and only the
     * methods "刷卡" and "千牛转账" get a two-item type list and select=true, which enables the
     * card-type box when the row is bound. mLiuData is cleared first so rows are not doubled.
     */
    private void initData(List<CardRequestBean> flowList) {
        mStoreCollectionList=new ArrayList<>();
        mStoreCollectionList.add("商场代收");
        mStoreCollectionList.add("店铺代收");
        mStoreCollectionList.add("公司退款");
        receiveModes=new ArrayList<>();
        receiveModes.add("刷卡");
        receiveModes.add("转账");
        receiveModes.add("收银宝");
        receiveModes.add("现金");
        receiveModes.add("千牛转账");
        mLiuData.clear();
        // If several stores share the user's store name, the last match wins; with no match,
        // storeId keeps its earlier value.
        for(int i=0;i<mStoreLocationList.size();i++){
            if(storeName.equals(mStoreLocationList.get(i).getStore_name())){
                storeId=mStoreLocationList.get(i).getStore_id();
            }
        }
        for(int i=0;i<flowList.size();i++) {
            List<String> mCardTList=new ArrayList<>();
            LiuModeBean bean=new LiuModeBean();
            bean.setMoney(flowList.get(i).getMoney());
            bean.setMoneyLocation(flowList.get(i).getStoreName());
            bean.setStoreId(flowList.get(i).getStoreId());
            bean.setCardTypeStr(flowList.get(i).getCardtype());
            bean.setReceiveStr(flowList.get(i).getPerson());
            bean.setReceiveModeStr(flowList.get(i).getMethod());
            if(flowList.get(i).getMethod().equals("刷卡")){
                mCardTList.add("信用卡");
                mCardTList.add("储蓄卡");
                bean.setCardTList(mCardTList);
                bean.setSelect(true);
            }else if(flowList.get(i).getMethod().equals("千牛转账")){
                mCardTList.add("支付宝");
                mCardTList.add("微信");
                bean.setCardTList(mCardTList);
                bean.setSelect(true);
            }else {
                bean.setSelect(false);
            }
            mLiuData.add(bean);
        }
        // The adapter is created here if it does not exist yet, so the rebuilt rows show at once.
        setfenxiangquandata();
    }

    /**
     * Starts a fresh entry: one row for the user's own store, with every picker on the "请选择"
     * placeholder, an empty type list and an empty amount, which judgeData rejects until filled.
     */
    private void initPopuData() {
        for(int i=0;i<mStoreLocationList.size();i++){
            if(storeName.equals(mStoreLocationList.get(i).getStore_name())){
                storeId=mStoreLocationList.get(i).getStore_id();
            }

        }
        mStoreCollectionList=new ArrayList<>();
        mStoreCollectionList.add("商场代收");
        mStoreCollectionList.add("店铺代收");
        mStoreCollectionList.add("公司退款");
        List<String> mCardTList=new ArrayList<>();
        receiveModes=new ArrayList<>();
        receiveModes.add("刷卡");
        receiveModes.add("转账");
        receiveModes.add("收银宝");
        receiveModes.add("现金");
        receiveModes.add("千牛转账");
            LiuModeBean bean=new LiuModeBean();
            bean.setStoreId(storeId);
            bean.setMoneyLocation(storeName);
            bean.setReceiveStr("请选择");
            bean.setReceiveModeStr("请选择");
            bean.setCardTypeStr("请选择");
            bean.setCardTList(mCardTList);
            bean.setMoney("");
            mLiuData.add(bean);
            setfenxiangquandata();
    }

    /**
     * Creates the row and output lists and binds the four clickable views to this activity; the
     * views it finds are reused by later methods.
     */
    private void initView() {
        mLiuData=new ArrayList<>();
        flowCards=new ArrayList<>();
        mRecyclerView=findViewById(R.id.order_liu_recyleview);
        mback=findViewById(R.id.liu_title_back);
        mback.setOnClickListener(this);
        mAddEntryLl=findViewById(R.id.ll_add_entry);
        mAddEntryLl.setOnClickListener(this);
        mDetemineBtn=findViewById(R.id.btn_detemine);
        mDetemineBtn.setOnClickListener(this);
        mRlEnt=findViewById(R.id.rl_ent);
        surMoney=findViewById(R.id.tv_sur_money);
    }

    /**
     * Attaches a layout manager on every call but creates and sets the adapter only the first
     * time; later calls keep the existing adapter, which already points at mLiuData.
     */
    private void setfenxiangquandata() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        if (mLiuModeAdapter == null) {
            mLiuModeAdapter = new BaseQuickAdapter<LiuModeBean, BaseViewHolder>(R.layout.item_liu_mode, mLiuData) {
                @Override
                protected void convert(final BaseViewHolder holder, final LiuModeBean liuModeBean) {
                    final RelativeLayout storeCollectionLayout=holder.getView(R.id.rl_store_collection);//收款方
                    final RelativeLayout payCardLayout=holder.getView(R.id.rl_pay_card);//收款方式
                    final RelativeLayout creditCardLayout=holder.getView(R.id.rl_credit_card);//卡类型
                    EditText money_amount_et=holder.getView(R.id.et_money);
                    final RelativeLayout moneyLocationLayout=holder.getView(R.id.rl_money_location);//收款地点
                    final ImageView deleteImg=holder.getView(R.id.iv_liu_delete);
                    if (mLiuData != null && mLiuData.size()>0) {
                        // The first row has no delete icon, so it cannot be removed from the list.
                        if(holder.getLayoutPosition()==0){
                            deleteImg.setVisibility(View.GONE);
                        }else {
                            deleteImg.setVisibility(View.VISIBLE);
                        }
                        deleteImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                    // Removes by the holder's current position, then rebinds every
                                    // row so positions and delete icons match the shorter list.
                                    mLiuData.remove(holder.getLayoutPosition());
                                    setNewData(mLiuData);
                                    notifyDataSetChanged();
                            }
                        });
                        final TextView mStoreCollectionTv= holder.getView(R.id.tv_store_collection);
                        final TextView mPayCardTv= holder.getView(R.id.tv_pay_card);
                        final TextView mCreditCardTv=holder.getView(R.id.tv_credit_card);
                        final TextView moneyLocationTv=holder.getView(R.id.tv_money_location);
                        // A row with no location yet shows the user's own store name.
                        if(!TextUtils.isEmpty(liuModeBean.getMoneyLocation())){
                            moneyLocationTv.setText(liuModeBean.getMoneyLocation());
                        }else {
                                moneyLocationTv.setText(storeName);
                        }
                        // Selected rows show their stored card type, which is "请选择" until one
                        // is picked for the current mode.
                        if(liuModeBean.isSelect()){
                            mCreditCardTv.setText(liuModeBean.getCardTypeStr());
                            creditCardLayout.setClickable(true);
                            creditCardLayout.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
                        }else {
                            creditCardLayout.setClickable(false);
                            mCreditCardTv.setText("请选择");
                            creditCardLayout.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                        }
                        // When the stored card-type string equals one of the two mode names, the
                        // bean at this position gets that mode's two-item option list.
                        if(liuModeBean.getCardTypeStr().equals("刷卡")){
                            List<String> mCardTList=new ArrayList<>();
                            mCardTList.add("信用卡");
                            mCardTList.add("储蓄卡");
                            mLiuData.get(holder.getLayoutPosition()).setCardTList(mCardTList);
                            }else if(liuModeBean.getCardTypeStr().equals("千牛转账")){
                            List<String> mCardTList=new ArrayList<>();
                            mCardTList.add("支付宝");
                            mCardTList.add("微信");
                            mLiuData.get(holder.getLayoutPosition()).setCardTList(mCardTList);
                        }
                        mStoreCollectionTv.setText(liuModeBean.getReceiveStr());
                        mPayCardTv.setText(liuModeBean.getReceiveModeStr());
                        // getMoney() must not be null here, because its length puts the cursor
                        // after the existing text.
                        money_amount_et.setText(liuModeBean.getMoney());

                        money_amount_et.setSelection(liuModeBean.getMoney().length());
                        // The watcher copies each edit into the bean at the holder's current
                        // position, so mLiuData holds the typed amounts that judgeData checks.
                        money_amount_et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                mLiuData.get(holder.getLayoutPosition()).setMoney(editable.toString());
                            }
                        });

                        // Shows the store list in a popup as wide as the row. A pick sets both the
                        // shown name and the row's store id, and both end up in the
                        // CardRequestBean built on confirm.
                        holder.setOnClickListener(R.id.rl_money_location, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final ListView storeCollectionList=new ListView(LiuModeActivity.this);
                                storeCollectionList.setAdapter(new StoreNameAdapter(LiuModeActivity.this,mStoreLocationList));
                                final PopupWindow window=new PopupWindow(storeCollectionList,moneyLocationLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,true);
                                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
                                window.setFocusable(true);
                                window.setOutsideTouchable(true);
                                window.showAsDropDown(moneyLocationLayout,0,0);
                                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        window.dismiss();
                                    }
                                });
                                storeCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Popup positions match mStoreLocationList because
                                        // StoreNameAdapter shows that same list in order.
                                        String moneyLocation=mStoreLocationList.get(i).getStore_name();
                                        moneyLocationTv.setText(moneyLocation);
                                        mLiuData.get(holder.getLayoutPosition()).setMoneyLocation(moneyLocation);
                                        mLiuData.get(holder.getLayoutPosition()).setStoreId(mStoreLocationList.get(i).getStore_id());
                                        window.dismiss();
                                    }
                                });
                            }
                        });

                        // Same popup pattern for the receiving party; a pick only updates the
                        // label and the row's receive string.
                        holder.setOnClickListener(R.id.rl_store_collection, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final ListView storeCollectionList=new ListView(LiuModeActivity.this);
                                storeCollectionList.setAdapter(new ArrayAdapter<String>(LiuModeActivity.this,R.layout.order_qudao_dialog,mStoreCollectionList));
                                final PopupWindow window=new PopupWindow(storeCollectionList,storeCollectionLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,true);
                                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
                                window.setFocusable(true);
                                window.setOutsideTouchable(true);
                                window.showAsDropDown(storeCollectionLayout,0,0);
                                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        window.dismiss();
                                    }
                                });
                                storeCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        String storeCollection=mStoreCollectionList.get(i);
                                        mStoreCollectionTv.setText(storeCollection);
                                        mLiuData.get(holder.getLayoutPosition()).setReceiveStr(storeCollection);
                                        window.dismiss();
                                    }
                                });
                            }
                        });
                        // Opens the receiving-mode list below its box; the pick decides whether
                        // the row needs a card type.
                        payCardLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final ListView payCardList=new ListView(LiuModeActivity.this);
                                payCardList.setAdapter(new ArrayAdapter<String>(LiuModeActivity.this,R.layout.order_qudao_dialog,receiveModes));
                                final PopupWindow window=new PopupWindow(payCardList,payCardLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,true);
                                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
                                window.setFocusable(true);
                                window.setOutsideTouchable(true);
                                window.showAsDropDown(payCardLayout,0,0);
                                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        window.dismiss();
                                    }
                                });
                                payCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        String payCardString=receiveModes.get(i);
                                        mLiuData.get(holder.getLayoutPosition()).setReceiveModeStr(payCardString);
                                        // A new mode always resets the card type to the
                                        // placeholder, since a type chosen under the old mode may
                                        // not appear in the new list.
                                        mLiuData.get(holder.getLayoutPosition()).setCardTypeStr("请选择");
                                        mPayCardTv.setText(payCardString);
                                        window.dismiss();
                                        List<String> mCardTList=new ArrayList<>();
                                        // For example, picking "千牛转账" gives the options 支付宝 and 微信
                                        // and select=true; notifyItemChanged then rebinds the row,
                                        // so convert enables the card-type box and shows the
                                        // placeholder.
                                        if(payCardString.equals("刷卡")) {
                                            if(mLiuData.get(holder.getLayoutPosition()).getCardTList() != null && mLiuData.get(holder.getLayoutPosition()).getCardTList().size()>0){
                                                mLiuData.get(holder.getLayoutPosition()).getCardTList().clear();
                                            }
                                            mCreditCardTv.setText("请选择");
                                            mCardTList.add("信用卡");
                                            mCardTList.add("储蓄卡");
                                            liuModeBean.setSelect(true);
                                            isCardMode=true;
                                            mLiuData.get(holder.getLayoutPosition()).setCardTList(mCardTList);
                                            mLiuModeAdapter.notifyItemChanged(holder.getLayoutPosition());
                                        }else if(payCardString.equals("千牛转账")){
                                            if(mLiuData.get(holder.getLayoutPosition()).getCardTList() != null && mLiuData.get(holder.getLayoutPosition()).getCardTList().size()>0){
                                                mLiuData.get(holder.getLayoutPosition()).getCardTList().clear();
                                            }
                                            mCreditCardTv.setText("请选择");
                                            mCardTList.add("支付宝");
                                            mCardTList.add("微信");
                                            liuModeBean.setSelect(true);
                                            isCardMode=true;
                                            mLiuData.get(holder.getLayoutPosition()).setCardTList(mCardTList);
                                            mLiuModeAdapter.notifyItemChanged(holder.getLayoutPosition());
                                        }else {
                                            if(mLiuData.get(holder.getLayoutPosition()).getCardTList() != null && mLiuData.get(holder.getLayoutPosition()).getCardTList().size()>0){
                                                mLiuData.get(holder.getLayoutPosition()).getCardTList().clear();
                                            }
                                            mCreditCardTv.setText("请选择");
                                            liuModeBean.setSelect(false);
                                            isCardMode=false;
                                            mLiuModeAdapter.notifyItemChanged(holder.getLayoutPosition());
                                        }
                                    }
                                });
                            }
                        });
                        // Opens only for selected rows. The options are the list that the mode
                        // picker or initData stored on the bean, and a pick becomes the row's
                        // card-type string.
                        creditCardLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final ListView creditCardList=new ListView(LiuModeActivity.this);
                                if(liuModeBean.isSelect()){
                                    creditCardList.setAdapter(new ArrayAdapter<String>(LiuModeActivity.this,R.layout.order_qudao_dialog,mLiuData.get(holder.getLayoutPosition()).getCardTList()));
                                    final PopupWindow window=new PopupWindow(creditCardList,creditCardLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,true);
                                    window.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
                                    window.setFocusable(true);
                                    window.setOutsideTouchable(true);
                                    if(liuModeBean.isSelect()){
                                        window.showAsDropDown(creditCardLayout,0,0);
                                    }
                                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            window.dismiss();
                                        }
                                    });
                                    creditCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            String creditCardString=mLiuData.get(holder.getLayoutPosition()).getCardTList().get(i);
                                            mCreditCardTv.setText(creditCardString);
                                            mLiuData.get(holder.getLayoutPosition()).setCardTypeStr(creditCardString);
                                            window.dismiss();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }

            };
            // The adapter is set only when it is first created; later rebuilds of mLiuData reuse
            // it.
            mRecyclerView.setAdapter(mLiuModeAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.liu_title_back:
                surMoney.getText().toString();
                Intent backIntent=new Intent();
                // Returns code 400 with the last computed total as text, for example "0.0" when
                // confirm never ran.
                backIntent.putExtra("money",String.valueOf(totalMoney));
                setResult(400,backIntent);
                finish();
                break;
            case R.id.ll_add_entry:
                    // A new blank row starts with select=false, so its card-type box is disabled.
                    // It uses the storeId looked up for the user's store name.
                    LiuModeBean bean=new LiuModeBean();
                    bean.setStoreId(storeId);
                    bean.setMoneyLocation(storeName);
                    bean.setReceiveStr("请选择");
                    bean.setReceiveModeStr("请选择");
                    bean.setCardTypeStr("请选择");
                    bean.setMoney("");
                    bean.setSelect(false);
                    mLiuData.add(bean);
                    // A full refresh; the new row binds with the placeholder values set above.
                    mLiuModeAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_detemine:
                // Cleared first because a failed judgeData run can leave earlier rows in it.
                flowCards.clear();
                if(judgeData()){
                    // A total exactly equal to allSur is accepted. Code 500 carries the rows as a
                    // Serializable list and the total as a string.
                    if(totalMoney<=allSur){
                        Intent intent=new Intent();
                        intent.putExtra("flowcard", (Serializable) flowCards);
                        intent.putExtra("moneyAll",String.valueOf(totalMoney));
                        setResult(500,intent);
                        finish();
                    }else {
                        ToastUtils.showToast(this,"流卡录入总金额不能大于尾款！");
                    }
            }
                break;
        }
    }

    /**
     * Walks the rows in order and stops at the first bad one with a toast. A row is bad if its
     * amount is empty or not a number, its party or mode is a placeholder, or it is a "刷卡" or
     * "千牛转账" row with no type. Each good row adds to totalMoney and flowCards. Only the last row
     * can return true, so an empty list or any failure gives false.
     */
    private boolean judgeData() {
        // Reset so that repeated confirms do not add to an earlier total.
        totalMoney=0;
        for(int i=0;i<mLiuData.size();i++){
            String money=mLiuData.get(i).getMoney();
            if(TextUtils.isEmpty(money)){
                ToastUtils.showToast(LiuModeActivity.this,"请输入金额");
                break;
            }
            // Only checks that the trimmed text parses; the value is parsed again when it is
            // added.
            try {
                new BigDecimal(money.trim());
            }catch (NumberFormatException e){
                ToastUtils.showToast(LiuModeActivity.this,"请输入金额");
                break;
            }
            String sCollection=mLiuData.get(i).getReceiveStr();
            if(TextUtils.isEmpty(sCollection) || sCollection.equals("请选择")){
                ToastUtils.showToast(LiuModeActivity.this,"请选择收款方");
                break;
            }
            String payMode=mLiuData.get(i).getReceiveModeStr();
            if(TextUtils.isEmpty(payMode) || payMode.equals("请选择")){
                ToastUtils.showToast(LiuModeActivity.this,"请选择收款方式");
                break;
            }
            String payCard=mLiuData.get(i).getCardTypeStr();
            if(payMode.equals("刷卡")){
                if(TextUtils.isEmpty(payCard) || payCard.equals("请选择")){
                    ToastUtils.showToast(LiuModeActivity.this,"请选择卡类型");
                    return false;
                }else {
                    // The amount text was checked above to be a number; it is added as a decimal.
                    totalMoney=new BigDecimal(String.valueOf(totalMoney)).add(new BigDecimal(money.trim())).doubleValue();
                    CardRequestBean flowCard=new CardRequestBean();
                    flowCard.setStoreId(mLiuData.get(i).getStoreId());
                    flowCard.setStoreName(mLiuData.get(i).getMoneyLocation());
                    // The stored amount is the untrimmed text, while the total used the trimmed
                    // value.
                    flowCard.setMoney(mLiuData.get(i).getMoney());
                    flowCard.setPerson(mLiuData.get(i).getReceiveStr());
                    flowCard.setMethod(mLiuData.get(i).getReceiveModeStr());
                    flowCard.setCardtype(mLiuData.get(i).getCardTypeStr());
                    flowCards.add(flowCard);
                    // Returning true here is only possible at the last row, after every earlier
                    // row has passed.
                    if(mLiuData.size()==i+1){
                        return true;
                    }
                }
            }else if(payMode.equals("千牛转账")){
                if(TextUtils.isEmpty(payCard) || payCard.equals("请选择")){
                    ToastUtils.showToast(LiuModeActivity.this,"请选择转账方式");
                    return false;
                }else {
                    // Summing through BigDecimal avoids binary rounding: with 0.1 already in
                    // totalMoney and "0.2" typed, the sum is exactly 0.3, where double addition
                    // gives 0.30000000000000004.
                    totalMoney=new BigDecimal(String.valueOf(totalMoney)).add(new BigDecimal(money.trim())).doubleValue();
                    CardRequestBean flowCard=new CardRequestBean();
                    flowCard.setStoreId(mLiuData.get(i).getStoreId());
                    flowCard.setStoreName(mLiuData.get(i).getMoneyLocation());
                    flowCard.setMoney(mLiuData.get(i).getMoney());
                    flowCard.setPerson(mLiuData.get(i).getReceiveStr());
                    flowCard.setMethod(mLiuData.get(i).getReceiveModeStr());
                    flowCard.setCardtype(mLiuData.get(i).getCardTypeStr());
                    flowCards.add(flowCard);
                    if(mLiuData.size()==i+1){
                        return true;
                    }
                }

            }else {
                // Modes without a card type need only the amount, party and mode checks above; the
                // type string is copied as it stands.
                totalMoney=new BigDecimal(String.valueOf(totalMoney)).add(new BigDecimal(money.trim())).doubleValue();
                CardRequestBean flowCard=new CardRequestBean();
                flowCard.setStoreId(mLiuData.get(i).getStoreId());
                flowCard.setStoreName(mLiuData.get(i).getMoneyLocation());
                flowCard.setMoney(mLiuData.get(i).getMoney());
                flowCard.setPerson(mLiuData.get(i).getReceiveStr());
                flowCard.setMethod(mLiuData.get(i).getReceiveModeStr());
                flowCard.setCardtype(mLiuData.get(i).getCardTypeStr());
                flowCards.add(flowCard);
                if(mLiuData.size()==i+1){
                    return true;
                }
            }
        }
        // Reached after a break, or when there are no rows at all.
        return false;
    }

    //让double保留2位小数
    private  String setDigit( double num){
        // The '#' makes the integer digit optional while two decimals are forced: 3.5 gives "3.50"
        // and 0.5 gives ".50"; rounding uses DecimalFormat's default half-even mode.
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(num);
    }
    /**
     * Shows each store's name in the order_qudao_dialog layout for the location popup, keeping
     * positions equal to those in the list it was given.
     */
    class StoreNameAdapter extends BaseAdapter {
        private Context mContext;
        private List<StoreLocationResponseBean.ResultBean.DataBean> mStoreNameList;
        LayoutInflater inflater;
        public StoreNameAdapter(Context context,List<StoreLocationResponseBean.ResultBean.DataBean> storeNameList){
            mContext=context;
            mStoreNameList=storeNameList;
            inflater=LayoutInflater.from(mContext);
        }
        @Override
        public int getCount() {
            // Both branches return the list size; an empty list yields an empty popup.
            if(mStoreNameList.size()==0){
                return 0;
            }
            return mStoreNameList.size();
        }

        @Override
        public Object getItem(int i) {
            return mStoreNameList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            Holder holder;
            // Inflates only when there is no view to reuse; a recycled view carries its Holder in
            // the tag, which saves the findViewById lookup.
            if(view==null){
                view=inflater.inflate(R.layout.order_qudao_dialog,null);
                holder=new StoreNameAdapter.Holder();
                holder.storeNameText=view.findViewById(R.id.tv_store);
                view.setTag(holder);
            }else {
                holder= (StoreNameAdapter.Holder) view.getTag();
            }
            // The text is set on every call because a recycled view still shows the name from its
            // previous position.
            holder.storeNameText.setText(mStoreNameList.get(i).getStore_name());
            return view;
        }
        private class Holder{
            LinearLayout storeLayout;
            TextView storeNameText;
        }
    }
}
