/*
 * Shows the customer details from a scanned code and lets the user confirm them. onCreate parses
 * the JSON passed as the "SCAN_RESULT" extra into a ScanRes and uses its status to pick which of
 * two item layouts to show. initData then writes the name, phone, activity name and amount into
 * labelled text views. Confirming posts the ScanRes on the default EventBus before closing; the
 * other buttons just close.
 */
package com.meldazo.mendian.ordermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.ScanRes;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class QRCodeInfoActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imageview;
    private Button mBtnBack;
    private ImageView mImageView;
    private TextView mTvTitle;
    private TextView mQrcCustomerName;
    private TextView mQrcCustomerPhone;
    private TextView mQrcCustomerActivity;
    private TextView mQrcSelectEnter;
    private TextView mQrcSelectQuxiao;
    private TextView mQrcForkEnter;
    private ConstraintLayout mItemQrcOne;
    private ConstraintLayout mItemQrcTwo;
    private TextView mQrcMoney;

    /**
     * Parsed once in onCreate; both initData and the confirm button read it, so it must be set
     * before either runs.
     */
    private ScanRes scanRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_info);
        initView();
        String scanJsonStr=getIntent().getStringExtra("SCAN_RESULT");
        Gson gson = new Gson();
        scanRes = gson.fromJson(scanJsonStr, ScanRes.class);
        // Status "0" shows the first item layout and hides the second; any other status does the
        // reverse.
        if (scanRes.getStatus().equals("0")){
            mItemQrcOne.setVisibility(View.VISIBLE);
            mItemQrcTwo.setVisibility(View.GONE);
        }else {
            mItemQrcOne.setVisibility(View.GONE);
            mItemQrcTwo.setVisibility(View.VISIBLE);
        }
        // Runs after parsing because it reads every displayed field from scanRes.
        initData();
    }

    private void initData() {
        // Each call pairs a label prefix with a scanned value; the activity-name line is given an
        // empty label.
        WidgetTools.setTextfive(mQrcCustomerName,"姓名：",scanRes.getName());
        WidgetTools.setTextfive(mQrcCustomerPhone,"电话：",scanRes.getPhone());
        WidgetTools.setTextfive(mQrcCustomerActivity,"",scanRes.getActivity_name());
        WidgetTools.setTextfive(mQrcMoney,"报名金额：",scanRes.getMoney());
    }

    private void initView() {
        mBtnBack = (Button) findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImageView = (ImageView) findViewById(R.id.imageView);
        mQrcCustomerName = (TextView) findViewById(R.id.qrc_customer_name);
        mQrcCustomerPhone = (TextView) findViewById(R.id.qrc_customer_phone);
        mQrcCustomerActivity = (TextView) findViewById(R.id.qrc_customer_activity);
        mQrcSelectEnter = (TextView) findViewById(R.id.qrc_select_enter);
        mQrcSelectEnter.setOnClickListener(this);
        mQrcSelectQuxiao = (TextView) findViewById(R.id.qrc_select_quxiao);
        mQrcSelectQuxiao.setOnClickListener(this);
        mQrcForkEnter = (TextView) findViewById(R.id.qrc_fork_enter);
        mQrcForkEnter.setOnClickListener(this);
        mItemQrcOne = (ConstraintLayout) findViewById(R.id.item_qrc_one);
        mItemQrcTwo = (ConstraintLayout) findViewById(R.id.item_qrc_two);
        mQrcMoney = (TextView) findViewById(R.id.qrc_money);
        imageview = (ImageView) findViewById(R.id.iv_return);
        // The return icon is hidden; closing goes through btn_back or the item buttons.
        imageview.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.qrc_select_enter:
                // 确认
                EventBus.getDefault().post(scanRes);
                finish();
                break;
            case R.id.qrc_select_quxiao:
                // 取消
                finish();
                break;
            case R.id.qrc_fork_enter:
                finish();
                break;
            default:
                break;
        }
    }
}
