/*
 * Shows reports that did not lead to a deal. Each row prints the report start time, an optional
 * type badge, the visitor's head image and name, the last store visited with its record time, the
 * store clerk and the reporting clerk. Each holder builds the image request options once in
 * initView2 and reuses them in every bindView. Views and options must therefore be set up before
 * the first bind.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.ReportNoTranscationBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

/**
 * 报备未成交适配器
 */
public class ReportNoTranscationAdapter extends BaseRecycleAdapter<ReportNoTranscationBean.ResultBean.DataBean, ReportNoTranscationAdapter.ViewHoder> {
    public ReportNoTranscationAdapter(Context context, List<ReportNoTranscationBean.ResultBean.DataBean> arrayList) {
        super(context, arrayList, true);
    }

    @Override
    protected ViewHoder createViewHolder(View itemView, int viewType) {
        return new ViewHoder(itemView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_report_no_transcation;
    }
    class ViewHoder extends BaseViewHolder<ReportNoTranscationBean.ResultBean.DataBean> {
        private TextView tv_report_type,tv_report_time,tv_user_name,tv_last_store_name,tv_time,tv_store_user,tv_report_user,tv_text_time;
        private CircleImageView civ_head;
        /**
         * Built once per holder and shared by every image load this holder makes.
         */
        private RequestOptions options;
        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            // findViewById is generic here, so no casts are needed, unlike the other adapters.
            tv_text_time = itemView.findViewById(R.id.tv_text_time);
            tv_report_time = itemView.findViewById(R.id.tv_report_time);
            tv_report_type = itemView.findViewById(R.id.tv_report_type);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_last_store_name = itemView.findViewById(R.id.tv_last_store_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_store_user = itemView.findViewById(R.id.tv_store_user);
            tv_report_user = itemView.findViewById(R.id.tv_report_user);
            // Center-cropped with the default head image as placeholder and error image, built
            // once here instead of on every bind.
            options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
        }

        @Override
        public void bindView(ReportNoTranscationBean.ResultBean.DataBean data, int position) {
            tv_text_time.setText("报备时间：");
            tv_report_time.setText(data.getStart_time());
            // Only baobei_type "1" shows the badge, with the text 普通报备, and any other value hides
            // it. Both branches set visibility, so a reused holder never keeps a stale badge.
            if (data.getBaobei_type().equals("1")){
                tv_report_type.setText("普通报备");
                tv_report_type.setVisibility(View.VISIBLE);
            }else {
                tv_report_type.setVisibility(View.GONE);
            }
            Glide.with(mContext)
                    .load(data.getVisitor_head_img())
                    .apply(options)
                    .into(civ_head);
            // getFistname and getName are joined with no separator: "Li" and "Ming" show as
            // LiMing.
            tv_user_name.setText(data.getFistname() + data.getName());
            // Each remaining line is a fixed label followed by the getter's value, so a null value
            // would show as the text null.
            tv_last_store_name.setText("上次进店：" + data.getStore_name());
            tv_time.setText("时间：" + data.getRecord_time());
            tv_store_user.setText("店员：" + data.getMark_name());
            tv_report_user.setText("报备店员：" + data.getBaobei_name());
        }
    }

}
