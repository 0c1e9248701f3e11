/*
 * Shows the outcome of a review: an icon and a message built from the intent's ordernum and type
 * extras. Both buttons return result code 20 and hand the received orderType extra back unchanged.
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

public class ShenhePassActivity extends BaseActivity implements View.OnClickListener {

    private Button mbackBtn;
    private Button mOrderbackBtn;
    private ImageView mIv;
    private TextView mOrdernum;
    private String orderType;
    /**
     * The orderType extra as received, returned to the caller on close.
     */
    private String orderTypeTe;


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
        orderTypeTe = getIntent().getStringExtra("orderType");

        String ordernum = getIntent().getStringExtra("ordernum");
        String type = getIntent().getStringExtra("type");
        // A missing type or any value other than "3" or "2" leaves the layout's default icon and
        // text. For example, type "2" with ordernum "A1" shows the reduce icon and the rejected
        // message for A1.
        if (!TextUtils.isEmpty(type)) {//3 通过，2 驳回
            if (type.equals("3")) {
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.marking_plus));
                mOrdernum.setText("已通过单据号：" + ordernum + "的审核！");
            } else if (type.equals("2")) {
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.marking_reduce));
                mOrdernum.setText("已驳回单据号：" + ordernum + "的审核！");
            }
        }
    }




    @Override
    public void onClick(View v) {
        // Both buttons act the same: result code 20 with orderType, then finish; the caller reads
        // code 20 to know this screen was closed.
        switch (v.getId()) {
            case R.id.btn_title_back:
                Intent intent = new Intent();
                intent.putExtra("orderType", orderTypeTe);
                setResult(20, intent);
                ShenhePassActivity.this.finish();
                break;
            case R.id.btn_oreder_back:
                Intent intent1 = new Intent();
                intent1.putExtra("orderType", orderTypeTe);
                setResult(20, intent1);
                ShenhePassActivity.this.finish();
                break;
        }
    }
}
