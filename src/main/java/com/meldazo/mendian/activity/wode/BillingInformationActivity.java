/*
 * Shows a customer's billing report: the visitor's avatar, name, phone, WeChat, property info,
 * store-entry time and store name. initData reads visitor_id and ordernum from the intent and
 * hands them to the presenter's loadData. upDateAdd, the contract's view callback, then fills each
 * text view with a label prefix taken from the result's data. The copy button puts the WeChat
 * value, without its label, onto the clipboard.
 */
package com.meldazo.mendian.activity.wode;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseMenDianActivity;
import com.meldazo.mendian.activity.wode.mvphelp.contract.BillingInformationContract;
import com.meldazo.mendian.activity.wode.mvphelp.presenter.BillingInformationPresenter;
import com.meldazo.mendian.module.marking.BillingInformationBeann;
import com.meldazo.mendian.module.marking.ResultBean;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;
import com.meldazo.mendian.widget.TitleBar;

/**
 * 开单报备信息
 */

public class BillingInformationActivity extends BaseMenDianActivity<BillingInformationContract.View, BillingInformationPresenter> implements BillingInformationContract.View {


    private TextView mBillingEnterTime, mBillingEnterStoreName,
            mBillingName, mBillingPhone, mBillingWeixin, mBillingPropertyInformation;
    private CircleImageView mBillingUserHeads;
    private TextView mTvCopy;
    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing_information;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("开单报备信息");
        mBillingEnterTime = (TextView) findViewById(R.id.billing_enter_time);//进店时间
        mBillingEnterStoreName = (TextView) findViewById(R.id.billing_enter_store_name);

        mBillingUserHeads = (CircleImageView) findViewById(R.id.billing_user_heads);//头像
        mBillingName = (TextView) findViewById(R.id.billing_name);//姓名
        mBillingPhone = (TextView) findViewById(R.id.billing_phone);//手机号
        mBillingWeixin = (TextView) findViewById(R.id.billing_weixin);//微信
        mBillingPropertyInformation = (TextView) findViewById(R.id.billing_property_information);//楼盘信息
        mTvCopy = (TextView) findViewById(R.id.tv_copy);//复制

        mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // upDateAdd gives this view the three-character label 微信：, so skipping the first
                // three characters leaves only the WeChat value to copy.
                String trim = mBillingWeixin.getText().toString().substring(3);
                // When the value after the label is empty, nothing is copied and no toast appears.
                if (!TextUtils.isEmpty(trim)) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(trim);
                    ToastUtils.showToast(BillingInformationActivity.this, "复制成功");
                }
            }
        });
    }

    /**
     * 获取开单信息
     */

    @Override
    protected void initData() {
        String visitor_id = getIntent().getStringExtra("visitor_id");
        String ordernum = getIntent().getStringExtra("ordernum");
        if (getIntent() == null)
            return;
        // Both extras are passed as read; either one is null when the intent lacks it.
        getPresenter().loadData(visitor_id, ordernum);
    }

    @Override
    public void upDateAdd(BillingInformationBeann data) {
        ResultBean.DataBean data1 = data.getResult().getData();
        //加载头像
        GlideTools.init(context).displaypic(mBillingUserHeads, data1.getVisitor_head_img(), R.mipmap.icon_default_head_view);
        WidgetTools.setTextfive(mBillingWeixin, "微信：", data1.getWechat());
        WidgetTools.setTextfive(mBillingPhone, "电话：", data1.getPhone());
        // The full name joins fistname and name with no separator.
        WidgetTools.setTextfive(mBillingName, "姓名：", data1.getFistname() + data1.getName());
        WidgetTools.setTextfive(mBillingPropertyInformation, "楼盘信息：", data1.getBuild_info());
        WidgetTools.setTextfive(mBillingEnterTime, "进店时间：", data1.getStart_time());
        // The store name is set with an empty label, so only the value appears.
        WidgetTools.setTextfive(mBillingEnterStoreName, "", data1.getStore_name());
    }

    @NonNull
    @Override
    public BillingInformationPresenter createPresenter() {
        // Supplies the presenter that initData reaches through getPresenter to call loadData.
        return new BillingInformationPresenter();
    }

    @Override
    protected void initListener() {
    }


}
