/*
 * Renders message-sending tasks. Each row shows a type label, a queue value with its color, the
 * estimated minutes, the count of friends already sent to, the title, the creation time, and a
 * button whose text and background follow the task's authorized code, "0" to "3". Button taps and
 * the countdown state are handed to an OnItemViewClickListener set by the host. For a task in
 * state "3", a tap fetches the list again through RequestCenter.pcwechatList and, using the
 * matching task's djs_time, asks the listener either to authorize with that time or to wait in
 * queue. deletePc posts a delete through OkGo and RxJava, toasts the server's message and asks the
 * listener to refresh the list.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.base.appBaseModel;
import com.meldazo.mendian.module.mine.PcwechatListBaen;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.AbStrUtil;
import com.meldazo.mendian.util.StringUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 云微信列表
 */
public class CloundWxListAdapter extends BaseRecycleAdapter<PcwechatListBaen.ResultBean.DataBean, CloundWxListAdapter.ViewHoder> {
    /**
     * Null until setRecommendClickListener is called; bindView checks it before each call, and
     * getPcwechatList is only reached from a tap that has already checked it.
     */
    private OnItemViewClickListener mListener;
    /**
     * Holds the last countdown parsed in getPcwechatList; one field is shared by all rows and each
     * response overwrites it.
     */
    private int stime;

    public CloundWxListAdapter(Context context, List<PcwechatListBaen.ResultBean.DataBean> list) {
        super(context, list, true);
    }

