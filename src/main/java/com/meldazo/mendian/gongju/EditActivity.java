/*
 * Loads an existing marketing activity, fills the edit form with its values, and sends the changed
 * activity back through the presenter, with a payment step when needed. initData reads activity_id
 * from the launching Intent, registers with EventBus, requests the details and fetches the account
 * balance. GetDetailsSuccess parses the JSON into newActivityData, which most handlers and getters
 * read and write afterwards, so those handlers depend on the details having arrived. Picked
 * pictures come back through onActivityResult, where they are Base64-encoded and flagged for
 * upload. Submit picks a presenter call by capital source, and the result either closes the screen
 * or starts WeChat or Alipay payment, whose success arrives as a wexinsuccess event.
 */
package com.meldazo.mendian.gongju;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.luck.picture.lib.config.PictureConfig;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseMenDianActivity;
import com.meldazo.mendian.gongju.mvp.contract.HuodongContract;
import com.meldazo.mendian.gongju.mvp.presenter.HuodongPresenter;
import com.meldazo.mendian.module.marking.NewActivityModel;
import com.meldazo.mendian.module.marking.PicktrueData;
import com.meldazo.mendian.module.marking.activityUpdateDetail;
import com.meldazo.mendian.module.marking.zhifubaobackbean;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.module.mine.wexinsuccess;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.pay.PayUtils;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.dialog.CustomDialogtwo;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 编辑
 */

public class EditActivity extends BaseMenDianActivity<HuodongContract.View, HuodongPresenter> implements HuodongContract.View, View.OnClickListener {

    /**
     * Form views, all bound in initView from R.layout.activity_new; the getters further down read
     * their current text for the presenter.
     */
    private TextView mLayTopTitle;
    private RelativeLayout mLayTopLeftTv;
    private RelativeLayout rl_new_select_funds;
    private TextView tv_new_dianpu;
    private ImageView img_huodongfengmian;
    private ImageView img_huodonghaibao01;
    private ImageView img_huodonghaibao02;
    private ImageView img_huodonghaibao03;
    private RadioButton radioButtonone;//不限地域
    private RadioButton radioButtontwo;//指定地域（地区）
    private TextView tv_area_select;
    private RadioGroup RG;//按地区投放
    private RadioButton radioBt01;//分享卡片
    private RadioButton radioBt02;//定购价
    private EditText et_dinggoujine;
    private RadioGroup RGtwo;//活动样式
    private ImageView iv_wenhao;//问号
    private EditText et_new_title;//活动标题
    private EditText et_new_num;//活动总数
    private EditText et_new_max01;//浏览奖励额度最大值
    private EditText et_new_max02;//分销奖励额度最大值
    private EditText et_new_max03;//裂变奖励额度最大值
    private EditText et_new_max04;//报名奖励额度最大值
    private EditText et_new_min04;//报名奖励额度最小值
    private EditText et_new_min03;//裂变奖励额度最小值
    private EditText et_new_min02;//分销奖励额度最小值
    private EditText et_new_min01;//浏览奖励额度最小值
    private EditText et_kpi_browse;//浏览奖励kpi
    private EditText et_kpi_enroll;//报名奖励kpi
    private EditText et_kpi_deal;//成交奖励kpi
    private EditText et_kpi_sale;//销量奖励kpi
    private EditText et_new_activity_fund;//追加奖金
    private TextView tv_new_num;//剩余字数
    private TextView tv_new_select_funds;//选择金额来源
    private TextView tv_submit;//提交
    private TextView tv_new_starttime;//活动开始时间
    private TextView tv_new_endtime;//活动结束时间
    private TextView huodongzijin;//活动资金

    //dialog相关
    private CustomDialogtwo dialog;
    /**
     * Rows of the capital-source dialog; they are looked up in the dialog's own layout, not the
     * activity's.
     */
    private RelativeLayout rl_wx;
    private RelativeLayout rl_zhifubao;
    private RelativeLayout rl_cancel, rl_zhushi;
    private TextView tv_new_over;//余额
    private TextView tv_new_over_two;//----余额不足提示
    /**
     * Account balance as a decimal string; it stays null until getLoggedMsg succeeds, and the fund
     * watcher skips its comparison while it is null.
     */
    String balance;//余额
    //图片选择请求码
    public static final int CHOOSE_REQUEST_IMG_0NE = 190;//活动海报1
    public static final int CHOOSE_REQUEST_IMG_TWO = 191;//活动海报2
    public static final int CHOOSE_REQUEST_IMG_THREE = 192;//活动海报3

