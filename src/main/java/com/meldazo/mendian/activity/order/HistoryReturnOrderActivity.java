/*
 * Shows one historical return order as a read-only form. On create it inflates the layout and
 * binds views, then reads the user uid from shared preferences and the "returnnum" intent extra,
 * and requests the order detail. On success, setReturnInfo fills and disables every field and
 * copies the goods rows into the list behind the RecyclerView adapter. It also loads up to three
 * voucher image URLs with Glide into fixed slots and records them in mSelectPath, which the
 * voucher taps later read by index. Images from the photo library's takeSuccess callback are
 * decoded into bitmapList and laid out by setImageviewdata; the close icons remove bitmaps and
 * redraw the slots.
 */
package com.meldazo.mendian.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.OrderChangeGoodsAdapter;
import com.meldazo.mendian.module.order.ChangeGoodsBean;
import com.meldazo.mendian.module.order.ReturnFormDetailResponseBean;
import com.meldazo.mendian.module.order.ReturnLiuModeBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.StatusBarUtil;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CustomHelper;
import com.meldazo.mendian.widget.LoadingDialog;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史退单详情
 */

public class HistoryReturnOrderActivity extends TakePhotoActivity implements View.OnClickListener {

    /**
     * Voucher sources in slot order: server URLs added by setReturnInfo, then local compressed
     * paths appended by showImg. The voucher click handlers read indexes 0 to 2 from this list to
     * choose the image to preview.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Decoded bitmaps of locally picked images. setImageviewdata reads only this list to decide
     * which slots are visible, and the close icons remove entries from it by slot index.
     */
    private ArrayList<Bitmap> bitmapList = new ArrayList<>();
    private RelativeLayout mSourceRl, mReturnTypeRl, mPicOneRl, mPicTwoRl, mPicThreeRl;
    private TextView mProvinceTv, mSourceTv, mReturnTypeTv, mGoodsAllTv, mReturnGoodsAllTv;
    private TextView mRateTv;
    private ImageView mLoadPicIv, mAddPicIv, mCloseTwoIv, mCloseOneIv, mCloseThreeIv, mHistoryVoucherThreeIv;
    private ImageView mHistoryVoucherOneIv, mHistoryVoucherTwoIv;
    private RadioGroup mReturnRg;
    private LinearLayout mAddGoodsLl;
    private RecyclerView mGoodsRecyleview;
    private OrderChangeGoodsAdapter mOrderChangeGoodsAdapter;
    /**
     * The same list instance is handed to mOrderChangeGoodsAdapter in initData, so setReturnInfo
     * must append to it rather than replace it for notifyDataSetChanged to show the rows.
     */
    private List<ChangeGoodsBean> mChangeGoodsList;
    private CustomHelper customHelper;
    private Button back;
    private LoadingDialog loadingDialog;
    private EditText mCustomerNameEt, mContactEt, mWechatEt, mAddressDetailEt, mCompensationFeesEt, mAddressAreaEt;
    private EditText mFormNumEt, mReturnFormNumt, mStoreEt, mStoreStaffEt, mStaffPhoneEt, mReturnReasonEt,
            mReturnLiquidatedEt, mTransportFeesEt, mRealRefundEt, mReturnSumEt;
    private EditText mContractNumberEt;
    private EditText mAlreadyAllEt, mRepAllEt, mSurallEt, mThisAllEt;
    private List<ReturnLiuModeBean> mReturnLiuList;

