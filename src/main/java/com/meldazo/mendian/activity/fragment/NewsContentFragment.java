/*
 * Shows one recommended customer and the person who referred them. On view creation it reads the
 * stored user uid and the visitor_id argument, binds the text and image views, then posts both ids
 * with OkGo and fills those views from the JSON reply. The request runs on the io scheduler and is
 * observed on the main thread, so the view writes in onNext run on the UI thread after
 * onCreateView has bound the fields. customer_wechat is the one value kept from the reply, and the
 * copy button puts it on the clipboard only once a non-empty value has arrived.
 */
package com.meldazo.mendian.activity.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meldazo.base.CircleImageView;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.FoldLayout;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.ToolsText;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsContentFragment extends Fragment {
    private View view;
    /**
     * Container of the recommended-customer block; its visibility follows whether the reply's data
     * map has any entries.
     */
    private LinearLayout ly_tuijiankehu;
    /**
     * 推荐客户信息
     */

    private CircleImageView content_head;
    private TextView content_name;
    private TextView content_phone;
    private TextView content_wechat;
    private TextView content_tv_01;
    private TextView content_tv_02;
    private TextView content_tv_03;
    private TextView content_tv_04;
    private TextView content_tv_05;
    private TextView content_tv_06;
    private TextView content_tv_07;
    private TextView content_tv_08;
    private TextView content_tv_09;
    /**
     * Bare WeChat value from the latest successful reply, kept apart from the labelled text in
     * content_wechat so the copy button copies only the value; null until such a reply arrives.
     */
    private String customer_wechat;

    /**
     * 云推荐人信息
     */
    private TextView content_tv_10;
    private TextView content_tv_11;
    private TextView content_tv_12;
    private CircleImageView content_head_tui;
    /**
     * 复制微信
     */
    private TextView tv_copy;

    /**
     * Taken from the fragment arguments in onCreateView and passed with the uid to
     * getallYlCustomer, whose parameter of the same name shadows this field.
     */
    private String visitor_id;
    private TextView tv_tuijian;
    private TextView tv_yuntuijan_name;

    /**
     * 按uid和visitor_id请求推荐客户及云推荐人信息并显示
     */
    public void getallYlCustomer(String uid,String visitor_id) {
        // With no connection the method returns after a toast, so the views keep their layout
        // defaults and nothing is retried.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "请连接网络");
            return;
        }
        // Posts uid and visitor_id with caching off, converts the body to a String and wraps the
        // call as an Observable, so each call to this method sends a new request.
        OkGo.<String>post(HttpConstants.URi_device_DevMark_allYlCustomer)
                .params("uid", uid)
                .params("visitor_id",visitor_id)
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
                    // Holds the parsed data map of the reply; it belongs to this one observer, so
                    // each request gets its own.
                    private Map<String, Object> data;

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        // Returns when getActivity() is null, because the toasts and
                        // GlideTools.init below need the activity.
                        if (getActivity() == null) return;
                        String result = stringResponse.body();
                        Log.d("okgo的返回结果", result);
                        JSONObject jsonObject = null;
                        try {

                            // A body that is not valid JSON throws JSONException here and ends in
                            // the failure toast.
                            jsonObject = new JSONObject(result);
                            String string= jsonObject.optString("result");
                            Log.d("okgo的返回结果result", string);
                            // The payload sits under "result". Its success and msg are read with
                            // getString, so a missing key throws into the catch below, which shows
                            // a failure toast.
                            JSONObject json= jsonObject.getJSONObject("result");
                            String success = json.getString("success");
                            String msg = json.getString("msg");
                            // Only the string "0" counts as success; any other value, for example
                            // "1", shows the server's msg in a long toast and leaves the views
                            // unchanged.
                            if(success.equals("0")){
                                // The data object is read back as a string and parsed by fastjson
                                // into a generic map, so each field below is looked up by key; a
                                // reply without data throws here and lands in the catch.
                                data = JSON.parseObject(json.getString("data"),
                                                new TypeReference<Map<String, Object>>() {});

                                // An empty map only hides the block; the writes below still run
                                // against that same empty map.
                                if(data.size()==0){
                                    ly_tuijiankehu.setVisibility(View.GONE);
                                }else {
                                    ly_tuijiankehu.setVisibility(View.VISIBLE);
                                }


                                Log.d("okgo的返回结果zhi", ToolsText.getValue(data,"customer_name"));

                                // Each view is given a fixed label and the value for one key; the
                                // first two are passed an empty label.
                                WidgetTools.setTextfive(tv_tuijian,"",ToolsText.getValue(data, "type"));
                                WidgetTools.setTextfive(tv_yuntuijan_name,"",ToolsText.getValue(data, "clerk_type"));
                                WidgetTools.setTextfive(content_name,"姓名：",ToolsText.getValue(data, "customer_name"));
                                WidgetTools.setTextfive(content_phone,"电话：",ToolsText.getValue(data, "customer_phone"));
                                WidgetTools.setTextfive(content_wechat,"微信：",ToolsText.getValue(data, "customer_wechat"));
                                customer_wechat=ToolsText.getValue(data, "customer_wechat");
                                // GlideTools loads customer_head into the circular avatar, passing
                                // R.mipmap.icon_default_head_view as the default image.
                                GlideTools.init(getActivity()).displaypic(content_head
                                ,ToolsText.getValue(data, "customer_head")
                                ,R.mipmap.icon_default_head_view);
                                // The nine numbered rows read the keys firm_brand through
                                // create_time from the same flat map.
                                WidgetTools.setTextfive(content_tv_01,"1.推荐品牌：",ToolsText.getValue(data, "firm_brand"));
                                WidgetTools.setTextfive(content_tv_02,"2.装修风格：",ToolsText.getValue(data, "decoration_style"));
                                WidgetTools.setTextfive(content_tv_03,"3.户型：",ToolsText.getValue(data, "apartment"));
                                WidgetTools.setTextfive(content_tv_04,"4.户型面积：",ToolsText.getValue(data, "apartment_area"));
                                WidgetTools.setTextfive(content_tv_05,"5.意向产品：",ToolsText.getValue(data, "intentional_product"));
                                WidgetTools.setTextfive(content_tv_06,"6.小区地址：",ToolsText.getValue(data, "address"));
                                WidgetTools.setTextfive(content_tv_07,"7.微信昵称：",ToolsText.getValue(data, "nickname"));
                                WidgetTools.setTextfive(content_tv_08,"8.备注：",ToolsText.getValue(data, "remark"));
                                WidgetTools.setTextfive(content_tv_09,"9.推荐时间：",ToolsText.getValue(data, "create_time"));

                                // The referrer rows (store, user_name, phone_number, user_head)
                                // come from the same map as the customer fields, not from a nested
                                // object.
                                WidgetTools.setTextfive(content_tv_10,"店铺：",ToolsText.getValue(data, "store"));
                                WidgetTools.setTextfive(content_tv_11,"姓名：",ToolsText.getValue(data, "user_name"));
                                WidgetTools.setTextfive(content_tv_12,"电话：",ToolsText.getValue(data, "phone_number"));
                                GlideTools.init(getActivity()).displaypic(content_head_tui
                                        ,ToolsText.getValue(data, "user_head")
                                        ,R.mipmap.icon_default_head_view);





                            }else{
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            // The catch also covers exceptions thrown while writing views, so by
                            // the time the failure toast shows, some views may already hold new
                            // values.
                            e.printStackTrace();
                            ToastUtils.showToast(getActivity(), "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (getActivity() == null) return;
                        e.printStackTrace();
                        // Any transport error gives a generic failure toast, and the views keep
                        // what they had. An answer that comes after the fragment has left its
                        // activity, here and in onNext, is let go.
                        Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Inflates the layout, binds the views, wires the copy button and only then starts the
     * request, so the callbacks find every field already assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.news_content_frag, container, false);

        // The stored user uid is read from shared preferences with an empty-string default and
        // sent as it is.
        String uid = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, "");

        // getArguments() is used without a check, so the fragment has to be created with an
        // arguments Bundle; a missing visitor_id key yields null.
        Bundle bundle = getArguments();
        visitor_id = bundle.getString("visitor_id");

        // One item view, inflated with no parent from item_yuntuijaininfo, is handed to FoldLayout
        // before the other views are looked up on the fragment root.
        FoldLayout foldlayout = (FoldLayout)view.findViewById(R.id.foldlayout);
        List<View> items = new ArrayList<>();
        View view11 = getLayoutInflater().inflate(R.layout.item_yuntuijaininfo, null);
        items.add(view11);
        foldlayout.addItemView(items);

        ly_tuijiankehu = view.findViewById(R.id.ly_tuijiankehu);
        content_head = (CircleImageView)view.findViewById(R.id.content_head);
        content_name=view.findViewById(R.id.content_name);
        content_phone=view.findViewById(R.id.content_phone);
        content_wechat=view.findViewById(R.id.content_wechat);
        content_tv_01=view.findViewById(R.id.content_tv_01);
        content_tv_02=view.findViewById(R.id.content_tv_02);
        content_tv_03=view.findViewById(R.id.content_tv_03);
        content_tv_04=view.findViewById(R.id.content_tv_04);
        content_tv_05=view.findViewById(R.id.content_tv_05);
        content_tv_06=view.findViewById(R.id.content_tv_06);
        content_tv_07=view.findViewById(R.id.content_tv_07);
        content_tv_08=view.findViewById(R.id.content_tv_08);
        content_tv_09=view.findViewById(R.id.content_tv_09);

        content_tv_10=view.findViewById(R.id.content_tv_10);
        content_tv_11=view.findViewById(R.id.content_tv_11);
        content_tv_12=view.findViewById(R.id.content_tv_12);
        content_head_tui=(CircleImageView)view.findViewById(R.id.content_head_tui);
        tv_copy=(TextView) view.findViewById(R.id.tv_copy);
        tv_tuijian=(TextView) view.findViewById(R.id.tv_tuijian);
        tv_yuntuijan_name=(TextView) view.findViewById(R.id.tv_yuntuijan_name);

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a successful reply has set customer_wechat to a non-empty
                // value.
                if (!TextUtils.isEmpty(customer_wechat)) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(customer_wechat);
                    ToastUtils.showToast(getActivity(), "复制成功");
                }
            }
        });

        getallYlCustomer(uid,visitor_id);
        return  view;
    }
}
