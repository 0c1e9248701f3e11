/*
 * Binds each grab-order customer record into a list row, picking the label text, button look and
 * click actions from the record's rob_type code: "0" waiting to be grabbed, "1" to be completed,
 * "2" awaiting a deal, "3" deal done and "4" grabbed by someone else. For rob_type "0", convert
 * stores a start time in a local table through RobCustomerDao, so later binds count the remaining
 * wait from that stored moment rather than from scratch. All countdowns run as RxJava timers kept
 * in one CompositeDisposable, and the host must call onDestroy to stop them. Button clicks either
 * send the grab request through NetApi and post a success event on EventBus, or open
 * QiangDanDialog, whose callbacks start order, detail or phone flows.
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
import com.meldazo.mendian.activity.ShowAty;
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 抢单客户列表适配器
 */
public class RobCusAdapter extends BaseQuickAdapter<RobCustomerBean.ResultBean.DataBean, BaseViewHolder> {
    /**
     * context is used for dialogs, intents, Glide and the DAO. viewType "0" turns on the
     * previous/next appointment labels and sends row clicks to the grab-customer list. dataList is
     * the same list given to the base adapter, and convert reads its size each time it binds.
     */
    Context context;
    String viewType;
    List dataList;
    private int size;
    ItemviewOnClickListener itemviewOnClickListener;

    /**
     * The list is handed to the base adapter and also kept in dataList, so later changes to the
     * list show up in size without the adapter being rebuilt.
     */
    public RobCusAdapter(Context context,List arr,String viewType) {
        super(R.layout.fragment_blanktwo, arr);
        this.context=context;
        this.viewType=viewType;
        dataList=arr;
        // The DAO has to exist before the first bind, because convert queries it for every
        // rob_type "0" row.
        robCustomerDao = new RobCustomerDao(context);
    }


    /**
     * Stores the moment a rob_type "0" customer's wait began. convert later subtracts begin_time
     * from a fresh timestamp to find how much of the wait has passed.
     */
    private void addDatetwo(RobCustomerBean.ResultBean.DataBean itembean) {
        RobCustomerData robCustomerData=new RobCustomerData();
        // The timestamp comes from the same DateUtils calls that convert uses later, so the two
        // readings can be subtracted directly.
        int currentTimeStamp = DateUtils.getSecondTimestampTwo(DateUtils.getNowDate());
        robCustomerData.setBegin_time(currentTimeStamp);
        robCustomerData.setCustomer_id(itembean.getCustomer_id());
        //获取数据
        ArrayList<RobCustomerData> robCustomerDatas = robCustomerDao.queryAll();
        Log.e("抢单客户——添加后数据的个数==", robCustomerDatas.size() + "2");
        // An empty table starts the id sequence at "0". Otherwise the DAO supplies the next id.
        if (robCustomerDatas==null||robCustomerDatas.size()==0) {
            robCustomerData.setId("0");
        } else {
            robCustomerData.setId(robCustomerDao.nextId() + "");
        }
        //已存在该Id则更新，否则新增
        if(robCustomerDao.queryByCustom("Id",robCustomerData.getId())==null||robCustomerDao.queryByCustom("Id",robCustomerData.getId()).size()<=0) {
            robCustomerDao.addInsert(robCustomerData);
        } else {
            robCustomerDao.updateData(robCustomerData);
        }
    }

    /**
     * Holds the most recently started countdown, because each daojishizreo call overwrites
     * it. Every countdown is also kept in mDisposables, which onDestroy clears.
     */
    private Disposable mdDisposable;
    /**
     * Holds every started countdown, so that a single clear in onDestroy stops the timers of all
     * bound rows at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Local table of wait start times, keyed by customer_id in convert and in the grab-success
     * handler.
     */
    private RobCustomerDao robCustomerDao;

