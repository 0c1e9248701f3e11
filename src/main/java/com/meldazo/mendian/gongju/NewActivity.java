/*
 * Builds the form for creating a new activity record and sends it to HuodongPresenter. initView
 * binds the views and a bottom fund-source dialog. initData seeds default rewards, dates, count
 * and fund into the fields and fetches the account balance, and initListener wires clicks, radio
 * groups, text watchers and the throttled submit button. Image picks come back through
 * onActivityResult, which shows each image and keeps it as Base64 for the cover or for one of
 * three poster slots. The presenter reads the form through the HuodongContract.View getters; most
 * read live view text, while cover, region, fund source and poster list come from the shared
 * newActivityData, and completion arrives through NewActivitySuccess, NewActivitySuccesstwo or a
 * wexinsuccess EventBus event.
 */
package com.meldazo.mendian.gongju;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseMenDianActivity;
import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;
import com.meldazo.mendian.gongju.mvp.contract.HuodongContract;
import com.meldazo.mendian.gongju.mvp.presenter.HuodongPresenter;
import com.meldazo.mendian.module.marking.NewActivityData;
import com.meldazo.mendian.module.marking.NewActivityModel;
import com.meldazo.mendian.module.marking.PicktrueData;
import com.meldazo.mendian.module.marking.zhifubaobackbean;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.module.mine.wexinsuccess;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.pay.PayUtils;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.dialog.CustomDialogtwo;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 新建活动
 */

public class NewActivity extends BaseMenDianActivity<HuodongContract.View, HuodongPresenter> implements HuodongContract.View, View.OnClickListener {

    /**
     * Request codes for the three poster slots; onClick passes them to the presenter's picker and
     * onActivityResult routes results back by them, while the cover uses
     * PictureConfig.CHOOSE_REQUEST.
     */
    public static final int CHOOSE_REQUEST_IMG_0NE = 190;
    public static final int CHOOSE_REQUEST_IMG_TWO = 191;
    public static final int CHOOSE_REQUEST_IMG_THREE = 192;

    /**
     * Holds the values that are not read straight from views: cover Base64, region, fund source
     * code and poster JSON, plus the defaults copied into the fields in initData.
     */
    private NewActivityData newActivityData;//选择的数据存到里面


    private TextView tv_new_over;
    private TextView tv_new_over_two;
    /**
     * Last picker result; it is handed back to selectpic on every pick and replaced in
     * onActivityResult, so all four image slots share it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//图片说有数据
    /**
     * Scratch list rebuilt on each getActivity_img call from the three poster slots.
     */
    private List<PicktrueData> selectpicList = new ArrayList<>();
    /**
     * Path of the most recently processed image; overwritten for every picked item.
     */
    private String path = "";
    /**
     * city and province are only shown in tv_area_select; address_city and address_province below
     * are what goes into newActivityData.
     */
    private String city; //单位地址
    private String province;

    private RadioGroup RG;
    private RadioButton radioBt01;
    private RadioButton radioBt02;
    private EditText et_dinggoujine;

    private CustomDialogtwo dialog;
    private RelativeLayout rl_wx;
    private RelativeLayout rl_zhifubao;
    private RelativeLayout rl_cancel;
    private TextView tv_new_num;


    /**
     * Poster slots 1 to 3; each stays null until its picker returns, and a null slot is left out
     * of the poster JSON.
     */
    private PicktrueData picktrueDataone;
    private PicktrueData picktrueDatatwo;
    private PicktrueData picktrueDatathree;

    private PayUtils mPayUtils;

