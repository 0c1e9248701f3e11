package com.meldazo.mendian.activity.making;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.base.BaseMenDianActivity;
import com.meldazo.mendian.activity.fragment.CanyuFragment;
import com.meldazo.mendian.activity.fragment.FenghuTuijianFragment;
import com.meldazo.mendian.activity.fragment.NewsContentFragment;
import com.meldazo.mendian.activity.making.mvp.contract.HomePageContract;
import com.meldazo.mendian.activity.making.mvp.presenter.HomePagePresenImpl;
import com.meldazo.mendian.adpter.marking.AnimationAdapter;
import com.meldazo.mendian.adpter.marking.CourseAdapter;
import com.meldazo.mendian.kuaisudan.ListActivity;
import com.meldazo.mendian.module.jindian.BilSucNot;
import com.meldazo.mendian.module.jindian.RefreshHomePage;
import com.meldazo.mendian.module.jindian.WxuSerinfo;
import com.meldazo.mendian.module.jindian.ZhuanJieinfo;
import com.meldazo.mendian.module.marking.CustomerBean;
import com.meldazo.mendian.module.marking.DealInfoBean;
import com.meldazo.mendian.module.marking.enteyrecord;
import com.meldazo.mendian.module.marking.visitorOrder;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.networktwo.ApiUtils;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.ordermodular.dialog.OrderDialog;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;
import com.meldazo.mendian.widget.TitleBarTwo;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The data callbacks write into header widgets and adapters, so they rely on initView having bound
 * the widgets and initData having created CourseAdapter and AnimationAdapter.
 */