    /**
     * 倒计时
     *
     * @param arrivessary
     * @param type
     */
    private void daojishizreo(TextView yidabiao,TextView tv, final int arrivessary, String type) {
        // Emits 0 through arrivessary, the first value at once and then one per second. The count
        // is arrivessary + 1 so that the display reaches zero. For example, arrivessary = 3 emits
        // 0, 1, 2, 3, which shows 3, 2, 1, 0, and then the stream completes.
        mdDisposable = Flowable.intervalRange(0, arrivessary + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    // The ticks arrive on the main thread because of observeOn, so the TextView
                    // can be updated here directly.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Converts the elapsed tick count into the remaining amount, which each
                        // case then formats in its own way.
                        long i = arrivessary - aLong;
                        switch (type) {
                            case "0":
                                String s = DateUtils.getTimeByMinutes((int) i);
                                tv.setText(s);
                                break;
                            case "1":
                                String sectotime = DateUtils.secToTime((int) i);
                                tv.setText(sectotime);
                                break;
                            // formatDuring is given milliseconds, so the remaining seconds are
                            // multiplied by 1000. A type with no case leaves the text unchanged.
                            case "2":
                                String s2 = DateUtils.formatDuring(i * 1000);
                                tv.setText(s2);
                                break;
                        }

                    }
                })
                .doOnComplete(new Action() {
                    // When the countdown ends, type "0" unlocks the grab button and gives it the
                    // normal background and black text. Types "1" and "2" lock the button and hide
                    // the timer.
                    @Override
                    public void run() throws Exception {
                        switch (type) {
                            case "0":
                                yidabiao.setEnabled(true);
                                tv.setVisibility(View.GONE);
                                yidabiao.setBackgroundResource(R.drawable.blank_text_bg);
                                yidabiao.setTextColor(Color.parseColor("#000000"));
                                break;
                            case "1":
                                yidabiao.setEnabled(false);
                                tv.setVisibility(View.GONE);
                                break;
                            case "2":
                                yidabiao.setEnabled(false);
                                tv.setVisibility(View.GONE);
                                break;
                        }
                    }
                })
                .subscribe();
        // The latest timer is also added to the composite, because mdDisposable only remembers the
        // most recent one.
        mDisposables.add(mdDisposable);
    }

    /**
     * 结束计时强制停止
     */
    public void onDestroy() {
        // clear on the composite disposes every timer it holds, including the one in mdDisposable,
        // and leaves the container usable for later binds.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        mDisposables.clear();
    }

    /**
     * A positive wait starts a live countdown. Zero or less applies the same end state that
     * daojishizreo sets on completion, so an expired wait looks the same whether it ran down on
     * screen or ran out earlier.
     */
    private void djszreo(TextView yidabiao,TextView tv, int arrivessary, String type) {
        if (arrivessary > 0) {
            // Converting the int to a string and back gives the same value, and an int's string is
            // never empty, so this branch always starts the countdown.
            String timeStr = arrivessary + "";
            if (!AbStrUtil.isEmpty(timeStr)) {
                daojishizreo(yidabiao,tv, Integer.parseInt(timeStr), type);
            }
        } else {
            switch (type) {
                case "0":
                    yidabiao.setEnabled(true);
                    tv.setVisibility(View.GONE);
                    yidabiao.setBackgroundResource(R.drawable.blank_text_bg);
                    yidabiao.setTextColor(Color.parseColor("#000000"));
                    break;
                case "1":
                    yidabiao.setEnabled(false);
                    tv.setVisibility(View.GONE);
                    break;
                case "2":
                    yidabiao.setEnabled(false);
                    tv.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * 抢单弹框
     */
    private void qiangdanDialog(boolean type1,boolean type2,boolean type3,Context context,RobCustomerBean.ResultBean.DataBean itembean) {
        // The three flags are passed unchanged to QiangDanDialog. The callbacks below use the item
        // captured at bind time for every action.
        new QiangDanDialog(context, R.style.dialog, type1, type2, type3, new QiangDanDialog.OnCloseListener() {
            @Override
            public void phoneClick() {
                // The phone action goes to the listener registered with
                // setItemviewOnClickListener, so that listener must be set before this dialog is
                // used.
                Log.e("电话号码==", itembean.getPhone());
                itemviewOnClickListener.callphone(itembean.getPhone());
            }

            @Override
            public void kaidanonClick() {

               new OrderDialog(context, R.style.dialog, new OrderDialog.OnCloseListener() {
                   @Override
                   public void onClick(Dialog dialog, String datetype) {
                       // Order type "5" opens ListActivity, started from the base adapter's
                       // mContext. Every other type opens OrderInfoActivity with that type as
                       // orderType. Both send activityType "2" plus the customer's name, phone, id
                       // and activity_type.
                       if (datetype.equals("5")) {
                           Intent intent = new Intent(RobCusAdapter.this.mContext, ListActivity.class);
                           intent.putExtra("activityType","2");
                           intent.putExtra("entertype","1");
                           intent.putExtra("phone", itembean.getPhone());
                           intent.putExtra("name", itembean.getName());
                           intent.putExtra("visitor_id", "fission_visitor_id");
                           intent.putExtra("customer_id", itembean.getCustomer_id());
                           intent.putExtra("activity_type",itembean.getActivity_type());
                           RobCusAdapter.this.mContext.startActivity(intent);
                       } else {
                           Intent intent = new Intent(context, OrderInfoActivity.class);
                           intent.putExtra("orderType", datetype);
                           intent.putExtra("activityType","2");
                           intent.putExtra("name", itembean.getName());
                           intent.putExtra("phone",  itembean.getPhone());
                           intent.putExtra("visitor_id", "fission_visitor_id");
                           intent.putExtra("marknamesec", "");
                           intent.putExtra("customer_id", itembean.getCustomer_id());
                           intent.putExtra("activity_type",itembean.getActivity_type());
                           context.startActivity(intent);
                       }
                   }
               }).show();
            }

            @Override
            public void uploadAvatar() {
                //待完成客户的完善信息
                Intent resIntent = new Intent(context, RefactorMarkingDetail.class);
                // The detail screen gets a null dataBean and isUpAvatar "4", so it has to build
                // its view from the separate customer extras added below.
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataBean", null);
                resIntent.putExtras(bundle);
                resIntent.putExtra("isUpAvatar", "4");
                //经店详情手机号客户id传进去
                resIntent.putExtra("customer_id",itembean.getCustomer_id());
                resIntent.putExtra("activity_type",itembean.getActivity_type());
                resIntent.putExtra("name",itembean.getName());
                resIntent.putExtra("phone",itembean.getPhone());
                resIntent.putExtra("head_img",itembean.getHeadimg());
                context.startActivity(resIntent);
            }
        }).show();
    }

    public void setItemviewOnClickListener(ItemviewOnClickListener itemviewOnClickListener) {
        this.itemviewOnClickListener = itemviewOnClickListener;
    }

    /**
     * Callback through which the host places calls, because dialing is left to the host rather
     * than done in the adapter.
     */
    public interface ItemviewOnClickListener {
        void callphone(String phone);
    }

    @Override
    protected void convert(BaseViewHolder helper, RobCustomerBean.ResultBean.DataBean itembean) {
        // Turning off recycling keeps each row's views tied to one item, so a countdown started
        // here never writes into a view that was rebound to another customer.
        helper.setIsRecyclable(false);//防止条目复用导致数据混乱

        TextView yidabiao = helper.getView(R.id.img_yidabiao);
        ImageView hongdian = helper.getView(R.id.img_hongdian_bg);
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        //抢到的剩余客户完善时间时间
        TextView tvtime=helper.getView(R.id.old_customer_tv_05);
        //成交
        TextView tvdeal=helper.getView(R.id.tv_chengjiao);
        //预约时间显示上一个
        TextView tvApp=helper.getView(R.id.textView14);
        //预约时间显示下一个
        TextView textView15=helper.getView(R.id.textView15);


        String rob_type = itembean.getRob_type();

        // size is refreshed on every bind, so the first/last checks below always use the current
        // list length.
        if (dataList!=null){
            size=dataList.size();
        }
        // The previous and next labels depend on position. For example, with size 3, row 0 shows
        // only next, row 2 shows only previous and row 1 shows both. A single-row list shows
        // neither. The position is compared as a string.
        if (viewType.equals("0")){
        //预约到店时间
            String id = helper.getAdapterPosition()+"";

            if (id.equals("0")){
                if (size==1){
                    tvApp.setVisibility(View.GONE);
                    textView15.setVisibility(View.GONE);
                }else {
                    tvApp.setVisibility(View.GONE);
                    textView15.setVisibility(View.VISIBLE);
                }
            }else if (id.equals(size-1+"")) {
                tvApp.setVisibility(View.VISIBLE);
                textView15.setVisibility(View.GONE);
            }else {
                tvApp.setVisibility(View.VISIBLE);
                textView15.setVisibility(View.VISIBLE);
            }
        }else {
            tvApp.setVisibility(View.GONE);
            textView15.setVisibility(View.GONE);
        }

        // rob_type must not be null, because a String switch dereferences it. An unmatched code
        // leaves the type label and hint at their layout defaults.
        switch (rob_type) {
            case "0":
                //待抢单客户
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "待抢单客户");
                String xike = itembean.getXike();
                // xike must be an integer string, or parseInt throws. Below 100 the hint warns
                // that a low score lengthens the wait, the same rule the countdown below uses.
                if (Integer.parseInt(xike)<100) {
                    WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*惜客指数过低会增加抢单的等待时间*");
                } else {
                    WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*抢到的客户请在"+itembean.getPerfect_infro()+"小时内完善信息*");
                }
                WidgetTools.setTextfive(yidabiao, "", "抢单");
                hongdian.setVisibility(View.INVISIBLE);
                break;
            case "1":
                //待完善客户
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "待完善客户");
                WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*抢到的客户请在"+itembean.getPerfect_infro()+"小时内完善信息*");
                WidgetTools.setTextfive(yidabiao, "", "操作");
                hongdian.setVisibility(View.VISIBLE);
                yidabiao.setTextColor(Color.parseColor("#000000"));
                break;
            case "2":
                //待成交客户
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "待成交客户");
                WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*已完善信息的客户需在"+itembean.getOrder()+"天内成交*");
                WidgetTools.setTextfive(yidabiao, "", "操作");
                hongdian.setVisibility(View.VISIBLE);
                yidabiao.setTextColor(Color.parseColor("#000000"));
                break;
            case "3":
                //已成交
                //操作可点击
                yidabiao.setEnabled(true);

                tvdeal.setVisibility(View.VISIBLE);
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "已成交客户");
                WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "     成交人:", itembean.getOrder_name());
                WidgetTools.setTextfive(yidabiao, "", "操作");
                yidabiao.setBackgroundResource(R.drawable.blank_text_bg);
                yidabiao.setTextColor(Color.parseColor("#000000"));
                hongdian.setVisibility(View.INVISIBLE);
                break;
            case "4":
                //被抢客户
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_type), "", "被抢单客户");
                WidgetTools.setTextfive((TextView) helper.getView(R.id.textView9), "", "*抢到的客户请在"+itembean.getPerfect_infro()+"小时内完善信息*");
                WidgetTools.setTextfive(yidabiao, "", "已抢单");
                yidabiao.setBackgroundResource(R.drawable.blank_text_bgtwo);
                yidabiao.setTextColor(Color.parseColor("#20000000"));
                hongdian.setVisibility(View.INVISIBLE);
                //点击按钮不可点
                yidabiao.setEnabled(false);
                break;
        }

        //时间
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_jindian_time), "", itembean.getTime());
        //惜客指数
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_hospitality), "我的惜客指数:", itembean.getXike());
        //电话
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_enter_add_befor), "电话:", itembean.getPhone());
        //地址
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_enter_store_time), "地址:", itembean.getAddress());
        //来源
        WidgetTools.setTextfive((TextView) helper.getView(R.id.store_emplayee), "来源:", itembean.getSource());

        // The phone and WeChat icons switch between bright and dimmed images, depending only on
        // whether each field is empty.
        if (!TextUtils.isEmpty(itembean.getPhone())) {
            helper.getView(R.id.imageView3).setBackgroundResource(R.mipmap.phonebright);
        } else {
            helper.getView(R.id.imageView3).setBackgroundResource(R.mipmap.phtonenotbri);
        }
        if (!TextUtils.isEmpty(itembean. getWechat())) {
            helper.getView(R.id.imageView4).setBackgroundResource(R.mipmap.watchbright);
        } else {
            helper.getView(R.id.imageView4).setBackgroundResource(R.mipmap.watchnotbri);
        }

        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_user_name), "", itembean.getName());
        //接待人
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_user_jiedai), "抢单人：", itembean.getRob_name());

        /**
         * 显示头像
         */
        GlideTools.init(context).displaypic((ImageView) helper.getView(R.id.iv_user_head_view),
                itembean.getHeadimg(), R.mipmap.icon_default_head_view);

        //客户装修
        WidgetTools.setTextfive((TextView) helper.getView(R.id.old_customer_tv_03), "", itembean.getDecoration_name());
        //房屋户型
        WidgetTools.setTextfive((TextView) helper.getView(R.id.old_customer_tv_01), "", itembean.getStyle());
        //预算金额
        WidgetTools.setTextfive((TextView) helper.getView(R.id.old_customer_tv_02), "", itembean.getBudget());

        //举牌
        yidabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rob_type is read again at click time, so the action follows the item's current
                // value rather than the value at bind time.
                String rob_type = itembean.getRob_type();
                switch (rob_type) {
                    case "0":
                        //抢单
                        new NetApi().startRob(ProfileSpUtils.getInstance().getUserProfie().getUuid(), itembean.getCustomer_id())
                                .subscribe(new Observer<Response>() {
                                    @Override
                                    public void onError(Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.showToast(mContext, "请求失败");
                                    }

                                    @Override
                                    public void onNext(Response response) {
                                        RobCustomerBean robCustomerBean = JsonUtils.fromJson((String) response.body(), RobCustomerBean.class);
                                        RobCustomerBean.ResultBean resultBean = robCustomerBean.getResult();
                                        // A success code of 0 means the grab worked. Any other
                                        // value shows the server's message in a failure dialog.
                                        if (resultBean.getSuccess() == 0) {
                                            //抢单成功 待完善客户
                                            new PersonnelDialogHelp().showDownloadDialog(mContext, "抢单成功", itembean.getPerfect_infro(), "确定", new PersonnelDialogHelp.ClickListener() {
                                                        @Override
                                                        public void confirm() {
                                                            //抢单成功之后的事件
                                                            List<RobCustomerData> robCustomerDatas = robCustomerDao.queryByCustom("customer_id", itembean.getCustomer_id());
                                                            robCustomerDao.delete(robCustomerDatas);
                                                            RobCus robCus = new RobCus();
                                                            robCus.setCustomer_id(itembean.getCustomer_id());
                                                            robCus.setInfo("mark_success");
                                                            EventBus.getDefault().post(robCus);
                                                        }
                                                    });
                                        } else {
                                            String msg = resultBean.getMsg();
                                            new PersonnelDialogHelpthree().showDownloadDialog(mContext, "抢单失败", msg, "确定", new PersonnelDialogHelpthree.ClickListener() {
                                                @Override
                                                public void confirm() {
                                                }
                                            });
                                        }

                                    }
                                });
                        break;
                    case "1":
                        //操作 抢单客户进详情
                        qiangdanDialog(true,false,false,context,itembean);
                        break;
                    case "2":
                        //操作 抢单客户 待成交客户
                        qiangdanDialog(false,true,true,mContext,itembean);
                        break;
                    case "3":
                        //操作 抢单客户 已成交
                        qiangdanDialog(false,false,true,mContext,itembean);
                        break;
                        //已抢单不能点击
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With viewType "0" a row click opens the grab-customer list screen. Any other
                // viewType opens this customer's detail screen by customer_id.
                if (viewType.equals("0")){
                    ShowAty.RobCustomerActivity(context);
                }else {
                    Intent intent = new Intent(context,RobCustomerInfoActivity.class);
                    intent.putExtra("customer_id",itembean.getCustomer_id());
                    context.startActivity(intent);
                }

            }
        });


        /////////////////////////////////////////////////////////////倒计时///////////////////////////////////////////////////////////

        String rob_typetwo = itembean.getRob_type();
        // This second switch runs after the first one, so for rob_type "0" it replaces the button
        // look set above with a disabled, greyed button until the wait ends.
        switch (rob_typetwo) {
            case "0":
                yidabiao.setEnabled(false);
                tvtime.setVisibility(View.VISIBLE);
                yidabiao.setBackgroundResource(R.drawable.blank_text_bgtwo);
                yidabiao.setTextColor(Color.parseColor("#20000000"));
                String yuyuedaoDian = itembean.getXike();

                List<RobCustomerData> robCustomerDatas = robCustomerDao.queryByCustom("customer_id", itembean.getCustomer_id());
                Log.e("抢单客户——数据的个数==", robCustomerDatas.size() + "");
                // A stored start time means the wait has already begun. For example, xike 90 gives
                // a total of (100 - 90) * 60 = 600, and 250 already elapsed leaves 350. If xike is
                // 100 or more, the total is 0 or less, so djszreo unlocks the button at once.
                if (robCustomerDatas.size()>0){
                    int begin_time = robCustomerDatas.get(0).getBegin_time();
                    //获取系统现在的时间
                    long secondTimestampTwo = DateUtils.getSecondTimestampTwo(DateUtils.getNowDate());
                    //表里的减去获去的
                    int timestampTwo = (int) (secondTimestampTwo - begin_time);
                    //现在的动态时间离开始的时间差-抢单客户设定
                    int squeseTime = ((100 - Integer.parseInt(yuyuedaoDian)) * 60 - timestampTwo);
                    Log.e("抢单客户——数据库倒计时", 0 + "");
                    djszreo(yidabiao,tvtime,squeseTime,itembean.getRob_type());
                }else {
                    //新加一条
                    addDatetwo(itembean);
                    int squeseTime = (100 - Integer.parseInt(yuyuedaoDian)) * 60;
                    Log.e("抢单客户——初始化倒计时", 1 + "");
                    djszreo(yidabiao,tvtime,squeseTime, itembean.getRob_type());
                }
                break;
            case "1":
            case "2":
                //倒计时显示
                yidabiao.setEnabled(true);
                tvtime.setVisibility(View.VISIBLE);
                // end_time is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default zone.
                // calLastedTime turns it into the countdown length, and on completion types "1"
                // and "2" disable the button.
                String time = itembean.getEnd_time();
                String formatStr ="yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat format =  new SimpleDateFormat(formatStr);
                try {
                    Date endTime = format.parse(time);
                    int diffSeconds = DateUtils.calLastedTime(endTime);
                    daojishizreo(yidabiao,tvtime,diffSeconds,itembean.getRob_type());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

}
