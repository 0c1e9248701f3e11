/*
 * Shows one customer card in a pager of customers to be grabbed, followed up or closed, and drives
 * the card's action button through a per-customer countdown. newInstance packs the customer bean,
 * page count and page index into the arguments. onViewCreated reads them, binds the card through
 * initData and hides textView14 on the first page and textView15 on the last. initData chooses
 * texts and button state by rob_type, then starts a countdown through djszreo and daojishizreo,
 * which share the single mdDisposable. A successful grab posts a RobCus event that onEvent handles
 * by clearing the stored start time and refetching through getDate, which rebinds the card with
 * the fresh record.
 */
package com.meldazo.mendian.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meldazo.base.db.RobCustomerData;
import com.meldazo.base.db.dao.RobCustomerDao;
import com.meldazo.base.dialog.PersonnelDialogHelp;
import com.meldazo.base.dialog.PersonnelDialogHelpthree;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.base.BaseFragmenttemp;
import com.meldazo.mendian.activity.making.dialog.QiangDanDialog;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.activity.wode.bean.RobCustomerBean;
import com.meldazo.mendian.kuaisudan.ListActivity;
import com.meldazo.mendian.module.jindian.RobCus;
import com.meldazo.mendian.module.mine.BaseBean;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.ordermodular.dialog.OrderDialog;
import com.meldazo.mendian.util.AbStrUtil;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One instance shows one customer; initView fills the widget fields once, and initData can then
 * rewrite them any number of times for new data.
 */
public class BlankFragment extends BaseFragmenttemp {

    private TextView textView15;
    private TextView textView14;
    private TextView textView9;
    private TextView tv_jindian_time;
    private TextView tv_hospitality;
    private TextView tv_enter_add_befor;
    private TextView tv_enter_store_time;
    private TextView store_emplayee;
    private TextView img_yidabiao;
    private TextView tv_user_name;
    private ImageView imageView3;
    private ImageView imageView4;
    private TextView tv_user_jiedai;
    private TextView old_customer_tv_03;
    private TextView old_customer_tv_02;
    private TextView old_customer_tv_01;
    private CircleImageView iv_user_head_view;
    private RelativeLayout relativeLayout;
    private RobCustomerDao robCustomerDao;
    /**
     * Page index and page count as decimal strings from the arguments; size is parsed with
     * Integer.parseInt, so it must be numeric.
     */
    private String position;
    private String size;
    /**
     * Customer id of the record last bound by initData, used by getDate to pick the same customer
     * out of a refetched list.
     */
    private String customer_id1;
    private TextView tv_chengjiao;

    private TextView tv_wx_008;
    private Context mcontext;
    private TextView tv_customer_type;
    private ImageView img_hongdian_bg;
    /**
     * The one running countdown; initData and onDestroy dispose it, so only the newest countdown
     * writes to the card.
     */
    private Disposable mdDisposable;
    /**
     * Set to true in onViewCreated once the widgets exist.
     */
    protected boolean viewCreated = false;

    /**
     * Must run before initData, because initData writes to every field looked up here; tv_wx_008
     * is the view with id old_customer_tv_05 and receives the countdown text.
     */
    private void initView(View view) {
        textView14 = (TextView) view.findViewById(R.id.textView14);
        textView15 = (TextView) view.findViewById(R.id.textView15);
        tv_wx_008 = (TextView) view.findViewById(R.id.old_customer_tv_05);

        tv_chengjiao = (TextView)view.findViewById(R.id.tv_chengjiao);
        img_yidabiao = (TextView) view.findViewById(R.id.img_yidabiao);
        tv_jindian_time = (TextView) view.findViewById(R.id.tv_jindian_time);
        tv_hospitality = (TextView) view.findViewById(R.id.tv_hospitality);
        tv_enter_add_befor = (TextView) view.findViewById(R.id.tv_enter_add_befor);
        tv_enter_store_time = (TextView) view.findViewById(R.id.tv_enter_store_time);
        store_emplayee = (TextView) view.findViewById(R.id.store_emplayee);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
        imageView3 = (ImageView) view.findViewById(R.id.imageView3);
        imageView4 = (ImageView) view.findViewById(R.id.imageView4);
        tv_user_jiedai = (TextView) view.findViewById(R.id.tv_user_jiedai);
        old_customer_tv_03 = (TextView) view.findViewById(R.id.old_customer_tv_03);
        old_customer_tv_02 = (TextView) view.findViewById(R.id.old_customer_tv_02);
        old_customer_tv_01 = (TextView) view.findViewById(R.id.old_customer_tv_01);
        textView9 = (TextView) view.findViewById(R.id.textView9);
        iv_user_head_view = (CircleImageView) view.findViewById(R.id.iv_user_head_view);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        tv_customer_type = (TextView) view.findViewById(R.id.tv_customer_type);
        img_hongdian_bg = (ImageView) view.findViewById(R.id.img_hongdian_bg);

    }