    //图片数据
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Rebuilt on each getActivity_img call from the three slot entries, then serialised to JSON.
     */
    private List<PicktrueData> selectpicList = new ArrayList<>();
    /**
     * Path of the most recently picked file, shared by the cover and poster handlers.
     */
    private String path = "";
    /**
     * Visibility state of the help bubble rl_zhushi, toggled by the question-mark icon.
     */
    private String show = "0";//0问号不显示   1问号显示
    /**
     * Limit used by the title watcher both for the counter text and for cutting back input that
     * runs past it.
     */
    int maxTitleLength = 45;

    /**
     * One entry per poster slot. setdata creates an entry with an empty image for each slot the
     * server returned; a new pick replaces it with Base64 data and the server image id. A slot
     * stays null when it was neither returned nor picked.
     */
    private PicktrueData picktrueDataone;
    private PicktrueData picktrueDatatwo;
    private PicktrueData picktrueDatathree;

    /**
     * Mirrors newActivityData's style: "1" share card, "2" order price.
     */
    private String style = "1";//活动样式
    private String city_limit = "0";//地区选择
    private PayUtils mPayUtils;
    /**
     * Taken from the Intent extra in initData; it is null if the extra is missing.
     */
    private String activity_id = "";
    /**
     * Details from the server; null until GetDetailsSuccess runs. The radio-group listeners and
     * the submit handler return early while it is null.
     */
    private activityUpdateDetail.ResultBean.DataBean newActivityData;
    /**
     * Server-side poster list, kept so findImgId can attach the existing image id to a replacement
     * picture.
     */
    private List<activityUpdateDetail.ResultBean.DataBean.ActivityImgBean> activity_img;


