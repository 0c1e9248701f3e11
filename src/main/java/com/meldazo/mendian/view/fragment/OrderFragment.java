/*
 * Shows the order home screen: entry tiles that open order lists, drafts, returns, stock search
 * and quick orders, each with a pending-review count loaded from the server, plus a dialog that
 * collects a customer's name, phone and order type before opening the order entry screen.
 * onCreateView inflates the layout, shows a loading dialog, wires the tiles and starts the count
 * request, whose callbacks dismiss that loading dialog. The inner OrderDialog writes its views
 * into this fragment's fields, so the name, phone, type and popup fields stay null until a dialog
 * has been created. A phone search stores the matched customer in searchedCustomer, and the dialog
 * reads it when building the order screen's extras.
 */
package com.meldazo.mendian.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.order.InventoryQueryGoodsActivity;
import com.meldazo.mendian.activity.order.OrderDraftsActivity;
import com.meldazo.mendian.activity.order.OrderFormActivity;
import com.meldazo.mendian.activity.order.ReturnFormListActivity;
import com.meldazo.mendian.kuaisudan.KOrderFormActivity;
import com.meldazo.mendian.module.order.GetOrderDaiBean;
import com.meldazo.mendian.module.order.searchByPhone;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class OrderFragment extends BaseFragment implements View.OnClickListener {

    private View mContentView;
    private RelativeLayout mOrderRl; //下单
    private RelativeLayout mTypeRl; //类型筛选布局
    private ImageView img_back,messageIv;
    EditText searchEt;
    TextView searchTv;
    private EditText mNameEt;//姓名
    private EditText mPhoneEt;//手机号
    private LinearLayout mInfoLl;//用户资料布局
    private TextView mOrderTypeTv;//选择单据类型
    private TextView mOrderTv;
    private Button mDrafts;
    private TextView mReturnGoodsTv;
    private TextView mIntentTv;
    private TextView mChegnyiTv;

    private TextView mTvIntentDai;
    private TextView mTvChengyiDai;
    private TextView mTvFormDai;
    private TextView mTvAllDai;
    private TextView mTvReturnDai;
    private TextView tv_kuaisu_dai,tv_kuaisu_order;
    private TextView mAllTv;
    private TextView mStockSearchTv;
    private ListView mOrderTypeSelectLv;//选择按钮显示列表
    private List<String> mOrderTypeList;
    private ArrayAdapter<String> mTypeArrayAdapter;
    private PopupWindow mOrderTypePw;
    private PopupWindow mPopupWindow;
    LoadingDialog loadingDialog;
    /**
     * Read from shared preferences in onCreateView, defaulting to an empty string, and sent as the
     * user key of the pending-count request.
     */
    private String uid;
     /**
     * 根据手机号搜索出客人信息，从而跳转下单页面时使用，没有查询时为空对象
     */
     searchByPhone.ResultBean.DataBean searchedCustomer =new searchByPhone.ResultBean.DataBean();
     /**
      * Stays empty unless the fragment arguments supply it when the dialog is opened with id "1";
      * Bundle.getString returns null when the key is missing.
      */
     private String visitor_id=""; //游客id
     /**
      * Filled from the same fragment arguments as visitor_id and passed unchanged to the order
      * screen as "marknamesec".
      */
     private String marknamesec="";//口令

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_order_layout, null, false);
        // This loading dialog is shown when the view is created. In this class it is dismissed
        // by the pending-count and phone-search callbacks.
        loadingDialog = LoadingDialog.showDialog(context, "加载中...");
        // Must be read before orderdata runs, because that request sends uid.
        uid = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, "");

        initView(mContentView);
        orderdata();
        // An "id" extra of "1" on the host activity's intent opens the customer dialog at once,
        // prefilled from this fragment's arguments and not cancelable, so the user cannot back out
        // without choosing.
        String id=getActivity().getIntent().getStringExtra("id");
        if(!TextUtils.isEmpty(id)&&id.equals("1")){
            Dialog order_dialog = new OrderDialog(context,0,id);
            // requestWindowFeature has to run before the dialog's content is set, and show() is
            // what triggers OrderDialog.onCreate and setContentView, so this order must be kept.
            order_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            order_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            order_dialog.show();
            order_dialog.setCancelable(false);
        }
        return mContentView;
    }
    /**
     * 初始化单据类型下拉列表
     */
    private void initSelectOrderTypePopup(){
        // Builds a new list, adapter and popup on every call, so each tap on the type row replaces
        // the previous popup instance.
        mOrderTypeSelectLv =  new ListView(context);
        mOrderTypeList = new ArrayList<>();
        mOrderTypeList.add("意向单");
        mOrderTypeList.add("诚意单");
        mOrderTypeList.add("定金单");
        mOrderTypeList.add("全款单");
        // The positions in this list matter: intentOrder derives the numeric order type from the
        // index of the chosen title plus one.
        mTypeArrayAdapter = new ArrayAdapter<>(context,R.layout.order_type_dialog_view, mOrderTypeList);
        mOrderTypeSelectLv.setAdapter(mTypeArrayAdapter);
        // 设置每个子项的监听器
        mOrderTypeSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into mOrderTypeList because the adapter is backed by
                // that same list.
                String orderType = mOrderTypeList.get(position);
                mOrderTypeTv.setText(orderType);
                mOrderTypePw.dismiss();
            }
        });
        // The popup takes the type row's current laid-out width, so it lines up under that row
        // only once the row has been measured; mTypeRl is set by OrderDialog.init, so this method
        // needs a dialog to exist first.
        mOrderTypePw = new PopupWindow(mOrderTypeSelectLv, mTypeRl.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mOrderTypePw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        // 设置好参数之后再show
        mOrderTypePw.setFocusable(true);
        mOrderTypePw.setOutsideTouchable(true);
        mOrderTypePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mOrderTypePw.dismiss();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        mOrderRl= (RelativeLayout) view.findViewById(R.id.rl_order);
        mOrderRl.setOnClickListener(this);
        mOrderTv= (TextView) view.findViewById(R.id.tv_order_form);
        mOrderTv.setOnClickListener(this);
        mIntentTv= (TextView) view.findViewById(R.id.tv_intent);
        mIntentTv.setOnClickListener(this);
        mChegnyiTv= (TextView) view.findViewById(R.id.tv_chengyi);
        mChegnyiTv.setOnClickListener(this);
        mAllTv= (TextView) view.findViewById(R.id.tv_all_order);
        mAllTv.setOnClickListener(this);
        mDrafts = view.findViewById(R.id.order_drafts_title);
        mDrafts.setOnClickListener(this);
        mReturnGoodsTv = view.findViewById(R.id.return_goods_intent);
        mReturnGoodsTv.setOnClickListener(this);
        mStockSearchTv = view.findViewById(R.id.stock_search_tv);
        mStockSearchTv.setOnClickListener(this);
        tv_kuaisu_order = view.findViewById(R.id.tv_kuaisu_order);
        tv_kuaisu_order.setOnClickListener(this);
        messageIv=view.findViewById(R.id.message_iv);
        messageIv.setOnClickListener(this);
        messageIv.setVisibility(View.GONE);


        mTvIntentDai= (TextView) view.findViewById(R.id.tv_intent_dai);
        mTvChengyiDai= (TextView) view.findViewById(R.id.tv_chengyi_dai);
        mTvFormDai= (TextView) view.findViewById(R.id.tv_form_dai);
        mTvAllDai= (TextView) view.findViewById(R.id.tv_all_dai);
        tv_kuaisu_dai=(TextView) view.findViewById(R.id.tv_kuaisu_dai);
        mTvReturnDai= (TextView) view.findViewById(R.id.tv_return_dai);
    }

    @Override
    public void onClick(View v) {
        switch  (v.getId()) {
            // The id "8" is anything other than "1", so the dialog skips the argument prefill and
            // starts with empty fields, and it can be cancelled.
            case R.id.rl_order://下单
                Dialog order_dialog = new OrderDialog(context,0,"8");
                order_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                order_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                order_dialog.show();
                order_dialog.setCancelable(true);
                break;
            case R.id.order_drafts_title://账单草稿
                Intent intentdrafts = new Intent(context, OrderDraftsActivity.class);
                startActivity(intentdrafts);
                break;
            case R.id.tv_order_form:
                Intent intent = new Intent(context, OrderFormActivity.class);
                // The orderType extras sent by these tiles use the same codes as the pending
                // counts in orderdata: "1" intent, "2" sincerity, "3" order form, "4" all orders.
                intent.putExtra("orderType", "3");
                context.startActivity(intent);
                break;
            case R.id.tv_all_order://全部订单
                Intent intenf = new Intent(context, OrderFormActivity.class);
                intenf.putExtra("orderType", "4");
                context.startActivity(intenf);
                break;
            case R.id.tv_intent://意向单
                Intent intent1 = new Intent(context, OrderFormActivity.class);
                intent1.putExtra("orderType", "1");
                context.startActivity(intent1);
                break;
            case R.id.tv_chengyi://诚意单
                Intent intent2 = new Intent(context, OrderFormActivity.class);
                intent2.putExtra("orderType", "2");
                context.startActivity(intent2);
                break;
            case R.id.return_goods_intent://退货
                    Intent intensct = new Intent(context, ReturnFormListActivity.class);
                    startActivity(intensct);
                break;
            case R.id.stock_search_tv://库存查询
                Intent intent3 = new Intent(context,InventoryQueryGoodsActivity.class);
                startActivity(intent3);
                break;
            case R.id.iv_close:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_kuaisu_order:
                Intent intent5 = new Intent(context,KOrderFormActivity.class);
                startActivity(intent5);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }



    /**
     * 判断手机号是否合法
     */
    public  static  boolean isMobile(String mobileNumber)throws PatternSyntaxException {
        // Accepts exactly 11 characters: a three-character prefix from the listed groups followed
        // by eight digits. For example, "13812345678" passes through the 13[0-9] branch, while
        // "14612345678" fails because only 145 and 147 are allowed after 14. A
        // PatternSyntaxException could only come from the fixed expression itself.
        String regExp = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(14[57]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(mobileNumber);
        return m.matches();
    }
    /**
     * Non-static inner dialog that reads and writes the outer fragment's view fields,
     * searchedCustomer, visitor_id and marknamesec, and calls the outer getArguments and
     * getActivity.
     */
    class  OrderDialog  extends Dialog implements View.OnClickListener{

        /**
         * Shadows the fragment's context field; inside the dialog the outer one is reached as
         * OrderFragment.this.context.
         */
        private Context context;
        private String id;
        public OrderDialog(@NonNull Context context, @StyleRes int themeResId,String id) {
            super(context,themeResId);
            this.context=context;
            this.id=id;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.order_dialog_layout);
            init();
        }
        /**
         * Runs from onCreate, so the outer fields it assigns exist only after show() has been
         * called on a dialog.
         */
        private  void  init(){
            img_back = (ImageView) findViewById(R.id.iv_close);
            img_back.setOnClickListener(this);
            mTypeRl = (RelativeLayout) findViewById(R.id.rl_type);
            mTypeRl.setOnClickListener(this);
            searchTv = (TextView) findViewById(R.id.tv_search);
            searchTv.setOnClickListener(this);
            searchEt = (EditText) findViewById(R.id.et_search);
            mNameEt = (EditText) findViewById(R.id.et_name);
            mPhoneEt = (EditText) findViewById(R.id.et_phone);
            mInfoLl = (LinearLayout) findViewById(R.id.ll_info);
            mOrderTypeTv = (TextView) findViewById(R.id.tv_type);
            Button detem=(Button)findViewById(R.id.btn_detem);
            detem.setOnClickListener(this);
            // Clears any customer found by an earlier dialog so its id cannot be sent with a new
            // order.
            searchedCustomer = new searchByPhone.ResultBean.DataBean();
            if(!TextUtils.isEmpty(id)&&id.equals("1")){
                // getArguments here resolves to the enclosing fragment's arguments, since Dialog
                // has no such method.
                Bundle args = getArguments();
                if (args != null) {
                    String phone=args.getString("phone");
                    String name=args.getString("name");
                    visitor_id = args.getString("visitor_id");
                    marknamesec=args.getString("marknamesec");
                    if(TextUtils.isEmpty(name)){
                        mNameEt.setText("");
                    }else {
                        // The literal "nullnull" is treated like an empty name, so the name field
                        // is left blank.
                        if (name.equals("nullnull")) {
                            mNameEt.setText("");
                        } else {
                            mNameEt.setText(name);
                        }
                    }
                    if(!TextUtils.isEmpty(phone)){
                        mPhoneEt.setText(phone);
                    }else {
                        mPhoneEt.setText("");
                    }
                }
            }
        }

        /**
         * 跳转到下单页面
         */
        private void intentOrder(String name, String phone, String mark_name_sec, String orderTitle) {
            // The extras go into a Bundle first and are copied onto the intent just before it is
            // started.
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, OrderInfoActivity.class);
            bundle.putString("activityType", "2");
            bundle.putString("username", name);
            bundle.putString("userphone", phone);
            bundle.putString("visitor_id", visitor_id);
            bundle.putString("marknamesec", mark_name_sec);
            // The found customer's id replaces visitor_id only after a phone search in this dialog
            // has stored a customer with an id and the phone still matches that customer.
            if (!TextUtils.isEmpty(searchedCustomer.getId()) && TextUtils.equals(phone, searchedCustomer.getPhone_number())) {
                bundle.putString("visitor_id", searchedCustomer.getId());
            }
            bundle.putString("orderTitle", orderTitle);
            // The type list is normally built when the type popup opens; if the user confirms
            // without opening it, the list is built here so indexOf below has something to search.
            if (mOrderTypeList == null) {
                initSelectOrderTypePopup();
            }
            // For example "意向单" is at index 0 and becomes "1", and "全款单" becomes "4"; a title not
            // in the list, such as the view's initial text, gives index -1 and so "0".
            bundle.putString("orderType", String.valueOf(mOrderTypeList.indexOf(orderTitle) + 1));
            intent.putExtras(bundle);
            context.startActivity(intent);
            // The dialog closes only after the order screen has been launched.
            dismiss();
        }

        @Override
        public void onClick(View v) {
            switch  (v.getId()) {
                case R.id.tv_search://搜索
                    String phone = searchEt.getText().toString();
                    // Only the length is checked before searching; the stricter isMobile rule is
                    // applied when confirming.
                    if (phone.length() == 11) {
                        requestByphoneData(phone);
                    } else {
                        ToastUtils.showToast(OrderFragment.this.context, "输入的手机号不正确！");
                    }
                    break;
                case R.id.rl_type://选择类型
                    initSelectOrderTypePopup();
                    // The isShowing check stops a second showAsDropDown while the popup is already
                    // open.
                    if (mOrderTypePw != null && !mOrderTypePw.isShowing()) {
                        mOrderTypePw.showAsDropDown(mTypeRl, 0, 0);
                    }
                    break;
                case R.id.btn_detem://确定
                    String name = mNameEt.getText().toString();
                    String phone1 = mPhoneEt.getText().toString();
                    String orderTitle = mOrderTypeTv.getText().toString();
                    // Validation order: a name is required; a phone, when given, must pass
                    // isMobile; a blank phone is accepted only for the "意向单" type, and any other
                    // type asks for a number. Each rejection shows a toast and leaves the dialog
                    // open.
                    if (!TextUtils.isEmpty(name)) {
                        if (!TextUtils.isEmpty(phone1)) {
                            if (isMobile(phone1)) {
                                intentOrder(name, phone1,marknamesec, orderTitle);
                            } else {
                                ToastUtils.showToast(OrderFragment.this.context, "输入的手机号不正确！");
                                return;
                            }
                        } else {
                            if (!TextUtils.isEmpty(orderTitle) && orderTitle.equals("意向单")) {
                                intentOrder(name, phone1,marknamesec, orderTitle);
                            } else {
                                ToastUtils.showToast(getActivity(), "请输入手机号！");
                                return;
                            }
                        }
                    } else {
                        ToastUtils.showToast(getActivity(), "请输入姓名！");
                        return;
                    }
                    break;
                case R.id.iv_close:
                    dismiss();
                    break;
            }
        }
    }
    /**
     * 根据手机号查询客人信息
     */
    private void requestByphoneData(String phone) {
        // This also dismisses the fragment's loading dialog even though the search never shows it;
        // with the count request already done, the call has no visible effect.
        RequestCenter.orderSearch(phone, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                searchByPhone mDatas = (searchByPhone) responseObj;
                Log.e("请求成功", JsonUtils.toJson(mDatas));
                if (mDatas.getResult() != null) {
                    // String.valueOf makes the success check work whether the server returns the
                    // code as a number or a string; only "0" counts as success.
                    if (String.valueOf(mDatas.getResult().getSuccess()).equals("0")) {
                        // Kept so intentOrder can send this customer's id instead of visitor_id
                        // while the phone field still holds this customer's number.
                        searchedCustomer = mDatas.getResult().getData();
                        // Clearing the field backgrounds and switching the block's background
                        // visibly marks the fields as filled from a search result.
                        mNameEt.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                        mPhoneEt.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                        mInfoLl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.biling_search_bg));
                        mNameEt.setText(searchedCustomer.getPet_name());
                        mPhoneEt.setText(searchedCustomer.getPhone_number());
                        ToastUtils.showToast(context, mDatas.getResult().getMsg());
                    } else {
                        ToastUtils.showToast(context, mDatas.getResult().getMsg());
                    }
                } else {
                    ToastUtils.showToast(context, "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(context, "数据异常");
            }
        });
    }
    /**
     * Public and safe to call again to refresh the counts, but it dismisses loadingDialog on every
     * path, so the dialog must have been created first, as onCreateView does.
     */
    public void orderdata() {
        if (NetUtils.isConnected(getActivity())) {
            RequestCenter.getOrderDaiData(uid,new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    loadingDialog.dismiss();
                    GetOrderDaiBean mDatas = (GetOrderDaiBean) responseObj;
                    Log.e("请求成功", JsonUtils.toJson(mDatas));
                    if (mDatas.getResult() != null) {
                        if (String.valueOf(mDatas.getResult().getSuccess()).equals("0")) {
                            // Each entry maps its ordertype code to one label: "1" intent, "2"
                            // sincerity, "3" order form, "4" all orders, "5" returns, "6" quick
                            // orders. For example an entry with ordertype "2" and checks 5 sets
                            // the sincerity label to "待审核：5". Unknown codes are ignored, and a
                            // label with no entry keeps its layout text.
                            for(int i=0;i<mDatas.getResult().getData().size();i++){
                                if(mDatas.getResult().getData().get(i).getOrdertype().equals("1")){//意向单
                                    mTvIntentDai.setText("待审核："+mDatas.getResult().getData().get(i).getChecks());
                                }else if(mDatas.getResult().getData().get(i).getOrdertype().equals("2")){//诚意单
                                    mTvChengyiDai.setText("待审核："+mDatas.getResult().getData().get(i).getChecks());
                                }else if(mDatas.getResult().getData().get(i).getOrdertype().equals("3")){
                                    mTvFormDai.setText("待审核："+mDatas.getResult().getData().get(i).getChecks());
                                }else if(mDatas.getResult().getData().get(i).getOrdertype().equals("4")){
                                    mTvAllDai.setText("待审核："+mDatas.getResult().getData().get(i).getChecks());
                                }else if(mDatas.getResult().getData().get(i).getOrdertype().equals("5")){
                                    mTvReturnDai.setText("待审核："+mDatas.getResult().getData().get(i).getChecks());
                                }else if(mDatas.getResult().getData().get(i).getOrdertype().equals("6")){
                                    tv_kuaisu_dai.setText("待审核："+mDatas.getResult().getData().get(i).getChecks());
                                }
                            }
                        } else {
                            ToastUtils.showToast(context, mDatas.getResult().getMsg());
                        }
                    }else {
                        ToastUtils.showToast(context, "数据异常");
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    ToastUtils.showToast(context, "数据异常");
                    loadingDialog.dismiss();
                    Log.e("请求失败", "OrderFragment");
                }
            });
        } else {
            // Without a network connection no request is made, so the loading dialog is closed
            // here instead.
            loadingDialog.dismiss();
            ToastUtils.showToast(getActivity(), "请连接网络");

        }
    }
}
