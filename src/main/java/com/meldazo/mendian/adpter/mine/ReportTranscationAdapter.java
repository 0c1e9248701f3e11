/*
 * Fills each row of a deal-report list from a ReportTranscationBean.ResultBean.DataBean. The
 * adapter only hands BaseRecycleAdapter a row layout and a ViewHoder factory. Each holder looks up
 * its views and builds its Glide options in initView2, then bindView fills them for one item.
 * bindView picks one of two variants of the same row by the item's part_two label, "我报备" or "我开单".
 * The variant decides which time heads the row, how form_type is worded, whose name is shown and
 * whether order-type markers appear.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.ReportTranscationBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.util.DataConversion;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

/**
 * 报备成交
 */

public class ReportTranscationAdapter extends BaseRecycleAdapter<ReportTranscationBean.ResultBean.DataBean, ReportTranscationAdapter.ViewHoder> {
    /**
     * The list goes straight to BaseRecycleAdapter together with the flag true; this class keeps
     * no list field of its own.
     */
    public ReportTranscationAdapter(Context context, List<ReportTranscationBean.ResultBean.DataBean> list) {
        super(context, list, true);
    }

    @Override
    protected ReportTranscationAdapter.ViewHoder createViewHolder(View view, int viewType) {
        // Every row gets this one holder type; viewType is not used.
        return new ReportTranscationAdapter.ViewHoder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Both part_two variants share this layout and differ only in what bindView writes into
        // it.
        return R.layout.item_report_transcation;
    }

 /**
  * Keeps the row's child views and its avatar request setup, looked up and built in initView2 and
  * reused by every bindView on this holder.
  */
 class ViewHoder extends BaseViewHolder<ReportTranscationBean.ResultBean.DataBean>{
        private TextView tv;
        private TextView tv_report_time;
        private TextView tv_report_type;
        private CircleImageView civ_head;
        private TextView tv_user_name;
        private TextView tv_store_name;
        private TextView tv_store_user;
        private TextView tv_time;
        private TextView tv_chengjiaoe;
        private TextView tv_yifukuan;
        private TextView tv_fenrui;
        private TextView tv_report_user;
        private TextView tv_weifu;
        private ImageView iv_zhuangtai;
        /**
         * Used by both bindView branches for the visitor avatar: centre-cropped, with the default
         * head icon while loading and on failure, loaded at high priority.
         */
        private RequestOptions options;

        protected ViewHoder(View view) {
            super(view);
        }

        @Override
        protected void initView2(View view) {
            // tv is the caption beside tv_report_time; bindView switches it between the
            // report-time and order-time wording.
            tv = (TextView) view.findViewById(R.id.tv);
            tv_report_time = view.findViewById(R.id.tv_report_time);
            tv_report_type = view.findViewById(R.id.tv_report_type);

            civ_head = view.findViewById(R.id.civ_head);
            tv_user_name = view.findViewById(R.id.tv_user_name);

            tv_store_name = view.findViewById(R.id.tv_store_name);
            tv_store_user = view.findViewById(R.id.tv_store_user);
            tv_time = view.findViewById(R.id.tv_time);
            tv_chengjiaoe = view.findViewById(R.id.tv_chengjiaoe);
            tv_yifukuan = view.findViewById(R.id.tv_yifukuan);
            tv_fenrui = view.findViewById(R.id.tv_fenrui);
            tv_report_user = view.findViewById(R.id.tv_report_user);
            tv_weifu = view.findViewById(R.id.tv_weifu);
            iv_zhuangtai = view.findViewById(R.id.iv_zhuangtai);
            options=new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)//占位
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
        }

