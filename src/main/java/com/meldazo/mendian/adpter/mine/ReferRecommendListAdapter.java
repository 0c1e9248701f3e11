/*
 * Lists referrals recommended to the current user. Each row prints the referral time, source,
 * name, phone and brand, loads a round head image, and wires a contact button. The button hands
 * the row's data item to the listener set through setRecommendClickListener. The listener is
 * stored on the adapter and looked up only on click, so its registration order relative to binding
 * does not matter. With none set, the button does nothing.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.mine.ReferRecommendListBaen;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

/**
 * 转介绍 推荐给我的
 */
public class ReferRecommendListAdapter extends BaseRecycleAdapter<ReferRecommendListBaen.ResultBean.DataBean,ReferRecommendListAdapter.ViewHoder> {
    /**
     * One listener serves all rows and is null until registered.
     */
    private OnItemViewClickListener mListener;

    public void setRecommendClickListener(OnItemViewClickListener mListener){
        this.mListener = mListener;
    }
    public interface OnItemViewClickListener{
        /**
         * Receives the data item of the row whose button was pressed.
         */
        void ContactClients(ReferRecommendListBaen.ResultBean.DataBean datas);
    }

    public ReferRecommendListAdapter(Context context, List<ReferRecommendListBaen.ResultBean.DataBean> dataBeanList) {
        super(context, dataBeanList, true);
    }


    @Override
    protected ViewHoder createViewHolder(View itemView, int viewType) {
        return new ViewHoder(itemView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_refer_recommend;
    }
    class ViewHoder extends BaseViewHolder<ReferRecommendListBaen.ResultBean.DataBean> {
        private Button btnKehu;
        private TextView time, laiyuan, name, phone, pinpai;
        private CircleImageView ivrecommend;
        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            // Looks each view up once per holder, so later binds only write text and images.
            time = (TextView) itemView.findViewById(R.id.tv_refer_recommend_time);
            laiyuan = (TextView) itemView.findViewById(R.id.tv_refer_recommend);
            ivrecommend = (CircleImageView) itemView.findViewById(R.id.iv_refer_recommend);
            name = (TextView) itemView.findViewById(R.id.tv_refer_recommend_name);
            phone = (TextView) itemView.findViewById(R.id.tv_refer_recommend_ipone);
            pinpai = (TextView) itemView.findViewById(R.id.tv_refer_recommend_pinpai);
            btnKehu = (Button) itemView.findViewById(R.id.bt_refer_recommend_kehu);
        }

        @Override
        public void bindView(ReferRecommendListBaen.ResultBean.DataBean data, int position) {
            // A null getter value would show as the text null after the label, because of Java
            // string concatenation.
            time.setText("转介时间：" + data.getTime());
            // Unlike the other fields, the source name comes first and a fixed suffix follows it;
            // source "A" shows as A（云转介）.
            laiyuan.setText(data.getSource_name() + "（云转介）");
            name.setText("姓名：" + data.getName());
            phone.setText("电话：" + data.getPhone());
            pinpai.setText("推荐品牌：" + data.getTitle());
            // The image config is rebuilt each bind, with the default head image used as both
            // placeholder and error image.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
            Glide.with(mContext)
                    .load(data.getHead_img())
                    .apply(options)
                    .into(ivrecommend);
            // Replacing the listener on every bind keeps the button tied to the row currently
            // shown, not to an earlier row this holder displayed.
            btnKehu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        mListener.ContactClients(data);
                    }
                }
            });
        }
    }
}
