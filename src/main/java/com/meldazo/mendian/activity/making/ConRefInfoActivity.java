/*
 * Shows a visitor's details, passed in as a yonghujibenxinxi DataBean under "dataBean". The user
 * can edit the name, phone, WeChat, building info and remark. On commit the fields are checked one
 * by one and written into that bean, which is then forwarded to ReferraActivitytwo with
 * startActivityForResult. initdata fills the fields, and setText turns null, "" or the literal
 * "null" into an empty field. When ReferraActivitytwo returns result code 2 for REQUESTCODE, this
 * screen closes too.
 */
package com.meldazo.mendian.activity.making;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.util.PhonenNumUtil;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;
import com.meldazo.mendian.widget.TitleBar;

public class ConRefInfoActivity extends BaseActivity implements View.OnClickListener {


    private TitleBar titleBar;
    private LinearLayout titleView;
    private CircleImageView mConAvatarR;
    private EditText mConName;
    private EditText mConEtTeleNumR;
    private EditText mConTvAppointmentWatchR;
    private ListView mMarkingZhuanjie;
    private EditText mConBeizhu;
    private Button mConBtnCommitTagR;
    /**
     * This request code is matched in onActivityResult to recognise the result from
     * ReferraActivitytwo.
     */
    private static final int REQUESTCODE = 0x001;
    private LayoutInflater inflater;

    private EditText mConTvLoupanxinxi;
    /**
     * onClick writes the edited values into this bean. Each setter runs before its check, so a
     * rejected commit still leaves the checked field's typed value in the bean.
     */
    private yonghujibenxinxi.ResultBean.DataBean dataBean;


    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("确认转介信息");
        mConName = findViewById(R.id.con_name);
        mConName.setOnClickListener(this);
        mConEtTeleNumR = findViewById(R.id.con_et_teleNum_r);
        mConEtTeleNumR.setOnClickListener(this);
        mConTvAppointmentWatchR = findViewById(R.id.con_tv_appointment_watch_r);
        mConTvAppointmentWatchR.setOnClickListener(this);
        mConTvLoupanxinxi = findViewById(R.id.con_tv_loupanxinxi);
        mConTvLoupanxinxi.setOnClickListener(this);
        mConBeizhu = findViewById(R.id.con_beizhu);
        mConBeizhu.setOnClickListener(this);
        mConBtnCommitTagR = findViewById(R.id.con_btn_commit_tag_r);
        mConBtnCommitTagR.setOnClickListener(this);
        mConAvatarR = findViewById(R.id.con_avatar_r);
        mConAvatarR.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_con_ref_info);
        Intent intent = getIntent();
        dataBean = (yonghujibenxinxi.ResultBean.DataBean) intent
                .getSerializableExtra("dataBean");
        initView();
        initNormalBack();
        initdata(dataBean);
    }

    private void initdata(yonghujibenxinxi.ResultBean.DataBean dataBean) {
        String visitor_head_img = dataBean.getVisitor_head_img();//用户头像
        GlideTools.init(this).displaypic(mConAvatarR, visitor_head_img, R.mipmap.icon_default_head_view);
        // Surname and name are joined with no separator, e.g. "王" + "小明" shows "王小明". On commit
        // the whole field text goes into setName.
        setText(mConName,dataBean.getFistname()+dataBean.getName());
        setText(mConEtTeleNumR,dataBean.getPhone());
        setText(mConTvAppointmentWatchR,dataBean.getWechat());
        setText(mConTvLoupanxinxi,dataBean.getBuild_info());
    }
    /**
     * 设置文字，如果为空设置默认文字
     */
    public static void setText(EditText tv, String text) {
        // The literal string "null" counts as empty, along with null and "".
        if (!"null".equals(text) && !"".equals(text) && text != null) {
            setText(tv, text, "");
        } else {
            setText(tv, "", "");
        }
    }

    /**
     * 设置文字，如果为空设置默认文字
     */
    public static void setText(EditText tv, String text, String defaultStr) {
        // TextUtils.isEmpty is true for both null and "". In either case defaultStr is shown.
        if (TextUtils.isEmpty(text)) {
            tv.setText(defaultStr);
        } else {
            tv.setText(text);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 closes this screen. Any other result leaves it open so the user can
        // edit and commit again.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.con_btn_commit_tag_r:
                String kehuxingming = mConName.getText().toString();//客户姓名
                dataBean.setName(kehuxingming);
                // The placeholder "— —" is rejected just like an empty name.
                if (TextUtils.isEmpty(kehuxingming) || kehuxingming.equals("— —")) {
                    ToastUtils.showToast(this, "姓名不能为空");
                    return;
                }
                String dianhua = mConEtTeleNumR.getText().toString();//电话
                dataBean.setPhone(dianhua);
                // A non-empty phone must pass isMobile before the WeChat field is even read.
                if (!TextUtils.isEmpty(dianhua) && !PhonenNumUtil.isMobile(dianhua)) {
                    ToastUtils.showToast(this, "请输入正确的电话号码");
                    return;
                }
                String weixin = mConTvAppointmentWatchR.getText().toString();//微信
                dataBean.setWechat(weixin);
                // At least one contact is required. An empty phone with WeChat "abc" passes, both
                // empty are rejected, and a non-empty invalid phone was already rejected above.
                if (TextUtils.isEmpty(dianhua) && TextUtils.isEmpty(weixin)) {
                    ToastUtils.showToast(this, "电话或微信不能为空");
                    return;
                }
                String loupanxinxi = mConTvLoupanxinxi.getText().toString();
                dataBean.setBuild_info(loupanxinxi);
                // The building info has the same empty and placeholder check as the name.
                if (TextUtils.isEmpty(loupanxinxi) || loupanxinxi.equals("— —")) {
                    ToastUtils.showToast(this, "楼盘信息不能为空");
                    return;
                }
                // The remark is optional and is stored as typed, even when empty.
                String beizhu = mConBeizhu.getText().toString();//备注
                dataBean.setBeizhu(beizhu);
                Intent intent = new Intent(ConRefInfoActivity.this, ReferraActivitytwo.class);        // 跳转到 第二个 Activity
                Bundle bundle = new Bundle();
                // The bundle carries the edited bean to ReferraActivitytwo under the same
                // "dataBean" key this screen read it from.
                bundle.putSerializable("dataBean", dataBean);
                intent.putExtras(bundle);

                startActivityForResult(intent, REQUESTCODE);

                break;
        }
    }

}