        @Override
        public void bindView(ReportTranscationBean.ResultBean.DataBean o, int position) {
            // Only the two listed labels bind anything; for any other part_two value the row's
            // views keep whatever they last showed.
            switch (o.getPart_two()){
                case "我报备":
                    tv.setText("报备时间");
                    // This branch puts baobei_time in the header but still shows order_time as the
                    // deal time further down.
                    tv_report_time.setText(o.getBaobei_time());
                    // Only form_type "1" and "2" get a label here; any other value leaves
                    // tv_report_type as it was.
                    if (o.getForm_type().equals("1")){
                        tv_report_type.setText("普通报备");
                    }else if (o.getForm_type().equals("2")){
                        tv_report_type.setText("关联报备");
                    }

                    Glide.with(mContext).load(o.getVisitor_head_img())
                            .apply(options)
                            .into(civ_head);
                    // fistname and name are joined with no separator, e.g. "张" and "三" give "张三".
                    tv_user_name.setText(o.getFistname()+o.getName());
                    tv_store_name.setText("成交店铺："+o.getStore_name());
                    tv_store_user.setText("成交店员："+o.getUser_name());
                    tv_time.setText("成交时间："+o.getOrder_time());
                    tv_chengjiaoe.setText("成交额："+o.getRecudesum());
                    tv_yifukuan.setText("已付款："+o.getAlreadypayment());
                    // royalty is multiplied by 100 before DataConversion.setDigit, so "0.5"
                    // becomes 50.0 and is shown with a % sign. An empty or null value shows the
                    // dash placeholder instead, and a non-numeric string makes Double.parseDouble
                    // throw NumberFormatException.
                    if (!TextUtils.isEmpty(o.getRoyalty())){
                        String value = DataConversion.setDigit(Double.parseDouble(o.getRoyalty())*100);
                        tv_fenrui.setText("分润比例："+value+"%");
                    }else {
                        tv_fenrui.setText("分润比例：— —");
                    }
                    if (!TextUtils.isEmpty(o.getBaobei_name())){
                        tv_report_user.setText("报备店员："+o.getBaobei_name());
                    }else {
                        tv_report_user.setText("报备店员：— —");
                    }
                    // ordertype "4" shows a stamp chosen by check ("0" order_dai, "1"
                    // order_finish, "2" order_bohui, otherwise hidden) and hides tv_weifu. "2" and
                    // "3" hide the stamp and label tv_weifu, and anything else hides both. Every
                    // path sets both views' visibility, so a recycled row never keeps the previous
                    // item's markers.
                    if (o.getOrdertype().equals("4")){
                        if (o.getCheck().equals("0")){
                            iv_zhuangtai.setVisibility(View.VISIBLE);
                            iv_zhuangtai.setImageResource(R.mipmap.order_dai);
                        }else if (o.getCheck().equals("1")){
                            iv_zhuangtai.setVisibility(View.VISIBLE);
                            iv_zhuangtai.setImageResource(R.mipmap.order_finish);
                        }else if (o.getCheck().equals("2")){
                            iv_zhuangtai.setVisibility(View.VISIBLE);
                            iv_zhuangtai.setImageResource(R.mipmap.order_bohui);
                        }else {
                            iv_zhuangtai.setVisibility(View.GONE);
                        }
                        tv_weifu.setVisibility(View.GONE);
                    }else if (o.getOrdertype().equals("2")){
                        iv_zhuangtai.setVisibility(View.GONE);
                        tv_weifu.setVisibility(View.VISIBLE);
                        tv_weifu.setText("[诚意单]");
                    }else if (o.getOrdertype().equals("3")){
                        iv_zhuangtai.setVisibility(View.GONE);
                        tv_weifu.setVisibility(View.VISIBLE);
                        tv_weifu.setText("[定金单]");
                    }else {
                        iv_zhuangtai.setVisibility(View.GONE);
                        tv_weifu.setVisibility(View.GONE);
                    }
                    break;
                // The open-order variant heads the row with order_time and shows custorname
                // instead of the joined first and last name.
                case "我开单":
                    tv.setText("开单时间");
                    tv_report_time.setText(o.getOrder_time());
                    // Only form_type "3" and "4" are worded here; any other value leaves
                    // tv_report_type unchanged.
                    if (o.getForm_type().equals("3")){
                        tv_report_type.setText("普通开单");
                    }else if (o.getForm_type().equals("4")){
                        tv_report_type.setText("报备开单");
                    }

                    Glide.with(mContext).load(o.getVisitor_head_img())
                            .apply(options)
                            .into(civ_head);
                    tv_user_name.setText(o.getCustorname());
                    tv_store_name.setText("成交店铺："+o.getStore_name());
                    tv_store_user.setText("成交店员："+o.getUser_name());
                    tv_time.setText("成交时间："+o.getOrder_time());
                    tv_chengjiaoe.setText("成交额："+o.getRecudesum());
                    tv_yifukuan.setText("已付款："+o.getAlreadypayment());
                    if (!TextUtils.isEmpty(o.getRoyalty())){
                        String value = DataConversion.setDigit(Double.parseDouble(o.getRoyalty())*100);
                        tv_fenrui.setText("分润比例："+value+"%");
                    }else {
                        tv_fenrui.setText("分润比例：— —");
                    }
                    if (!TextUtils.isEmpty(o.getBaobei_name())){
                        tv_report_user.setText("报备店员："+o.getBaobei_name());
                    }else {
                        tv_report_user.setText("报备店员：— —");
                    }
                    // This variant never shows order-type markers, so both are hidden to clear any
                    // left over from a recycled "我报备" row.
                    tv_weifu.setVisibility(View.GONE);
                    iv_zhuangtai.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
