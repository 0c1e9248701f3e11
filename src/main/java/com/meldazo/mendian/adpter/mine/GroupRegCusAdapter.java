/*
 * Shows enrolled-fan records in item_reg_cus rows on top of BaseRecycleAdapter. Each holder finds
 * its views once in initView2, and bindView writes the labelled name, source, phone, enrollment
 * time and deposit. bindView then shows the deal status, colours it by its value, and loads the
 * avatar with Glide. The constructor passes true to the base adapter along with the list.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.gongju.modle.GroupenrollUser;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

/**
 * desc:集团报名粉丝adapter
 */

public class GroupRegCusAdapter extends BaseRecycleAdapter<GroupenrollUser.ResultBean.DataBean, GroupRegCusAdapter.ViewHoder> {
    private static final int ITEM_TYPE_EMPTY = -2;
    private static final int ITEM_TYPE_LOAD_MORE = -1;
    List<GroupenrollUser.ResultBean.DataBean> dataList;
    Context context;

    public GroupRegCusAdapter(Context context, List<GroupenrollUser.ResultBean.DataBean> dataList) {
        super(context, dataList, true);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int i) {
        return new ViewHoder(view);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_reg_cus;
    }

    /**
     * Keeps references to one row's views so that bindView can rewrite them without searching the
     * view tree again.
     */
    class ViewHoder extends BaseViewHolder<GroupenrollUser.ResultBean.DataBean> {
        private TextView tv_reg_name;
        private TextView tv_reg_source;
        private TextView tv_reg_ipone;
        private TextView tv_reg_time;
        private TextView tv_dingjin;
        private CircleImageView reg_cus_pic;
        private TextView tv_ischengjao;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View convertView) {
            tv_reg_name = convertView.findViewById(R.id.tv_reg_name);
            tv_reg_source = convertView.findViewById(R.id.tv_reg_source);
            tv_reg_ipone = convertView.findViewById(R.id.tv_reg_ipone);
            tv_reg_time = convertView.findViewById(R.id.tv_reg_time);
            // The field tv_dingjin is bound to the view id tv_reg_dingjin.
            tv_dingjin = convertView.findViewById(R.id.tv_reg_dingjin);
            tv_ischengjao = convertView.findViewById(R.id.tv_ischengjao);
            reg_cus_pic = convertView.findViewById(R.id.reg_cus_pic);
        }

        @Override
        public void bindView(final GroupenrollUser.ResultBean.DataBean bean, int position) {
             WidgetTools.setTextfive(tv_reg_name,"姓名：",bean.getName());
            WidgetTools.setTextfive(tv_reg_source,"来源：",bean.getSource_name());
            WidgetTools.setTextfive(tv_reg_ipone,"电话：",bean.getPhone());
            WidgetTools.setTextfive(tv_reg_time,"报名时间：",bean.getTime());
            WidgetTools.setTextfive(tv_dingjin,"订金：",bean.getMoney());
            // The status text comes straight from getIf_order with no label. The next check
            // compares this same string.
            WidgetTools.setTextfive(tv_ischengjao,"",bean.getIf_order());
            // Only an exact match of "已成交" turns the text gold (#ffd700); every other value sets
            // it black. Both branches set a colour because a reused holder would otherwise keep
            // the gold from an earlier row. A null status throws here.
            if (bean.getIf_order().equals("已成交")){
                tv_ischengjao.setTextColor(Color.parseColor("#ffd700"));
            }else {
                tv_ischengjao.setTextColor(Color.parseColor("#000000"));
            }
            // The avatar is cropped to fill the view, and the default head image appears while
            // loading and on error.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);

            // Glide is tied to the base adapter's mContext. Loading into reg_cus_pic replaces any
            // earlier request on that reused view.
            Glide.with(GroupRegCusAdapter.this.mContext).load(bean.getHead_img()).apply(options).into(reg_cus_pic);

        }

    }

}
