/*
 * Shows one person's business indicators for a selected time span and refreshes them whenever the
 * person or the date changes. The fragment keeps the query state: the search date, the time type,
 * the selected user's uid and the store id. The presenter reads that state through the getter
 * callbacks and sends results back through PersonalBusinessIndicator and settimestyle, which fill
 * the bound TextViews. Each refresh first resets the main indicators to a placeholder, then calls
 * presenter.getStorePerTarget. The refresh can come from the first view creation, a date event
 * from EventBus, a staff pick in the drop-down popup, or an outside call to setdata. Views must be
 * bound in onViewCreated before any refresh runs, because every refresh path writes to them
 * directly.
 */
package com.meldazo.mendian.view.fragment;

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
import com.meldazo.mendian.activity.data.datedata.SelectDatatwo;
import com.meldazo.mendian.module.data.getOperatIndices;
import com.meldazo.mendian.module.data.getPerTarget;
import com.meldazo.mendian.module.data.getPersonal;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.Utilss;
import com.meldazo.mendian.view.presenter.PersonalDataView;
import com.meldazo.mendian.view.presenter.impl.PersonalDataViewPresenter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Acts as the PersonalDataView for its presenter. The presenter has no parameters of its own and
 * pulls them from this class, so changing a field such as time_type or uid_dianyuan changes the
 * next request.
 */
public class DataFragmenttSerevn extends BaseMvpFragment<PersonalDataView, PersonalDataViewPresenter> implements PersonalDataView {

    private static final String TAG = "InviteMessageFragment";
    /**
     * uidlist, dianyuanmingchengList and storeidlist are parallel lists rebuilt on each drop-down
     * click. Index i in one describes the same staff member as index i in the others.
     */
    private ArrayList<String> uidlist;
    private ArrayList<String> dianyuanmingchengList;
    private ArrayList<String> storeidlist;
    private Activity activity;
    private ListView ShopSelectLv;
    /**
     * Holds the raw type from the last date event, including "5", which time_type does not keep.
     * It is exposed to the presenter through selectType().
     */
    private String selectType = "1";
    private LinearLayout mStoreOperationDropDown;
    private TextView mEtSearch;
    private ImageView mStoreOperationScreening;
    private ArrayList<String> mOrderQudaoList;
    private ArrayAdapter<String> mQudaoArrayAdapter;
    private PopupWindow mOrderQudaoPw;
    private MyOnClickListener mMyOnClickListener = new MyOnClickListener();

    private ImageView iv_share;
    private TextView tv_title;
    /**
     * Both defaults are only initial values; onCreateView replaces time_serach with
     * DateUtils.gettime() before the title is first drawn.
     */
    private String time_serach = "2018-07-15";
    private String time_type = "1";
    private getOperatIndices inviteMessages;
    private String store_operation_tv01_time;

