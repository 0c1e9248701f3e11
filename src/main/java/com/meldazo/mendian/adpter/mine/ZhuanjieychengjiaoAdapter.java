/*
 * Shows a list of deal records as rows, one DataBean per row in the item_yiye_chengjiao layout,
 * through BaseRecycleAdapter. The holder finds its views in initView2 and fills them in bindView,
 * which needs initView2 to have run first on the same holder. After setting the labelled text,
 * bindView uses ordertype, and for ordertype "4" also check_type, to choose between a status
 * image, a text tag or neither.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.ZhuanjieChengjiaoBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

//转借已成交
public class ZhuanjieychengjiaoAdapter extends BaseRecycleAdapter<ZhuanjieChengjiaoBean.ResultBean.DataBean, ZhuanjieychengjiaoAdapter.ViewHoder> {

    /**
     * The context, the list and the flag true are handed to BaseRecycleAdapter, and no copy of the
     * list is kept here.
     */
    public ZhuanjieychengjiaoAdapter(Context context, List<ZhuanjieChengjiaoBean.ResultBean.DataBean> datas) {
        super(context, datas, true);
    }

    /**
     * Every viewType gets the same layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_yiye_chengjiao;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    class ViewHoder extends BaseViewHolder<ZhuanjieChengjiaoBean.ResultBean.DataBean> {
        private TextView tv_time, tv_name, tv_dianyuan, tv_jine, tv_fenrui,tv_ordertype;
        private CircleImageView civ_head;
        private RequestOptions options;
        private ImageView iv_zhuangtai;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            tv_time = itemView.findViewById(R.id.tv_time);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dianyuan = itemView.findViewById(R.id.tv_dianyuan);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_fenrui = itemView.findViewById(R.id.tv_fenrui);
            iv_zhuangtai = itemView.findViewById(R.id.iv_zhuangtai);
            tv_ordertype = itemView.findViewById(R.id.tv_ordertype);

            // Created once per holder and reused on every bind, with the default head icon shown
            // while the avatar loads and when loading fails.
            options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)  //占位图片
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
        }

        @Override
        public void bindView(ZhuanjieChengjiaoBean.ResultBean.DataBean data, int position) {
            Glide.with(context).load(data.getRecord_img()).apply(options).into(civ_head);
            // The two name parts are joined with no separator, and a null part appears as "null".
            tv_name.setText(data.getRecord_fist_name() + data.getName());
            tv_time.setText("成交时间：" + data.getSatrt_time());
            tv_dianyuan.setText("成交店员：" + data.getUser_name());
            tv_jine.setText("成交金额：¥" + data.getRecudesum());
            // The rate is placed as given inside brackets with a percent sign, so comm_num "12.5"
            // and comm_rate "5" give "销售额：12.5（5%）".
            tv_fenrui.setText("销售额：" + data.getComm_num() + "（" + data.getComm_rate() + "%）");
            // getOrdertype must be non-null, and getCheck_type must also be non-null when
            // ordertype is "4", since equals is called on each. Each outer branch sets the
            // visibility of both iv_zhuangtai and tv_ordertype, so a previous bind of this holder
            // leaves no trace. For example, ordertype "4" with check_type "0" shows order_dai and
            // hides the tag, "2" shows the tag 诚意单, and any other value hides both.
            if (data.getOrdertype().equals("4")) {
                iv_zhuangtai.setVisibility(View.VISIBLE);
                tv_ordertype.setVisibility(View.GONE);
                // Only check_type "0", "1" or "2" picks an image; any other value hides the image
                // even when ordertype is "4".
                if (data.getCheck_type().equals("0")) {
                    iv_zhuangtai.setVisibility(View.VISIBLE);
                    iv_zhuangtai.setImageResource(R.mipmap.order_dai);
                } else if (data.getCheck_type().equals("1")) {
                    iv_zhuangtai.setVisibility(View.VISIBLE);
                    iv_zhuangtai.setImageResource(R.mipmap.order_finish);
                } else if (data.getCheck_type().equals("2")) {
                    iv_zhuangtai.setVisibility(View.VISIBLE);
                    iv_zhuangtai.setImageResource(R.mipmap.order_bohui);
                } else {
                    iv_zhuangtai.setVisibility(View.GONE);
                }
            } else if (data.getOrdertype().equals("2")) {
                iv_zhuangtai.setVisibility(View.GONE);
                tv_ordertype.setVisibility(View.VISIBLE);
                tv_ordertype.setText("诚意单");
            }else if (data.getOrdertype().equals("3")) {
                iv_zhuangtai.setVisibility(View.GONE);
                tv_ordertype.setVisibility(View.VISIBLE);
                tv_ordertype.setText("定金单");
            } else {
                iv_zhuangtai.setVisibility(View.GONE);
                tv_ordertype.setVisibility(View.GONE);
            }
        }
    }
}
