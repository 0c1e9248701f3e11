/*
 * Binds per-user statistics rows to a list. Each row shows the user name, the fission and enroll
 * counts, and a round head image loaded with Glide. It also shows the order count and order money
 * unless the stat type passed to the constructor is "1". The adapter supplies the row layout and
 * creates one holder per item view. That holder looks up its views once in initView2 and refills
 * them on every bindView call.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.mine.GroupStatisticalBean;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

/**
 * 粉尘数据统计
 */
public class PowderDataStaAdapter extends BaseRecycleAdapter<GroupStatisticalBean.ResultBean.DataBean, PowderDataStaAdapter.ViewHoder> {
    List<GroupStatisticalBean.ResultBean.DataBean> dataList;
    Context context;
    String statType;
    /**
     * The list goes to the base adapter and is also kept in dataList. statType is fixed for the
     * adapter's life and read by every bind, so one adapter instance always shows or always hides
     * the order fields.
     */
    public PowderDataStaAdapter(Context context, List<GroupStatisticalBean.ResultBean.DataBean> dataBeanList, String statType) {
        super(context, dataBeanList, false);
        dataList = dataBeanList;
        this.context = context;
        this.statType = statType;
    }

    @Override
    protected ViewHoder createViewHolder(View itemView, int viewType) {
        return new ViewHoder(itemView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_data_sta;
    }

    class ViewHoder extends BaseViewHolder<GroupStatisticalBean.ResultBean.DataBean> {

        private CircleImageView img_datasta;
        private TextView tv_data_name, tv_data_libianliang, tv_data_baoming, tv_chengjiaoliang, tv_xiaoshoue;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        /**
         * Caches each child view so that bindView only sets values. Note that the view with id
         * tv_data_liulanliang is stored in the field tv_data_libianliang.
         */
        @Override
        protected void initView2(View itemView) {
            tv_data_name = (TextView) itemView.findViewById(R.id.tv_data_name);
            tv_data_libianliang = (TextView) itemView.findViewById(R.id.tv_data_liulanliang);
            tv_data_baoming = (TextView) itemView.findViewById(R.id.tv_data_baoming);
            img_datasta = (CircleImageView) itemView.findViewById(R.id.img_datasta);
            tv_chengjiaoliang = (TextView) itemView.findViewById(R.id.tv_chengjiaoliang);
            tv_xiaoshoue = (TextView) itemView.findViewById(R.id.tv_xiaoshoue);
        }

        @Override
        public void bindView(GroupStatisticalBean.ResultBean.DataBean datas, int position) {
            WidgetTools.setTextfive(tv_data_name,"",datas.getUser_name());
            WidgetTools.setTextfive(tv_data_libianliang,"浏览量：",datas.getFission());
            WidgetTools.setTextfive(tv_data_baoming,"报名量：",datas.getEnroll());

            // Value "1" hides the order count and sales fields, and any other value shows them.
            // Both branches set visibility, so a reused holder never keeps the state from the row
            // it showed before.
            if (statType.equals("1")){
                tv_chengjiaoliang.setVisibility(View.GONE);
                tv_xiaoshoue.setVisibility(View.GONE);
            }else {
                tv_chengjiaoliang.setVisibility(View.VISIBLE);
                tv_xiaoshoue.setVisibility(View.VISIBLE);
            }
            // The order fields are filled whether or not the branch above hid them.
            WidgetTools.setTextfive(tv_chengjiaoliang,"成交量：",datas.getOrder_num());
            WidgetTools.setTextfive(tv_xiaoshoue,"销售额：",datas.getOrder_money());
            // A new request config is built on each bind. It center-crops the image and shows the
            // default head image both while loading and when the load fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
            // mContext comes from the base adapter. The image loads asynchronously into the
            // circular view, so the placeholder is what appears until it arrives.
            Glide.with(mContext)
                    .load(datas.getUser_head())
                    .apply(options)
                    .into(img_datasta);
        }
    }
}
