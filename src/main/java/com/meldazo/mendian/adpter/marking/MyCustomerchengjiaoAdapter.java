/*
 * Shows the closed-deal records (markingYichengjiao DataBean) as list rows. Each row shows name,
 * phone, WeChat, store, deal time, product, price and the staff member who made the deal. An empty
 * name becomes "未知", and every other empty field shows its label followed by "— —". Tapping the
 * row opens NewMarkingHomePage with the customer's ids and details. The history button starts
 * MainActivity. Taps on amendment-amount and new-deal go to an OnItemViewClickListener held in
 * mListener when one is present.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.marking.markingYichengjiao;
import com.meldazo.mendian.ui.MainActivity;

import java.util.List;

/**
 * 营销管理—已成交
 */

public class MyCustomerchengjiaoAdapter extends BaseRecycleAdapter<markingYichengjiao.ResultBean.DataBean, MyCustomerchengjiaoAdapter.ViewHoder> {

    private static final int ITEM_TYPE_EMPTY = -2;
    private static final int ITEM_TYPE_LOAD_MORE = -1;


    /**
     * Receives amendment-amount and new-deal taps; each handler checks it for null before calling
     * it.
     */
    private OnItemViewClickListener mListener;

    String tag;

    /**
     * Same list object passed to the base adapter.
     */
    List<markingYichengjiao.ResultBean.DataBean> dataList;

    Context context;
    /**
     * The context is stored because the row-tap handler starts its activity through it, while the
     * other buttons use the inherited mContext.
     */
    public MyCustomerchengjiaoAdapter(Context context, List<markingYichengjiao.ResultBean.DataBean> dataList, String type) {
        super(context, dataList, true);
        tag = type;
        this.dataList = dataList;
        this.context = context;
    }


