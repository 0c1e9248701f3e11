/*
 * Screen for creating, viewing, editing, reviewing and converting store orders; the same screen
 * serves all four order types and four entry modes. onCreate binds the views and starts parsing
 * the province, city and area data on a worker thread. It builds the date picker and registers for
 * broadcasts and EventBus, then initData reads the intent extras and asks OrderInfoPresenterImpl
 * to load an existing order, a new order template or a draft. The presenter answers through the
 * OrderInfoView callbacks (orderInfoSuccess, newOrderSuccess, drafSuccess), which fill the fields
 * and addGoodsDataList and decide which fields and buttons are usable. The goods list and the
 * money fields are kept in step by the calculation methods and the keyboard-hide listener, and
 * getData packs everything into presenter calls for saving a draft or submitting. Several string
 * flags (orderType, mActivityType, checkType, isEdit, isZhuan, isFocus) are shared by all these
 * steps, so the order in which they are set matters.
 */
package com.meldazo.mendian.ordermodular;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.order.HistoryReturnFormListActivity;
import com.meldazo.mendian.activity.order.OrderBigImageviewActivity;
import com.meldazo.mendian.activity.order.OrderHistoryVoucherActivity;
import com.meldazo.mendian.activity.order.ReturnFormActivity;
import com.meldazo.mendian.activity.order.ShenhePassActivity;
import com.meldazo.mendian.adpter.Order.AddGoodsAdapter;
import com.meldazo.mendian.module.jindian.BilSucNot;
import com.meldazo.mendian.module.order.AddGoodsBean;
import com.meldazo.mendian.module.order.CaptureBean;
import com.meldazo.mendian.module.order.CommitExmitResponse;
import com.meldazo.mendian.module.order.GetOrderAwardResponse;
import com.meldazo.mendian.module.order.JsonBean;
import com.meldazo.mendian.module.order.NewOrderResponse;
import com.meldazo.mendian.module.order.OrderDetailResponse;
import com.meldazo.mendian.module.order.OrderPassResponse;
import com.meldazo.mendian.module.order.OrderResponse;
import com.meldazo.mendian.module.order.OrderSaveInfoResponse;
import com.meldazo.mendian.module.order.OrderSaveResponse;
import com.meldazo.mendian.module.order.ScanRes;
import com.meldazo.mendian.ordermodular.adapter.PhotoVoucherAdapter;
import com.meldazo.mendian.ordermodular.adapter.ShowVoucherAdapter;
import com.meldazo.mendian.ordermodular.bean.BrandInfoBean;
import com.meldazo.mendian.ordermodular.dialog.CommitShenheDialog;
import com.meldazo.mendian.ordermodular.dialog.OrderBohuiDialog;
import com.meldazo.mendian.ordermodular.dialog.OrderCommitFinishDialog;
import com.meldazo.mendian.ordermodular.dialog.OrderTongguoDialog;
import com.meldazo.mendian.ordermodular.dialog.OutMoneyDialog;
import com.meldazo.mendian.ordermodular.dialog.SaveOrderDialog;
import com.meldazo.mendian.ordermodular.dialog.ShareWechatDialog;
import com.meldazo.mendian.ordermodular.dialog.ZhuandanDialog;
import com.meldazo.mendian.ordermodular.interactor.OrderInfoInteractorImpl;
import com.meldazo.mendian.ordermodular.orderview.OrderInfoView;
import com.meldazo.mendian.ordermodular.presenter.OrderInfoPresenterImpl;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.DataConversion;
import com.meldazo.mendian.util.FullyGridLayoutManager;
import com.meldazo.mendian.util.GetJsonDataUtil;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CustomDatePicker;
import com.meldazo.mendian.widget.SingleClick;
import com.meldazo.mendian.widget.SoftKeyBoardListener;
import com.meldazo.mendian.wxapi.ShareUtils;
import com.meldazo.mendian.zxing.activity.CaptureActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseActivity implements View.OnClickListener, OrderInfoView, AddGoodsAdapter.RefreshActivity,
        View.OnFocusChangeListener {
    /**
     * Assigned in onCreate, so it points at the most recently created instance of this screen.
     */
    public static OrderInfoActivity instance;
    private Button mBtnBack;
    private ImageView mAddIv;
    private TextView tv_discount;
    private EditText et_discount_all;
    private TextView tv_dingdan_type;

    /**
     * Label inside the add-goods row; its colour, with mAddIv's icon, is switched between black
     * and grey to show whether goods may be added.
     */
    private TextView mAddGoodsTv;
    /**
     * Product type code read from the server order; "1" is shown as the finished-goods label and
     * any other value as the custom label. setOrderInfo reads it, so it must be set before that
     * method runs.
     */
    private String product_type;
    /**
     * Empty until a scanned code or a ScanRes event sets it to "1"; sent unchanged with both save
     * and commit requests.
     */
    private String sub_type = "";
    private TextView mTvTitle;
    private View mTitleView;
    private EditText mEtNumber;
    private EditText mEtContractNumber;
    private EditText mEtDianpu;
    private EditText mEtDianyuan;
    private EditText mEtNumPhone;
    private EditText mEtCurname;
    private EditText mEtPhone;
    private EditText mEtWeixin;
    private TextView mEtReceiveCollect;
    private EditText mEtReceiveDetailAddress;
    private EditText mEtDetailArea;
    private EditText mEtYjjhq;
    private LinearLayout mLlAddGoods;
    private RecyclerView mGoodsRecyleview;
    private TextView mTvAll;
    private EditText mEtRepAll;
    private TextView mTvRate;
    private EditText mEtAlreadyAll;
    private EditText mEtThisAll;
    private EditText mEtSurAll;
    private RelativeLayout rl_dingdan_type;
    private RelativeLayout mLlAddress;
    private RelativeLayout mLlDetailAddress;
    private RelativeLayout mRlGoods;
    private View mGoodsView;
    private TextView mTvReceiptRecord;
    private RecyclerView mPhotoRecyleview;
    private RecyclerView mShowVoucherRecyleview;
    private LinearLayout mLlHis;
    private Button mBtnSave;
    private Button mBtnCommit;
    private LinearLayout mSaveOrderLl;
    private Button mBtnTongguo;
    private Button mBtnBohui;
    private LinearLayout mLlOrderTb;
    private Button mBtnTurnOther;
    private ScrollView mScrollview;
    private LinearLayout mLl;
    private ListView dingdanTypeLv;
    private ArrayAdapter<String> dingdanTypeAdapter;
    private List<String> dingdanTypeList;
    private PopupWindow dingdanTypePw;

    private String uid;
    /**
     * Order type code "1" to "4", which picks the title, the validation rules in getData and which
     * money fields are editable. It is overwritten when a draft loads and when the order is
     * converted to another type.
     */
    private String orderType;
    private String orderId;
    /**
     * Entry mode from the intent: "1" and "4" open an existing order, "2" starts a new one and "3"
     * opens a draft. Row clicks and startGoods branch on it.
     */
    private String mActivityType;
    /**
     * Review state of the loaded order. orderInfoSuccess branches on "1", "2" and "3", and only
     * modes "1" and "4" set it before the details are requested.
     */
    private String checkType;
    private OrderInfoPresenterImpl mOrderInfoPresenterImpl;
    /**
     * Edit mode handed to AddGoodsActivity: "0" for adding a new item, "1" for editing and "-1"
     * for view only. A result that comes back with "-1" leaves the goods list untouched.
     */
    private String isEdit = "0";
    /**
     * Base64 text of every selected voucher image, each followed by a fixed separator. It is
     * rebuilt from scratch on each pick or delete and is empty when nothing is selected. Only
     * commitOrder sends it.
     */
    private String paymentpaper = "";
    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;
    /**
     * Which money field last changed focus: "1" for the actual-sale total, "2" for this payment
     * and "0" for neither. The keyboard-hide listener reads it to choose a recalculation.
     */
    private String isFocus = "0";
    private CustomDatePicker customDatePicker1;
    /**
     * Province, city and area names sent with save and commit. They come from the picker selection
     * or from the loaded order or draft.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Worker thread that parses the region file; it is created only once, so repeated load
     * messages do not start a second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set to true on the main thread once region parsing reports success; until then a tap on the
     * region field does nothing.
     */
    private boolean isLoaded = false;

    /**
     * Three index-aligned levels for the region picker: options2Items.get(p) lists the cities of
     * province p, and options3Items.get(p).get(c) lists the areas of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Picker start positions, restored from shared preferences on each tap on the region field so
     * the picker reopens at the last choice.
     */
    private int options1;
    private int options2;
    private int options3;
    /**
     * Passed to commitOrder with the other order data; within this class it keeps its initial
     * empty value.
     */
    private String returnnum = "";//退货凭证
    private String orderNum;
    /**
     * Template returned for a new order; startGoods reads its brands and order number in mode "2".
     */
    private NewOrderResponse.ResultBean.DataBean newOrderDataBean;
    /**
     * Token from the loaded order, sent back with every pass or reject request.
     */
    private String unique_only = "";
    /**
     * Name of the order's user, shown in the confirmation dialog before a reviewer resubmits
     * someone else's order.
     */
    private String userName = "";
    /**
     * Review decision sent to the server, "2" for reject and "3" for pass. It is also forwarded to
     * ShenhePassActivity after a successful review.
     */
    private String checkTypetb;
    /**
     * Details of the loaded order, stored by setOrderInfo. The return popup, startGoods in mode
     * "1" and calculationReaAllPicetwo read it, so they work only after the details have loaded.
     */
    private OrderDetailResponse.ResultBean.DataBean goodsInfodateBean;
    private boolean isOrderAmend;
    private PopupWindow mReturnpopuwindow;
    /**
     * Screen width in pixels; the return popup uses a quarter of it as its width and the full
     * value as its horizontal offset.
     */
    private int screenWidth = 0;
    /**
     * Logged-in user's type and phone from shared preferences. Type "1", or a phone matching the
     * order's user phone, unlocks the review and resubmit branches.
     */
    private String userType;
    private String userPhone;
    private String discount_money;
    /**
     * Activity id sent with save and commit. It is set from the intent, a scan event, a capture
     * event or a loaded draft.
     */
    private String fission_id;
    /**
     * Activity id of the loaded order or draft, passed to the discount details page when the
     * discount label is tapped.
     */
    private String fission_id1;
    /**
     * "1" once the order is being converted or resubmitted. It makes goods addable for types "1"
     * and "2" in setOrderInfo, and commitOrderSuccess then finishes without the share dialog.
     */
    private String isZhuan = "0";

    private View mViewSave;
    /**
     * User phone of the loaded order, compared with the logged-in phone to decide who may resubmit
     * or convert it.
     */
    private String phone;
    /**
     * Check type from the intent; "2" makes the discount field non-focusable, any other non-null
     * value makes it focusable, and null leaves it as laid out.
     */
    private String checktypetwo;
    /**
     * Voucher images already stored on the server, shown read-only by mShowVoucherAdapter.
     */
    private List<OrderDetailResponse.ResultBean.DataBean.ImageBean> showVoucherList = new ArrayList<>();
    /**
     * Scratch list of voucher paths, rebuilt from showVoucherList on each tap so the tapped index
     * lines up.
     */
    private ArrayList<String> voucherListString = new ArrayList<>();
    private ShowVoucherAdapter mShowVoucherAdapter;
    /**
     * 添加商品的适配器
     */
    private AddGoodsAdapter mAddGoodsAdapter;
    /**
     * Goods rows shown by mAddGoodsAdapter and totalled by the calculation methods. It is appended
     * to by the load callbacks, replaced in place by AddGoodsActivity results and reassigned by
     * refreshActivity.
     */
    private List<AddGoodsBean> addGoodsDataList = new ArrayList<>();
    /**
     * Index of the last tapped goods row, passed to AddGoodsActivity as text. It stays -1 until a
     * row is tapped and is not reset when the add-goods row is used.
     */
    private int signPos = -1;
    private static final int REQUEST_GOODS_CODE = 1001;
    /**
     * Adapter for vouchers picked on this device; it shares selectList and is limited to
     * maxSelectNum images.
     */
    private PhotoVoucherAdapter mPhotoVoucherAdapter;
    private static final int REQUEST_QRCODE = 1;
    /**
     * Images currently picked as vouchers; onActivityResult replaces the whole list with the
     * picker's result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper limit on picked voucher images, given to both the adapter and the gallery picker.
     */
    private int maxSelectNum = 5;

    /**
     * Recomputes the list-price total, the actual-sale total, the discount rate and the remaining
     * balance from addGoodsDataList. Example: goods at 100 x 2 with special price 80, plus 50 x 1
     * discounted to 40, give a list total of 250, an actual total of 80*2 + 40 = 200 and a rate of
     * 200 / 250 * 10 = 8. Every price string must parse, and the already-paid and this-payment
     * fields must hold numbers.
     */
    private void calculationReaAllPice() {
        double order_sum = 0.0;
        for (AddGoodsBean addGoodsBean : addGoodsDataList) {
            double pice = Double.parseDouble(addGoodsBean.getGoodsPice());
            order_sum += pice * addGoodsBean.getGoodsNum();

        }

        mTvAll.setText(DataConversion.setDigit(order_sum));


        double goods_pice = 0.0;
        for (AddGoodsBean addGoodsBean : addGoodsDataList) {
            double pice = 0.0;
            // Per-item price priority: the special price when the special flag is "1", otherwise a
            // non-zero discounted price, otherwise the list price.
            if (!TextUtils.isEmpty(addGoodsBean.getSpecial()) && addGoodsBean.getSpecial().equals("1")) {
                pice = Double.parseDouble(addGoodsBean.getSpecialValue());
            } else if (!TextUtils.isEmpty(addGoodsBean.getGoodsZhekouPice()) && Double.parseDouble(addGoodsBean.getGoodsZhekouPice()) != 0.0) {
                pice = Double.parseDouble(addGoodsBean.getGoodsZhekouPice());
            } else {
                pice = Double.parseDouble(addGoodsBean.getGoodsPice());
            }
            goods_pice += pice * addGoodsBean.getGoodsNum();
        }

        // The one-million check only shows a warning dialog; the totals are still written
        // afterwards.
        if (goods_pice >= 1000000) {
            new OutMoneyDialog(this, R.style.dialog, "实售价超出100万，请确认你输入的商品数量及金额").show();
        }
        Log.e("实售价合计", DataConversion.setDigit(goods_pice));
        mEtRepAll.setText(DataConversion.setDigit(goods_pice));

        Double div_pice = 0.0;
        div_pice = goods_pice / order_sum;
        // The ratio is scaled by ten, so an actual total of 80 percent of the list total is shown
        // as 8.
        mTvRate.setText(DataConversion.setDigit(div_pice * 10));

        // Remaining balance = actual total - already paid - this payment. For example, 200 - 50 -
        // 100 leaves 50.
        Double reap = Double.parseDouble(mEtAlreadyAll.getText().toString());
        Double this_pice1 = Double.parseDouble(mEtThisAll.getText().toString());
        mEtSurAll.setText(DataConversion.setDigit(goods_pice - reap - this_pice1));
    }

    /**
     * Same totals as calculationReaAllPice, used after converting an order type. The actual-sale
     * field shows the loaded order's stored total instead of the computed one, while the rate and
     * the remaining balance still use the computed goods total. goodsInfodateBean must already be
     * set.
     */
    private void calculationReaAllPicetwo() {
        double order_sum = 0.0;
        for (AddGoodsBean addGoodsBean : addGoodsDataList) {
            double pice = Double.parseDouble(addGoodsBean.getGoodsPice());
            order_sum += pice * addGoodsBean.getGoodsNum();

        }

        mTvAll.setText(DataConversion.setDigit(order_sum));


        double goods_pice = 0.0;
        for (AddGoodsBean addGoodsBean : addGoodsDataList) {
            double pice = 0.0;
            if (!TextUtils.isEmpty(addGoodsBean.getSpecial()) && addGoodsBean.getSpecial().equals("1")) {
                pice = Double.parseDouble(addGoodsBean.getSpecialValue());
            } else if (!TextUtils.isEmpty(addGoodsBean.getGoodsZhekouPice()) && Double.parseDouble(addGoodsBean.getGoodsZhekouPice()) != 0.0) {
                pice = Double.parseDouble(addGoodsBean.getGoodsZhekouPice());
            } else {
                pice = Double.parseDouble(addGoodsBean.getGoodsPice());
            }
            goods_pice += pice * addGoodsBean.getGoodsNum();
        }

        if (goods_pice >= 1000000) {
            new OutMoneyDialog(this, R.style.dialog, "实售价超出100万，请确认你输入的商品数量及金额").show();
        }
        Log.e("实售价合计", DataConversion.setDigit(goods_pice));
        // Unlike the other variant, this writes the server's stored actual total, so a value
        // entered earlier on the order is kept on screen.
        mEtRepAll.setText(goodsInfodateBean.getOrder().getRecudesum());


        Double div_pice = 0.0;
        div_pice = goods_pice / order_sum;
        mTvRate.setText(DataConversion.setDigit(div_pice * 10));

        Double reap = Double.parseDouble(mEtAlreadyAll.getText().toString());
        Double this_pice1 = Double.parseDouble(mEtThisAll.getText().toString());
        mEtSurAll.setText(DataConversion.setDigit(goods_pice - reap - this_pice1));
    }

    /**
     * Collects the form into request parameters. orderStatus "1" saves a draft without checks; "2"
     * validates by order type and then submits. Any other value gathers the fields and sends
     * nothing.
     */
    private void getData(String orderStatus) {
        String ordernum = mEtNumber.getText().toString();

        String className = tv_dingdan_type.getText().toString();


        String product_type1 = "";
        // The product code comes from the visible label: the finished-goods label gives "1", and
        // any other text, including an empty label, gives "2".
        if (className.equals("成品")) {
            product_type1 = "1";
        } else {
            product_type1 = "2";
        }

        String custorphone = mEtPhone.getText().toString();//电话
        String custorname = mEtCurname.getText().toString();//姓名
        String custorwechat = mEtWeixin.getText().toString();//微信
        String expectgoods = mEtYjjhq.getText().toString();//预计交货期
        String totalsum = mTvAll.getText().toString();//总额
        String recudesum = mEtRepAll.getText().toString();//实售价合计
        String name = et_discount_all.getText().toString();

        String contractnum = mEtContractNumber.getText().toString();

        // One JSON object per goods row, in list order, with the row's raw strings. A
        // JSONException stops adding further rows but still sends the array built so far.
        JSONArray goodArray = new JSONArray();
        try {
            for (int i = 0; i < addGoodsDataList.size(); i++) {
                JSONObject jsObject = new JSONObject();
                jsObject.put("goodsid", addGoodsDataList.get(i).getGoodsId());//商品id
                jsObject.put("goodsnum", String.valueOf(addGoodsDataList.get(i).getGoodsNum()));//数量
                jsObject.put("goodsdiscount", addGoodsDataList.get(i).getGoodsZhekou());//折扣
                jsObject.put("discountprice", addGoodsDataList.get(i).getGoodsZhekouPice());//折后价
                jsObject.put("specialprice", addGoodsDataList.get(i).getSpecialValue());//特价
                jsObject.put("goodsnote", addGoodsDataList.get(i).getRemark());//备注
                jsObject.put("goods_location", addGoodsDataList.get(i).getGoods_location());
                jsObject.put("good_type", addGoodsDataList.get(i).getGood_type());
                jsObject.put("good_grade", addGoodsDataList.get(i).getGood_grade());
                goodArray.put(jsObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = goodArray.toString();
        Log.e("开单时的商品信息", json);

        // These two fields hold this payment and the remaining balance as maintained by the
        // calculation methods; commit checks the balance before sending.
        String bukuan = mEtThisAll.getText().toString();// 本次支付的金额(定金，尾款，全款)
        String buDis = mEtSurAll.getText().toString();//剩余尾款
        String addr1 = mEtDetailArea.getText().toString();//地址区域
        String addr2 = mEtReceiveDetailAddress.getText().toString();//地址详细

        String shisworate = mTvRate.getText().toString();
        if (orderStatus.equals("1")) {
            // saveOrder takes the customer phone before the name, while commitOrder below takes
            // the name before the phone; keep both orders when changing either call.
            mOrderInfoPresenterImpl.saveOrder(orderType, ordernum, custorphone, custorname, custorwechat,
                    expectgoods, totalsum, recudesum, json, bukuan, buDis, contractnum, addr1,
                    addr2, province, city, area, shisworate, visitor_id, wx_recommend, wx_refer, fission_id,activityType,product_type1,sub_type,name);
        } else if (orderStatus.equals("2")) {


            // Required fields by order type: "1" needs a name, a phone or WeChat, and goods; "2"
            // needs a name, a phone, goods and a remaining balance of 0 or more; "3" adds an
            // address and an expected delivery date; "4" needs a remaining balance of exactly 0.
            // Any other type submits without checks. Each failed check shows a toast and returns
            // without submitting.
            switch (orderType) {
                case "1":

                    if (TextUtils.isEmpty(custorname)) {
                        ToastUtils.showToast(this, "请填写姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(custorphone) && TextUtils.isEmpty(custorwechat)) {
                        ToastUtils.showToast(this, "请填写电话或者微信");
                        return;
                    }
                    if (addGoodsDataList.size() <= 0) {
                        ToastUtils.showToast(this, "请添加商品！");
                        return;
                    }
                    break;
                case "2":

                    if (TextUtils.isEmpty(custorname)) {
                        ToastUtils.showToast(this, "请填写姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(custorphone)) {
                        ToastUtils.showToast(this, "请填写电话");
                        return;
                    }
                    if (addGoodsDataList.size() <= 0) {
                        ToastUtils.showToast(this, "请添加商品！");
                        return;
                    }
                    // Example: an actual total of 1000, 200 already paid and 900 paid now gives
                    // -100, so the submission is refused.
                    if (Double.parseDouble(buDis) < 0) {
                        ToastUtils.showToast(this, "剩余尾款不能小于0，请检查本次付款");
                        return;
                    }
                    break;
                case "3":

                    if (TextUtils.isEmpty(custorname)) {
                        ToastUtils.showToast(this, "请填写姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(custorphone)) {
                        ToastUtils.showToast(this, "请填写电话");
                        return;
                    }
                    if (TextUtils.isEmpty(addr1)) {
                        ToastUtils.showToast(this, "请填写地址");
                        return;
                    }
                    if (TextUtils.isEmpty(expectgoods)) {
                        ToastUtils.showToast(this, "请填写预计交货期");
                        return;
                    }
                    if (addGoodsDataList.size() <= 0) {
                        ToastUtils.showToast(this, "请添加商品！");
                        return;
                    }
                    if (Double.parseDouble(buDis) < 0) {
                        ToastUtils.showToast(this, "剩余尾款不能小于0，请检查本次付款");
                        return;
                    }
                    break;
                case "4":

                    if (TextUtils.isEmpty(custorname)) {
                        ToastUtils.showToast(this, "请填写姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(custorphone)) {
                        ToastUtils.showToast(this, "请填写电话");
                        return;
                    }
                    if (TextUtils.isEmpty(addr1)) {
                        ToastUtils.showToast(this, "请填写地址");
                        return;
                    }
                    if (TextUtils.isEmpty(expectgoods)) {
                        ToastUtils.showToast(this, "请填写预计交货期");
                        return;
                    }
                    if (addGoodsDataList.size() <= 0) {
                        ToastUtils.showToast(this, "请添加商品！");
                        return;
                    }
                    // A full-payment order must leave nothing owed: 1000 - 0 - 900 = 100 is
                    // refused, and only a total paid of exactly 1000 passes.
                    if (Double.parseDouble(buDis) != 0) {
                        ToastUtils.showToast(this, "剩余尾款必须为0，请检查本次付款");
                        return;
                    }
                    break;
            }

            //提交订单

            mOrderInfoPresenterImpl.commitOrder(orderType, ordernum, custorname, custorphone, custorwechat,
                    expectgoods, totalsum, recudesum, paymentpaper, json, bukuan, buDis, contractnum, addr1,
                    addr2, province, city, area, shisworate, returnnum, visitor_id, wx_recommend, wx_refer, fission_id,activityType,product_type1,sub_type,name);

        }


    }

    /**
     * Reads the logged-in user from shared preferences and the order context from the intent, then
     * starts the load for the entry mode. The intent must carry extras with "orderType" and
     * "activityType", and mode "2" also needs "visitor_id". The views, mPhotoVoucherAdapter and
     * the return trigger must already exist, which onCreate ensures by calling this last among the
     * setup steps.
     */
    private void initData() {
        userType = (String) SPUtils.getSp(this, FHConfig.KEY_USER_TYPE, "");
        userPhone = (String) SPUtils.getSp(this, FHConfig.KEY_USER_PHONE, "");
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        orderType = getIntent().getExtras().getString("orderType");
        String orderStutas = getIntent().getExtras().getString("orderStutas");
        checktypetwo = getIntent().getExtras().getString("checktype");
        // A missing check type leaves the discount field's focusability as the layout defines it.
        if (checktypetwo != null) {
            if (checktypetwo.equals("2")) {
                et_discount_all.setFocusable(false);
            } else {
                et_discount_all.setFocusable(true);
            }
        }
        // Titles for order types "1" to "4"; any other code keeps the layout's default title.
        if (orderType.equals("1")) {
            mTvTitle.setText("意向单");
        } else if (orderType.equals("2")) {
            mTvTitle.setText("诚意单");
        } else if (orderType.equals("3")) {
            mTvTitle.setText("定金单");
        } else if (orderType.equals("4")) {
            mTvTitle.setText("全款单");
        }
        // The presenter must exist before the switch below, because every branch ends with a
        // presenter request.
        mOrderInfoPresenterImpl = new OrderInfoPresenterImpl(this, new OrderInfoInteractorImpl(this));
        // The mode is read with getSerializable and cast to String, so the sender must put it as a
        // String value.
        mActivityType = (String) getIntent().getExtras().getSerializable("activityType");
        switch (mActivityType) {
            // Mode "1": the list screen passes the whole order bean. Intent-type orders ("1") hide
            // the history and voucher sections, and order status "0" hides the return and modify
            // menu.
            case "1":
                OrderResponse.ResultBean.DataBean orderBean = (OrderResponse.ResultBean.DataBean) getIntent().getExtras()
                        .getSerializable("bean");
                orderId = orderBean.getOrderid();
                orderNum = orderBean.getOrdernum();
                checkType = orderBean.getChecktype();
                if (orderType.equals("1")) {
                    mLlHis.setVisibility(View.GONE);
                    mPhotoRecyleview.setVisibility(View.GONE);
                    mShowVoucherRecyleview.setVisibility(View.GONE);
                }
                if (orderStutas.equals("0")) {
                    mReturnFormIv.setVisibility(View.GONE);
                } else {
                    mReturnFormIv.setVisibility(View.VISIBLE);
                }
                mOrderInfoPresenterImpl.orderInfo(orderId, orderNum);
                break;
            // Mode "2", new order: the save button is shown, the order template is requested for
            // the visitor, and the scan entry is offered.
            case "2":
                if (orderType.equals("1")) {
                    mLlHis.setVisibility(View.GONE);
                } else {
                    mLlHis.setVisibility(View.VISIBLE);
                }
                mBtnSave.setVisibility(View.VISIBLE);
                mViewSave.setVisibility(View.VISIBLE);
                visitor_id = getIntent().getExtras().getString("visitor_id");
                // For an activity-campaign visitor, the customer id and activity type come from
                // the intent and are later sent as fission_id and activityType.
                if (visitor_id.equals("fission_visitor_id")) {
                    fission_id = getIntent().getExtras().getString("customer_id");
                    activityType = getIntent().getExtras().getString("activity_type");
                }
                mOrderInfoPresenterImpl.newOrder(visitor_id);
                mReturnFormIv.setVisibility(View.GONE);
                mScanCode.setVisibility(View.VISIBLE);
                break;
            // Mode "3", draft: the voucher selection is cleared and the draft is requested with
            // the user id. drafSuccess then fills the form.
            case "3":
                orderId = (String) getIntent().getExtras().get("orderid");
                orderNum = (String) getIntent().getExtras().get("ordernum");
                mBtnSave.setVisibility(View.VISIBLE);
                // Clearing the selection here leaves the voucher adapter empty when the draft
                // opens.
                selectList.clear();
                mPhotoVoucherAdapter.notifyDataSetChanged();
                if (orderType.equals("1")) {
                    mLlHis.setVisibility(View.GONE);
                    mPhotoRecyleview.setVisibility(View.GONE);
                    mShowVoucherRecyleview.setVisibility(View.GONE);
                } else {
                    mLlHis.setVisibility(View.VISIBLE);
                }
                mOrderInfoPresenterImpl.drafInfo(orderId, orderNum, uid);
                break;
            // Mode "4": the ids and the review state come from separate extras. Review state "1"
            // hides the return menu and any other value shows it.
            case "4":
                orderId = getIntent().getExtras().getString("orderid");
                orderNum = getIntent().getExtras().getString("ordernum");
                checkType = getIntent().getExtras().getString("orderStutas");
                if (orderType.equals("1")) {
                    mLlHis.setVisibility(View.GONE);
                    mPhotoRecyleview.setVisibility(View.GONE);
                    mShowVoucherRecyleview.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(checkType) && checkType.equals("1")) {
                    mReturnFormIv.setVisibility(View.GONE);
                } else {
                    mReturnFormIv.setVisibility(View.VISIBLE);
                }
                mOrderInfoPresenterImpl.orderInfo(orderId, orderNum);
                break;
        }
    }

    /**
     * Switches the loaded order to another type after the user confirms in ZhuandanDialog. It
     * unlocks the customer, address, date and total fields, decides whether goods may be added,
     * and shows the submit button in place of the review and convert controls. The order type is
     * replaced only near the end, so the earlier steps see both the new type (the parameter) and
     * the old type (the field).
     */
    private void setzhuandanData(String ordershortname, String orderType) {
        // Scrolls back to the top so the newly editable fields are in view.
        mScrollview.fullScroll(ScrollView.FOCUS_UP);
        mTvTitle.setText(ordershortname);
        mEtContractNumber.setEnabled(true);
        mEtContractNumber.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

        rl_dingdan_type.setEnabled(true);
        rl_dingdan_type.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));


        mEtCurname.setEnabled(true);
        mEtCurname.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
        mEtPhone.setEnabled(true);
        mEtPhone.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
        mEtWeixin.setEnabled(true);
        mEtWeixin.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
        mEtReceiveCollect.setEnabled(true);
        mEtReceiveCollect.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
        mEtReceiveDetailAddress.setEnabled(true);
        mEtReceiveDetailAddress.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
        mEtDetailArea.setEnabled(true);
        mEtDetailArea.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
        mEtYjjhq.setEnabled(true);
        mEtYjjhq.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
        mEtRepAll.setEnabled(true);
        mEtRepAll.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

        // This test reads the parameter, the target type: converting to type "1" keeps
        // this-payment locked, and any other target unlocks it.
        if (orderType.equals("1")) {
            mEtThisAll.setEnabled(false);
            mEtThisAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        } else {
            mEtThisAll.setEnabled(true);
            mEtThisAll.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

        }

        // This test reads the field, which still holds the type being converted from, so adding
        // goods stays open only when the current order is type "1" or "2".
        if (this.orderType.equals("1")) {
            mLlAddGoods.setClickable(true);
            mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.bg_order_history));
            mAddGoodsTv.setTextColor(getResources().getColor(R.color.black));
            mAddIv.setImageResource(R.mipmap.marking_add);
            isEdit = "1";

            for (int i = 0; i < addGoodsDataList.size(); i++) {
                // Setting each row's flag to "0" lets the adapter treat it as editable again.
                addGoodsDataList.get(i).setIsShow("0");
            }

        } else if (this.orderType.equals("2")) {
            mLlAddGoods.setClickable(true);
            mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.bg_order_history));
            mAddGoodsTv.setTextColor(getResources().getColor(R.color.black));
            mAddIv.setImageResource(R.mipmap.marking_add);
            isEdit = "1";

            for (int i = 0; i < addGoodsDataList.size(); i++) {
                addGoodsDataList.get(i).setIsShow("0");
            }

        } else {
            // Converting from type "3" or "4" keeps goods locked; isEdit "-1" makes any goods page
            // opened from here view-only.
            mLlAddGoods.setClickable(false);
            mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.order_goods_gray_bg));
            mAddGoodsTv.setTextColor(getResources().getColor(R.color.color_b8ac6d));
            mAddIv.setImageResource(R.mipmap.add_iv);
            isEdit = "-1";
        }
        mAddGoodsAdapter.notifyDataSetChanged();

        // The review and convert controls are hidden and only submit remains, so getData("2") is
        // the next step.
        mBtnTurnOther.setVisibility(View.GONE);
        mLlOrderTb.setVisibility(View.GONE);
        mSaveOrderLl.setVisibility(View.VISIBLE);
        mBtnSave.setVisibility(View.GONE);
        mBtnCommit.setVisibility(View.VISIBLE);


        // Server vouchers are hidden and the picker is shown empty, so a converted order is
        // submitted only with newly picked images.
        mShowVoucherRecyleview.setVisibility(View.GONE);
        mPhotoRecyleview.setVisibility(View.VISIBLE);
        selectList.clear();
        //刷新凭证截图recycleview
        mPhotoVoucherAdapter.notifyDataSetChanged();

        // From here on the field holds the target type, so the history section and the
        // recalculation that follows use the new type.
        this.orderType = orderType;
        if (!this.orderType.equals("1")) {
            mLlHis.setVisibility(View.VISIBLE);
        }
        //计算实售价合计
        calculationReaAllPicetwo();
    }

    /**
     * Shows the three-level region picker starting at the saved positions. The lists are
     * index-aligned, so one set of positions selects a province, a city and an area.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(OrderInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen names are joined without a separator for display, and each part is
                // kept separately for the request.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);
                mEtReceiveCollect.setText(province + city + area);

                // The selected positions are persisted so the next tap on the region field reopens
                // the picker here.
                SPUtils.setSP(OrderInfoActivity.this, FHConfig.KEY_OPTIONS1, options1);
                SPUtils.setSP(OrderInfoActivity.this, FHConfig.KEY_OPTIONS2, options2);
                SPUtils.setSP(OrderInfoActivity.this, FHConfig.KEY_OPTIONS3, options3);
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(options1, options2, options3)
                .build();
        // The picker is built and filled again on every tap, so it always reflects the current
        // contents of the three lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // The views must be bound first; every following setup step and initData use them.
        initView();
        instance = this;
        // The voucher and goods adapters are built before initData, because mode "3" clears and
        // refreshes mPhotoVoucherAdapter.
        initShowVoucher();
        initPhotoRecyleview();
        initAddGoodsRecyleview();
        initListener();
        // Sending the message through the handler starts the region parse on a worker thread; the
        // picker stays disabled until the success message arrives.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        initDatePicker();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
        // Registered here and unregistered in onDestroy; these two calls must stay paired.
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Stored for the return popup, whose width is a quarter of this value.
        screenWidth = display.getWidth();
        initData();
        // Registered last; from here on ScanRes and CaptureBean events update the campaign fields.
        EventBus.getDefault().register(this);
    }

    /**
     * Applies a scanned campaign result: it records the activity id and type, fills the customer
     * name and phone, and marks the submission with sub_type "1". Under greenrobot EventBus this
     * method runs on the posting thread.
     */
    public void onEvent(ScanRes bean) {
        fission_id = bean.getActivity_id();
        mEtCurname.setText(bean.getName());
        mEtPhone.setText(bean.getPhone());
        activityType = bean.getType();
        sub_type = "1";
    }

    /**
     * Delivered on the main thread. Only the bean's id is kept as fission_id, and activityType is
     * fixed at "12", the same code that shows the discount label for loaded orders.
     */
    public void onEventMainThread(CaptureBean bean) {
        Log.d("OrderEvent", "onEventMainThread收到了消息：" + bean.getName());
        bean.getAmount();
        bean.getName();
        bean.getExplains();
        fission_id = bean.getId();
        bean.getTicketname();
        bean.getPhone();
        bean.getType();
        bean.getTictype();
        activityType = "12";
    }

    /**
     * 解析数据
     *
     * @param result
     * @return
     */
    public ArrayList<JsonBean> parseData(String result) {
        // Converts each element of the region JSON array with Gson. On any exception it posts the
        // failure message and returns the entries parsed so far, possibly none.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure branch of the handler takes no action, and initJsonData still posts
            // success after this returns, so the picker opens with whatever was parsed.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    private void initJsonData() {//解析数据

        // Runs on the worker thread started by the handler; it reads province.json from assets.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, builds its city names and, per city, its area names, keeping all
        // three levels index-aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> city = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                city.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // Example: a city with no areas gets [""], so selecting area position 0 still
                    // returns a value instead of failing.
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(city);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // The result is posted through the handler so that isLoaded is set on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Handler created while the activity is constructed, so it runs on the main thread; it starts
     * the parse thread and records when parsing has finished.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Only success enables the region picker; nothing retries after a failure.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    private void initDatePicker() {
        //时间选择器 ，自定义配置
        String beginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The picker allows dates from the current moment up to this fixed end value.
        String endTime = "2300-01-01 00:00";
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, boolean permission) { // 回调接口，获得选中的时间
                // Only confirmed picks are applied, and only the part before the first space, the
                // yyyy-MM-dd date, is kept in the delivery field.
                if (permission) {
                    mEtYjjhq.setText(time.split(" ")[0]);
                }
            }
        }, beginTime, endTime);
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Recalculates money fields when the soft keyboard closes, because the two editable money
     * fields have no text watcher. isFocus, set by onFocusChange, says which field the user was
     * editing.
     */
    private void initListener() {
        SoftKeyBoardListener.setListener(OrderInfoActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                switch (isFocus) {
                    // Case "1", actual total edited: the rate and the remaining balance are
                    // recomputed from the typed total. The list total and already-paid fields are
                    // parsed without an empty check, so they must hold numbers.
                    case "1":
                        double Ret_pice = 0.0;
                        double order_sum = Double.parseDouble(mTvAll.getText().toString());
                        if (!TextUtils.isEmpty(mEtRepAll.getText().toString())) {
                            Ret_pice = Double.parseDouble(mEtRepAll.getText().toString());
                        }
                        if (Ret_pice >= 1000000) {
                            new OutMoneyDialog(OrderInfoActivity.this, R.style.dialog, "实售价超出100万，请确认你输入的商品数量及金额").show();
                        }

                        Double reap = Double.parseDouble(mEtAlreadyAll.getText().toString());

                        Double this_pice1 = 0.0;
                        if (!TextUtils.isEmpty(mEtThisAll.getText().toString())) {
                            this_pice1 = Double.parseDouble(mEtThisAll.getText().toString());
                        }

                        Double div_pice = 0.0;
                        // Example: a typed total of 180 against a list total of 200 gives 0.9 *
                        // 10, shown as 9.
                        div_pice = Ret_pice / order_sum;
                        mTvRate.setText(DataConversion.setDigit(div_pice * 10));

                        mEtSurAll.setText(DataConversion.setDigit(Ret_pice - reap - this_pice1));


                        // Sums only special-price goods; the actual total may not fall below this
                        // sum.
                        double total_price = 0.0;
                        for (AddGoodsBean addGoodsBean : addGoodsDataList) {
                            if (!TextUtils.isEmpty(addGoodsBean.getSpecial()) && addGoodsBean.getSpecial().equals("1")) { //特价
                                double pice = Double.parseDouble(addGoodsBean.getSpecialValue());//特价
                                total_price += pice * addGoodsBean.getGoodsNum();
                            }
                        }
                        String total_pice = String.valueOf(DataConversion.setDigit(total_price));

                        // Example: two special items at 80 give a floor of 160; typing 150 opens a
                        // dialog whose confirm button writes 160 back and puts the cursor at the
                        // end.
                        if (Ret_pice < total_price) {
                            new OutMoneyDialog(OrderInfoActivity.this, R.style.dialog, "实售价合计不能小于订单中特价商品总额", "2", new OutMoneyDialog.OnCloseListener() {
                                @Override
                                public void DetemineonClick() {
                                    mEtRepAll.setText(total_pice);
                                    mEtRepAll.setSelection(total_pice.length());
                                }
                            }).show();
                        }
                        break;
                    // Case "2", this payment edited: only the remaining balance changes, and empty
                    // fields count as 0.
                    case "2":
                        double Ret_pice1 = 0.0;
                        if (!TextUtils.isEmpty(mEtRepAll.getText().toString())) {
                            Ret_pice1 = Double.parseDouble(mEtRepAll.getText().toString());
                        }

                        Double reap1 = 0.0;
                        if (!TextUtils.isEmpty(mEtAlreadyAll.getText().toString())) {
                            reap1 = Double.parseDouble(mEtAlreadyAll.getText().toString());
                        }


                        Double this_pice = 0.0;
                        if (!TextUtils.isEmpty(mEtThisAll.getText().toString())) {
                            this_pice = Double.parseDouble(mEtThisAll.getText().toString());
                        }


                        // Example: a total of 1000, 200 already paid and 300 now leaves 500.
                        mEtSurAll.setText(DataConversion.setDigit(Ret_pice1 - reap1 - this_pice));
                        break;
                }
            }
        });

    }

    /**
     * Finds every view and wires click handlers to this activity's onClick. The two money fields
     * also get focus tracking so the keyboard listener knows which one was edited.
     */
    private void initView() {
        mBtnBack = (Button) findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mReturnFormIv = (LinearLayout) findViewById(R.id.return_form_iv);
        mReturnFormIv.setOnClickListener(this);
        mTitleView = findViewById(R.id.title_view);
        mEtNumber = (EditText) findViewById(R.id.et_number);
        mEtContractNumber = (EditText) findViewById(R.id.et_contract_number);
        mEtDianpu = (EditText) findViewById(R.id.et_dianpu);
        mEtDianyuan = (EditText) findViewById(R.id.et_dianyuan);
        mEtNumPhone = (EditText) findViewById(R.id.et_num_phone);
        mEtCurname = (EditText) findViewById(R.id.et_curname);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtWeixin = (EditText) findViewById(R.id.et_weixin);
        mEtReceiveCollect = (TextView) findViewById(R.id.et_receive_collect);
        mEtReceiveCollect.setOnClickListener(this);
        mLlAddress = (RelativeLayout) findViewById(R.id.ll_address);
        mEtReceiveDetailAddress = (EditText) findViewById(R.id.et_receive_detail_address);
        mLlDetailAddress = (RelativeLayout) findViewById(R.id.ll_detail_address);
        mEtDetailArea = (EditText) findViewById(R.id.et_detail_area);
        mEtYjjhq = (EditText) findViewById(R.id.et_yjjhq);
        mEtYjjhq.setOnClickListener(this);
        mLlAddGoods = (LinearLayout) findViewById(R.id.ll_add_goods);
        mLlAddGoods.setOnClickListener(this);
        mGoodsRecyleview = (RecyclerView) findViewById(R.id.goods_recyleview);
        mViewTop = findViewById(R.id.view_top);
        mTvAll = (TextView) findViewById(R.id.tv_all);
        mGoodsView = findViewById(R.id.goods_view);
        mEtRepAll = (EditText) findViewById(R.id.et_rep_all);
        mTvRate = (TextView) findViewById(R.id.tv_rate);
        mEtAlreadyAll = (EditText) findViewById(R.id.et_already_all);
        mEtThisAll = (EditText) findViewById(R.id.et_this_all);
        mEtSurAll = (EditText) findViewById(R.id.et_sur_all);
        et_discount_all = (EditText) findViewById(R.id.et_discount_all);
        mRlGoods = (RelativeLayout) findViewById(R.id.rl_goods);
        mTvReceiptRecord = (TextView) findViewById(R.id.tv_receipt_record);
        mTvReceiptRecord.setOnClickListener(this);
        mPhotoRecyleview = (RecyclerView) findViewById(R.id.photo_recyleview);
        mShowVoucherRecyleview = (RecyclerView) findViewById(R.id.show_voucher_recyleview);
        mLlHis = (LinearLayout) findViewById(R.id.ll_his);
        mBtnSave = (Button) findViewById(R.id.btn_save);
        mBtnSave.setOnClickListener(this);
        mBtnCommit = (Button) findViewById(R.id.btn_commit);
        mBtnCommit.setOnClickListener(this);
        mSaveOrderLl = (LinearLayout) findViewById(R.id.save_order_ll);
        mViewSave = findViewById(R.id.view_save);
        mBtnTongguo = (Button) findViewById(R.id.btn_tongguo);
        mBtnTongguo.setOnClickListener(this);
        mBtnBohui = (Button) findViewById(R.id.btn_bohui);
        mBtnBohui.setOnClickListener(this);
        mLlOrderTb = (LinearLayout) findViewById(R.id.ll_order_tb);
        mBtnTurnOther = (Button) findViewById(R.id.btn_turn_other);
        mBtnTurnOther.setOnClickListener(this);
        mScrollview = (ScrollView) findViewById(R.id.scrollview);
        mLl = (LinearLayout) findViewById(R.id.ll);
        mAddGoodsTv = (TextView) findViewById(R.id.tv_add_goods);
        mAddIv = (ImageView) findViewById(R.id.iv_add);
        mScanCode = (LinearLayout) findViewById(R.id.ll_scan_code);
        mScanCode.setOnClickListener(this);



        // Focus changes on these two fields update isFocus, which decides the recalculation when
        // the keyboard hides.
        mEtRepAll.setOnFocusChangeListener(this);
        mEtThisAll.setOnFocusChangeListener(this);

        rl_dingdan_type = findViewById(R.id.rl_dingdan_type);
        tv_dingdan_type = findViewById(R.id.tv_dingdan_type);

        rl_dingdan_type.setOnClickListener(this);
        tv_discount = findViewById(R.id.tv_discount);
        // Opens the discount details page for the loaded order's activity id; the label is visible
        // only when the activity type is "12".
        tv_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderInfoActivity.this, QRCodeInfoYouHuiActivity.class);
                intent.putExtra("fission_id", fission_id1);
                intent.putExtra("entertype", "1");
                startActivity(intent);
            }
        });

    }

    /**
     * Builds the product-type dropdown with two choices. It is rebuilt on each tap and sized to
     * the type row's current width, which is laid out by the time the row can be tapped.
     */
    private void initDingdanTypePopup() {
        dingdanTypeLv = new ListView(this);
        dingdanTypeList = new ArrayList<>();
        dingdanTypeList.add("成品");
        dingdanTypeList.add("定制");
        dingdanTypeAdapter = new ArrayAdapter<String>(OrderInfoActivity.this, R.layout.order_type_dialog_view, dingdanTypeList);
        dingdanTypeLv.setAdapter(dingdanTypeAdapter);
        dingdanTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the label changes here; getData converts it to a product code when the
                // order is saved or submitted.
                String name = dingdanTypeList.get(position);
                tv_dingdan_type.setText(name);
                dingdanTypePw.dismiss();


            }
        });

        dingdanTypePw = new PopupWindow(dingdanTypeLv, rl_dingdan_type.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dingdanTypePw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        dingdanTypePw.setFocusable(true);
        dingdanTypePw.setOutsideTouchable(true);
        dingdanTypePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dingdanTypePw.dismiss();

            }
        });
    }

    /**
     * Shows addGoodsDataList in a vertical list. A tap on a row opens AddGoodsActivity for that
     * row, with the edit mode chosen by entry mode.
     */
    private void initAddGoodsRecyleview() {
        mAddGoodsAdapter = new AddGoodsAdapter(this, addGoodsDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mGoodsRecyleview.setLayoutManager(layoutManager);
        mGoodsRecyleview.setAdapter(mAddGoodsAdapter);
        mAddGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position reaches AddGoodsActivity through startGoods.
                signPos = position;
                // Mode "1" keeps isEdit as the order details set it; modes "2" and "3" allow
                // editing, and mode "4" is view-only.
                if (mActivityType.equals("1")) {
                } else if (mActivityType.equals("2") || mActivityType.equals("3")) {
                    isEdit = "1";
                } else if (mActivityType.equals("4")) {
                    isEdit = "-1";

                }

                startGoods();

            }
        });
    }

    /**
     * Receives "action.refresh" broadcasts while this screen is alive; it is registered in
     * onCreate.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.refresh")) {

            }
        }
    };
    /**
     * Header trigger that opens the return and modify menu; initData and orderInfoSuccess show or
     * hide it by mode and review state.
     */
    private LinearLayout mReturnFormIv;
    private View mViewTop;
    /**
     * Referral fields taken from the new-order template or the draft and sent back unchanged with
     * save and commit.
     */
    private String wx_recommend = "";
    private String wx_refer = "";
    /**
     * Visitor id for new orders. The value "fission_visitor_id" switches to campaign handling, and
     * a loaded draft overwrites it.
     */
    private String visitor_id;
    /**
     * Campaign type sent with requests. "12" is set by capture events and shows the discount label
     * when it comes back on a loaded order.
     */
    private String activityType = "";
    /**
     * Scan entry, shown only for new orders and hidden once a passed order offers conversion.
     */
    private LinearLayout mScanCode;


    /**
     * Handles four results: picked voucher images, a scanned code, edited goods, and the review
     * result screen (request code 4).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A cancelled pick keeps the earlier selection and paymentpaper as they were.
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode != RESULT_OK) {
                    break;
                }
                //凭证图片集合
                paymentpaper = "";
                // The picker returns the full selection, since the current one was passed in, so
                // paymentpaper is rebuilt from every image rather than appended to.
                selectList = PictureSelector.obtainMultipleResult(data);
                StringBuffer sb = new StringBuffer();

                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    String path = "";
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                    //对图片进行压缩
                    ImageCompressUtils.compressBmpToFile(path);
                    // Each file is compressed on disk first and then Base64-encoded. Example: two
                    // images give "A#0123456789#B#0123456789#", with a separator after the last
                    // one too.
                    String base64 = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));
                    sb.append(base64 + "#0123456789#");
                    paymentpaper = sb.toString();
                }
                if (TextUtils.isEmpty(paymentpaper)) {
                    paymentpaper = "";
                }
                //刷新凭证截图开单recycleview

                mPhotoVoucherAdapter.setList(selectList);
                // setList is needed because selectList now refers to a new list object from the
                // picker.
                mPhotoVoucherAdapter.notifyDataSetChanged();

                break;

            case REQUEST_QRCODE:
                // The scan result must be present in the returned intent whenever the code is
                // RESULT_OK.
                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("SCAN_RESULT");
                    Log.e("扫码后的内容", result + "");

                    // A result shorter than 4 characters is compared whole. A result starting
                    // with "http" is refused as an invalid code.
                    String str = result.length() < 4 ? result : result.substring(0, 4);
                    Log.e("扫码后截取的字符串", str + "");
                    if (str.equals("http")) {
                        Toast.makeText(this, "无效码", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    // Text that Gson cannot read as ScanRes, or that gives null, is reported as an
                    // invalid code and changes nothing.
                    ScanRes bean = null;
                    try {
                        bean = new Gson().fromJson(result, ScanRes.class);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    if (bean == null) {
                        Toast.makeText(this, "无效码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A valid scan only sets sub_type here; the customer and campaign fields are
                    // filled by the ScanRes event handler.
                    sub_type = "1";
                    Log.e("sub_type==赋值了", sub_type);


                }
                break;

            case REQUEST_GOODS_CODE:
                // Without returned data the goods list and totals stay as they were.
                if (data != null) {
                    // "-1" means AddGoodsActivity was view-only, so its list is ignored. The
                    // returned intent must carry this extra.
                    String isedit = data.getStringExtra("isedit");
                    if (isedit.equals("-1")) {//不能进入编辑页面
                        return;
                    }
                    //刷新订单详情的recycleview
                    List<AddGoodsBean> addGoodsBeans = (List<AddGoodsBean>) data.getExtras().get("goodsInfoList");
                    // The contents are replaced in place, not by a new list, and then every total
                    // is recomputed.
                    addGoodsDataList.clear();
                    addGoodsDataList.addAll(addGoodsBeans);
                    mGoodsRecyleview.setVisibility(View.VISIBLE);
                    //刷新添加的商品recycleview
                    mAddGoodsAdapter.notifyDataSetChanged();
                    calculationReaAllPice();
                }
                break;

            // Result of ShenhePassActivity, started after a successful review. The order type is
            // forwarded to the caller with result code 30 when present, and the screen finishes
            // either way.
            case 4:
                if (data != null && data.getExtras() != null) {
                    //刷新订单列表
                    Intent intent = new Intent();
                    String ordertype = (String) data.getExtras().get("orderType");
                    intent.putExtra("orderType", ordertype);
                    setResult(30, intent);

                }
                finish();
                break;
        }
    }

    /**
     * Builds the header menu with return, return history, modify and modify history. Every action
     * reads goodsInfodateBean, so the menu needs loaded order details.
     */
    private void initReturnFormPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.return_form_dialog, null);

        // A quarter of the screen width; the popup takes focus and closes on an outside touch.
        mReturnpopuwindow = new PopupWindow(screenWidth / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        mReturnpopuwindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        mReturnpopuwindow.setFocusable(true);
        mReturnpopuwindow.setOutsideTouchable(true);
        mReturnpopuwindow.setContentView(contentView);

        TextView new_return_tv = (TextView) contentView.findViewById(R.id.new_return_tv);
        TextView history_return_tv = (TextView) contentView.findViewById(R.id.history_return_tv);
        TextView new_modify_tv = (TextView) contentView.findViewById(R.id.new_modify_tv);
        TextView new_modify_history_tv = (TextView) contentView.findViewById(R.id.new_modify_history_tv);

        String positionId = (String) SPUtils.getSp(OrderInfoActivity.this, FHConfig.KEY_USER_TYPE_TWO, "");


        // The modify entry appears only for position ids "4" and "9" from shared preferences; the
        // same check is repeated inside its click handler.
        if (positionId.equals("4") || positionId.equals("9")) {
            new_modify_tv.setVisibility(View.VISIBLE);
        } else {
            new_modify_tv.setVisibility(View.GONE);
        }


        // Starts the return request for this order and closes this screen.
        new_return_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//申请退货
                //跳转到退货申请页面
                Intent intent = new Intent(OrderInfoActivity.this, ReturnFormActivity.class);
                intent.putExtra("activitytype", "1");
                intent.putExtra("ordertype", goodsInfodateBean.getOrder().getOrdertype());
                intent.putExtra("orderid", goodsInfodateBean.getOrder().getOrderid());
                intent.putExtra("ordernum", goodsInfodateBean.getOrder().getOrdernum());
                startActivity(intent);
                finish();
                mReturnpopuwindow.dismiss();
            }
        });

        history_return_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看历史单据
                //跳转到历史退货记录页面
                Intent intent = new Intent(OrderInfoActivity.this, HistoryReturnFormListActivity.class);
                intent.putExtra("ordernum", goodsInfodateBean.getOrder().getOrdernum());
                startActivity(intent);
                mReturnpopuwindow.dismiss();
            }
        });

        new_modify_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//修改订单
                // Empty money fields are sent as 0; non-empty ones must parse as numbers.
                boolean reap_empty = TextUtils.isEmpty(mEtRepAll.getText().toString());
                double reap_pice = 0.0;
                if (!reap_empty) {
                    reap_pice = Double.parseDouble(mEtRepAll.getText().toString());
                }
                boolean this_empty = TextUtils.isEmpty(mEtAlreadyAll.getText().toString());
                double this_pice = 0.0;
                if (!this_empty) {
                    this_pice = Double.parseDouble(mEtAlreadyAll.getText().toString());
                }

                boolean reap_empty1 = TextUtils.isEmpty(et_discount_all.getText().toString());
                double reap_pice1 = 0.0;
                if (!reap_empty1) {
                    reap_pice1 = Double.parseDouble(et_discount_all.getText().toString());
                }


                // Re-reads the position id when tapped, so any other position returns silently
                // without opening the modify page.
                String positionId = (String) SPUtils.getSp(OrderInfoActivity.this, FHConfig.KEY_USER_TYPE_TWO, "");
                if (!positionId.equals("4") && !positionId.equals("9")) {
                    return;
                }
                //跳转到修改订单页面
                Intent intent5 = new Intent(OrderInfoActivity.this, ModifyActivity.class);
                // The modify page gets the actual total, the already-paid amount and the discount
                // as doubles, plus the order type; this screen then closes.
                intent5.putExtra("ordernum", goodsInfodateBean.getOrder().getOrdernum());
                intent5.putExtra("allRepPice1", reap_pice);
                intent5.putExtra("alearPice1", this_pice);
                intent5.putExtra("discountPice1", reap_pice1);
                intent5.putExtra("orderType", orderType);
                startActivity(intent5);
                mReturnpopuwindow.dismiss();
                finish();
            }
        });

        // Opens the change history for this order number; this screen stays open.
        new_modify_history_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//订单修改历史
                Intent intent6 = new Intent(OrderInfoActivity.this, ChangeOrderInfoActivity.class);
                intent6.putExtra("ordernum", goodsInfodateBean.getOrder().getOrdernum());
                startActivity(intent6);
                mReturnpopuwindow.dismiss();
            }
        });


    }

    private void initPhotoRecyleview() {
        // One column, so picked vouchers are listed one per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mPhotoRecyleview.setLayoutManager(manager);

        // The adapter calls onAddPicClickListener from its add slot and starts with the current
        // selection and the limit of five images.
        mPhotoVoucherAdapter = new PhotoVoucherAdapter(this, onAddPicClickListener);
        mPhotoVoucherAdapter.setList(selectList);
        mPhotoVoucherAdapter.setSelectMax(maxSelectNum);
        mPhotoRecyleview.setAdapter(mPhotoVoucherAdapter);
        mPhotoVoucherAdapter.setOnItemClickListener(new PhotoVoucherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only image items (media type 1) open a preview; other types are ignored.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(OrderInfoActivity.this).externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }
        });

        // Deleting an image rebuilds paymentpaper from the remaining images, using the same path
        // choice and separator as a new pick.
        mPhotoVoucherAdapter.setOndeleteClickListener(new PhotoVoucherAdapter.OndeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                paymentpaper = "";
                selectList.remove(position);
                StringBuffer sb = new StringBuffer();

                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    String path = "";
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                    //对图片进行压缩
                    ImageCompressUtils.compressBmpToFile(path);
                    String base64 = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));
                    sb.append(base64 + "#0123456789#");
                    paymentpaper = sb.toString();
                }
                if (TextUtils.isEmpty(paymentpaper)) {
                    paymentpaper = "";
                }
                //刷新凭证截图开单recycleview
                mPhotoVoucherAdapter.setList(selectList);
                // An empty selection leaves paymentpaper as an empty string and shows only the add
                // slot.
                mPhotoVoucherAdapter.notifyDataSetChanged();
            }
        });
        //WRITE_EXTERNAL_STORAGE 读写存储权限
        RxPermissions permissions = new RxPermissions(this);
        // Requests storage access once during setup. When it is granted the picture cache is
        // cleared; when it is refused a toast is shown and picking is not blocked here.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //清空图片缓存
                            PictureFileUtils.deleteCacheDirFile(OrderInfoActivity.this);
                        } else {
                            Toast.makeText(OrderInfoActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initShowVoucher() {
        mShowVoucherAdapter = new ShowVoucherAdapter(this, showVoucherList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mShowVoucherRecyleview.setLayoutManager(layoutManager);
        mShowVoucherRecyleview.setAdapter(mShowVoucherAdapter);
        mShowVoucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Paths are rebuilt on every tap so the tapped index matches showVoucherList.
                voucherListString.clear();
                for (int i = 0; i < showVoucherList.size(); i++) {
                    voucherListString.add(showVoucherList.get(i).getPaymentpaper());
                }
                //跳转到大图浏览页面
                Intent intent = new Intent(OrderInfoActivity.this, OrderBigImageviewActivity.class);
                // Only the tapped image's stored path is passed to the full-size viewer.
                String path = voucherListString.get(position);
                intent.putExtra("picPath", path);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the date picker at today's date.
            case R.id.et_yjjhq:
                // 日期格式为yyyy-MM-dd HH:mm
                String beginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                customDatePicker1.show(beginTime.split(" ")[0]);

                break;
            // Asks for confirmation, then saves as a draft without the submit checks.
            case R.id.btn_save:
                new SaveOrderDialog(OrderInfoActivity.this, R.style.dialog, new SaveOrderDialog.OnCloseListener() {
                    @Override
                    public void DetemineonClick() {
                        ToastUtils.showToast(OrderInfoActivity.this, "确认");
                        getData("1");
                    }
                }).show();
                break;
            // The conversion dialog gets the current type; confirming marks the order as converted
            // and unlocks the form for the chosen type.
            case R.id.btn_turn_other:
                new ZhuandanDialog(OrderInfoActivity.this, R.style.dialog,  orderType, new ZhuandanDialog.OnCloseListener() {
                    @Override
                    public void detemineonClick(String ordershortname, String orderType) {
                        isZhuan = "1";
                        setzhuandanData(ordershortname, orderType);
                    }
                }).show();
                break;
            // Restores the last picker positions, but opens the picker only after region parsing
            // has succeeded.
            case R.id.et_receive_collect:
                options1 = (int) SPUtils.getSp(OrderInfoActivity.this, FHConfig.KEY_OPTIONS1, 0);     //上次选中数据显示
                options2 = (int) SPUtils.getSp(OrderInfoActivity.this, FHConfig.KEY_OPTIONS2, 0);
                options3 = (int) SPUtils.getSp(OrderInfoActivity.this, FHConfig.KEY_OPTIONS3, 0);
                if (isLoaded) {
                    showPickerView();
                }

                break;
            // Reject and pass both send the review through the same presenter call, differing only
            // in checkTypetb ("2" or "3").
            case R.id.btn_bohui:
                new OrderBohuiDialog(OrderInfoActivity.this, R.style.dialog, new OrderBohuiDialog.OnCloseListener() {
                    @Override
                    public void detemineonClick() {

                        checkTypetb = "2";
                        mOrderInfoPresenterImpl.orderTongguo(orderId, orderNum, uid, checkTypetb, unique_only);

                    }
                }).show();
                break;
            case R.id.btn_tongguo:
                new OrderTongguoDialog(OrderInfoActivity.this, R.style.dialog, new OrderTongguoDialog.OnCloseListener() {
                    @Override
                    public void detemineonClick() {
                        checkTypetb = "3";
                        mOrderInfoPresenterImpl.orderTongguo(orderId, orderNum, uid, checkTypetb, unique_only);
                    }
                }).show();
                break;
            case R.id.btn_commit:
                // Returns without submitting whenever SingleClick.isSingle() reports true.
                if (SingleClick.isSingle()) {
                    return;
                }

                // A confirmation dialog is shown only in mode "1", for user type "1", when the
                // order belongs to another phone; everyone else submits directly.
                if (mActivityType.equals("1") && userType.equals("1") && !(userPhone.equals(phone))) {
                    new CommitShenheDialog(OrderInfoActivity.this, userName, R.style.dialog, new CommitShenheDialog.OnCloseListener() {
                        @Override
                        public void DetemineonClick() {
                            //确认提交审核
                            getData("2");

                        }
                    }).show();

                } else {
                    getData("2");
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            // isEdit "0" opens AddGoodsActivity for a new item; signPos still holds the last
            // tapped row.
            case R.id.ll_add_goods://新增商品
                isEdit = "0";
                startGoods();
                break;
            case R.id.tv_receipt_record://查看回款记录
                Intent intent = new Intent(this, OrderHistoryVoucherActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("ordernum", orderNum);
                startActivity(intent);
                break;
            case R.id.ll_scan_code:
                startQrCode();
                break;
            // The menu is rebuilt on each tap, so the position check and listeners use the current
            // order data.
            case R.id.return_form_iv:
                initReturnFormPopup();
                //让popuwindow在指定位置显示
                if (mReturnpopuwindow != null && !mReturnpopuwindow.isShowing()) {
                    mReturnpopuwindow.showAsDropDown(mTitleView, screenWidth, 0);
                }
                break;

            // The dropdown is rebuilt on each tap so its width follows the type row.
            case R.id.rl_dingdan_type:

                initDingdanTypePopup();
                if (dingdanTypePw != null && !dingdanTypePw.isShowing()) {
                    dingdanTypePw.showAsDropDown(rl_dingdan_type, 0, 0);
                }
                break;
        }
    }

    private void startQrCode() {
        // 申请权限
        if (Build.VERSION.SDK_INT > 22) {
            // Above API 22 camera permission is checked at runtime; without it the user sees a
            // toast, the system prompt is requested, and the scanner is not opened on this tap.
            if (ContextCompat.checkSelfPermission(OrderInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "没有权限,请手动开启相机权限", Toast.LENGTH_SHORT).show();
                // 申请相机权限，并提供用于回调返回的请求码
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 11003);
            } else {
                // Scanner started with type "kaidan"; its result returns under REQUEST_QRCODE.
                Intent intent = new Intent(OrderInfoActivity.this, CaptureActivity.class);
                intent.putExtra("type", "kaidan");
                startActivityForResult(intent, REQUEST_QRCODE);
            }
        } else {
            // On API 22 and below the scanner opens without the type extra.
            Intent newIntent = new Intent(OrderInfoActivity.this, CaptureActivity.class);
            startActivityForResult(newIntent, REQUEST_QRCODE);
        }
    }

    /**
     * 打开添加商品页面
     */
    private void startGoods() {
        // Opens AddGoodsActivity with the brands and the order number from the data loaded for the
        // entry mode. Modes "1", "2" and "3" need their loaded bean, or this fails. Mode "4" sends
        // an empty brand list and the order number from the intent.
        List<BrandInfoBean> brandInfoBeans = new ArrayList<>();
        if (mActivityType.equals("1")) {
            for (int i = 0; i < goodsInfodateBean.getBrand().size(); i++) {
                BrandInfoBean bean = new BrandInfoBean();
                bean.setBrand_id(goodsInfodateBean.getBrand().get(i).getBrand_id());
                bean.setBrand_name(goodsInfodateBean.getBrand().get(i).getBrand_name());
                brandInfoBeans.add(bean);
            }
            orderNum = goodsInfodateBean.getOrder().getOrdernum();
        } else if (mActivityType.equals("2")) {

            for (int i = 0; i < newOrderDataBean.getBrand().size(); i++) {
                BrandInfoBean bean = new BrandInfoBean();
                bean.setBrand_id(newOrderDataBean.getBrand().get(i).getBrand_id());
                bean.setBrand_name(newOrderDataBean.getBrand().get(i).getBrand_name());
                brandInfoBeans.add(bean);
            }
            orderNum = newOrderDataBean.getInfo().getOrdernum();

        } else if (mActivityType.equals("3")) {

            for (int i = 0; i < orderDrafBean.getBrand().size(); i++) {
                BrandInfoBean bean = new BrandInfoBean();
                bean.setBrand_id(orderDrafBean.getBrand().get(i).getBrand_id());
                bean.setBrand_name(orderDrafBean.getBrand().get(i).getBrand_name());
                brandInfoBeans.add(bean);
            }
            orderNum = orderDrafBean.getOrder().getOrdernum();
        }

        Intent intent = new Intent(OrderInfoActivity.this, AddGoodsActivity.class);
        intent.putExtra("activityType", mActivityType);
        intent.putExtra("ordernum", orderNum);
        intent.putExtra("isEdit", isEdit);
        // The position is sent as text, "-1" when no row has been tapped.
        intent.putExtra("position", signPos + "");
        // The whole goods list is passed as Serializable; AddGoodsActivity returns the edited list
        // under "goodsInfoList".
        intent.putExtra("goodinfolist", (Serializable) addGoodsDataList);
        intent.putExtra("brandinfo", (Serializable) brandInfoBeans);
        startActivityForResult(intent, REQUEST_GOODS_CODE);

    }

    @Override
    public void commitOrderSuccess(CommitExmitResponse.ResultBean resultBean) {
        ToastUtils.showToast(this, "提交成功");

        // A converted or resubmitted order simply closes. Otherwise, result type "1" offers
        // sharing, and any other type closes.
        if (!isZhuan.equals("1")) {
            if (resultBean.getType().equals("1")) {
                new OrderCommitFinishDialog(this, R.style.dialog, "1", "", new OrderCommitFinishDialog.OnCloseListener() {
                    @Override
                    public void closeClick() {
                        finish();
                    }

                    @Override
                    public void shareOnClick() {
                        // Each share target also requests the reward amount; orderMoneySuccess
                        // shows it in a second dialog.
                        new ShareWechatDialog(OrderInfoActivity.this, R.style.dialog, new ShareWechatDialog.OnCloseListener() {
                            @Override
                            public void wechatCircleonClick() {
                                //分享微信好友圈
                                ShareUtils.shareWeb(OrderInfoActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
                                //获取成交奖励金额
                                mOrderInfoPresenterImpl.orderMoney(uid);
                            }

                            @Override
                            public void wechatClick() {
                                //分享微信
                                ShareUtils.shareWeb(OrderInfoActivity.this, SHARE_MEDIA.WEIXIN);
                                //获取成交奖励金额
                                mOrderInfoPresenterImpl.orderMoney(uid);
                            }
                        }).show();
                    }
                }).show();
            } else {
                finish();
            }
        } else {
            finish();
        }
        //刷新订单列表
        BilSucNot bean = new BilSucNot();
        // The refresh event is posted in every branch, so list screens update even though this one
        // is closing.
        bean.setRefresh("1");
        EventBus.getDefault().post(bean);

    }

    @Override
    public void commitOrderError(String error) {
        // Shows the server's error text in a dialog; its confirm button only closes it, and the
        // form stays as it was.
        new PersonnelDialogHelptwo().showDownloadDialog(this, error, "确定", new PersonnelDialogHelptwo.ClickListener() {

            @Override
            public void confirm() {

            }
        });

    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...", this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * Draft data kept by drafSuccess for startGoods in mode "3".
     */
    private OrderSaveInfoResponse.ResultBean.DataBean orderDrafBean;

    @Override
    public void failure() {
        Toast.makeText(this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies loaded order details. The campaign, product and address values are stored first; the
     * review state then chooses the controls and whether setOrderInfo opens the fields for
     * editing. checkType must be set first, which modes "1" and "4" do before requesting details.
     */
    @Override
    public void orderInfoSuccess(final OrderDetailResponse.ResultBean.DataBean dataBean) {

        activityType = dataBean.getOrder().getActivity_type();
        // Activity type "12" shows the discount label; it must be non-null here.
        if (activityType.equals("12")) {
            tv_discount.setVisibility(View.VISIBLE);
        } else {
            tv_discount.setVisibility(View.GONE);
        }

        fission_id1 = dataBean.getOrder().getFission_id();

        unique_only = dataBean.getOrder().getUnique_only();
        product_type = dataBean.getOrder().getProduct_type();

        phone = dataBean.getOrder().getUser_phone();
        userName = dataBean.getOrder().getUser_name();
        province = dataBean.getOrder().getProvince();
        city = dataBean.getOrder().getCity();
        area = dataBean.getOrder().getArea();
        // Review state "1" shows pass and reject to user type "1" only. State "3" with rights
        // offers conversion and the return menu. State "2" with rights reopens the order for
        // resubmission. Everything else is read-only. Rights mean user type "1" or the logged-in
        // phone matching the order's phone.
        if (checkType.equals("1")) {

            if (userType.equals("1")) {
                mLlOrderTb.setVisibility(View.VISIBLE);
            } else {
                mLlOrderTb.setVisibility(View.GONE);
            }
            mSaveOrderLl.setVisibility(View.GONE);
            mBtnTurnOther.setVisibility(View.GONE);
            setOrderInfo(dataBean, "0");
            isEdit = "-1";
        } else if (checkType.equals("3") && (userType.equals("1") || userPhone.equals(phone))) {
            mSaveOrderLl.setVisibility(View.GONE);
            mLlOrderTb.setVisibility(View.GONE);
            mBtnTurnOther.setVisibility(View.VISIBLE);
            isEdit = "-1";
            setOrderInfo(dataBean, "0");
            mReturnFormIv.setVisibility(View.VISIBLE);
            mScanCode.setVisibility(View.GONE);
        } else if (checkType.equals("2") && (userType.equals("1") || userPhone.equals(phone))) {
            mBtnTurnOther.setVisibility(View.GONE);
            mLlOrderTb.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
            mViewSave.setVisibility(View.GONE);
            // Resubmission is treated like conversion, so setOrderInfo("1") can unlock goods and
            // commit finishes without the share dialog.
            isZhuan = "1";
            mSaveOrderLl.setVisibility(View.VISIBLE);
            setOrderInfo(dataBean, "1");
        } else {
            mSaveOrderLl.setVisibility(View.GONE);
            mLlOrderTb.setVisibility(View.GONE);
            mBtnTurnOther.setVisibility(View.GONE);
            setOrderInfo(dataBean, "0");
            isEdit = "-1";
        }


        // Applied after the branches: an intent-type order in state "2" keeps this-payment locked,
        // even though setOrderInfo("1") unlocked it.
        if (checkType.equals("2") && orderType.equals("1")) {
            mEtThisAll.setEnabled(false);
            mEtThisAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        }

    }

    /**
     * Fills a blank order from the server template. The store and staff fields are locked,
     * customer fields and goods are opened, and payment history is disabled. The template is kept
     * for startGoods.
     */
    @Override
    public void newOrderSuccess(NewOrderResponse.ResultBean.DataBean dataBean) {

        newOrderDataBean = dataBean;
        wx_recommend = dataBean.getInfo().getWx_recommend();
        wx_refer = dataBean.getInfo().getWx_refer();

        // The order number, store, staff name and staff phone come from the server and cannot be
        // edited.
        mEtNumber.setEnabled(false);
        mEtNumber.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtDianpu.setEnabled(false);
        mEtDianpu.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtDianyuan.setEnabled(false);
        mEtDianyuan.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtNumPhone.setEnabled(false);
        mEtNumPhone.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtCurname.setEnabled(true);
        mEtCurname.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

        mEtPhone.setEnabled(true);
        mEtPhone.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

        mEtWeixin.setEnabled(true);
        mEtWeixin.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));


        mLlAddGoods.setClickable(true);
        mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.bg_order_history));
        mTvRate.setEnabled(false);
        mTvRate.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mEtAlreadyAll.setEnabled(false);
        mEtAlreadyAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        // An intent-type order takes no payment now, so this-payment is locked for it and open for
        // the other types.
        if (orderType.equals("1")) {
            mEtThisAll.setEnabled(false);
            mEtThisAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        } else {
            mEtThisAll.setEnabled(true);
            mEtThisAll.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

        }
        mEtSurAll.setEnabled(false);
        mEtSurAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mTvReceiptRecord.setEnabled(false);
        mTvReceiptRecord.setBackground(getResources().getDrawable(R.drawable.order_goods_gray_bg));
        mTvReceiptRecord.setTextColor(getResources().getColor(R.color.color_b8ac6d));

        //添加商品的默认数据
        mEtNumber.setText(dataBean.getInfo().getOrdernum());
        // The template's customer data is shown first; a campaign visitor's name and phone from
        // the intent then replace it.
        mEtDianpu.setText(dataBean.getInfo().getStore_name());
        mEtDianyuan.setText(dataBean.getInfo().getUser_name());
        mEtNumPhone.setText(dataBean.getInfo().getPhone_number());
        WidgetTools.setEditText(mEtCurname, dataBean.getInfo().getFistname(), dataBean.getInfo().getName());
        mEtPhone.setText(dataBean.getInfo().getPhone());
        mEtWeixin.setText(dataBean.getInfo().getWechat());
        mEtDetailArea.setText(dataBean.getInfo().getBuild_info());

        // Only campaign visitors ("fission_visitor_id") get the name and phone passed in the
        // intent.
        if (!TextUtils.isEmpty(visitor_id)) {
            if (visitor_id.equals("fission_visitor_id")) {
                String name = getIntent().getExtras().getString("name");
                String phome = getIntent().getExtras().getString("phone");
                mEtCurname.setText(name);
                mEtPhone.setText(phome);
            }
        }


    }

    /**
     * Restores a saved draft. It takes the draft's order type, campaign and referral values, locks
     * the customer name and phone, reloads the goods rows and shows the money fields as stored,
     * without recomputing them.
     */
    @Override
    public void drafSuccess(OrderSaveInfoResponse.ResultBean.DataBean dataBean) {


        fission_id1 = dataBean.getOrder().getFission_id();

        product_type = dataBean.getOrder().getProduct_type();
        // Product code "1" shows the finished-goods label and any other value the custom label;
        // the type row stays editable for drafts.
        if (product_type.equals("1")) {
            tv_dingdan_type.setText("成品");

        } else {
            tv_dingdan_type.setText("定制");

        }
        rl_dingdan_type.setEnabled(true);
        rl_dingdan_type.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

        activityType = dataBean.getOrder().getActivity_type();
        if (activityType.equals("12")) {
            tv_discount.setVisibility(View.VISIBLE);
        } else {
            tv_discount.setVisibility(View.GONE);
        }

        fission_id = dataBean.getOrder().getFission_id();
        // startGoods reads brands and the order number from here in mode "3".
        orderDrafBean = dataBean;
        wx_recommend = dataBean.getOrder().getWx_recommend();
        wx_refer = dataBean.getOrder().getWx_refer();
        // The draft's own type replaces the intent's type, so validation on submit follows the
        // draft.
        this.orderType = dataBean.getOrder().getOrdertype();
        visitor_id = dataBean.getOrder().getVisitor_id();
        mEtNumber.setEnabled(false);
        mEtNumber.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtDianpu.setEnabled(false);
        mEtDianpu.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtDianyuan.setEnabled(false);
        mEtDianyuan.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtNumPhone.setEnabled(false);
        mEtNumPhone.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        // The customer name and phone are fixed once a draft exists; only WeChat stays editable.
        mEtCurname.setEnabled(false);
        mEtCurname.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtPhone.setEnabled(false);
        mEtPhone.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtWeixin.setEnabled(true);
        mEtWeixin.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

        mLlAddGoods.setClickable(true);
        mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.bg_order_history));
        mTvRate.setEnabled(false);
        mTvRate.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mEtAlreadyAll.setEnabled(false);
        mEtAlreadyAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mTvReceiptRecord.setEnabled(false);
        mTvReceiptRecord.setBackground(getResources().getDrawable(R.drawable.order_goods_gray_bg));
        mTvReceiptRecord.setTextColor(getResources().getColor(R.color.color_b8ac6d));


        //添加商品的默认数据
        mEtNumber.setText(dataBean.getOrder().getOrdernum());

        mEtContractNumber.setText(dataBean.getOrder().getContractnum());

        mEtDianpu.setText(dataBean.getOrder().getStore_name());
        mEtDianyuan.setText(dataBean.getOrder().getUser_name());
        mEtNumPhone.setText(dataBean.getOrder().getUser_phone());
        mEtCurname.setText(dataBean.getOrder().getCustorname());
        mEtPhone.setText(dataBean.getOrder().getCustorphone());
        mEtWeixin.setText(dataBean.getOrder().getCustorwechat());

        mEtReceiveCollect.setText(dataBean.getOrder().getProvince() + dataBean.getOrder().getCity()
                + dataBean.getOrder().getArea());
        mEtDetailArea.setText(dataBean.getOrder().getAddress());
        mEtReceiveDetailAddress.setText(dataBean.getOrder().getAddressdetail());
        // The server uses "0000-00-00" for an unset delivery date, which is shown as an empty
        // field so the submit check for types "3" and "4" still applies.
        if (dataBean.getOrder().getExpectgoods().equals("0000-00-00")) {//0000-00-00
            mEtYjjhq.setText("");
        } else {
            mEtYjjhq.setText(dataBean.getOrder().getExpectgoods());
        }

        //商品列表

        if (dataBean.getGoods().size() > 0) {
            // Rows are appended to addGoodsDataList, which is empty when a draft first opens;
            // isShow "0" leaves every row editable.
            mGoodsRecyleview.setVisibility(View.VISIBLE);
            for (int i = 0; i < dataBean.getGoods().size(); i++) {
                AddGoodsBean addGoodsBean = new AddGoodsBean();
                addGoodsBean.setBrandId(dataBean.getGoods().get(i).getBrandid());
                addGoodsBean.setGoodsId(dataBean.getGoods().get(i).getGoods_id());
                addGoodsBean.setGoodsPinpai(dataBean.getGoods().get(i).getGoodsBrand());
                addGoodsBean.setGoodsXinghao(dataBean.getGoods().get(i).getGoods_style());
                addGoodsBean.setGoodsName(dataBean.getGoods().get(i).getGoods_name());
                addGoodsBean.setGoodsPice(dataBean.getGoods().get(i).getRetail_price());
                addGoodsBean.setGoodsZhekou(dataBean.getGoods().get(i).getDiscount());
                addGoodsBean.setGoodsZhekouPice(dataBean.getGoods().get(i).getDiscountPrice());
                addGoodsBean.setGoodsNum(Integer.valueOf(dataBean.getGoods().get(i).getNum()));
                addGoodsBean.setGood_type(dataBean.getGoods().get(i).getGood_type());
                addGoodsBean.setGood_grade(dataBean.getGoods().get(i).getGood_grade());
                addGoodsBean.setSpecial(dataBean.getGoods().get(i).getSpecial());
                addGoodsBean.setIsShow("0");
                addGoodsBean.setRemark(dataBean.getGoods().get(i).getRemark());
                addGoodsBean.setGoodsBianma(dataBean.getGoods().get(i).getGoods_code());
                addGoodsBean.setSpecialValue(dataBean.getGoods().get(i).getSpecial_price());
                addGoodsBean.setGoods_location(dataBean.getGoods().get(i).getGoods_location());
                addGoodsBean.setGood_pic(dataBean.getGoods().get(i).getGood_pic());
                addGoodsBean.setGood_land(dataBean.getGoods().get(i).getGood_land());
                addGoodsBean.setGoods_model(dataBean.getGoods().get(i).getGoods_model());
                addGoodsBean.setGood_category(dataBean.getGoods().get(i).getGood_category());
                addGoodsDataList.add(addGoodsBean);
            }
            mAddGoodsAdapter.notifyDataSetChanged();
        }

        // The totals come straight from the draft; they are recomputed only when goods change or
        // the keyboard hides.
        mTvAll.setText(dataBean.getOrder().getTotalsum());
        mEtRepAll.setEnabled(true);
        mEtRepAll.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
        mEtAlreadyAll.setEnabled(false);
        mEtAlreadyAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mTvRate.setEnabled(false);
        mTvRate.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mEtThisAll.setEnabled(true);
        mEtThisAll.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

        mEtSurAll.setEnabled(false);
        mEtSurAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        // String.valueOf turns a null stored value into the text "null" instead of throwing.
        mEtRepAll.setText(String.valueOf(dataBean.getOrder().getRecudesum()));
        mTvRate.setText(dataBean.getOrder().getRate());

        mEtThisAll.setText(String.valueOf(dataBean.getOrder().getThispayment()));
        mEtSurAll.setText(dataBean.getOrder().getTailpayment());
        et_discount_all.setText(dataBean.getOrder().getDiscount_money());

    }


    /**
     * Stores the order details and fills the form. isedit "0" shows the order read-only, except
     * that a converted type "1" or "2" order can still add goods. "1" opens the fields for
     * resubmission. Goods rows are appended to addGoodsDataList and the text fields are filled in
     * both cases.
     */
    private void setOrderInfo(OrderDetailResponse.ResultBean.DataBean dataBean, String isedit) {

        goodsInfodateBean = dataBean;

        isOrderAmend = false;
        switch (isedit) {
            // Read-only view: every input is disabled and greyed, and the type row keeps the
            // product label.
            case "0":
                mEtNumber.setEnabled(false);
                mEtNumber.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                // product_type must already be set; orderInfoSuccess assigns it before calling
                // here.
                if (product_type.equals("1")) {
                    tv_dingdan_type.setText("成品");
                } else {
                    tv_dingdan_type.setText("定制");
                }
                rl_dingdan_type.setEnabled(false);
                rl_dingdan_type.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtContractNumber.setEnabled(false);
                mEtContractNumber.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtDianpu.setEnabled(false);
                mEtDianpu.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtDianyuan.setEnabled(false);
                mEtDianyuan.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtNumPhone.setEnabled(false);
                mEtNumPhone.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtCurname.setEnabled(false);
                mEtCurname.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtPhone.setEnabled(false);
                mEtPhone.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtWeixin.setEnabled(false);
                mEtWeixin.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtReceiveCollect.setEnabled(false);
                mEtReceiveCollect.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtReceiveDetailAddress.setEnabled(false);
                mEtReceiveDetailAddress.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtDetailArea.setEnabled(false);
                mEtDetailArea.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtYjjhq.setEnabled(false);
                mEtYjjhq.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mLlAddGoods.setClickable(false);
                mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.order_goods_gray_bg));
                mAddGoodsTv.setTextColor(getResources().getColor(R.color.color_b8ac6d));
                mAddIv.setImageResource(R.mipmap.add_iv);

                mEtRepAll.setEnabled(false);
                mEtRepAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mTvRate.setEnabled(false);
                mTvRate.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtAlreadyAll.setEnabled(false);
                mEtAlreadyAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtThisAll.setEnabled(false);
                mEtThisAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtSurAll.setEnabled(false);
                mEtSurAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                // Converted orders of type "1" or "2" may still add goods; every other case locks
                // goods and sets isEdit to "-1".
                if (isZhuan.equals("1")) {
                    if (orderType.equals("1") || orderType.equals("2")) {
                        mLlAddGoods.setClickable(true);
                        mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.bg_order_history));
                        isEdit = "1";
                        mAddGoodsTv.setTextColor(getResources().getColor(R.color.black));
                        mAddIv.setImageResource(R.mipmap.marking_add);
                    } else {
                        mLlAddGoods.setClickable(false);
                        mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.order_goods_gray_bg));
                        isEdit = "-1";
                        mAddGoodsTv.setTextColor(getResources().getColor(R.color.color_b8ac6d));
                        mAddIv.setImageResource(R.mipmap.add_iv);
                    }
                } else {
                    mLlAddGoods.setClickable(false);
                    mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.order_goods_gray_bg));
                    isEdit = "-1";
                    mAddGoodsTv.setTextColor(getResources().getColor(R.color.color_b8ac6d));
                    mAddIv.setImageResource(R.mipmap.add_iv);

                }

                if (dataBean.getGoods().size() > 0) {
                    mGoodsRecyleview.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dataBean.getGoods().size(); i++) {
                        AddGoodsBean addGoodsBean = new AddGoodsBean();
                        addGoodsBean.setBrandId(dataBean.getGoods().get(i).getBrandid());
                        addGoodsBean.setGoodsId(dataBean.getGoods().get(i).getGoods_id());
                        addGoodsBean.setGoodsPinpai(dataBean.getGoods().get(i).getGoodsBrand());
                        addGoodsBean.setGoodsXinghao(dataBean.getGoods().get(i).getGoods_style());
                        addGoodsBean.setGoodsName(dataBean.getGoods().get(i).getGoods_name());
                        addGoodsBean.setGoodsPice(dataBean.getGoods().get(i).getRetail_price());
                        addGoodsBean.setGoodsZhekou(dataBean.getGoods().get(i).getDiscount());
                        addGoodsBean.setGoodsZhekouPice(dataBean.getGoods().get(i).getDiscountPrice());
                        addGoodsBean.setGoodsNum(Integer.valueOf(dataBean.getGoods().get(i).getNum()));
                        addGoodsBean.setSpecial(dataBean.getGoods().get(i).getSpecial());
                        addGoodsBean.setGoodsBianma(dataBean.getGoods().get(i).getGoods_code());
                        addGoodsBean.setRemark(dataBean.getGoods().get(i).getRemark());
                        addGoodsBean.setGood_pic(dataBean.getGoods().get(i).getGood_pic());
                        addGoodsBean.setGood_land(dataBean.getGoods().get(i).getGood_land());
                        addGoodsBean.setGoods_model(dataBean.getGoods().get(i).getGoods_model());
                        addGoodsBean.setGood_category(dataBean.getGoods().get(i).getGood_category());

                        // The row flag follows the same rule: "0" leaves the row editable in the
                        // adapter and "1" locks it.
                        if (isZhuan.equals("1")) {
                            if (orderType.equals("1") || orderType.equals("2")) {//转单为意向单和诚意单  商品添加状态  可编辑
                                addGoodsBean.setIsShow("0");
                            } else {//转单为定金单和全款单  商品添加状态  不可编辑
                                addGoodsBean.setIsShow("1");
                            }
                        } else {
                            addGoodsBean.setIsShow("1");
                        }
                        addGoodsBean.setSpecialValue(dataBean.getGoods().get(i).getSpecial_price());
                        addGoodsBean.setGoods_location(dataBean.getGoods().get(i).getGoods_location());
                        addGoodsBean.setGood_type(dataBean.getGoods().get(i).getGood_type());
                        addGoodsBean.setGood_grade(dataBean.getGoods().get(i).getGood_grade());
                        addGoodsDataList.add(addGoodsBean);
                    }
                }
                mAddGoodsAdapter.notifyDataSetChanged();
                // Read-only orders never show the picker; saved vouchers are listed only when the
                // server returned some.
                mPhotoRecyleview.setVisibility(View.GONE);
                //显示凭证截图
                if (dataBean.getImage().size() > 0) {
                    mShowVoucherRecyleview.setVisibility(View.VISIBLE);
                    mPhotoRecyleview.setVisibility(View.GONE);
                    showVoucherList.clear();
                    showVoucherList.addAll(dataBean.getImage());
                    mShowVoucherAdapter.notifyDataSetChanged();
                }
                break;
            case "1"://开启编辑
                mEtNumber.setEnabled(false);
                mEtNumber.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtNumber.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                if (product_type.equals("1")) {
                    tv_dingdan_type.setText("成品");
                } else {
                    tv_dingdan_type.setText("定制");
                }
                // Resubmission opens the type, contract, WeChat, address, date and money fields;
                // the order number, store, staff and customer name and phone stay locked.
                rl_dingdan_type.setEnabled(true);
                rl_dingdan_type.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

                mEtContractNumber.setEnabled(true);
                mEtContractNumber.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));


                mEtDianpu.setEnabled(false);
                mEtDianpu.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtDianyuan.setEnabled(false);
                mEtDianyuan.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtNumPhone.setEnabled(false);
                mEtNumPhone.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtCurname.setEnabled(false);
                mEtCurname.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtPhone.setEnabled(false);
                mEtPhone.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtWeixin.setEnabled(true);
                mEtWeixin.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
                mEtReceiveCollect.setEnabled(true);
                mEtReceiveCollect.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
                mEtReceiveDetailAddress.setEnabled(true);
                mEtReceiveDetailAddress.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
                mEtDetailArea.setEnabled(true);
                mEtDetailArea.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
                mEtYjjhq.setEnabled(true);
                mEtYjjhq.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));

                mLlAddGoods.setClickable(true);
                mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.bg_order_history));

                mEtRepAll.setEnabled(true);
                mEtRepAll.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
                mTvRate.setEnabled(false);
                mTvRate.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

                mEtAlreadyAll.setEnabled(false);
                mEtAlreadyAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                mEtThisAll.setEnabled(true);
                mEtThisAll.setBackground(getResources().getDrawable(R.drawable.bg_marking_username_edittext));
                mEtSurAll.setEnabled(false);
                mEtSurAll.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
                // Reached from orderInfoSuccess with isZhuan already "1", so goods stay addable
                // only for order types "1" and "2".
                if (isZhuan.equals("1")) {
                    if (orderType.equals("1") || orderType.equals("2")) {
                        mLlAddGoods.setClickable(true);
                        mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.bg_order_history));
                        isEdit = "1";
                        mAddGoodsTv.setTextColor(getResources().getColor(R.color.black));
                        mAddIv.setImageResource(R.mipmap.marking_add);
                    } else {
                        mLlAddGoods.setClickable(false);
                        mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.order_goods_gray_bg));
                        isEdit = "-1";
                        mAddGoodsTv.setTextColor(getResources().getColor(R.color.color_b8ac6d));
                        mAddIv.setImageResource(R.mipmap.add_iv);
                    }
                } else {
                    mLlAddGoods.setClickable(false);
                    mLlAddGoods.setBackground(getResources().getDrawable(R.drawable.order_goods_gray_bg));
                    isEdit = "-1";
                    mAddGoodsTv.setTextColor(getResources().getColor(R.color.color_b8ac6d));
                    mAddIv.setImageResource(R.mipmap.add_iv);

                }

                if (dataBean.getGoods().size() > 0) {
                    mGoodsRecyleview.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dataBean.getGoods().size(); i++) {
                        AddGoodsBean addGoodsBean = new AddGoodsBean();
                        addGoodsBean.setBrandId(dataBean.getGoods().get(i).getBrandid());
                        addGoodsBean.setGoodsId(dataBean.getGoods().get(i).getGoods_id());
                        addGoodsBean.setGoodsPinpai(dataBean.getGoods().get(i).getGoodsBrand());
                        addGoodsBean.setGoodsXinghao(dataBean.getGoods().get(i).getGoods_style());
                        addGoodsBean.setGoodsName(dataBean.getGoods().get(i).getGoods_name());
                        addGoodsBean.setGoodsPice(dataBean.getGoods().get(i).getRetail_price());
                        addGoodsBean.setGoodsZhekou(dataBean.getGoods().get(i).getDiscount());
                        addGoodsBean.setGoodsZhekouPice(dataBean.getGoods().get(i).getDiscountPrice());
                        addGoodsBean.setGoodsNum(Integer.valueOf(dataBean.getGoods().get(i).getNum()));
                        addGoodsBean.setSpecial(dataBean.getGoods().get(i).getSpecial());
                        addGoodsBean.setGoodsBianma(dataBean.getGoods().get(i).getGoods_code());
                        addGoodsBean.setRemark(dataBean.getGoods().get(i).getRemark());
                        // Rows become editable only for a resubmitted order in state "2" of type
                        // "1" or "2"; every other row is locked.
                        if (isZhuan.equals("1")) {
                            if (checkType.equals("2")) {
                                if (orderType.equals("1") || orderType.equals("2")) {
                                    addGoodsBean.setIsShow("0");
                                } else {
                                    addGoodsBean.setIsShow("1");
                                }
                            } else {
                                addGoodsBean.setIsShow("1");
                            }
                        } else {
                            addGoodsBean.setIsShow("1");
                        }
                        addGoodsBean.setSpecialValue(dataBean.getGoods().get(i).getSpecial_price());
                        addGoodsBean.setGoods_location(dataBean.getGoods().get(i).getGoods_location());
                        addGoodsBean.setGood_type(dataBean.getGoods().get(i).getGood_type());
                        addGoodsBean.setGood_grade(dataBean.getGoods().get(i).getGood_grade());
                        addGoodsDataList.add(addGoodsBean);
                    }
                    mAddGoodsAdapter.notifyDataSetChanged();
                }

                // Resubmission replaces the saved vouchers with the picker, so new images must be
                // chosen before committing.
                mShowVoucherRecyleview.setVisibility(View.GONE);
                mPhotoRecyleview.setVisibility(View.VISIBLE);
                break;

        }

        // The text fields are filled after the switch in both modes, so changing the enable rules
        // above does not affect the values shown.
        mEtNumber.setText(dataBean.getOrder().getOrdernum());

        mEtContractNumber.setText(dataBean.getOrder().getContractnum());

        mEtDianpu.setText(dataBean.getOrder().getStore_name());
        mEtDianyuan.setText(dataBean.getOrder().getUser_name());
        mEtNumPhone.setText(dataBean.getOrder().getUser_phone());
        mEtCurname.setText(dataBean.getOrder().getCustorname());
        mEtPhone.setText(dataBean.getOrder().getCustorphone());
        mEtWeixin.setText(dataBean.getOrder().getCustorwechat());

        mEtReceiveCollect.setText(dataBean.getOrder().getProvince() + dataBean.getOrder().getCity()
                + dataBean.getOrder().getArea());
        mEtReceiveDetailAddress.setText(dataBean.getOrder().getAddressdetail());
        mEtDetailArea.setText(dataBean.getOrder().getAddress());
        // "0000-00-00" is the server's unset date and is shown as an empty field.
        if (dataBean.getOrder().getExpectgoods().equals("0000-00-00")) {
            mEtYjjhq.setText("");
        } else {
            mEtYjjhq.setText(dataBean.getOrder().getExpectgoods());
        }

        // Money fields show the server's stored figures; nothing is recomputed until goods change
        // or the keyboard hides.
        mTvAll.setText(dataBean.getOrder().getTotalsum());
        mEtRepAll.setText(dataBean.getOrder().getRecudesum());
        mTvRate.setText(dataBean.getOrder().getRate());
        mEtAlreadyAll.setText(dataBean.getOrder().getAlreadypayment());
        mEtSurAll.setText(dataBean.getOrder().getTailpayment());
        et_discount_all.setText(dataBean.getOrder().getDiscount_money());

        // Full-payment orders cannot be converted, so the convert button is disabled and dimmed.
        if (orderType.equals("4")) {
            mBtnTurnOther.setClickable(false);
            mBtnTurnOther.setBackgroundColor(getResources().getColor(R.color.color_50ffd700));
        }
    }


    /**
     * A successful draft save closes the screen after a toast.
     */
    @Override
    public void saveOrderSuccess(OrderSaveResponse.ResultBean resultBean) {
        ToastUtils.showToast(this, "保存成功");
        finish();

    }

    @Override
    public void orderMoneySuccess(GetOrderAwardResponse.ResultBean resultBean) {
        // Shows the reward amount in the finish dialog and plays the prompt sound; closing the
        // dialog ends the screen.
        String data = String.valueOf(resultBean.getData());
        new OrderCommitFinishDialog(this, R.style.dialog, "0", data, new OrderCommitFinishDialog.OnCloseListener() {
            @Override
            public void closeClick() {
                finish();
            }

            @Override
            public void shareOnClick() {

            }
        }).show();

        // Any earlier player is released before a new one is created, and onDestroy releases the
        // last one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this,R.raw.tishi);
        mediaPlayer.start();

    }

    /**
     * Prompt sound player created by orderMoneySuccess and released in onDestroy.
     */
    MediaPlayer mediaPlayer;

    @Override
    public void ordertongguoSuccess(OrderPassResponse bean) {
        // Result "0" opens the review result page with request code 4, which onActivityResult
        // answers by finishing; other codes show the server message.
        if (bean.getResult() != null) {
            String success = String.valueOf(bean.getResult().getSuccess());
            if (success.equals("0")) {
                Intent intent = new Intent(this, ShenhePassActivity.class);
                intent.putExtra("orderType", orderType);
                intent.putExtra("type", checkTypetb);
                intent.putExtra("ordernum", orderNum);
                startActivityForResult(intent, 4);
            } else {
                ToastUtils.showToast(this, bean.getResult().getMsg());
            }
        }
        //刷新订单列表
        BilSucNot bilSucNot = new BilSucNot();
        // The refresh event is posted even when the response had no result body.
        bilSucNot.setRefresh("1");
        EventBus.getDefault().post(bilSucNot);

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The hasFocus flag is not checked, so gaining or losing focus on either field both record
        // that field.
        switch (v.getId()) {
            case R.id.et_rep_all:
                isFocus = "1";
                break;
            case R.id.et_this_all:
                isFocus = "2";
                break;
        }
    }

    @Override
    public void refreshActivity(List<AddGoodsBean> addGoodsBeans) {
        // Callback from AddGoodsAdapter. It takes the adapter's list as the current goods list and
        // recomputes every total from it.
        addGoodsDataList = addGoodsBeans;
        //计算实售价合计
        calculationReaAllPice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus and broadcast registrations from onCreate and releases the prompt
        // player if one was created.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mRefreshBroadcastReceiver);
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    //    获取凭证截图监听
    private PhotoVoucherAdapter.onAddPicClickListener onAddPicClickListener = new PhotoVoucherAdapter.onAddPicClickListener() {
        // Opened from the voucher adapter's add slot.
        @Override
        public void onAddPicClick() {
            // The gallery starts with the current selection preselected and allows one to five
            // images with compression on; its result arrives in onActivityResult under
            // CHOOSE_REQUEST.
            PictureSelector.create(OrderInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .compress(true)// 是否压缩
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(200)// 小于多少kb的图片不压缩
                    .selectionMode(PictureConfig.MULTIPLE)//多选模式
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

        }

    };
}
