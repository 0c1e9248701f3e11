/*
 * Shows a store operations dashboard and a per-person view that share one screen, swapping between
 * them by changing view visibility. On view creation it looks up its views, gives several header
 * views one shared shadow style, and asks the presenter for the store list. The presenter, built
 * with this fragment in createPresenter, answers through the IInviteMessageView callbacks:
 * initdata keeps the store list, initdatapersonal forwards personal data to a child
 * DataFragmenttSerevn, initOperationData fills every store metric view, and settimestyle sets
 * period labels. The fields store_id, time_serach, time_type and selectType are exposed through
 * getters and are changed by the store drop-down and by SelectData events from EventBus, so they
 * decide what the next getStoreOperation request carries.
 */
package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseMvpFragment;
import com.meldazo.mendian.activity.data.DateSelectActivity;
import com.meldazo.mendian.activity.data.ShareSummaryActivity;
import com.meldazo.mendian.activity.data.datedata.SelectData;
import com.meldazo.mendian.module.data.getOperatIndices;
import com.meldazo.mendian.module.data.getPersonal;
import com.meldazo.mendian.module.data.getstore;
import com.meldazo.mendian.ordermodular.dialog.OutMoneyDialog;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.Utilss;
import com.meldazo.mendian.view.presenter.IInviteMessageView;
import com.meldazo.mendian.view.presenter.impl.InviteMessagePresenter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * View side of the invite message presenter contract; its fields hold the current query (store,
 * date, period type) and the last results handed back to the presenter on reload.
 */
@SuppressLint("ValidFragment")
public class DataFragment extends BaseMvpFragment<IInviteMessageView, InviteMessagePresenter> implements IInviteMessageView {


    /**
     * Used only as the tag of the debug log written when a store is picked in the drop-down.
     */
    private static final String TAG = "InviteMessageFragment";
    /**
     * One listener instance serves every clickable view; MyOnClickListener picks the action by
     * view id.
     */
    private MyOnClickListener mMyOnClickListener = new MyOnClickListener();

    private LinearLayout dianpubuju;
    private RelativeLayout rl_view_tool_bar_dianpu;
    private LinearLayout dianyuanbuju;
    private TextView store_operation_tv_01, store_operation_tv_05,
            store_operation_tv_09, store_operation_tv_02, store_operation_tv_06,
            store_operation_tv_10, store_operation_tv_03,
            store_operation_tv_07, store_operation_tv_11, store_operation_tv_04,
            store_operation_tv_08, store_operation_tv_12,
            add_new_store_00, add_new_store_01,
            add_new_store_02, store_operation_tv_s01,
            store_operation_tv_s02,
            store_operation_tv_s03;

    private TextView store_operation_tv_20, store_operation_tv_21, store_operation_tv_22, store_operation_tv_23, store_operation_tv_24,
            store_operation_tv_25, store_operation_tv_26, store_operation_tv_27, store_operation_tv_28, weiyuyuekehu;
    private DataFragmenttSerevn fragmentserevn;
    private TextView mEtSearch;
    private ImageView mStoreOperationScreening;
    private ListView ShopSelectLv;
    private PopupWindow mOrderQudaoPw;
    private ArrayList<String> mOrderQudaoList;
    private ArrayAdapter<String> mQudaoArrayAdapter;
    private ImageView store_operation_img;

    /**
     * Placeholder only: onCreateView replaces it with DateUtils.gettime() before the first request
     * is made in onViewCreated.
     */
    private String time_serach = "2018-07-15";
    /**
     * An empty id goes with the "全部店铺" entry that initShopSelectLvTypePopup appends, so "" means
     * no single store is selected.
     */
    private String store_id = "";
    private String store_operation_tv01_time;
    private TextView personal_business000;
    private TextView store_operation_tv_001, store_operation_tv_002, store_operation_tv_003, store_operation_tv_004, store_operation_tv_005
            , store_operation_tv_s001, store_operation_tv_006, store_operation_tv_007, store_operation_tv_008, add_new_store;
    private TextView tv_spread_000, tv_spread_00, tv_spread_01, tv_spread_02, tv_spread_03, tv_spread_04, tv_spread_05, tv_spread_06, tv_spread_07,
            tv_spread_08, tv_spread_09, tv_spread_10;
    private TextView tv_yiye_01, tv_yiye_03;

    private LinearLayout mStoreOperationDropDown;