    private String address_city;
    private String address_province;
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private RelativeLayout rl_new_select_funds;
    private TextView tv_new_select_funds;
    private ImageView img_huodongfengmian;
    private ImageView img_huodonghaibao01;
    private ImageView img_huodonghaibao02;
    private ImageView img_huodonghaibao03;
    private ImageView iv_wenhao;
    private RelativeLayout rl_zhushi;
    /**
     * "0" hides the rl_zhushi note and "1" shows it; iv_wenhao toggles between the two.
     */
    private String show = "0";
    private RadioGroup RGtwo;
    private EditText et_new_min01;
    private EditText et_new_max01;
    private EditText et_new_min02;
    private EditText et_new_max02;
    private EditText et_new_min03;
    private EditText et_new_max03;
    private EditText et_new_min04;
    private EditText et_new_max04;
    private EditText et_new_num;
    private TextView tv_new_starttime;
    private TextView tv_new_endtime;
    private TextView tv_new_dianpu;
    private TextView tv_submit;
    private EditText et_new_title;
    private RadioButton radioButtonone;
    private RadioButton radioButtontwo;
    private TextView tv_area_select;
    private EditText et_new_activity_fund;
    private EditText et_kpi_browse;
    private EditText et_kpi_enroll;
    private EditText et_kpi_deal;
    private EditText et_kpi_sale;


    /**
     * Writes the balance into the dialog's balance row and shows tv_new_over_two when the entered
     * fund exceeds the balance, e.g. fund "100" against balance "80" gives 20 > 0 and shows it,
     * while "80" against "80" gives 0 and hides it. Both strings are parsed as BigDecimal, so
     * "0.10" and "0.1" compare equal.
     */
    private void SetBalance(){
        String fund = et_new_activity_fund.getText().toString();
        if (new BigDecimal(fund).subtract(new BigDecimal(balance)).compareTo(new BigDecimal(0))>0){
            tv_new_over.setText("账户余额："+balance);
            tv_new_over_two.setVisibility(View.VISIBLE);
        }else{
            tv_new_over.setText("账户余额："+balance);
            tv_new_over_two.setVisibility(View.GONE);
        }
    }

