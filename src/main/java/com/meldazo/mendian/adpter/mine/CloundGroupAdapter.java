/*
 * Shows a list of group activity items and turns taps on each row into navigation, sharing or bond
 * payment. Each bound row loads its image, title, four counters and a source label, and sets its
 * share button from the item's bond flag. The row's "more" area opens a dialog that starts one of
 * four detail screens. The share button either passes the item to the host's listener or, for bond
 * items, opens two dialogs in turn that end in one of three posts to the same bond-pay endpoint.
 * The host must call setmoney_sum before the user taps activate, because both dialogs read that
 * amount.
 */
package com.meldazo.mendian.adpter.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.dialog.DialogHelptwo;
import com.meldazo.mendian.activity.making.dialog.CloundGroupDialog;
import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.gongju.GroupDataStaActivity;
import com.meldazo.mendian.gongju.GroupDetailsActivity;
import com.meldazo.mendian.gongju.GroupRegCusActivity;
import com.meldazo.mendian.gongju.TaskDetailsActivity;
import com.meldazo.mendian.module.marking.NewActivityModel;
import com.meldazo.mendian.module.marking.zhifubaobackbean;
import com.meldazo.mendian.pay.PayUtils;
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
 * Rows are ActivityListBean items, and the layout is always item_clound_group. Holders come from
 * createViewHolder, and binding is done by ViewHoder.bindView.
 */
public class CloundGroupAdapter extends BaseRecycleAdapter<CloundGroupBean.ResultBean.ActivityListBean, CloundGroupAdapter.ViewHoder> {
    /**
     * Null until setRecommendClickListener is called. Share taps are ignored while it is null.
     */
    OnItemViewClickListener mListener;
    /**
     * Null unless setmoney_sum has been called. It is passed as is to both activation dialogs.
     */
    String money_sum;

    /**
     * The Activity parameter is not stored. Only the context is kept, for toasts, Glide and
     * starting screens.
     */
    public CloundGroupAdapter(Context context, List<CloundGroupBean.ResultBean.ActivityListBean> mDatas, Activity activity) {
        super(context, mDatas, true);
        this.context = context;
    }

