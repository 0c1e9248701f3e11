/*
 * Provides one screen for adding, editing or viewing a single goods line of an order, with the
 * mode chosen by the activityType and isEdit intent extras. initData reads the shared goodsList
 * and a position from the intent, fills the form, and in edit modes asks AddGoodsPresenterImpl for
 * the brand's goods; the presenter answers through success or failure, which feed the model
 * autocomplete and setGoodsData. Confirm, continue and edit build an AddGoodsBean from the form
 * plus the fields dataBeans, value_pinlei, value_pinji and good_pic_hui, check its goods id with
 * judgegoods, and change goodsList. The back button and a successful confirm or edit hand
 * goodsList back to the caller with RESULT_GOODS_CODE.
 */
package com.meldazo.mendian.ordermodular;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.AddGoodsBean;
import com.meldazo.mendian.module.order.AddGoodsResponse;
import com.meldazo.mendian.module.order.NewOrderResponse;
import com.meldazo.mendian.module.order.ReturnAmendGoodsBean;
import com.meldazo.mendian.ordermodular.adapter.PinpaiAdapter;
import com.meldazo.mendian.ordermodular.adapter.XinghaoAdapter;
import com.meldazo.mendian.ordermodular.bean.BrandInfoBean;
import com.meldazo.mendian.ordermodular.interactor.AddGoodsInteractorImpl;
import com.meldazo.mendian.ordermodular.orderview.AddGoodsView;
import com.meldazo.mendian.ordermodular.presenter.AddGoodsPresenterImpl;
import com.meldazo.mendian.util.DataConversion;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;
import com.meldazo.mendian.widget.SoftKeyBoardListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 在开单页添加商品的页面
 */