    /**
     * Account balance as a decimal string from the profile request; null until that request
     * succeeds, which the fund watcher checks.
     */
    String balance;
    /**
     * Fetches the profile for the current uuid asynchronously; on success code 0 it stores the
     * balance and refreshes the dialog, otherwise it toasts the server message or a fallback text.
     * The failure callback does nothing, leaving balance null.
     */
    private void getLoggedMsg(){
        String uuid = ProfileSpUtils.getInstance().getUserProfie().getUuid();
        RequestCenter.getLoggedMsg(uuid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                LoggedMsgBean loggedMsgBean = (LoggedMsgBean) responseObj;
                if (loggedMsgBean.getResult()!=null&&loggedMsgBean.getResult().getSuccess()==0) {
                    balance = loggedMsgBean.getResult().getData().getMoney_sum();
                    SetBalance();
                }else{
                    ToastUtils.showToast(NewActivity.this,loggedMsgBean.getResult() != null ? loggedMsgBean.getResult().getMsg().toString() : "数据异常");
                }
            }
            @Override
            public void onFailure(Object reasonObj) {

            }
        });
    }

    /**
     * Runs against views bound in initView. Reads the optional store info extra, starts the
     * balance request, then seeds newActivityData with defaults and copies them into the form
     * fields.
     */
    @Override
    protected void initData() {
        mPayUtils = new PayUtils(this);

        // Registration lets onEvent receive wexinsuccess events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // The extra may be absent; then all four region strings stay null.
        CloundFissionBean.ResultBean.InfoBean info = (CloundFissionBean.ResultBean.InfoBean) intent.getSerializableExtra("info");
        if (info != null) {
            city = info.getCity(); //地址市
            province = info.getProvince();//住址省
            address_city =  info.getAddress_city();
            address_province = info.getAddress_province();
        }

        // The reply arrives later, so SetBalance runs after the defaults below are already in the
        // fields.
        getLoggedMsg();

        newActivityData = new NewActivityData();


        WidgetTools.setTextfive(tv_area_select, "", province + city);
        // getProvinceid and getcityid return these address values, not the displayed province and
        // city.
        newActivityData.setCity(address_city);
        newActivityData.setProvince(address_province);

        // Default reward ranges per action: browse 0.2–0.5, forward 1–2, fission 0.05–0.1, enroll
        // 1.5–3. They only seed the EditTexts; the reward getters read the fields, so user edits
        // are what gets sent.
        newActivityData.setBrowse_min("0.2");
        newActivityData.setBrowse_max("0.5");

        newActivityData.setForward_min("1");
        newActivityData.setForward_max("2");

        newActivityData.setFission_min("0.05");
        newActivityData.setFission_max("0.1");

        newActivityData.setEnroll_min("1.5");
        newActivityData.setEnroll_max("3");


        // Default count and activity fund are both 100; the fund field later drives the balance
        // warning.
        newActivityData.setTotal("100");
        newActivityData.setActivity_capital("100");
        String store_name = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_STORE_NAME, "");


        // Start defaults to DateUtils.getDate() and end to DateUtils.getLastDayOfMonth();
        // getStartTime and getEndTime read the TextViews, so whatever they show at submit time is
        // what is sent.
        newActivityData.setStart_time(DateUtils.getDate());
        newActivityData.setEnd_time(DateUtils.getLastDayOfMonth());

        WidgetTools.setText(tv_new_starttime, newActivityData.getStart_time());
        WidgetTools.setText(tv_new_endtime, newActivityData.getEnd_time());

        tv_new_dianpu.setText(store_name);
        WidgetTools.setText(et_new_num, newActivityData.getTotal());

        WidgetTools.setText(et_new_min01, newActivityData.getBrowse_min());
        WidgetTools.setText(et_new_max01, newActivityData.getBrowse_max());
        WidgetTools.setText(et_new_min02, newActivityData.getForward_min());
        WidgetTools.setText(et_new_max02, newActivityData.getForward_max());
        WidgetTools.setText(et_new_min03, newActivityData.getFission_min());
        WidgetTools.setText(et_new_max03, newActivityData.getFission_max());
        WidgetTools.setText(et_new_min04, newActivityData.getEnroll_min());
        WidgetTools.setText(et_new_max04, newActivityData.getEnroll_max());


        WidgetTools.setText(et_new_activity_fund, newActivityData.getActivity_capital());


    }

    /**
     * Binds the form views and builds the bottom dialog, whose balance, WeChat, Alipay and cancel
     * rows are looked up inside the dialog rather than in the activity layout.
     */
    @Override
    protected void initView() {

        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        rl_new_select_funds = findViewById(R.id.rl_new_select_funds);
        rl_zhushi = findViewById(R.id.rl_zhushi);
        tv_new_dianpu = findViewById(R.id.tv_new_dianpu);

        mLayTopTitle = findViewById(R.id.layTop_title);
        img_huodongfengmian = findViewById(R.id.img_huodongfengmian);

        img_huodonghaibao01 = findViewById(R.id.img_huodonghaibao01);
        img_huodonghaibao02 = findViewById(R.id.img_huodonghaibao02);
        img_huodonghaibao03 = findViewById(R.id.img_huodonghaibao03);
        radioButtonone = findViewById(R.id.radioButtonone);
        radioButtontwo = findViewById(R.id.radioButtontwo);
        tv_area_select = findViewById(R.id.tv_area_select);
        RG = (RadioGroup) findViewById(R.id.RG);
        radioBt01 = (RadioButton) findViewById(R.id.radioBt01);
        radioBt02 = (RadioButton) findViewById(R.id.radioBt02);
        et_dinggoujine = (EditText) findViewById(R.id.et_dinggoujine);
        RGtwo = (RadioGroup) findViewById(R.id.RGtwo);
        iv_wenhao = findViewById(R.id.iv_wenhao);
        et_new_title = findViewById(R.id.et_new_title);
        et_new_num = findViewById(R.id.et_new_num);
        et_new_max01 = findViewById(R.id.et_new_max01);
        et_new_max02 = findViewById(R.id.et_new_max02);
        et_new_max03 = findViewById(R.id.et_new_max03);
        et_new_max04 = findViewById(R.id.et_new_max04);
        et_new_min04 = findViewById(R.id.et_new_min04);
        et_new_min03 = findViewById(R.id.et_new_min03);
        et_new_min02 = findViewById(R.id.et_new_min02);
        et_new_min01 = findViewById(R.id.et_new_min01);

        et_kpi_browse = findViewById(R.id.et_kpi_browse);
        et_kpi_enroll = findViewById(R.id.et_kpi_enroll);
        et_kpi_deal = findViewById(R.id.et_kpi_deal);
        et_kpi_sale = findViewById(R.id.et_kpi_sale);

        et_new_activity_fund = findViewById(R.id.et_new_activity_fund);
        tv_new_num = findViewById(R.id.tv_new_num);
        tv_new_select_funds = findViewById(R.id.tv_new_select_funds);
        tv_submit = findViewById(R.id.tv_submit);
        tv_new_starttime = findViewById(R.id.tv_new_starttime);
        tv_new_endtime = findViewById(R.id.tv_new_endtime);
        mLayTopTitle.setText(R.string.newactivity);
        setBoldText(mLayTopTitle);
        // Keeps the title within maxTitleLength and shows a remaining-count label.
        et_new_title.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence n, int start, int before, int count) {
                // Stored so afterTextChanged can check the length of the text after this edit.
                temp = n;
                System.out.println("s=" + temp);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count, e.g. a 40-character title shows "5/45".
                int number = maxTitleLength - s.length();
                tv_new_num.setText(number + "/" + maxTitleLength);
                selectionStart = et_new_title.getSelectionStart();
                selectionEnd = et_new_title.getSelectionEnd();
                // On overflow it deletes the one character just before the cursor, then sets the
                // text back and moves the cursor one place left.
                if (temp.length() > maxTitleLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    et_new_title.setText(s);
                    et_new_title.setSelection(tempSelection);


                }
            }
        });

        //基本弹框
        dialog = new CustomDialogtwo(getActivity(), 0, 0, R.layout.dialog_photo, R.style.pop_anim_style, Gravity.BOTTOM, 0);
        dialog.setCancelable(false);//不可以用“返回键”取消

        // tv_new_over is the balance row; tapping it selects the account balance as fund source,
        // and SetBalance writes the balance into its text.
        tv_new_over = (TextView) dialog.findViewById(R.id.tv_new_over);
        tv_new_over_two = (TextView) dialog.findViewById(R.id.tv_new_over_two);
        rl_wx = (RelativeLayout) dialog.findViewById(R.id.rl_wx);
        rl_zhifubao = (RelativeLayout) dialog.findViewById(R.id.rl_zhifubao);
        rl_cancel = (RelativeLayout) dialog.findViewById(R.id.rl_cancel);

        // Applies the initial note visibility from show, which starts as "0".
        if (show.equals("0")) {
            rl_zhushi.setVisibility(View.GONE);
        } else {
            rl_zhushi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Acts only on RESULT_OK. Each branch takes the selected items, chooses a path per item, shows
     * it in the matching ImageView, compresses the file, decodes it and keeps it as Base64. With
     * several items, the last one is what remains stored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {

                        // Whenever isCompressed() is true the compressed file is used, cut or not;
                        // otherwise the cropped file if cut, else the original.
                        if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            //判断裁剪开启   判断压缩开启     然后选择压缩后的
                            path = media.getCompressPath();
                        } else {
                            if (media.isCut()) {
                                path = media.getCutPath();//只开启裁剪，不开启压缩，选择裁剪后的图片
                            } else {
                                path = media.getPath(); //不裁剪并且不压缩，选择原图
                            }
                        }
                        // Display and encoding both use path, so the preview matches the image
                        // that gets sent.
                        Glide.with(context).load(path).into(img_huodongfengmian);
                        //处理图片
                        ImageCompressUtils.compressBmpToFile(path);
                        // Decoded after compressBmpToFile has run on the same path.
                        Bitmap bitmap = ImageUtils.getBitmap(new File(path));

                        String img_to64 = AbImageUtil.bitmapToBase64(bitmap);
                        // The cover goes into newActivityData and is read back by getCover_img.
                        newActivityData.setCover_img(img_to64);

                    }
                    break;

                // Poster slots build a fresh PicktrueData each time, so repicking a slot replaces
                // its earlier image; img_number tags the slot as "1", "2" or "3".
                case CHOOSE_REQUEST_IMG_0NE:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {

                        if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            //判断裁剪开启   判断压缩开启     然后选择压缩后的
                            path = media.getCompressPath();
                        } else {
                            if (media.isCut()) {
                                path = media.getCutPath();//只开启裁剪，不开启压缩，选择裁剪后的图片
                            } else {
                                path = media.getPath(); //不裁剪并且不压缩，选择原图
                            }
                        }
                        Glide.with(context).load(path).into(img_huodonghaibao01);
                        //处理图片
                        ImageCompressUtils.compressBmpToFile(path);
                        Bitmap bitmap = ImageUtils.getBitmap(new File(path));

                        String img_to64 = AbImageUtil.bitmapToBase64(bitmap);
                        picktrueDataone = new PicktrueData();
                        picktrueDataone.setImg_number("1");
                        picktrueDataone.setActivity_img(img_to64);

                    }
                    break;
                case CHOOSE_REQUEST_IMG_TWO:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {

                        if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            //判断裁剪开启   判断压缩开启     然后选择压缩后的
                            path = media.getCompressPath();
                        } else {
                            if (media.isCut()) {
                                path = media.getCutPath();//只开启裁剪，不开启压缩，选择裁剪后的图片
                            } else {
                                path = media.getPath(); //不裁剪并且不压缩，选择原图
                            }
                        }
                        Glide.with(context).load(path).into(img_huodonghaibao02);
                        //处理图片
                        ImageCompressUtils.compressBmpToFile(path);
                        Bitmap bitmap = ImageUtils.getBitmap(new File(path));

                        String img_to64 = AbImageUtil.bitmapToBase64(bitmap);
                        picktrueDatatwo = new PicktrueData();
                        picktrueDatatwo.setImg_number("2");
                        picktrueDatatwo.setActivity_img(img_to64);

                    }
                    break;
                case CHOOSE_REQUEST_IMG_THREE:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {

                        if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            //判断裁剪开启   判断压缩开启     然后选择压缩后的
                            path = media.getCompressPath();
                        } else {
                            if (media.isCut()) {
                                path = media.getCutPath();//只开启裁剪，不开启压缩，选择裁剪后的图片
                            } else {
                                path = media.getPath(); //不裁剪并且不压缩，选择原图
                            }
                        }
                        Glide.with(context).load(path).into(img_huodonghaibao03);
                        //处理图片
                        ImageCompressUtils.compressBmpToFile(path);
                        Bitmap bitmap = ImageUtils.getBitmap(new File(path));

                        String img_to64 = AbImageUtil.bitmapToBase64(bitmap);
                        picktrueDatathree = new PicktrueData();
                        picktrueDatathree.setImg_number("3");
                        picktrueDatathree.setActivity_img(img_to64);

                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new;
    }

    /**
     * Click dispatcher for the views registered in initListener; the radio buttons fall to default
     * because their choice is handled by the group listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layTop_left_tv: //返回
                finish();
                break;
            // Opens the fund-source dialog; its rows set capital_from and close it.
            case R.id.rl_new_select_funds://选择资金来源
                dialog.show();
                break;
            case R.id.tv_area_select:
                // Region, start time and end time pickers are delegated to the presenter, which is
                // given the target view.
                getPresenter().getRegion(tv_area_select);
                break;
            case R.id.tv_new_starttime://开始时间
                getPresenter().gettime(tv_new_starttime);
                break;
            case R.id.tv_new_endtime://结束时间
                getPresenter().gettime(tv_new_endtime);
                break;
            case R.id.iv_wenhao://问号
                if (show.equals("0")) {
                    rl_zhushi.setVisibility(View.VISIBLE);
                    show = "1";
                } else {
                    rl_zhushi.setVisibility(View.GONE);
                    show = "0";
                }
                break;
            case R.id.rl_wx://微信支付
                // Fund source codes: "1" account balance, "2" WeChat, "3" Alipay. The submit
                // handler branches on these same codes.
                newActivityData.setCapital_from("2");
                tv_new_select_funds.setText("微信");
                newActivityData.setCapital_from("2");
                dialog.dismiss();
                break;
            case R.id.rl_zhifubao://支付宝支付
                newActivityData.setCapital_from("3");
                tv_new_select_funds.setText("支付宝");
                newActivityData.setCapital_from("3");
                dialog.dismiss();
                break;
            case R.id.rl_cancel://取消
                dialog.dismiss();
                break;
            case R.id.tv_new_over://选择账户余额
                newActivityData.setCapital_from("1");
                tv_new_select_funds.setText("账户余额");
                newActivityData.setCapital_from("1");
                dialog.dismiss();
                break;
            case R.id.img_huodongfengmian://上传活动封面
                // Each image view launches the picker with its own request code, which
                // onActivityResult uses to choose the target slot.
                getPresenter().selectpic(PictureConfig.CHOOSE_REQUEST, selectList);
                break;
            case R.id.img_huodonghaibao01:
                getPresenter().selectpic(CHOOSE_REQUEST_IMG_0NE, selectList);
                break;
            case R.id.img_huodonghaibao02:
                getPresenter().selectpic(CHOOSE_REQUEST_IMG_TWO, selectList);
                break;
            case R.id.img_huodonghaibao03:
                getPresenter().selectpic(CHOOSE_REQUEST_IMG_THREE, selectList);
                break;


            default:
                break;
        }
    }

    /**
     * The presenter pulls these getters when it builds a request; most read the view text at that
     * moment.
     */
    @Override
    public String gettotal() {
        return et_new_num.getText().toString();
    }

    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public String getcity_limit() {
        return city_limit;
    }

    /**
     * Returned as typed in et_dinggoujine, without parsing.
     */
    @Override
    public String getAmount() {
        return et_dinggoujine.getText().toString();
    }

    @Override
    public String getBrowseRewardsMin() {

        return et_new_min01.getText().toString();
    }

    @Override
    public String getBrowseRewardsMax() {

        return et_new_max01.getText().toString();
    }

    @Override
    public String getforwardRewardMin() {

        return et_new_min02.getText().toString();
    }

    @Override
    public String getforwardRewardMax() {

        return et_new_max02.getText().toString();
    }

    @Override
    public String getFissionRewardMin() {

        return et_new_min03.getText().toString();
    }

    @Override
    public String getFissionRewardMax() {

        return et_new_max03.getText().toString();
    }

    @Override
    public String getEnroll_min() {

        return et_new_min04.getText().toString();
    }

    @Override
    public String getEnroll_max() {

        return et_new_max04.getText().toString();
    }

    @Override
    public String getkpi_browse() {
        return et_kpi_browse.getText().toString();
    }

    @Override
    public String getkpi_enroll() {
        return et_kpi_enroll.getText().toString();
    }

    @Override
    public String getkpi_deal() {
        return et_kpi_deal.getText().toString();
    }

    @Override
    public String getkpi_sale() {
        return et_kpi_sale.getText().toString();
    }

    @Override
    public String getStartTime() {

        return tv_new_starttime.getText().toString();
    }

    @Override
    public String getEndTime() {

        return tv_new_endtime.getText().toString();
    }

    /**
     * Base64 of the cover, or unset if no cover was picked.
     */
    @Override
    public String getCover_img() {
        return newActivityData.getCover_img();
    }

    @Override
    public String getEventTitle() {
        return et_new_title.getText().toString();
    }

    /**
     * Returns address_province from the launch extra, or null if the extra was missing; getcityid
     * does the same for address_city.
     */
    @Override
    public String getProvinceid() {

        return newActivityData.getProvince();
    }

    @Override
    public String getcityid() {
        return newActivityData.getCity();
    }

    /**
     * "1", "2" or "3" once a dialog row is tapped; unset before that.
     */
    @Override
    public String getCapital_from() {

        return newActivityData.getCapital_from();
    }

    @Override
    public String getActivity_capital() {

        return et_new_activity_fund.getText().toString();
    }

    /**
     * Rebuilds the poster list in slot order 1, 2, 3, skipping slots never picked, and stores it
     * as a JSON array of PicktrueData in newActivityData. E.g. with slots 1 and 3 picked it stores
     * a two-element array tagged "1" and "3".
     */
    @Override
    public String getActivity_img() {
        selectpicList.clear();

        if (picktrueDataone != null) {
            selectpicList.add(0, picktrueDataone);
        }

        if (picktrueDatatwo != null) {
            selectpicList.add(picktrueDatatwo);
        }

        if (picktrueDatathree != null) {
            selectpicList.add(picktrueDatathree);
        }

        // With no poster picked nothing is written, so the previously stored value, initially
        // unset, is returned.
        if (selectpicList.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(selectpicList);
            newActivityData.setActivity_img(json);

        }
        return newActivityData.getActivity_img();
    }

    /**
     * This screen never supplies an activity id.
     */
    @Override
    public String getactivity_id() {
        return null;
    }

    /**
     * Only logs the details reply.
     */
    @Override
    public void GetDetailsSuccess(String mublock) {

        Log.d("okgo_new的活动编辑详情返回结果", mublock);

    }

    @Override
    public String getStore_id() {
        return ProfileSpUtils.getInstance().getUserProfie().getStore_id();
    }

    /**
     * Alipay path: parses the reply JSON into zhifubaobackbean and passes its result data string
     * to PayUtils.AliPay.
     */
    @Override
    public void NewActivitySuccesstwo(String marking, String Model) {
        Gson gson = new Gson();
        zhifubaobackbean zhifubao = gson.fromJson(Model, zhifubaobackbean.class);
        String resultBean = zhifubao.getResult().getData();
        Log.i("zhifubao", "支付宝支付提交数据成功");
        mPayUtils.AliPay(resultBean);

    }

    /**
     * Type "1" broadcasts "clo_refresh" and closes the screen; type "2" starts WeChat payment with
     * the returned model, and a later wexinsuccess event can close the screen through onEvent.
     */
    @Override
    public void NewActivitySuccess(String type, NewActivityModel resultBean) {
        switch (type) {
            case "1":
                EventBus.getDefault().post("clo_refresh");
                finish();
                break;
            case "2":
                new PayUtils(this).weichatPaytwo(resultBean);
                break;
            default:
        }

    }

    /**
     * Title length limit used by the title watcher.
     */
    int maxTitleLength = 45;
    /**
     * style and city_limit are set by RGtwo and RG and returned by getStyle and getcity_limit;
     * defaults "1" and "0".
     */
    private String style = "1";
    private String city_limit = "0";

    @NonNull
    @Override
    public HuodongPresenter createPresenter() {
        return new HuodongPresenter();
    }

    /**
     * Needs initView to have run: every view here, including the dialog rows, must already be
     * bound.
     */
    @Override
    protected void initListener() {
        mLayTopLeftTv.setOnClickListener(this);
        rl_new_select_funds.setOnClickListener(this);

        img_huodongfengmian.setOnClickListener(this);
        img_huodongfengmian.setOnClickListener(this);
        img_huodonghaibao01.setOnClickListener(this);
        img_huodonghaibao02.setOnClickListener(this);
        img_huodonghaibao03.setOnClickListener(this);
        // onClick has no case for tv_submit; the RxView subscription below installs its own click
        // listener on it and handles submission.
        tv_submit.setOnClickListener(this);
        tv_new_starttime.setOnClickListener(this);
        tv_new_endtime.setOnClickListener(this);
        rl_wx.setOnClickListener(this);
        rl_zhifubao.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
        iv_wenhao.setOnClickListener(this);
        radioButtonone.setOnClickListener(this);
        radioButtontwo.setOnClickListener(this);
        tv_area_select.setOnClickListener(this);

        tv_new_over.setOnClickListener(this);

        // radioButtonone maps to city_limit "0", radioButtontwo to "1".
        RG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // 选中适用城市限制
                if (checkedId == radioButtonone.getId()) {
                    city_limit = "0";
                }
                if (checkedId == radioButtontwo.getId()) {
                    city_limit = "1";
                }


            }

        });


        radioBt01.setOnClickListener(this);
        radioBt02.setOnClickListener(this);
        // radioBt01 maps to style "1", radioBt02 to "2".
        RGtwo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == radioBt01.getId()) {
                    style = "1";
                }
                if (checkedId == radioBt02.getId()) {
                    style = "2";
                }


            }

        });


        // Re-checks the overspend warning as the fund is typed, against the balance loaded by
        // getLoggedMsg.
        et_new_activity_fund.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("", "beforeTextChanged: 输入过程中执行该方法");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("", "onTextChanged: 输入前确认执行该方法");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the warning visibility changes here; the balance row text is set by
                // SetBalance.
                String fund = et_new_activity_fund.getText().toString();
                Log.i("afterTextChanged", "afterTextChanged: 输入结束执行该方法"+fund);
                //输入为空时 BigDecimal 会抛出异常，所以需要先进行判断
                if (!fund.equals("") && !fund.equals(".") && balance != null) {
                    // Same comparison as SetBalance, e.g. "150" against a balance of "100" shows
                    // the warning. Until balance is loaded the warning stays hidden.
                    if (new BigDecimal(fund).subtract(new BigDecimal(balance)).compareTo(new BigDecimal(0))>0){
                        tv_new_over_two.setVisibility(View.VISIBLE);
                    }else{
                        tv_new_over_two.setVisibility(View.GONE);
                    }
                }else{
                    tv_new_over_two.setVisibility(View.GONE);
                }


            }
        });
        // throttleFirst passes the first tap and drops further taps for five seconds, so rapid
        // taps do not send duplicate submissions.
        RxView.clicks(tv_submit)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Balance and WeChat both submit through SubmitInfo; Alipay uses
                        // SubmitInfotwo instead.
                        if (newActivityData.getCapital_from().equals("1")) {
                            getPresenter().SubmitInfo();
                        } else if (newActivityData.getCapital_from().equals("2")) {
                            getPresenter().SubmitInfo();

                        } else if (newActivityData.getCapital_from().equals("3")) {
                            getPresenter().SubmitInfotwo();

                        } else {
                            ToastUtils.showToast(NewActivity.this, "请选择资金来源");
                        }

                    }

                });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * EventBus delivers wexinsuccess events here by the onEvent method name; msg "1" closes the
     * screen the same way as a type "1" submit result.
     */
    public void onEvent(wexinsuccess mital) {
        if (mital != null) {
            if (mital.getMsg().equals("1")) {
                EventBus.getDefault().post("clo_refresh");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * getActivity and getContext both return this activity for the presenter and dialogs.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