    @Override
    protected int getLayoutId(int viewType) {
        // One layout for every row; viewType is ignored.
        return R.layout.item_conclude_a_transaction_sec;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    /**
     * Holds the views found in initView2 so bindView only sets text, images and listeners.
     */
    class ViewHoder extends BaseViewHolder<markingYichengjiao.ResultBean.DataBean> {
        private TextView tv_user_name_yichengjiao;
        private TextView tv_user_tel_yichengjiao;
        private TextView tv_style_yichengjiao;
        private TextView tv_enter_add_befor_yichengjiao;
        private TextView tv_enter_store_time_yichengjiao;
        private TextView tv_product;
        private TextView tv_product_price;
        private TextView tv_product_chengjiaoren;
        private ImageView iv_user_head_view_yichengjiao;
        private Button btn_customer_exist_state_lost;
        private TextView amendmentamount;
        private TextView newdeal;
        private RelativeLayout yichengjhiao_rv;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            tv_user_name_yichengjiao = (TextView) itemView.findViewById(R.id.tv_user_name_yichengjiao);
            tv_user_tel_yichengjiao = (TextView) itemView.findViewById(R.id.tv_user_tel_yichengjiao);
            tv_style_yichengjiao = (TextView) itemView.findViewById(R.id.tv_style_yichengjiao);
            tv_enter_add_befor_yichengjiao = (TextView) itemView.findViewById(R.id.tv_enter_add_befor_yichengjiao);
            tv_enter_store_time_yichengjiao = (TextView) itemView.findViewById(R.id.tv_enter_store_time_yichengjiao);
            tv_product = (TextView) itemView.findViewById(R.id.tv_product);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            tv_product_chengjiaoren = (TextView) itemView.findViewById(R.id.tv_product_chengjiaoren);
            iv_user_head_view_yichengjiao = (ImageView) itemView.findViewById(R.id.iv_user_head_view_yichengjiao);
            yichengjhiao_rv = (RelativeLayout)itemView.findViewById(R.id.yichengjhiao_rv);
            amendmentamount = (TextView) itemView.findViewById(R.id.amendmentamount);
            newdeal = (TextView) itemView.findViewById(R.id.newdeal);
            btn_customer_exist_state_lost = (Button) itemView.findViewById(R.id.btn_customer_exist_state_lost);
        }

        @Override
        public void bindView(final markingYichengjiao.ResultBean.DataBean dataBean, int position) {

            // TextUtils.isEmpty treats null and "" alike, so nulls never print as "null". Both
            // parts empty gives "未知"; surname empty and name "Li" gives "Li"; both present are
            // joined with no separator.
            tv_user_name_yichengjiao.setText(TextUtils.isEmpty(dataBean.getFistname()) && TextUtils.isEmpty(dataBean.getName()) ? "未知" : (TextUtils.isEmpty(dataBean.getFistname()) ? "" : dataBean.getFistname()) + (TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName()));//客户姓名
            // An empty phone shows the dash placeholder with no label, unlike the fields below.
            tv_user_tel_yichengjiao.setText(!TextUtils.isEmpty(dataBean.getPhone()) ? dataBean.getPhone().toString() : "— —");//电话
            // Each field keeps its label and swaps only the value for "— —" when empty, e.g. an
            // empty store name shows "成交店铺：— —".
            tv_style_yichengjiao.setText(!TextUtils.isEmpty(dataBean.getMarknamesec()) ? "微信：" + dataBean.getMarknamesec() : "微信：— —"); //微信
            tv_enter_add_befor_yichengjiao.setText(!TextUtils.isEmpty(dataBean.getStore_name()) ? "成交店铺：" + dataBean.getStore_name() : "成交店铺：— —");//成交店铺
            tv_enter_store_time_yichengjiao.setText(!TextUtils.isEmpty(dataBean.getSystemtime()) ? "成交时间：" + dataBean.getSystemtime() : "成交时间：— —");//时间
            tv_product.setText(!TextUtils.isEmpty(dataBean.getGoodsname()) ? "成交产品：" + dataBean.getGoodsname() : "成交产品：— —");//成交产品
            // Recudesum is shown exactly as the string the bean holds, with no number formatting.
            tv_product_price.setText(!TextUtils.isEmpty(dataBean.getRecudesum()) ? "成交价格：" + dataBean.getRecudesum() : "成交价格：— —");//成交价格
            // The label begins with a full-width space in both branches.
            tv_product_chengjiaoren.setText(!TextUtils.isEmpty(dataBean.getUser_name()) ? "　成交人："+dataBean.getUser_name():"　成交人：— —");

            //设置客户头像
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);

            // Avatar loading matches the follow-up list: center crop, with the default head image
            // as both placeholder and error image.
            Glide.with(mContext)
                    .load(dataBean.getVisitor_head_img())
                    .apply(options)
                    .into(iv_user_head_view_yichengjiao);

            iv_user_head_view_yichengjiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // Tapping the whole row opens NewMarkingHomePage with type "1". Note that the bean's
            // fistname travels under the key "firstname".
            yichengjhiao_rv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NewMarkingHomePage.class);
                    intent.putExtra("visitor_head_img", dataBean.getVisitor_head_img());
                    intent.putExtra("visitor_id", dataBean.getVisitor_id());
                    intent.putExtra("store_id", dataBean.getStore_id());
                    intent.putExtra("record_id", dataBean.getRecord_id());
                    intent.putExtra("firstname", dataBean.getFistname());
                    intent.putExtra("name", dataBean.getName());
                    intent.putExtra("phone", dataBean.getPhone());
                    intent.putExtra("record_time", dataBean.getRecord_time());
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
            // The amendment-amount tap only reaches mListener when it is non-null.
            amendmentamount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null){
                        mListener.onAmendmentamountClick(dataBean);
                    }
                }
            });
            // The new-deal tap uses the same null guard as amendment-amount.
            newdeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null){
                        mListener.onNewdealClick(dataBean);
                    }
                }
            });
            // The history button passes record_id and uuid, sent as "sign_uid", to MainActivity,
            // the same way as in the follow-up list.
            btn_customer_exist_state_lost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("record_id",dataBean.getRecord_id());
                    intent.putExtra("sign_uid",dataBean.getUuid());
                    mContext.startActivity(intent);
                }
            });

        }

    }
    /**
     * Callbacks for the two row actions this adapter does not handle itself; each receives the
     * bean bound to the tapped row.
     */
    public interface OnItemViewClickListener {
        void onAmendmentamountClick(markingYichengjiao.ResultBean.DataBean dataBean);
        void onNewdealClick(markingYichengjiao.ResultBean.DataBean dataBean);
    }
}
