/*
 * Runs one quick order (快速单) screen in three modes chosen by the "entertype" intent extra: "1"
 * creates a new order from a bundled JSON template plus a server-issued order number, "3" loads an
 * existing order for editing and resubmission, and "2" loads one for audit pass or reject. The
 * fields order, fastOrderDetailBean, selectList and paymentpaper are shared state. The network
 * callbacks, the list adapters and the image picker all read and overwrite them. Picked images
 * flow through onActivityResult or the delete listener, which rebuild paymentpaper.
 * fastSubmitAudit then sends it with the order fields. A successful submit leads to dialogs, an
 * optional WeChat share, a reward request and a refresh event.
 */
package com.meldazo.mendian.kuaisudan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.PhonenNumUtil;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.databinding.ActivityListBinding;
import com.meldazo.mendian.module.jindian.BilSucNot;
import com.meldazo.mendian.module.mine.BaseBean;
import com.meldazo.mendian.module.order.CommitExmitResponse;
import com.meldazo.mendian.module.order.GetOrderAwardResponse;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.ordermodular.adapter.PhotoVoucherAdaptertwo;
import com.meldazo.mendian.ordermodular.dialog.OrderCommitFinishDialog;
import com.meldazo.mendian.ordermodular.dialog.ShareWechatDialog;
import com.meldazo.mendian.ordermodular.presenter.OrderInfoPresenterImpl;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.GetJsonDataUtil;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.wxapi.ShareUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Needs an intent whose extras hold "entertype"; onCreate reads the other extras according to that
 * value.
 */
public class ListActivity extends BaseActivity {

