/*
 * Lists entries with a select mark, a customer image, a name and a plan time, and toggles an
 * entry's select flag between "1" and "0" when its background is tapped. The selection is stored
 * on the data beans themselves rather than in the adapter, so it survives rebinding, and the owner
 * of the list can find the chosen entries by their "1" flag. After each toggle,
 * notifyDataSetChanged rebinds every row so the marks match the beans.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.util.SwipeMenuLayout;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.mine.CloudrefListBaen;

import java.util.List;

public class CloundRefAdapter extends BaseRecycleAdapter<CloudrefListBaen.ResultBean.DataBean, CloundRefAdapter.ViewHoder> {
    /**
     * Hold references to the constructor's arguments, so the list here is the same object the
     * caller passed in; bindView loads images through the inherited context field.
     */
    Context mContext;
    List<CloudrefListBaen.ResultBean.DataBean> dataList;

    public CloundRefAdapter(Context context, List<CloudrefListBaen.ResultBean.DataBean> list) {
        super(context, list, true);
        this.mContext = context;
        this.dataList = list;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_ref_listl;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    /**
     * Looks up its views once in initView2 and refills them for whichever entry bindView receives.
     */
    class ViewHoder extends BaseViewHolder<CloudrefListBaen.ResultBean.DataBean> {

        protected ViewHoder(View itemView) {
            super(itemView);
        }
        RequestOptions requestOptions;
        ImageView ivSelect;
        ImageView ivRef;
        TextView tvRef01;
        TextView tvRef02;
        TextView tvRef03;

        RelativeLayout btnDelete;
        RelativeLayout llBg;

        SwipeMenuLayout swipeMenuLayout;

        @Override
        protected void initView2(View view) {
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
            ivSelect = view.findViewById(R.id.iv_select);
            ivRef = view.findViewById(R.id.iv_ref);
            tvRef01 = view.findViewById(R.id.tv_ref_01);
            tvRef02 = view.findViewById(R.id.tv_ref_02);
            tvRef03 = view.findViewById(R.id.tv_ref_03);
            swipeMenuLayout = view.findViewById(R.id.swipeMenuLayout);
            btnDelete = view.findViewById(R.id.btnDelete);
            llBg = view.findViewById(R.id.ll_bg);
        }

        @Override
        public void bindView(final CloudrefListBaen.ResultBean.DataBean bean, final int position) {
            // Only "1" shows the checked drawable; "0" or any other string shows the unchecked
            // one, and a null select throws.
            if (bean.getSelect().equals("1")) {
                ivSelect.setImageResource(R.drawable.marking_cheched);
            } else {
                ivSelect.setImageResource(R.drawable.marking_check);
            }
            Glide.with(context).load(bean.getCustomer_img()).apply(requestOptions).into(ivRef);
            tvRef01.setText(bean.getName());

            tvRef03.setText(bean.getPlantime());
            llBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, a bean whose select is "1" goes through cancalchoose and
                    // becomes "0", and a "0" bean becomes "1".
                    if (IsSelecet(position, bean)) {
                        cancalchoose(position, bean);
                    } else {
                        selecttrue(position, bean);
                    }
                    // The mark only changes when a row is rebound, so every row is rebound after
                    // the flag is written.
                    notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * Writes "1" onto the bean; the position argument is not read.
     */
    private void selecttrue(int p, CloudrefListBaen.ResultBean.DataBean data) {
        data.setSelect("1");
    }

    /**
     * Writes "0" onto the bean, which the next bind shows as unchecked.
     */
    private void cancalchoose(int p, CloudrefListBaen.ResultBean.DataBean data) {
        data.setSelect("0");
    }
    /**
     * Public, so callers can test a bean: the result is true only when select is exactly "1",
     * false for "0" or any other string, and a null select throws.
     */
    public boolean IsSelecet(int p, CloudrefListBaen.ResultBean.DataBean data) {
        boolean result = false;
        String select = data.getSelect();
        if (select.equals("1")) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
