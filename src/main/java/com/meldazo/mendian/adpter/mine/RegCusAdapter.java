/*
 * Lists customers gained through sign-ups. Each row shows name, source, phone, sign-up time,
 * deposit and deal status through WidgetTools.setTextfive, and loads a round head image with
 * Glide. The status text colour depends on whether the status equals "已成交". The base adapter
 * receives the list and the holders created here, and each holder finds its views once and refills
 * them on every bind.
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
import com.meldazo.mendian.module.marking.enrollUser;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

/**
 * 报名获得客户的适配器
 */
public class RegCusAdapter extends BaseRecycleAdapter<enrollUser.ResultBean.DataBean, RegCusAdapter.ViewHoder> {
    private static final int ITEM_TYPE_EMPTY = -2;//空类型
    private static final int ITEM_TYPE_LOAD_MORE = -1;
    List<enrollUser.ResultBean.DataBean> dataList;
    Context context;

    /**
     * Besides passing the list to the base adapter, keeps references to the list and context in
     * dataList and context.
     */
    public RegCusAdapter(Context context, List<enrollUser.ResultBean.DataBean> dataBeanList) {
        super(context, dataBeanList, true);
        dataList = dataBeanList;
        this.context = context;
    }

    @Override
    protected ViewHoder createViewHolder(View itemView, int viewType) {
        return new ViewHoder(itemView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_reg_cus;
    }

    class ViewHoder extends BaseViewHolder<enrollUser.ResultBean.DataBean> {

        private TextView tv_reg_name, tv_reg_source, tv_reg_ipone, tv_reg_time, tv_reg_dingjin, tv_ischengjao;
        private CircleImageView reg_cus_pic;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        /**
         * Runs once per holder, so the lookups are not repeated on every bind.
         */
        @Override
        protected void initView2(View itemView) {
            tv_reg_name = (TextView) itemView.findViewById(R.id.tv_reg_name);
            tv_reg_source = (TextView) itemView.findViewById(R.id.tv_reg_source);
            tv_reg_ipone = (TextView) itemView.findViewById(R.id.tv_reg_ipone);
            tv_reg_time = (TextView) itemView.findViewById(R.id.tv_reg_time);
            tv_reg_dingjin = (TextView) itemView.findViewById(R.id.tv_reg_dingjin);
            tv_ischengjao = (TextView) itemView.findViewById(R.id.tv_ischengjao);
            reg_cus_pic = (CircleImageView) itemView.findViewById(R.id.reg_cus_pic);
        }

        @Override
        public void bindView(enrollUser.ResultBean.DataBean datas, int position) {
            WidgetTools.setTextfive(tv_reg_name,"姓名：",datas.getName());
            WidgetTools.setTextfive(tv_reg_source,"来源：",datas.getSource_name());
            WidgetTools.setTextfive(tv_reg_ipone,"电话：",datas.getPhone());
            WidgetTools.setTextfive(tv_reg_time,"报名时间：",datas.getTime());
            WidgetTools.setTextfive(tv_reg_dingjin,"订金：",datas.getMoney());
            // An empty label makes the status show only the value from the data item.
            WidgetTools.setTextfive(tv_ischengjao,"",datas.getIf_order());
            // This is an exact string match: only "已成交" gets the highlight colour, and every other
            // status gets the second colour. Both branches set a colour so a reused holder never
            // carries the previous row's colour.
            if (datas.getIf_order().equals("已成交")){
                tv_ischengjao.setTextColor(Color.parseColor("#ffd700"));
            }else {
                tv_ischengjao.setTextColor(Color.parseColor("#000000"));
            }
            // Center-cropped, with the default head image both while loading and when the load
            // fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
            // The head image loads asynchronously from the data item's image field into the
            // circular view.
            Glide.with(mContext)
                    .load(datas.getHead_img())
                    .apply(options)
                    .into(reg_cus_pic);
        }
    }
}
