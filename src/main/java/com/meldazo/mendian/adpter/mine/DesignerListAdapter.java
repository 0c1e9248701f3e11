/*
 * Lists recommended customers, one row each with the recommendation time, owner, customer name,
 * phone, recommender and customer avatar. Holders come from the item_designer_list layout through
 * the base adapter's hooks. A contact button on each row hands its bean to the listener registered
 * with setRecommendClickListener, and the caller performs the action.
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
import com.meldazo.mendian.module.mine.DesignerListBaen;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

public class DesignerListAdapter extends BaseRecycleAdapter<DesignerListBaen.ResultBean.DataBean,
        DesignerListAdapter.ViewHoder> {

    /**
     * Null until setRecommendClickListener is called, and button taps are ignored while it is
     * null. It is read at tap time, so a listener set later also applies to rows that are already
     * bound.
     */
    private OnItemViewClickListener mListener;

    public DesignerListAdapter(Context context, List<DesignerListBaen.ResultBean.DataBean> dataBeanList) {
        // The third argument is true here, where DataStaAdapter passes false, and its effect lies
        // in the base adapter.
        super(context, dataBeanList, true);
    }

    public void setRecommendClickListener(OnItemViewClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected ViewHoder onCreateHolder(View view, int i) {
        return new ViewHoder(view);
    }

    @Override
    protected int getLayoutId(int i) {
        return R.layout.item_designer_list;
    }


    class ViewHoder extends BaseViewHolder<DesignerListBaen.ResultBean.DataBean> {

        private TextView laiyuan;
        private TextView time;
        private TextView name;
        private TextView phone;
        private TextView pinpai;
        private Button btnKehu;
        private CircleImageView ivrecommend;


        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View view) {
            time = (TextView) view.findViewById(R.id.tv_recommend_time);
            laiyuan = (TextView) view.findViewById(R.id.tv_recommend_laiyuan);
            ivrecommend = (CircleImageView) view.findViewById(R.id.iv_recommend);
            name = (TextView) view.findViewById(R.id.tv_recommend_name);
            phone = (TextView) view.findViewById(R.id.tv_recommend_ipone);
            pinpai = (TextView) view.findViewById(R.id.tv_recommend_pinpai);
            btnKehu = (Button) view.findViewById(R.id.bt_recommend_kehu);

        }

        @Override
        public void bindView(final DesignerListBaen.ResultBean.DataBean data, int position) {
            // Each label is joined to the raw value, so a null value shows as the text "null".
            time.setText("推荐时间：" + data.getCreate_time());
            laiyuan.setText("归属：" + data.getDistribution_name());
            name.setText("姓名：" + data.getCustomer_name());
            phone.setText("电话：" + data.getCustomer_phone());
            pinpai.setText("推荐人：" + data.getDesigner_name());

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);

            // The default head image is used both while loading and when loading fails, so a
            // recycled row never shows the previous customer's avatar.
            Glide.with(DesignerListAdapter.this.mContext).load(data.getCustomer_head()).apply(options).into(ivrecommend);

            // The handler is replaced on every bind and captures the final data, so a recycled row
            // reports the customer it currently shows.
            btnKehu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.ContactClients(data);
                    }
                }
            });
        }

    }


    /**
     * Callback for the contact button, which receives the bean of the tapped row.
     */
    public interface OnItemViewClickListener {
        void ContactClients(DesignerListBaen.ResultBean.DataBean item);
    }
}
