/*
 * Binds a list of fission activity entries into rows showing an image, a title, counts, a source
 * label and a share-or-activate button, and routes row taps to follow-up screens and bond
 * payments. Each row's "more" area opens a menu dialog. Its callbacks check the entry's add_source
 * and status, then either start a screen or show a blocking notice through alertmessagetwo. The
 * share button either hands the entry to the registered listener when no bond is needed, or goes
 * through a confirm dialog and a payment-method dialog into one of three request methods. Those
 * methods post the same bond parameters and differ only in how they handle a successful reply;
 * money_sum must be set through setmoney_sum first, or the dialogs receive null.
 */
package com.meldazo.mendian.adpter.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.dialog.DialogHelptwo;
import com.meldazo.mendian.activity.making.dialog.CloundFissionDialog;
import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.gongju.DataStaActivity;
import com.meldazo.mendian.gongju.DetailsActivitytwo;
import com.meldazo.mendian.gongju.RegCusActivity;
import com.meldazo.mendian.gongju.TaskDetailsActivity;
import com.meldazo.mendian.module.marking.NewActivityModel;
import com.meldazo.mendian.module.marking.zhifubaobackbean;
import com.meldazo.mendian.pay.PayUtils;
import com.meldazo.mendian.view.dialog.ActivityOfflineDialog;
import com.meldazo.mendian.view.dialog.JIhuoDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Every row uses item_normal and a ViewHoder. Each bind reattaches all listeners, so any tap acts
 * on the bean from that row's latest bindView.
 */
