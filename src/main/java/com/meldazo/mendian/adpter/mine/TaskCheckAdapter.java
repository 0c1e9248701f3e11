/*
 * Shows task entries from TaskCheckModel in a BaseRecycleAdapter list. The adapter supplies the
 * item_taskcheck layout and a ViewHoder. Each holder finds its views and builds Glide options in
 * initView2. bindView then loads the house image and writes the house name with area, style,
 * clerk, start time, and customer name and phone, plus a status icon chosen by checktype.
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
import com.meldazo.mendian.module.mine.TaskCheckModel;

import java.util.List;

/**
 * 我的任务
 */

public class TaskCheckAdapter extends BaseRecycleAdapter<TaskCheckModel.ResultBean.DataBean,TaskCheckAdapter.ViewHoder> {
    Context context;
    private List<TaskCheckModel.ResultBean.DataBean> list;
    /**
     * Declared on the adapter but assigned in each holder's initView2, so every new holder
     * replaces it with an equivalent options object and all holders load with the latest one.
     */
    RequestOptions requestOptions;
    /**
     * The data list goes only to BaseRecycleAdapter, together with the flag true.
     */
    public TaskCheckAdapter(Context context, List<TaskCheckModel.ResultBean.DataBean> data) {
        super(context, data,true);
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new TaskCheckAdapter.ViewHoder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_taskcheck;
    }

    class ViewHoder extends BaseViewHolder<TaskCheckModel.ResultBean.DataBean>{
        ImageView imageView,checkTypeImage;
        TextView styleText;
        TextView nameText;
        TextView styleNameText;
        TextView timeText;
        TextView customerNameText;
        TextView customerPhoneText;

        protected ViewHoder(View view) {
            super(view);
        }

        @Override
        protected void initView2(View view) {
            imageView= (ImageView) view.findViewById(R.id.imageview);
            checkTypeImage= (ImageView) view.findViewById(R.id.iv_checktype);
            styleText= (TextView) view.findViewById(R.id.tv_style);
            nameText= (TextView) view.findViewById(R.id.tv_name);
            styleNameText= (TextView) view.findViewById(R.id.tv_stytle_name);
            timeText= (TextView) view.findViewById(R.id.tv_time);
            customerNameText= (TextView) view.findViewById(R.id.tv_custor_name);
            customerPhoneText= (TextView) view.findViewById(R.id.tv_custor_phone);
            // Placeholder and error image are both vr_list_default, so a house image that is still
            // loading or fails to load leaves the slot filled.
            requestOptions=new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.vr_list_default)//占位
                    .error(R.drawable.vr_list_default)
                    .priority(Priority.HIGH);
        }

        @Override
        public void bindView(TaskCheckModel.ResultBean.DataBean item, int position) {
            Glide.with(mContext).load(item.getHouse_img())
                    .apply(requestOptions)//请求参数
                    .into(imageView);
            // Name and area are joined as name-area㎡, e.g. "Lake View" and "90" give "Lake
            // View-90㎡".
            nameText.setText(item.getHousename()+"-"+item.getHousearea()+"㎡");
            styleNameText.setText("店员："+item.getDesign_name());
            styleText.setText(item.getStylename());
            timeText.setText(item.getStart_time());
            customerNameText.setText(item.getCustorname());
            customerPhoneText.setText(item.getCustorphone());
            // Only checktype "1" shows vr_daishenhe; every other value, including an empty string,
            // shows vr_bohui.
            if (item.getChecktype().equals("1")){
                checkTypeImage.setImageResource(R.drawable.vr_daishenhe);
            }else {
                checkTypeImage.setImageResource(R.drawable.vr_bohui);
            }
        }
    }

}