    @Override
    @NonNull
    public HuodongPresenter createPresenter() {
        return new HuodongPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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
        RG = findViewById(R.id.RG);
        radioBt01 = findViewById(R.id.radioBt01);
        radioBt02 = findViewById(R.id.radioBt02);
        et_dinggoujine = findViewById(R.id.et_dinggoujine);
        RGtwo = findViewById(R.id.RGtwo);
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

        huodongzijin = findViewById(R.id.huodongzijin);

        // The shared layout is relabelled for editing: the title comes from a string resource and
        // the fund field reads as added funds.
        mLayTopTitle.setText(R.string.editactivity);
        huodongzijin.setText("追加资金");
        setBoldText(mLayTopTitle);


        // Keeps the title at maxTitleLength characters and shows how many are left, e.g. 40
        // characters give "5/45".
        et_new_title.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            // Typing a 46th character at the end gives selectionStart 46, so the range 45..46 is
            // deleted and the text is set back. That setText runs this watcher again, which now
            // sees 45 characters and stops.
            @Override
            public void afterTextChanged(Editable s) {
                /** 得到输入框剩余字数可输入字数-s.length(EditText变化后的文本长度) */
                int number = maxTitleLength - s.length();
                tv_new_num.setText(number + "/" + maxTitleLength);
                selectionStart = et_new_title.getSelectionStart();
                selectionEnd = et_new_title.getSelectionEnd();
                if (temp.length() > maxTitleLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    // setText moves the cursor, so the saved position minus the removed character
                    // is restored right after.
                    et_new_title.setText(s);
                    et_new_title.setSelection(tempSelection);
                }
            }
        });
        //dialog相关控件实例化
        dialog = new CustomDialogtwo(this.getActivity(), 0, 0,
                R.layout.dialog_photo, R.style.pop_anim_style, Gravity.BOTTOM, 0);
        dialog.setCancelable(false);
        tv_new_over = dialog.findViewById(R.id.tv_new_over);
        tv_new_over_two = dialog.findViewById(R.id.tv_new_over_two);
        rl_wx = dialog.findViewById(R.id.rl_wx);
        rl_zhifubao = dialog.findViewById(R.id.rl_zhifubao);
        rl_cancel = dialog.findViewById(R.id.rl_cancel);
        // show starts at "0", so the help bubble is hidden when the screen opens.
        if (show.equals("0")) {
            rl_zhushi.setVisibility(View.GONE);
        } else {
            rl_zhushi.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        // This helper serves the Alipay path; the WeChat path in NewActivitySuccess builds its own
        // PayUtils.
        mPayUtils = new PayUtils(this);
        activity_id = getIntent().getStringExtra("activity_id");
        // Registration is needed for onEvent to receive payment results; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        //请求活动编辑详情数据
        getPresenter().GetDetails();
        getLoggedMsg();


    }

    @Override
    protected void initListener() {

        mLayTopLeftTv.setOnClickListener(this);
        rl_new_select_funds.setOnClickListener(this);
        img_huodongfengmian.setOnClickListener(this);
        img_huodongfengmian.setOnClickListener(this);
        img_huodonghaibao01.setOnClickListener(this);
        img_huodonghaibao02.setOnClickListener(this);
        img_huodonghaibao03.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_new_starttime.setOnClickListener(this);
        tv_new_endtime.setOnClickListener(this);
        // Dialog rows share onClick with the form views; their ids select the capital source
        // there.
        rl_wx.setOnClickListener(this);
        rl_zhifubao.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
        iv_wenhao.setOnClickListener(this);
        radioButtonone.setOnClickListener(this);
        radioButtontwo.setOnClickListener(this);
        tv_area_select.setOnClickListener(this);
        tv_new_over.setOnClickListener(this);
        // While setdata checks the restored buttons this listener fires too; newActivityData is
        // already assigned then, so it only writes back the loaded value. Before loading, changes
        // are ignored.
        RG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (newActivityData == null) {
                    return;
                }

                if (checkedId == radioButtonone.getId()) {
                    city_limit = "0";
                    newActivityData.setCity_limit("0");
                }
                if (checkedId == radioButtontwo.getId()) {
                    city_limit = "1";
                    newActivityData.setCity_limit("1");
                }

            }
        });
        radioBt01.setOnClickListener(this);
        radioBt02.setOnClickListener(this);
        // Choosing the order-price style clears the amount field, so the price must be entered
        // again; getAmount sends that field only for style "2".
        RGtwo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (newActivityData == null) {
                    return;
                }
                if (checkedId == radioBt01.getId()) {
                    style = "1";
                    newActivityData.setStyle("1");
                }
                if (checkedId == radioBt02.getId()) {
                    style = "2";
                    newActivityData.setStyle("2");
                    et_dinggoujine.setText("");
                }
            }
        });
        // Shows the shortfall hint while the added funds exceed the balance, e.g. balance "100.00"
        // with "150" gives 50 > 0 and the hint shows, while "80" hides it.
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
                String etnumber = et_new_activity_fund.getText().toString();
                Log.i("afterTextChanged", "afterTextChanged: 输入结束执行该方法" + etnumber);
                if (!etnumber.equals("") && balance != null) {//如果不为空走第二步否则---欠费 隐藏
                    BigDecimal bb;
                    // Partial input such as "." throws NumberFormatException; the difference is
                    // then treated as zero, which hides the hint.
                    try {
                        bb = (new BigDecimal(etnumber)).subtract(new BigDecimal(balance));
                    } catch (NumberFormatException e) {
                        bb = BigDecimal.ZERO;
                    }
                    if (bb.compareTo(new BigDecimal(0)) > 0) {
                        tv_new_over_two.setVisibility(View.VISIBLE);
                    } else {
                        tv_new_over_two.setVisibility(View.GONE);
                    }
                } else {
                    tv_new_over_two.setVisibility(View.GONE);
                }
            }
        });

        //5秒钟之内只响应第一次点击
        RxView.clicks(tv_submit)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        if (newActivityData == null) {
                            return;
                        }
                        // Capital source codes come from the dialog: "1" balance and "2" WeChat
                        // both go through SubmitInfoEditWx, "3" Alipay goes through
                        // SubmitInfothree, and anything else only asks the user to choose.
                        if (newActivityData.getCapital_from().equals("1")) {
                            getPresenter().SubmitInfoEditWx();
                        } else if (newActivityData.getCapital_from().equals("2")) {
                            getPresenter().SubmitInfoEditWx();
                        } else if (newActivityData.getCapital_from().equals("3")) {
                            getPresenter().SubmitInfothree();
                        } else {
                            ToastUtils.showToast(EditActivity.this, "请选择资金来源");
                        }

                    }
                });
    }

    /**
     * Copies the loaded details into the form. It runs once, from GetDetailsSuccess, with data
     * being the same object as newActivityData.
     */
    private void setdata(activityUpdateDetail.ResultBean.DataBean data) {
        WidgetTools.setText(tv_new_dianpu, data.getStore_name());

        WidgetTools.setText(et_new_title, data.getTitle());

        GlideTools.init(context).displaypic(img_huodongfengmian, data.getCover_img(), R.mipmap.icon_default_head_view);
        // Each server poster is shown in the slot named by its img_number; numbers other than "1"
        // to "3" are skipped. The slot entry gets an empty image, so an unchanged poster is
        // submitted without picture data.
        activity_img = data.getActivity_img();
        String img_number;
        for (int i = 0; i < activity_img.size(); i++) {
            activityUpdateDetail.ResultBean.DataBean.ActivityImgBean activityImgBean = activity_img.get(i);
            img_number = activityImgBean.getImg_number();
            if (img_number.equals("1")) {
                GlideTools.init(context).displaypic(img_huodonghaibao01, activityImgBean.getActivity_img(), R.mipmap.icon_default_head_view);
                picktrueDataone = new PicktrueData();

                picktrueDataone.setImg_number("1");//图片序号
                picktrueDataone.setActivity_img("");//提交图片

            } else if (img_number.equals("2")) {
                GlideTools.init(context).displaypic(img_huodonghaibao02, activityImgBean.getActivity_img(), R.mipmap.icon_default_head_view);
                picktrueDatatwo = new PicktrueData();

                picktrueDatatwo.setImg_number("2");//图片序号
                picktrueDatatwo.setActivity_img("");//提交图片

            } else if (img_number.equals("3")) {
                GlideTools.init(context).displaypic(img_huodonghaibao03, activityImgBean.getActivity_img(), R.mipmap.icon_default_head_view);
                picktrueDatathree = new PicktrueData();

                picktrueDatathree.setImg_number("3");//图片序号
                picktrueDatathree.setActivity_img("");//提交图片

            }
        }

        // Any style other than "1" checks the order-price button.
        style = newActivityData.getStyle();
        //1代表分享卡片2代表定购价
        if (style.equals("1")) {
            radioBt01.setChecked(true);
            radioBt02.setChecked(false);
        } else {
            radioBt01.setChecked(false);
            radioBt02.setChecked(true);
        }
        // Province and city names are joined into one label for the area field.
        WidgetTools.setTextfive(tv_area_select, "", newActivityData.getProvince() + newActivityData.getCity());

        // city_limit "0" means no regional limit; any other value selects the specified-region
        // button.
        if (newActivityData.getCity_limit().equals("0")) {
            radioButtonone.setChecked(true);
            radioButtontwo.setChecked(false);
        } else {
            radioButtonone.setChecked(false);
            radioButtontwo.setChecked(true);
        }

        WidgetTools.setText(tv_new_starttime, data.getStart_time());
        WidgetTools.setText(tv_new_endtime, data.getEnd_time());
        WidgetTools.setText(et_new_num, data.getTotal());
        WidgetTools.setText(et_new_min01, data.getBrowse_min());
        WidgetTools.setText(et_new_max01, data.getBrowse_max());
        WidgetTools.setText(et_new_min02, data.getForward_min());
        WidgetTools.setText(et_new_max02, data.getForward_max());
        WidgetTools.setText(et_new_min03, data.getFission_min());
        WidgetTools.setText(et_new_max03, data.getFission_max());
        WidgetTools.setText(et_new_min04, data.getEnroll_min());
        WidgetTools.setText(et_new_max04, data.getEnroll_max());
        WidgetTools.setText(et_kpi_browse, data.getKpi_browse());
        WidgetTools.setText(et_kpi_enroll, data.getKpi_enroll());
        WidgetTools.setText(et_kpi_deal, data.getKpi_deal());
        WidgetTools.setText(et_kpi_sale, data.getKpi_sale());
        WidgetTools.setText(et_dinggoujine,data.getAmount());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                finish();
                break;
            case R.id.img_huodongfengmian:
                // Matches the cover case in onActivityResult.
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
            case R.id.tv_new_starttime:
                getPresenter().gettime(tv_new_starttime);
                break;
            case R.id.tv_new_endtime:
                getPresenter().gettime(tv_new_endtime);
                break;
            case R.id.rl_new_select_funds:
                dialog.show();
                break;
            case R.id.tv_new_over:
                // Capital source "1" is the account balance; the label under the funds row shows
                // the chosen source.
                newActivityData.setCapital_from("1");
                tv_new_select_funds.setText("账户余额");

                dialog.dismiss();
                break;
            case R.id.rl_wx:
                newActivityData.setCapital_from("2");
                tv_new_select_funds.setText("微信");
                dialog.dismiss();
                break;
            case R.id.rl_zhifubao:
                newActivityData.setCapital_from("3");
                tv_new_select_funds.setText("支付宝");
                dialog.dismiss();
                break;
            case R.id.rl_cancel:
                dialog.dismiss();
                break;
            // Toggles the help bubble and keeps show in step with it.
            case R.id.iv_wenhao://判断气泡
                if (show.equals("0")) {
                    rl_zhushi.setVisibility(View.VISIBLE);
                    show = "1";
                } else {
                    rl_zhushi.setVisibility(View.GONE);
                    show = "0";
                }
                break;
            case R.id.tv_area_select:
                // The area TextView is handed to the presenter's region picker.
                getPresenter().getRegion(tv_area_select);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The cover request code, also passed in onClick.
                case PictureConfig.CHOOSE_REQUEST:
                    // selectfengmian stores the new cover; the callback then marks the cover as
                    // changed so getCover_img sends it instead of an empty string.
                    selectfengmian(data, new Selectpic() {
                        @Override
                        public void selectsuccess() {
                            //封面图修改
                            //上传封面图判断选项
                            Log.e("EditActivity", "修改封面图片后，上传封面图片");

                            newActivityData.setWheToUpCover("1");
                        }
                    });

                    break;

                case CHOOSE_REQUEST_IMG_0NE:

                    // 图形选择结果回調
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        Glide.with(context).load(path).into(img_huodonghaibao01);
                        // Compression runs on the chosen path before that file is read into a
                        // bitmap and Base64-encoded for submission.
                        ImageCompressUtils.compressBmpToFile(path);
                        String picktrue = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));

                        // A fresh entry replaces the one setdata made, so only the new picture
                        // data and the looked-up id are sent for this slot.
                        picktrueDataone = new PicktrueData();

                        picktrueDataone.setImg_number("1");//图片序号
                        picktrueDataone.setActivity_img(picktrue);//提交图片

                        Log.e("EditActivity", "修改封面图片后，上传海报图片");

                        //海报图修改
                        //上传海报图判断选项
                        newActivityData.setWheToUpPosters("1");

                        // The id is looked up by slot number. If the server sent no entry for
                        // slot 1, no id is set and the picture goes out without one.
                        String img_id = findImgId("1");
                        if (img_id != null) {
                            picktrueDataone.setImg_id(img_id);//图片id
                        }


                    }

                    break;
                case CHOOSE_REQUEST_IMG_TWO:
                    // 图形选择结果回調
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        Glide.with(context).load(path).into(img_huodonghaibao02);

                        ImageCompressUtils.compressBmpToFile(path);
                        String picktrue = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));
                        picktrueDatatwo = new PicktrueData();

                        picktrueDatatwo.setImg_number("2");//图片序号
                        picktrueDatatwo.setActivity_img(picktrue);//提交图片

                        Log.e("EditActivity", "修改封面图片后，上传海报图片");

                        //海报图修改
                        //上传海报图判断选项
                        newActivityData.setWheToUpPosters("1");

                        // A missing server entry for slot 2 leaves the id unset, as for slot 1.
                        String img_id = findImgId("2");
                        if (img_id != null) {
                            picktrueDatatwo.setImg_id(img_id);//图片id
                        }
                    }
                    break;
                case CHOOSE_REQUEST_IMG_THREE:
                    // 图形选择结果回調
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        Glide.with(context).load(path).into(img_huodonghaibao03);
                        ImageCompressUtils.compressBmpToFile(path);
                        String picktrue = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));
                        picktrueDatathree = new PicktrueData();

                        picktrueDatathree.setImg_number("3");//图片序号
                        picktrueDatathree.setActivity_img(picktrue);//提交图片

                        Log.e("EditActivity", "修改封面图片后，上传海报图片");

                        //海报图修改
                        //上传海报图判断选项
                        newActivityData.setWheToUpPosters("1");

                        String img_id = findImgId("3");
                        if (img_id != null) {
                            picktrueDatathree.setImg_id(img_id);//图片id
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Replaces the cover in newActivityData with Base64 data for each picked file and runs the
     * callback after each one; an empty result changes nothing and never runs the callback.
     */
    private void selectfengmian(Intent data, Selectpic mSelectpic) {
        selectList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia localMedia : selectList) {
            if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                path = localMedia.getCompressPath();
            } else if (localMedia.isCut()) {
                path = localMedia.getCutPath();
            } else {
                path = localMedia.getPath();
            }

            Glide.with(context).load(path).into(img_huodongfengmian);

            ImageCompressUtils.compressBmpToFile(path);
            String picktrue = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));

            newActivityData.setCover_img(picktrue);
            mSelectpic.selectsuccess();

        }

    }

    interface Selectpic {
        void selectsuccess();
    }

    /**
     * Linear search of the server poster list; returns the first id whose img_number matches, or
     * null when the list is null or has no match.
     */
    private String findImgId(String number) {
        if (activity_img != null) {
            for (activityUpdateDetail.ResultBean.DataBean.ActivityImgBean bean : activity_img) {
                if (number.equals(bean.getImg_number())) {
                    return bean.getImg_id();
                }
            }
        }
        return null;
    }

    //查询余额
    private void getLoggedMsg() {
        RequestCenter.getLoggedMsg(ProfileSpUtils.getInstance().getUserProfie().getUuid(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                LoggedMsgBean requestBean = (LoggedMsgBean) responseObj;
                if (requestBean.getResult() != null && requestBean.getResult().getSuccess() == 0) {
                    balance = requestBean.getResult().getData().getMoney_sum();
                    SetBalance();
                } else {
                    // A missing result block shows a generic data-error message instead of the
                    // server message.
                    ToastUtils.showToast(EditActivity.this, requestBean.getResult() != null ? requestBean.getResult().getMsg().toString() : "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {

            }
        });

    }

    @Override
    public void NewActivitySuccess(String code, NewActivityModel mNewActivityModel) {
        switch (code) {
            case "1":

                ToastUtils.showToast(EditActivity.this, mNewActivityModel.getResult().getMsg());
                EventBus.getDefault().post("clo_refresh");
                this.finish();

                break;
            case "2":
                new PayUtils(this).weichatPaytwo(mNewActivityModel);
                break;
        }
    }

    @Override
    public void NewActivitySuccesstwo(String code, String stringreanybean) {
        zhifubaobackbean mzhifubaobackbean = new Gson().fromJson(stringreanybean, zhifubaobackbean.class);
        String data = mzhifubaobackbean.getResult().getData();
        mPayUtils.AliPay(data);
    }


    @Override
    public String getStore_id() {
        return ProfileSpUtils.getInstance().getUserProfie().getStore_id();
    }

    @Override
    public String getEventTitle() {
        return et_new_title.getText().toString();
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
     * Only the order-price style ("2") carries an amount; the share card sends an empty string.
     */
    @Override
    public String getAmount() {
        if (newActivityData.getStyle().equals("2")) {
            return et_dinggoujine.getText().toString();
        } else {
            return "";
        }

    }

    @Override
    public String getBrowseRewardsMax() {
        return et_new_max01.getText().toString();
    }

    @Override
    public String getBrowseRewardsMin() {
        return et_new_min01.getText().toString();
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
    public String getActivity_capital() {
        return et_new_activity_fund.getText().toString();
    }

    @Override
    public String getactivity_id() {
        return activity_id;
    }

    /**
     * Total count exactly as typed; no number check happens here.
     */
    @Override
    public String gettotal() {
        return et_new_num.getText().toString();
    }

    /**
     * Sends the Base64 cover only after a new cover was picked; otherwise an empty string.
     */
    @Override
    public String getCover_img() {
        String cover_img;
        if (newActivityData.getWheToUpCover().equals("1")) {
            cover_img = newActivityData.getCover_img();
        } else {
            cover_img = "";
        }

        return cover_img;
    }

    /**
     * Example: the server had slots 1 to 3 and only slot 2 was repicked, so the JSON holds slot 1
     * with an empty image, slot 2 with data and its id, and slot 3 with an empty image. Without a
     * poster change, lunbo is cleared to "".
     */
    @Override
    public String getActivity_img() {
        //上传海报图判断选项
        if (newActivityData.getWheToUpPosters().equals("1")) {
            selectpicList.clear();
            //海报
            if (picktrueDataone != null) {
                // Index 0 on a just-cleared list is the same as appending, so the order stays 1,
                // 2, 3.
                selectpicList.add(0, picktrueDataone);
            }
            if (picktrueDatatwo != null) {
                selectpicList.add(picktrueDatatwo);
            }
            if (picktrueDatathree != null) {
                selectpicList.add(picktrueDatathree);
            }

            if (selectpicList.size() > 0) {
                String lunbolist = new Gson().toJson(selectpicList);
                newActivityData.setLunbo(lunbolist);
            }
        } else {
            newActivityData.setLunbo("");
        }
        return newActivityData.getLunbo();
    }

    @Override
    public String getCapital_from() {
        return newActivityData.getCapital_from();
    }

    @Override
    public String getProvinceid() {
        return newActivityData.getProvinceID();
    }

    @Override
    public String getcityid() {
        return newActivityData.getCityID();
    }

    @Override
    public String getcity_limit() {
        return newActivityData.getCity_limit();
    }

    @Override
    public String getEnroll_max() {
        return et_new_max04.getText().toString();
    }

    @Override
    public String getEnroll_min() {
        return et_new_min04.getText().toString();
    }

    @Override
    public String getStyle() {
        return newActivityData.getStyle();
    }


    /**
     * newActivityData must be assigned before setdata, because the radio-group listeners fired by
     * setChecked read it.
     */
    @Override
    public void GetDetailsSuccess(String stringreanybean) {
        Log.d("okgo_edit的活动编辑详情返回结果", stringreanybean);
        activityUpdateDetail activityUpdateDetail = new Gson().fromJson(stringreanybean, activityUpdateDetail.class);
        newActivityData = activityUpdateDetail.getResult().getData();
        setdata(newActivityData);
    }

    //判断余额是否足够
    private void SetBalance() {
        String etnumber = et_new_activity_fund.getText().toString();
        if (etnumber.equals("")) {//如果为空
            etnumber = "0";//定义零
        }
        BigDecimal bb = (new BigDecimal(etnumber)).subtract(new BigDecimal(balance));
        if (bb.compareTo(new BigDecimal(0)) > 0) {
            tv_new_over.setText("账户余额：" + balance);
            tv_new_over_two.setVisibility(View.VISIBLE);
        } else {
            tv_new_over.setText("账户余额：" + balance);
            tv_new_over_two.setVisibility(View.GONE);
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    //微信支付成功通知
    public void onEvent(wexinsuccess mwexinsuccess) {
        if (mwexinsuccess != null) {
            if (mwexinsuccess.getMsg().equals("1")) {
                EventBus.getDefault().post("clo_refresh");
                finish();
            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


}