    private int keyHeight = 0;  //软件盘弹起后所占高度
    private int screenHeight = 0;//屏幕高度
    /**
     * Read from shared preferences in initData, with "" as the default, and sent with the detail
     * request in returnFormDetail.
     */
    private String uid;
    private String timeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar calls come after super.onCreate so the window already exists.
        // common_layout_1 is added into box1 after setContentView, because box1 only exists once
        // the main layout is set.
        super.onCreate(savedInstanceState);
        //设置全透明状态栏
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_exchange_goods, null);
        setContentView(view);
        View childAt = View.inflate(this, R.layout.common_layout_1, null);
        LinearLayout viewById = findViewById(R.id.box1);
        viewById.addView(childAt);
        // The helper is bound to the root view and is passed every click in onClick, together with
        // the TakePhoto instance.
        customHelper = CustomHelper.of(view, this);
        // initView must run before initData, because initData attaches the adapter to
        // mGoodsRecyleview and starts the request whose callback writes into the bound views.
        initView();
        initData();
    }

    private void initData() {
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        mReturnLiuList = new ArrayList<>();
        // keyHeight is a third of the screen height; for example, a 1920-pixel screen gives 640.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        mChangeGoodsList = new ArrayList<>();
        // A missing extra yields null, which is passed unchanged to the request as the order
        // number.
        String returnnum = getIntent().getStringExtra("returnnum");
        mOrderChangeGoodsAdapter = new OrderChangeGoodsAdapter(this, mChangeGoodsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mGoodsRecyleview.setLayoutManager(linearLayoutManager);
        mGoodsRecyleview.setAdapter(mOrderChangeGoodsAdapter);
        // The request is started only after the adapter is attached, so the success callback can
        // append rows and notify straight away.
        returnFormDetail(returnnum);
    }

    private void initView() {
        // A second dialog is created in returnFormDetail and reassigned to this field. The dismiss
        // calls in the callbacks act on that later instance.
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");

        mCustomerNameEt = findViewById(R.id.customer_name_et);
        mContactEt = findViewById(R.id.contact_et);
        mWechatEt = findViewById(R.id.wechat_et);
        mProvinceTv = findViewById(R.id.receiver_province_tv);
        mProvinceTv.setOnClickListener(this);
        mAddressDetailEt = findViewById(R.id.address_deteil_et);
        mAddressAreaEt = findViewById(R.id.address_area_et);
        mSourceRl = findViewById(R.id.source_rl);
        mSourceRl.setOnClickListener(this);
        mSourceTv = findViewById(R.id.source_tv);
        mFormNumEt = findViewById(R.id.form_num_et);
        mContractNumberEt = findViewById(R.id.contract_number_et);
        mReturnFormNumt = findViewById(R.id.return_form_num_et);
        mStoreEt = findViewById(R.id.store_et);
        mStoreStaffEt = findViewById(R.id.shop_staff_et);
        mStaffPhoneEt = findViewById(R.id.staff_phone_et);

        mReturnTypeTv = findViewById(R.id.return_type_tv);
        mReturnTypeRl = findViewById(R.id.return_goods_type_rl);
        mReturnReasonEt = findViewById(R.id.return_form_reason_et);
        mGoodsRecyleview = findViewById(R.id.return_goods_recyleview);
        mReturnGoodsAllTv = findViewById(R.id.return_goods_all_tv);
        mReturnLiquidatedEt = findViewById(R.id.return_liquidated_et);
        mTransportFeesEt = findViewById(R.id.transport_fees_et);
        mCompensationFeesEt = findViewById(R.id.compensation_fees_et);
        mRealRefundEt = findViewById(R.id.real_refund_et);


        // mLoadPicIv is shown and disabled by setReturnInfo only when the order has no images.
        mLoadPicIv = findViewById(R.id.load_pic_iv);
        mHistoryVoucherOneIv = findViewById(R.id.history_voucher_iv_one);
        mHistoryVoucherOneIv.setOnClickListener(this);
        mHistoryVoucherTwoIv = findViewById(R.id.history_voucher_iv_two);
        mHistoryVoucherTwoIv.setOnClickListener(this);
        mHistoryVoucherThreeIv = findViewById(R.id.history_voucher_iv_three);
        mHistoryVoucherThreeIv.setOnClickListener(this);

        mCloseOneIv = findViewById(R.id.close_one_iv);
        mCloseOneIv.setOnClickListener(this);
        mCloseTwoIv = findViewById(R.id.close_two_iv);
        mCloseTwoIv.setOnClickListener(this);
        mCloseThreeIv = findViewById(R.id.close_three_iv);
        mCloseThreeIv.setOnClickListener(this);

        mPicOneRl = findViewById(R.id.pic_one_rl);
        mPicTwoRl = findViewById(R.id.pic_two_rl);
        mPicThreeRl = findViewById(R.id.pic_three_rl);
        mAddPicIv = findViewById(R.id.add_pic_iv);


        mReturnSumEt = findViewById(R.id.et_return_sum);
        back = findViewById(R.id.return_form_back);
        back.setOnClickListener(this);
    }

    /**
     * 详情
     */
    private void returnFormDetail(String orderNum) {
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        // When offline the method returns after a toast, so no request is sent and the form stays
        // empty.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.returnFormDetailRequest(orderNum, uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Dismissed before any parsing, so the dialog closes even when the result is null
                // or reports a failure.
                loadingDialog.dismiss();
                ReturnFormDetailResponseBean returnFormDetailResponseBean = (ReturnFormDetailResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(returnFormDetailResponseBean));
                // A null result leaves the form untouched and shows no message.
                if (returnFormDetailResponseBean.getResult() != null) {
                    // String.valueOf makes the check a string comparison against "0", whatever
                    // type getSuccess returns; only "0" fills the form, and any other value shows
                    // the server message.
                    String success = String.valueOf(returnFormDetailResponseBean.getResult().getSuccess());
                    if (success.equals("0")) {
                        setReturnInfo(returnFormDetailResponseBean.getResult().getData());

                    } else {
                        ToastUtils.showToast(HistoryReturnOrderActivity.this, returnFormDetailResponseBean.getResult().getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // Any transport or parse failure shows the same generic message, and the form
                // stays empty.
                loadingDialog.dismiss();
                ToastUtils.showToast(HistoryReturnOrderActivity.this, "数据异常");
            }
        });
    }
    /**
     * Chooses the visible slots from the size of bitmapList, and checks only the last element for
     * null. For example, with two bitmaps and a non-null second one, slots one and two show
     * bitmaps 0 and 1, and slot three keeps its current visibility. With a null last element, only
     * that slot is hidden. A size of 0 or more than 3 changes nothing.
     */
    private void setImageviewdata() {
        if (bitmapList.size() == 1) {
            if (bitmapList.get(0) != null) {
                mPicOneRl.setVisibility(View.VISIBLE);
                mHistoryVoucherOneIv.setImageBitmap(bitmapList.get(0));
            } else {
                mPicOneRl.setVisibility(View.GONE);
            }
        } else if (bitmapList.size() == 2) {
            if (bitmapList.get(1) != null) {
                mPicOneRl.setVisibility(View.VISIBLE);
                mPicTwoRl.setVisibility(View.VISIBLE);
                mHistoryVoucherOneIv.setImageBitmap(bitmapList.get(0));
                mHistoryVoucherTwoIv.setImageBitmap(bitmapList.get(1));
            } else {
                mPicTwoRl.setVisibility(View.GONE);
            }
        } else if (bitmapList.size() == 3) {
            if (bitmapList.get(2) != null) {
                mPicOneRl.setVisibility(View.VISIBLE);
                mPicTwoRl.setVisibility(View.VISIBLE);
                mPicThreeRl.setVisibility(View.VISIBLE);
                mHistoryVoucherOneIv.setImageBitmap(bitmapList.get(0));
                mHistoryVoucherTwoIv.setImageBitmap(bitmapList.get(1));
                mHistoryVoucherThreeIv.setImageBitmap(bitmapList.get(2));
            } else {
                mPicThreeRl.setVisibility(View.GONE);
            }
        }

    }
    /**
     * 设置订单详情数据
     */
    private void setReturnInfo(ReturnFormDetailResponseBean.ResultBean.DataBean data) {

        // Each field follows the same three steps: set the text, disable input, and apply
        // bg_unselect_mode, so the whole order reads as non-editable.
        mCustomerNameEt.setText(data.getOrder().getCustorname());
        mCustomerNameEt.setEnabled(false);
        mCustomerNameEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mContactEt.setText(data.getOrder().getCustorphone());
        mContactEt.setEnabled(false);
        mContactEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mWechatEt.setText(data.getOrder().getCustorwechat());
        mWechatEt.setEnabled(false);
        mWechatEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        // Province, city and area are joined with no separator, so "A", "B" and "C" display as
        // "ABC".
        mProvinceTv.setText(data.getOrder().getProvince() + data.getOrder().getCity() + data.getOrder().getArea());
        mProvinceTv.setEnabled(false);
        mProvinceTv.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mAddressDetailEt.setText(data.getOrder().getAddressdetail());
        mAddressDetailEt.setEnabled(false);
        mAddressDetailEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mAddressAreaEt.setText(data.getOrder().getAddress());
        mAddressAreaEt.setEnabled(false);
        mAddressAreaEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        // The enclosing layout mSourceRl is disabled rather than the text view, because mSourceRl
        // holds the click listener.
        mSourceTv.setText(data.getOrder().getRecommend());
        mSourceRl.setEnabled(false);
        mSourceRl.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mReturnFormNumt.setText(data.getOrder().getReturnnum());
        mReturnFormNumt.setEnabled(false);
        mReturnFormNumt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));


        mFormNumEt.setText(data.getOrder().getOrdernum());
        mFormNumEt.setEnabled(false);
        mFormNumEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mStoreEt.setText(data.getOrder().getStore_name());
        mStoreEt.setEnabled(false);
        mStoreEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mStoreStaffEt.setText(data.getOrder().getUser_name());
        mStoreStaffEt.setEnabled(false);
        mStoreStaffEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mStaffPhoneEt.setText(data.getOrder().getUser_phone());
        mStaffPhoneEt.setEnabled(false);
        mStaffPhoneEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));


        // "1" maps to 未送退货, "3" to 零售商机; any other value, including an empty string, shows 已送退货.
        if (data.getOrder().getReturntype().equals("1")) {
            mReturnTypeTv.setText("未送退货");
        } else if (data.getOrder().getReturntype().equals("3")) {
            mReturnTypeTv.setText("零售商机");
        } else {
            mReturnTypeTv.setText("已送退货");

        }
        // Disabling the layout blocks its clicks. Its text is already set from the returntype
        // branch above.
        mReturnTypeRl.setEnabled(false);
        mReturnTypeRl.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mReturnReasonEt.setText(data.getOrder().getReturnreason());
        mReturnReasonEt.setEnabled(false);
        mReturnReasonEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mContractNumberEt.setText(data.getOrder().getContractnum());
        mContractNumberEt.setEnabled(false);
        mContractNumberEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));


        // Copies each server goods row into a ChangeGoodsBean the adapter understands. The
        // server's goodsnote becomes the bean's remark. Rows are appended without clearing the
        // list first, so a second call would list the goods twice.
        for (int i = 0; i < data.getGoods().size(); i++) {
            ChangeGoodsBean changeGoodsBean = new ChangeGoodsBean();
            changeGoodsBean.setGoods_id(data.getGoods().get(i).getGoods_id());
            changeGoodsBean.setGoods_name(data.getGoods().get(i).getGoods_name());
            changeGoodsBean.setGoods_style(data.getGoods().get(i).getGoods_style());
            changeGoodsBean.setGoods_code(data.getGoods().get(i).getGoods_code());
            changeGoodsBean.setNum(data.getGoods().get(i).getNum());

            changeGoodsBean.setDiscount(data.getGoods().get(i).getDiscount());
            changeGoodsBean.setRetail_price(data.getGoods().get(i).getRetail_price());
            changeGoodsBean.setDiscountPrice(data.getGoods().get(i).getDiscountPrice());
            changeGoodsBean.setSpecial_price(data.getGoods().get(i).getSpecial_price());
            changeGoodsBean.setRemark(data.getGoods().get(i).getGoodsnote());
            changeGoodsBean.setSpecial(data.getGoods().get(i).getSpecial());
            changeGoodsBean.setGoodsBrand(data.getGoods().get(i).getGoodsBrand());
            mChangeGoodsList.add(changeGoodsBean);
        }
        // A single full refresh after the loop redraws all appended rows at once.
        mOrderChangeGoodsAdapter.notifyDataSetChanged();
        // The goods total comes straight from the order's totalsum string; nothing is summed on
        // the client.
        mReturnGoodsAllTv.setText(data.getOrder().getTotalsum());

        mReturnLiquidatedEt.setText(data.getOrder().getReturn_penalty());
        mReturnLiquidatedEt.setEnabled(false);
        mReturnLiquidatedEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mTransportFeesEt.setText(data.getOrder().getRoad_money());
        mTransportFeesEt.setEnabled(false);
        mTransportFeesEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mCompensationFeesEt.setText(data.getOrder().getDamages_money());
        mCompensationFeesEt.setEnabled(false);
        mCompensationFeesEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        mRealRefundEt.setText(data.getOrder().getReal_payment());
        mRealRefundEt.setEnabled(false);
        mRealRefundEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        // Only image counts of 1, 2 or 3 are handled. With more than three, no branch matches, so
        // no slot is shown and mSelectPath stays empty. In each branch the close icons are hidden
        // so stored vouchers cannot be removed. The URLs are added to mSelectPath in slot order so
        // that tapping slot N previews entry N.
        if (data.getImage().size() > 0) {
            if (data.getImage().size() == 1) {
                mPicOneRl.setVisibility(View.VISIBLE);
                mCloseOneIv.setVisibility(View.GONE);
                mHistoryVoucherOneIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getImage().get(0).getPaymentpaper()).into(mHistoryVoucherOneIv);

                mSelectPath.add(data.getImage().get(0).getPaymentpaper());
            } else if (data.getImage().size() == 2) {
                mPicOneRl.setVisibility(View.VISIBLE);
                mPicTwoRl.setVisibility(View.VISIBLE);
                mCloseOneIv.setVisibility(View.GONE);
                mCloseTwoIv.setVisibility(View.GONE);
                mHistoryVoucherOneIv.setVisibility(View.VISIBLE);
                mHistoryVoucherTwoIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getImage().get(0).getPaymentpaper()).into(mHistoryVoucherOneIv);
                Glide.with(this).load(data.getImage().get(1).getPaymentpaper()).into(mHistoryVoucherTwoIv);
                mSelectPath.add(data.getImage().get(0).getPaymentpaper());
                mSelectPath.add(data.getImage().get(1).getPaymentpaper());
            } else if (data.getImage().size() == 3) {
                mPicOneRl.setVisibility(View.VISIBLE);
                mPicTwoRl.setVisibility(View.VISIBLE);
                mPicThreeRl.setVisibility(View.VISIBLE);
                mCloseOneIv.setVisibility(View.GONE);
                mCloseTwoIv.setVisibility(View.GONE);
                mCloseThreeIv.setVisibility(View.GONE);
                mHistoryVoucherOneIv.setVisibility(View.VISIBLE);
                mHistoryVoucherTwoIv.setVisibility(View.VISIBLE);
                mHistoryVoucherThreeIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getImage().get(0).getPaymentpaper()).into(mHistoryVoucherOneIv);
                Glide.with(this).load(data.getImage().get(1).getPaymentpaper()).into(mHistoryVoucherTwoIv);
                Glide.with(this).load(data.getImage().get(2).getPaymentpaper()).into(mHistoryVoucherThreeIv);
                mSelectPath.add(data.getImage().get(0).getPaymentpaper());
                mSelectPath.add(data.getImage().get(1).getPaymentpaper());
                mSelectPath.add(data.getImage().get(2).getPaymentpaper());

            }
        } else {
            // With no stored images, the upload icon is shown but disabled, which marks the order
            // as having no vouchers.
            mLoadPicIv.setVisibility(View.VISIBLE);
            mLoadPicIv.setEnabled(false);

        }
        mReturnSumEt.setEnabled(false);
        // The return sum is set from order_recudesum after the field is disabled; the order of
        // these two steps does not change what is shown.
        mReturnSumEt.setText(data.getOrder().getOrder_recudesum());
        mReturnSumEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
    }

    /**
     * The last result's compressed file is shown in mAddPicIv and its path is appended to
     * mSelectPath. The bitmap added to bitmapList is decoded from the first result. With a single
     * picked image, as in the usual case, both refer to the same file. An empty result throws on
     * get.
     */
    private void showImg(ArrayList<TImage> result) {
        Glide.with(this).load(new File(result.get(result.size() - 1).getCompressPath())).into(mAddPicIv);
        Bitmap bm = BitmapFactory.decodeFile(result.get(0).getCompressPath());
        bitmapList.add(bm);

        String path = result.get(result.size() - 1).getCompressPath();
        mSelectPath.add(path);
        setImageviewdata();

    }


    /**
     * Every click is first passed to the CustomHelper with the TakePhoto instance, before the id
     * dispatch below.
     */
    @Override
    public void onClick(View v) {
        customHelper.onClick(v, getTakePhoto());
        int i = v.getId();
        if (i == R.id.return_form_back) {
            finish();

        } else if (i == R.id.close_one_iv) {

            // Requires at least one bitmap, or remove throws. All three slots are hidden and then
            // rebuilt from the remaining bitmaps, so later images move into earlier slots.
            // mSelectPath is not changed here.
            bitmapList.remove(0);

            mPicOneRl.setVisibility(View.GONE);
            mPicTwoRl.setVisibility(View.GONE);
            mPicThreeRl.setVisibility(View.GONE);

            if (bitmapList.size() > 0) {
                setImageviewdata();
            }

        } else if (i == R.id.history_voucher_iv_one) {
            // Previews are opened by index into mSelectPath. Tapping a slot whose entry was never
            // added throws IndexOutOfBoundsException.
            String picPath = mSelectPath.get(0);
            Intent intent = new Intent(this, OrderBigImageviewActivity.class);
            intent.putExtra("picPath", picPath);
            startActivity(intent);

        } else if (i == R.id.history_voucher_iv_two) {
            String picPath = mSelectPath.get(1);
            Intent intent = new Intent(this, OrderBigImageviewActivity.class);
            intent.putExtra("picPath", picPath);
            startActivity(intent);

        } else if (i == R.id.history_voucher_iv_three) {
            String picPath = mSelectPath.get(2);
            Intent intent = new Intent(this, OrderBigImageviewActivity.class);
            intent.putExtra("picPath", picPath);
            startActivity(intent);

        } else if (i == R.id.close_two_iv) {
            // Requires at least two bitmaps. It removes the second one, hides every slot, and
            // redraws whatever remains.
            bitmapList.remove(1);
            mPicOneRl.setVisibility(View.GONE);
            mPicTwoRl.setVisibility(View.GONE);
            mPicThreeRl.setVisibility(View.GONE);
            if (bitmapList.size() > 0) {
                setImageviewdata();
            }

        } else if (i == R.id.close_three_iv) {

            // Requires three bitmaps. It removes the third one, then hides and redraws the slots
            // from the remaining two.
            bitmapList.remove(2);
            mPicOneRl.setVisibility(View.GONE);
            mPicTwoRl.setVisibility(View.GONE);
            mPicThreeRl.setVisibility(View.GONE);

            if (bitmapList.size() > 0) {
                setImageviewdata();
            }

        }
    }

    /**
     * Called by TakePhotoActivity once an image has been captured or picked. The super call runs
     * first, and then the images are shown in the slots.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }
}