    private TextView mStoreOperationTv02;
    private TextView mStoreOperationTv01;
    private ProgressBar progesss;
    private TextView tv_sales;//销售额
    private TextView progesssValue;//销售额完成百分比
    private TextView salesCompletion;//销售进度标题（月份 + 销售额完成度）
    /**
     * Set once in onCreateView and used as the prefix of both sales progress titles in
     * initOperationData.
     */
    private String yearMonth;

    private TextView personal_qg, personal_dp;
    private TextView personal_account00, personal_account01, personal_account02, personal_account03, personal_account04, personal_account05, personal_account06
            , personal_account07, personal_account08,
            personal_account09, personal_account10, personal_account11, personal_account12, personal_account13, personal_account14, personal_account15, personal_account16;
    private TextView promotion_data_dianzhang;


    private TextView tv_title;
    //店员
    private TextView personal_qd01, personal_qd02, personal_jd01, personal_jd02, personal_cj01, personal_cj02, personal_cje01, personal_cje02;
    private String uid_dianyuan = "";
    //分享
    private ImageView iv_share;
    private Activity activity;
    /**
     * Mirrors time_type from each SelectData event, after the same "5" to "4" mapping; it is sent
     * to ShareSummaryActivity and returned by selectType().
     */
    private String selectType = "1";//选择是那个type
    /**
     * These shadow values are computed in onViewCreated from dp sizes and fed into one
     * ShadowConfig.Builder that several header views share.
     */
    private int mOffsetX;
    private int mOffsetY;
    private int mRadius;
    private int mShadowColor;
    private int[] mColor;

    private ArrayList<String> storeuidlist;
    /**
     * Period type sent with requests; after onEvent's mapping it holds "1" to "4", never "5".
     */
    private String time_type = "1";//时间轴的type
    /**
     * Last store metrics result, handed back to presenter.getStoreOperation on every reload; it
     * stays null until the first initOperationData call.
     */
    getOperatIndices operationIndices;//这里用传值传过去
    private getPersonal getpersonal;
    private getstore inviteMessages;
    /**
     * Original text colors of weiyuyuekehu, saved before any change so that a zero tracknum can
     * undo the red highlight.
     */
    private ColorStateList weiyuyuekehuColors;

    /**
     * Returns s unchanged unless it is null or empty, in which case it returns the "— —"
     * placeholder that settimestyle also uses; "" gives "— —", while "0" stays "0".
     */
    private String getStringzhi(String s) {
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        return "— —";
    }

