/*
 * Runs one return-form screen in two modes, chosen by the "activitytype" extra. In mode "1" it
 * loads an order so staff can pick return goods, a return type, amounts and photo vouchers, then
 * submit them for review. In mode "2" it shows an existing return form read-only and, for a
 * pending form seen by user type "1", offers pass and reject buttons. onCreate binds the views in
 * initView before initData reads the intent and SharedPreferences and starts the matching request,
 * whose success handler fills the form. Quantity edits come back through refreshActivity, which
 * recomputes the total that getCommitData later checks and sends. onActivityResult routes results
 * from the photo picker, the refund-mode screen and the check screen by request code.
 */
package com.meldazo.mendian.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.ReturnFormGoodsAdapter;
import com.meldazo.mendian.module.order.CommitReturnFormBean;
import com.meldazo.mendian.module.order.OrderDetailResponse;
import com.meldazo.mendian.module.order.ReturnAmendGoodsBean;
import com.meldazo.mendian.module.order.ReturnCheckPassResponseBean;
import com.meldazo.mendian.module.order.ReturnFormDetailResponseBean;
import com.meldazo.mendian.module.order.ReturnFormResponseBean;
import com.meldazo.mendian.module.order.ReturnLiuModeBean;
import com.meldazo.mendian.module.order.StoreLocationResponseBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.ordermodular.AddGoodsActivity;
import com.meldazo.mendian.ordermodular.adapter.PhotoVoucherAdapter;
import com.meldazo.mendian.ordermodular.adapter.ShowVoucherAdapter;
import com.meldazo.mendian.ordermodular.dialog.CommitShenheDialog;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.DataConversion;
import com.meldazo.mendian.util.FullyGridLayoutManager;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.StatusBarUtil;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;
import com.jph.takephoto.app.TakePhotoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes photos through TakePhotoActivity and receives goods-list updates through the
 * ReturnFormGoodsAdapter.RefreshActivity callback, refreshActivity. All its network calls go
 * through RequestCenter with DisposeDataListener callbacks.
 */
public class ReturnFormActivity extends TakePhotoActivity implements View.OnClickListener, ReturnFormGoodsAdapter.RefreshActivity {

    /**
     * Request code for ReturnCheckPassedActivity. onActivityResult treats result code 102 (this
     * plus one) as done, then answers its own caller with 104 (this plus three).
     */
    protected static final int REQUEST_RETURN_CHECK = 101;
    private static final int REQUEST_IMAGE = 2;
    private Button returnFormBack;

    private EditText mCustomerNameEt;
    private EditText mContactEt;
    private EditText mWechatEt;
    private TextView mReceiverProvinceTv;
    private EditText mAddressDeteilEt;
    private EditText mAddressAreaEt;
    private EditText mReturnFormNumEt;
    private EditText mOriginalFormNumEt;
    private EditText mContractNumberEt;
    private EditText mShopStaffEt;
    private EditText mStaffPhoneEt;
    private TextView mReturnTypeTv;
    private RelativeLayout mReturnGoodsTypeRl;
    private EditText mReturnFormReasonEt;
    private TextView mPromptTv;
    private RecyclerView mReturnGoodsRecyleview;
    private TextView mReturnGoodsAllTv;
    private EditText mReturnLiquidatedEt;
    private EditText mTransportFeesEt;
    private EditText mCompensationFeesEt;
    private EditText mRealRefundEt;
    private RadioGroup mShowCamera;
    private RadioGroup mChoiceMode;

    private RecyclerView returnphotoRcy;
    /**
     * Photos picked in the gallery. This list object is handed to PhotoVoucherAdapter and to the
     * picker as the current selection. A picker result replaces it with a new list, which is why
     * setList is called again after each result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PhotoVoucherAdapter mPhotoVoucherAdapter;
    private RecyclerView returnshowVoucherRcy;
    private ShowVoucherAdapter mShowVoucherAdapter;
    /**
     * Voucher images of an existing return form. Only setReturnFormDetail (mode "2") fills it, and
     * mShowVoucherAdapter displays it.
     */
    private List<OrderDetailResponse.ResultBean.DataBean.ImageBean> showVoucherList = new ArrayList<>();
    /**
     * Scratch list rebuilt from showVoucherList on every voucher tap, so its indexes match the
     * tapped position.
     */
    private ArrayList<String> voucherListString = new ArrayList<>();
    private String mActivityType;//入口跳转的类型标记
    private List<String> mReturnTypeList = new ArrayList<>();
    /**
     * Return-form number read from the intent in mode "2". checkPassedRequest sends it and passes
     * it on to ReturnCheckPassedActivity.
     */
    private String returnnum;
    private String uid;
    /**
     * Read from the intent in mode "2". setReturnFormDetail shows the pass/reject bar only when
     * this is "1", and hides every action button when it is "2" or "3".
     */
    private String checkType;
    /**
     * Phone of the logged-in user, read from SharedPreferences. onClick compares it with the
     * order's staff phone before committing.
     */
    private String mLoginUser;
    private ListView mReturnTypeSelectLv;
    private ArrayAdapter<String> mReturnTypeAdapter;
    private PopupWindow mReturnTypePopu;
    /**
     * Order type from the intent, handed to the goods adapter at construction.
     */
    private String orderType = "";
    /**
     * Every request method replaces this with a fresh dialog. Its callbacks dismiss whichever
     * dialog the field holds when they run.
     */
    private LoadingDialog loadingDialog;
    /**
     * The pass dialog sets this to "3" and the reject dialog sets it to "2", just before
     * checkPassedRequest sends it.
     */
    private String returnCheckType;
    private Button mCheckPassedBtn;
    private Button mCheckTurnedBtn;
    private Button mComitBtn;
    private LinearLayout mStoreManagerLl;
    /**
     * Sent to ReturnLiuModeActivity as the "card" extra and replaced by the "ReturnLiuList" it
     * returns, so the refund modes chosen earlier survive reopening that screen.
     */
    private List<ReturnLiuModeBean> mReturnLiuList;//返回过来的退款方式列表
    /**
     * Sent to ReturnLiuModeActivity as "isChakan". Nothing in this class reassigns it.
     */
    private String isChakan = "1";
    private EditText mDianpuEt;
    private TextView mOriginalPiceTv;//退货单创建时候的金额
    private String mReturnGoodsMoney;

