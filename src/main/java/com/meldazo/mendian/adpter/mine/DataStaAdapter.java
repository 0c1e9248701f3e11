/*
 * Shows one row per statistics entry, each with a user's name, avatar and four labelled figures
 * (views, sign-ups, deals, sales amount). Holders come from the item_data_sta layout through the
 * base adapter's onCreateHolder and getLayoutId hooks. The holder reads every value from the bound
 * bean on each bind, so nothing carries over from a row the holder showed before.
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
import com.meldazo.mendian.module.mine.FissionStatisticalBean;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

public class DataStaAdapter extends BaseRecycleAdapter<FissionStatisticalBean.ResultBean.DataBean, DataStaAdapter.ViewHoder> {
    List<FissionStatisticalBean.ResultBean.DataBean> dataList;
    Context context;


    public DataStaAdapter(Context context, List<FissionStatisticalBean.ResultBean.DataBean> dataList) {
        super(context, dataList, false);
        this.dataList = dataList;
        this.context = context;
    }


    /**
     * Holds the row's six views, which are looked up in initView2, so bindView relies on that
     * lookup having already run for this holder.
     */
    class ViewHoder extends BaseViewHolder<FissionStatisticalBean.ResultBean.DataBean> {
        private TextView tv_data_name;
        private TextView tv_data_liulanliang;
        private TextView tv_data_baoming;
        private CircleImageView img_datasta;
        private TextView tv_chengjiaoliang;
        private TextView tv_xiaoshoue;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View view) {
            tv_data_name = view.findViewById(R.id.tv_data_name);
            tv_data_liulanliang = view.findViewById(R.id.tv_data_liulanliang);
            tv_data_baoming = view.findViewById(R.id.tv_data_baoming);
            img_datasta = view.findViewById(R.id.img_datasta);
            tv_chengjiaoliang = view.findViewById(R.id.tv_chengjiaoliang);
            tv_xiaoshoue = view.findViewById(R.id.tv_xiaoshoue);
        }

        @Override
        public void bindView(FissionStatisticalBean.ResultBean.DataBean dataBean, int pos) {
            // The empty label shows the name on its own, while the other four calls pair a fixed
            // label with the bean's figure.
            WidgetTools.setTextfive(tv_data_name, "", dataBean.getUser_name());
            WidgetTools.setTextfive(tv_data_liulanliang, "浏览量：", dataBean.getFission());
            WidgetTools.setTextfive(tv_data_baoming, "报名量：", dataBean.getEnroll());
            WidgetTools.setTextfive(tv_chengjiaoliang, "成交量：", dataBean.getOrder_num());
            WidgetTools.setTextfive(tv_xiaoshoue, "销售额：", dataBean.getOrder_money());
            // The default head image is used both while loading and when loading fails, so a
            // recycled row does not keep showing the previous user's avatar.
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_default_head_view).error(R.mipmap.icon_default_head_view).priority(Priority.HIGH);
            // Loads through the base adapter's mContext rather than this class's own context
            // field.
            Glide.with(DataStaAdapter.this.mContext).load(dataBean.getUser_head()).apply(requestOptions).into(img_datasta);
        }
    }

    @Override
    protected ViewHoder onCreateHolder(View view, int i) {
        return new ViewHoder(view);
    }

    @Override
    protected int getLayoutId(int i) {
        // Every row uses the same layout, whatever the index i.
        return R.layout.item_data_sta;
    }


}
