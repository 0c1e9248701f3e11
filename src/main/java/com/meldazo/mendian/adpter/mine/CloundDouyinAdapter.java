/*
 * Shows a list of items, each with a cover image, description and name, in a swipeable and
 * selectable row, along with a load-more footer and an empty placeholder, on top of
 * BaseRecycleAdapter. onCreateViewHolder picks a holder by view type, and regular rows go through
 * getItemLayoutId and createItemViewHolder. Selection lives in each data bean's state string,
 * where "1" means selected and "0" means not. A row click flips that state and redraws the list,
 * and bindView reads it back to pick the check icon. Deletion is only reported: the delete button
 * passes the bean to the registered OnItemViewClickListener.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.util.SwipeMenuLayout;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.CloundDouyinBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;

import java.util.List;

public class CloundDouyinAdapter  extends BaseRecycleAdapter<CloundDouyinBean.ResultBean.DataBean, CloundDouyinAdapter.ViewHoder> {
    private OnItemViewClickListener mListener;
    Context context;
    public CloundDouyinAdapter(Context context, List<CloundDouyinBean.ResultBean.DataBean> results) {
        super(context, results, false);
        this.context=context;
    }
    /**
     * 选中
     */
    private void selecttrue(int position, CloundDouyinBean.ResultBean.DataBean dataBean) {
        // Selection is stored on the bean, not the view, so it survives row recycling and
        // rebinding.
        dataBean.setState("1");
    }

    /**
     * 取消选中
     */
    private void cancalchoose(int position, CloundDouyinBean.ResultBean.DataBean dataBean) {
        dataBean.setState("0");
    }
    /**
     * Returns true only for the exact string "1", and any other value counts as unselected. The
     * state must be non-null because equals is called on it.
     */
    public boolean IsSelecet(int position, CloundDouyinBean.ResultBean.DataBean dataBean) {
        if (dataBean.getState().equals("1")){
            return true;
        }else return false;

    }
    /**
     * The listener may stay null, in which case delete clicks do nothing.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 点击事件监听接口
     */
    public interface OnItemViewClickListener {
        /**
         * Receives the bean of the tapped row, and this adapter neither removes it nor refreshes
         * the list afterwards.
         */
        void Delete(CloundDouyinBean.ResultBean.DataBean personalStatusBean);
    }


    /**
     * Negative view types mark the footer and empty rows, keeping them apart from the regular row
     * path at the end of onCreateViewHolder.
     */
    private static final int ITEM_TYPE_LOAD_MORE = -1;
    private static final int ITEM_TYPE_EMPTY = -2;
    /**
     * 创建ViewHolder，并初始化布局
     */
    @Override
    public BaseViewHolder<CloundDouyinBean.ResultBean.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE)
        {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_rcv_load_and_all, parent, false);
            return new LoadMoreViewHolder(view);
        }
        else if (viewType == ITEM_TYPE_EMPTY)
        {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_rcv_emptytwo, parent, false);
            return new EmptyViewHolder(view);
        }
        // Any other view type becomes a regular row, and getItemLayoutId ignores viewType, so
        // every such row uses the same layout.
        return createItemViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false), viewType);
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_douyin_listl;
    }
    @Override
    protected ViewHoder createItemViewHolder(View itemView, int viewType) {
        return new ViewHoder(itemView);
    }

    class ViewHoder extends BaseViewHolder<CloundDouyinBean.ResultBean.DataBean> {

        ImageView douyinImage;
        RequestOptions requestOptions;
        ImageView selectIcon;
        TextView descriptionView;
        TextView  nameView;
        SwipeMenuLayout swipeMenuLayout;
        RelativeLayout itemBackground;
        RelativeLayout deleteButton;
        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            // Built once per holder and reused on every bind, it shows the default head icon while
            // loading and on failure, and centerCrop fills the image view.
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            douyinImage = (ImageView) itemView.findViewById(R.id.iv_douyin);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_douyi_01);
             nameView = (TextView) itemView.findViewById(R.id.tv_douyi_02);
            swipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeMenuLayout);
            deleteButton = (RelativeLayout) itemView.findViewById(R.id.btnDelete);
            itemBackground = (RelativeLayout) itemView.findViewById(R.id.ll_bg);
        }

        @Override
        public void bindView(CloundDouyinBean.ResultBean.DataBean model, int index) {
            // The icon is set in both branches because holders are recycled, and a missing else
            // would leave a reused row showing the previous item's mark.
            if (model.getState().equals("1")) {
                selectIcon.setImageResource(R.drawable.marking_cheched);
            } else {
                selectIcon.setImageResource(R.drawable.marking_check);
            }

            Glide.with(mContext)
                    .load(model.getCover())
                    .apply(requestOptions)
                    .into(douyinImage);
            descriptionView.setText(model.getDy_description());
            nameView.setText(model.getName());

            // The swipe configuration is reapplied on every bind, so a recycled row never keeps
            // settings from elsewhere.
            swipeMenuLayout.setIos(false);
            swipeMenuLayout.setLeftSwipe(true);
            swipeMenuLayout.setSwipeEnable(true);

            // A new listener is created on each bind and captures the current model, so a recycled
            // row reports its current bean and not an earlier one.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.Delete(model);
                    }
                }
            });
            itemBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the selection: a state of "1" becomes "0", and anything else becomes
                    // "1". For example, a row in state "0" is tapped, turns "1", and shows
                    // marking_cheched after the refresh.
                    if (IsSelecet(index, model)) {
                        cancalchoose(index, model);

                    } else {
                        selecttrue(index, model);

                    }
                    // Rebinding every row is what repaints the check icon, since the click handler
                    // itself never touches selectIcon.
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class LoadMoreViewHolder extends BaseViewHolder<CloundDouyinBean.ResultBean.DataBean> {
        private View viewLoadAll;
        private View viewLoading;
        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        protected void initView2(View itemView) {
            viewLoadAll = itemView.findViewById(R.id.view_load_all);
            viewLoading = itemView.findViewById(R.id.view_loading);

        }
        @Override
        public void bindView(CloundDouyinBean.ResultBean.DataBean model, int index) {
            // Exactly one of the two footer views is visible: the load-all view when isLoadAll is
            // true, otherwise the loading view.
            viewLoadAll.setVisibility(isLoadAll ? View.VISIBLE : View.GONE);
            viewLoading.setVisibility(isLoadAll ? View.GONE : View.VISIBLE);

        }
    }

    private class EmptyViewHolder extends BaseViewHolder<CloundDouyinBean.ResultBean.DataBean> {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        protected void initView2(View itemView) {
        }

        /**
         * Binds nothing, so the empty row shows only its inflated layout.
         */
        @Override
        public void bindView(CloundDouyinBean.ResultBean.DataBean model, int index) {

        }
    }

}