    private ArrayList<String> mSelectPath = new ArrayList<>();
    private ArrayList<Bitmap> bitmapList = new ArrayList<>();
    private ArrayList<File> compressedFiles = new ArrayList<>();//压缩后的图片集合
    /**
     * Every selected photo as a Base64 string, each followed by the separator literal appended
     * below. Two photos give image, separator, image, separator. It is empty when no photo is
     * chosen and goes out unchanged with the commit request.
     */
    private String paymentpaper = "";
    private EditText mReturnSumEt;
    private LinearLayout mReturnSumLl;
    private String mUserPhone;
    private String mUserName;

    /**
     * Goods rows behind the goods adapter. getGoodsAmendNum is the quantity to return and starts
     * at "0"; getNum is the original order quantity. refreshActivity swaps in the list it is
     * given.
     */
    private List<ReturnAmendGoodsBean> mReturnAmendGoodsList;
    private ReturnFormGoodsAdapter mReturnFormGoodsAdapter;
    private String userType;
    private int maxSelectNum = 5;//最多选择图片数量
    /**
     * Detail data from returnFormDetail, stored after the views have been filled from it.
     */
    private ReturnFormDetailResponseBean.ResultBean.DataBean mReturnFormDetail;

    /**
     * Sends the reviewer's decision (returnCheckType) for returnnum and uid. On success code "0"
     * it opens ReturnCheckPassedActivity for a result, with the same number and decision. Any
     * other code only shows the server message.
     */
    private void checkPassedRequest() {
        loadingDialog = LoadingDialog.showDialog(ReturnFormActivity.this, "加载中...");
        // When offline, the dialog is created but never shown, so returning early leaves nothing
        // to dismiss. The same pattern opens every request method below.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        } else {
            loadingDialog.show();
        }
        RequestCenter.returnCheckPassedRequest(returnnum, uid, returnCheckType, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(ReturnFormActivity.this, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                ReturnCheckPassResponseBean mReturnCheckPassResponseBean = (ReturnCheckPassResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(mReturnCheckPassResponseBean));
                // A null result leaves the screen as it was, with no message and no navigation.
                if (mReturnCheckPassResponseBean.getResult() != null){
                    // String.valueOf makes the check work whether getSuccess returns a number or a
                    // string. Only "0" counts as success here and in every other request handler.
                    if (String.valueOf(mReturnCheckPassResponseBean.getResult().getSuccess()).equals("0")) {
                        Intent intent = new Intent(ReturnFormActivity.this, ReturnCheckPassedActivity.class);
                        intent.putExtra("returnnum", returnnum);
                        intent.putExtra("returnCheckType", returnCheckType);
                        startActivityForResult(intent, REQUEST_RETURN_CHECK);
                    } else {
                        ToastUtils.showToast(ReturnFormActivity.this, mReturnCheckPassResponseBean.getResult().getMsg());
                    }
                }

            }
        });
    }

    /**
     * Posts the assembled form together with uid and the current paymentpaper string. Success code
     * "0" shows the server message and closes the screen. Any other code only shows the message,
     * so the user can correct the form and submit again.
     */
    private void commitReviewRequest(String returnnum, String ordernum, String returntype, String returnreason, String totalsum, String returnpenalty, String roadmoney, String
            compensationmoney, String realpayment, String morderGoods,
                                     String orderRecudesum) {
        loadingDialog = LoadingDialog.showDialog(ReturnFormActivity.this, "加载中...");
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        } else {
            loadingDialog.show();
        }
        /**提交审批网络加载*/
        RequestCenter.commitReturnFormRequest(returnnum, ordernum, uid, returntype, returnreason, totalsum, returnpenalty, roadmoney, compensationmoney, realpayment, paymentpaper,
                orderRecudesum, morderGoods, new DisposeDataListener() {
                    @Override
                    public void onFailure(Object reasonObj) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(ReturnFormActivity.this, "数据异常");
                    }

                    @Override
                    public void onSuccess(Object responseObj) {
                        loadingDialog.dismiss();
                        CommitReturnFormBean mCommitReturnFormBean = (CommitReturnFormBean) responseObj;
                        Log.e("请求成功", JsonUtils.toJson(mCommitReturnFormBean));
                        if (mCommitReturnFormBean.getResult() != null){
                            if (String.valueOf(mCommitReturnFormBean.getResult().getSuccess()).equals("0")) {
                                ToastUtils.showToast(ReturnFormActivity.this, mCommitReturnFormBean.getResult().getMsg());
                                finish();
                            } else {
                                ToastUtils.showToast(ReturnFormActivity.this, mCommitReturnFormBean.getResult().getMsg());
                            }
                        }

                    }
                });

    }

    /**
     * 获取提交需要的参数
     */
    private void getCommitData() {
        // Checks the form and builds the commit payload. Each failed check shows a toast and
        // returns without sending anything. The checks run in order: return type, then a nonzero
        // goods total, then the post-return price field.
        String returnNum = mReturnFormNumEt.getText().toString();
        String orderNum = mOriginalFormNumEt.getText().toString();
        String returnType = mReturnTypeTv.getText().toString();
        String type = "";
        // Turns the chosen label into the type code the server expects: "未送退货" gives "1", "已送退货"
        // gives "2" and "零售商机" gives "3". These are the same codes setReturnFormDetail reads back.
        // Any other text leaves type empty and stops the commit.
        if (returnType.equals("未送退货")) {
            type = "1";
        } else if (returnType.equals("已送退货")) {
            type = "2";
        } else if (returnType.equals("零售商机")) {
            type = "3";
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast(this, "请选择退货类型");
            return;
        }

        String returnReason = mReturnFormReasonEt.getText().toString();
        String orderGoods = mReturnGoodsAllTv.getText().toString();

        // The total text is either "0.00" from setReturnFormInfo or a value recomputed by
        // refreshActivity. With no quantities chosen it parses to 0 and the commit stops here.
        // Text that is not a number would make parseDouble throw.
        if (Double.parseDouble(orderGoods) == 0) {
            ToastUtils.showToast(this, "请选择退货商品");
            return;
        }

        String returnpenalty = mReturnLiquidatedEt.getText().toString();
        String roadmoney = mTransportFeesEt.getText().toString();
        String compensationmoney = mCompensationFeesEt.getText().toString();
        String realpayment = mRealRefundEt.getText().toString();
        String morderGoods = "";
        JSONArray orderGoodsJSONArray = new JSONArray();
        try {
            // Only rows with a nonzero return quantity are sent. For example, three rows with
            // quantities "2", "0" and "1" give a two-element array. "fistgoodsnum" carries the
            // original order quantity next to the returned "goodsnum".
            if (mReturnAmendGoodsList.size() > 0) {
                for (int i = 0; i < mReturnAmendGoodsList.size(); i++) {
                    if (Double.parseDouble(mReturnAmendGoodsList.get(i).getGoodsAmendNum()) != 0) {
                        JSONObject goodsDiao = new JSONObject();
                        goodsDiao.put("goodsid", mReturnAmendGoodsList.get(i).getGoods_id());
                        goodsDiao.put("goodsnum", mReturnAmendGoodsList.get(i).getGoodsAmendNum());
                        goodsDiao.put("fistgoodsnum", mReturnAmendGoodsList.get(i).getNum());
                        goodsDiao.put("goodsdiscount", mReturnAmendGoodsList.get(i).getDiscount());
                        goodsDiao.put("discountprice", mReturnAmendGoodsList.get(i).getDiscountPrice());
                        goodsDiao.put("specialprice", mReturnAmendGoodsList.get(i).getSpecial_price());
                        goodsDiao.put("goodsnote", mReturnAmendGoodsList.get(i).getRemark());
                        goodsDiao.put("goods_location", mReturnAmendGoodsList.get(i).getGoods_location());
                        orderGoodsJSONArray.put(goodsDiao);
                    } else {
                        continue;
                    }
                }
            } else {
                // With no goods rows at all, the array still gets one object whose fields are all
                // empty strings, so the sent array is never empty.
                JSONObject goodsDiao = new JSONObject();
                goodsDiao.put("goodsid", "");
                goodsDiao.put("goodsnum", "");
                goodsDiao.put("fistgoodsnum", "");
                goodsDiao.put("goodsdiscount", "");
                goodsDiao.put("discountprice", "");
                goodsDiao.put("specialprice", "");
                goodsDiao.put("goodsnote", "");
                goodsDiao.put("goods_location", "");
                orderGoodsJSONArray.put(goodsDiao);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        morderGoods = orderGoodsJSONArray.toString();

        // The original-order price after the return is required. Any zero form such as "0" or
        // "0.0" becomes "0.00"; other values are sent exactly as typed.
        String orderRecudesum = mReturnSumEt.getText().toString();
        if (!TextUtils.isEmpty(orderRecudesum)) {
            if (Double.parseDouble(orderRecudesum) == 0){
                orderRecudesum = "0.00";
            }
            commitReviewRequest(returnNum, orderNum, type, returnReason, orderGoods, returnpenalty, roadmoney, compensationmoney, realpayment, morderGoods, orderRecudesum);
        } else {
            ToastUtils.showToast(this, "请输入原单退后价");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Must run after initView, because both branches write to views and start requests whose
        // callbacks fill them. uid and the login phone come from SharedPreferences and feed every
        // request and the commit check.
        userType = (String) SPUtils.getSp(ReturnFormActivity.this, FHConfig.KEY_USER_TYPE, "");
        mActivityType = getIntent().getStringExtra("activitytype");//启动的类型
        mReturnAmendGoodsList = new ArrayList<ReturnAmendGoodsBean>();
        mReturnLiuList = new ArrayList<ReturnLiuModeBean>();
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        mLoginUser = (String) SPUtils.getSp(this, FHConfig.KEY_USER_PHONE, "");
        String orderid = getIntent().getStringExtra("orderid");
        String ordernum = getIntent().getStringExtra("ordernum");
        orderType = getIntent().getStringExtra("ordertype");

        // The intent must carry "activitytype", because equals is called on it directly. Mode "1"
        // starts a new return from orderid and ordernum. Mode "2" loads the stored form by
        // returnnum and hides the post-return price row. Any other value loads nothing.
        if (mActivityType.equals("1")) {
            mComitBtn.setVisibility(View.VISIBLE);
            mComitBtn.setText("提交审核");
            mPromptTv.setText(R.string.return_goods_prompt);
            returnFormRequest(orderid, ordernum);
        } else if (mActivityType.equals("2")) {
            returnnum = getIntent().getStringExtra("returnnum");
            checkType = getIntent().getStringExtra("checkType");
            returnFormDetail(returnnum);
            mPromptTv.setText(R.string.return_goods_unprompt);
            mReturnSumLl.setVisibility(View.GONE);

        }


        // These two labels are the only choices in the type popup. getCommitData accepts a choice
        // only if the text equals one of its literal labels.
        mReturnTypeList.add(getResources().getString(R.string.sent_return));
        mReturnTypeList.add(getResources().getString(R.string.no_return));

        // The adapter is built on the same list object that setReturnFormInfo and
        // setReturnFormDetail append to. That is why those methods need only notifyDataSetChanged
        // afterwards.
        mReturnFormGoodsAdapter = new ReturnFormGoodsAdapter(ReturnFormActivity.this, mReturnAmendGoodsList, orderType);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(ReturnFormActivity.this);
        mReturnGoodsRecyleview.setLayoutManager(linearlayoutmanager);
        mReturnGoodsRecyleview.setAdapter(mReturnFormGoodsAdapter);

        mReturnFormGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens AddGoodsActivity in type "5" with the whole list serialized and
                // the tapped position as a string. It is started without a request code, so
                // nothing comes back through onActivityResult.
                Intent intent = new Intent(ReturnFormActivity.this, AddGoodsActivity.class);
                intent.putExtra("activityType", "5");
                intent.putExtra("returngoodinfolist", (Serializable) mReturnAmendGoodsList);
                intent.putExtra("position", "" + position);
                startActivity(intent);
            }
        });

        /**
         * 初始化上传图片
         */
        initPhotoRecyleview();

        /**
         * 初始化展示图片recyle
         */
        initShowVoucher();


    }

    private void initPhotoRecyleview() {
        // One-column grid. setSelectMax caps the adapter at maxSelectNum photos, matching the
        // picker's limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReturnFormActivity.this, 1, RecyclerView.VERTICAL, false);
        returnphotoRcy.setLayoutManager(manager);
        mPhotoVoucherAdapter = new PhotoVoucherAdapter(ReturnFormActivity.this, onAddPicClickListener);
        mPhotoVoucherAdapter.setList(selectList);
        mPhotoVoucherAdapter.setSelectMax(maxSelectNum);
        returnphotoRcy.setAdapter(mPhotoVoucherAdapter);
        mPhotoVoucherAdapter.setOnItemClickListener(new PhotoVoucherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap previews only items that PictureMimeType.pictureToVideo classifies as type
                // 1. The library's preview screen opens on the whole selection at the tapped
                // position; other types do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReturnFormActivity.this).externalPicturePreview(position, selectList);
                            break;
                    }

                }
            }
        });

        mPhotoVoucherAdapter.setOndeleteClickListener(new PhotoVoucherAdapter.OndeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Deleting clears paymentpaper and rebuilds it from the remaining photos in order,
                // so it stays aligned with selectList. Deleting the last photo leaves it empty.
                paymentpaper = "";
                selectList.remove(position);
                StringBuffer sb = new StringBuffer();
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    String path;
                    // The compressed output is preferred, then the cropped file, then the original
                    // path. The picker result handler uses the same order.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                    // Every remaining photo is compressed and Base64-encoded again on each delete.
                    // The work grows with the number of photos kept, up to maxSelectNum.
                    ImageCompressUtils.compressBmpToFile(path);
                    String img = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));
                    sb.append(img + "#0123456789#");
                    paymentpaper = sb.toString();
                }
                if (TextUtils.isEmpty(paymentpaper)) {
                    paymentpaper = "";
                }

                mPhotoVoucherAdapter.setList(selectList);
                mPhotoVoucherAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 选择退货类型的popupWindow
     */
    private void initSelectReturnTypePopup() {

        // Builds a new list and popup on every tap of the type row. The popup takes the row's
        // current width, so it must be built after layout, which a click ensures.
        mReturnTypeSelectLv = new ListView(ReturnFormActivity.this);
        mReturnTypeAdapter = new ArrayAdapter<>(ReturnFormActivity.this, R.layout.return_type_item, mReturnTypeList);
        mReturnTypeSelectLv.setAdapter(mReturnTypeAdapter);
        mReturnTypeSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label goes into mReturnTypeTv, the only place getCommitData reads the
                // return type from.
                String returnType = mReturnTypeList.get(position);
                mReturnTypeTv.setText(returnType);
                mReturnTypePopu.dismiss();
            }
        });
        mReturnTypePopu = new PopupWindow(mReturnTypeSelectLv, mReturnGoodsTypeRl.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mReturnTypePopu.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        mReturnTypePopu.setFocusable(true);
        mReturnTypePopu.setOutsideTouchable(true);
        mReturnTypePopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mReturnTypePopu.dismiss();
            }
        });
    }

    /**
     * 初始化凭证图片展示列表
     */
    private void initShowVoucher() {
        // Wraps showVoucherList, which setReturnFormDetail later clears, fills and announces with
        // notifyDataSetChanged.
        mShowVoucherAdapter = new ShowVoucherAdapter(ReturnFormActivity.this, showVoucherList);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(ReturnFormActivity.this);
        returnshowVoucherRcy.setLayoutManager(linearlayoutmanager);
        returnshowVoucherRcy.setAdapter(mShowVoucherAdapter);
        mShowVoucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens OrderBigImageviewActivity with the tapped voucher's paymentpaper value as
                // "picPath". The string list is rebuilt first so it reflects the current vouchers.
                voucherListString.clear();
                for (int i = 0; i < showVoucherList.size(); i++) {
                    voucherListString.add(showVoucherList.get(i).getPaymentpaper());
                }

                Intent intent = new Intent(ReturnFormActivity.this, OrderBigImageviewActivity.class);
                intent.putExtra("picPath", voucherListString.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 实例化各个控件
     */
    private void initView() {
        // Created here so the field is not null before the first request; each request method then
        // replaces it.
        loadingDialog = LoadingDialog.showDialog(ReturnFormActivity.this, "加载中...");

        returnFormBack = findViewById(R.id.return_form_back);
        returnFormBack.setOnClickListener(this);

        // Customer, address, order-number, staff and store fields are read-only in both modes and
        // get the grey unselected background. The type row, reason and fee fields stay editable
        // until setReturnFormDetail locks them in mode "2".
        mCustomerNameEt = (EditText) findViewById(R.id.customer_name_et);
        mCustomerNameEt.setEnabled(false);
        mCustomerNameEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mContactEt = (EditText) findViewById(R.id.contact_et);
        mContactEt.setEnabled(false);
        mContactEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mWechatEt = (EditText) findViewById(R.id.wechat_et);
        mWechatEt.setEnabled(false);
        mWechatEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mReceiverProvinceTv = (TextView) findViewById(R.id.receiver_province_tv);
        mReceiverProvinceTv.setEnabled(false);
        mReceiverProvinceTv.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mAddressDeteilEt = (EditText) findViewById(R.id.address_deteil_et);
        mAddressDeteilEt.setEnabled(false);
        mAddressDeteilEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mAddressAreaEt = (EditText) findViewById(R.id.address_area_et);
        mAddressAreaEt.setEnabled(false);
        mAddressAreaEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mReturnFormNumEt = (EditText) findViewById(R.id.return_form_num_et);
        mReturnFormNumEt.setEnabled(false);
        mReturnFormNumEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mOriginalFormNumEt = (EditText) findViewById(R.id.original_form_num_et);
        mOriginalFormNumEt.setEnabled(false);
        mOriginalFormNumEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mContractNumberEt = (EditText) findViewById(R.id.contract_number_et);
        mContractNumberEt.setEnabled(false);
        mContractNumberEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mShopStaffEt = (EditText) findViewById(R.id.shop_staff_et);
        mShopStaffEt.setEnabled(false);
        mShopStaffEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mStaffPhoneEt = (EditText) findViewById(R.id.staff_phone_et);
        mStaffPhoneEt.setEnabled(false);
        mStaffPhoneEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mReturnTypeTv = (TextView) findViewById(R.id.return_type_tv);
        mReturnGoodsTypeRl = (RelativeLayout) findViewById(R.id.return_goods_type_rl);
        mReturnGoodsTypeRl.setOnClickListener(this);
        mReturnFormReasonEt = (EditText) findViewById(R.id.return_form_reason_et);
        mPromptTv = (TextView) findViewById(R.id.goods_prompt_tv);
        mReturnGoodsRecyleview = (RecyclerView) findViewById(R.id.return_goods_recyleview);
        mReturnGoodsAllTv = (TextView) findViewById(R.id.return_goods_all_tv);

        mReturnLiquidatedEt = (EditText) findViewById(R.id.return_liquidated_et);
        mTransportFeesEt = (EditText) findViewById(R.id.transport_fees_et);
        mCompensationFeesEt = (EditText) findViewById(R.id.compensation_fees_et);
        mRealRefundEt = (EditText) findViewById(R.id.real_refund_et);
        returnphotoRcy = (RecyclerView) findViewById(R.id.return_photo_recyleview);
        returnshowVoucherRcy = (RecyclerView) findViewById(R.id.return_show_voucher_recyleview);
        // The voucher list starts hidden, and only setReturnFormDetail shows it when the stored
        // form has images. The upload list stays visible for mode "1".
        returnshowVoucherRcy.setVisibility(View.GONE);

        mComitBtn = (Button) findViewById(R.id.comit_btn);
        mComitBtn.setOnClickListener(this);
        mStoreManagerLl = (LinearLayout) findViewById(R.id.store_manager_ll);
        mCheckPassedBtn = (Button) findViewById(R.id.check_passed_btn);
        mCheckPassedBtn.setOnClickListener(this);
        mCheckTurnedBtn = (Button) findViewById(R.id.check_turned_btn);
        mCheckTurnedBtn.setOnClickListener(this);

        mDianpuEt = (EditText) findViewById(R.id.dianpu_et);
        mDianpuEt.setEnabled(false);
        mDianpuEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mOriginalPiceTv = (TextView) findViewById(R.id.tv_original_pice);


        mReturnSumEt = (EditText) findViewById(R.id.et_return_sum);
        mReturnSumLl = (LinearLayout) findViewById(R.id.ll_return_sum);


    }

    /**
     * 获取退货单详情信息
     */
    private void returnFormDetail(String orderReturnnum) {
        // Loads the stored form for mode "2". On success code "0" it fills the views through
        // setReturnFormDetail and then keeps the data in mReturnFormDetail.
        loadingDialog = LoadingDialog.showDialog(ReturnFormActivity.this, "加载中...");
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        } else {
            loadingDialog.show();
        }
        RequestCenter.returnFormDetailRequest(orderReturnnum, uid, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(ReturnFormActivity.this, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                ReturnFormDetailResponseBean mReturnFormDetailResponseBean = (ReturnFormDetailResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(mReturnFormDetailResponseBean));
                if (mReturnFormDetailResponseBean.getResult() != null){
                    if (String.valueOf(mReturnFormDetailResponseBean.getResult().getSuccess()).equals("0")) {
                        setReturnFormDetail(mReturnFormDetailResponseBean.getResult().getData());
                        mReturnFormDetail = mReturnFormDetailResponseBean.getResult().getData();
                    } else {
                        ToastUtils.showToast(ReturnFormActivity.this, mReturnFormDetailResponseBean.getResult().getMsg());
                    }
                }

            }
        });
    }

    /**
     * 获取退货单信息
     */
    private void returnFormRequest(String orderid, String ordernum) {
        // Loads order data for a new return (mode "1") by order id and number. Success fills an
        // editable form through setReturnFormInfo.
        loadingDialog = LoadingDialog.showDialog(ReturnFormActivity.this, "加载中...");
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        } else {
            loadingDialog.show();
        }
        RequestCenter.returnFormInfoRequest(orderid, ordernum, uid, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(ReturnFormActivity.this, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                ReturnFormResponseBean mReturnFormResponseBean = (ReturnFormResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(mReturnFormResponseBean));
                if (mReturnFormResponseBean.getResult() != null){
                    if (String.valueOf(mReturnFormResponseBean.getResult().getSuccess()).equals("0")) {
                        setReturnFormInfo(mReturnFormResponseBean.getResult().getData());
                    } else {
                        ToastUtils.showToast(ReturnFormActivity.this, mReturnFormResponseBean.getResult().getMsg());
                    }
                }

            }
        });
    }

    /**
     * 填充退货单详情信息
     */
    private void setReturnFormDetail(ReturnFormDetailResponseBean.ResultBean.DataBean data) {
        // The staff phone and name stored here drive the commit-button check in onClick.
        mUserPhone = data.getOrder().getUser_phone();
        mUserName = data.getOrder().getUser_name();
        // checkType "1" with userType "1" shows the pass/reject bar. checkType "1" with any other
        // user type, or checkType "2" or "3", hides both the bar and the commit button. Other
        // values leave visibility as the layout set it. checkType must not be null here, since
        // equals is called on it.
        if (checkType.equals("1")) {
            if (userType.equals("1")) {
                mComitBtn.setVisibility(View.GONE);
                mStoreManagerLl.setVisibility(View.VISIBLE);
            } else {
                mComitBtn.setVisibility(View.GONE);
                mStoreManagerLl.setVisibility(View.GONE);
            }
        } else if (checkType.equals("2") || checkType.equals("3")) {
            mStoreManagerLl.setVisibility(View.GONE);
            mComitBtn.setVisibility(View.GONE);
        }

        mCustomerNameEt.setText(data.getOrder().getCustorname());
        mContactEt.setText(data.getOrder().getCustorphone());
        mWechatEt.setText(data.getOrder().getCustorwechat());
        // Province, city and area are joined with no separator between them.
        mReceiverProvinceTv.setText(data.getOrder().getProvince() + data.getOrder().getCity() + data.getOrder().getArea());
        mAddressDeteilEt.setText(data.getOrder().getAddressdetail());
        mAddressAreaEt.setText(data.getOrder().getAddress());
        mReturnFormNumEt.setText(data.getOrder().getReturnnum());
        mOriginalFormNumEt.setText(data.getOrder().getOrdernum());
        mContractNumberEt.setText(data.getOrder().getContractnum());
        mShopStaffEt.setText(data.getOrder().getUser_name());
        mStaffPhoneEt.setText(data.getOrder().getUser_phone());
        mReturnGoodsAllTv.setText(data.getOrder().getTotalsum());

        mDianpuEt.setText(data.getOrder().getStore_name());

        mReturnSumEt.setText(data.getOrder().getOrder_recudesum());
        mReturnSumEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));

        // "1" shows as 未送退货, "3" as 零售商机; any other code shows 已送退货.
        if (data.getOrder().getReturntype().equals("1")) {
            mReturnTypeTv.setText("未送退货");
        } else if (data.getOrder().getReturntype().equals("3")) {
            mReturnTypeTv.setText("零售商机");
        } else {
            mReturnTypeTv.setText("已送退货");
        }
        // From here on, the type row, reason and fee fields are filled and disabled, so the stored
        // form cannot be edited on this screen.
        mReturnGoodsTypeRl.setEnabled(false);
        mReturnGoodsTypeRl.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));
        mReturnFormReasonEt.setText(data.getOrder().getReturnreason());
        mReturnFormReasonEt.setEnabled(false);
        mReturnFormReasonEt.setBackground(getResources().getDrawable(R.drawable.bg_unselect_mode));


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

        //退货商品
        for (int i = 0; i < data.getGoods().size(); i++) {
            ReturnAmendGoodsBean mReturnAmendGoodsBean = new ReturnAmendGoodsBean();
            mReturnAmendGoodsBean.setGoods_id(data.getGoods().get(i).getGoods_id());
            mReturnAmendGoodsBean.setGoods_name(data.getGoods().get(i).getGoods_name());
            mReturnAmendGoodsBean.setGoods_style(data.getGoods().get(i).getGoods_style());
            mReturnAmendGoodsBean.setGoods_code(data.getGoods().get(i).getGoods_code());
            mReturnAmendGoodsBean.setNum(data.getGoods().get(i).getNum());
            mReturnAmendGoodsBean.setDiscount(data.getGoods().get(i).getDiscount());
            mReturnAmendGoodsBean.setRetail_price(data.getGoods().get(i).getRetail_price());
            mReturnAmendGoodsBean.setDiscountPrice(data.getGoods().get(i).getDiscountPrice());
            mReturnAmendGoodsBean.setSpecial_price(data.getGoods().get(i).getSpecial_price());
            mReturnAmendGoodsBean.setRemark(data.getGoods().get(i).getGoodsnote());
            mReturnAmendGoodsBean.setSpecial(data.getGoods().get(i).getSpecial());
            mReturnAmendGoodsBean.setGoodsBrand(data.getGoods().get(i).getGoodsBrand());
            mReturnAmendGoodsBean.setIsShowAmend("0");
            mReturnAmendGoodsBean.setGoodsAmendNum("0");
            mReturnAmendGoodsBean.setGoods_location(data.getGoods().get(i).getGoods_location());
            mReturnAmendGoodsList.add(mReturnAmendGoodsBean);
        }
        mReturnFormGoodsAdapter.notifyDataSetChanged();


        // When the form has stored images, the upload list gives way to the voucher list. That
        // list is cleared first, so loading again does not duplicate entries.
        if (data.getImage().size() > 0) {
            returnphotoRcy.setVisibility(View.GONE);
            returnshowVoucherRcy.setVisibility(View.VISIBLE);
            showVoucherList.clear();
            for (int j = 0; j < data.getImage().size(); j++) {
                OrderDetailResponse.ResultBean.DataBean.ImageBean mImageBean = new OrderDetailResponse.ResultBean.DataBean.ImageBean();
                mImageBean.setPaymentpaper(data.getImage().get(j).getPaymentpaper());
                showVoucherList.add(mImageBean);
            }
            mShowVoucherAdapter.notifyDataSetChanged();
        }
        // The upload list is hidden whether or not images exist, so a stored form takes no new
        // photos.
        returnphotoRcy.setVisibility(View.GONE);
    }

    /**
     * 填充退货单信息
     */
    private void setReturnFormInfo(ReturnFormResponseBean.ResultBean.DataBean data) {
        // Fills a new, editable form. Unlike setReturnFormDetail, it neither changes button
        // visibility nor disables any field.
        mUserPhone = data.getOrder().getUser_phone();
        mUserName = data.getOrder().getUser_name();

        mCustomerNameEt.setText(data.getOrder().getCustorname());
        mContactEt.setText(data.getOrder().getCustorphone());
        mWechatEt.setText(data.getOrder().getCustorwechat());
        mReceiverProvinceTv.setText(data.getOrder().getProvince() + data.getOrder().getCity() + data.getOrder().getArea());
        mAddressDeteilEt.setText(data.getOrder().getAddressdetail());
        mAddressAreaEt.setText(data.getOrder().getAddress());
        mReturnFormNumEt.setText(data.getOrder().getReturnnum());
        mOriginalFormNumEt.setText(data.getOrder().getOrdernum());
        mContractNumberEt.setText(data.getOrder().getContractnum());
        mShopStaffEt.setText(data.getOrder().getUser_name());
        mStaffPhoneEt.setText(data.getOrder().getUser_phone());

        mDianpuEt.setText(data.getOrder().getStore_name());
        // The total starts at "0.00" until refreshActivity recomputes it from the chosen
        // quantities. The original order's actual-sale total is kept in mReturnGoodsMoney and
        // shown in the label below.
        mReturnGoodsAllTv.setText("0.00");
        mReturnGoodsMoney = data.getOrder().getRecudesum();
        mOriginalPiceTv.setText("退货前原单实售价合计：" + data.getOrder().getRecudesum());
        //退货商品
        for (int i = 0; i < data.getGoods().size(); i++) {
            ReturnAmendGoodsBean mReturnAmendGoodsBean = new ReturnAmendGoodsBean();
            mReturnAmendGoodsBean.setGoods_id(data.getGoods().get(i).getGoods_id());
            mReturnAmendGoodsBean.setGoods_name(data.getGoods().get(i).getGoods_name());
            mReturnAmendGoodsBean.setGoods_style(data.getGoods().get(i).getGoods_style());
            mReturnAmendGoodsBean.setGoods_code(data.getGoods().get(i).getGoods_code());
            mReturnAmendGoodsBean.setNum(data.getGoods().get(i).getNum());
            mReturnAmendGoodsBean.setDiscount(data.getGoods().get(i).getDiscount());
            mReturnAmendGoodsBean.setRetail_price(data.getGoods().get(i).getRetail_price());
            mReturnAmendGoodsBean.setDiscountPrice(data.getGoods().get(i).getDiscountPrice());
            mReturnAmendGoodsBean.setSpecial_price(data.getGoods().get(i).getSpecial_price());
            mReturnAmendGoodsBean.setRemark(data.getGoods().get(i).getRemark());
            mReturnAmendGoodsBean.setSpecial(data.getGoods().get(i).getSpecial());
            mReturnAmendGoodsBean.setGoodsBrand(data.getGoods().get(i).getGoodsBrand());
            mReturnAmendGoodsBean.setIsShowAmend("1");
            mReturnAmendGoodsBean.setGoodsAmendNum("0");
            mReturnAmendGoodsBean.setGoods_location(data.getGoods().get(i).getGoods_location());
            mReturnAmendGoodsList.add(mReturnAmendGoodsBean);
        }
        mReturnFormGoodsAdapter.notifyDataSetChanged();

    }

    /**
     * 获取门店列表并打开退款方式页面
     */
    private void storeLocationRequest() {
        // Fetches the store list for uid, then opens ReturnLiuModeActivity with request code 10.
        // It passes isChakan, the current refund-mode list as "card" and the stores as
        // "StoreLocationList"; onActivityResult handles the reply.
        loadingDialog = LoadingDialog.showDialog(ReturnFormActivity.this, "加载中...");
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        } else {
            loadingDialog.show();
        }
        RequestCenter.getStoreRequest(uid, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(ReturnFormActivity.this, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                StoreLocationResponseBean mStoreLocationResponseBean = (StoreLocationResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(mStoreLocationResponseBean));
                if (mStoreLocationResponseBean.getResult() != null){
                    if (String.valueOf(mStoreLocationResponseBean.getResult().getSuccess()).equals("0")) {

                        List<StoreLocationResponseBean.ResultBean.DataBean> datalist = mStoreLocationResponseBean.getResult().getData();
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(ReturnFormActivity.this, ReturnLiuModeActivity.class);
                        bundle.putString("isChakan", isChakan);
                        bundle.putSerializable("card", (Serializable) mReturnLiuList);
                        bundle.putSerializable("StoreLocationList", (Serializable) datalist);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 10);

                    } else {
                        ToastUtils.showToast(ReturnFormActivity.this, mStoreLocationResponseBean.getResult().getMsg());
                    }
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picker result: paymentpaper is rebuilt the same way as in the delete handler, with
        // one Base64 string plus separator per photo.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                StringBuffer sb = new StringBuffer();

                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    String path;
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                    }

                    ImageCompressUtils.compressBmpToFile(path);
                    String img = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));
                    sb.append(img + "#0123456789#");
                    paymentpaper = sb.toString();
                }
                if (TextUtils.isEmpty(paymentpaper)) {
                    paymentpaper = "";
                }
                // The adapter must receive the new list object, because selectList was reassigned
                // above.
                mPhotoVoucherAdapter.setList(selectList);
                mPhotoVoucherAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10) {
            // Request 10 is the refund-mode screen. Result code 20 with extras carries the refund
            // total "money" and the updated "ReturnLiuList". "money" must parse as a double, and
            // setDigit formats it into the actual-refund field.
            if (resultCode == 20 && data.getExtras() != null) {
                String finance = (String) data.getExtras().get("money");
                List<ReturnLiuModeBean> cardList = (List<ReturnLiuModeBean>) data.getExtras().get("ReturnLiuList");
                mReturnLiuList = cardList;
                mRealRefundEt.setText(DataConversion.setDigit(Double.parseDouble(finance)));
            }
        } else if (requestCode == REQUEST_RETURN_CHECK) {
            // The check screen returned 102 (101 + 1), so this screen reports 104 (101 + 3) to its
            // caller with an empty intent and closes.
            if (resultCode == REQUEST_RETURN_CHECK + 1) {
                setResult(REQUEST_RETURN_CHECK + 3, new Intent());
                finish();
            }
        }
    }

    /**
     * Opens the gallery for images only, allowing one to maxSelectNum picks, four per row, with
     * compression on and the current selectList preselected. The result arrives in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private PhotoVoucherAdapter.onAddPicClickListener onAddPicClickListener = new PhotoVoucherAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ReturnFormActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .compress(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(300)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comit_btn:
                // mUserPhone stays null until a load request succeeds, so tapping commit before
                // then only shows a toast.
                String mLogin = mUserPhone;
                if (mLogin == null) {
                    ToastUtils.showToast(this, "数据异常");
                    break;
                }
                // When the logged-in phone differs from the order's staff phone, a
                // CommitShenheDialog naming that staff member asks for confirmation. getCommitData
                // then runs only from its confirm callback. Matching phones commit directly.
                if (!mLogin.equals(mLoginUser)) {
                    CommitShenheDialog updataDialog = new CommitShenheDialog(this, mUserName, R.style.dialog, new CommitShenheDialog.OnCloseListener() {
                        @Override
                        public void DetemineonClick() {
                            getCommitData();
                        }
                    });
                    updataDialog.show();
                    return;
                } else {
                    getCommitData();
                }


                break;

            case R.id.return_form_back:
                finish();
                break;

            case R.id.return_goods_type_rl:
                // The popup is rebuilt on each tap, so it always has the row's current width. It
                // is shown under the row only when not already showing.
                initSelectReturnTypePopup();
                if (mReturnTypePopu != null && !mReturnTypePopu.isShowing()) {
                    mReturnTypePopu.showAsDropDown(mReturnGoodsTypeRl, 0, 0);
                }

                break;

            case R.id.check_passed_btn:
                // requestWindowFeature must come before the dialog sets its content, which its
                // onCreate does when show runs. ColorDrawable(0) makes the window background
                // transparent so only the layout is visible.
                Dialog mOrderPassedDialog = new OrderPassedDialog(this, 0);
                mOrderPassedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mOrderPassedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                mOrderPassedDialog.show();
                break;

            case R.id.check_turned_btn:
                Dialog mOrderBohuiDialog = new OrderBohuiDialog(this, 0);
                mOrderBohuiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mOrderBohuiDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                mOrderBohuiDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent with dark text before the content is set. initView
        // must precede initData, because initData writes to the views it binds.
        super.onCreate(savedInstanceState);
        // 设置 通知栏透明
        StatusBarUtil.transparencyBar(ReturnFormActivity.this);
        // 设置 字体样式 ---->黑色
        StatusBarUtil.StatusBarLightMode(ReturnFormActivity.this);
        View content = LayoutInflater.from(this).inflate(R.layout.activity_return_form, null);
        setContentView(content);
        initView();
        initData();
    }

    /**
     * 驳回确认对话框
     */
    class OrderBohuiDialog extends Dialog implements View.OnClickListener {
        /**
         * Reject confirmation. Its confirm button sets returnCheckType to "2" and sends it; cancel
         * just closes.
         */
        private Context context;

        public OrderBohuiDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            this.context = context;
        }

        Button navigateBtn;
        Button determineBtn;

        private void init() {
            navigateBtn = findViewById(R.id.btn_bohui_navigate);
            navigateBtn.setOnClickListener(this);
            determineBtn = findViewById(R.id.btn_bohui_detemine);
            determineBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {


                // The decision is stored before checkPassedRequest runs, because that method reads
                // the field when building the request.
                case R.id.btn_bohui_detemine:
                    returnCheckType = "2";
                    checkPassedRequest();
                    dismiss();
                    break;

                case R.id.btn_bohui_navigate:
                    dismiss();
                    break;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // init must follow setContentView, since findViewById searches the dialog's own
            // content.
            setContentView(R.layout.order_bohui_dialog);
            init();
        }

    }

    /**
     * 审核通过确认对话框
     */
    class OrderPassedDialog extends Dialog implements View.OnClickListener {
        /**
         * Pass confirmation. It works like the reject dialog but uses order_shenhe_dialog and
         * sends "3".
         */
        private Context context;

        public OrderPassedDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            this.context = context;
        }

        Button navigateBtn;
        Button determineBtn;

        private void init() {
            navigateBtn = findViewById(R.id.btn_navigate);
            navigateBtn.setOnClickListener(this);
            determineBtn = findViewById(R.id.btn_detemine);
            determineBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_detemine:
                    // Sets the approve decision that checkPassedRequest reads, then closes the
                    // dialog while the request runs.
                    returnCheckType = "3";
                    checkPassedRequest();
                    dismiss();
                    break;
                case R.id.btn_navigate:
                    dismiss();
                    break;
            }

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.order_shenhe_dialog);
            init();
        }

    }

    /**
     * Receives the updated goods list through ReturnFormGoodsAdapter.RefreshActivity and stores it
     * for getCommitData. It then recomputes the return total as the sum of unit price times return
     * quantity over all rows.
     */
    @Override
    public void refreshActivity(List<ReturnAmendGoodsBean> mReturnAmendGoodsList) {
        this.mReturnAmendGoodsList = mReturnAmendGoodsList;
        double goodsAMountAll = 0.00;
        double goodsPice = 0.00;
        for (int i = 0; i < mReturnAmendGoodsList.size(); i++) {
            // Rows with special "0" use discountPrice when it is present and nonzero, otherwise
            // retail price. Any other special value uses special_price. Each chosen price must
            // parse as a double.
            if (mReturnAmendGoodsList.get(i).getSpecial().equals("0")) {
                //不是特价商品获取 优惠价格 如果不存在或等于0则为原单实售价
                if (!TextUtils.isEmpty(mReturnAmendGoodsList.get(i).getDiscountPrice()) && Double.parseDouble(mReturnAmendGoodsList.get(i).getDiscountPrice()) != 0) {
                    goodsPice = Double.parseDouble(mReturnAmendGoodsList.get(i).getDiscountPrice());
                } else {
                    goodsPice = Double.parseDouble(mReturnAmendGoodsList.get(i).getRetail_price());
                }
            } else {
                goodsPice = Double.parseDouble(mReturnAmendGoodsList.get(i).getSpecial_price());
            }
            // The return quantity must be an integer string. Integer.valueOf rejects values like
            // "1.5" or an empty string.
            int goodsNum = Integer.valueOf(mReturnAmendGoodsList.get(i).getGoodsAmendNum());

            goodsAMountAll += (goodsNum * goodsPice);

            // The text is updated inside the loop, so it ends at the full sum, and an empty list
            // leaves the previous total unchanged. For example, a row with special "0",
            // discountPrice "80" and quantity 2 adds 160, and a row with special "1",
            // special_price "50" and quantity 1 adds 50. The field then shows setDigit(210.0).
            mReturnGoodsAllTv.setText(DataConversion.setDigit(goodsAMountAll));

        }

    }
}
