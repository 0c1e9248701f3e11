/*
 * Binds each grab-customer row of a list, showing a status label, contact details and an action
 * button whose behaviour depends on the item's rob_type string. For type "0" the button stays
 * disabled during a wait of (100 − xike) minutes. The wait's start second is stored per customer
 * in RobCustomerDao, so the remaining time survives rebinding, and the button unlocks when the
 * countdown reaches zero. Types "1" and "2" count down to the item's end_time instead. Button taps
 * either ask the server to grab the customer or open QiangDanDialog, whose choices lead to order,
 * quick-order or avatar-upload screens. Every countdown is collected so onDestroy can stop them
 * all.
 */
package com.meldazo.mendian.adpter.marking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.db.RobCustomerData;
import com.meldazo.base.db.dao.RobCustomerDao;
import com.meldazo.base.dialog.PersonnelDialogHelp;
import com.meldazo.base.dialog.PersonnelDialogHelpthree;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.RobCustomerInfoActivity;
import com.meldazo.mendian.activity.making.dialog.QiangDanDialog;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.activity.wode.bean.RobCustomerBean;
import com.meldazo.mendian.kuaisudan.ListActivity;
import com.meldazo.mendian.module.jindian.RobCus;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.ordermodular.dialog.OrderDialog;
import com.meldazo.mendian.util.AbStrUtil;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RobCusAdaptertwo extends BaseQuickAdapter<RobCustomerBean.ResultBean.DataBean, BaseViewHolder> {

    Context context;
    /**
     * The same list is handed to BaseQuickAdapter as its data; this field is read only for its
     * size.
     */
    List dataList;
    /**
     * Local table of wait start times, looked up by customer_id. convert reads and writes it for
     * rob_type "0", and a successful grab deletes the customer's entries.
     */
    private RobCustomerDao robCustomerDao;
    private int size;
    /**
     * Holds the countdown started most recently by daojishizreo. Every countdown is also kept in
     * mdDisposables, so onDestroy disposes all of them.
     */
    private Disposable mdDisposable;
    private final CompositeDisposable mdDisposables = new CompositeDisposable();


    public RobCusAdaptertwo( Context context, List dataList, String ry) {


        super(R.layout.item_robcustomerlist, dataList);
        this.context=context;
        this.dataList=dataList;
        // The DAO is built from the context given here, not the one BaseQuickAdapter keeps as
        // mContext.
        robCustomerDao = new RobCustomerDao(context);
    }

    /**
     * Call from the host's teardown so every countdown stops writing to its views.
     */
    public void onDestroy(){
        if (mdDisposable != null){
            mdDisposable.dispose();
        }
        // clear() disposes every countdown added so far and empties the set, but it leaves the
        // container usable, so countdowns started by later binds are still tracked.
        mdDisposables.clear();
    }
    //弹dialog

    private void qiangdanDialog(boolean quxiao, boolean renshu, boolean dangfeng, final Context context, final RobCustomerBean.ResultBean.DataBean item) {

        final QiangDanDialog dialog = new QiangDanDialog(context, R.style.dialog, quxiao,renshu,dangfeng, new QiangDanDialog.OnCloseListener() {
            @Override
            public void phoneClick() {

                // Calls are delegated to the host, so setItemviewOnClickListener must have been
                // called first; otherwise the field is null here.
                itemviewOnClickListener.callphone(item.getPhone());


            }

            @Override
            public void kaidanonClick() {

                // Opening an order first asks for an order type through OrderDialog, and that
                // choice picks the target screen.
                final OrderDialog dialog = new OrderDialog(context,R.style.dialog,new OrderDialog.OnCloseListener(){

                    @Override
                    public void onClick(Dialog dialog, String ordertype) {

                        // Type "5" goes to the quick-order ListActivity, which gets no orderType
                        // extra. Every other type opens OrderInfoActivity with the type passed on.
                        // Both screens get activityType "2" and the customer's name, phone, id and
                        // activity type.
                        if(ordertype.equals("5")){
                            Intent gotoKuaisuIntent = new Intent(mContext, ListActivity.class);
                            gotoKuaisuIntent.putExtra("activityType", "2");
                            gotoKuaisuIntent.putExtra("entertype", "1");

                            gotoKuaisuIntent.putExtra("phone", item.getPhone());
                            gotoKuaisuIntent.putExtra("name", item.getName());
                            // visitor_id is this fixed literal, not a value taken from the item.
                            gotoKuaisuIntent.putExtra("visitor_id", "fission_visitor_id");

                            gotoKuaisuIntent.putExtra("customer_id", item.getCustomer_id());
                            gotoKuaisuIntent.putExtra("activity_type", item.getActivity_type());
                            mContext.startActivity(gotoKuaisuIntent);

                        }else {
                            Intent gotoOrderIntent = new Intent(context, OrderInfoActivity.class);
                            gotoOrderIntent.putExtra("orderType", ordertype);
                            gotoOrderIntent.putExtra("activityType", "2");
                            gotoOrderIntent.putExtra("name", item.getName());
                            gotoOrderIntent.putExtra("phone", item.getPhone());
                            gotoOrderIntent.putExtra("visitor_id", "fission_visitor_id");
                            gotoOrderIntent.putExtra("marknamesec", "");
                            gotoOrderIntent.putExtra("customer_id", item.getCustomer_id());
                            gotoOrderIntent.putExtra("activity_type", item.getActivity_type());
                            context.startActivity(gotoOrderIntent);
                        }



                    }
                });
                dialog.show();

            }

            @Override
            public void uploadAvatar() {

                    // Opens the detail screen in avatar-upload mode. dataBean is put as null and
                    // isUpAvatar as "4", and the customer's fields and current head image are
                    // passed as separate extras.
                    Intent intent = new Intent(context, RefactorMarkingDetail.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataBean", null);
                    intent.putExtras(bundle);
                    intent.putExtra("isUpAvatar", "4");
                    intent.putExtra("customer_id",item.getCustomer_id());
                    intent.putExtra("activity_type",item.getActivity_type());
                    intent.putExtra("name",item.getName());
                    intent.putExtra("phone",item.getPhone());
                    intent.putExtra("head_img", item.getHeadimg());
                    context.startActivity(intent);

            }
        });
        dialog.show();


    }


    /**
     * Stores the current time in seconds as the start of this customer's wait, so the countdown
     * survives rebinding and restarts. The row id is one more than the largest stored id, so a new
     * row is inserted.
     */
    private void addDatetwo(RobCustomerBean.ResultBean.DataBean item){

        RobCustomerData data=new RobCustomerData();
        // The start is stored in whole seconds, the same unit convert subtracts it from when it
        // works out the elapsed wait.
        data.setBegin_time(DateUtils.getSecondTimestampTwo(DateUtils.getNowDate()));
        data.setCustomer_id(item.getCustomer_id());
        ArrayList arrayList = robCustomerDao.queryAll();
        Log.e("抢单客户——添加后数据的个数==",arrayList.size()+"2");
        if(arrayList==null||arrayList.size()==0){
            data.setId(0+"");
        }else {
            data.setId(robCustomerDao.nextId()+"");
        }
        // If a row with the chosen Id is already present, it is overwritten with this customer's
        // start. Otherwise a new row is inserted, so an Id never ends up in two rows.
        if(robCustomerDao.queryByCustom("Id",data.getId())!=null&&robCustomerDao.queryByCustom("Id",data.getId()).size()>0) {
            robCustomerDao.updateData(data);
        }else {
            robCustomerDao.addInsert(data);
        }

    }
    /**
     * Counts down once a second on the main thread, writing the remaining time into tv in the
     * format for rob_type, then sets the button's end state. intervalRange(0, time + 1, 0, 1)
     * emits 0 to time, with the first value at once. For example, time = 3 shows 3, 2, 1, 0 over
     * about three seconds and then completes.
     */
    private void daojishizreo(final TextView textView, final TextView tv, final int time, final String rob_type) {
        mdDisposable = Flowable.intervalRange(0, time + 1, 0, 1,
                TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // Remaining seconds: the first tick gives time and the last tick gives 0.
                        long l = time - aLong;
                        // Type "0" shows the value through getTimeByMinutes and type "1" through
                        // secToTime. Type "2" passes milliseconds to formatDuring. Any other type
                        // leaves tv unchanged.
                        switch (rob_type) {
                            case "0":
                                String timeByMinutes = DateUtils.getTimeByMinutes((int) l);
                                tv.setText(timeByMinutes);
                                break;
                            case "1":
                                String second = DateUtils.secToTime((int) l);
                                tv.setText(second);
                                break;
                            case "2":
                                String formatDuring = DateUtils.formatDuring(l * 1000);
                                tv.setText(formatDuring);
                                break;
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion, type "0" unlocks the grab button with the active
                        // background and black text, while types "1" and "2" disable it. In all
                        // three cases the countdown text is hidden.
                        switch (rob_type) {
                            case "0":
                                textView.setEnabled(true);
                                tv.setVisibility(View.GONE);
                                textView.setBackgroundResource(R.drawable.blank_text_bg);
                                textView.setTextColor(Color.parseColor("#000000"));
                                break;
                            case "1":
                                textView.setEnabled(false);
                                tv.setVisibility(View.GONE);
                                break;
                            case "2":
                                textView.setEnabled(false);
                                tv.setVisibility(View.GONE);
                                break;
                        }
                    }
                })
                .subscribe();
        // Adding each countdown to the composite lets onDestroy stop it even after a later bind
        // has replaced mdDisposable.
        mdDisposables.add(mdDisposable);

    }
    /**
     * Starts a countdown only for a positive number of seconds. For zero or less, the end state
     * that daojishizreo would set on completion is applied at once. For example, xike 100 gives 0
     * seconds, so a type "0" button is unlocked straight away.
     */
    private void djszreo(TextView textView, TextView tv, int timeformpacket, String rob_type) {

        if (timeformpacket > 0) {
            // The int goes through a string and is parsed back to the same number before the
            // countdown starts.
            String tv_time = "" + timeformpacket;
            if (!AbStrUtil.isEmpty(tv_time)) {
                int time = Integer.parseInt(tv_time);
                daojishizreo(textView, tv, time, rob_type);
            }
        } else {
            switch (rob_type) {
                case "0":
                    textView.setEnabled(true);
                    tv.setVisibility(View.GONE);
                    textView.setBackgroundResource(R.drawable.blank_text_bg);
                    textView.setTextColor(Color.parseColor("#000000"));
                    break;
                case "1":
                    textView.setEnabled(false);
                    tv.setVisibility(View.GONE);
                    break;
                case "2":
                    textView.setEnabled(false);
                    tv.setVisibility(View.GONE);

                    break;
            }
        }

    }

    /**
     * Binds one item. The first switch sets labels and button look by rob_type, the middle part
     * fills fields shared by all types and attaches the click handlers, and the last switch starts
     * a countdown for types "0" to "2". Types "3" and "4" start none.
     */
    @Override
    protected void convert(BaseViewHolder helper, final RobCustomerBean.ResultBean.DataBean item) {

        // The holder is kept out of recycling, so a running countdown, which holds this row's
        // TextViews, keeps writing only into this customer's row.
        helper.setIsRecyclable(false);

        TextView textView = helper.getView(R.id.img_yidabiao);

        ImageView imageView = helper.getView(R.id.img_hongdian_bg);//小红点
        RelativeLayout imageView10 = helper.getView(R.id.relativeLayout);
        TextView temptv = helper.getView(R.id.old_customer_tv_05);
        TextView chengjiaos_tv = helper.getView(R.id.tv_chengjiao);
        TextView tvYong = helper.getView(R.id.textView14);
        TextView tvYongtwo = helper.getView(R.id.textView15);

        if (dataList != null) {
            size = dataList.size();
        }

        // Going by the labels set here: "0" is waiting to be grabbed, "1" needs info completed,
        // "2" awaits a deal, "3" is dealt and "4" was grabbed. Any other value leaves these views
        // as the layout has them.
        switch (item.getRob_type()) {
            case "0":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "待抢单客户");
                // xike must be a decimal integer string, or parseInt throws. Below 100 a wait of
                // (100 − xike) minutes applies later in convert, so the hint warns about it. From
                // 100 up, the hint shows the hours allowed to complete the info.
                if (Integer.parseInt(item.getXike()) < 100) {
                    WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*惜客指数过低会增加抢单的等待时间*");

                } else {
                    WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*抢到的客户请在" + item.getPerfect_infro() + "小时内完善信息*");
                }

                WidgetTools.setTextfive(textView, "", "抢单");
                imageView.setVisibility(View.INVISIBLE);//需要的状态才显示
                break;
            case "1":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "待完善客户");
                WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*抢到的客户请在" + item.getPerfect_infro() + "小时内完善信息*");

                WidgetTools.setTextfive(textView, "", "操作");
                imageView.setVisibility(View.VISIBLE);//需要的状态才显示
               textView.setTextColor(Color.parseColor("#000000"));


                break;
            case "2":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "待成交客户");
                WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*已完善信息的客户需在" + item.getOrder() + "天内成交*");

                WidgetTools.setTextfive(textView, "", "操作");
                imageView.setVisibility(View.VISIBLE);//需要的状态才显示
               textView.setTextColor(Color.parseColor("#000000"));
                break;
            case "3":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "已成交客户");

                // For a closed deal, the hint line shows the name of whoever closed it instead of
                // a deadline.
                WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "     成交人:", item.getOrder_name());

                WidgetTools.setTextfive(textView, "", "操作");
                textView.setEnabled(true);
                chengjiaos_tv.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.blank_text_bg);//需要的状态才显示
                textView.setTextColor(Color.parseColor("#000000"));
                imageView.setVisibility(View.INVISIBLE);//需要的状态才显示
                break;
            case "4":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "被抢单客户");
                WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*抢到的客户请在" + item.getPerfect_infro() + "小时内完善信息*");

                // Type "4" is greyed and disabled here, and the click handler has no case for it.
                WidgetTools.setTextfive(textView, "", "已抢单");
                textView.setBackgroundResource(R.drawable.blank_text_bgtwo);
                textView.setTextColor(Color.parseColor("#20000000"));
                imageView.setVisibility(View.INVISIBLE);
                textView.setEnabled(false);
                break;

        }
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_jindian_time), "", item.getTime());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_hospitality), "我的惜客指数:", item.getXike());


        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_enter_add_befor), "电话:", item.getPhone());

        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_enter_store_time), "地址:", item.getAddress());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.store_emplayee), "来源:", item.getSource());

        // Contact icons are bright when the phone or WeChat value is non-empty and dim otherwise.
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.getView(R.id.imageView3).setBackgroundResource(R.mipmap.phonebright);
        } else {
            helper.getView(R.id.imageView3).setBackgroundResource(R.mipmap.phtonenotbri);
        }

        if (!TextUtils.isEmpty(item.getWechat())) {
            helper.getView(R.id.imageView4).setBackgroundResource(R.mipmap.watchbright);
        } else {
            helper.getView(R.id.imageView4).setBackgroundResource(R.mipmap.watchnotbri);
        }
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_user_name), "", item.getName());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_user_jiedai), "抢单人：", item.getRob_name());

        GlideTools.init(context).displaypic((ImageView) helper.getView(R.id.iv_user_head_view), item.getHeadimg(), R.mipmap.icon_default_head_view);
        WidgetTools.setTextfive((TextView) helper.getView(R.id.old_customer_tv_03), "", item.getDecoration_name());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.old_customer_tv_01), "", item.getStyle());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.old_customer_tv_02), "", item.getBudget());


        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                switch (item.getRob_type()) {
                    case "0":
                        // Type "0" asks the server to grab this customer for the logged-in user's
                        // uuid. The button is enabled only once the wait countdown has ended.
                        new NetApi().startRob(ProfileSpUtils.getInstance().getUserProfie().getUuid(), item.getCustomer_id())
                                .subscribe(new Observer<Response>() {
                                    @Override
                                    public void onError(Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.showToast(mContext,"请求失败");
                                    }

                                    @Override
                                    public void onNext(Response response) {
                                        RobCustomerBean robCustomerBean = JsonUtils.fromJson((String) response.body(), RobCustomerBean.class);
                                        RobCustomerBean.ResultBean result = robCustomerBean.getResult();
                                        // success 0 means the grab worked. Any other value shows
                                        // the server's msg in a failure dialog whose confirm does
                                        // nothing.
                                        if (result.getSuccess() == 0) {
                                            //抢单成功  弹dialog弹框

                                            PersonnelDialogHelp downloadHelp = new PersonnelDialogHelp();
                                            downloadHelp.showDownloadDialog(mContext, "抢单成功", item.getPerfect_infro(), "确定", new PersonnelDialogHelp.ClickListener() {
                                                @Override
                                                public void confirm() { //点击了确定后的回调接口

                                                    // Confirming removes the stored wait start for this
                                                    // customer. It then posts a RobCus event with info
                                                    // "mark_success" and the customer_id on the default
                                                    // EventBus for its subscribers.
                                                    List<RobCustomerData> robCustomerData = robCustomerDao.queryByCustom("customer_id", item.getCustomer_id());
                                                    //从数据库中删除记录
                                                    robCustomerDao.delete(robCustomerData);
                                                    RobCus taskGrabEvent = new RobCus();
                                                    taskGrabEvent.setCustomer_id(item.getCustomer_id());
                                                    taskGrabEvent.setInfo("mark_success");
                                                    EventBus.getDefault().post(taskGrabEvent);




                                                }
                                            });
                                        } else {

                                            String msg = result.getMsg();
                                            PersonnelDialogHelpthree downloadHelp = new PersonnelDialogHelpthree();
                                            downloadHelp.showDownloadDialog(mContext, "抢单失败", msg, "确定", new PersonnelDialogHelpthree.ClickListener() {
                                                @Override
                                                public void confirm() { //点击了确定后的回调接口



                                                }
                                            });


                                        }

                                    }
                                });
                        break;
                    case "1":
                        // Types "1" to "3" open the same dialog with different flag sets. Type "1"
                        // passes the adapter's own context and the others pass mContext.
                        qiangdanDialog(true, false, false, context, item);



                        break;
                    case "2":
                        qiangdanDialog(false, true, true, mContext, item);
                        break;
                    case "3":
                        qiangdanDialog(false, false, true, mContext, item);

                        break;
                }
            }
        });
        imageView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Tapping the row's layout opens the customer info screen, which is given only the
                // customer_id.
                Intent gotoinfoIntent = new Intent(context, RobCustomerInfoActivity.class);

                gotoinfoIntent.putExtra("customer_id", item.getCustomer_id());


                context.startActivity(gotoinfoIntent);
            }
        });
        //按抢单状态设置倒计时
        switch (item.getRob_type()) {
            case "0":

                // The grab button starts disabled and greyed. djszreo, or the countdown's
                // completion, unlocks it.
                textView.setEnabled(false);
                temptv.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.blank_text_bgtwo);
                textView.setTextColor(Color.parseColor("#20000000"));
                String xike = item.getXike();//惜客指数

                List<RobCustomerData> robCustomerData = robCustomerDao.queryByCustom("customer_id", item.getCustomer_id());
                Log.e("抢单客户——数据的个数==", robCustomerData.size() + "");
                // A stored start means this customer has been shown before, so the elapsed seconds
                // are taken off the full wait. For example, xike 90 gives 600 s; with a start 120
                // s ago the countdown begins at 480, and after 600 s it is at or below 0, which
                // unlocks at once.
                if (robCustomerData.size() > 0) {
                    RobCustomerData robCustomerData1 = robCustomerData.get(0);
                    int begin_time = robCustomerData1.getBegin_time();//获取到秒
                    int nowsc = DateUtils.getSecondTimestampTwo(DateUtils.getNowDate());
                    int timebuc = nowsc - begin_time;//补充时间

                    //减去补充时间
                    int choosetime = (100 - Integer.parseInt(xike)) * 60 - timebuc;
                    Log.e("抢单客户——数据库倒计时", 0 + "");
                    //设惜客指数置倒计时
                    djszreo(textView, temptv, choosetime, item.getRob_type());
                } else {
                    // On the first showing, the current moment is recorded as the start and the
                    // full (100 − xike) × 60 seconds are counted.
                    addDatetwo(item);
                    int defaulttime = (100 - Integer.parseInt(xike)) * 60;
                    Log.e("抢单客户——初始化倒计时", 1 + "");
                    //设置倒计时
                    djszreo(textView, temptv, defaulttime, item.getRob_type());
                }


                break;
            case "1":
                textView.setEnabled(true);
                temptv.setVisibility(View.VISIBLE);

                // Types "1" and "2" count down to end_time, which must match yyyy-MM-dd HH:mm:ss.
                // The count comes from DateUtils.calLastedTime and drops by one each second. If
                // parsing fails, the stack trace is printed and no countdown starts, so the button
                // stays enabled and the text stays visible.
                String end_timefree = item.getEnd_time();
                SimpleDateFormat simpleDateFormattwofree = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Integer timeformpacket1 = null;
                try {
                    timeformpacket1 = DateUtils.calLastedTime(simpleDateFormattwofree.parse(end_timefree));
                    daojishizreo(textView, temptv, timeformpacket1, item.getRob_type());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Same flow as type "1"; only the countdown text format differs in daojishizreo.
            case "2":
                textView.setEnabled(true);
                temptv.setVisibility(View.VISIBLE);

                String end_time = item.getEnd_time();
                SimpleDateFormat simpleDateFormattwo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Integer timeformpacket = null;
                try {
                    timeformpacket = DateUtils.calLastedTime(simpleDateFormattwo.parse(end_time));
                    daojishizreo(textView, temptv, timeformpacket, item.getRob_type());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    public void setItemviewOnClickListener(ItemviewOnClickListener itemviewOnClickListener) {

        this.itemviewOnClickListener = itemviewOnClickListener;
    }

    ItemviewOnClickListener itemviewOnClickListener;


    /**
     * Host callback for placing a call. It receives the item's phone as stored, which the row
     * treats as possibly empty.
     */
    public interface ItemviewOnClickListener{

        void callphone(String phonrnumber);
    }


}
