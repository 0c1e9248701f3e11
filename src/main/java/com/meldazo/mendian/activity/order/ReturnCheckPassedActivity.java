/*
 * Shows the outcome of a return review. The return order number and a check type arrive as intent
 * extras, and the icon and message are chosen from the type. Either button closes the screen with
 * result code 102.
 */
package com.meldazo.mendian.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;

/**
 * 功能：退货通过
 */
public class ReturnCheckPassedActivity extends BaseActivity implements View.OnClickListener {

    private Button mOrderbackBtn;
    private Button mbackBtn;
    private ImageView mIv;
    private TextView mOrdernum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenhe_pass);
        initView();
    }

    private void initView() {

        mbackBtn = (Button) findViewById(R.id.btn_title_back);
        mbackBtn.setOnClickListener(this);
        mOrderbackBtn = (Button) findViewById(R.id.btn_oreder_back);
        mOrderbackBtn.setOnClickListener(this);
        mIv = (ImageView) findViewById(R.id.iv);
        mOrdernum = (TextView) findViewById(R.id.tv_order_num);
        String returnnum = getIntent().getStringExtra("returnnum");
        String returnCheckType = getIntent().getStringExtra("returnCheckType");
        // Type "3" shows the marking_plus icon and the passed text, and "2" shows the
        // marking_reduce icon and the rejected text; a missing, empty or other type leaves the
        // icon and text as laid out.
        if (!TextUtils.isEmpty(returnCheckType)) {
            if (returnCheckType.equals("3")) {
                //通过
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.marking_plus));
                mOrdernum.setText("已通过退货单据号：" + returnnum + "的审核！");
            } else if (returnCheckType.equals("2")) {
                //驳回
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.marking_reduce));
                mOrdernum.setText("已驳回退货单据号：" + returnnum + "的审核！");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons do the same thing, setting an empty result Intent with code 102 and then
        // finishing, so the caller sees the same result whichever is pressed.
        switch (view.getId()) {
            case R.id.btn_title_back:
                Intent backintent = new Intent();
                setResult(102, backintent);
                finish();
                break;
            case R.id.btn_oreder_back:
                Intent backctintent = new Intent();
                setResult(102, backctintent);
                finish();
                break;
        }
    }
}
