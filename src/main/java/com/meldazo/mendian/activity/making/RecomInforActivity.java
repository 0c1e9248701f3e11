/*
 * Shows the details of one recommended customer. onCreate reads the user uid from shared
 * preferences and the visitor_id and customer_id extras from the launching intent, binds the
 * views, and then asks RequestCenter for the record. The listener hides the loading dialog. When
 * the result's success code reads "0", setData fills the time, type, avatar, contact and
 * preference rows, each with its label; otherwise the server message or a generic error is
 * toasted. The copy action relies on setData having written the WeChat row with its
 * three-character label, because it strips exactly that many characters before putting the rest on
 * the clipboard.
 */
package com.meldazo.mendian.activity.making;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.RecommendInfoBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;
import com.meldazo.mendian.widget.LoadingDialog;

/**
 * 推荐详情
 */
public class RecomInforActivity extends BaseActivity implements View.OnClickListener {


    private Button mBack;
    private TextView mTvTime;
    private TextView mTvType;
    private CircleImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvWechat;
    private TextView mTvIntentProduct;
    private TextView mTvHouseType;
    private TextView mTvArea;
    private TextView mTvStyle;
    private TextView mTvAddress;
    private TextView mTvRemark;
    private TextView mTvCopy;
    private LoadingDialog loadingDialog;
    /**
     * Request parameters: uid comes from shared preferences with an empty-string default, and the
     * two ids come from the launching intent's extras.
     */
    private String uid;
    private String visitor_id;
    private String customer_id;
    /**
     * The dialog is created before initData because both request callbacks dismiss it, and
     * initView runs first so setData has views to write into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_information);

        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        visitor_id = getIntent().getStringExtra("visitor_id");
        customer_id = getIntent().getStringExtra("customer_id");
        initView();
        initData();

    }

    /**
     * With no connection it only toasts and returns, so the dialog is shown only once a request is
     * actually sent. The response object is cast to RecommendInfoBean, so RequestCenter must hand
     * back that type for this call.
     */
    private void initData() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();

        RequestCenter.RecommendInfo(customer_id,visitor_id,uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();

                RecommendInfoBean recommendInfoBean = (RecommendInfoBean) responseObj;
                Log.e("请求成功",JsonUtils.toJson(recommendInfoBean));
                // String.valueOf lets the check work whether success is held as a number or as
                // text: 0 and "0" both become "0". A null result skips to the generic error toast.
                if (recommendInfoBean.getResult()!=null&&String.valueOf(recommendInfoBean.getResult().getSuccess()).equals("0")) {
                   setData(recommendInfoBean.getResult().getData());
                } else if (recommendInfoBean.getResult() != null) {
                    ToastUtils.showToast(RecomInforActivity.this,recommendInfoBean.getResult().getMsg());
                } else {
                    ToastUtils.showToast(RecomInforActivity.this, "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(RecomInforActivity.this, "数据异常");
            }
        });
    }

    /**
     * Back and copy are the only views wired to this activity's onClick.
     */
    private void initView() {
        mBack = findViewById(R.id.btn_back);
        mBack.setOnClickListener(this);
        mTvTime = findViewById(R.id.tv_time);
        mTvType = findViewById(R.id.tv_type);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvWechat = findViewById(R.id.tv_wechat);
        mTvIntentProduct = findViewById(R.id.tv_intent_product);
        mTvHouseType = findViewById(R.id.tv_house_type);
        mTvArea = findViewById(R.id.tv_area);
        mTvStyle = findViewById(R.id.tv_style);
        mTvAddress = findViewById(R.id.tv_address);
        mTvRemark = findViewById(R.id.tv_remark);
        mTvCopy = findViewById(R.id.tv_copy);
        mTvCopy.setOnClickListener(this);
    }

    /**
     * Each row is written together with its label through WidgetTools. The Glide options show the
     * default head icon while the avatar loads and again if loading fails.
     */
    private void setData(RecommendInfoBean.ResultBean.DataBean data) {
        WidgetTools.setTextfive(mTvTime,"推荐时间：",data.getRecommend_time());
        WidgetTools.setTextfive(mTvType,"",data.getRecommend_type());
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);
        Glide.with(this).load(data.getCustomer_head())
                .apply(options).into(mIvAvatar);
        WidgetTools.setTextfive(mTvName,"姓名：",data.getCustomer_name());
        WidgetTools.setTextfive(mTvPhone,"电话：",data.getCustomer_phone());
        WidgetTools.setTextfive(mTvWechat,"微信：",data.getCustomer_wechat());
        WidgetTools.setTextfive(mTvIntentProduct,"1.意向产品：",data.getIntentional_product());
        WidgetTools.setTextfive(mTvHouseType,"2.户       型：",data.getApartment());
        WidgetTools.setTextfive(mTvArea,"3.建筑面积：",data.getApartment_area());
        WidgetTools.setTextfive(mTvStyle,"4.装修风格：",data.getDecoration_style());
        WidgetTools.setTextfive(mTvAddress,"5.小区地址：",data.getAddress());
        WidgetTools.setTextfive(mTvRemark,"6.备       注：",data.getRemark());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_copy:
                // 去掉前缀"微信："后复制
                String s = mTvWechat.getText().toString().substring(3);
                if (!TextUtils.isEmpty(s)){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setText(s);
                    ToastUtils.showToast(this, "复制成功");
                }
                break;
        }
    }
}