public class NewMarkingHomePage extends BaseMenDianActivity<HomePageContract.View, HomePagePresenImpl>
        implements HomePageContract.View, View.OnClickListener {
    private LinearLayout titleView;
    private CircleImageView mIvUserHeads;
    private TextView mTvUserName;
    private TextView mTvUserPhone;
    private TextView mTvEnterStore;
    private TextView tv_empty_data;
    private Button mBtnRelevance;
    private Button mBtnReferral;
    private Button mBtnMarking;
    private Button mBtnBilling;
    /**
     * Read from the "visitor_id" intent extra; it keys every request this page makes and is passed
     * as the argument to every fragment it adds.
     */
    private String visitor_id;
    private String store_id;
    private TextView mTvEnterStoreTimes;
    private ListView mMarkingMListView;
    private CourseAdapter adapter;
    /**
     * Backing list of the timeline adapter. It is only cleared and refilled in place, never
     * replaced, so the CourseAdapter built in initData keeps seeing the current rows after
     * notifyDataSetChanged.
     */
    private List<DealInfoBean> list_award = new ArrayList<>();
    private LinearLayout time_yuan;
    private TitleBarTwo titleBar;
    /**
     * Last visitor record received; it stays null until initVisitorInfoData runs, so the marking
     * button checks it before use.
     */
    private yonghujibenxinxi.ResultBean.DataBean yonghujibenxinxidata;
    private TextView home_page_customer_tv_01;
    private TextView home_page_customer_tv_02;
    private TextView home_page_customer_tv_03;
    private TextView home_page_customer_tv_04;
    private TextView home_page_customer_tv_05;
    private TextView home_page_customer_tv_06;
    private TextView home_page_customer_tv_07;
    private TextView home_page_customer_tv_08;
    private TextView home_page_customer_tv_09;
    private ImageView home_page_img;
    private FoldLayout foldlayout;
    private LinearLayout marking_shijianxuanze;
    private RelativeLayout rl_homepage_order;
    private TextView marking_yidingshijian;
    private RecyclerView mRecyclerView;
    private AnimationAdapter mAnimationAdapter;

    @NonNull

    @Override
    public HomePagePresenImpl createPresenter() {
        return new HomePagePresenImpl();
    }
    private LayoutInflater inflater;
    private LinearLayout footView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_marking_home_page;
    }
    private String wechat;
    private String phone;
    private TextView marking_homepage_weixin_view;
    /**
     * Marking state taken from the visitor info; "1" means the visitor is already marked, which
     * gates the relevance and marking buttons.
     */
    private String type;

    @Override
    protected void initView() {
        // Read here as well as in initData because the rob-customer request started below already
        // needs it.
        visitor_id = getIntent().getStringExtra("visitor_id");
        titleBar = (TitleBarTwo)findViewById(R.id.title_bartwo);
        titleBar.setTitle("客户信息");
        mMarkingMListView = (ListView) findViewById(R.id.marking_mListVieww);

        // The header and footer are inflated without a parent and attached to the list, so the
        // header widgets further down are found through titleView.
        inflater = LayoutInflater.from(this);
        // 引入头部
        titleView = (LinearLayout) inflater.inflate(R.layout.time_item_title_one, null);
        footView = (LinearLayout) inflater.inflate(R.layout.time_item_title, null);
        mMarkingMListView.addHeaderView(titleView);
        mMarkingMListView.addFooterView(footView);
        time_yuan = (LinearLayout)findViewById(R.id.time_yuan);

        // The uuid of the logged-in user from the stored profile is sent with the visitor id in
        // the rob-customer request.
        String uid = ProfileSpUtils.getInstance().getUserProfie().getUuid();

        // On result.success "0" the data object is parsed into a map: an empty map attaches
        // NewsContentFragment and a non-empty one attaches FenghuTuijianFragment, each receiving
        // visitor_id. Any other success value toasts the server msg; a network error or a parse
        // failure toasts a generic failure.
        new NetApi()
                .robCustomer(uid, visitor_id)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "请求失败");
                    }

                    @Override
                    public void onNext(Response response) {
                        String body = (String) response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String result = jsonObject.optString("result");
                            // getJSONObject and getString throw when a key is missing, and that
                            // exception lands in the catch below, which shows the failure toast.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                            String success = jsonObject1.getString("success");
                            String msg = jsonObject1.getString("msg");


                            if (success.equals("0")){
                               Map<String,Object> data = JSON.parseObject(jsonObject1.getString("data"), new TypeReference<Map<String, Object>>() {});
                               // Looking the fragment up by container id first means a fragment
                               // already in that container is reused and no second copy is added.
                               if (data.size() == 0){
                                   FragmentManager fragmentManager = getSupportFragmentManager();
                                    // 重用，所以根据id来查找
                                    Fragment fragment = fragmentManager.findFragmentById(R.id.news_content_fragment);
                                    if (fragment == null) {
                                        fragment = new NewsContentFragment();
                                        Bundle args = new Bundle();
                                        args.putString("visitor_id", visitor_id);
                                        fragment.setArguments(args);
                                        // 添加到管理器
                                        fragmentManager.beginTransaction().add(R.id.news_content_fragment, fragment).commit();
                                    }
                                }else {
                                   FragmentManager fragmentManager = getSupportFragmentManager();
                                   // 重用，所以根据id来查找
                                   Fragment fragment = fragmentManager.findFragmentById(R.id.fenghutuijian_fragment);
                                   if (fragment == null) {
                                       fragment = new FenghuTuijianFragment();
                                       Bundle args = new Bundle();
                                       args.putString("visitor_id", visitor_id);
                                       fragment.setArguments(args);
                                       // 添加到管理器
                                       fragmentManager.beginTransaction().add(R.id.fenghutuijian_fragment, fragment).commit();
                                   }
                                }


                            }else {
                                ToastUtils.showToast(getActivity(), msg);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.showToast(getActivity(), "请求失败");
                        }
                    }
                });


        // These views are looked up in titleView because they live in the inflated list header.
        mIvUserHeads = (CircleImageView) titleView.findViewById(R.id.iv_user_heads);
        mIvUserHeads.setOnClickListener(this);
        mTvUserName = (TextView) titleView.findViewById(R.id.tv_user_name);
        mTvUserPhone = (TextView) titleView.findViewById(R.id.tv_user_phone);
        mTvEnterStore = (TextView) titleView.findViewById(R.id.tv_enter_store);
        mBtnRelevance = (Button) titleView.findViewById(R.id.btn_relevance);
        mBtnRelevance.setOnClickListener(this);
        mBtnReferral = (Button) titleView.findViewById(R.id.btn_referral);
        mBtnReferral.setOnClickListener(this);
        mBtnMarking = (Button) titleView.findViewById(R.id.btn_marking);
        mBtnMarking.setOnClickListener(this);
        mBtnBilling = (Button) titleView.findViewById(R.id.btn_billing);
        mBtnBilling.setOnClickListener(this);

        marking_homepage_weixin_view = (TextView)titleView.findViewById(R.id.marking_homepage_weixin_view);

        mTvEnterStoreTimes = (TextView) titleView.findViewById(R.id.tv_enter_store_times);
        marking_shijianxuanze = (LinearLayout)titleView.findViewById(R.id.marking_shijianxuanze);
        // Tapping the time selector opens a date picker in onClick; the chosen value narrows the
        // timeline to a span.
        marking_shijianxuanze.setOnClickListener(this);
        marking_yidingshijian = (TextView)titleView.findViewById(R.id.marking_yidingshijian);


        tv_empty_data = (TextView)titleView.findViewById(R.id.tv_empty_data);

        home_page_customer_tv_01 = (TextView)titleView.findViewById(R.id.home_page_customer_tv_01);
        home_page_customer_tv_02 = (TextView)titleView.findViewById(R.id.home_page_customer_tv_02);
        home_page_customer_tv_03 = (TextView)titleView.findViewById(R.id.home_page_customer_tv_03);
        home_page_customer_tv_04 = (TextView)titleView.findViewById(R.id.home_page_customer_tv_04);
        home_page_customer_tv_05 = (TextView)titleView.findViewById(R.id.home_page_customer_tv_05);
        home_page_customer_tv_06 = (TextView)titleView.findViewById(R.id.home_page_customer_tv_06);
        home_page_customer_tv_07 = (TextView)titleView.findViewById(R.id.home_page_customer_tv_07);
        home_page_customer_tv_08 = (TextView)titleView.findViewById(R.id.home_page_customer_tv_08);
        home_page_customer_tv_09 = (TextView)titleView.findViewById(R.id.home_page_customer_tv_09);
        home_page_img = (ImageView)titleView.findViewById(R.id.home_page_img);

        mRecyclerView = (RecyclerView) titleView.findViewById(R.id.undone_order_list);
        rl_homepage_order = (RelativeLayout)titleView.findViewById(R.id.rl_homepage_order);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        ImageView iv_left_btn = (ImageView) findViewById(R.id.iv_left_btn);
        // The back arrow is only wired when the layout provides it; it posts the refresh notice
        // before finishing, the same as the hardware back key in onKeyDown.
        if (iv_left_btn != null) {
            iv_left_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendnotify();
                    finish();
                }
            });
        }



    }

    @Override
    protected void initData() {
        // store_id and record_id are read only here; the presenter gets them back through
        // getstorid and getrecord_id.
        Intent intent = getIntent();
        visitor_id  = intent.getStringExtra("visitor_id");
        store_id = intent.getStringExtra("store_id");
        record_id = intent.getStringExtra("record_id");

        // The entry-record load and CustomerActivity are asynchronous requests whose results can
        // arrive in any order; each one touches only its own views.
        requestEntryRecord();
        getPresenter().getVisitorInfoData();
        getPresenter().requestvisitorOrder();
        CustomerActivity(ComPar.getuid(),visitor_id);
        // Built over list_award, which is still empty at this point. The name, phone and image
        // strings are passed with whatever values their fields hold right now, before
        // initVisitorInfoData has filled them in.
        adapter = new CourseAdapter(this,list_award,visitor_head_img,fistname,name,phone,record_time,visitor_id,"");
        mMarkingMListView.setDividerHeight(0);//这一句很重要
        mMarkingMListView.setAdapter(adapter);

        // Starts with no data; setvisitorOrder fills it later through setNewData.
        mAnimationAdapter = new AnimationAdapter(this, null);
        mRecyclerView.setAdapter(mAnimationAdapter);
        // Pairs with the unregister in onDestroy; the onEvent and onEventMainThread handlers below
        // receive events only while this page is registered.
        EventBus.getDefault().register(this);//注册订阅者
    }

    @Override
    protected void initListener() {

    }

    private String visitor_head_img;
    private String fistname;
    private String name;
    private String record_time;
    private String this_user_uid;
    private String refer = "";
    /**
     * Caches the visitor fields that the buttons and the billing dialog read later, fills the
     * header text, picks the grade image from identity and styles the nine tag labels.
     */
    @Override
    public void initVisitorInfoData(yonghujibenxinxi.ResultBean.DataBean yonghujibenxinxidata) {
        this.yonghujibenxinxidata = yonghujibenxinxidata;//保存客户信息
        refer = this.yonghujibenxinxidata.getRefer();//0异业1在职2转介绍3 无转介绍名额 4 转介绍开关未开启
        this_user_uid = yonghujibenxinxidata.getThis_user_uid();
        referuid = yonghujibenxinxidata.getReferuid();
        type = yonghujibenxinxidata.getType();
        fistname = yonghujibenxinxidata.getFistname();
        name = yonghujibenxinxidata.getName();
        phone = yonghujibenxinxidata.getPhone();
        wechat = yonghujibenxinxidata.getWechat();
        visitor_head_img = visitor_head_img = yonghujibenxinxidata.getVisitor_head_img();
        GlideTools.init(this).displaypic(mIvUserHeads, visitor_head_img, R.mipmap.icon_default_head_view);
        // The name shown is fistname directly followed by name, with no separator between them.
        WidgetTools.setTextfive(mTvUserName,"姓名：",yonghujibenxinxidata.getFistname()+yonghujibenxinxidata.getName());
        WidgetTools.setTextfive(marking_homepage_weixin_view,"微信：", yonghujibenxinxidata.getWechat());
        WidgetTools.setTextfive(mTvUserPhone,"电话：", yonghujibenxinxidata.getPhone());
        WidgetTools.setTextfive(mTvEnterStore,"入店时间：", yonghujibenxinxidata.getRecord_time());
        String identity = yonghujibenxinxidata.getIdentity();
        // Identities A, B, C, D and S each pick their own background image, and the red-list and
        // black-list values hide the image. Any other identity leaves home_page_img as it was.
        switch(identity){
            case "A":
                home_page_img.setBackgroundResource(R.mipmap.marking_home_page_a);
               break;
            case "B":
                home_page_img.setBackgroundResource(R.mipmap.marking_home_page_b);
                break;
            case "C":
                home_page_img.setBackgroundResource(R.mipmap.marking_home_page_c);
                break;
            case "D":
                home_page_img.setBackgroundResource(R.mipmap.marking_home_page_d);
                break;
            case "S":
                home_page_img.setBackgroundResource(R.mipmap.marking_home_page_s);
                break;
            case "红名单":
                home_page_img.setVisibility(View.GONE);
                break;
            case "黑名单":
                home_page_img.setVisibility(View.GONE);
                break;
        }

        //1 启动打标按钮 0不启动
        //首次进店：
        setbiaoqian(yonghujibenxinxidata.getOrder_user(),home_page_customer_tv_01);
        //重复进店
        setbiaoqian(yonghujibenxinxidata.getRepeat_user(),home_page_customer_tv_02);
        //二次进店
        setbiaoqian(yonghujibenxinxidata.getSec_user(),home_page_customer_tv_03);
        //看房用户
        setbiaoqian(yonghujibenxinxidata.getRoom_user(),home_page_customer_tv_04);
        //设计用户
        setbiaoqian(yonghujibenxinxidata.getDesign_user(),home_page_customer_tv_05);
        //报价用户
        setbiaoqian(yonghujibenxinxidata.getOffer_user(),home_page_customer_tv_06);
        //导购推荐
        setbiaoqian(yonghujibenxinxidata.getClerk_recommend(),home_page_customer_tv_07);
        //设计推荐
        setbiaoqian(yonghujibenxinxidata.getDesign_recommend(),home_page_customer_tv_08);
        //物业用户
        setbiaoqian(yonghujibenxinxidata.getProperty_user(),home_page_customer_tv_09);

        // Setting the same CourseAdapter again makes the ListView lay out its rows again now that
        // the header is filled.
        mMarkingMListView.setDividerHeight(0);//这一句很重要
        mMarkingMListView.setAdapter(adapter);
    }

    /**
     * Only the exact string "1" styles a tag as active, with dark text on bg_marking_old_custmer.
     * "0", an empty string or any other value gets the grey inactive style. For example,
     * getSec_user() returning "1" darkens the third label.
     */
    private void setbiaoqian(String isornoBtn,TextView tv){

        if(isornoBtn.equals("1")){
            tv.setBackgroundResource(R.drawable.bg_marking_old_custmer);
            tv.setTextColor(Color.parseColor("#000000"));
        }else{
            tv.setBackgroundResource(R.drawable.bg_marking_old_custmertwo);
            tv.setTextColor(Color.parseColor("#d2d2d2"));
        }

    }

    @Override
    public String getvisitor_id() {
        return visitor_id;
    }
    @Override
    public String getstorid() {
        return store_id;
    }

    private String record_id;
    @Override
    public String getrecord_id() {
        return record_id;
    }

    /**
     * Shows the visit count and rebuilds the timeline from an entry record. A missing result or
     * data returns before any view changes. The count reads number/total, so number "2" with total
     * 5 shows "2/5次". The lists are merged only when success is 0, deal entries first, then order
     * entries, then rob entries, skipping any list that is null; paixu then sets the final order.
     */
    private void initjilu(enteyrecord record) {
        if (record.getResult() == null || record.getResult().getData() == null) {
            return;
        }
        String number = record.getResult().getData().getNumber();
        mTvEnterStoreTimes.setText(number+"/"+record.getResult().getData().getTotal().toString()+"次");
        if (record.getResult()!=null && record.getResult().getSuccess()==0) {
            enteyrecord.ResultBean.DataBean data = record.getResult().getData();
            List<DealInfoBean> dealInfo = data.getDealInfo();
            List<DealInfoBean> orderInfo = data.getOrderInfo();
            List<DealInfoBean> robInfo = data.getRobInfo();
            list_award.clear();
            if (dealInfo != null) {
                list_award.addAll(dealInfo);
            }
            if (orderInfo != null) {
                list_award.addAll(orderInfo);
            }
            if (robInfo != null){
                list_award.addAll(robInfo);
            }

            paixu(list_award);

            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sorts ascending by record_time using plain string comparison and then reverses the list, so
     * the greatest string comes first. For times "09:30" and "10:05" the sort gives 09:30 then
     * 10:05, and the reverse puts 10:05 on top. This follows real time order only while every
     * record_time uses the same fixed-width layout.
     */
    private void paixu(List<DealInfoBean> list){
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object arg0, Object arg1) {
                // The raw Comparator receives Objects, so any pair that is not two DealInfoBean
                // instances is rejected with a ClassCastException.
                if (!(arg0 instanceof DealInfoBean && arg1 instanceof DealInfoBean)) throw new ClassCastException("不能转换为Emp类型");
                DealInfoBean e1 = (DealInfoBean) arg0;
                DealInfoBean e2 = (DealInfoBean) arg1;
                return e1.getRecord_time().compareTo(e2.getRecord_time());
            }
        });

        // An empty list removes the footer, hides time_yuan and shows the empty-data text. The
        // non-empty branch only switches the two visibilities back.
        if (list.size()< 1){
            mMarkingMListView.removeFooterView(footView);
            time_yuan.setVisibility(View.GONE);
            tv_empty_data.setVisibility(View.VISIBLE);
        }else {
            time_yuan.setVisibility(View.VISIBLE);
            tv_empty_data.setVisibility(View.GONE);
        }
        Collections.reverse(list);
    }
    /**
     * Fetches the entry record for this visitor and store on the io scheduler and delivers it on
     * the main thread, because initjilu writes to views and to the adapter. Failures are only
     * logged, and the page keeps its previous timeline. onStart calls this again when the refresh
     * flag is set.
     */
    protected void requestEntryRecord() {
        ApiUtils.getApi()
               .requestGetEntryrecordData(visitor_id, store_id, ComPar.getglobaluid(),ComPar.getverName(),ComPar.getaccess_token())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<enteyrecord>() {
                   @Override
                   public void accept(@io.reactivex.annotations.NonNull enteyrecord record) throws Exception {
                    initjilu(record);
                   }
               }, new Consumer<Throwable>() {
                   @Override
                   public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                       Log.e("NewHomepage", "accept: 失败："+throwable.toString()+"\n");
                   }
               });
    }
    /**
     * Refresh marker that sendnotify forwards; it stays "0" unless a RefreshHomePage event with
     * "1" arrives.
     */
    private String shuaxin="0";
    /**
     * EventBus delivers this on the main thread, matched by the method name and the
     * RefreshHomePage parameter type. Only the refresh value "1" has any effect: it records the
     * refresh for the notice sent on exit, puts the date label back to its placeholder and reloads
     * the visitor info.
     */
    public void onEventMainThread(RefreshHomePage refreshHomePage) {
        if(refreshHomePage!=null && refreshHomePage.getRefresh().equals("1")){
            shuaxin =  refreshHomePage.getRefresh();
            marking_yidingshijian.setText("年-月-日");
            getPresenter().getVisitorInfoData();
            unsubscribeAll();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Posts uid and visitor_id to the customer-activity endpoint. When success reads "0" and data
     * has at least one entry, CanyuFragment is added once to its container with visitor_id as its
     * argument, and empty data adds nothing. Any other success value toasts the server message,
     * and network errors are only printed. String.valueOf lets success match "0" whether it
     * arrives as a number or a string.
     */
    public void CustomerActivity(String s, String visitor_id) {
        HttpParams params = new HttpParams();
        params.put("uid", s, new boolean[0]);
        params.put("visitor_id", visitor_id, new boolean[0]);
        new NetApi().getPostData(params, HttpConstants.URi_device_DevMark_CustomerActivity).subscribe(
                new Observer<Response>() {
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Response response) {
                        CustomerBean customerBean = JsonUtils.fromJson((String) response.body(), CustomerBean.class);
                        CustomerBean.ResultDTO result = customerBean.getResult();

                        if (result != null && String.valueOf(result.getSuccess()).equals("0")) {
                            if (result.getData().size() > 0){
                                // 创建fragment的事务通过调用beginTransaction方法开始。
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                // 重用，所以根据id来查找
                                Fragment fragment = fragmentManager.findFragmentById(R.id.canyu_fragment);
                                if (fragment == null) {
                                    fragment = new CanyuFragment();
                                    Bundle args = new Bundle();
                                    args.putString("visitor_id",visitor_id);
                                    fragment.setArguments(args);
                                    // 添加到管理器
                                    fragmentManager.beginTransaction().add(R.id.canyu_fragment, fragment).commit();
                                }
                            }

                        } else {
                            ToastUtils.showToast(NewMarkingHomePage.this, result.getMsg());
                        }
                    }
                });

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_relevance:
                // Relevance history opens only when the visitor is marked (type "1") and the
                // marker's uid equals the current user's uid. Each of the other two cases shows
                // its own message instead.
                if("1".equals(type)){
                    //判断打标人是不是 自己打标的 才能弹出关联信息
                    if(this_user_uid.equals(ComPar.getuid())){
                        ShowAty.ShowRelationHistory(this,record_id);
                    }else{
                        alertmessage(this,"不是自己打标的不能查看关联历史");
                    }
                }else{
                    alertmessage(this,"还没有打标");
                }
                break;
            case R.id.btn_referral:
                // A null refer does nothing. The codes "2", "3", "4" and "0" each show a reason,
                // and only "1" opens the referral screen with the cached visitor record; any other
                // code does nothing. onEvent(ZhuanJieinfo) switches refer to "2" after a referral
                // succeeds.
                if(refer==null){
                    return;
                }
                if(refer.equals("2")){
                    alertmessage(this,"你已转介过该客户，不能重复转介");
                }else if(refer.equals("3")){
                    alertmessage(this,"该客户没有可转介的品牌，不能转介");
                }else if(refer.equals("4")){
                    alertmessage(this,"当前店铺转介未开启");
                }else if(refer.equals("0")){
                    alertmessage(this,"该客户是异业客户，不能转介");
                }else if(refer.equals("1")){
                    ShowAty.ShowConRefInfo(this,yonghujibenxinxidata);
                }
                break;
            case R.id.btn_marking:
                // Nothing happens until the visitor info has loaded. Then type "1" blocks a second
                // marking. Otherwise the marking editor gets the ids plus the whole visitor record
                // as Gson JSON.
                if(yonghujibenxinxidata==null){
                    return;
                }
                if("1".equals(type)){
                    alertmessage(this,"不能重复打标");
                }else{
                    ShowAty.RefactorMarkingDetailModify(this, this.record_id, this.store_id, this.visitor_id, fistname,name,visitor_head_img,new Gson().toJson(yonghujibenxinxidata), "6");
                }
                break;
            case R.id.btn_billing:
                // The dialog reports the chosen entry as a string. "5" opens ListActivity with the
                // phone, full name and visitor id read from the cached visitor record. Any other
                // value is passed as the order kind to ShowAty.ShowOrderInfo, together with the
                // cached name, phone, visitor_id and wechat.
                OrderDialog dialog = new OrderDialog(this, R.style.dialog, new OrderDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, String str) {
                    if (str.equals("5")){
                        Intent mapIntent = new Intent(context, ListActivity.class);
                        mapIntent.putExtra("activityType","2");
                        mapIntent.putExtra("entertype","1");
                        mapIntent.putExtra("phone",yonghujibenxinxidata.getPhone());
                        mapIntent.putExtra("name",yonghujibenxinxidata.getFistname()+yonghujibenxinxidata.getName().toString());
                        mapIntent.putExtra("visitor_id",yonghujibenxinxidata.getVisitor_id());
                        context.startActivity(mapIntent);
                    }else {
                        ShowAty.ShowOrderInfo(NewMarkingHomePage.this, str,"2",fistname+name,phone,visitor_id,wechat);
                    }

                }
            });
                dialog.show();
                break;


            case R.id.marking_shijianxuanze:
                //一定时间
                DateUtils.initEndTimePickerView(marking_yidingshijian, this , new SelectSuccess() {
                    @Override
                    public void onsuccess(String s) {
                        getPresenter().getChoiceTimeQuantum(s);
                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * Runs on the posting thread under EventBus's onEvent naming. A success of "0" sets refer to
     * "2", so a later tap on the referral button shows the already-referred message instead of
     * opening the referral screen again.
     */
    public void onEvent(ZhuanJieinfo resInfo) {
        if(resInfo!=null && resInfo.getSuccess().equals("0")){
            refer = "2";//用来配合判断转介绍按钮能不能点击
        }
    }


    /**发送刷新标记通知*/
    private void sendnotify(){
        // The hongbao field carries shuaxin: "1" if a RefreshHomePage event reached this page
        // while it was open, otherwise "0".
        WxuSerinfo resInfo = new WxuSerinfo();
        resInfo.setHongbao(shuaxin);
        EventBus.getDefault().post(resInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this );//取消注册
    }
    /**
     * Callback type handed to DateUtils.initEndTimePickerView; time is the picked value as a
     * string.
     */
    public interface SelectSuccess{
        void onsuccess(String  time);
    }

    /**
     * Rebuilds the timeline for the chosen time span. Only deal and order entries are merged here,
     * not rob entries, and null lists are skipped.
     */
    @Override
    public void setChoiceTimeQuantum(enteyrecord.ResultBean.DataBean data) {
        list_award.clear();
        List<DealInfoBean> dealInfo = data.getDealInfo();
        List<DealInfoBean> orderInfo = data.getOrderInfo();
        if (dealInfo != null) {
            list_award.addAll(dealInfo);
        }
        if (orderInfo != null) {
            list_award.addAll(orderInfo);
        }

        // paixu also switches the empty view, so a span with no entries shows the empty-data text
        // and drops the footer.
        paixu(list_award);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // KEY_IS_REFRESH works as a one-shot flag in shared preferences. When it reads "true", the
        // date label is reset and the entry record reloaded, and the flag is then overwritten so
        // later onStart calls skip the reload until something sets it to "true" again. onStart
        // runs every time the page becomes visible, not only the first time.
        String isorfresh =(String) SPUtils.getSp(this, FHConfig.KEY_IS_REFRESH,"");
        if(isorfresh.equals("true")){
            marking_yidingshijian.setText("年-月-日");
            requestEntryRecord();
            SPUtils.setSP(this,FHConfig.KEY_IS_REFRESH,"flase");
        }
    }
    /**
     * Referrer uid from the visitor info, handed to the presenter through getreferuid; it stays
     * null until initVisitorInfoData runs.
     */
    private String referuid;
    @Override
    public String getreferuid() {
        return referuid;
    }


    /**
     * A BilSucNot event with refresh "1" reloads the open-order list on the main thread; any other
     * value is only logged.
     */
    public void onEventMainThread(BilSucNot resInfo) {
        Log.d("harvic","收到了开单完成的消息："+resInfo.getRefresh());
        if(resInfo.getRefresh().equals("1")){
            getPresenter().requestvisitorOrder();
        }
    }

    @Override
    public void setvisitorOrder(visitorOrder bean1) {
        List<visitorOrder.ResultBean.DataBean> mList = bean1.getResult().getData();

        if(mList.size()==0){
            rl_homepage_order.setVisibility(View.GONE);
        }else{
            rl_homepage_order.setVisibility(View.VISIBLE);
        }
        mAnimationAdapter.setNewData(mList);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the refresh notice and finishes the page. The event is not passed on
        // to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出操作
            sendnotify();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getorder_id() {
        return "";
    }
}
