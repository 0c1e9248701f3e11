/*
 * Shows a dialog that previews an activity's cover image and title. Its share button requests a
 * share link for that activity and passes the result to ShareWatch. The constructor only stores
 * the bean. onCreate inflates the layout, creates netApi and binds the views, so the request paths
 * depend on the dialog having been created first. A click on the share area calls shareLink, which
 * picks one of four request methods by the bean's type string and then dismisses the dialog at
 * once; the request keeps running, and its callbacks use the host Activity rather than the dialog.
 */
package com.meldazo.mendian.activity.making.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.ShareActivityBean;
import com.meldazo.mendian.activity.wode.bean.FissionShareBean;
import com.meldazo.mendian.activity.wode.bean.GroupShareBean;
import com.meldazo.mendian.activity.wode.bean.PowderShareBean;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.util.RoundImageView;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.wxapi.ShareWatch;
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

public class ShareTipsDialog extends Dialog implements View.OnClickListener {
    /**
     * Host Activity, used for preferences, image loading, toasts and the share call, so these
     * still work after the dialog is dismissed.
     */
    private Activity mContext;

    /**
     * The activity that is shown and shared; setData reads it during onCreate and shareLink reads
     * it again, so it must be non-null before the dialog is shown.
     */
    ShareActivityBean.ResultBean.DataBean activityBean;

    private RoundImageView item_circle_image;

    private ImageView iv_guanbi;
    private RelativeLayout rl_lijifenxiang;
    private EditText et_jieshao;
    /**
     * Assigned in onCreate; getAssembleLink dereferences it, so type "2" sharing relies on
     * onCreate having run.
     */
    NetApi netApi;

    /**
     * May be null; only the close button notifies it.
     */
    private OnCloseListener listener;

    public interface OnCloseListener {
        void GuanbionClick();
    }

    /**
     * The theme goes to Dialog; views are not bound here but later, in onCreate.
     */
    public ShareTipsDialog(Activity context, int theme, ShareActivityBean.ResultBean.DataBean activityBean, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.activityBean=activityBean;

    }

    /**
     * Must run after setContentView, because findViewById looks up the inflated layout; both
     * buttons route their clicks to this class's onClick.
     */
    private void initView() {
        iv_guanbi =  findViewById(R.id.iv_guanbi);
        iv_guanbi.setOnClickListener(this);
        rl_lijifenxiang =  findViewById(R.id.rl_lijifenxiang);
        rl_lijifenxiang.setOnClickListener(this);
        item_circle_image =  findViewById(R.id.item_circle_image);
        et_jieshao =  findViewById(R.id.et_jieshao);
        setData(activityBean);
    }

    private void setData(ShareActivityBean.ResultBean.DataBean bean) {
        String title = bean.getTitle();
        String cover_img = bean.getCover_img();
        GlideTools.init(mContext).displaypic(item_circle_image,cover_img, R.mipmap.icon_add_pic);
        // The title goes into an editable field, but shareLink reads the title from the bean, so
        // edits made here are not shared.
        et_jieshao.setText(title);
    }


    /**
     * Reads the current user id from preferences and routes by type; for example, type "2" goes to
     * getAssembleLink, and any value other than "1" to "4" sends no request. type must not be
     * null, since a string switch on null throws NullPointerException.
     */
    private void shareLink(){
        String id = activityBean.getId();
        String add_source = activityBean.getAdd_source();
        String type = activityBean.getType();
        String title = activityBean.getTitle();
        String cover_img = activityBean.getCover_img();
        switch (type){
            case "1":
                getLink((String)SPUtils.getSp(mContext, FHConfig.KEY_USER_UID,""), id, add_source, title, cover_img);
                break;
            case "2":
                getAssembleLink((String)SPUtils.getSp(mContext, FHConfig.KEY_USER_UID,""),id,add_source,title,cover_img);
                break;
            case "3":
                GetFansIink((String)SPUtils.getSp(mContext, FHConfig.KEY_USER_UID,""),id,add_source,title,cover_img);
                break;
            case "4":
                getBargaiIink((String)SPUtils.getSp(mContext, FHConfig.KEY_USER_UID,""),id,add_source,title,cover_img);
                break;
            default:
        }
    }