    /**
     * Inflated in onCreate; every view in this screen, including the RecyclerView that hosts
     * whichever adapter the mode installs, is reached through it.
     */
    ActivityListBinding binding;
    private FastOrderDetailBean fastOrderDetailBean;
    private FastOrderDetailBean.ResultBean.DataBean.OrderBean order;
    /**
     * Stays empty unless entering with mode "1"; it is sent both when creating the order number
     * and when submitting, and the value "fission_visitor_id" makes onCreate also read the fission
     * extras.
     */
    private String visitor_id = "";
    /**
     * Comes from the server in mode "1" and from the intent in modes "2" and "3"; it is copied
     * into order so submit and audit calls send it.
     */
    private String ordernum;
    private String fission_id = "";//裂变人的id
    private String activityType = "";//裂变活动标识
    private OrderInfoPresenterImpl mOrderInfoPresenterImpl;
    private PopupWindow dingdanTypePw;
    private ListView dingdanTypeLv;
    private List<String> dingdanTypeList;
    private ArrayAdapter<String> dingdanTypeAdapter;
    private String user_name;
    /**
     * Only set in mode "3"; in mode "1" initadapter receives "" instead, and mode "2" does not use
     * it.
     */
    private String checktype;
    /**
     * Shared by the picker (as its preselection), both adapters and paymentpaper building;
     * onActivityResult replaces the list object, so adapters must be handed the new reference
     * through setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper bound passed to the picker; the minimum is 1, so an empty confirmation is not possible
     * from the picker itself.
     */
    private int maxSelectNum = 5;
    /**
     * Hands the current selectList to the picker as preselection, so earlier picks show as
     * checked; the chosen images come back through onActivityResult under CHOOSE_REQUEST.
     */
    private PhotoVoucherAdaptertwo.onAddPicClickListener onAddPicClickListener = new PhotoVoucherAdaptertwo.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ListActivity.this)
                    .openGallery(PictureMimeType.ofImage())//图片

                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .compress(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(200)// 小于200kb的图片不压缩
                    .selectionMode(2)// 多选
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * Images serialized for submit: each entry is either a remote URL kept as is or a Base64
     * bitmap of a local file, and each is followed by the "#0123456789#" separator. It is rebuilt
     * from scratch whenever selectList changes, and is "" when there are no images.
     */
    private String paymentpaper = "";
    private EmtemsAdapter emtemsAdapter;
    private EmtemsAdaptertwo emtemsAdaptertwo;
    private String entertype;
    /**
     * Sent once in onCreate to the AddressHelp handler to start its data load.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private AddressHelp addressHelp;
    private boolean isLoaded = true;
    /**
     * Kept so orderMoneySuccess can release a previous player before creating the next one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Removes the image at adapter position p, then rebuilds paymentpaper from what remains.
     * Example: with [remote URL, local A, local B], deleting 0 gives Base64(A) + separator +
     * Base64(B) + separator. Deleting the last image skips the loop, so paymentpaper stays "".
     */
    private PhotoVoucherAdaptertwo.OndeleteClickListener ondeleteClickListener = new PhotoVoucherAdaptertwo.OndeleteClickListener() {
        @Override
        public void onDeleteClick(int p) {
            paymentpaper="";
            selectList.remove(p);
            StringBuffer buffer = new StringBuffer();
            for (LocalMedia media : selectList) {
                Log.i("图片-----》", media.getPath());
                String path = "";
                // Path precedence is compressed copy, then cropped copy, then the original path;
                // the picker was asked to compress, so picked files usually take the first branch.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                } else {
                    path = media.getPath();
                }
                // Runs on every path before it is read, including remote URLs.
                ImageCompressUtils.compressBmpToFile(path);
                File file = new File(path);
                // A "http" prefix (which also matches "https") marks an image already on the
                // server, loaded from order details, so its URL is sent instead of pixel data.
                String fourstr = path.substring(0, 4);
                if (fourstr.equals("http")) {
                    buffer.append(path + "#0123456789#");
                } else {
                    buffer.append(AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(file)) + "#0123456789#");
                }
                // Reassigned every pass; after the loop it holds the whole buffer.
                paymentpaper = buffer.toString();
            }
            // TextUtils.isEmpty is also true for null, so this leaves paymentpaper as "" in either
            // case.
            if (TextUtils.isEmpty(paymentpaper)) {
                paymentpaper = "";
            }
            // Only emtemsAdapter is refreshed, the adapter used in modes "1" and "3".
            emtemsAdapter.setList(selectList);
            emtemsAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Given to EmtemsAdaptertwo in mode "2".
     */
    private EmtemsAdaptertwo.onAddPicClickListener onAddPicClickListenerr = new EmtemsAdaptertwo.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Same picker setup and request code as onAddPicClickListener, so the result goes
            // through the same CHOOSE_REQUEST case in onActivityResult.
            PictureSelector.create(ListActivity.this)
                    .openGallery(PictureMimeType.ofImage())//图片

                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .compress(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(200)// 小于200kb的图片不压缩
                    .selectionMode(2)// 多选
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Asks the server for a new order number for this user and visitor. The callback writes into
     * order, so requestDatad must already have assigned order; onCreate calls it first. On error
     * the screen closes, since no order number exists to submit against.
     */
    private void fastCreatOrder() {
        HttpParams params = new HttpParams();
        params.put("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid());
        params.put("visitor_id", visitor_id);
        new NetApi()
                .getPostData(params, HttpConstants.URi_device_DevOrder_fastCreatOrder)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onError(Exception ex) {
                        ex.printStackTrace();
                        ToastUtils.showToast(ListActivity.this, "数据异常");
                        finish();
                    }

                    @Override
                    public void onNext(Response response) {
                        fastCreatOrder bean = JsonUtils.fromJson(((String) response.body()), fastCreatOrder.class);
                        fastCreatOrder.ResultBean result = bean.getResult();
                        ordernum = result.getData().getOrdernum();
                        user_name = result.getData().getUser_name();
                        // These overwrite the number from the template and the pet-name user_name
                        // that requestDatad set from the profile.
                        order.setOrdernum(ordernum);
                        order.setUser_name(user_name);
                    }
                });
    }


    /**
     * 请求订单奖励金额
     */
    final void getorderMoney(String uuid) {
        // Called after a WeChat share is launched. A result counts as success only when it exists
        // and its success field, read as text, equals "0". Otherwise the server message is
        // toasted, or "数据异常" when there is no result.
        RequestCenter.orderMoneyRequest(uuid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                GetOrderAwardResponse mLoginResponse = (GetOrderAwardResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(mLoginResponse));
                if (mLoginResponse.getResult() != null && String.valueOf(mLoginResponse.getResult().getSuccess()).equals("0")) {
                    orderMoneySuccess(mLoginResponse.getResult());
                } else {
                    ToastUtils.showToast(ListActivity.this, mLoginResponse.getResult() != null ? mLoginResponse.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(ListActivity.this, "数据异常");
            }
        });
    }

    /**
     * Builds a fresh two-item popup each time the order-type bubble is tapped. It is as wide as
     * that bubble, so the bubble must already be laid out. Picking an item writes both the code
     * and the label into the field order, not into the adapter's callback argument.
     */
    private void initDingdanTypePopup(RelativeLayout lay_bubble) {
        dingdanTypeLv = new ListView(this);
        dingdanTypeList = new ArrayList<>();
        dingdanTypeList.add("订金");
        dingdanTypeList.add("全款");
        dingdanTypeAdapter = new ArrayAdapter<String>(this, R.layout.order_type_dialog_view, dingdanTypeList);
        dingdanTypeLv.setAdapter(dingdanTypeAdapter);
        dingdanTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "订金" maps to ordertype "3" and "全款" to "4", matching how requestDatad derives
                // ordername from ordertype.
                if (dingdanTypeList.get(position).equals("订金")) {
                    order.setOrdertype("3");
                    order.setOrdername("订金");
                } else {
                    order.setOrdertype("4");
                    order.setOrdername("全款");
                }
                dingdanTypePw.dismiss();
            }
        });
        // The final true makes the popup focusable, so taps outside close it together with
        // setOutsideTouchable.
        dingdanTypePw = new PopupWindow(dingdanTypeLv, lay_bubble.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
     * Installs EmtemsAdapter for modes "1" and "3"; isbianji is the edit flag (true for a new
     * order, false when an existing one is first shown) and checktype is passed through to the
     * adapter.
     */
    private void initadapter(boolean isbianji, String checktype) {
        LinearLayoutManager manager = new LinearLayoutManager(ListActivity.this);
        binding.recyclerView.setLayoutManager(manager);
        emtemsAdapter = new EmtemsAdapter(ListActivity.this, onAddPicClickListener, ondeleteClickListener, entertype, checktype);
        emtemsAdapter.setList(selectList);
        emtemsAdapter.setIsbianji(isbianji);
        binding.recyclerView.setAdapter(emtemsAdapter);
        emtemsAdapter.setmListener(new EmtemsAdapter.OnItemmClickListener() {
            @Override
            public void btn_commit(Button btn) {
                // The button label picks the action: "提交审核" submits. Any other label, such as
                // "编辑订单" set in mode "3", turns on editing and relabels the button. So in mode "3"
                // the first tap unlocks the form and the second submits.
                if (btn.getText().toString().equals("提交审核")) {
                    fastSubmitAudit();
                } else {
                    emtemsAdapter.setIsbianji(true);
                    order.setButtonname("提交审核");
                    emtemsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onOrderClick(FastOrderDetailBean.ResultBean.DataBean.OrderBean order, RelativeLayout lay_bubble) {
                initDingdanTypePopup(lay_bubble);
                if (dingdanTypePw != null) {
                    if (!dingdanTypePw.isShowing()) {
                        dingdanTypePw.showAsDropDown(lay_bubble, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * Empty object bound to the layout's presenter variable.
     */
    public class Presenter {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        binding.setPresenter(new Presenter());
        binding.layTopLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.layTopTitle.setText("快速单");
        binding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(ListActivity.this, "历史订单点击了");
            }
        });
        setTextBold(binding.layTopTitle);
        addressHelp = new AddressHelp(this);
        addressHelp.mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        entertype = getIntent().getExtras().getString("entertype");
        switch (entertype) {
            case "1":
                // Order matters: initadapter creates emtemsAdapter, which requestDatad fills, and
                // requestDatad assigns order, which fastCreatOrder's callback and the setters
                // below write into.
                initadapter(true, "");
                requestDatad();
                // Read before fastCreatOrder because that request sends it.
                visitor_id = getIntent().getExtras().getString("visitor_id");

                fastCreatOrder();
                String customer_name = getIntent().getExtras().getString("name");
                String customer_phone = getIntent().getExtras().getString("phone");
                order.setCustorname(customer_name);
                order.setCustorphone(customer_phone);
                // Only this special visitor id carries the fission fields, which otherwise stay ""
                // in the submit request.
                if (visitor_id.equals("fission_visitor_id")) {
                    fission_id = getIntent().getExtras().getString("customer_id");
                    activityType = getIntent().getExtras().getString("activity_type");
                }
                break;

            // Audit mode: its adapter is built inside the detail callback, not here.
            case "2":
                ordernum = getIntent().getExtras().getString("ordernum");
                requestDatad();
                break;
            case "3":
                ordernum = getIntent().getExtras().getString("ordernum");
                checktype = getIntent().getExtras().getString("checktype");
                requestDatad();
                break;
        }
    }

    /**
     * Mode "1" parses the bundled asset "yunweixintwo.json" as an order template at once, on the
     * calling thread. Modes "2" and "3" post uid and ordernum to the fast order detail endpoint
     * and fill the screen from the response.
     */
    public void requestDatad() {
        switch (entertype) {
            case "1":
                String json = new GetJsonDataUtil().getJson(ListActivity.this, "yunweixintwo.json");
                Gson gson = new Gson();
                fastOrderDetailBean = gson.fromJson(json, FastOrderDetailBean.class);
                order = fastOrderDetailBean.getResult().getData().getOrder();
                // ordertypetwo keeps the loaded code; the label maps "3" to "订金" and every other
                // value to "全款".
                String ordertype = order.getOrdertype();
                order.setOrdertypetwo(ordertype);
                if (ordertype.equals("3")) {
                    order.setOrdername("订金");
                } else {
                    order.setOrdername("全款");
                }
                // Placeholder salesperson name until fastCreatOrder returns the server's
                // user_name.
                order.setUser_name(ProfileSpUtils.getInstance().getUserProfie().getPet_name());
                // emtemsAdapter exists here only because onCreate ran initadapter before this
                // call.
                emtemsAdapter.addAll(fastOrderDetailBean);
                break;
            case "3":
                HttpParams params2 = new HttpParams();
                params2.put("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid());
                params2.put("ordernum", ordernum);
                new NetApi()
                        .getPostData(params2, HttpConstants.URi_device_DevOrder_fastOrderDetail)
                        .subscribe(new Observer<Response>() {
                            @Override
                            public void onError(Exception ex) {
                                ex.printStackTrace();
                                ToastUtils.showToast(ListActivity.this, "数据异常");
                            }

                            @Override
                            public void onNext(Response response) {
                                String json = ((String) response.body());
                                fastOrderDetailBean = JsonUtils.fromJson(json, FastOrderDetailBean.class);
                                order = fastOrderDetailBean.getResult().getData().getOrder();
                                String ordertype = order.getOrdertype();
                                order.setOrdertypetwo(ordertype);
                                if (ordertype.equals("3")) {
                                    order.setOrdername("订金");
                                } else {
                                    order.setOrdername("全款");
                                }
                                // This label sends the first button tap to the edit branch of
                                // btn_commit.
                                order.setButtonname("编辑订单");
                                // Stored images become LocalMedia entries whose path is their URL;
                                // these paths start with "http", so the rebuild below keeps them
                                // as URLs and a resubmit without changes still sends them.
                                List<FastOrderDetailBean.ResultBean.DataBean.ImageBean> imagelist = fastOrderDetailBean.getResult().getData().getImage();
                                for (int i = 0; i < imagelist.size(); i++) {
                                    String order_img = imagelist.get(i).getOrder_img();
                                    LocalMedia lc = new LocalMedia();
                                    lc.setPath(order_img);
                                    selectList.add(lc);
                                }
                                paymentpaper = "";
                                StringBuffer buffer = new StringBuffer();
                                for (LocalMedia media : selectList) {
                                    Log.i("图片-----》", media.getPath());
                                    String path = "";
                                    if (media.isCompressed()) {
                                        path = media.getCompressPath();
                                    } else if (media.isCut()) {
                                        path = media.getCutPath();
                                    } else {
                                        path = media.getPath();
                                    }
                                    ImageCompressUtils.compressBmpToFile(path);
                                    File file = new File(path);
                                    String fourstr = path.substring(0, 4);
                                    if (fourstr.equals("http")) {
                                        buffer.append(path + "#0123456789#");
                                    } else {
                                        buffer.append(AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(file)) + "#0123456789#");
                                    }
                                    paymentpaper = buffer.toString();
                                }
                                if (TextUtils.isEmpty(paymentpaper)) {
                                    paymentpaper = "";
                                }
                                // ordernum came from the intent; copying it into order makes
                                // fastSubmitAudit send it.
                                order.setOrdernum(ordernum);
                                // The adapter is created only once data has arrived, with editing
                                // off, and is then given the parsed details.
                                initadapter(false, checktype);
                                emtemsAdapter.addAll(fastOrderDetailBean);
                            }
                        });
                break;
            case "2":
                HttpParams params = new HttpParams();
                params.put("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid());
                params.put("ordernum", ordernum);
                new NetApi()
                        .getPostData(params, HttpConstants.URi_device_DevOrder_fastOrderDetail)
                        .subscribe(new Observer<Response>() {
                            @Override
                            public void onError(Exception ex) {
                                ex.printStackTrace();
                                ToastUtils.showToast(ListActivity.this, "数据异常");
                            }

                            @Override
                            public void onNext(Response response) {
                                String json = ((String) response.body());
                                fastOrderDetailBean = JsonUtils.fromJson(json, FastOrderDetailBean.class);
                                order = fastOrderDetailBean.getResult().getData().getOrder();
                                String ordertype = order.getOrdertype();
                                order.setOrdertypetwo(ordertype);
                                if (ordertype.equals("3")) {
                                    order.setOrdername("订金");
                                } else {
                                    order.setOrdername("全款");
                                }
                                List<FastOrderDetailBean.ResultBean.DataBean.ImageBean> imagelist = fastOrderDetailBean.getResult().getData().getImage();
                                for (int i = 0; i < imagelist.size(); i++) {
                                    String order_img = imagelist.get(i).getOrder_img();
                                    LocalMedia lc = new LocalMedia();
                                    lc.setPath(order_img);

                                    selectList.add(lc);
                                }
                                order.setOrdernum(ordernum);
                                LinearLayoutManager manager = new LinearLayoutManager(ListActivity.this);
                                binding.recyclerView.setLayoutManager(manager);
                                // The review adapter gets the second picker listener and the pass
                                // and reject callbacks instead of the edit and submit ones.
                                emtemsAdaptertwo = new EmtemsAdaptertwo(ListActivity.this, onAddPicClickListenerr);
                                emtemsAdaptertwo.setList(selectList);
                                binding.recyclerView.setAdapter(emtemsAdaptertwo);
                                emtemsAdaptertwo.addAll(fastOrderDetailBean);
                                emtemsAdaptertwo.setmListener(new EmtemsAdaptertwo.OnItemmClickListener() {
                                    @Override
                                    public void btn_tongguo() {
                                        fastOrderPass("3");
                                    }

                                    @Override
                                    public void btn_bohui() {
                                        fastOrderPass("2");
                                    }

                                    // Posts the current user as auditor with the order number and
                                    // the status. On a response it toasts the server message and
                                    // closes the screen whatever the outcome. On error it only
                                    // logs, and the screen stays open.
                                    private void fastOrderPass(String status) {//2，审核驳回；3，审核通过

                                        HttpParams params = new HttpParams();
                                        params.put("auditor", ProfileSpUtils.getInstance().getUserProfie().getUuid());
                                        params.put("ordernum", order.getOrdernum());
                                        params.put("checktype", status);
                                        new NetApi().getPostData(params, HttpConstants.URi_device_DevOrder_fastOrderPass)
                                                .subscribe(new Observer<Response>() {
                                                    @Override
                                                    public void onError(Exception ex) {
                                                        ex.printStackTrace();
                                                    }

                                                    @Override
                                                    public void onNext(Response response) {
                                                        BaseBean bean = JsonUtils.fromJson(((String) response.body()), BaseBean.class);
                                                        BaseBean.ResultBean result = bean.getResult();
                                                        ToastUtils.showToast(ListActivity.this, result.getMsg());
                                                        finish();
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                break;
        }
    }

    /**
     * A result type of "1" shows the finish dialog, whose share button offers WeChat targets; any
     * other type closes the screen at once. In both branches a BilSucNot event with refresh "1" is
     * posted right away, without waiting for the dialog.
     */
    public void commitOrderSuccess(CommitExmitResponse.ResultBean resultBean) {
        // Stored user uid, used as the key for the reward request after a share.
        final String sp = (String) SPUtils.getSp(ListActivity.this, FHConfig.KEY_USER_UID, "");
        if (resultBean.getType().equals("1")) {
            new OrderCommitFinishDialog(ListActivity.this, R.style.dialog, "1", "", new OrderCommitFinishDialog.OnCloseListener() {
                @Override
                public void closeClick() {
                    finish();
                }

                @Override
                public void shareOnClick() {
                    new ShareWechatDialog(ListActivity.this, R.style.dialog, new ShareWechatDialog.OnCloseListener() {
                        @Override
                        public void wechatClick() {
                            ShareUtils.shareWeb(ListActivity.this, SHARE_MEDIA.WEIXIN);
                            // The reward is requested as soon as the share is launched, not when
                            // the share completes; the same holds for the Moments branch.
                            getorderMoney(sp);
                        }

                        @Override
                        public void wechatCircleonClick() {
                            ShareUtils.shareWeb(ListActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
                            getorderMoney(sp);

                        }
                    }).show();
                }
            }).show();
        } else {
            finish();
        }
        BilSucNot bilSucNot = new BilSucNot();
        bilSucNot.setRefresh("1");
        EventBus.getDefault().post(bilSucNot);
    }

    /**
     * 订单提交
     */
    public void fastSubmitAudit() {
        // Checks run in this order and stop at the first failure, before the progress dialog is
        // shown, so a rejected form leaves no dialog open.
        if (order.getCustorname().equals("")) {
            ToastUtils.showToast(ListActivity.this, "请填写客户姓名");
            return;
        }
        if (order.getCustorphone().equals("")) {
            ToastUtils.showToast(ListActivity.this, "请填写客户电话");
            return;
        }
        if (!PhonenNumUtil.isMobile(order.getCustorphone())) {
            ToastUtils.showToast(ListActivity.this, "请输入正确的电话号码");
            return;
        }
        showProgressDialog("", ListActivity.this);
        // Values are re-read from fastOrderDetailBean's order rather than from the field; both are
        // set from the same getter in requestDatad.
        FastOrderDetailBean.ResultBean.DataBean.OrderBean order = fastOrderDetailBean.getResult().getData().getOrder();
        HttpParams params = new HttpParams();
        params.put("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid());
        params.put("ordernum", order.getOrdernum());
        params.put("contractnum", order.getContractnum());
        params.put("custorname", order.getCustorname());
        params.put("custorphone", order.getCustorphone());
        params.put("address", order.getAddress());
        params.put("ordertype", order.getOrdertype());
        params.put("recudesum", order.getRecudesum());
        params.put("remark", order.getRemark());
        // Must already match selectList; the picker result, the delete listener and mode "3"
        // loading keep it rebuilt.
        params.put("paymentpaper", paymentpaper);
        params.put("visitor_id", visitor_id);
        // These stay "" unless mode "1" started with the fission visitor id.
        params.put("fission_id", fission_id);
        params.put("activity_type", activityType);
        new NetApi().getPostData(params, HttpConstants.URi_device_DevOrder_fastSubmitAudit)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onError(Exception ex) {
                        ex.printStackTrace();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(Response response) {
                        dismissProgressDialog();
                        CommitExmitResponse bean = JsonUtils.fromJson(((String) response.body()), CommitExmitResponse.class);
                        CommitExmitResponse.ResultBean result = bean.getResult();
                        ToastUtils.showToast(ListActivity.this, result.getMsg());
                        // The server message is toasted in every case; only a success value of 0
                        // goes on to the finish flow.
                        if (result.getSuccess() != 0) return;
                        commitOrderSuccess(result);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode != RESULT_OK) {
                    break;
                }
                paymentpaper = "";
                // The picker returns the full selection, preselected items included, so the list
                // is replaced and paymentpaper rebuilt rather than appended to.
                selectList = PictureSelector.obtainMultipleResult(data);
                StringBuffer buffer = new StringBuffer();
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    String path = "";
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                    ImageCompressUtils.compressBmpToFile(path);
                    File file = new File(path);
                    String fourstr = path.substring(0, 4);
                    if (fourstr.equals("http")) {
                        buffer.append(path + "#0123456789#");
                    } else {
                        buffer.append(AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(file)) + "#0123456789#");
                    }
                    paymentpaper = buffer.toString();
                }
                if (TextUtils.isEmpty(paymentpaper)) {
                    paymentpaper = "";
                }
                // setList is required because selectList now refers to a new list object.
                emtemsAdapter.setList(selectList);
                emtemsAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows the finish dialog in its "0" form with the reward amount as text, then plays the
     * bundled tishi sound.
     */
    public void orderMoneySuccess(GetOrderAwardResponse.ResultBean resultBean) {
        String orderMoneyStr = String.valueOf(resultBean.getData());
        new OrderCommitFinishDialog(ListActivity.this, R.style.dialog, "0", orderMoneyStr, new OrderCommitFinishDialog.OnCloseListener() {
            @Override
            public void closeClick() {
                finish();
            }

            @Override
            public void shareOnClick() {
            }
        }).show();
        // Releases any earlier player so that a second reward does not keep the first one alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.tishi); //找到声音文件
        // Each player frees itself once playback ends; the field still refers to it, and release
        // is then called on it again by the next reward.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }
}