public class AddGoodsActivity extends BaseActivity implements View.OnClickListener, AddGoodsView
        , View.OnFocusChangeListener {
    /**
     * Custom result code passed to setResult on every exit path in this class instead of
     * Activity.RESULT_OK, so a caller testing for RESULT_OK would not see these results; it must
     * compare against 1002.
     */
    private static final int RESULT_GOODS_CODE = 1002;//商品数据的返回码
    private LoadingDialog loadingDialog;
    private RelativeLayout rl_add_goods_leixing;// 商品类型
    private RelativeLayout rl_add_goods_pinji;//商品品级
    private TextView tv_leixing;//类型显示框
    private TextView tv_pinji;//品级显示框
    private Button backBtn, mBtnContinue, mBtnDetemine, mBtnEdit;
    private RelativeLayout mRlpinpai, mGoodsRl;
    private LinearLayout mLlBtnAddGoods;
    private AutoCompleteTextView mActvXinghao;
    private TextView mTvpinpai, mEtBianma, mEtGoodsName, mEtGoodsPice, mIsSpecial, mEtSpecialMoney,
            mGoodsLocation, mTvTitle;
    private EditText mEtGoodsNumber, mEtdiscount, mEtdiscountPice, mEtRemark;
    /**
     * Popups are rebuilt on every tap of their row; these fields hold the latest instances so the
     * item click handlers can dismiss them.
     */
    private PopupWindow mPinpaiPw, mPinleiPw, mPinjiPw, mLocationPw;
    private ListView mPinpaiSelectLv, mPinleiSelectLv, mPinjiSelectLv, mLocationSelectLv;
    /**
     * Fixed choice lists for the type, grade and location popups, recreated each time their popup
     * is built.
     */
    private List<String> brandInfopinleiList, brandInfopinjiList, mOrderLocationList;
    private List<AddGoodsResponse.ResultBean.DataBean> newData;
    private AddGoodsPresenterImpl mAddGoodsPresenterImpl;
    /**
     * The item list shared with the caller: received through the intent, appended to by confirm
     * and continue, replaced in place by edit, and sent back under the "goodsInfoList" key.
     */
    private List<AddGoodsBean> goodsList;
    private List<BrandInfoBean> brandInfoList;
    private NewOrderResponse.ResultBean.DataBean brandBean;
    /**
     * Starts as an empty DataBean, so its goods id is whatever that bean holds before setGoodsData
     * replaces it; detemineAddGoods and continueAddGoods reject the form while that id is empty,
     * and TextUtils.isEmpty treats null and "" alike.
     */
    private AddGoodsResponse.ResultBean.DataBean dataBeans = new AddGoodsResponse
            .ResultBean.DataBean();
    /**
     * Which price field last reported a focus change: "0" none yet, "1" the discount box, "2" the
     * discount price box; keyBoardHide uses it to decide which of the two fields is the source and
     * which one is recomputed.
     */
    private String isFocus = "0";
    /**
     * Brand id sent with goodsInfo requests and stored in every saved bean; it comes from the
     * intent's brand list, from the brand popup, or from the bean being edited.
     */
    private String brandId;
    /**
     * Goods id of the bean being edited, captured in initGoodsinfo; editGoods falls back to it
     * when no model has been picked from the suggestions.
     */
    private String goodId;
    private String mActivityType;// activity的操作类型
    private String orderNumber;//订单编号
    private PinpaiAdapter mPinpaiAdapter;
    private ArrayAdapter<String> mLocationAdapter;
    private RelativeLayout mRlGoodsDiscount, mRlGoodsLocation;
    /**
     * Index into goodsList, or into the return list in mode 5, of the item shown; it is parsed
     * from a String extra and also used by editGoods to put an item back.
     */
    private int position;//position为列表是第几个item
    /**
     * Mode flag from the intent: "-1" read-only, "0" new item, "1" editing; it is echoed back to
     * the caller under "isedit" on every exit.
     */
    private String isEdit;
    private ImageView et_goods__pic;//商品图片
    private TextView et_goods__houdu;//商品厚度
    private TextView et_goods__guige;//商品规格
    private TextView et_goods__leibie;//商品类别
    /**
     * Kept apart from the image view because the picture address cannot be read back from it;
     * every saved bean takes its picture from here.
     */
    private String good_pic_hui = "";//回传图片的地址
    /**
     * value_pinji and value_pinlei are what saved beans finally carry for grade and type; they are
     * set by the defaults in initData, by the grade and type popups, and by initGoodsinfo, always
     * together with the matching text view.
     */
    private String value_pinji = "";//品级值
    private String value_pinlei = "";//品类值
    /**
     * Becomes true once setGoodsData runs; from then on editGoods takes the goods id from
     * dataBeans instead of goodId.
     */
    private boolean isAmendGoodid = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_goods);
        // ADJUST_PAN shifts the window rather than resizing it when the keyboard opens, and
        // STATE_ALWAYS_HIDDEN keeps the keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Order matters: setListener and initData use the views that initView looks up, and
        // initData then fills fields whose listeners are already attached.
        initView();
        setListener();
        initData();
    }

    private void initView() {
        backBtn = (Button) findViewById(R.id.goods_back);
        mRlpinpai = (RelativeLayout) findViewById(R.id.rl_add_goods_pinpai);
        rl_add_goods_leixing = (RelativeLayout) findViewById(R.id.rl_add_goods_leixing);
        rl_add_goods_pinji = (RelativeLayout) findViewById(R.id.rl_add_goods_pinji);
        mTvpinpai = (TextView) findViewById(R.id.tv_pinpai);
        tv_pinji = (TextView) findViewById(R.id.tv_pinji);
        tv_leixing = (TextView) findViewById(R.id.tv_leixing);
        mGoodsRl = (RelativeLayout) findViewById(R.id.rl_goods_xinghao);
        mActvXinghao = (AutoCompleteTextView) findViewById(R.id.et_goods_xinghao);
        mActvXinghao.setDropDownVerticalOffset(5);//下拉列表和文本框的距离
        mEtBianma = (TextView) findViewById(R.id.et_goods__bianma);
        mEtGoodsName = (TextView) findViewById(R.id.et_goods__name);
        et_goods__guige = (TextView) findViewById(R.id.et_goods__guige);
        et_goods__houdu = (TextView) findViewById(R.id.et_goods__houdu);
        et_goods__pic = (ImageView) findViewById(R.id.et_goods__pic);
        et_goods__leibie = (TextView) findViewById(R.id.et_goods__leibie);
        mEtGoodsNumber = (EditText) findViewById(R.id.et_goods__number);
        mEtGoodsPice = (TextView) findViewById(R.id.et_goods__pice);
        mEtdiscount = (EditText) findViewById(R.id.et_goods__zhekou);
        mEtdiscountPice = (EditText) findViewById(R.id.et_goods__zhekou_pice);
        mIsSpecial = (TextView) findViewById(R.id.tv_isSpecial);
        mEtSpecialMoney = (TextView) findViewById(R.id.et_goods__jine);
        // The special price display is only ever filled from goods data, so it stays disabled for
        // input.
        mEtSpecialMoney.setEnabled(false);
        mEtRemark = (EditText) findViewById(R.id.et_goods__beizhu);
        mBtnDetemine = (Button) findViewById(R.id.btn_detem);
        mRlGoodsDiscount = (RelativeLayout) findViewById(R.id.rl_goods_discount);

        mBtnContinue = (Button) findViewById(R.id.btn_continue);
        mGoodsLocation = (TextView) findViewById(R.id.tv_location);
        mRlGoodsLocation = (RelativeLayout) findViewById(R.id.rl_add_goods_location);
        mBtnEdit = (Button) findViewById(R.id.btn_detemine_edit);
        mLlBtnAddGoods = (LinearLayout) findViewById(R.id.ll_add_goods);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Only the two price boxes get focus listeners, so isFocus tracks just those two fields.
     */
    private void setListener() {
        backBtn.setOnClickListener(this);
        mRlpinpai.setOnClickListener(this);
        rl_add_goods_leixing.setOnClickListener(this);
        rl_add_goods_pinji.setOnClickListener(this);
        mRlGoodsLocation.setOnClickListener(this);
        mEtdiscount.setOnFocusChangeListener(this);
        mEtdiscountPice.setOnFocusChangeListener(this);
        mBtnDetemine.setOnClickListener(this);
        mBtnContinue.setOnClickListener(this);
        mBtnEdit.setOnClickListener(this);
        // Discount and discount price are brought into step when the keyboard hides rather than on
        // each keystroke, so typing is not interrupted; the field named by isFocus is read and the
        // other one is overwritten.
        SoftKeyBoardListener.setListener(AddGoodsActivity.this, new SoftKeyBoardListener
                .OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                Double dicount = 0.0;
                // Discount is on a 0 to 10 scale: a discount of 8 with price 100 gives 8 / 10 *
                // 100 = 80.0, rounded by setDigit and written to the discount price box. A value
                // above 10, such as 12, is cleared with a toast, and text that is not a number is
                // cleared silently.
                if (isFocus.equals("1")) {//折扣
                    if (!TextUtils.isEmpty(mEtdiscount.getText().toString())) {
                        try {
                            // This parse only checks the text; the value is parsed again below for
                            // the calculation.
                            Double.parseDouble(mEtdiscount.getText().toString());
                        } catch (NumberFormatException e) {
                            mEtdiscount.setText("");
                            return;
                        }
                        if (Double.parseDouble(mEtdiscount.getText().toString()) <= 10.0) {
                            Double discount1 = Double.valueOf(Double.parseDouble(mEtdiscount
                                    .getText().toString())) / 10;
                            // Until goods are chosen the price shows the placeholder "— —", and in
                            // that case no discount price is computed.
                            if (!TextUtils.isEmpty(mEtGoodsPice.getText().toString())) {
                                if (!mEtGoodsPice.getText().toString().equals("— —")) {
                                    dicount = discount1 * Double.valueOf(Double.parseDouble
                                            (mEtGoodsPice.getText().toString()));
                                    dicount = DataConversion.setDigit(dicount);//保留2位小数
                                    mEtdiscountPice.setText(String.valueOf(dicount));
                                    mEtdiscount.setSelection(mEtdiscount.getText().toString()
                                            .length());
                                }
                            }
                        } else {
                            mEtdiscount.setText("");
                            ToastUtils.showToast(AddGoodsActivity.this, "折扣不能大于10，请重新填写");
                        }
                    }
                } else if (isFocus.equals("2")) {//折扣价
                    Double discount1;
                    if (!TextUtils.isEmpty(mEtdiscountPice.getText().toString())) {
                        try {
                            discount1 = Double.valueOf(Double.parseDouble(mEtdiscountPice.getText()
                                    .toString()));
                        } catch (NumberFormatException e) {
                            mEtdiscountPice.setText("");
                            return;
                        }
                    } else {
                        discount1 = Double.valueOf(0);
                    }
                    if (!TextUtils.isEmpty(mEtGoodsPice.getText().toString())) {
                        if (!mEtGoodsPice.getText().toString().equals("— —")) {
                            discount1 = discount1 / Double.valueOf(Double.parseDouble(mEtGoodsPice
                                    .getText().toString()));
                            discount1 = discount1 * 10;
                            discount1 = DataConversion.setDigitOne(discount1);
                            mEtdiscount.setText(String.valueOf(discount1));
                            mEtdiscountPice.setSelection(mEtdiscountPice.getText().toString()
                                    .length());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets up the form by mode: activityType "1" shows a saved item read-only (isEdit "-1") or
     * editable ("1"); "2" and "3" start a new item (isEdit "0") or edit one ("1"); "4" shows an
     * item read-only; "5" shows a returned item read-only. Other combinations leave the form with
     * only its layout defaults.
     */
    private void initData() {
        brandInfoList = new ArrayList<>();
        newData = new ArrayList<>();
        // The loading dialog is created before the presenter so showProgress and hideProgress find
        // a dialog when the first request runs.
        loadingDialog = LoadingDialog.showDialog(AddGoodsActivity.this, "加载中...");
        mAddGoodsPresenterImpl = new AddGoodsPresenterImpl(this, new AddGoodsInteractorImpl
                (AddGoodsActivity.this));
        brandBean = new NewOrderResponse.ResultBean.DataBean();
        mActivityType = getIntent().getStringExtra("activityType");
        orderNumber = getIntent().getStringExtra("ordernum");
        // The brand list from the intent replaces the empty list made above; the brand popup and
        // the new-item defaults read from it.
        brandInfoList = (List<BrandInfoBean>) getIntent().getSerializableExtra("brandinfo");
        isEdit = getIntent().getStringExtra("isEdit");
        // Integer.parseInt throws on a missing or non-numeric "position" extra, so callers must
        // send it as a decimal string even when adding a new item.
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        if (mActivityType.equals("1")) {
            goodsList = (List<AddGoodsBean>) getIntent().getSerializableExtra("goodinfolist");
            // Read-only: both button groups are hidden and initNoAmendGoodsinfo disables every
            // input.
            if (isEdit.equals("-1")) {
                mBtnEdit.setVisibility(View.GONE);
                mLlBtnAddGoods.setVisibility(View.GONE);
                mTvTitle.setText(R.string.ordery_look);
                initNoAmendGoodsinfo(goodsList.get(position));

            } else if (isEdit.equals("1")) {
                mBtnEdit.setVisibility(View.VISIBLE);
                mLlBtnAddGoods.setVisibility(View.GONE);
                mTvTitle.setText(R.string.ordery_edit);
                brandId = goodsList.get(position).getBrandId();
                // Requests the brand's goods so the model field can offer suggestions; the reply
                // arrives in success, where a single result also runs setGoodsData. initGoodsinfo
                // then fills the form from the stored bean.
                mAddGoodsPresenterImpl.goodsInfo(brandId, orderNumber);
                initGoodsinfo(goodsList.get(position));
            }
        } else if (mActivityType.equals("2") || mActivityType.equals("3")) {
            goodsList = (List<AddGoodsBean>) getIntent().getSerializableExtra("goodinfolist");
            if (isEdit.equals("0")) {
                mLlBtnAddGoods.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.ordery_add_goods);
                // A new item defaults to the first brand in brandInfoList, so that list must not
                // be empty; type, grade and quantity get default values. This branch makes no
                // goodsInfo request, so suggestions appear only after a brand is picked in the
                // brand popup.
                mTvpinpai.setText(brandInfoList.get(0).getBrand_name());
                brandId = brandInfoList.get(0).getBrand_id();
                tv_leixing.setText("成品");
                value_pinlei = "成品";
                tv_pinji.setText("优等");
                value_pinji = "优等";
                mEtGoodsNumber.setText("1");
            } else if (isEdit.equals("1")) {
                mBtnEdit.setVisibility(View.VISIBLE);
                mLlBtnAddGoods.setVisibility(View.GONE);
                mTvTitle.setText(R.string.ordery_edit);
                brandId = goodsList.get(position).getBrandId();
                mAddGoodsPresenterImpl.goodsInfo(brandId, orderNumber);
                initGoodsinfo(goodsList.get(position));
            }

        } else if (mActivityType.equals("4")) {//查看商品
            goodsList = (List<AddGoodsBean>) getIntent().getSerializableExtra("goodinfolist");
            if (isEdit.equals("-1")) {
                mBtnEdit.setVisibility(View.GONE);
                mLlBtnAddGoods.setVisibility(View.GONE);
                mTvTitle.setText(R.string.ordery_look);
                initNoAmendGoodsinfo(goodsList.get(position));
            }
        } else if (mActivityType.equals("5")) {//查看退货商品信息
            List<ReturnAmendGoodsBean> returnGoods;//退货的商品信息
            // Mode 5 reads a separate list of ReturnAmendGoodsBean under its own extra key, and
            // position indexes that list.
            returnGoods = (List<ReturnAmendGoodsBean>) getIntent().getSerializableExtra
                    ("returngoodinfolist");
            mBtnEdit.setVisibility(View.GONE);
            mLlBtnAddGoods.setVisibility(View.GONE);
            mTvTitle.setText(R.string.ordery_look);
            initReturnNoAmendGoodsinfo(returnGoods.get(position));
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_back:
                // Back returns goodsList as it stands, including any items appended by
                // continueAddGoods, with the same extras and result code as a confirm.
                Intent intent = new Intent();
                intent.putExtra("isedit", isEdit);
                intent.putExtra("goodsInfoList", (Serializable) goodsList);
                setResult(RESULT_GOODS_CODE, intent);// 返回原来的Activity
                finish();
                break;
            case R.id.rl_add_goods_pinpai:
                // A new popup is built on each tap, so it takes the row's current width and the
                // current brandInfoList.
                initGoodsOrderPinpaiPopup();
                if (mPinpaiPw != null) {
                    if (!mPinpaiPw.isShowing()) {
                        // showAsDropDown with offsets 0,0 anchors the popup right under the tapped
                        // row; the isShowing check avoids showing it twice.
                        mPinpaiPw.showAsDropDown(mRlpinpai, 0, 0);
                    }
                }
                break;
            case R.id.rl_add_goods_leixing://点击打开分类下拉菜单
                initGoodsOrderPinleiPopup();
                if (mPinleiPw != null) {
                    if (!mPinleiPw.isShowing()) {
                        mPinleiPw.showAsDropDown(rl_add_goods_leixing, 0, 0);
                    }
                }
                break;
            case R.id.rl_add_goods_pinji://点击打开品级下拉菜单
                initGoodsOrderPinjiPopup();
                if (mPinjiPw != null) {
                    if (!mPinjiPw.isShowing()) {
                        mPinjiPw.showAsDropDown(rl_add_goods_pinji, 0, 0);
                    }
                }
                break;
            case R.id.rl_add_goods_location:
                initSelectLocationPopup();
                if (mLocationPw != null) {
                    if (!mLocationPw.isShowing()) {
                        mLocationPw.showAsDropDown(mRlGoodsLocation, 0, 0);
                    }
                }
                break;
            case R.id.btn_detem://确定添加商品按钮
                detemineAddGoods();
                break;
            case R.id.btn_continue://继续添加商品
                continueAddGoods();
                break;
            case R.id.btn_detemine_edit://完成编辑商品
                editGoods();
                break;
            default:
                break;
        }
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is ignored, so isFocus changes both when a price box gains and when it loses
        // focus; it names whichever of the two had the latest focus change.
        switch (view.getId()) {
            case R.id.et_goods__zhekou:
                isFocus = "1";
                break;
            case R.id.et_goods__zhekou_pice:
                isFocus = "2";
                break;
        }
    }

    @Override
    public void showProgress() {
        // Uses the dialog created in initData, which is assigned before the presenter exists.
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }


    @Override
    public void failure() {
        Toast.makeText(this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(final List<AddGoodsResponse.ResultBean.DataBean> newData) {
        if (newData.size() == 1) {//只有一条数据时默认填充
            setGoodsData(newData.get(0));
        }
        final XinghaoAdapter xinghaoAdapter = new XinghaoAdapter(this, newData, mActvXinghao
                .getText().toString());
        mActvXinghao.setAdapter(xinghaoAdapter);

        mActvXinghao.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable
                .window_po_bg));//设置下拉背景颜色
        mActvXinghao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                List<AddGoodsResponse.ResultBean.DataBean> list = xinghaoAdapter.setData();
                setGoodsData(list.get(position));//设置商品的数据信息
            }
        });
    }

    ///创建商品类型的popupwindow
    private void initGoodsOrderPinleiPopup() {
        mPinleiSelectLv = new ListView(AddGoodsActivity.this);
        brandInfopinleiList = new ArrayList<>();
        // Type choices are fixed in code; picking one sets value_pinlei, which saved beans use,
        // and the text view together.
        brandInfopinleiList.add("成品");
        brandInfopinleiList.add("辅材");
        brandInfopinleiList.add("加工");
        brandInfopinleiList.add("快速开单");
        // mLocationAdapter is reassigned by all three fixed-list popups, so it holds the adapter
        // of whichever popup was built last.
        mLocationAdapter = new ArrayAdapter<String>(AddGoodsActivity.this, R.layout
                .order_type_dialog_view, brandInfopinleiList);
        mPinleiSelectLv.setAdapter(mLocationAdapter);
        //设置下拉列表的点击事件
        mPinleiSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                value_pinlei = brandInfopinleiList.get(position);
                tv_leixing.setText(value_pinlei);
                mPinleiPw.dismiss();
            }
        });
        // The width is the row's measured width at tap time; the final true makes the popup
        // focusable, which together with setOutsideTouchable lets a touch outside close it.
        mPinleiPw = new PopupWindow(mPinleiSelectLv, rl_add_goods_leixing.getWidth(), WindowManager
                .LayoutParams.WRAP_CONTENT, true);
        mPinleiPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));//设置
        // pw背景
        mPinleiPw.setFocusable(true);//pw可获取焦点
        mPinleiPw.setOutsideTouchable(true);//点击外部可使pw消失
        mPinleiPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPinleiPw.dismiss();
            }

        });
    }

    ///创建商品品级的popupwindow
    private void initGoodsOrderPinjiPopup() {
        mPinjiSelectLv = new ListView(AddGoodsActivity.this);
        brandInfopinjiList = new ArrayList<>();
        // Grade choices are fixed in code; picking one sets value_pinji and tv_pinji together.
        brandInfopinjiList.add("优等");
        brandInfopinjiList.add("一级");
        brandInfopinjiList.add("合格");
        mLocationAdapter = new ArrayAdapter<String>(AddGoodsActivity.this, R.layout
                .order_type_dialog_view, brandInfopinjiList);
        mPinjiSelectLv.setAdapter(mLocationAdapter);
        //设置下拉列表的点击事件
        mPinjiSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                value_pinji = brandInfopinjiList.get(position);
                tv_pinji.setText(value_pinji);
                mPinjiPw.dismiss();
            }
        });
        mPinjiPw = new PopupWindow(mPinjiSelectLv, rl_add_goods_pinji.getWidth(), WindowManager
                .LayoutParams.WRAP_CONTENT, true);
        mPinjiPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));//设置
        // pw背景
        mPinjiPw.setFocusable(true);//pw可获取焦点
        mPinjiPw.setOutsideTouchable(true);//点击外部可使pw消失
        mPinjiPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPinjiPw.dismiss();
            }
        });
    }

    ///创建货物摆放位置的popupwindow
    private void initSelectLocationPopup() {
        mLocationSelectLv = new ListView(AddGoodsActivity.this);
        mOrderLocationList = new ArrayList<>();
        // Location choices are fixed in code; the choice is kept only in mGoodsLocation, and
        // saving reads it back from that text view.
        mOrderLocationList.add("新品库");
        mOrderLocationList.add("样品库");
        mOrderLocationList.add("店面");
        mLocationAdapter = new ArrayAdapter<String>(AddGoodsActivity.this, R.layout
                .order_type_dialog_view, mOrderLocationList);
        mLocationSelectLv.setAdapter(mLocationAdapter);
        //设置下拉列表的点击事件
        mLocationSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String location = mOrderLocationList.get(position);
                mGoodsLocation.setText(location);
                mLocationPw.dismiss();

            }
        });
        mLocationPw = new PopupWindow(mLocationSelectLv, mRlGoodsLocation.getWidth(),
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mLocationPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));//
        // 设置pw背景
        mLocationPw.setFocusable(true);//pw可获取焦点
        mLocationPw.setOutsideTouchable(true);//点击外部可使pw消失
        mLocationPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mLocationPw.dismiss();
            }
        });
    }

    ///创建商品品牌的popupwindow
    private void initGoodsOrderPinpaiPopup() {
        mPinpaiSelectLv = new ListView(AddGoodsActivity.this);
        // The brand popup lists brandInfoList from the intent, and a click indexes the same list.
        mPinpaiAdapter = new PinpaiAdapter(AddGoodsActivity.this, brandInfoList);
        mPinpaiSelectLv.setAdapter(mPinpaiAdapter);
        //设置下拉列表的点击事件
        mPinpaiSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String typesName = brandInfoList.get(position).getBrand_name();
                // Picking a brand stores its id and requests that brand's goods; the reply
                // replaces the model suggestions through success. dataBeans is not touched here
                // and keeps its last goods until setGoodsData runs again.
                brandId = brandInfoList.get(position).getBrand_id();
                mAddGoodsPresenterImpl.goodsInfo(brandId, orderNumber);
                mTvpinpai.setText(typesName);
                // For 其他品牌 the quantity is set to 1, the discount box is disabled with hint 10.0
                // and the type becomes 快速开单; any other brand clears quantity and discount, enables
                // the discount box and resets the type to 成品.
                if (typesName.equals("其他品牌")) {
                    mEtGoodsNumber.setText("1");
                    mEtdiscount.setEnabled(false);
                    mEtdiscount.setHint("10.0");
                    mEtdiscount.setBackground(getResources().getDrawable(R.drawable
                            .bg_unselect_mode));
                    mEtdiscountPice.setText("");
                    tv_leixing.setText("快速开单");
                    value_pinlei = "快速开单";
                } else {
                    mEtGoodsNumber.setText("");
                    mEtdiscount.setHint("");
                    mEtdiscount.setEnabled(true);
                    mEtdiscount.setText("");
                    mEtdiscount.setBackground(getResources().getDrawable(R.drawable
                            .bg_marking_username_edittext));
                    mEtdiscountPice.setText("");
                    tv_leixing.setText("成品");
                    value_pinlei = "成品";
                }
                // Goods fields go back to the "— —" placeholder, which also stops keyBoardHide
                // from computing a discount price until new goods are chosen.
                mEtBianma.setText("— —");
                mEtGoodsName.setText("— —");
                mEtGoodsPice.setText("— —");
                mEtSpecialMoney.setText("— —");
                mActvXinghao.setText("");
                mGoodsLocation.setText("新品库");
                mPinpaiPw.dismiss();
            }
        });
        mPinpaiPw = new PopupWindow(mPinpaiSelectLv, mRlpinpai.getWidth(), WindowManager
                .LayoutParams.WRAP_CONTENT, true);
        mPinpaiPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));//设置
        // pw背景
        mPinpaiPw.setFocusable(true);//pw可获取焦点
        mPinpaiPw.setOutsideTouchable(true);//点击外部可使pw消失
        mPinpaiPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPinpaiPw.dismiss();
            }
        });

    }

    /**
     * Stores the chosen goods as dataBeans and sets isAmendGoodid in every mode, but fills the
     * form only when not editing; in edit mode the form keeps the saved values while the next save
     * takes its goods id from dataBeans.
     */
    private void setGoodsData(AddGoodsResponse.ResultBean.DataBean resultBean) {
        dataBeans = resultBean;
        isAmendGoodid = true;
        if (!isEdit.equals("1")) {
            mActvXinghao.setText(resultBean.getGoods_style());
            mActvXinghao.setSelection(resultBean.getGoods_style().length());
            mEtBianma.setText(resultBean.getGoods_code());
            mEtGoodsName.setText(resultBean.getGoods_name());
            mEtGoodsPice.setText(resultBean.getRetail_price());
            et_goods__guige.setText(resultBean.getGoods_model());
            WidgetTools.setTextfive(et_goods__guige, "", resultBean.getGoods_model());
            WidgetTools.setTextfive(et_goods__leibie, "", resultBean.getGood_category());
            WidgetTools.setTextfive(et_goods__houdu, "", resultBean.getGood_land());
            GlideTools.init(this).displaypic(et_goods__pic,
                    resultBean.getGood_pic(), R.mipmap.icon_add_pic);
            // The picture address is kept here so saved beans carry it; the image view itself only
            // displays it.
            good_pic_hui = resultBean.getGood_pic();
            // Special "1" shows the special price and locks both discount fields, "0" unlocks
            // them; getSpecial must be non-null, and any other value leaves the fields as they
            // were.
            if (resultBean.getSpecial().equals("1")) {//是否特价
                mIsSpecial.setText("是");
                mEtSpecialMoney.setText(resultBean.getSpecial_price());
                mEtdiscount.setEnabled(false);
                mEtdiscount.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtdiscountPice.setEnabled(false);
                mEtdiscountPice.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            } else if (resultBean.getSpecial().equals("0")) {
                mIsSpecial.setText("否");
                mEtSpecialMoney.setText("— —");
                mEtdiscount.setEnabled(true);
                mEtdiscount.setBackground(getResources().getDrawable(R.drawable
                        .bg_marking_username_edittext));
                mEtdiscountPice.setEnabled(true);
                mEtdiscountPice.setBackground(getResources().getDrawable(R.drawable
                        .bg_marking_username_edittext));
            }
            //商品品牌为其他品牌
            if (mTvpinpai.getText().toString().equals("其他品牌")) {
                mEtGoodsNumber.setText("1");
                mEtdiscount.setEnabled(false);
                mEtdiscount.setHint("10.0");
                mEtdiscount.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

            } else {
                mEtGoodsNumber.setText("");
                mEtdiscount.setText("");
            }
            // The discount price is always cleared, so a new one comes only from keyBoardHide or
            // the user.
            mEtdiscountPice.setText("");
        }
    }

    /***
     * 继续添加商品
     */
    private void continueAddGoods() {
        //商品品牌
        String goodsPinpai = mTvpinpai.getText().toString();
        //商品型号
        String xinghao = mActvXinghao.getText().toString();
        //商品编码
        String bianma = mEtBianma.getText().toString();
        //商品名称
        String goods_name = mEtGoodsName.getText().toString();
        //商品数量
        String goodsNum = mEtGoodsNumber.getText().toString();
        //商品金额
        String goods_price = mEtGoodsPice.getText().toString();
        //商品折扣
        String goods_dis = mEtdiscount.getText().toString();
        //商品折扣价
        String goods_dis_price = mEtdiscountPice.getText().toString();
        //商品备注
        String remarks = mEtRemark.getText().toString();
        //商品放置位置
        String goodsLocation = mGoodsLocation.getText().toString();
        String category = tv_leixing.getText().toString();
        String grade = tv_pinji.getText().toString();
        //商品厚度
        String goods_houdu = et_goods__houdu.getText().toString();
        //商品规格
        String goods_guige = et_goods__guige.getText().toString();
        //商品类别
        String goods_leibie = et_goods__leibie.getText().toString();
        // Builds the next item from the form and the stored fields, then validates; an empty
        // quantity or an empty dataBeans goods id shows a toast and nothing is added.
        AddGoodsBean addGoodsBean = new AddGoodsBean();
        addGoodsBean.setBrandId(brandId);//商品品牌ID
        addGoodsBean.setGoodsId(dataBeans.getGoods_id());//商品ID
        addGoodsBean.setGoodsPinpai(goodsPinpai);//商品品牌
        addGoodsBean.setGoodsXinghao(xinghao);//商品型号
        addGoodsBean.setGoodsBianma(bianma);//商品编码
        addGoodsBean.setGoodsName(goods_name);//商品名称
        addGoodsBean.setGood_land(goods_houdu);//商品厚度
        addGoodsBean.setGoods_model(goods_guige);//商品规格
        addGoodsBean.setGood_category(goods_leibie);//商品类别
        addGoodsBean.setGood_pic(good_pic_hui);//商品图片地址
        addGoodsBean.setGood_type(value_pinlei);//商品品类
        addGoodsBean.setGood_grade(value_pinji);//商品品级
        // Quantity is checked before the goods id here, the reverse of detemineAddGoods, so an
        // empty form shows the quantity toast first.
        if (!TextUtils.isEmpty(goodsNum)) {
            if (!TextUtils.isEmpty(dataBeans.getGoods_id())) {
                if (!TextUtils.isEmpty(goodsNum)) {
                    // Integer.valueOf throws NumberFormatException unless the quantity text is a
                    // whole number.
                    addGoodsBean.setGoodsNum(Integer.valueOf(goodsNum));
                    addGoodsBean.setGood_type(value_pinlei);//商品品类
                    addGoodsBean.setGood_grade(value_pinji);//商品品级
                    addGoodsBean.setGoodsPice(goods_price);
                    addGoodsBean.setGoodsZhekou(goods_dis);
                    addGoodsBean.setGoodsZhekouPice(goods_dis_price);
                    if (mIsSpecial.getText().toString().equals("是")) {
                        addGoodsBean.setSpecial("1");
                        addGoodsBean.setSpecialValue(mEtSpecialMoney.getText().toString());
                    } else {
                        addGoodsBean.setSpecial("0");
                        addGoodsBean.setSpecialValue("");
                    }
                    addGoodsBean.setRemark(remarks);
                    addGoodsBean.setGoods_location(goodsLocation);
                    // A duplicate goods id only shows a toast; the form below is reset either way
                    // and the screen stays open for another item. dataBeans is not cleared, so its
                    // goods id stays set until another model is picked.
                    if (judgegoods(addGoodsBean.getGoodsId())) {
                        goodsList.add(addGoodsBean);
                    } else {
                        ToastUtils.showToast(this, "该商品已被添加，不能重复添加");
                    }
                    // The brand text and brandId are kept, so the next item reuses the same brand
                    // and its suggestion list.
                    mTvpinpai.setText(goodsPinpai);
                    mActvXinghao.setText("");
                    mEtGoodsNumber.setText("");
                    mEtBianma.setText("— —");
                    mEtGoodsName.setText("— —");
                    mEtGoodsPice.setText("— —");
                    mIsSpecial.setText("— —");
                    mEtSpecialMoney.setText("— —");
                    mEtdiscount.setText("");
                    mEtdiscountPice.setText("");
                    mGoodsLocation.setText("新品库");
                    mEtRemark.setText("");
                } else {
                    ToastUtils.showToast(this, "请填写商品数量");
                }

            } else {
                ToastUtils.showToast(this, "请填写规格型号或选择正确的规格型号！");
            }
        } else {
            ToastUtils.showToast(this, "请填写商品数量");
        }
    }

    /***
     * 确定添加商品
     */
    private void detemineAddGoods() {
        //商品品牌
        String goodsPinpai = mTvpinpai.getText().toString();
        //商品型号
        String xinghao = mActvXinghao.getText().toString();
        //商品编码
        String bianma = mEtBianma.getText().toString();
        //商品名称
        String goods_name = mEtGoodsName.getText().toString();
        //商品数量
        String goodsNum = mEtGoodsNumber.getText().toString();
        //商品金额
        String goods_price = mEtGoodsPice.getText().toString();
        //商品折扣
        String goods_dis = mEtdiscount.getText().toString();
        //商品折扣价
        String goods_dis_price = mEtdiscountPice.getText().toString();
        //商品备注
        String remarks = mEtRemark.getText().toString();
        //商品摆放位置
        String goodsLocation = mGoodsLocation.getText().toString();
        String category = tv_leixing.getText().toString();//商品类型，显示框
        String grade = tv_pinji.getText().toString();//商品品级，显示框
        //商品厚度
        String goods_houdu = et_goods__houdu.getText().toString();
        //商品规格
        String goods_guige = et_goods__guige.getText().toString();
        //商品类别
        String goods_leibie = et_goods__leibie.getText().toString();
        // Builds the bean the same way as continueAddGoods, but on success appends it and returns
        // the whole list to the caller at once.
        AddGoodsBean addGoodsBean = new AddGoodsBean();
        addGoodsBean.setBrandId(brandId);//商品品牌ID
        addGoodsBean.setGoodsId(dataBeans.getGoods_id());//商品ID
        addGoodsBean.setGoodsPinpai(goodsPinpai);//商品品牌
        addGoodsBean.setGoodsXinghao(xinghao);//商品型号
        addGoodsBean.setGoodsBianma(bianma);//商品编码
        addGoodsBean.setGoodsName(goods_name);//商品名称
        // These text-view values for type and grade are overwritten a few lines below by
        // value_pinlei and value_pinji.
        addGoodsBean.setGood_type(category);//商品品类
        addGoodsBean.setGood_grade(grade);//商品品级
        addGoodsBean.setGood_land(goods_houdu);//商品厚度
        addGoodsBean.setGoods_model(goods_guige);//商品规格
        addGoodsBean.setGood_category(goods_leibie);//商品类别
        addGoodsBean.setGood_pic(good_pic_hui);//商品图片地址
        addGoodsBean.setGood_type(value_pinlei);//商品品类
        addGoodsBean.setGood_grade(value_pinji);//商品品级
        // Goods id is checked first, then quantity; a duplicate id keeps the screen open with a
        // toast and leaves goodsList unchanged.
        if (!TextUtils.isEmpty(dataBeans.getGoods_id())) {
            if (!TextUtils.isEmpty(goodsNum)) {
                addGoodsBean.setGoodsNum(Integer.valueOf(goodsNum));
                addGoodsBean.setGood_type(value_pinlei);//商品品类
                addGoodsBean.setGood_grade(value_pinji);//商品品级
                addGoodsBean.setGoodsPice(goods_price);
                addGoodsBean.setGoodsZhekou(goods_dis);
                addGoodsBean.setGoodsZhekouPice(goods_dis_price);
                if (mIsSpecial.getText().toString().equals("是")) {
                    addGoodsBean.setSpecial("1");
                    addGoodsBean.setSpecialValue(mEtSpecialMoney.getText().toString());
                } else {
                    addGoodsBean.setSpecial("0");
                    addGoodsBean.setSpecialValue("");
                }
                addGoodsBean.setRemark(remarks);
                addGoodsBean.setGoods_location(goodsLocation);
                if (judgegoods(addGoodsBean.getGoodsId())) {
                    goodsList.add(addGoodsBean);
                    //直接添加商品
                    Intent intent = new Intent();
                    intent.putExtra("isedit", isEdit);
                    intent.putExtra("goodsInfoList", (Serializable) goodsList);
                    setResult(RESULT_GOODS_CODE, intent);// 返回原来的Activity
                    finish();
                } else {
                    ToastUtils.showToast(this, "该商品已被添加，不能重复添加");
                }
            } else {
                ToastUtils.showToast(this, "请填写商品数量");
            }
        } else {
            ToastUtils.showToast(this, "请填写规格型号或选择正确的规格型号！");
        }
    }

    /***
     * 编辑商品信息
     */
    private void editGoods() {
        // The edited item is taken out first so judgegoods does not match it against itself when
        // its goods id is unchanged; every failure path below puts it back at the same index,
        // keeping the list order.
        AddGoodsBean editedGoods = goodsList.remove(position);
        //商品品牌
        String goodsPinpai = mTvpinpai.getText().toString();
        //商品型号
        String xinghao = mActvXinghao.getText().toString();
        //商品编码
        String bianma = mEtBianma.getText().toString();
        //商品名称
        String goods_name = mEtGoodsName.getText().toString();
        //商品数量
        String goodsNum = mEtGoodsNumber.getText().toString();
        //商品金额
        String goods_price = mEtGoodsPice.getText().toString();
        //商品折扣
        String goods_dis = mEtdiscount.getText().toString();
        //商品折扣价
        String goods_dis_price = mEtdiscountPice.getText().toString();
        //商品备注
        String remarks = mEtRemark.getText().toString();
        //商品摆放位置
        String goodsLocation = mGoodsLocation.getText().toString();
        String leixing = tv_leixing.getText().toString();//商品类型，显示框
        Log.e("完成编辑_类型", leixing);
        String pinji = tv_pinji.getText().toString();//商品品级，显示框
        Log.e("完成编辑_品级", pinji);
        //商品厚度
        String goods_houdu = et_goods__houdu.getText().toString();
        Log.e("完成编辑_厚度", goods_houdu);
        //商品规格
        String goods_guige = et_goods__guige.getText().toString();
        Log.e("完成编辑_规格", goods_guige);
        //商品类别
        String goods_leibie = et_goods__leibie.getText().toString();
        Log.e("完成编辑_类别", goods_leibie);
        AddGoodsBean newAddGoodsBean = new AddGoodsBean();
        newAddGoodsBean.setBrandId(brandId);//商品品牌ID
        // A goods id from a picked model in dataBeans wins; otherwise the id loaded by
        // initGoodsinfo is kept. Editing without touching the model keeps goodId, unless a
        // single-result goodsInfo reply already ran setGoodsData.
        if (isAmendGoodid) {
            newAddGoodsBean.setGoodsId(dataBeans.getGoods_id());//商品ID
        } else {
            newAddGoodsBean.setGoodsId(goodId);//商品ID
        }
        newAddGoodsBean.setGoodsPinpai(goodsPinpai);//商品品牌
        newAddGoodsBean.setGoodsXinghao(xinghao);//商品型号
        newAddGoodsBean.setGoodsBianma(bianma);//商品编码
        newAddGoodsBean.setGoodsName(goods_name);//商品名称
        newAddGoodsBean.setGood_type(leixing);//商品品类
        newAddGoodsBean.setGood_grade(pinji);//商品品级
        newAddGoodsBean.setGood_land(goods_houdu);//商品厚度
        newAddGoodsBean.setGoods_model(goods_guige);//商品规格
        newAddGoodsBean.setGood_category(goods_leibie);//商品类别
        newAddGoodsBean.setGood_pic(good_pic_hui);//商品图片地址
        Log.e("完成编辑_图片", good_pic_hui);
        // Edit validates the model text rather than dataBeans' goods id, since the id may come
        // from the stored bean instead.
        if (!TextUtils.isEmpty(newAddGoodsBean.getGoodsXinghao())) {
            if (!TextUtils.isEmpty(goodsNum)) {
                newAddGoodsBean.setGoodsNum(Integer.valueOf(goodsNum));
                // Type and grade from the text views are replaced by value_pinlei and value_pinji
                // once the checks pass; after initGoodsinfo or a popup choice both pairs hold the
                // same values.
                newAddGoodsBean.setGood_type(value_pinlei);//商品品类
                newAddGoodsBean.setGood_grade(value_pinji);//商品品级
                newAddGoodsBean.setGoodsPice(goods_price);
                newAddGoodsBean.setGoodsZhekou(goods_dis);
                newAddGoodsBean.setGoodsZhekouPice(goods_dis_price);
                if (mIsSpecial.getText().toString().equals("是")) {
                    newAddGoodsBean.setSpecial("1");
                    newAddGoodsBean.setSpecialValue(mEtSpecialMoney.getText().toString());
                } else {
                    newAddGoodsBean.setSpecial("0");
                    newAddGoodsBean.setSpecialValue("");
                }
                newAddGoodsBean.setRemark(remarks);
                newAddGoodsBean.setGoods_location(goodsLocation);
                // On success the rebuilt bean is appended at the end, not put back at position, so
                // an edited item moves to the last place in the list.
                if (judgegoods(newAddGoodsBean.getGoodsId())) {
                    goodsList.add(newAddGoodsBean);
                    Intent intent = new Intent();
                    intent.putExtra("isedit", isEdit);
                    intent.putExtra("goodsInfoList", (Serializable) goodsList);
                    setResult(RESULT_GOODS_CODE, intent);// 返回原来的Activity
                    finish();
                } else {
                    goodsList.add(position, editedGoods);
                    ToastUtils.showToast(this, "该商品已被添加，不能重复添加");
                }
            } else {
                goodsList.add(position, editedGoods);
                ToastUtils.showToast(this, "请填写商品数量");
            }
        } else {
            goodsList.add(position, editedGoods);
            ToastUtils.showToast(this, "请填写规格型号或选择正确的规格型号！");
        }
    }

    /*****
     * 初始化点击item的商品信息
     * @param addGoodsBean
     */
    private void initGoodsinfo(AddGoodsBean addGoodsBean) {
        // A null bean leaves the form untouched. Stored values are copied into editable fields,
        // and value_pinlei, value_pinji, good_pic_hui and goodId are set so a save without changes
        // writes the same values back.
        if (addGoodsBean != null) {
            //商品品牌
            mTvpinpai.setText(addGoodsBean.getGoodsPinpai());
            //商品型号
            mActvXinghao.setText(addGoodsBean.getGoodsXinghao());
            mActvXinghao.setSelection(mActvXinghao.getText().toString().length());
            //商品编码
            mEtBianma.setText(addGoodsBean.getGoodsBianma());
            //商品名称
            mEtGoodsName.setText(addGoodsBean.getGoodsName());
            //商品规格
            et_goods__guige.setText(addGoodsBean.getGoods_model());
            //商品类别
            et_goods__leibie.setText(addGoodsBean.getGood_category());
            //商品厚度
            et_goods__houdu.setText(addGoodsBean.getGood_land());
            //商品图片
            GlideTools.init(this).display(et_goods__pic, addGoodsBean.getGood_pic());
            //商品品类
            tv_leixing.setText(addGoodsBean.getGood_type());
            //商品品级
            tv_pinji.setText(addGoodsBean.getGood_grade());
            value_pinji = addGoodsBean.getGood_grade();
            value_pinlei = addGoodsBean.getGood_type();
            good_pic_hui = addGoodsBean.getGood_pic();
            //商品数量
            mEtGoodsNumber.setText(addGoodsBean.getGoodsNum() + "");
            //商品金额
            mEtGoodsPice.setText(addGoodsBean.getGoodsPice());
            //商品折扣
            mEtdiscount.setText(addGoodsBean.getGoodsZhekou());
            //商品折扣价
            mEtdiscountPice.setText(addGoodsBean.getGoodsZhekouPice());
            //商品备注信息
            mEtRemark.setText(addGoodsBean.getRemark());
            // Special "0" enables both discount fields and "1" locks them and shows the stored
            // special price; getSpecial must be non-null.
            if (addGoodsBean.getSpecial().equals("0")) {//是否为特价
                mIsSpecial.setText("否");
                mEtSpecialMoney.setText("— —");
                mEtdiscount.setEnabled(true);
                mEtdiscount.setBackground(getResources().getDrawable(R.drawable
                        .bg_marking_username_edittext));
                mEtdiscountPice.setEnabled(true);
                mEtdiscountPice.setBackground(getResources().getDrawable(R.drawable
                        .bg_marking_username_edittext));
            } else if (addGoodsBean.getSpecial().equals("1")) {
                mIsSpecial.setText("是");
                mEtSpecialMoney.setText(addGoodsBean.getSpecialValue());
                mEtdiscount.setEnabled(false);
                mEtdiscount.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtdiscountPice.setEnabled(false);
                mEtdiscountPice.setBackground(getResources().getDrawable(R.drawable
                        .bg_unselect_mode));
            }
            goodId = addGoodsBean.getGoodsId();
            // Both add buttons are enabled here, although initData hides their container in the
            // edit modes.
            mBtnContinue.setEnabled(true);
            mBtnDetemine.setEnabled(true);
            mGoodsLocation.setText(addGoodsBean.getGoods_location());
        }
    }

    private void initNoAmendGoodsinfo(AddGoodsBean addGoodsBean) {
        // Read-only view: fills from the stored bean, then disables and grays with
        // bg_unselect_mode every input, the brand and location rows and both add buttons. A null
        // bean leaves the form untouched.
        if (addGoodsBean != null) {
            //商品品牌
            mTvpinpai.setText(addGoodsBean.getGoodsPinpai());
            mTvpinpai.setEnabled(false);
            mRlpinpai.setEnabled(false);
            mRlpinpai.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            //商品型号
            mActvXinghao.setText(addGoodsBean.getGoodsXinghao());
            mActvXinghao.setEnabled(false);
            mGoodsRl.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            mActvXinghao.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            mActvXinghao.setSelection(mActvXinghao.getText().toString().length());
            //商品编码
            mEtBianma.setText(addGoodsBean.getGoodsBianma());
            mEtBianma.setEnabled(false);
            //商品名称
            mEtGoodsName.setText(addGoodsBean.getGoodsName());
            mEtGoodsName.setEnabled(false);
            //商品数量
            mEtGoodsNumber.setText(addGoodsBean.getGoodsNum() + "");
            mEtGoodsNumber.setEnabled(false);
            mEtGoodsNumber.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            //商品金额
            mEtGoodsPice.setText(addGoodsBean.getGoodsPice());
            mEtGoodsPice.setEnabled(false);
            //商品折扣
            mEtdiscount.setText(addGoodsBean.getGoodsZhekou());
            mEtdiscount.setEnabled(false);
            mEtdiscount.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            //商品折扣价
            mEtdiscountPice.setText(addGoodsBean.getGoodsZhekouPice());
            mEtdiscountPice.setEnabled(false);
            mEtdiscountPice.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            //商品备注信息
            mEtRemark.setText(addGoodsBean.getRemark());
            mEtRemark.setEnabled(false);
            mEtRemark.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

            // Unlike initGoodsinfo, the special status here changes only text and backgrounds,
            // since the discount fields are already disabled above.
            if (addGoodsBean.getSpecial().equals("0")) {//是否为特价
                mIsSpecial.setText("否");
                mEtSpecialMoney.setText("— —");
            } else if (addGoodsBean.getSpecial().equals("1")) {
                mIsSpecial.setText("是");
                mEtSpecialMoney.setText(addGoodsBean.getSpecialValue());
                mEtdiscount.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtdiscountPice.setBackground(getResources().getDrawable(R.drawable
                        .bg_unselect_mode));
            }
            mBtnContinue.setEnabled(false);
            mBtnDetemine.setEnabled(false);
            mGoodsLocation.setText(addGoodsBean.getGoods_location());
            mRlGoodsLocation.setEnabled(false);
            mRlGoodsLocation.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        }

    }

    private void initReturnNoAmendGoodsinfo(ReturnAmendGoodsBean addGoodsBean) {
        // Read-only view of a returned item, using the ReturnAmendGoodsBean getters, which are
        // named differently from AddGoodsBean's. The add buttons are not touched; initData hides
        // mLlBtnAddGoods and mBtnEdit before this runs.
        if (addGoodsBean != null) {
            //商品品牌
            mTvpinpai.setText(addGoodsBean.getGoodsBrand());
            mTvpinpai.setEnabled(false);
            mRlpinpai.setEnabled(false);
            mRlpinpai.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            //商品型号
            mActvXinghao.setText(addGoodsBean.getGoods_style());
            mActvXinghao.setEnabled(false);
            mGoodsRl.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            mActvXinghao.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            mActvXinghao.setSelection(mActvXinghao.getText().toString().length());
            //商品编码
            mEtBianma.setText(addGoodsBean.getGoods_code());
            mEtBianma.setEnabled(false);
            //商品名称
            mEtGoodsName.setText(addGoodsBean.getGoods_name());
            mEtGoodsName.setEnabled(false);
            //商品数量
            mEtGoodsNumber.setText(addGoodsBean.getNum() + "");
            mEtGoodsNumber.setEnabled(false);
            mEtGoodsNumber.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            //商品金额
            mEtGoodsPice.setText(addGoodsBean.getRetail_price());
            mEtGoodsPice.setEnabled(false);
            //商品折扣
            mEtdiscount.setText(addGoodsBean.getDiscount());
            mEtdiscount.setEnabled(false);
            mEtdiscount.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            //商品折扣价
            mEtdiscountPice.setText(addGoodsBean.getDiscountPrice());
            mEtdiscountPice.setEnabled(false);
            mEtdiscountPice.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
            //商品备注信息
            mEtRemark.setText(addGoodsBean.getRemark());
            mEtRemark.setEnabled(false);
            mEtRemark.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

            // For "0" the disabled discount fields get the editable-style background, while for
            // "1" they are grayed.
            if (addGoodsBean.getSpecial().equals("0")) {//是否为特价
                mIsSpecial.setText("否");
                mEtSpecialMoney.setText("— —");
                mEtdiscount.setBackground(getResources().getDrawable(R.drawable
                        .bg_marking_username_edittext));
                mEtdiscountPice.setBackground(getResources().getDrawable(R.drawable
                        .bg_marking_username_edittext));
            } else if (addGoodsBean.getSpecial().equals("1")) {
                mIsSpecial.setText("是");
                mEtSpecialMoney.setText(addGoodsBean.getSpecial_price());
                mEtdiscount.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtdiscountPice.setBackground(getResources().getDrawable(R.drawable
                        .bg_unselect_mode));
            }
            mGoodsLocation.setText(addGoodsBean.getGoods_location());
            mRlGoodsLocation.setEnabled(false);
            mRlGoodsLocation.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        }

    }

    /**
     * Returns true when no entry in goodsList has the same goods id, false at the first match; for
     * example, list ids A and B with argument B returns false. goodsList must be non-null, an
     * entry whose goods id is null throws NullPointerException, and a null argument matches no
     * entry.
     */
    private boolean judgegoods(String goodsId) {
        for (AddGoodsBean addGoodsBean : goodsList) {
            if (addGoodsBean.getGoodsId().equals(goodsId)) {
                return false;
            }
        }
        return true;
    }
}