    /**
     * dataBean must be non-null, because its toString is logged here and again in onViewCreated;
     * size and position travel as strings and are compared as strings later.
     */
    public static BlankFragment newInstance(RobCustomerBean.ResultBean.DataBean dataBean, String size, String position) {
        Bundle args = new Bundle();
        args.putString("size", size);
        args.putString("position", position);
        args.putSerializable("dataBean", dataBean);
        Log.e("fragment刷新了==传的数据", dataBean.toString());
        BlankFragment fragment = new BlankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blanktwo, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check stops a second registration when the view is created again for the same
        // fragment, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        initView(view);
        mcontext = getActivity();
        // The DAO keeps, per customer id, the moment a waiting countdown began, so it can pick up
        // again after a rebind.
        robCustomerDao = new RobCustomerDao(getActivity());
        position = getArguments().getString("position");
        size = getArguments().getString("size");
        RobCustomerBean.ResultBean.DataBean dataBean = (RobCustomerBean.ResultBean.DataBean) getArguments().getSerializable("dataBean");
        initData(dataBean);


        Log.e("fragment刷新了==", position);
        Log.e("fragment刷新了==", dataBean.toString());
        // With size "5", position "0" hides textView14 and position "4" hides textView15; with
        // size "1" both are hidden.
        if (position.equals("0")) {
            textView14.setVisibility(View.GONE);
        }
        int sizes = Integer.parseInt(size);
        if (position.equals("" + (sizes - 1))) {
            textView15.setVisibility(View.GONE);
        }

    }


    /**
     * Rebinds an already created card to new data without recreating the fragment; it needs
     * onViewCreated to have run, because initData writes straight to the widgets.
     */
    public void upDateFragmentData(RobCustomerBean.ResultBean.DataBean dataBean) {
        initData(dataBean);
    }

