/*
 * Feeds a RecyclerView list of order-change records. Each row shows who changed the order, when,
 * and before/after pairs for four amounts. Data handling is left to BaseRecycleAdapter. This class
 * adds the row layout, a ViewHolder that binds the fields, and two built-in row kinds chosen by
 * view type. A -1 type inflates a footer that shows either "all loaded" or "loading more" from the
 * base isLoadAll flag. A -2 type inflates an empty-state layout that binds nothing.
 */
package com.meldazo.mendian.ordermodular.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.CloundDouyinBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.ordermodular.bean.ChangeOrderInfoBean;

import java.util.List;

public class ChangeAdapter extends BaseRecycleAdapter<ChangeOrderInfoBean.ResultBean.DataBean,ChangeAdapter.ViewHoder>{

    /**
     * Stored by setOnItemViewClickListener; the row binding below does not call it.
     */
    private OnItemViewClickListener mListener;

    /**
     * Negative values keep these two special types apart from the normal row type returned for
     * data items.
     */
    private static final int ITEM_TYPE_LOAD_MORE = -1;
    private static final int ITEM_TYPE_EMPTY = -2;
    Context context;

    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.mListener = listener;
    }

    /**
     * The context is passed to the base class, which inflates from its own mContext, and is also
     * kept here.
     */
    public ChangeAdapter(Context context, List<ChangeOrderInfoBean.ResultBean.DataBean> data) {
        super(context, data, false);
        this.context=context;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    @Override
    public BaseViewHolder<ChangeOrderInfoBean.ResultBean.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        //内置两个条目 一个为空布局 一个为加载显示全部布局 用条目类型来判断
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            View viewLoadMore = LayoutInflater.from(mContext).inflate(R.layout.item_rcv_load_and_all, parent, false);
            return new LoadMoreViewHolder(viewLoadMore);
        }else if (viewType == ITEM_TYPE_EMPTY) {
            View viewEmpty = LayoutInflater.from(mContext).inflate(R.layout.item_rcv_emptythree, parent, false);
            return new EmptyViewHolder(viewEmpty);
        }
        return createViewHolder(LayoutInflater.from(mContext).inflate(getItemLayout(viewType), parent, false),viewType);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_change_listl;
    }

    class ViewHoder extends BaseViewHolder<ChangeOrderInfoBean.ResultBean.DataBean>{

      TextView changeName ; //修改人
      TextView time; //时间
      TextView discountMoneyBefore; //优惠金额(修改前)
      TextView discountMoneyAfter; //优惠金额(修改后)
      TextView reduceSumBefore; //减免总额(修改前)
      TextView reduceSumAfter;  //减免总额(修改后)
      TextView alreadyPaymentBefore; //已付定金(修改前)
      TextView alreadyPaymentAfter; //已付定金(修改后)
      TextView tailPaymentBefore; //已付尾金(修改前)
      TextView tailPaymentAfter; //已付尾金(修改后)

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View view) {
            changeName = view.findViewById(R.id.tv_01_01);
            time = view.findViewById(R.id.tv_01_02);
            discountMoneyBefore = view.findViewById(R.id.tv_02_02);
            discountMoneyAfter = view.findViewById(R.id.tv_02_04);
            reduceSumBefore = view.findViewById(R.id.tv_03_02);
            reduceSumAfter = view.findViewById(R.id.tv_03_04);
            alreadyPaymentBefore = view.findViewById(R.id.tv_04_02);
            alreadyPaymentAfter = view.findViewById(R.id.tv_04_04);
            tailPaymentBefore = view.findViewById(R.id.tv_05_02);
            tailPaymentAfter = view.findViewById(R.id.tv_05_04);
        }

        @Override
        public void bindView(ChangeOrderInfoBean.ResultBean.DataBean changeOrderInfoBean, int position) {
            WidgetTools.setTextfive(changeName,"修改人：",changeOrderInfoBean.getChange_name()); //修改人
            WidgetTools.setTextfive(time,"",changeOrderInfoBean.getTime()); //时间
            WidgetTools.setTextfive(discountMoneyBefore,"",changeOrderInfoBean.getDiscount_money_before()); //优惠金额(修改前)
            WidgetTools.setTextfive(discountMoneyAfter,"",changeOrderInfoBean.getDiscount_money_after()); //优惠金额(修改后)
            WidgetTools.setTextfive(reduceSumBefore,"",changeOrderInfoBean.getRecudesum_before()); //减免总额(修改前)
            WidgetTools.setTextfive(reduceSumAfter,"",changeOrderInfoBean.getRecudesum_after());  //减免总额(修改后)
            WidgetTools.setTextfive(alreadyPaymentBefore,"",changeOrderInfoBean.getAlreadypayment_before()); //已付定金(修改前)
            WidgetTools.setTextfive(alreadyPaymentAfter,"",changeOrderInfoBean.getAlreadypayment_after()); //已付定金(修改后)
            WidgetTools.setTextfive(tailPaymentBefore,"",changeOrderInfoBean.getTailpayment_before()); //已付尾金(修改前)
            WidgetTools.setTextfive(tailPaymentAfter,"",changeOrderInfoBean.getTailpayment_after()); //已付尾金(修改后)
        }
    }
    
    
    
    public interface OnItemViewClickListener {
        /**
         * Receives a CloundDouyinBean data item, not the ChangeOrderInfoBean items this adapter
         * lists.
         */
        void Delete(CloundDouyinBean.ResultBean.DataBean list);
    }
    
    
    /**
     * 加载更多
     */
    private class LoadMoreViewHolder extends BaseViewHolder<ChangeOrderInfoBean.ResultBean.DataBean> {
        private View viewLoadAll;//显示全部
        private View viewLoading;//加载中更多

        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View view) {
            viewLoadAll = view.findViewById(R.id.view_load_all);
            viewLoading = view.findViewById(R.id.view_loading);
        }

        @Override
        public void bindView(ChangeOrderInfoBean.ResultBean.DataBean storeCouponBean, int position) {
            viewLoadAll.setVisibility(ChangeAdapter.this.isLoadAll ? View.VISIBLE : View.GONE);
            viewLoading.setVisibility(ChangeAdapter.this.isLoadAll ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 空布局
     */
    private class EmptyViewHolder extends BaseViewHolder<ChangeOrderInfoBean.ResultBean.DataBean> {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View view) {

        }

        @Override
        public void bindView(ChangeOrderInfoBean.ResultBean.DataBean resultBean, int position) {
        }

    }
}
