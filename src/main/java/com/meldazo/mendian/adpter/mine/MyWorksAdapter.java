/*
 * Shows works entries in item_myworks rows on top of BaseRecycleAdapter. Each row shows an image
 * loaded with Glide, the house name joined to its area with a ㎡ suffix, the style, the start time,
 * and the customer's name and phone. The Glide options live in one adapter-level field that
 * initView2 rebuilds and bindView reads, so all holders share that setting.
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
import com.meldazo.mendian.module.mine.MyWorksModel;

import java.util.List;

/**
 * desc:我的房源界面
 */

public class MyWorksAdapter extends BaseRecycleAdapter<MyWorksModel.ResultBean.DataBean,MyWorksAdapter.ViewHoder>  {

    Context context;
    /**
     * Shared by every holder and set again, with the same settings, each time a holder runs
     * initView2. bindView uses whatever value initView2 stored last.
     */
    RequestOptions requestOptions;

    private List<MyWorksModel.ResultBean.DataBean> list;
   public MyWorksAdapter(Context context, List<MyWorksModel.ResultBean.DataBean> list) {
       // The list and the flag true go to the base adapter, which holds the data.
       super(context, list, true);

    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {

        return new ViewHoder(view);
    }

    @Override
    protected int getLayoutId(int position) {

        return R.layout.item_myworks;
    }


    /**
     * Finds the six row views in initView2 and rewrites them for each bean in bindView.
     */
    class ViewHoder extends BaseViewHolder<MyWorksModel.ResultBean.DataBean> {
        ImageView houseImage;
        TextView houseName;
        TextView styleName;
        TextView startTime;
        TextView custorName;
        TextView custorPhone;

        protected  ViewHoder(View convertView) {
            super(convertView);
        }

        @Override
        protected void initView2(View convertView) {
            houseImage = convertView.findViewById(R.id.imageview);
            styleName = convertView.findViewById(R.id.tv_style);
            houseName = convertView.findViewById(R.id.tv_name);
            startTime = convertView.findViewById(R.id.tv_time);
            custorName = convertView.findViewById(R.id.tv_custor_name);
            custorPhone = convertView.findViewById(R.id.tv_custor_phone);

           // Crops the image to fill the view, and shows vr_list_default while loading and when
           // loading fails.
           requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.vr_list_default)
                    .error(R.drawable.vr_list_default)
                    .priority(Priority.HIGH);

        }

        @Override
        public void bindView(final MyWorksModel.ResultBean.DataBean bean, int position) {
           // Loading into houseImage replaces any earlier request on that reused image view.
           Glide.with(MyWorksAdapter.this.mContext).load(bean.getHouse_img()).apply(requestOptions).into(houseImage);
            // Joins the name, a dash, the area and ㎡. For example, a name of "A" and an area of
            // "90" give "A-90㎡".
            houseName.setText(bean.getHousename() +"-"+ bean.getHousearea()+"㎡");
            styleName.setText(bean.getStylename());
            startTime.setText(bean.getStart_time());
            custorName.setText(bean.getCustorname());
            custorPhone.setText(bean.getCustorphone());
        }
    }



}
