/*
 * Shows task entries from TaskNeedModel in a BaseRecycleAdapter list. The adapter supplies
 * item_taskneed and a ViewHoder, and each holder finds its views and builds Glide options in
 * initView2. bindView loads the house image and writes the house name with area, style, start
 * time, and customer name and phone.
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
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.mine.TaskNeedModel;

import java.util.List;

/**
 * 我的任务
 */

public class TaskNeedAdapter extends BaseRecycleAdapter<TaskNeedModel.ResultBean.DataBean, TaskNeedAdapter.ViewHoder> {
    Context context;
    private List<TaskNeedModel.ResultBean.DataBean> list;
    /**
     * Set by each holder's initView2 rather than by the adapter, so it holds the options of the
     * last holder created; all of them are built the same way.
     */
    RequestOptions requestOptions;

    /**
     * Only the data list reaches BaseRecycleAdapter, together with the flag true.
     */
    public TaskNeedAdapter(Context context, List<TaskNeedModel.ResultBean.DataBean> data) {
        super(context, data, true);
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new TaskNeedAdapter.ViewHoder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_taskneed;
    }

    class ViewHoder extends BaseViewHolder<TaskNeedModel.ResultBean.DataBean> {
        ImageView imageView;
        TextView styleText;
        TextView nameText;
        TextView timeText;
        TextView customerNameText;
        TextView customerPhoneText;

        protected ViewHoder(View view) {
            super(view);
        }

        @Override
        protected void initView2(View view) {
            imageView = (ImageView) view.findViewById(R.id.imageview);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            styleText = (TextView) view.findViewById(R.id.tv_style);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            customerNameText = (TextView) view.findViewById(R.id.tv_custor_name);
            customerPhoneText = (TextView) view.findViewById(R.id.tv_custor_phone);
            // The house image is centre-cropped and loaded at high priority, with vr_list_default
            // shown while loading and if loading fails.
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.vr_list_default)//占位
                    .error(R.drawable.vr_list_default)
                    .priority(Priority.HIGH);
        }

        @Override
        public void bindView(TaskNeedModel.ResultBean.DataBean item, int position) {
            Glide.with(mContext).load(item.getHouse_img())
                    .apply(requestOptions)//请求参数
                    .into(imageView);
            // Name and area are joined as name-area㎡, e.g. "Lake View" and "90" give "Lake
            // View-90㎡".
            nameText.setText(item.getHousename() + "-" + item.getHousearea() + "㎡");
            styleText.setText(item.getStylename());
            timeText.setText(item.getStart_time());
            customerNameText.setText(item.getCustorname());
            customerPhoneText.setText(item.getCustorphone());
        }
    }
}
