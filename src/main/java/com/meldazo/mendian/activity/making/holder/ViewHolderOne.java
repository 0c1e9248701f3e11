/*
 * Fills a customer detail card from the item's data object and lets the user copy the WeChat value
 * to the clipboard. The constructor looks up every text view and the round head image once.
 * bindHolder runs the base binding, writes each label-and-value pair through
 * WidgetTools.setTextfive, loads the head image with a default picture, and attaches the copy
 * handler. The handler reads the WeChat view's text when tapped, not the bean, so it copies
 * whatever the latest bind put there.
 */
package com.meldazo.mendian.activity.making.holder;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.AbstractViewTypeHolder;
import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;

public class ViewHolderOne extends AbstractViewTypeHolder {
    //推荐时间
    private TextView mTvDraRecomTime;
    //用户头像
    private CircleImageView mIvDraUserHeads;
    //姓名
    private TextView mTvDraUserName;
    //电话
    private TextView mTvDarUserPhone;
    private TextView mTvDraInfo01;
    private TextView mTvDraInfo02;
    private TextView mTvDraInfo03;
    private TextView mTvDraInfo04;
    private TextView mTvDraInfo05;
    private TextView mTvDraInfo06;
    private TextView mTvDraInfo07;
    private TextView mTvDraInfo08;
    /**
     * tv_dra_wx shows the WeChat value; tv_dra_copy is the view whose tap copies it.
     */
    private TextView tv_dra_copy, tv_dra_wx;
    private TextView tv_addcus_num;

    public ViewHolderOne(View itemView) {
        super(itemView);
        mTvDraRecomTime = itemView.findViewById(R.id.tv_dra_recom_time);
        mIvDraUserHeads = itemView.findViewById(R.id.iv_dra_user_heads);
        mTvDraUserName = itemView.findViewById(R.id.tv_dra_user_name);
        mTvDarUserPhone = itemView.findViewById(R.id.tv_dar_user_phone);
        mTvDraInfo01 = itemView.findViewById(R.id.tv_dra_info01);
        mTvDraInfo02 = itemView.findViewById(R.id.tv_dra_info02);
        mTvDraInfo03 = itemView.findViewById(R.id.tv_dra_info03);
        mTvDraInfo04 = itemView.findViewById(R.id.tv_dra_info04);
        mTvDraInfo05 = itemView.findViewById(R.id.tv_dra_info05);
        mTvDraInfo06 = itemView.findViewById(R.id.tv_dra_info06);
        mTvDraInfo07 = itemView.findViewById(R.id.tv_dra_info07);
        mTvDraInfo08 = itemView.findViewById(R.id.tv_dra_info08);
        tv_dra_wx = itemView.findViewById(R.id.tv_dra_wx);
        tv_dra_copy = itemView.findViewById(R.id.tv_dra_copy);
        tv_addcus_num = itemView.findViewById(R.id.tv_addcus_num);
    }

    @Override
    public void bindHolder(robCustomerInfoBean.ResultBean chatBeen, int position, Context
            context, MarKQuestionItemviewOnClickListener itemViewOnClickListener) {
        super.bindHolder(chatBeen, position, context, itemViewOnClickListener);

        WidgetTools.setTextfive(mTvDraUserName, "姓名：", chatBeen.getData().getName());
        WidgetTools.setTextfive(mTvDarUserPhone, "电话：", chatBeen.getData().getPhone());
        WidgetTools.setTextfive(mTvDraInfo01, "1.家装阶段：", chatBeen.getData().getDecoration_name());
        WidgetTools.setTextfive(mTvDraInfo02, "2.户型：", chatBeen.getData().getHouse_type_name());
        WidgetTools.setTextfive(mTvDraInfo03, "3.面积：", chatBeen.getData().getArea_name());
        WidgetTools.setTextfive(mTvDraInfo04, "4.风格：", chatBeen.getData().getStyle_name());
        // The info view numbers do not follow the label numbers: mTvDraInfo06 to mTvDraInfo08
        // carry items 5 to 7, while mTvDraInfo05 carries the order taker below.
        WidgetTools.setTextfive(mTvDraInfo06, "5.预算：", chatBeen.getData().getBudget());
        WidgetTools.setTextfive(mTvDraInfo07, "6.楼盘：", chatBeen.getData().getAddress());
        WidgetTools.setTextfive(mTvDraInfo08, "7.预期进场时间：", chatBeen.getData().getExpectations_time());
        WidgetTools.setTextfive(mTvDraInfo05, "抢单人：", chatBeen.getData().getRob_name());
        WidgetTools.setTextfive(mTvDraRecomTime, "推荐时间：", chatBeen.getData().getTime());
        WidgetTools.setTextfive(tv_dra_wx, "微信：", chatBeen.getData().getWechat());
        // The total is shown with no label prefix.
        WidgetTools.setTextfive(tv_addcus_num, "", chatBeen.getData().getTotal());
        // R.mipmap.icon_default_head_view is passed to GlideTools as the default picture for the
        // head image.
        GlideTools.init(context).displaypic(mIvDraUserHeads, chatBeen.getData().getHeadimg(),
                R.mipmap.icon_default_head_view);
        // The listener is replaced on every bind, so the context it uses for the clipboard and the
        // toast is the one from the latest bind.
        tv_dra_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // substring(3) drops the first three characters, matching the three-character
                // "微信：" label passed at bind time; if the view reads "微信：abc123", the copied
                // string is "abc123".
                String s = tv_dra_wx.getText().toString().substring(3);

                // When nothing follows the label, neither a clipboard write nor a toast happens.
                if (!TextUtils.isEmpty(s)) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(s);
                    ToastUtils.showToast(context, "复制成功");
                }

            }
        });
    }
}