    /**
     * Posts the bond payment with pay_type "2". On status 0 it shows the server message and then
     * starts weichatPaytwo with the parsed model. Any exception while parsing or paying is caught
     * and reported with a failure toast.
     */
    final void getbondPay(String id, String activity_type, String store_id, String bond, String type) {
        // All three bond methods post the same fields to the same endpoint, with uid taken from
        // the saved user profile. NO_CACHE makes every tap a new request. The request runs on the
        // io scheduler, and the observer runs on the main thread, where the toasts and payment
        // calls happen.
        OkGo.<String>post(HttpConstants.URi_device_DevFission_bondPay)
                .params("id", id, new boolean[0])
                .params("activity_type", activity_type, new boolean[0])
                .params("store_id", store_id, new boolean[0])
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid(), new boolean[0])
                .params("money", bond, new boolean[0])
                .params("pay_type", type, new boolean[0])
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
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
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> response) {
                        String result = response.body();
                        Log.d("okgo的返回结果", result);
                        try {
                            NewActivityModel paybean = JsonUtils.fromJson(result, NewActivityModel.class);
                            if (paybean.getStatus() == 0) {
                                com.meldazo.mendian.util.ToastUtils.showToast(context, paybean.getResult().getMsg());
                                new PayUtils(context).weichatPaytwo(paybean);
                            } else {
                                com.meldazo.mendian.util.ToastUtils.showToast(context, paybean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(context, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(context, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Posts the bond request for the "edit" choice, which passes pay_type "1". No payment SDK is
     * started here. Success only broadcasts a refresh event, and failure shows the server message.
     */
    final void getbondPaythree(String id, String activity_type, String store_id, String bond, String type) {

        OkGo.<String>post(HttpConstants.URi_device_DevFission_bondPay)
                .params("id", id, new boolean[0])
                .params("activity_type", activity_type, new boolean[0])
                .params("store_id", store_id, new boolean[0])
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid(), new boolean[0])
                .params("money", bond, new boolean[0])
                .params("pay_type", type, new boolean[0])
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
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
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> response) {
                        String result = response.body();
                        Log.d("okgo的返回结果", result);
                        try {
                            NewActivityModel paybean = JsonUtils.fromJson(result, NewActivityModel.class);
                            if (paybean.getStatus() == 0) {

                                // On success nothing is shown to the user. Subscribers to this
                                // EventBus string are expected to reload the list.
                                EventBus.getDefault().post("clo_refresh_pintuan");
                            } else {
                                com.meldazo.mendian.util.ToastUtils.showToast(context, paybean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(context, "请求失败");
                        }
                    }
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(context, "请求失败");
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Alipay variant, called with pay_type "3". The reply is parsed with Gson into
     * zhifubaobackbean, and its result data string is handed to PayUtils.AliPay when the status is
     * 0.
     */
    final void getbondPaytwo(String id, String activity_type, String store_id, String bond, String type) {

        OkGo.<String>post(HttpConstants.URi_device_DevFission_bondPay)
                .params("id", id, new boolean[0])
                .params("activity_type", activity_type, new boolean[0])
                .params("store_id", store_id, new boolean[0])
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid(), new boolean[0])
                .params("money", bond, new boolean[0])
                .params("pay_type", type, new boolean[0])
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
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
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> response) {
                        String result = response.body();
                        Log.d("okgo的返回结果", result);
                        try {
                            // This toast is shown for every reply that reaches onNext, before the
                            // body is parsed and whatever the status turns out to be.
                            Toast.makeText(context, "支付宝", Toast.LENGTH_SHORT).show();
                            zhifubaobackbean bean = new Gson().fromJson(result, zhifubaobackbean.class);
                            // getData() is read before the status check. A reply without a result
                            // throws here and the catch below shows a failure toast.
                            String data = bean.getResult().getData();
                            Log.i("zhifubao", "支付宝支付提交数据成功");
                            if (bean.getStatus() == 0) {
                                new PayUtils(context).AliPay(data);
                            } else {
                                com.meldazo.mendian.util.ToastUtils.showToast(context, bean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(context, "请求失败");
                        }
                    }
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(context, "请求失败");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Stores a single listener, so each call replaces the previous one.
     */
    public void setRecommendClickListener(OnItemViewClickListener listener) {
        this.mListener = listener;
    }
    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_clound_group;
    }

    /**
     * The holder keeps its view references and its activity_type between binds, so values written
     * by one item's click handlers remain when the holder shows another item.
     */
    class ViewHoder extends BaseViewHolder<CloundGroupBean.ResultBean.ActivityListBean> {
        ImageView ivFission;
        TextView tvTitle;
        TextView tvFissionMore;
        TextView ivStatusBadge;
        TextView ivStatus;
        TextView tvShare;
        TextView tvScanNumber;
        TextView tvShareNumber;
        TextView tvFissionNumber;
        TextView tvEnrollNumber;
        TextView tvStore;
        RelativeLayout rlFissionMore;
        /**
         * Starts as an empty string and is never reset in bindView. If a pay call runs before any
         * add_source branch has set it, the request sends "".
         */
        String activity_type = "";

        RequestOptions requestOptions;
        View viewLine;

        RelativeLayout llBg;


        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View convertView) {
            ivFission = (ImageView) convertView.findViewById(R.id.iv_fission);
            // The options are built once per holder and reused for every image load. The default
            // head icon serves as both placeholder and error image.
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
            tvTitle = convertView.findViewById(R.id.tv_title);
            tvFissionMore = convertView.findViewById(R.id.tv_fission_more);
            ivStatus = convertView.findViewById(R.id.iv_status);
            tvShare = convertView.findViewById(R.id.tv_share);
            // ivStatus and ivStatusBadge are both looked up with R.id.iv_status, so they refer to
            // the same view.
            ivStatusBadge = convertView.findViewById(R.id.iv_status);
            llBg = convertView.findViewById(R.id.ll_bg);
            rlFissionMore = convertView.findViewById(R.id.iv_fission_more);
            viewLine = convertView.findViewById(R.id.view);
            tvScanNumber = convertView.findViewById(R.id.tv_scan_number);
            tvShareNumber = convertView.findViewById(R.id.tv_share_number);
            tvFissionNumber = convertView.findViewById(R.id.tv_fission_number);
            tvEnrollNumber = convertView.findViewById(R.id.tv_enroll_number);
            tvStore = convertView.findViewById(R.id.tv_store);
        }

        @Override
        public void bindView(final CloundGroupBean.ResultBean.ActivityListBean bean, int position) {
            // The image is loaded into ivFission on every bind, so a recycled row shows the new
            // item's picture or the placeholder.
            Glide.with(context)
                    .load(bean.getSmall_img())
                    .apply(requestOptions)
                    .into(ivFission);
            tvTitle.setText(bean.getTitle());
            // Status, add_source and if_bond must be non-null, because equals and switch are
            // called on them directly. Status "0" shows the divider and badge, hides the share
            // button and disables the more area. Any other value does the reverse.
            if (bean.getStatus().equals("0")) {
                viewLine.setVisibility(View.VISIBLE);
                ivStatusBadge.setVisibility(View.VISIBLE);
                ivStatus.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvShare.setVisibility(View.GONE);
                rlFissionMore.setClickable(false);
            } else {
                viewLine.setVisibility(View.GONE);
                ivStatusBadge.setVisibility(View.GONE);
                ivStatus.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvShare.setVisibility(View.VISIBLE);
                rlFissionMore.setClickable(true);
            }
            tvFissionMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            //分裂更多
            rlFissionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id and add_source are captured when the tap happens, so the dialog
                    // callbacks use the item that was bound at that moment.
                    String id = bean.getId();
                    String add_source = bean.getAdd_source();
                    bean.getStatus();
                    // Each dialog choice opens one screen. Data and sign-up screens get both id
                    // and add_source, the funds screen gets only id, and the task screen gets id
                    // plus a mapped activity_type.
                    new CloundGroupDialog(context, R.style.dialog,
                            new CloundGroupDialog.OnCloseListener() {
                                @Override
                                public void DataClick() {
                                    Intent intent = new Intent(context, GroupDataStaActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("add_source", add_source);
                                    intent.putExtra("typepage", "0");
                                    context.startActivity(intent);
                                }

                                @Override
                                public void FundsClick() {
                                    // Items with add_source "3" cannot open the funds screen and
                                    // get a no-permission toast instead.
                                    if (add_source.equals("3")) {
                                        com.meldazo.mendian.util.ToastUtils.showToast(context, "您无此权限");
                                    } else {
                                        Intent intent = new Intent(context, GroupDetailsActivity.class);
                                        intent.putExtra("id", id);
                                        context.startActivity(intent);
                                    }
                                }

                                @Override
                                public void TaskClick() {
                                    Intent intent = new Intent(context, TaskDetailsActivity.class);
                                    intent.putExtra("id", id);
                                    // For example, add_source "1" or "2" opens the task screen
                                    // with activity_type "4". Any other value, "3" included, sends
                                    // "2".
                                    if (add_source.equals("1") || add_source.equals("2")) {
                                        intent.putExtra("activity_type", "4");
                                    } else {
                                        intent.putExtra("activity_type", "2");
                                    }

                                    context.startActivity(intent);
                                }

                                @Override
                                public void signUpClick() {
                                    Intent intent = new Intent(context, GroupRegCusActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("add_source", add_source);
                                    context.startActivity(intent);
                                }
                            }).show();
                }
            });
            // The listener is set before this line, and View.setOnClickListener makes a view
            // clickable. Re-applying the status rule here keeps the more area disabled for status
            // "0".
            rlFissionMore.setClickable(!bean.getStatus().equals("0"));
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bond flag is read again at tap time. "0" means plain sharing, and any
                    // other value means the item must be activated by paying its bond first.
                    String if_bond = bean.getIf_bond();
                    if (if_bond.equals("0")) {
                        tvShare.setText("分享");
                        //分享
                        if (mListener != null) {
                            // 点击需要携带item的内容的时候
                            mListener.Share(bean);
                        }
                    } else {
                        tvShare.setText("激活");
                        // The first dialog shows the item's bond and money_sum. Only confirm leads
                        // on, to JIhuoDialog, while cancel does nothing.
                        new DialogHelptwo().showDownloadDialog(context, bean.getBond(), money_sum, "支付并激活", new DialogHelptwo.ClickListener() {
                            @Override
                            public void confirm() {
                                // The three choices map to the three pay methods. DataClick goes
                                // to Alipay with pay_type "3", EditClick to the refresh-only call
                                // with "1", and activityClick to the model-based payment with "2".
                                new JIhuoDialog(context, R.style.dialog,money_sum, new JIhuoDialog.OnCloseListener() {
                                    @Override
                                    public void DataClick() {
                                        String add_source = bean.getAdd_source();
                                        // For add_source "3" the activity_type sent is "2" and for
                                        // "1" or "2" it is "4", as for the task screen. For any
                                        // other value the holder field is left as it was.
                                        if (add_source.equals("3")) {
                                            activity_type = "2";
                                        } else if (add_source.equals("1") || add_source.equals("2")) {
                                            activity_type = "4";
                                        }
                                        getbondPaytwo(bean.getId(), activity_type, ProfileSpUtils.getInstance().getUserProfie().getStore_id(), bean.getBond(), "3");


                                    }

                                    @Override
                                    public void EditClick() {
                                        // Same add_source mapping as in DataClick. For example,
                                        // "3" sets activity_type "2" before posting with pay_type
                                        // "1".
                                        String add_source = bean.getAdd_source();
                                        if (add_source.equals("3")) {
                                            activity_type = "2";
                                        } else if (add_source.equals("1") || add_source.equals("2")) {
                                            activity_type = "4";
                                        }
                                        getbondPaythree(bean.getId(), activity_type, ProfileSpUtils.getInstance().getUserProfie().getStore_id(), bean.getBond(), "1");

                                    }

                                    @Override
                                    public void activityClick() {
                                        // For example, an add_source "1" item with bond "50" posts
                                        // id, activity_type "4", the profile's store_id, money
                                        // "50" and pay_type "2" through getbondPay.
                                        String add_source = bean.getAdd_source();
                                        if (add_source.equals("3")) {
                                            activity_type = "2";
                                        } else if (add_source.equals("1") || add_source.equals("2")) {
                                            activity_type = "4";
                                        }
                                        getbondPay(bean.getId(), activity_type, ProfileSpUtils.getInstance().getUserProfie().getStore_id(), bean.getBond(), "2");

                                    }
                                }).show();
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                    }

                }
            });
            // Each counter is shown as its label followed directly by the raw value from the bean,
            // with no number formatting.
            tvScanNumber.setText("浏览:" + bean.getBrowse());
            tvShareNumber.setText("转发:" + bean.getShare());
            tvFissionNumber.setText("裂变:" + bean.getFission());
            tvEnrollNumber.setText("报名:" + bean.getEnroll());
            // These locals are separate from the click handlers, which read the bean again when
            // tapped.
            String add_source = bean.getAdd_source();
            String if_bond = bean.getIf_bond();
            // tvShare's text is set from if_bond on every bind.
            // Any other add_source also leaves tvStore unchanged.
            if (if_bond.equals("0")) {
                tvShare.setText("分享");
            } else {
                tvShare.setText("激活");
            }
            // Maps the source code to a label: "1" dealer, "2" store, "3" factory. The branch for
            // "3" sets the share text again exactly as the if_bond check above already did.
            switch (add_source) {
                case "1":
                    tvStore.setText("经销商");
                    break;
                case "2":
                    tvStore.setText("门店");
                    break;
                case "3":
                    tvStore.setText("工厂");
                    if (if_bond.equals("0")) {
                        tvShare.setText("分享");
                    } else {
                        tvShare.setText("激活");
                    }
                    break;
            }
        }
    }

    /**
     * Sets the amount shown in both activation dialogs. It is read when the dialogs open, so a
     * later call affects only dialogs opened afterwards.
     */
    public void setmoney_sum(String money_sum){
        this.money_sum=money_sum;
    }
    /**
     * Implemented by the host to handle sharing. Share receives the bound item only when its
     * if_bond is "0".
     */
    public interface OnItemViewClickListener {
        //点击分享

        void Share(CloundGroupBean.ResultBean.ActivityListBean result);

    }
}