    private ArrayList<String> storeuidlist = new ArrayList<>();
    /**
     * An empty uid or store id is replaced in onViewCreated, on a staff pick, or in setdata. Until
     * then, getuseruid and getstoreid can hand "" to the presenter.
     */
    private String uid_dianyuan = "";
    private String store_id = "";
    getPersonal personalData;
    private String yearMonth;
    private getPerTarget operatIndices;
    private TextView tv_add_new_store;
    private ImageView store_operation;
    private TextView personal_business000;
    private TextView personal_business00;
    private TextView personal_account00_dianyuan;
    private TextView personal_business01;
    private TextView personal_business02;
    private TextView personal_business03;
    private TextView personal_business04;
    private TextView personal_business05;
    private TextView personal_business06;
    private TextView personal_business07;
    private TextView personal_business08;
    private TextView personal_business09;
    private TextView personal_business10;
    private TextView personal_business11;
    private TextView personal_business12;
    private TextView personal_business13;
    private TextView personal_business14;
    private TextView personal_business15;
    private TextView personal_business001;
    private TextView personal_business002;
    private TextView personal_business003;
    private TextView personal_business004;
    private TextView personal_business005;
    private TextView personal_business006;
    private TextView weiyuyuekehu01;
    /**
     * Captured once in onViewCreated, before any highlight is set, so the zero case in
     * PersonalBusinessIndicator can put back the layout's own colours.
     */
    private ColorStateList weiyuyuekehu01Colors;
    private TextView new_power_02;
    private TextView new_power_01;
    private TextView personal_account01_dianyuan;
    private TextView personal_account02_dianyuan;
    private TextView personal_account03_dianyuan;
    private TextView personal_account04_dianyuan;
    private TextView personal_account05_dianyuan;
    private TextView personal_account06_dianyuan;
    private TextView personal_account07_dianyuan;
    private TextView personal_account08_dianyuan;
    private TextView personal_account09_dianyuan;
    private TextView personal_account10_dianyuan;
    private TextView personal_account11_dianyuan;
    private TextView personal_account12_dianyuan;
    private TextView personal_account13_dianyuan;
    private TextView personal_account14_dianyuan;
    private TextView personal_account15_dianyuan;
    private TextView new_power_03;
    private TextView personal_account16_dianyuan;
    private TextView promotion_data_geren;
    private TextView tv_geren_000;
    private TextView tv_geren_00;
    private TextView tv_geren_01;
    private TextView tv_geren_02;
    private TextView tv_geren_03;
    private TextView tv_geren_04;
    private TextView tv_geren_05;
    private TextView tv_geren_06;
    private TextView tv_geren_07;
    private TextView tv_geren_08;
    private TextView tv_geren_09;
    private TextView tv_geren_10;
    private TextView personal_qg;
    private TextView personal_dp;
    private TextView personal_qd01;
    private TextView personal_qd02;
    private TextView personal_jd01;
    private TextView personal_jd02;
    private TextView personal_cj01;
    private TextView personal_cj02;
    private TextView personal_cje01;
    private TextView personal_cje02;

    /**
     * Shadow parameters are kept as fields but are only used to build the single ShadowConfig that
     * onViewCreated shares across the four header views.
     */
    private int mRadius;
    private int[] mColor;
    private int mShadowColor;
    private int mOffsetX;
    private int mOffsetY;

    @Override
    protected PersonalDataViewPresenter createPresenter() {
        return new PersonalDataViewPresenter(this);
    }

    @Override
    public Activity getactivity() {
        return getActivity();
    }

    @Override
    public String getstoreid() {
        // A missing identity defaults to "", which matches neither role. In that case the id comes
        // from store_id, set by a staff pick or by setdata.
        String identity = (String) SPUtils.getSp(getActivity(), FHConfig.IDENFINE, "");
        //如果是店员或者是组长：店铺id为当前登录用户的 storeid
        if (identity.equals("店员") || identity.equals("组长")) {
            return (String) SPUtils.getSp(getActivity(), FHConfig.KEY_STORE_ID, "");
        } else {
            //否则，就选择当前的店员的 storeid
            return store_id;
        }
    }

    @Override
    public String gettimeserach() {
        return time_serach;
    }

    @Override
    public String gettimetype() {
        return time_type;
    }

    @Override
    public String getuseruid() {

        // Starts as the logged-in user's uid (set in onViewCreated) and changes only when a staff
        // member is picked in the popup.
        return uid_dianyuan;
    }

    @Override
    public void getMessageResult(boolean success, boolean empty, String message) {

    }