    public void setRecommendClickListener(OnItemViewClickListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_cloundwx_list;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    /**
     * Caches its views in initView2 so bindView only sets text, colors and listeners for each
     * task.
     */
    class ViewHoder extends BaseViewHolder<PcwechatListBaen.ResultBean.DataBean> {
        private TextView tv_wx_01;
        private TextView tv_wx_02;
        private TextView tv_wx_03;
        private TextView tv_wx_04;
        private TextView tv_wx_05;
        private TextView tv_wx_06;
        private TextView tv_wx_07;
        private TextView tv_wx_08;
        private RelativeLayout rl_wx_008;
        private Button bt_shouquan;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View view) {
            tv_wx_01 = view.findViewById(R.id.tv_wx_01);
            tv_wx_02 = view.findViewById(R.id.tv_wx_02);
            tv_wx_03 = view.findViewById(R.id.tv_wx_03);
            tv_wx_04 = view.findViewById(R.id.tv_wx_04);
            tv_wx_05 = view.findViewById(R.id.tv_wx_05);
            tv_wx_06 = view.findViewById(R.id.tv_wx_06);
            tv_wx_07 = view.findViewById(R.id.tv_wx_07);
            tv_wx_08 = view.findViewById(R.id.tv_wx_08);
            rl_wx_008 = view.findViewById(R.id.rl_wx_008);
            bt_shouquan = view.findViewById(R.id.bt_shouquan);
        }

        @Override
        public void bindView(final PcwechatListBaen.ResultBean.DataBean bean, final int position) {
            // "1" is labeled as an activity promotion and any other value as a group invitation;
            // an empty type leaves the label untouched, so a reused row keeps the text it had.
            String message_type = bean.getMessage_type();
            if (!AbStrUtil.isEmpty(message_type)) {
                if (message_type.equals("1")) {
                    tv_wx_01.setText("活动宣传");
                } else {
                    tv_wx_01.setText("群邀请");
                }
            }
            // An empty queue is written back to the bean as "0", so the checks and text below
            // never see null.
            if (StringUtils.isEmpty(bean.getQueue())) {
                bean.setQueue("0");
                tv_wx_02.setTextColor(0xffc400);
            } else {
                tv_wx_02.setTextColor(0xff4e4e);
            }
            // These calls run after the ones above, so they set the color that shows: "0" uses
            // upArrowtwo and any other queue value uses yellowtw.
            if (bean.getQueue().equals("0")) {
                tv_wx_02.setTextColor(context.getResources().getColor(R.color.upArrowtwo));
            } else {
                tv_wx_02.setTextColor(0x0000ff);
                tv_wx_02.setTextColor(context.getResources().getColor(R.color.yellowtw));
            }
            WidgetTools.setTextfive(tv_wx_02, "", bean.getQueue());
            // For example, an estimated_time of "5" gives "预计时间5分钟".
            WidgetTools.setTextfive(tv_wx_03, "", "预计时间" + bean.getEstimated_time() + "分钟");
            // As with the queue, an empty count is stored on the bean as "0", so the row reads
            // "已发送好友：0人".
            if (StringUtils.isEmpty(bean.getSend_friends())) {
                bean.setSend_friends("0");
            }
            WidgetTools.setTextfive(tv_wx_04, "", "已发送好友：" + bean.getSend_friends() + "人");
            WidgetTools.setTextfive(tv_wx_05, "", bean.getTitle());
            WidgetTools.setTextfive(tv_wx_06, "", bean.getCreate_time());

            String authorized = bean.getAuthorized();
            // A switch on a null String throws NullPointerException, so authorized must be set for
            // every task.
            switch (authorized) {
                case "0":
                    //完成发送
                    bt_shouquan.setText("完成发送");
                    bt_shouquan.setBackgroundResource(R.drawable.shape_wx_tv_three);
                    break;
                case "1":
                    //点击授权
                    if (bean.getIf_qrcode().equals("1")) {
                        bt_shouquan.setText("点击授权");
                        bt_shouquan.setBackgroundResource(R.drawable.shape_wx_tv_two);

                    } else {
                        bt_shouquan.setText("等待排队");
                        bt_shouquan.setBackgroundResource(R.drawable.shape_wx_tv_two);

                    }
                    break;
                case "2":
                    //正在发送
                    bt_shouquan.setText("正在发送");
                    bt_shouquan.setBackgroundResource(R.drawable.shape_wx_tv_two_c);
                    // Only the sending state hides rl_wx_008; the other cases do not set its
                    // visibility here.
                    rl_wx_008.setVisibility(View.GONE);
                    break;
                case "3":
                    //倒计时
                    if (mListener != null) {
                        // The countdown display is handed to the listener together with the views
                        // it needs; without a listener the button keeps whatever text the row had
                        // before.
                        mListener.daojishi(bean, bt_shouquan, tv_wx_08, rl_wx_008);
                    }
                    break;
                default:
                    // An unknown code only prints, and the button and its background are left as
                    // they were.
                    System.out.println("default");
            }
            bt_shouquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is read when the tap happens, so the tap follows any change made to
                    // the bean after binding.
                    String sp11 = bean.getAuthorized();
                    // Code "1" with if_qrcode "1" starts authorization with a time of 0, code "1"
                    // without it goes to the waiting queue, and any code other than "1" or "3"
                    // does nothing.
                    if (sp11.equals("1")) {
                        if (bean.getIf_qrcode().equals("1")) {
                            if (mListener != null) {
                                //用户授权
                                mListener.ShouQuanClients(bean, 0);
                            }
                        } else {
                            if (mListener != null) {
                                mListener.Waitqueue(bean);
                            }
                        }
                    } else if (sp11.equals("3")) {
                        //刷新接口重新请求
                        if (mListener != null) {
                            // The user id comes from SharedPreferences under KEY_USER_UID, with ""
                            // when it is absent.
                            String sp = (String) SPUtils.getSp(context, FHConfig.KEY_USER_UID, "");
                            getPcwechatList(sp,position,bean);
                        }
                    }
                }
            });
        }

    }

    /**
     * Fetches the whole list again and reads the entry whose task_id is the tapped bean's, so a
     * list that changed on the server still gives this task's own time. When the task is no
     * longer listed, nothing happens.
     */
    public void getPcwechatList(String uid, final int position,final PcwechatListBaen.ResultBean.DataBean cBean) {
        // The result arrives asynchronously in this callback, and responseObj is cast to
        // PcwechatListBaen.
        DisposeDataListener checkcusClistener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                PcwechatListBaen bean = (PcwechatListBaen) responseObj;
                if (bean.getResult() != null) {
                    // success is turned into a String and only "0" goes on; any other value leaves
                    // the row as it is.
                    String isdatas = String.valueOf(bean.getResult().getSuccess());
                        if(isdatas.equals("0")){
                            String djs_time = null;
                            // The loop does not stop at a match, so when several entries share the
                            // task id, the last one's djs_time is used.
                            for (PcwechatListBaen.ResultBean.DataBean dataBean : bean.getResult().getData()) {
                                if (dataBean.getTask_id().equals(cBean.getTask_id())) {
                                    djs_time = dataBean.getDjs_time();
                                }
                            }
                            if(!AbStrUtil.isEmpty(djs_time)){
                               Log.e("云微信——占用微信后剩余时间==",djs_time);
                                // parseInt throws on anything that is not a whole number and
                                // nothing here catches it. For example, "90" gives 90, which is
                                // above zero, so ShouQuanClients gets 90; "0" or "-3" goes to
                                // Waitqueue.
                                stime = Integer.parseInt(djs_time);
                                if(stime>0){
                                    //倒计时
                                    mListener.ShouQuanClients(cBean, stime);
                                }else{
                                    mListener.Waitqueue(cBean);
                                }
                            }

                        }
                }
            }

            // A failed request is ignored, so the tap has no visible effect.
            @Override
            public void onFailure(Object reasonObj) {
            }
        };
        RequestCenter.pcwechatList(uid, "", checkcusClistener);
    }

    /**
     * Implemented by the host: ShouQuanClients gets 0 from a direct tap or the parsed djs_time
     * after a refetch, daojishi draws the state-"3" row, and RefreshList follows a completed
     * delete.
     */
    public interface OnItemViewClickListener {
        void ShouQuanClients(PcwechatListBaen.ResultBean.DataBean bean, int time);
        void Waitqueue(PcwechatListBaen.ResultBean.DataBean bean);
        void RefreshList();
        void daojishi(PcwechatListBaen.ResultBean.DataBean bean,TextView bt_shouquan,TextView tv_wx_08,RelativeLayout rl_wx_008);
    }


    /**
     * Sends uid, pcid and task_id as form parameters and reports the outcome through a toast and
     * RefreshList.
     */
    private void deletePc(String uid, String id, String businessId) {
        // The response is read as a plain string and never cached; the request runs on the io
        // scheduler and its results are delivered on the main thread.
        OkGo.<String>post(HttpConstants.Uri_device_DevTool_deletePc).params("uid", uid, new boolean[0]).params("pcid", id, new boolean[0]).params("task_id", businessId, new boolean[0])
                .converter(new StringConvert()).cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String data = response.body();
                        Log.d("okgo的返回结果", data);
                        int code = response.code();
                        // If the body does not parse, or the model lacks a result, the exception
                        // is swallowed and no toast is shown.
                        try {
                            appBaseModel model = JsonUtils.fromJson(data, appBaseModel.class);
                            String msg = model.getResult().getMsg();
                            ToastUtils.showToast(context, msg);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // An RxJava Observer gets either onError or onComplete, so a failed
                        // request shows this toast and does not refresh the list.
                        ToastUtils.showToast(context, "请求失败");
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after a successful response, and only with a listener set.
                        if (mListener != null) {
                            mListener.RefreshList();
                        }
                    }
                });
    }
}