    /**
     * Formats with exactly two decimals, at least one integer digit and no grouping: 3.5f gives
     * "3.50" and 1234.5f gives "1234.50".
     */
    private String huodezhi(Float floats) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(floats);
    }

    /**
     * 显示实际值与平均值之差，不低于平均值为↑，低于平均值为↓
     */
    private void operationResult(TextView textView, String wan, Float zhi) {
        // Both sides are rounded to whole numbers before subtracting. wan "12" and zhi 9.6f give m
        // 12, n 10, o 2, shown as "↑2" in upArrow color; wan "7" and zhi 9.4f give n 9, o -2, p 2,
        // shown as "↓2". Equal values count as up. A wan that is not a number makes parseFloat
        // throw.
        int m = Math.round(Float.parseFloat(wan));
        int n = Math.round(zhi);
        int o = m - n;
        int p = n - m;
        // o and p are always negatives of each other, so only the sign of o picks the arrow and p
        // gives the magnitude when it is negative.
        if (o >= 0) {
            WidgetTools.setText(textView, "↑" + o + "");
        } else {
            WidgetTools.setText(textView, "↓" + p + "");
        }
        textView.setTextColor(getResources().getColor(o >= 0 ? R.color.upArrow : R.color.downArrow));
    }

    /**
     * Same arrow rule as operationResult, but for amounts that keep their decimals: wan 120.5f and
     * zhi 100.25f give o 20.25, shown as "↑20.25". The subtraction is done in float, so the last
     * digit can carry float rounding before huodezhi formats it.
     */
    private void operationResulttwo(TextView textView, Float wan, Float zhi) {
        Float m = wan;
        Float n = zhi;
        Float o = m - n;
        Float p = n - m;
        if (o >= 0) {
            textView.setText("↑" + huodezhi(o));
        } else {
            textView.setText("↓" + huodezhi(p));
        }
        textView.setTextColor(getResources().getColor(o >= 0 ? R.color.upArrow : R.color.downArrow));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three dates are read before the layout is inflated, so the first request sent from
        // onViewCreated already uses today's date.
        time_serach = DateUtils.gettime();//当前时间
        store_operation_tv01_time = DateUtils.gettimetwo();//上周时间
        yearMonth = DateUtils.gettimethree();//当前月份
        // The guard is needed because EventBus throws if the same subscriber registers twice, and
        // onCreateView runs again each time the view is recreated for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.activity_web_view_data, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; registration lasts for the fragment
        // instance rather than for one view.
        EventBus.getDefault().unregister(this);
    }

    //接收选择的时间
    public void onEvent(SelectData messageEvent) {
        // EventBus calls this method by its onEvent name for each posted SelectData. The title
        // uses the raw time string, type "5" is folded into "4" for both fields, and the reload
        // passes the last operationIndices back to the presenter.
        if (messageEvent != null) {
            time_serach = messageEvent.getTime();
            time_type = messageEvent.getType();//1 2 3 4 5(自定义)
            selectType = messageEvent.getType();
            tv_title.setText(time_serach + "店铺数据");
            if (time_type.equals("5")) {
                time_type = "4";
                selectType = "4";//当自定义的时候跳到自定义界面，处理方法一致
            }
            presenter.getStoreOperation(operationIndices);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the dp to px conversions below.
        activity = getActivity();
        dianpubuju = view.findViewById(R.id.dianpubuju);
        rl_view_tool_bar_dianpu = view.findViewById(R.id.rl_view_tool_bar_dianpu);
        dianpubuju.setOnClickListener(mMyOnClickListener);
        dianyuanbuju = view.findViewById(R.id.dianyuanbuju);
        dianyuanbuju.setOnClickListener(mMyOnClickListener);
        iv_share = view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(mMyOnClickListener);
        store_operation_img = view.findViewById(R.id.store_operation_img);
        store_operation_img.setOnClickListener(mMyOnClickListener);
        mStoreOperationDropDown = view.findViewById(R.id.store_operation_drop_down);
        mStoreOperationDropDown.setOnClickListener(mMyOnClickListener);
        mEtSearch = view.findViewById(R.id.et_search);
        mStoreOperationScreening = view.findViewById(R.id.store_operation_screening);
        mStoreOperationScreening.setOnClickListener(mMyOnClickListener);
        mColor = new int[]{Color.parseColor("#ffca12")};
        mRadius = Utilss.dp2px(activity, 30);
        mShadowColor = Color.parseColor("#90ffd700");
        mOffsetX = Utilss.dp2px(activity, 0);
        mOffsetY = Utilss.dp2px(activity, 3);
        // One builder is reused for every header that gets a shadow, so a change here restyles all
        // of them at once.
        final ShadowConfig.Builder builder = new ShadowConfig.Builder().setColor(mColor[0]).setShadowColor(mShadowColor).setGradientColorArray(mColor).setRadius(mRadius).setOffsetX(mOffsetX).setOffsetY(mOffsetY);
        //个人业绩统计
        personal_business000 = view.findViewById(R.id.personal_business000);
        ShadowHelper.setShadowBgForView(personal_business000, builder);
        //个人业绩统计获取数据
        personal_qg = view.findViewById(R.id.personal_qg);
        personal_dp = view.findViewById(R.id.personal_dp);
        personal_qd01 = view.findViewById(R.id.personal_qd01);
        personal_qd02 = view.findViewById(R.id.personal_qd02);
        personal_jd01 = view.findViewById(R.id.personal_jd01);
        personal_jd02 = view.findViewById(R.id.personal_jd02);
        personal_cj01 = view.findViewById(R.id.personal_cj01);
        personal_cj02 = view.findViewById(R.id.personal_cj02);
        personal_cje01 = view.findViewById(R.id.personal_cje01);
        personal_cje02 = view.findViewById(R.id.personal_cje02);
        //店铺数据
        tv_title = view.findViewById(R.id.tv_title);
        mStoreOperationTv01 = view.findViewById(R.id.store_operation_tv01);
        ShadowHelper.setShadowBgForView(mStoreOperationTv01, builder);
        store_operation_tv_01 = view.findViewById(R.id.store_operation_tv_01);
        store_operation_tv_05 = view.findViewById(R.id.store_operation_tv_05);
        store_operation_tv_09 = view.findViewById(R.id.store_operation_tv_09);
        store_operation_tv_02 = view.findViewById(R.id.store_operation_tv_02);
        store_operation_tv_06 = view.findViewById(R.id.store_operation_tv_06);
        store_operation_tv_10 = view.findViewById(R.id.store_operation_tv_10);
        store_operation_tv_03 = view.findViewById(R.id.store_operation_tv_03);
        store_operation_tv_07 = view.findViewById(R.id.store_operation_tv_07);
        store_operation_tv_11 = view.findViewById(R.id.store_operation_tv_11);
        store_operation_tv_04 = view.findViewById(R.id.store_operation_tv_04);
        store_operation_tv_08 = view.findViewById(R.id.store_operation_tv_08);
        store_operation_tv_12 = view.findViewById(R.id.store_operation_tv_12);
        //时间修改放这里
        store_operation_tv_001 = view.findViewById(R.id.store_operation_tv_001);
        store_operation_tv_002 = view.findViewById(R.id.store_operation_tv_002);
        store_operation_tv_003 = view.findViewById(R.id.store_operation_tv_003);
        store_operation_tv_004 = view.findViewById(R.id.store_operation_tv_004);
        store_operation_tv_005 = view.findViewById(R.id.store_operation_tv_005);
        store_operation_tv_006 = view.findViewById(R.id.store_operation_tv_006);
        store_operation_tv_007 = view.findViewById(R.id.store_operation_tv_007);
        store_operation_tv_008 = view.findViewById(R.id.store_operation_tv_008);

        store_operation_tv_s001 = view.findViewById(R.id.store_operation_tv_s001);
        store_operation_tv_s01 = view.findViewById(R.id.store_operation_tv_s01);
        store_operation_tv_s02 = view.findViewById(R.id.store_operation_tv_s02);
        store_operation_tv_s03 = view.findViewById(R.id.store_operation_tv_s03);

        store_operation_tv_20 = view.findViewById(R.id.store_operation_tv_20);
        store_operation_tv_21 = view.findViewById(R.id.store_operation_tv_21);
        store_operation_tv_22 = view.findViewById(R.id.store_operation_tv_22);
        store_operation_tv_23 = view.findViewById(R.id.store_operation_tv_23);
        store_operation_tv_24 = view.findViewById(R.id.store_operation_tv_24);
        store_operation_tv_25 = view.findViewById(R.id.store_operation_tv_25);
        store_operation_tv_26 = view.findViewById(R.id.store_operation_tv_26);
        store_operation_tv_27 = view.findViewById(R.id.store_operation_tv_27);
        store_operation_tv_28 = view.findViewById(R.id.store_operation_tv_28);
        add_new_store = view.findViewById(R.id.add_new_store);
        add_new_store_02 = view.findViewById(R.id.add_new_store_02);
        add_new_store_01 = view.findViewById(R.id.add_new_store_01);
        add_new_store_00 = view.findViewById(R.id.add_new_store_00);
        weiyuyuekehu = view.findViewById(R.id.weiyuyuekehu);
        // Read before initOperationData can recolor the view, so this holds the layout's own
        // colors.
        weiyuyuekehuColors = weiyuyuekehu.getTextColors();
        // The child fragment comes from the inflated layout by id; the cast expects that fragment
        // to be a DataFragmenttSerevn.
        fragmentserevn = (DataFragmenttSerevn) getChildFragmentManager().findFragmentById(R.id.news_title_fragment);
        fragmentserevn.cutover(new DataFragmenttSerevn.ClickCallback() {
            @Override
            public void onsuccess() {
                // Goes back from the personal layout to the store layout, the reverse of the
                // store_operation_img click.
                dianpubuju.setVisibility(View.VISIBLE);
                dianyuanbuju.setVisibility(View.GONE);
                rl_view_tool_bar_dianpu.setVisibility(View.VISIBLE);
                // Resets the date to today without updating tv_title, then requests personal data
                // with the last getpersonal result.
                time_serach = DateUtils.gettime();
                presenter.getPersonal(getpersonal);
            }
        });

        mStoreOperationTv02 = view.findViewById(R.id.store_operation_tv02);
        ShadowHelper.setShadowBgForView(mStoreOperationTv02, builder);
        tv_sales = view.findViewById(R.id.tv_sales);
        progesss = view.findViewById(R.id.progesss1);
        progesssValue = view.findViewById(R.id.progesss_value1);
        salesCompletion = view.findViewById(R.id.salesCompletion);
        //客流统计。客户统计分析
        personal_account00 = view.findViewById(R.id.personal_account00);
        ShadowHelper.setShadowBgForView(personal_account00, builder);
        personal_account01 = view.findViewById(R.id.personal_account01);
        personal_account02 = view.findViewById(R.id.personal_account02);
        personal_account03 = view.findViewById(R.id.personal_account03);
        personal_account04 = view.findViewById(R.id.personal_account04);
        personal_account05 = view.findViewById(R.id.personal_account05);
        personal_account06 = view.findViewById(R.id.personal_account06);
        personal_account07 = view.findViewById(R.id.personal_account07);
        personal_account08 = view.findViewById(R.id.personal_account08);
        personal_account09 = view.findViewById(R.id.personal_account09);
        personal_account10 = view.findViewById(R.id.personal_account10);
        personal_account11 = view.findViewById(R.id.personal_account11);
        personal_account12 = view.findViewById(R.id.personal_account12);
        personal_account13 = view.findViewById(R.id.personal_account13);
        personal_account14 = view.findViewById(R.id.personal_account14);
        personal_account15 = view.findViewById(R.id.personal_account15);
        personal_account16 = view.findViewById(R.id.personal_account16);

        //导购推广数据
        promotion_data_dianzhang = view.findViewById(R.id.promotion_data_dianzhang);
        ShadowHelper.setShadowBgForView(promotion_data_dianzhang, builder);
        tv_spread_000 = view.findViewById(R.id.tv_spread_000);
        tv_spread_00 = view.findViewById(R.id.tv_spread_00);
        tv_spread_01 = view.findViewById(R.id.tv_spread_01);
        tv_spread_02 = view.findViewById(R.id.tv_spread_02);
        tv_spread_03 = view.findViewById(R.id.tv_spread_03);
        tv_spread_04 = view.findViewById(R.id.tv_spread_04);
        tv_spread_05 = view.findViewById(R.id.tv_spread_05);
        tv_spread_06 = view.findViewById(R.id.tv_spread_06);
        tv_spread_07 = view.findViewById(R.id.tv_spread_07);
        tv_spread_08 = view.findViewById(R.id.tv_spread_08);
        tv_spread_09 = view.findViewById(R.id.tv_spread_09);
        tv_spread_10 = view.findViewById(R.id.tv_spread_10);
        tv_yiye_01 = view.findViewById(R.id.tv_yiye_01);
        tv_yiye_03 = view.findViewById(R.id.tv_yiye_03);
        // First request of the store list; inviteMessages is passed as it is, normally still null
        // this early.
        presenter.getInviteMessageRefresh(inviteMessages);
    }

    @Override
    public void initdata(getstore inviteMessages) {
        // Kept for the store drop-down; until this runs, a click on store_operation_drop_down does
        // nothing.
        this.inviteMessages = inviteMessages;
    }

    @Override
    public void initdatapersonal(getPersonal getpersonal) {
        this.getpersonal = getpersonal;
        // Forwards the data together with the current store_id, so the child sees which store was
        // selected when the data arrived.
        fragmentserevn.setdata(getpersonal, store_id);
    }


    @Override
    public void initOperationData(getOperatIndices operationIndices) {
        //个人业绩统计
        this.operationIndices = operationIndices;//这里接受传值

        // The chain expects the result, its data and each section read below to be non-null; a
        // missing section throws while the views are being filled.
        getOperatIndices.ResultBean.DataBean storeOperationData = operationIndices.getResult().getData();
        final getOperatIndices.ResultBean.DataBean.FirstBean first = storeOperationData.getFirst();

        getOperatIndices.ResultBean.DataBean.SixBean six = storeOperationData.getSix();
        getOperatIndices.ResultBean.DataBean.SevenBean seven = storeOperationData.getSeven();
        //个人业绩统计
        WidgetTools.setText(personal_qd01, seven.getAll_robnum());
        WidgetTools.setText(personal_qd02, seven.getStore_robnum());
        WidgetTools.setText(personal_jd01, seven.getAll_storenum());
        WidgetTools.setText(personal_jd02, seven.getStore_storenum());
        WidgetTools.setText(personal_cj01, seven.getAll_rate() + "%");
        WidgetTools.setText(personal_cj02, seven.getStore_rate() + "%");
        WidgetTools.setText(personal_cje01, seven.getAll_salesnum());
        WidgetTools.setText(personal_cje02, seven.getStore_salesnum());
        personal_dp.setText("店铺");
        //店铺数据
        tv_title.setText(time_serach + "店铺数据");
        //data01
        WidgetTools.setText(store_operation_tv_01, first.getStorecome());
        // Averages are shown rounded to whole numbers, matching the rounding that operationResult
        // applies before it compares.
        WidgetTools.setText(store_operation_tv_05, Math.round(first.getStoreave()) + "");
        operationResult(store_operation_tv_09, first.getStorecome(), first.getStoreave());
        //data02
        WidgetTools.setText(store_operation_tv_20, first.getJcstorecome());
        WidgetTools.setText(store_operation_tv_23, Math.round(first.getJcstoreave()) + "");
        // The concatenation with an empty string turns the value into the String that
        // operationResult parses.
        operationResult(store_operation_tv_26, first.getJcstorecome() + "", first.getJcstoreave());
        //data03

        store_operation_tv_21.setText(first.getCfstorecome());
        store_operation_tv_24.setText(Math.round(first.getCfstoreave()) + "");
        operationResult(store_operation_tv_27, first.getCfstorecome() + "", first.getCfstoreave());

        //data04
        store_operation_tv_22.setText(first.getCfjcstorecome());
        store_operation_tv_25.setText(Math.round(first.getCfjcstoreave()) + "");
        operationResult(store_operation_tv_28, first.getCfjcstorecome() + "", first.getCfjcstoreave());
        //data05
        store_operation_tv_s01.setText(first.getMarknum());
        store_operation_tv_s02.setText(Math.round(first.getMarkave()) + "");
        operationResult(store_operation_tv_s03, first.getMarknum(), first.getMarkave());
        //data06
        store_operation_tv_02.setText(first.getPhonenum());
        store_operation_tv_06.setText(Math.round(first.getPhoneave()) + "");
        operationResult(store_operation_tv_10, first.getPhonenum(), first.getPhoneave());
        //data07
        add_new_store_00.setText(first.getNewphonenum());
        add_new_store_01.setText(Math.round(first.getNewphoneave()) + "");
        operationResult(add_new_store_02, first.getNewphonenum(), first.getNewphoneave());
        //data08
        store_operation_tv_03.setText(first.getOrdernum());
        store_operation_tv_07.setText(Math.round(first.getOrderave()) + "");
        operationResult(store_operation_tv_11, first.getOrdernum(), first.getOrderave());
        //data09
        store_operation_tv_04.setText(huodezhi(first.getSalesum()));
        store_operation_tv_08.setText(huodezhi(first.getSaleave()));//客单价
        operationResulttwo(store_operation_tv_12, first.getSalesum(), first.getSaleave());
        //data11
        weiyuyuekehu.setText(first.getTracknum());
        // Exactly "0" keeps the saved layout colors; any other value is shown in downArrow color,
        // and a null tracknum throws here.
        if (!first.getTracknum().equals("0")) {
            weiyuyuekehu.setTextColor(getResources().getColor(R.color.downArrow));
        } else {
            weiyuyuekehu.setTextColor(weiyuyuekehuColors);
        }

        //销售进度
        mStoreOperationTv02.setText(yearMonth + "销售额进度");
        getOperatIndices.ResultBean.DataBean.SecondBean second = storeOperationData.getSecond();
        tv_sales.setText(second.getSell() + "元");
        // The percent is rounded to a whole number with DecimalFormat's half-even rounding, so
        // 62.5 gives 62 and 63.5 gives 64. ProgressBar clamps values outside its range, so 130
        // shows as a full bar while the label keeps "130%".
        DecimalFormat df = new DecimalFormat("0");
        int persent = Integer.parseInt(df.format(second.getPercent()));
        progesss.setProgress(persent);
        // The label shows the unrounded percent, so a bar at 62 can read "62.5%".
        progesssValue.setText(new StringBuffer().append(second.getPercent()).append("%"));
        // Runs only after the bar and its label hold the new percent; the presenter can reach both
        // views through gettextview() and getprogesss().
        presenter.setPosWay1();
        salesCompletion.setText(yearMonth + "销售额完成度");
        //客户统计分析

        personal_account00.setText("店铺客户统计分析");
        // Sixteen views in four groups of four (total, tracked, lost, expected price): first the
        // overall figures, then the A, B and C groups in that order.
        getOperatIndices.ResultBean.DataBean.FiveBean five = storeOperationData.getFive();

        personal_account01.setText(getStringzhi(five.getTotal()));
        personal_account02.setText(getStringzhi(five.getTracknum()));
        personal_account03.setText(getStringzhi(five.getLossnum()));
        personal_account04.setText(getStringzhi(five.getExpectprice()));
        personal_account05.setText(getStringzhi(five.getA_total()));
        personal_account06.setText(getStringzhi(five.getA_tracknum()));
        personal_account07.setText(getStringzhi(five.getA_lossnum()));
        personal_account08.setText(getStringzhi(five.getA_expectPrice()));
        personal_account09.setText(getStringzhi(five.getB_total()));
        personal_account10.setText(getStringzhi(five.getB_tracknum()));
        personal_account11.setText(getStringzhi(five.getB_lossnum()));
        personal_account12.setText(getStringzhi(five.getB_expectPrice()));
        personal_account13.setText(getStringzhi(five.getC_total()));
        personal_account14.setText(getStringzhi(five.getC_tracknum()));
        personal_account15.setText(getStringzhi(five.getC_lossnum()));
        personal_account16.setText(getStringzhi(five.getC_expectPrice()));
        //导购推广数据
        tv_spread_00.setText(getStringzhi(six.getWxcus()));
        tv_spread_01.setText(getStringzhi(six.getWxstore()));
        tv_spread_02.setText(getStringzhi(six.getWxorder()));
        tv_spread_03.setText(getStringzhi(six.getWxmoney()));
        tv_spread_04.setText(getStringzhi(six.getWxstoreave()));
        tv_spread_05.setText(getStringzhi(six.getWxorderave()));
        tv_spread_06.setText(getStringzhi(six.getWxmoneyave()));
        tv_spread_07.setText(getStringzhi(six.getWxcustotal()));
        tv_spread_08.setText(getStringzhi(six.getWxstoretotal()));
        tv_spread_09.setText(getStringzhi(six.getWxordertotal()));
        tv_spread_10.setText(getStringzhi(six.getWxmoneytotal()));
        tv_yiye_01.setText(getStringzhi(six.getWxrecommend()));
        tv_yiye_03.setText(getStringzhi(six.getWxrecommendtotal()));
    }

    @Override
    public Activity getactivity() {
        return getActivity();
    }

    @Override
    public void progress() {
        // Paired with hideProgress; both are called from outside this fragment.
        showProgressDialog("加载中...", getActivity());
    }
    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * The lists must stay index-aligned: the "全部店铺" entry and its "" id are appended last to both,
     * so a clicked position maps straight to its store id. Picking an entry updates the label and
     * store_id, reloads the metrics with the last operationIndices, then closes the popup.
     */
    private void initShopSelectLvTypePopup(final ArrayList<String> sumbit, final ArrayList<String> listtypeid) {
        sumbit.add("全部店铺");
        listtypeid.add("");
        mQudaoArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.order_qudao_dialog, sumbit);
        ShopSelectLv.setAdapter(mQudaoArrayAdapter);
        ShopSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String qudao = sumbit.get(position);
                mEtSearch.setText(qudao);
                store_id = listtypeid.get(position);
                Log.d(TAG, "选中的store_id==" + store_id);
                presenter.getStoreOperation(operationIndices);
                mOrderQudaoPw.dismiss();
            }
        });
        // The popup is as wide as the drop-down is at this moment; this runs from a click, after
        // layout, so that width is already measured.
        mOrderQudaoPw = new PopupWindow(ShopSelectLv, mStoreOperationDropDown.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mOrderQudaoPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        // Focusable and outside-touchable together let a tap outside the popup close it.
        mOrderQudaoPw.setFocusable(true);
        mOrderQudaoPw.setOutsideTouchable(true);
        mOrderQudaoPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mOrderQudaoPw.dismiss();
            }
        });
    }

    @Override
    public String selectType() {
        return selectType;
    }

    @Override
    public TextView gettextview() {
        return progesssValue;
    }

    @Override
    public ProgressBar getprogesss() {
        return progesss;
    }

    @Override
    public String getuseruid() {
        // Read from shared preferences on every call, falling back to "" when no uid is stored.
        return (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, "");
    }

    @Override
    public String getstoreid() {
        return store_id;
    }

    @Override
    public String gettimeserach() {
        return time_serach;
    }

    @Override
    public String gettimetype() {
        return time_type;
    }

    /**
     * Parameters are mapped by position, not by name: the sixth goes to store_operation_tv_s001
     * and the seventh to store_operation_tv_006. The fourth fills both store_operation_tv_004 and
     * tv_spread_000.
     */
    @Override
    public void settimestyle(String str, String sta, String tre, String fur, String five, String six, String fiv, String sev, String eig, String nig, String ten) {
        store_operation_tv_001.setText(str);
        store_operation_tv_002.setText(sta);
        store_operation_tv_003.setText(tre);
        store_operation_tv_004.setText(fur);
        store_operation_tv_005.setText(five);
        store_operation_tv_s001.setText(six);
        store_operation_tv_006.setText(fiv);
        store_operation_tv_007.setText(sev);
        store_operation_tv_008.setText(eig);
        tv_spread_000.setText(fur);
        add_new_store.setText(nig);
        // When ten is "2", every average column and every up/down difference column is blanked
        // with "— —"; any other value leaves them as they are, and a null ten throws. The same
        // views are written by initOperationData, so whichever of the two runs last decides what
        // is shown.
        if (ten.equals("2")) {
            store_operation_tv_05.setText("— —");
            store_operation_tv_23.setText("— —");
            store_operation_tv_24.setText("— —");
            store_operation_tv_25.setText("— —");
            store_operation_tv_s02.setText("— —");

            store_operation_tv_06.setText("— —");
            store_operation_tv_07.setText("— —");
            store_operation_tv_08.setText("— —");

            store_operation_tv_09.setText("— —");
            store_operation_tv_26.setText("— —");
            store_operation_tv_27.setText("— —");
            store_operation_tv_28.setText("— —");
            store_operation_tv_s03.setText("— —");

            store_operation_tv_10.setText("— —");
            store_operation_tv_11.setText("— —");
            store_operation_tv_12.setText("— —");
            add_new_store_01.setText("— —");

            add_new_store_02.setText("— —");
        }
    }

    @Override
    protected InviteMessagePresenter createPresenter() {
        // The presenter gets this fragment as its view, which is how it reaches the getters and
        // callbacks above.
        return new InviteMessagePresenter(this);
    }

    /**
     * Public entry point to request the store list again, passing the currently held
     * inviteMessages.
     */
    public void shuaxindianpushuju() {
        presenter.getInviteMessageRefresh(inviteMessages);
    }

    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (v.getId()) {
                case R.id.store_operation_screening:
                    // Uses startActivity rather than asking for a result, so this fragment only
                    // learns of a new date through the SelectData event handled in onEvent.
                    intent = new Intent(getContext(), DateSelectActivity.class);
                    intent.putExtra("userType", "1");
                    startActivity(intent);
                    break;
                case R.id.store_operation_img://查看个人数据
                    // The drop-down label doubles as selection state: any text other than "全部店铺"
                    // counts as a single store selected.
                    if (!mEtSearch.getText().toString().equals("全部店铺")) {
                        dianpubuju.setVisibility(View.GONE);
                        dianyuanbuju.setVisibility(View.VISIBLE);
                        rl_view_tool_bar_dianpu.setVisibility(View.GONE);
                        presenter.getPersonal(getpersonal);
                    } else {
                        alertmessage(getactivity(), "选择店铺后，才可以查看个人数据");
                    }
                    break;
                case R.id.iv_share:
                    // Same label check as above; with all stores selected a dialog is shown and
                    // nothing is shared.
                    if (mEtSearch.getText().toString().equals("全部店铺")) {
                        OutMoneyDialog rulesDialog = new OutMoneyDialog(getactivity(), R.style.dialog, "请选择单个店铺或个人进行分享");
                        rulesDialog.show();
                        return;
                    }
                    intent = new Intent(getactivity(), ShareSummaryActivity.class);
                    // The receiving activity gets the current period, date, store id and
                    // uid_dianyuan as string extras.
                    intent.putExtra("type", "0");
                    intent.putExtra("selectType", selectType);
                    intent.putExtra("time_serach", time_serach);
                    intent.putExtra("uid_dianyuan", uid_dianyuan);
                    intent.putExtra("store_id", store_id);
                    startActivity(intent);
                    break;
                case R.id.store_operation_drop_down:
                    // Nothing to list until initdata has stored the store list.
                    if (inviteMessages == null) {
                        break;
                    }
                    // Each open builds a fresh ListView, fresh lists and a fresh popup, so entries
                    // never pile up and the earlier popup is simply replaced.
                    ShopSelectLv = new ListView(getActivity());
                    mOrderQudaoList = new ArrayList<String>();
                    storeuidlist = new ArrayList<String>();
                    List<getstore.ResultBean.DataBean> data = inviteMessages.getResult().getData();
                    for (getstore.ResultBean.DataBean item : data) {
                        String store_name = item.getStore_name();
                        // This local shadows the store_id field; the field changes only when an
                        // entry is clicked.
                        String store_id = item.getStore_id();
                        mOrderQudaoList.add(store_name);
                        storeuidlist.add(store_id);
                    }
                    initShopSelectLvTypePopup(mOrderQudaoList, storeuidlist);
                    if (mOrderQudaoPw != null && !mOrderQudaoPw.isShowing()) {
                        // Anchored directly below the drop-down with no offset.
                        mOrderQudaoPw.showAsDropDown(mStoreOperationDropDown, 0, 0);
                    }
                    break;
            }

        }

    }

}