    @Override
    public void PersonalBusinessIndicator(getPerTarget personalBusiness) {

        // The response is kept in operatIndices and then unpacked into four blocks. If
        // getResult(), getData() or any block is null, the chained dereferences below throw a
        // NullPointerException.
        operatIndices = personalBusiness;

        getPerTarget.ResultBean.DataBean data = operatIndices.getResult().getData();

        getPerTarget.ResultBean.DataBean.FirstBean first = data.getFirst();
        getPerTarget.ResultBean.DataBean.SecondBean second = data.getSecond();
        getPerTarget.ResultBean.DataBean.ThreeBean three = data.getThree();
        getPerTarget.ResultBean.DataBean.FourBean four = data.getFour();


        // The fourth block goes through WidgetTools.setText rather than calling setText directly.
        // The rate fields get a "%" suffix by string concatenation, so a rate of "12.5" shows as
        // "12.5%".
        WidgetTools.setText(personal_qd01, four.getAll_robnum());
        WidgetTools.setText(personal_qd02, four.getStore_robnum());
        WidgetTools.setText(personal_jd01, four.getAll_storenum());
        WidgetTools.setText(personal_jd02, four.getStore_storenum());
        WidgetTools.setText(personal_cj01, four.getAll_rate() + "%");
        WidgetTools.setText(personal_cj02, four.getStore_rate() + "%");
        WidgetTools.setText(personal_cje01, four.getAll_salesnum());
        WidgetTools.setText(personal_cje02, four.getStore_salesnum());

        // The column header is fixed to the personal label on every result, whatever the selected
        // person is.
        personal_dp.setText("个人");


        personal_business01.setText(first.getMarknum());
        // Each average is rounded with Math.round before display, so 9.5 shows as "10" and 9.4 as
        // "9". The comparison on the next line rounds both sides in the same way.
        personal_business02.setText("" + Math.round(first.getMarkave()));
        operationResult(personal_business03, first.getMarknum(), first.getMarkave());

        personal_business04.setText(first.getPhonenum());
        personal_business05.setText("" + Math.round(first.getPhoneave()));
        operationResult(personal_business06, first.getPhonenum(), first.getPhoneave());

        personal_business07.setText(first.getOrdernum());
        personal_business08.setText("" + Math.round(first.getOrderave()));
        operationResult(personal_business09, first.getOrdernum(), first.getOrderave());

        personal_business10.setText(first.getRecepet());
        personal_business11.setText("" + Math.round(first.getRecepetave()));
        operationResult(personal_business12, first.getRecepet(), first.getRecepetave());

        // The sales sum arrives as a string and is parsed to a float for two-decimal formatting;
        // "1500" becomes "1500.00". A non-numeric or null string makes Float.parseFloat throw, and
        // operationResult parses the same value again.
        String str = huodezhi(Float.parseFloat(first.getSalesum()));
        personal_business13.setText(str);
        personal_business14.setText(huodezhi(first.getSaleave()));
        operationResult(personal_business15, first.getSalesum(), first.getSaleave());

        new_power_01.setText(first.getNewphonenum());
        new_power_02.setText("" + Math.round(first.getNewphoneave()));
        operationResult(new_power_03, first.getNewphonenum(), first.getNewphoneave());

        // Here, as in the first block, the counts are shown as the raw strings from the response,
        // with no placeholder substitution. This differs from the third block, which goes through
        // getStringzhi.
        weiyuyuekehu01.setText(first.getTracknum());
        // The highlight colour is applied only for a non-zero count; a "0" restores the view's
        // original colour.
        if (!first.getTracknum().equals("0")) {
            weiyuyuekehu01.setTextColor(getResources().getColor(R.color.downArrow));
        } else {
            weiyuyuekehu01.setTextColor(weiyuyuekehu01Colors);
        }

        // The second block fills four rows of four cells in a fixed order: total, tracking count,
        // loss count and expected price. The rows are for the overall figures and then the A, B
        // and C groups.
        personal_account01_dianyuan.setText(second.getTotal());
        personal_account02_dianyuan.setText(second.getTracknum());
        personal_account03_dianyuan.setText(second.getLossnum());
        personal_account04_dianyuan.setText(second.getExpectprice());

        personal_account05_dianyuan.setText(second.getA_total());
        personal_account06_dianyuan.setText(second.getA_tracknum());
        personal_account07_dianyuan.setText(second.getA_lossnum());
        personal_account08_dianyuan.setText(second.getA_expectPrice());

        personal_account09_dianyuan.setText(second.getB_total());
        personal_account10_dianyuan.setText(second.getB_tracknum());
        personal_account11_dianyuan.setText(second.getB_lossnum());
        personal_account12_dianyuan.setText(second.getB_expectPrice());


        personal_account13_dianyuan.setText(second.getC_total());
        personal_account14_dianyuan.setText(second.getC_tracknum());
        personal_account15_dianyuan.setText(second.getC_lossnum());
        personal_account16_dianyuan.setText(second.getC_expectPrice());

        // Only the third block's values are passed through getStringzhi, so a null or empty value
        // there shows the placeholder instead of blank text.
        tv_geren_00.setText(getStringzhi(three.getWxcus()));
        tv_geren_01.setText(getStringzhi(three.getWxstore()));
        tv_geren_02.setText(getStringzhi(three.getWxorder()));
        tv_geren_03.setText(getStringzhi(three.getWxmoney()));

        tv_geren_04.setText(getStringzhi(three.getWxstoreave()));
        tv_geren_05.setText(getStringzhi(three.getWxorderave()));
        tv_geren_06.setText(getStringzhi(three.getWxmoneyave()));

        tv_geren_07.setText(getStringzhi(three.getWxcustotal()));
        tv_geren_08.setText(getStringzhi(three.getWxstoretotal()));
        tv_geren_09.setText(getStringzhi(three.getWxordertotal()));
        tv_geren_10.setText(getStringzhi(three.getWxmoneytotal()));
    }