    private void initData(RobCustomerBean.ResultBean.DataBean dataBean) {
        // Stops the old countdown first, otherwise the old and new timers would both write to
        // tv_wx_008 and both change the button when they finish.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        // Kept so that a later getDate can tell which entry of the refetched list belongs to this
        // card.
        customer_id1 = dataBean.getCustomer_id();
        String rob_type = dataBean.getRob_type();
        Log.e("fragment刷新了==",rob_type);
        // This first switch sets only labels, hints and the button's look; enabling the button and
        // starting the countdown happen in the second switch further down.
        if (rob_type != null){
            switch (rob_type) {
                case "0"://待抢单
                    WidgetTools.setTextfive(tv_customer_type, "", "待抢单客户");
                    Log.e("fragment刷新了==待抢单", rob_type);
                    // Xike must be numeric text; any value under 100 shows a warning in place of
                    // the time limit, because the wait computed below is (100 - xike) minutes.
                    int i = Integer.parseInt(dataBean.getXike());
                    if(i < 100){
                        WidgetTools.setTextfive(textView9, "", "*惜客指数过低会增加抢单的等待时间*");
                    }else {
                        WidgetTools.setTextfive(textView9, "", "*抢到的客户请在" + dataBean.getPerfect_infro() + "小时内完善信息*");
                    }
                    WidgetTools.setTextfive(img_yidabiao, "", "抢单");
                    img_hongdian_bg.setVisibility(View.INVISIBLE);

                    break;
                case "1"://待完善
                    Log.e("fragment刷新了==待完善", rob_type);
                    WidgetTools.setTextfive(tv_customer_type, "", "待完善客户");
                    WidgetTools.setTextfive(textView9, "", "*抢到的客户请在" + dataBean.getPerfect_infro() + "小时内完善信息*");
                    WidgetTools.setTextfive(img_yidabiao, "", "操作");
                    img_hongdian_bg.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    Log.e("fragment刷新了==待成交", rob_type);
                    WidgetTools.setTextfive(tv_customer_type, "", "待成交客户");
                    WidgetTools.setTextfive(textView9, "", "*已完善信息的客户需在" + dataBean.getOrder() + "天内成交*");
                    WidgetTools.setTextfive(img_yidabiao, "", "操作");
                    img_hongdian_bg.setVisibility(View.VISIBLE);
                    break;
                // A closed customer gets a normal, enabled button and shows tv_chengjiao; no
                // countdown is started for this type.
                case "3":
                    WidgetTools.setTextfive(tv_customer_type, "", "已成交客户");
                    WidgetTools.setTextfive(textView9, "     成交人:", dataBean.getOrder_name());
                    WidgetTools.setTextfive(img_yidabiao, "", "操作");
                    tv_chengjiao.setVisibility(View.VISIBLE);

                    img_yidabiao.setEnabled(true);
                    img_yidabiao.setBackgroundResource(R.drawable.blank_text_bg);
                    img_yidabiao.setTextColor(Color.parseColor("#000000"));
                    img_hongdian_bg.setVisibility(View.INVISIBLE);
                    break;
                // A customer already taken gets a disabled button, a faded background and text
                // colour, and no countdown.
                case "4":
                    WidgetTools.setTextfive(tv_customer_type, "", "被抢单客户");
                    WidgetTools.setTextfive(textView9, "", "*抢到的客户请在"+dataBean.getPerfect_infro()+"小时内完善信息*");
                    WidgetTools.setTextfive(img_yidabiao, "", "已抢单");
                    img_yidabiao.setBackgroundResource(R.drawable.blank_text_bgtwo);
                    img_yidabiao.setTextColor(Color.parseColor("#20000000"));
                    img_hongdian_bg.setVisibility(View.INVISIBLE);
                    img_yidabiao.setEnabled(false);
                    break;
            }
        }


        WidgetTools.setTextfive(tv_jindian_time, "", dataBean.getTime());
        WidgetTools.setTextfive(tv_hospitality, "我的惜客指数:", dataBean.getXike());
        WidgetTools.setTextfive(tv_enter_add_befor, "电话:", dataBean.getPhone());
        WidgetTools.setTextfive(tv_enter_store_time, "地址:", dataBean.getAddress());
        WidgetTools.setTextfive(store_emplayee, "来源:", dataBean.getSource());
        // The phone and WeChat icons depend only on whether the field is non-empty, so a blank
        // phone shows the dimmed icon even though the dialog still calls it when it is non-null.
        if (!TextUtils.isEmpty(dataBean.getPhone())) {
            imageView3.setBackgroundResource(R.mipmap.phonebright);
        } else {
            imageView3.setBackgroundResource(R.mipmap.phtonenotbri);
        }
        if (!TextUtils.isEmpty(dataBean.getWechat())) {
            imageView4.setBackgroundResource(R.mipmap.watchbright);
        } else {
            imageView4.setBackgroundResource(R.mipmap.watchnotbri);
        }



        WidgetTools.setTextfive(tv_user_name, "", dataBean.getName());
        WidgetTools.setTextfive(tv_user_jiedai, "抢单人：", dataBean.getRob_name());
        // A missing or failing head image falls back to the default head icon.
        GlideTools.init(getActivity()).displaypic(iv_user_head_view, dataBean.getHeadimg(), R.mipmap.icon_default_head_view);

        WidgetTools.setTextfive(old_customer_tv_03, "", dataBean.getDecoration_name());
        WidgetTools.setTextfive(old_customer_tv_01, "", dataBean.getStyle());
        WidgetTools.setTextfive(old_customer_tv_02, "", dataBean.getBudget());

        // A new listener is set on every initData, so the click always uses the bean of the latest
        // binding and replaces the earlier listener.
        img_yidabiao.setOnClickListener(new View.OnClickListener() {
            // Opens the action dialog with three visibility flags: type 1 passes (true, false,
            // false), type 2 (false, true, true) and type 3 (false, false, true); its callbacks
            // call the phone, open an order or go to the avatar upload.
            private void qiangdanDialog(boolean cancelhideV, boolean callVisibility, boolean orderVisibility, Context mcontext, RobCustomerBean.ResultBean.DataBean dataBean) {
                new QiangDanDialog(mcontext, R.style.dialog, cancelhideV, callVisibility, orderVisibility, new QiangDanDialog.OnCloseListener() {
                    @Override
                    public void phoneClick() {
                        // A null phone does nothing, while an empty string is still passed to
                        // call.
                        if (dataBean.getPhone() != null) {
                            call(dataBean.getPhone());
                        }
                    }

                    @Override
                    public void kaidanonClick() {
                        new OrderDialog(mcontext, R.style.dialog, new OrderDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, String type) {
                                // Order type "5" opens ListActivity; every other type opens
                                // OrderInfoActivity and passes the type along as orderType, and
                                // both screens get activityType "2" and the same fixed visitor_id
                                // text.
                                if (type.equals("5")) {
                                    Intent intent = new Intent(context, ListActivity.class);
                                    intent.putExtra("activityType", "2");
                                    intent.putExtra("entertype", "1");
                                    intent.putExtra("phone", dataBean.getPhone());
                                    intent.putExtra("name", dataBean.getName());
                                    intent.putExtra("visitor_id", "fission_visitor_id");
                                    intent.putExtra("customer_id", dataBean.getCustomer_id());
                                    intent.putExtra("activity_type", dataBean.getActivity_type());
                                    context.startActivity(intent);

                                } else {
                                    Intent intent = new Intent(mcontext, OrderInfoActivity.class);
                                    intent.putExtra("orderType", type);
                                    intent.putExtra("activityType", "2");
                                    intent.putExtra("name", dataBean.getName());
                                    intent.putExtra("phone", dataBean.getPhone());
                                    intent.putExtra("visitor_id", "fission_visitor_id");
                                    intent.putExtra("marknamesec","");
                                    intent.putExtra("customer_id", dataBean.getCustomer_id());
                                    intent.putExtra("activity_type", dataBean.getActivity_type());
                                    mcontext.startActivity(intent);
                                }


                            }
                        }).show();
                    }

                    @Override
                    public void uploadAvatar() {
                        //点击上传头像
                        Intent intent = new Intent(mcontext, RefactorMarkingDetail.class);
                        Bundle bundletwo = new Bundle();
                        // The dataBean key is put in with a null value, so the detail screen sees
                        // the key but no bean and works from the separate extras that follow.
                        bundletwo.putSerializable("dataBean",null);
                        intent.putExtras(bundletwo);
                        intent.putExtra("isUpAvatar", "4");//抢单页面传过来的
                        intent.putExtra("customer_id", dataBean.getCustomer_id());
                        intent.putExtra("activity_type", dataBean.getActivity_type());
                        intent.putExtra("name", dataBean.getName());
                        intent.putExtra("phone", dataBean.getPhone());
                        intent.putExtra("head_img", dataBean.getHeadimg());
                        mcontext.startActivity(intent);

                    }
                }).show();
            }

            @Override
            public void onClick(View v) {
                // Rob type is read again at click time; type "4" has no case here, so a click does
                // nothing, and the button is disabled for it anyway.
                String rob_type = dataBean.getRob_type();
                switch (rob_type) {
                    case "0"://抢单
                        NetApi netApi = new NetApi();
                        // The grab request sends the logged-in user's uuid and this customer's id;
                        // the button is only enabled for type "0" once its waiting countdown has
                        // reached zero.
                        netApi.startRob(ProfileSpUtils.getInstance().getUserProfie().getUuid(), dataBean.getCustomer_id()).
                                subscribe(new Observer<Response>() {
                                    @Override
                                    public void onError(Exception ex) {
                                        ex.printStackTrace();
                                        ToastUtils.showToast(context, "请求失败");

                                    }

                                    @Override
                                    public void onNext(Response response) {
                                        // The response body is cast to a String and parsed as
                                        // BaseBean; a success value of 0 means the grab went
                                        // through, anything else shows the server's message.
                                        BaseBean bean = JsonUtils.fromJson((String) response.body(), BaseBean.class);
                                        BaseBean.ResultBean result = bean.getResult();
                                        if (result.getSuccess() == 0) {
                                            // The success dialog shows the perfect_infro value,
                                            // the number of hours to complete the customer's
                                            // information, as its message.
                                            new PersonnelDialogHelp().showDownloadDialog(context, "抢单成功", dataBean.getPerfect_infro(), "确定", new PersonnelDialogHelp.ClickListener() {
                                                @Override
                                                public void confirm() {
                                                    // After confirming, the local start time for this
                                                    // customer is dropped and mark_success is broadcast.
                                                    // onEvent in this fragment (registered in onViewCreated)
                                                    // reacts to the same event by deleting again and refetching.
                                                    List<RobCustomerData> robCustomerData = robCustomerDao.queryByCustom("customer_id", dataBean.getCustomer_id());
                                                    robCustomerDao.delete(robCustomerData);
                                                    RobCus robCus = new RobCus();
                                                    robCus.setCustomer_id(dataBean.getCustomer_id());
                                                    robCus.setInfo("mark_success");
                                                    EventBus.getDefault().post(robCus);
                                                }
                                            });
                                        } else {
                                            String msg = result.getMsg();
                                            // The failure dialog's confirm does nothing, so the
                                            // card stays as it was until some other refresh.
                                            new PersonnelDialogHelpthree().showDownloadDialog(context, "抢单失败", msg, "确定", new PersonnelDialogHelpthree.ClickListener() {
                                                @Override
                                                public void confirm() {

                                                }
                                            });

                                        }


                                    }
                                });
                        break;
                    case "1"://待完善操作
                        qiangdanDialog(true,false,false,mcontext,dataBean);

                        break;
                    case "2"://2：待成交操作
                        qiangdanDialog(false,true,true,context,dataBean);

                        break;
                    case "3"://已成交
                        qiangdanDialog(false,false,true,context,dataBean);

                        break;
                }


            }
        });

        // Tapping the card area opens the grab-customer activity through ShowAty, whatever the rob
        // type.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAty.RobCustomerActivity(getActivity());
            }
        });
        String robtype = dataBean.getRob_type();
        // Rob type is switched on here without the null check used above, so every bean reaching
        // this point must carry a rob type.
        switch (robtype) {
            case "1"://待完善客户
            case "2"://待成交客户
                // Waiting-for-details and waiting-for-deal customers start enabled and count down
                // to end_time; when the count reaches zero djszreo or the completion action
                // disables the button.
                img_yidabiao.setEnabled(true);
                tv_wx_008.setVisibility(View.VISIBLE);
                String endtime = dataBean.getEnd_time();
                // End_time must match "yyyy-MM-dd HH:mm:ss"; if it fails to parse the stack trace
                // is printed and no countdown starts, leaving the button enabled and the countdown
                // label visible.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // The result is passed to djszreo as the number of seconds left; zero or less
                    // puts the card straight into its expired state.
                    int i = DateUtils.calLastedTime(simpleDateFormat.parse(endtime));
                    Log.e("待完善客户——当前时间减去排队时间--",i+"");
                    djszreo(img_yidabiao, tv_wx_008, i, dataBean.getRob_type());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "0"://待抢单客户
                // A customer still waiting to be grabbed starts disabled and faded, and becomes
                // grabbable only when its waiting countdown ends.
                img_yidabiao.setEnabled(false);
                tv_wx_008.setVisibility(View.VISIBLE);
                img_yidabiao.setBackgroundResource(R.drawable.blank_text_bgtwo);
                img_yidabiao.setTextColor(Color.parseColor("#20000000"));
                String xike = dataBean.getXike();

                // 等待时长: (100 - 惜客指数) 分钟
                List<RobCustomerData> robCustomerData = robCustomerDao.queryByCustom("customer_id", dataBean.getCustomer_id());
                int second;
                // A stored row means this customer was shown before, so the stored begin time is
                // reused and the countdown picks up from where it was instead of starting over.
                if(robCustomerData.size() > 0){

                    int begin_time = robCustomerData.get(0).getBegin_time();
                    int nowtime = DateUtils.getSecondTimestampTwo(DateUtils.getNowDate());
                    second = nowtime - begin_time;
                    Log.e("抢单客户——当前时间减去排队时间",second+"");
                    // With xike "70" and a begin time 400 seconds ago: (100 - 70) * 60 - 400 =
                    // 1800 - 400 = 1400 seconds left; a xike of 100 or more gives zero or less and
                    // the button is enabled at once.
                    int xikeTime = (100 - Integer.parseInt(xike))*60 - second;
                    djszreo(img_yidabiao, tv_wx_008, xikeTime, dataBean.getRob_type());
                }else {
                    // First time this customer is shown: the current time in seconds is stored as
                    // its begin time, so later bindings can subtract it.
                    RobCustomerData rob = new RobCustomerData();
                    int nowtime = DateUtils.getSecondTimestampTwo(DateUtils.getNowDate());
                    rob.setBegin_time(nowtime);
                    rob.setCustomer_id(dataBean.getCustomer_id());
                    ArrayList<RobCustomerData> arrayList = robCustomerDao.queryAll();
                    addDate(rob,arrayList);
                     // A fresh wait is the full (100 - xike) minutes in seconds, e.g. xike "70"
                     // gives 1800 seconds.
                     int xikeTime = (100 - Integer.parseInt(xike))*60;
                     djszreo(img_yidabiao, tv_wx_008, xikeTime, dataBean.getRob_type());
                }



                break;
            // Closed and taken customers need no countdown; their button state was set in the
            // first switch.
            case "3"://已成交
            case "4"://已抢单
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mdDisposable != null)
            mdDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A positive count starts a countdown of that many seconds; zero or less applies at once the
     * same end state the countdown's completion would apply: type "0" becomes grabbable, types "1"
     * and "2" become disabled with the label hidden.
     */
    private void djszreo(TextView no_bottom_background, TextView old_customer_tv_05, int tests, String type) {
        if (tests > 0) {
            // The value handed on to daojishizreo is the same number as tests, since it is only
            // turned into text and parsed back.
            String numb = tests + "";
            if (AbStrUtil.isEmpty(numb)) {
                return;
            }
            int wyno = Integer.parseInt(numb);
            daojishizreo(no_bottom_background, old_customer_tv_05, wyno, type);
        } else {
            switch (type) {
                case "0"://待抢单客户
                    no_bottom_background.setEnabled(true);
                    old_customer_tv_05.setVisibility(View.GONE);
                    no_bottom_background.setBackgroundResource(R.drawable.blank_text_bg);
                    no_bottom_background.setTextColor(Color.parseColor("#000000"));
                    break;
                case "1"://待完善客户
                case "2"://待成交客户
                    no_bottom_background.setEnabled(false);
                    old_customer_tv_05.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * intervalRange(0, time + 1, 0, 1, SECONDS) emits 0 to time, the first at once and then one
     * per second, so count runs from time down to 0; e.g. time 3 gives 3, 2, 1, 0 and completes
     * after about three seconds.
     */
    private void daojishizreo(TextView no_bottom_background, TextView old_customer_tv_05, int time, String type) {

        // Observed on the Android main thread, so the TextView updates in both actions run on the
        // UI thread.
        Flowable<Long> countDownFlowable =
                Flowable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread());
        // The new subscription replaces the stored reference, so initData must dispose the old one
        // before calling here.
        mdDisposable = countDownFlowable
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each type formats the remaining count its own way: getTimeByMinutes and
                        // secToTime take seconds, while formatDuring is given milliseconds, hence
                        // count * 1000.
                        long count = time - aLong;
                        switch (type) {
                            case "0"://抢单
                                String xkzstime = DateUtils.getTimeByMinutes((int) count);
                                old_customer_tv_05.setText(xkzstime);
                                break;
                            case "1"://完善信息
                                String endtime = DateUtils.secToTime((int) count);
                                old_customer_tv_05.setText(endtime);
                                break;
                            case "2"://待成交
                                String wyyhtime = DateUtils.formatDuring(count * 1000);
                                old_customer_tv_05.setText(wyyhtime);
                                break;
                        }

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        switch (type) {
                            case "0"://抢单
                                no_bottom_background.setEnabled(true);
                                old_customer_tv_05.setVisibility(View.GONE);
                                no_bottom_background.setBackgroundResource(R.drawable.blank_text_bg);
                                no_bottom_background.setTextColor(Color.parseColor("#000000"));
                                break;
                            case "1"://完善信息
                            case "2"://待成交
                                no_bottom_background.setEnabled(false);
                                old_customer_tv_05.setVisibility(View.GONE);
                                break;
                        }

                    }
                }).subscribe();

    }


    /**
     * Refetches the whole customer list for the logged-in user and rebinds only the entry whose id
     * equals customer_id1; if that customer is missing from the list, the card stays unchanged.
     */
    private void getDate() {

        NetApi netApi = new NetApi();
        netApi.getRobCustomer(ProfileSpUtils.getInstance().getUserProfie().getUuid()).
                subscribe(new Observer<Response>() {
                    @Override
                    public void onError(Exception ex) {
                        ex.printStackTrace();
                        ToastUtils.showToast(context, "请求失败");
                    }

                    @Override
                    public void onNext(Response response) {
                        RobCustomerBean bean = JsonUtils.fromJson((String) response.body(), RobCustomerBean.class);
                        RobCustomerBean.ResultBean resultBean = bean.getResult();
                        int success = resultBean.getSuccess();
                        if (success == 0) {
                            List<RobCustomerBean.ResultBean.DataBean> data = resultBean.getData();
                            // If the list held the same customer id twice, initData would run for
                            // each match and the last one would win.
                            for (int i = 0; i < data.size(); i++) {
                                String customer_id = data.get(i).getCustomer_id();
                                if (customer_id.equals(customer_id1)) {
                                    RobCustomerBean.ResultBean.DataBean dataBean = data.get(i);
                                    initData(dataBean);
                                }
                            }

                        }


                    }
                });

    }

    /**
     * EventBus of this kind delivers posted RobCus objects to this onEvent method in each
     * registered instance, so every card on screen deletes the stored row for the event's customer
     * and refetches its own record, not only the card that was grabbed.
     */
    public void onEvent(RobCus rob) {
        if (rob != null) {
            if (rob.getInfo().equals("mark_success")) {
                //通知客户列表刷新
                EventBus.getDefault().post("clo_refresh");
                List<RobCustomerData> robCustomerData = robCustomerDao.queryByCustom("customer_id", rob.getCustomer_id());
                robCustomerDao.delete(robCustomerData);
                getDate();
            }
        }
    }


    /**
     * Stores a new begin-time row: an empty list gives Id "0", otherwise the DAO works out the Id,
     * and then the row is either inserted or updated.
     */
    private void addDate(RobCustomerData rob,ArrayList<RobCustomerData> ids) {

        // Ids.size() is logged here before the null check below, so a null list would already fail
        // on this line.
        Log.e("数据的个数==22",""+ids.size());
        if(ids == null ||ids.size() == 0){
            rob.setId(0 + "");
        }else {
            // The new row's Id is one more than the largest stored Id, e.g. stored Ids "0" and
            // "2" give Id "3". If a row with that Id already exists, it is updated instead of a
            // second one being added.
            rob.setId(robCustomerDao.nextId()+"");
        }
        if(robCustomerDao.queryByCustom("Id",rob.getId()) == null ||  robCustomerDao.queryByCustom("Id",rob.getId()).size()<= 0){
            robCustomerDao.addInsert(rob);
        }else {
            robCustomerDao.updateData(rob);
        }
    }
}
