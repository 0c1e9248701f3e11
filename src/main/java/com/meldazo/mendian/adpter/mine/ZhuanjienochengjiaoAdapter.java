/*
 * Shows a list of visit records as rows, one DataBean per row in the item_yiye_nochengjiao layout,
 * through BaseRecycleAdapter. The holder finds its views in initView2. In bindView it writes the
 * visit time, avatar, name, tagging staff member, source store, recommendation time and remark
 * into those views. bindView depends on initView2 having run first on the same holder.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.ZhuanjieNoChengjiaoBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

//转借未成交
public class ZhuanjienochengjiaoAdapter extends BaseRecycleAdapter<ZhuanjieNoChengjiaoBean.ResultBean.DataBean, ZhuanjienochengjiaoAdapter.ViewHoder> {


    /**
     * The context, the list and the flag true go to BaseRecycleAdapter, and this class keeps no
     * copy of them.
     */
    public ZhuanjienochengjiaoAdapter(Context context, List<ZhuanjieNoChengjiaoBean.ResultBean.DataBean> datas) {
        super(context, datas, true);
    }

    /**
     * A single layout is used regardless of viewType.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_yiye_nochengjiao;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }


    class ViewHoder extends BaseViewHolder<ZhuanjieNoChengjiaoBean.ResultBean.DataBean> {
        private TextView tv_time, tv_name, tv_dianyuan, tv_store, tv_tuijian_time, tv_remark;
        private CircleImageView civ_head;
        private RequestOptions options;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            tv_time = itemView.findViewById(R.id.tv_time);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dianyuan = itemView.findViewById(R.id.tv_dianyuan);
            tv_store = itemView.findViewById(R.id.tv_store);
            tv_tuijian_time = itemView.findViewById(R.id.tv_tuijian_time);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            // Built once per holder and reused on each bind, with the default head icon shown
            // while loading and when loading fails.
            options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)  //占位图片
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
        }

        @Override
        public void bindView(ZhuanjieNoChengjiaoBean.ResultBean.DataBean data, int position) {
            tv_time.setText("进店时间：" + data.getRecord_time());
            Glide.with(context).load(data.getRecord_img()).apply(options).into(civ_head);

            // The name parts are joined with no separator. Here and in the labelled fields below,
            // a null value shows as "null", for example "客户备注：null".
            tv_name.setText(data.getRecord_fist_name() + data.getName());
            tv_dianyuan.setText("打标店员：" + data.getRecord_user_name());
            tv_store.setText("来源店铺：" + data.getRefer_store_name());
            tv_tuijian_time.setText("推荐时间：" + data.getRefer_time());
            tv_remark.setText("客户备注：" + data.getRefer_desc());

        }
    }
}