public class CloundFissionAdapter extends BaseRecycleAdapter<CloundFissionBean.ResultBean.ActivityListBean, CloundFissionAdapter.ViewHoder> {
    Context context;
    private Activity activity;
    /**
     * Receives the entry when its share button is tapped and if_bond is "0". When no listener is
     * set, such taps only reset the button label.
     */
    OnItemViewClickListener mListener;
    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;
    /**
     * Callback for the free share path; Share receives the tapped row's bean.
     */
    public interface OnItemViewClickListener {
        void Share(CloundFissionBean.ResultBean.ActivityListBean bean);
    }
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.mListener = listener;
    }
    /**
     * Stores the balance text shown in both payment dialogs. Call it before a user can tap a
     * bonded share button, because the value is read at tap time, not at bind time.
     */
    public void setmoney_sum(String money_sums){
        this.money_sum = money_sums;
    }
    /**
     * Null until setmoney_sum runs, and shared by every row.
     */
    String money_sum;
     public CloundFissionAdapter(Context context, List<CloundFissionBean.ResultBean.ActivityListBean> data,Activity activity) {
        super(context, data, true);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected ViewHoder createViewHolder(final View view, final int viewType) {
        return new ViewHoder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // One layout for all view types, matching createViewHolder.
        return R.layout.item_normal;
    }

    /**
     * One holder per recycled row view. Views and request options are set once in initView2, while
     * text, visibility and listeners are set again on every bind.
     */
    class ViewHoder extends BaseViewHolder<CloundFissionBean.ResultBean.ActivityListBean> {
        ImageView fissionImage;
        /**
         * Built once per holder and reused for each image load: centre crop, the default head icon
         * as both placeholder and error image, and high priority.
         */
        RequestOptions requestOptions;
        RelativeLayout bgLayout;
        TextView titleView;
        TextView fissionMoreView;
        TextView shareView;
        TextView statusView;
        RelativeLayout fissionMoreLayout;
        View dividerView;
        TextView scanNumberView;
        TextView shareNumberView;
        TextView fissionNumberView;
        TextView enrollNumberView;
        TextView storeView;
        /**
         * Only sources "3", "1" and "2" write this field in the payment handlers: "3" gives "1",
         * and "1" and "2" give "3", as for the task screen. For any other source the value from an
         * earlier tap on this holder stays, starting from empty.
         */
        String activityType = "";
        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View view) {
            // Each lookup must match an id in item_normal. A missing id leaves its field null, and
            // the first bind that touches that field throws.
            fissionImage = view.findViewById(R.id.iv_fission);
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
            titleView = view.findViewById(R.id.tv_title);
            statusView = view.findViewById(R.id.iv_status);
            shareView = view.findViewById(R.id.tv_share);
            fissionMoreView = view.findViewById(R.id.tv_fission_more);

            bgLayout = view.findViewById(R.id.ll_bg);
            fissionMoreLayout = view.findViewById(R.id.iv_fission_more);
            dividerView = view.findViewById(R.id.view);
            scanNumberView = view.findViewById(R.id.tv_scan_number);
            shareNumberView = view.findViewById(R.id.tv_share_number);
            fissionNumberView = view.findViewById(R.id.tv_fission_number);
            enrollNumberView = view.findViewById(R.id.tv_enroll_number);
            storeView = view.findViewById(R.id.tv_store);
        }

        @Override
        public void bindView(final CloundFissionBean.ResultBean.ActivityListBean bean, int position) {
            // Loading into the same ImageView on each bind replaces any earlier request for it, so
            // a recycled row shows this entry's picture rather than the previous one.
            Glide.with(mContext)
                    .load(bean.getSmall_img())
                    .apply(requestOptions)
                    .into(fissionImage);
            titleView.setText(bean.getTitle());
            // Status "0" marks an offline entry: the divider and status label are shown, share is
            // hidden and the more area is made unclickable. Any other status takes the active
            // branch, and a null status throws here.
            if (bean.getStatus().equals("0")){
                dividerView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.VISIBLE);
                // setFlags replaces the paint's whole flag set, leaving only strike-through. Both
                // branches do this, so a recycled view ends in the same paint state either way.
                statusView.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
                shareView.setVisibility(View.GONE);
                fissionMoreLayout.setClickable(false);
            } else {
                dividerView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                statusView.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
                shareView.setVisibility(View.VISIBLE);
                fissionMoreLayout.setClickable(true);
            }
            // The same replace-all call leaves the more label's paint with only the underline
            // flag.
            fissionMoreView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
            // A new listener per bind captures this bean. Its id, source and status are read when
            // the area is tapped.
            fissionMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String id = bean.getId();
                    final String addSource = bean.getAdd_source();
                    final String status = bean.getStatus();
                    // The menu dialog is created fresh on each tap. Each callback below decides
                    // from the captured source and status.
                    CloundFissionDialog dialog = new CloundFissionDialog(context, R.style.dialog, new CloundFissionDialog.OnCloseListener() {

                        @Override
                        public void EditClick() {
                            // Offline entries (status "0") ignore edit entirely, and no notice is
                            // shown.
                            if (!status.equals("0")) {
                                // Factory ("3") and dealer ("1") entries get a blocking notice.
                                // Only other sources, such as "2" or an unknown value, reach the
                                // role check.
                                if (addSource.equals("3")) {
                                    alertmessagetwo(context, "工厂活动，不能编辑");
                                } else if (addSource.equals("1")) {
                                alertmessagetwo(context, "经销商活动，不能编辑");
                                } else {
                                    // The role is read from preferences under FHConfig.IDENFINE,
                                    // defaulting to "". Only the exact value "店长" opens the
                                    // editor, so an empty role gets the "没有权限" notice. Example:
                                    // source "2" with role "店长" opens the editor for this id with
                                    // a null second argument.
                                    String position = (String) SPUtils.getSp(context, FHConfig.IDENFINE, "");
                                    if (position.equals("店长")){
                                        ShowAty.EditActivity(context, null, id);

                                } else {
                                        alertmessagetwo(context, "没有权限");
                            }
                                }
                            }
                        }

                        @Override
                        public void DataClick() {
                            // The statistics screen gets both id and add_source for every source
                            // and status.
                            Intent intent = new Intent(context, DataStaActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("add_source",addSource);
                            context.startActivity(intent);
                        }

                        @Override
                        public void FundsClick() {
                            // Factory entries get a toast instead of the details screen. All other
                            // sources, unknown ones included, open it with only the id.
                            if (addSource.equals("3")){
                                com.meldazo.mendian.util.ToastUtils.showToast(context,"您无此权限");
                            } else {
                            Intent intent = new Intent(context, DetailsActivitytwo.class);
                            intent.putExtra("id", id);
                            context.startActivity(intent);
                        }
                        }

                        @Override
                        public void TaskClick() {
                            // Unlike the statistics and sign-up screens, this screen gets a
                            // derived activity_type instead of add_source.
                            Intent intent = new Intent(context, TaskDetailsActivity.class);
                            intent.putExtra("id", id);
                            // Sources "1" and "2" both send "3", and everything else, "3" included,
                            // sends "1". The payment handlers map "3", "1" and "2" the same way,
                            // but leave any other source at the holder's earlier value.
                            if (addSource.equals("1") || addSource.equals("2")) {
                                intent.putExtra("activity_type", "3");
                            } else {
                                intent.putExtra("activity_type", "1");
                            }
                            context.startActivity(intent);
                        }

                        @Override
                        public void activityClick() {
                            // Going offline is blocked for factory and dealer entries, with the
                            // same notices as editing but without the status check. Any other
                            // source opens the offline dialog for this id.
                            if (addSource.equals("3")) {
                                alertmessagetwo(context, "工厂活动，不能下线");
                            } else if (addSource.equals("1")) {
                                alertmessagetwo(context, "经销商活动，不能下线");

                            } else {
                                // Built with mContext, while the other dialogs in this adapter are
                                // given context.
                                final Dialog tipsiDialog = new ActivityOfflineDialog(mContext, id);
                                tipsiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // ColorDrawable(0) is fully transparent, so only the dialog's own
                                // layout is visible around its content.
                                tipsiDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//注意也要加这句

                                tipsiDialog.show();
                                // Applied after show. From then on, back presses and outside taps
                                // no longer dismiss the dialog.
                                tipsiDialog.setCancelable(false);
                            }
                        }

                        @Override
                        public void signUpClick() {
                            // Opens the sign-up list with id and source, for every entry
                            // regardless of status.
                            Intent intent = new Intent(context, RegCusActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("add_source", addSource);
                            context.startActivity(intent);
                        }

                    });
                    dialog.show();
                }

            });
            // setOnClickListener makes a view clickable, which would undo the false set in the
            // offline branch above. This line restores the status rule, so offline rows stay
            // unclickable.
            fissionMoreLayout.setClickable(!bean.getStatus().equals("0"));
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      // if_bond is reread at tap time and the label is set again from it. A null
                      // if_bond throws here.
                      String if_bond = bean.getIf_bond();
                      //如果0就是免费
                    if (if_bond.equals("0")){
                        shareView.setText("分享");
                        if (mListener != null) {
                            mListener.Share(bean);}
                         } else {
                        shareView.setText("激活");
                        DialogHelptwo dialogHelptwo =new DialogHelptwo();
                        // Shows the bond and money_sum with a "支付并激活" button. Cancel does nothing;
                        // only confirm opens the payment-method chooser.
                        dialogHelptwo.showDownloadDialog(context, bean.getBond(), money_sum, "支付并激活", new DialogHelptwo.ClickListener() {
                            @Override
                            public void confirm() {
                                // Each callback below maps the source to activityType and then
                                // posts with a fixed pay_type: the first sends "3", the second "1"
                                // and the third "2", matching the labels on the params line.
                                // Example: source "2", bond "50", second option gives
                                // activity_type "3", money "50" and pay_type "1", handled by
                                // getbondPaythree.
                                JIhuoDialog dialog =new JIhuoDialog( context,R.style.dialog,money_sum,new JIhuoDialog.OnCloseListener(){
                                    @Override
                                    public void DataClick() {
                                        //支付宝
                                        String add_source = bean.getAdd_source();
                                        // The source is reread from the bean here rather than
                                        // taken from the addSource captured by the menu listener,
                                        // which belongs to a different click handler.
                                        if (add_source.equals("3")){
                                            activityType = "1";
                                        } else if (add_source.equals("1") || add_source.equals("2")) {
                                            activityType = "3";
                                        }
                                        // store_id and the bond are read when the option is
                                        // tapped, so they reflect the profile and bean at that
                                        // moment.
                                        getbondPay(bean.getId(), activityType, ProfileSpUtils.getInstance().getUserProfie().getStore_id(),bean.getBond(),"3");
                                    }

                                    @Override
                                    public void EditClick() {
                                        //余额
                                        String add_source = bean.getAdd_source();
                                        if (add_source.equals("3")){
                                            activityType = "1";
                                        } else if (add_source.equals("1") || add_source.equals("2")) {
                                            activityType = "3";
                                        }
                                        getbondPaythree(bean.getId(), activityType, ProfileSpUtils.getInstance().getUserProfie().getStore_id(),bean.getBond(),"1");
                                    }

                                    @Override
                                    public void activityClick() {
                                        //微信
                                        String add_source = bean.getAdd_source();
                                        if (add_source.equals("3")){
                                            activityType = "1";
                                        } else if (add_source.equals("1") || add_source.equals("2")) {
                                            activityType = "3";
                                        }
                                        getbondPaytwo(bean.getId(), activityType, ProfileSpUtils.getInstance().getUserProfie().getStore_id(),bean.getBond(),"2");

                                    }
                                });
                                dialog.show();
                            }
                            @Override
                            public void cancle() {
                            }
                        });

                    }

                }
            });

            // Counts are concatenated as they come, so a null count prints as "null" after its
            // prefix.
            scanNumberView.setText("浏览:"+bean.getBrowse());
            shareNumberView.setText("转发:"+bean.getShare());
            fissionNumberView.setText("裂变:"+bean.getFission());
            enrollNumberView.setText("报名:"+bean.getEnroll());

            // The share label is set from if_bond for every row while binding; factory rows ("3")
            // set it again below.
            shareView.setText(bean.getIf_bond().equals("0") ? "分享" : "激活");
            // Source label mapping: "1" is dealer, "2" is store and "3" is factory. Any other
            // value leaves the label from the last entry bound to this recycled view, and a null
            // source throws in the switch.
            switch (bean.getAdd_source()){
                case "1":
                    storeView.setText("经销商");
                    break;
                case "2":
                    storeView.setText("门店");
                    break;
                case "3":
                    storeView.setText("工厂");
                    if (bean.getIf_bond().equals("0")){
                        shareView.setText("分享");
                    } else {
                        shareView.setText("激活");
                    }
                    break;
                default:
                    break;

            }

        }
    }
    /**
     * Posts the bond payment with pay_type "3" and hands the reply's data string to
     * PayUtils.AliPay. The request runs on the io scheduler and the reply is delivered on the main
     * thread. Transport or HTTP failures reach onError, which shows "请求失败".
     */
    final void getbondPay(String id, String activity_type, String store_id, String money, String pay_type){
        OkGo.<String>post(HttpConstants.URi_device_DevFission_bondPay)
                .params("id",id)
                .params("activity_type",activity_type)
                .params("store_id", store_id)
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid())
                .params("money",money)
                .params("pay_type",pay_type)//1余额 2微信 3支付宝
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {//请求开始发起
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        final String body = stringResponse.body();
                        Log.d("okgo的返回结果",body);
                        // The no-argument Handler binds to the calling thread's looper, which is
                        // the main thread after observeOn. The parse and the pay call therefore
                        // run there 1000 ms after the reply, and a toast is shown first whatever
                        // the outcome.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                //execute the task
                                try {
                                    Toast.makeText(context, "支付宝", Toast.LENGTH_SHORT).show();
                                    // A body that fails to parse, or has a null result, throws
                                    // into the catch below, which shows a generic failure toast.
                                    zhifubaobackbean zhifubaobackbean = new Gson().fromJson(body, zhifubaobackbean.class);
                                    String Data = zhifubaobackbean.getResult().getData();
                                    Log.i("zhifubao", "支付宝支付提交数据成功");
                                    // Status 0 starts the client payment with the data string. Any
                                    // other status shows the server's msg instead.
                                    if (zhifubaobackbean.getStatus() == 0) {
                                        PayUtils payUtils = new PayUtils(context);
                                        payUtils.AliPay(Data);
                                    } else
                                        com.meldazo.mendian.util.ToastUtils.showToast(mContext, zhifubaobackbean.getResult().getMsg());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showToast(mContext, "请求失败");
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles pay_type "2" without any delay. It parses the reply into NewActivityModel and, on
     * status 0, shows the server message and passes the whole model to weichatPaytwo.
     */
    final void getbondPaytwo(String id, String activity_type, String store_id, String money, String pay_type){
        OkGo.<String>post(HttpConstants.URi_device_DevFission_bondPay)
                .params("id",id)
                .params("activity_type",activity_type)
                .params("store_id", store_id)
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid())
                .params("money",money)
                .params("pay_type",pay_type)//1余额 2微信 3支付宝
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {//请求开始发起
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        String body = stringResponse.body();
                        Log.d("okgo的返回结果",body);
                        // A parse failure or a null result lands in the catch, which shows "请求失败"
                        // instead of the server message.
                        try{
                            NewActivityModel model = JsonUtils.fromJson(body, NewActivityModel.class);
                            // Status 0 leads to a client payment step. Any other value only shows
                            // the message, and nothing on the row changes.
                            if (model.getStatus() == 0) {
                                com.meldazo.mendian.util.ToastUtils.showToast(mContext, model.getResult().getMsg());
                                PayUtils payUtils =new PayUtils(context);
                                payUtils.weichatPaytwo(model);

                            } else {
                                com.meldazo.mendian.util.ToastUtils.showToast(mContext, model.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(mContext, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Handles pay_type "1". On status 0 no client payment step follows: it only shows the message
     * and posts "clo_refresh". The other outcomes follow the same toasts as the other two methods.
     */
    final void getbondPaythree(String id, String activity_type, String store_id, String money, String pay_type){
        OkGo.<String>post(HttpConstants.URi_device_DevFission_bondPay)
                .params("id",id)
                .params("activity_type",activity_type)
                .params("store_id", store_id)
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid())
                .params("money",money)
                .params("pay_type",pay_type)//1余额 2微信 3支付宝
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {//请求开始发起
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        String body = stringResponse.body();
                        Log.d("okgo的返回结果",body);
                        try{
                            NewActivityModel model = JsonUtils.fromJson(body, NewActivityModel.class);
                            if (model.getStatus() == 0) {
                                com.meldazo.mendian.util.ToastUtils.showToast(mContext, model.getResult().getMsg());
                                // The string event goes to the default EventBus, so subscribers
                                // listening for "clo_refresh" can reload the list. This adapter
                                // itself does not change the row's label or status after a
                                // payment.
                                EventBus.getDefault().post("clo_refresh");
                            } else {
                                com.meldazo.mendian.util.ToastUtils.showToast(mContext, model.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(mContext, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the message with a single "确定" button whose callback does nothing more. The context
     * parameter is not used; the dialog is always built with the adapter's stored context.
     */
    public void alertmessagetwo(Context context, String mes) {
        PersonnelDialogHelptwo dialogHelptwo =new PersonnelDialogHelptwo();
        dialogHelptwo.showDownloadDialog(this.context, mes, "确定", new PersonnelDialogHelptwo.ClickListener() {
            public void confirm() {
            }
        });
    }

}