    /**
     * Returns the value unchanged unless TextUtils.isEmpty reports it null or empty; in that case
     * it returns the same "— —" placeholder used by chushihuashujufour.
     */
    private String getStringzhi(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "— —";
    }

    /**
     * Formats with at least one integer digit and exactly two decimals: 0.5 gives "0.50" and
     * 1234.5 gives "1234.50". Grouping separators are never added, and rounding follows
     * DecimalFormat's default half-even mode.
     */
    private String huodezhi(Float zhi) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(zhi);
    }

    /**
     * 初始化店员选择的pop
     */
    private void initShopSelectLvTypePopuptwo(final ArrayList<String> dianyuanmingchengList, final ArrayList<String> uidlist, final ArrayList<String> storeidlist) {
        // The adapter displays names only. The click handler maps position i back to uidlist and
        // storeidlist, so all three lists must have the same length and order.
        mQudaoArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.order_qudao_dialog, dianyuanmingchengList);
        ShopSelectLv.setAdapter(mQudaoArrayAdapter);
        ShopSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String xuanzhong = dianyuanmingchengList.get(i);
                Log.d(TAG, "选中的店员名称" + xuanzhong);
                mEtSearch.setText(xuanzhong);
                // A pick sets both uid_dianyuan and store_id before the request, because the
                // presenter reads them back through getuseruid and getstoreid. For clerk and
                // group-leader identities, getstoreid ignores store_id.
                uid_dianyuan = uidlist.get(i);
                Log.d(TAG, "选中的店员uid==" + uid_dianyuan);
                store_id = storeidlist.get(i);
                Log.d(TAG, "选中的店员storeid==" + store_id);
                presenter.getStorePerTarget(inviteMessages);
                // The popup is dismissed only after the request is issued. The name shown in
                // mEtSearch already reflects the new pick, while the indicators keep their old
                // values until the response arrives.
                mOrderQudaoPw.dismiss();
            }
        });
        // The popup is as wide as the drop-down row and only as tall as its list. Passing true
        // makes it focusable, so a tap outside or the back key closes it.
        mOrderQudaoPw = new PopupWindow(ShopSelectLv, mStoreOperationDropDown.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mOrderQudaoPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dates are set here, before onViewCreated, because onViewCreated builds the title
        // from time_serach.
        time_serach = DateUtils.gettime();
        store_operation_tv01_time = DateUtils.gettimetwo();
        yearMonth = DateUtils.gettimethree();
        // Paired with unregister in onDestroyView; date selections posted while the view exists
        // reach onEvent.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_clerk_sevevn, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers SelectDatatwo events here by the onEvent name convention. The null check
     * means a null event leaves all state unchanged.
     */
    public void onEvent(SelectDatatwo event) {
        if (event != null) {
            time_serach = event.getTime();
            time_type = event.getType();
            selectType = event.getType();
            //设置标题
            tv_title.setText(time_serach + "个人数据");
            // The presenter never receives time_type "5"; it is sent as "4". selectType keeps the
            // original "5" for the presenter's selectType() call. For example, an event of type
            // "5" leaves time_type at "4" and selectType at "5".
            if (time_type.equals("5")) {
                time_type = "4";
            }
            // Indicators are blanked before the request so that values for the previous date do
            // not stay on screen while the new ones load.
            chushihuashujufour();
            presenter.getStorePerTarget(inviteMessages);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(mMyOnClickListener);
        tv_title.setText(time_serach + "个人数据");
        //店员选择下拉框
        mStoreOperationDropDown = (LinearLayout) view.findViewById(R.id.store_operation_drop_down_two);
        //设置下拉监听
        mStoreOperationDropDown.setOnClickListener(mMyOnClickListener);
        mEtSearch = (TextView) view.findViewById(R.id.et_searchtwo);
        //加载当前用户的昵称
        String default_name = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_NICK_NAME, "");
        // The drop-down first shows the logged-in user's nickname, which matches the uid loaded on
        // the next line. The first request is therefore for the user's own data.
        mEtSearch.setText(default_name);
        //进入初始化显示本人的数据数据
        uid_dianyuan = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, "");
        //店员选择时间筛选
        mStoreOperationScreening = (ImageView) view.findViewById(R.id.store_operation_screening_two);
        mStoreOperationScreening.setOnClickListener(mMyOnClickListener);

        mColor = new int[]{Color.parseColor("#ffca12")};
        mRadius = Utilss.dp2px(activity, 30);
        mShadowColor = Color.parseColor("#90ffd700");
        mOffsetX = Utilss.dp2px(activity, 0);
        mOffsetY = Utilss.dp2px(activity, 3);
        // One builder is shared by all four header views that get a shadow: a rounded yellow
        // background of radius 30dp with a shadow shifted 3dp down.
        ShadowConfig.Builder viewBuilder = new ShadowConfig.Builder().setColor(mColor[0]).setShadowColor(mShadowColor)
                .setGradientColorArray(mColor).setRadius(mRadius)
                .setOffsetX(mOffsetX).setOffsetY(mOffsetY);
        personal_business000 = (TextView) view.findViewById(R.id.personal_business000);
        ShadowHelper.setShadowBgForView(personal_business000, viewBuilder);

        personal_qg = (TextView) view.findViewById(R.id.personal_qg);
        personal_dp = (TextView) view.findViewById(R.id.personal_dp);
        personal_qd01 = (TextView) view.findViewById(R.id.personal_qd01);
        personal_qd02 = (TextView) view.findViewById(R.id.personal_qd02);
        personal_jd01 = (TextView) view.findViewById(R.id.personal_jd01);
        personal_jd02 = (TextView) view.findViewById(R.id.personal_jd02);
        personal_cj01 = (TextView) view.findViewById(R.id.personal_cj01);
        personal_cj02 = (TextView) view.findViewById(R.id.personal_cj02);
        personal_cje01 = (TextView) view.findViewById(R.id.personal_cje01);
        personal_cje02 = (TextView) view.findViewById(R.id.personal_cje02);

        personal_business00 = (TextView) view.findViewById(R.id.personal_business00);
        ShadowHelper.setShadowBgForView(personal_business00, viewBuilder);
        personal_business01 = (TextView) view.findViewById(R.id.personal_business01);
        personal_business02 = (TextView) view.findViewById(R.id.personal_business02);
        personal_business03 = (TextView) view.findViewById(R.id.personal_business03);
        personal_business04 = (TextView) view.findViewById(R.id.personal_business04);
        personal_business05 = (TextView) view.findViewById(R.id.personal_business05);
        personal_business06 = (TextView) view.findViewById(R.id.personal_business06);
        personal_business07 = (TextView) view.findViewById(R.id.personal_business07);
        personal_business08 = (TextView) view.findViewById(R.id.personal_business08);
        personal_business09 = (TextView) view.findViewById(R.id.personal_business09);
        personal_business10 = (TextView) view.findViewById(R.id.personal_business10);
        personal_business11 = (TextView) view.findViewById(R.id.personal_business11);
        personal_business12 = (TextView) view.findViewById(R.id.personal_business12);
        personal_business13 = (TextView) view.findViewById(R.id.personal_business13);
        personal_business14 = (TextView) view.findViewById(R.id.personal_business14);
        personal_business15 = (TextView) view.findViewById(R.id.personal_business15);

        personal_business001 = (TextView) view.findViewById(R.id.personal_business001);
        personal_business002 = (TextView) view.findViewById(R.id.personal_business002);
        personal_business003 = (TextView) view.findViewById(R.id.personal_business003);
        personal_business004 = (TextView) view.findViewById(R.id.personal_business004);
        personal_business005 = (TextView) view.findViewById(R.id.personal_business005);
        personal_business006 = (TextView) view.findViewById(R.id.personal_business006);

        weiyuyuekehu01 = (TextView) view.findViewById(R.id.weiyuyuekehu01);
        // Must run right after binding and before any result arrives. Otherwise the highlight
        // colour could be captured as the "original" colour.
        weiyuyuekehu01Colors = weiyuyuekehu01.getTextColors();

        new_power_03 = (TextView) view.findViewById(R.id.new_power_03);
        new_power_02 = (TextView) view.findViewById(R.id.new_power_02);
        new_power_01 = (TextView) view.findViewById(R.id.new_power_01);

        personal_account00_dianyuan = (TextView) view.findViewById(R.id.personal_account00_dianyuan);
        ShadowHelper.setShadowBgForView(personal_account00_dianyuan, viewBuilder);
        personal_account01_dianyuan = (TextView) view.findViewById(R.id.personal_account01_dianyuan);
        personal_account02_dianyuan = (TextView) view.findViewById(R.id.personal_account02_dianyuan);
        personal_account03_dianyuan = (TextView) view.findViewById(R.id.personal_account03_dianyuan);
        personal_account04_dianyuan = (TextView) view.findViewById(R.id.personal_account04_dianyuan);

        personal_account05_dianyuan = (TextView) view.findViewById(R.id.personal_account05_dianyuan);
        personal_account06_dianyuan = (TextView) view.findViewById(R.id.personal_account06_dianyuan);
        personal_account07_dianyuan = (TextView) view.findViewById(R.id.personal_account07_dianyuan);
        personal_account08_dianyuan = (TextView) view.findViewById(R.id.personal_account08_dianyuan);

        personal_account09_dianyuan = (TextView) view.findViewById(R.id.personal_account09_dianyuan);
        personal_account10_dianyuan = (TextView) view.findViewById(R.id.personal_account10_dianyuan);
        personal_account11_dianyuan = (TextView) view.findViewById(R.id.personal_account11_dianyuan);
        personal_account12_dianyuan = (TextView) view.findViewById(R.id.personal_account12_dianyuan);

        personal_account13_dianyuan = (TextView) view.findViewById(R.id.personal_account13_dianyuan);
        personal_account14_dianyuan = (TextView) view.findViewById(R.id.personal_account14_dianyuan);
        personal_account15_dianyuan = (TextView) view.findViewById(R.id.personal_account15_dianyuan);
        personal_account16_dianyuan = (TextView) view.findViewById(R.id.personal_account16_dianyuan);

        promotion_data_geren = (TextView) view.findViewById(R.id.promotion_data_geren);
        ShadowHelper.setShadowBgForView(promotion_data_geren, viewBuilder);

        tv_geren_000 = (TextView) view.findViewById(R.id.tv_geren_000);
        tv_geren_00 = (TextView) view.findViewById(R.id.tv_geren_00);
        tv_geren_01 = (TextView) view.findViewById(R.id.tv_geren_01);
        tv_geren_02 = (TextView) view.findViewById(R.id.tv_geren_02);
        tv_geren_03 = (TextView) view.findViewById(R.id.tv_geren_03);
        tv_geren_04 = (TextView) view.findViewById(R.id.tv_geren_04);
        tv_geren_05 = (TextView) view.findViewById(R.id.tv_geren_05);
        tv_geren_06 = (TextView) view.findViewById(R.id.tv_geren_06);
        tv_geren_07 = (TextView) view.findViewById(R.id.tv_geren_07);
        tv_geren_08 = (TextView) view.findViewById(R.id.tv_geren_08);
        tv_geren_09 = (TextView) view.findViewById(R.id.tv_geren_09);
        tv_geren_10 = (TextView) view.findViewById(R.id.tv_geren_10);


        tv_add_new_store = (TextView) view.findViewById(R.id.tv_add_new_store);

        store_operation = (ImageView) view.findViewById(R.id.store_operation);
        // Only the clerk identity hides the switch button. INVISIBLE, unlike GONE, keeps its space
        // in the layout. Group leaders and other identities see it.
        String identity = (String) SPUtils.getSp(getActivity(), FHConfig.IDENFINE, "");
        if (!identity.equals("店员")) {
            store_operation.setVisibility(View.VISIBLE);
        } else {
            store_operation.setVisibility(View.INVISIBLE);
        }

        // The first load comes only after every view above is bound, because both calls write to
        // those views.
        chushihuashujufour();
        presenter.getStorePerTarget(inviteMessages);

    }

    /**
     * Shows the difference between the rounded value and the rounded average. num is the signed
     * difference and num02 is its negative, so the arrow carries the sign and the number never has
     * a minus. For example, "12" against 9.6 gives 12 - 10 = 2, shown as "↑2" in the up colour.
     * "7" against 9.4 gives 7 - 9 = -2, shown as "↓2" in the down colour. A difference of zero
     * counts as up.
     */
    private void operationResult(TextView tv, String zhi1, Float zhi2) {

        int num = Math.round(Float.parseFloat(zhi1)) - Math.round(zhi2);

        int num02 = Math.round(zhi2) - Math.round(Float.parseFloat(zhi1));

        if (num >= 0) {
            tv.setText("↑" + num);
        } else {
            tv.setText("↓" + num02);
        }

        if (num >= 0) {
            tv.setTextColor(getResources().getColor(R.color.upArrow));
        } else {
            tv.setTextColor(getResources().getColor(R.color.downArrow));
        }
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void progress() {
        showProgressDialog("加载中...", getactivity());
    }

    /**
     * Called from outside with the staff data for the drop-down and a store id. It refreshes at
     * once, so the view must already be created.
     */
    public void setdata(getPersonal getMessage, String storeid) {
        personalData = getMessage;
        this.store_id = storeid;
        shauxinshuju();
    }

    @Override
    public String selectType() {
        return selectType;
    }

    /**
     * The labels are written as given. g appears twice, in personal_business006 and tv_geren_000.
     * Type "2" then overwrites the average and comparison cells with placeholders, which also
     * clears any values a prior result put there. A result that arrives later writes over the
     * placeholders again.
     */
    @Override
    public void settimestyle(String a, String b, String d, String e, String f, String g, String h, String type) {

        personal_business001.setText(a);
        personal_business002.setText(b);
        personal_business003.setText(d);
        personal_business004.setText(e);
        personal_business005.setText(f);
        personal_business006.setText(g);
        tv_geren_000.setText(g);
        tv_add_new_store.setText(h);

        if (type.equals("2")) {
            personal_business02.setText("— —");
            personal_business05.setText("— —");
            personal_business08.setText("— —");
            personal_business11.setText("— —");
            personal_business12.setText("— —");
            personal_business14.setText("— —");
            personal_business03.setText("— —");
            personal_business06.setText("— —");
            personal_business09.setText("— —");
            personal_business15.setText("— —");

            new_power_02.setText("— —");
            new_power_03.setText("— —");
        }
    }

    interface ClickCallback {
        void onsuccess();
    }

    private class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_share:
                    // The share screen gets the time_type after any "5" to "4" mapping. The store
                    // id comes from getstoreid, so clerks and group leaders share their own store
                    // id, not store_id.
                    Intent intent = new Intent(getactivity(), ShareSummaryActivity.class);
                    intent.putExtra("type", "1");//进入个人数据
                    intent.putExtra("selectType", time_type);
                    intent.putExtra("time_serach", time_serach);
                    intent.putExtra("uid_dianyuan", uid_dianyuan);
                    intent.putExtra("store_id", getstoreid());
                    startActivity(intent);
                    break;
                case R.id.store_operation_drop_down_two:
                    //初始化店员
                    ShopSelectLv = new ListView(getActivity());
                    dianyuanmingchengList = new ArrayList<>();
                    uidlist = new ArrayList<>();
                    storeidlist = new ArrayList<>();
                    //解析店员数据
                    getPersonal data = DataFragmenttSerevn.this.personalData;
                    // With no data from setdata, the lists stay empty and the popup opens with no
                    // entries.
                    if (data != null) {
                        for (getPersonal.ResultBean.DataBean birthBean : data.getResult().getData()) {
                            String storeid = birthBean.getStore_id();
                            String name = "";
                            // A null name is stored as "" instead of being skipped, so the name
                            // list stays the same length as the uid and store lists.
                            if (birthBean.getUser_name() != null) {
                                name = birthBean.getUser_name();
                            }
                            String uid_dianyuan = birthBean.getUuid();
                            dianyuanmingchengList.add(name);
                            uidlist.add(uid_dianyuan);
                            storeidlist.add(storeid);
                            storeuidlist.add(store_id);
                        }
                    }
                    initShopSelectLvTypePopuptwo(dianyuanmingchengList, uidlist, storeidlist);
                    // The popup has just been recreated, so the isShowing check only guards the
                    // new instance before it is anchored under the drop-down row.
                    if (mOrderQudaoPw != null && !mOrderQudaoPw.isShowing()) {
                        mOrderQudaoPw.showAsDropDown(mStoreOperationDropDown, 0, 0);
                    }
                    break;
                case R.id.store_operation_screening_two:
                    // startActivity, not startActivityForResult, is used here, so no result comes
                    // back to this method. In this class, a new date is taken only through
                    // onEvent.
                    Intent intent2 = new Intent(getContext(), DateSelectActivity.class);
                    intent2.putExtra("userType", "2");
                    startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener on the switch button. store_operation is bound in
     * onViewCreated, so this must be called after that point.
     */
    public void cutover(ClickCallback callback) {
        store_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onsuccess();
            }
        });
    }

    ///刷新数据
    public void shauxinshuju() {
        chushihuashujufour();
        presenter.getStorePerTarget(inviteMessages);
    }

    //初始化数据
    public void chushihuashujufour() {

        personal_business01.setText("— —");
        personal_business02.setText("— —");
        personal_business03.setText("— —");
        personal_business04.setText("— —");
        personal_business05.setText("— —");
        personal_business06.setText("— —");
        personal_business07.setText("— —");
        personal_business08.setText("— —");
        personal_business09.setText("— —");
        personal_business10.setText("— —");
        personal_business11.setText("— —");
        personal_business12.setText("— —");
        personal_business13.setText("— —");
        personal_business14.setText("— —");
        personal_business15.setText("— —");

        personal_account01_dianyuan.setText("— —");
        personal_account02_dianyuan.setText("— —");
        personal_account03_dianyuan.setText("— —");
        personal_account04_dianyuan.setText("— —");

        personal_account05_dianyuan.setText("— —");
        personal_account06_dianyuan.setText("— —");
        personal_account07_dianyuan.setText("— —");
        personal_account08_dianyuan.setText("— —");

        personal_account09_dianyuan.setText("— —");
        personal_account10_dianyuan.setText("— —");
        personal_account11_dianyuan.setText("— —");
        personal_account12_dianyuan.setText("— —");

        personal_account13_dianyuan.setText("— —");
        personal_account14_dianyuan.setText("— —");
        personal_account15_dianyuan.setText("— —");
        personal_account16_dianyuan.setText("— —");
    }
}
