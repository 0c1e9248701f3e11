/*
 * Loads one visitor's customer record and shows it in a fold-out panel, with a button that copies
 * the customer's WeChat ID. onCreateView binds all views, hides content_tv_06 to content_tv_09 and
 * the ly_tuijian block, attaches the copy listener, and finally calls getallYlCustomer. That
 * method checks connectivity, calls robCustomer, reads result.success, result.msg and result.data
 * from the body with org.json, and parses data into a map with fastjson. Map values are written
 * into the text views with fixed label prefixes, and two avatars are loaded through Glide. The
 * customer_wechat field is shared between the response handler, which sets it, and the copy
 * listener, which reads it.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meldazo.base.CircleImageView;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.FoldLayout;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.ToolsText;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Most text view fields are bound once in onCreateView and written only from the network callback.
 */
public class FenghuTuijianFragment extends Fragment {
    private View view;
    private String visitor_id;
    private TextView tv_tuijian,tv_yuntuijan_name,tv_copy,content_name,content_phone,content_wechat,content_tv_01,content_tv_02,content_tv_03,content_tv_04,content_tv_05,content_tv_06,content_tv_07,content_tv_08,content_tv_09,content_tv_10,content_tv_11,content_tv_12;
    private CircleImageView content_head,content_head_tui;
    private LinearLayout ly_tuijiankehu;
    private String customer_wechat;
    ///接口获取封户(云推荐)
    public void getallYlCustomer(String uid,String visitor_id){
        // Without a connection this shows a toast and returns before any request, so the views
        // stay as inflated.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "请连接网络");
            return;
        }
        new NetApi().robCustomer(ProfileSpUtils.getInstance().getUserProfie().getUuid(),visitor_id).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(getActivity(), "请求失败");
            }

            @Override
            public void onNext(Response stringResponse) {
                // The whole parse sits inside one try block. Malformed JSON, a missing "result"
                // object, or missing "success", "msg" or "data" keys all end in the catch below.
                String body = (String) stringResponse.body();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    String result = jsonObject.optString("result");
                    // optString is used only for this log line. The following getJSONObject call
                    // is the one that requires "result" to be an object.
                    Log.d("okgo的返回结果result", result);
                    JSONObject jsdata = jsonObject.getJSONObject("result");
                    // Android's org.json getString turns non-string values into text, so a numeric
                    // 0 also compares equal to "0" here.
                    String success = jsdata.getString("success");
                    String msg = jsdata.getString("msg");
                    if (success.equals("0")) {
                        //封户数据
                        String data = jsdata.getString("data");
                        // data is read back as a string and parsed again into a generic map, so
                        // every field below is looked up by its key through ToolsText.getValue.
                        Map<String, Object> hashMap = JSON.parseObject(data, new TypeReference<Map<String, Object>>() {
                        });
                        // An empty map only hides the container. The text assignments below still
                        // run on the hidden views.
                        if (hashMap.size()==0){
                            ly_tuijiankehu.setVisibility(View.GONE);
                        }else {
                            ly_tuijiankehu.setVisibility(View.VISIBLE);
                        }
                        //来源
                        String  tui_tuijian_name= ToolsText.getValue(hashMap, "type");
                        //云推荐来源
                        String    yuntuijan_name= ToolsText.getValue(hashMap, "clerk_type");
                        //客户信息
                        String   user_name= ToolsText.getValue(hashMap, "name");
                        String   phone= ToolsText.getValue(hashMap, "phone");
                        // Stored in a field rather than a local so the copy button reads the value
                        // from the most recent successful response.
                        customer_wechat= ToolsText.getValue(hashMap, "wechat");
                        //客户个人信息
                        String   customer_head= ToolsText.getValue(hashMap, "headimg");
                        //装修信息____1
                        String   tv_01_name= ToolsText.getValue(hashMap, "decoration_name");
                        String   tv_02_name= ToolsText.getValue(hashMap, "style_name");
                        String   tv_03_name= ToolsText.getValue(hashMap, "budget");
                        String   tv_04_name= ToolsText.getValue(hashMap, "address");
                        String   tv_05_name= ToolsText.getValue(hashMap, "time");
                        String  tui_user_head= ToolsText.getValue(hashMap, "user_head");

                        //赋值
                        //类型来源
                        WidgetTools.setTextfive( tv_tuijian,"", tui_tuijian_name);
                        WidgetTools.setTextfive(tv_yuntuijan_name,"",yuntuijan_name);
                        //客户信息
                        WidgetTools.setTextfive(content_name,"姓名：", user_name);
                        WidgetTools.setTextfive(content_phone,"电话：", phone);
                        WidgetTools.setTextfive(content_wechat,"微信：", customer_wechat);

                        // Glide loads the customer avatar with the default head image as a
                        // placeholder. The recommender avatar at the end is loaded the same way.
                        GlideTools.init(getActivity()).displaypic(content_head,customer_head,R.mipmap.icon_default_head_view);
                        //客户装修信息
                        WidgetTools.setTextfive(content_tv_01,"1.家装阶段：", tv_01_name);
                        WidgetTools.setTextfive(content_tv_02,"2.装修风格：", tv_02_name);
                        WidgetTools.setTextfive(content_tv_03,"3.预算：", tv_03_name);
                        WidgetTools.setTextfive(content_tv_04,"4.小区地址：",tv_04_name);
                        WidgetTools.setTextfive(content_tv_05,"5.推荐时间：",tv_05_name);
                        //云推荐名店信息
                        WidgetTools.setTextfive(content_tv_10,"店铺：","");
                        WidgetTools.setTextfive(content_tv_11,"姓名：","");
                        WidgetTools.setTextfive(content_tv_12,"电话：","");
                        GlideTools.init(getActivity()).displaypic(content_head_tui,tui_user_head,R.mipmap.icon_default_head_view);
                    }else {
                        ToastUtils.showToast(getActivity(),msg);
                    }
                }catch ( Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(getActivity(), "请求失败");

                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fenghu_tui_frag, container, false);

        String uid = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID,"");
        // visitor_id comes only from the fragment arguments, so the fragment must be created with
        // a "visitor_id" entry.
        visitor_id = getArguments().getString("visitor_id");

        FoldLayout foldlayout = view.findViewById(R.id.foldlayout);
        List<View> foldLayoutItems = new ArrayList<>();

        // Passing a null parent inflates the item without layout params from a container.
        // FoldLayout.addItemView then takes this list of one view.
        foldLayoutItems.add(getLayoutInflater().inflate(R.layout.item_yuntuijaininfo, null));

        foldlayout.addItemView(foldLayoutItems);
        ly_tuijiankehu=view.findViewById(R.id.ly_tuijiankehu);
        content_head=view.findViewById(R.id.content_head);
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
        LinearLayout ly_tuijian=view.findViewById(R.id.ly_tuijian);
        // These four views and ly_tuijian are hidden here, and the response never shows them
        // again, so they stay hidden for the fragment's lifetime.
        content_tv_06.setVisibility(View.GONE);
        content_tv_07.setVisibility(View.GONE);
        content_tv_08.setVisibility(View.GONE);
        content_tv_09.setVisibility(View.GONE);
        ly_tuijian.setVisibility(View.GONE);
        content_tv_10=view.findViewById(R.id.content_tv_10);
        content_tv_11=view.findViewById(R.id.content_tv_11);
        content_tv_12=view.findViewById(R.id.content_tv_12);
        content_head_tui=view.findViewById(R.id.content_head_tui);

        tv_copy=view.findViewById(R.id.tv_copy);
        tv_tuijian=view.findViewById(R.id.tv_tuijian);
        tv_yuntuijan_name=view.findViewById(R.id.tv_yuntuijan_name);
        //复制微信
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before a response arrives, or when the wechat value is empty, a tap does
                // nothing: no clipboard write and no toast.
                if (!TextUtils.isEmpty(customer_wechat)) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(customer_wechat);
                    ToastUtils.showToast(getActivity(), "复制成功");
                }
            }
        });
        //接口数据
        getallYlCustomer(uid,visitor_id);
        return view;
    }
}