    /**
     * 粉丝
     * @param uid
     * @param id
     * @param addSource
     * @param title
     * @param coverImg
     */
    public void GetFansIink(String uid,String id,String addSource,String title,String coverImg){
        // Posts uid, id and add_source with caching off and converts the body to a string; the
        // request runs on the io scheduler and is observed on the main thread, so the toast and
        // share UI run there.
        OkGo.<String>post(HttpConstants.URi_device_DevTool_getFansIink)

                .params("uid",uid)
                .params("id",id)
                .params("add_source",addSource)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    // The Disposable is not kept, so dismissing the dialog does not cancel the
                    // request.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                     Toast.makeText(mContext, "请求失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        // Parses the body as PowderShareBean and shares its assemble message and
                        // link, while the share title and image come from the caller, not from the
                        // response.
                        PowderShareBean powderShareBean = JsonUtils.fromJson(body, PowderShareBean.class);
                        PowderShareBean.ResultBean result = powderShareBean.getResult();
                     ShareWatch.getInstance().shareWatch(mContext,title,result.getAssembleMsg(),result.getAssemble(),coverImg);


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 拼团
     * @param uid
     * @param id
     * @param addSource
     * @param title
     * @param coverImg
     */

    public void getAssembleLink(String uid,String id,String addSource,String title,String coverImg){
        // Arguments go to NetApi in the order id, uid, add_source, which differs from this
        // method's own parameter order; the raw response body is cast to String before being
        // parsed into GroupShareBean.
        netApi.getAssembleLink(id, uid, addSource).subscribe(new com.meldazo.mendian.networktwo.rx.Observer<com.lzy.okgo.model.Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(mContext, "请求失败");
            }

            @Override
            public void onNext(com.lzy.okgo.model.Response response) {
                String data = (String) response.body();

                    GroupShareBean groupShareBean = JsonUtils.fromJson(data, GroupShareBean.class);

                    GroupShareBean.ResultBean result = groupShareBean.getResult();

                    ShareWatch.getInstance().shareWatch(mContext,title,result.getAssembleMsg(),result.getAssemble(),coverImg);

            }

        });

    }
    /**
     * 砍价
     * @param uid
     * @param id
     * @param addSource
     * @param title
     * @param coverImg
     */
    public void getBargaiIink(String uid,String id,String addSource,String title,String coverImg){
        // Same request shape as the other OkGo calls but against URi_device_DevTool_getBargaiIink;
        // the response is parsed as GroupShareBean, and its assemble fields are what gets shared.
        OkGo.<String>post(HttpConstants.URi_device_DevTool_getBargaiIink)
                .params("id", id)
                .params("uid", uid)
                .params("add_source",addSource)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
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
                        String body = response.body();

                        GroupShareBean groupShareBean = JsonUtils.fromJson(body,GroupShareBean.class);

                        GroupShareBean.ResultBean result = groupShareBean.getResult();

                        ShareWatch.getInstance().shareWatch(mContext,title,result.getAssembleMsg(),result.getAssemble(),coverImg);
                     }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        t.printStackTrace();
                        ToastUtils.showToast(mContext, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 裂变
     * @param uid
     * @param id
     * @param addSource
     * @param title
     * @param coverImg
     */
    public void getLink(String uid,String id,String addSource,String title,String coverImg){
        // Uses FissionShareBean, so the share text and link come from getFissionMsg and getFission
        // instead of the assemble fields used by the other three paths.
        OkGo.<String>post(HttpConstants.URi_device_DevFission_GETLINK)

                .params("uid",uid)
                .params("id",id)
                .params("add_source",addSource)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                     Toast.makeText(mContext, "请求失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        FissionShareBean fissionShareBean = JsonUtils.fromJson(body, FissionShareBean.class);
                        FissionShareBean.ResultBean result = fissionShareBean.getResult();
                     ShareWatch.getInstance().shareWatch(mContext,title,result.getFissionMsg(),result.getFission(),coverImg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onClick(View view) {
        // The close button notifies the listener before dismissing; the back key still cancels the
        // dialog without calling the listener, since only outside touches are disabled.
        switch (view.getId()) {
            case R.id.iv_guanbi:
                if (listener != null)
                    listener.GuanbionClick();
                dismiss();
                break;
            case R.id.rl_lijifenxiang:
                // Starts the asynchronous request and then dismisses immediately; the share itself
                // is opened later from the response callback through the host Activity.
                shareLink();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharetips_dialog); //设置布局文件
        // Outside taps are ignored, so the dialog closes through its buttons or the back key.
        this.setCanceledOnTouchOutside(false);
        // Created before initView; no request can start before a click on the views that initView
        // binds.
        netApi=new NetApi();
        initView();
    }

}
