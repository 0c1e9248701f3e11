/*
 * Shows one picture at full size: the "picPath" extra is loaded with Glide, or a default image is
 * shown when the extra is missing or empty.
 */
package com.meldazo.mendian.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;

/**
 * 大图查看界面
 */
public class OrderBigImageviewActivity extends BaseActivity {

    private ImageView mBigImagevew;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_big_imageview);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            path = (String) bundle.get("picPath");
        }

        initView();
    }

    private void initView() {
        mBigImagevew = (ImageView) findViewById(R.id.iv_big);
        // path stays null when the intent has no extras, and TextUtils.isEmpty treats that like
        // "".
        if (TextUtils.isEmpty(path)){
            mBigImagevew.setImageResource(R.mipmap.icon_default_head_view);
        }else{
            Glide.with(this).load(path).into(mBigImagevew);
        }
    }
}
