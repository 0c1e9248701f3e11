/*
 * Shows a list of records as rows, one DataBean per row, all built from the
 * item_wozhuan_nochengjiao layout. The adapter only gives BaseRecycleAdapter a layout id and a
 * holder factory. The inner holder finds its views in initView2 and writes the item's fields into
 * them in bindView. bindView relies on initView2 having run first on the same holder, because
 * every view and option it uses is assigned only there.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.WoZhuanNochengjiaoBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

//转介未成交
public class WoZhuanNochengjiaoAdapter extends BaseRecycleAdapter<WoZhuanNochengjiaoBean.ResultBean.DataBean, WoZhuanNochengjiaoAdapter.ViewHoder> {


    /**
     * The context and list go straight to BaseRecycleAdapter together with the flag true, and this
     * class keeps no copy of either.
     */
    public WoZhuanNochengjiaoAdapter(Context context, List<WoZhuanNochengjiaoBean.ResultBean.DataBean> datas) {
        super(context, datas, true);
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_wozhuan_nochengjiao;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }


    class ViewHoder extends BaseViewHolder<WoZhuanNochengjiaoBean.ResultBean.DataBean> {
        private TextView tv_dianyuan, tv_time, tv_name, tv_dianpu, tv_jindian_time, tv_remark;
        private CircleImageView civ_head;
        private RequestOptions options;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            tv_dianyuan = itemView.findViewById(R.id.tv_dianyuan);
            tv_time = itemView.findViewById(R.id.tv_time);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dianpu = itemView.findViewById(R.id.tv_dianpu);
            tv_jindian_time = itemView.findViewById(R.id.tv_jindian_time);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            // Built once per holder and reused on every bind: the avatar is centre-cropped, and
            // the default head icon is shown while loading and when loading fails.
            options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)  //占位图片
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
        }

        @Override
        public void bindView(WoZhuanNochengjiaoBean.ResultBean.DataBean data, int position) {
            // Each value is appended to a fixed label by plain string concatenation, so a null
            // field appears as the text "null", for example "转介店员：null".
            tv_dianyuan.setText("转介店员：" + data.getRefer_uname());
            tv_time.setText("转介时间：" + data.getRefer_time());
            Glide.with(context).load(data.getRefer_img()).apply(options).into(civ_head);

            tv_name.setText(data.getRefer_name());
            tv_dianpu.setText("进店店铺：" + data.getRecord_store_name());
            tv_jindian_time.setText("进店时间：" + data.getRecord_time());
            tv_remark.setText("客户备注：" + data.getRefer_desc());

        }
    }
}
