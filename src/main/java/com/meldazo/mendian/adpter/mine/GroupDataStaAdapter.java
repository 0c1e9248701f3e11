/*
 * Binds group statistics rows into the item_data_sta layout on top of BaseRecycleAdapter. The
 * adapter supplies the layout id and a holder factory; each holder looks up its views in initView2
 * and fills them in bindView. Each row shows the person's name and avatar, the view and enrollment
 * counts, and the deal count and sales amount. The staType given to the constructor decides, for
 * every row alike, whether the deal and sales fields are visible.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.mine.GroupStatisticalBean;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

/**
 * desc:集团数据统计
 */
public class GroupDataStaAdapter extends BaseRecycleAdapter<GroupStatisticalBean.ResultBean.DataBean,GroupDataStaAdapter.ViewHoder> {
    List<GroupStatisticalBean.ResultBean.DataBean> dataList;
    Context context;
    /**
     * Fixed for the adapter's lifetime. The value "1" hides the deal and sales views, and any
     * other value shows them. A null value throws when bindView calls equals on it.
     */
    String staType;

    public GroupDataStaAdapter(Context context, List<GroupStatisticalBean.ResultBean.DataBean> dataBeans, String staType) {
        super(context, dataBeans, false);
        this.dataList = dataBeans;
        this.context = context;
        this.staType = staType;
    }
    @Override
    protected ViewHoder createViewHolder(View view, int i) {
        return new ViewHoder(view);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_data_sta;
    }

    /**
     * Holds the six row views for one item. The views are found once in initView2 and then
     * rewritten on each bindView.
     */
    class ViewHoder extends BaseViewHolder<GroupStatisticalBean.ResultBean.DataBean> {
        private TextView tv_data_name;//姓名
        private TextView tv_data_libianliang;//裂变量
        private TextView tv_data_baoming;//报名量
        private CircleImageView img_datasta;//头像
        private TextView tv_chengjiaoliang;//成交量
        private TextView tv_xiaoshoue;//销售额

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View convertView) {
            tv_data_name = convertView.findViewById(R.id.tv_data_name);
            // The field is bound to the view id tv_data_liulanliang. bindView labels it 浏览量 while
            // filling it from getFission.
            tv_data_libianliang = convertView.findViewById(R.id.tv_data_liulanliang);
            tv_data_baoming = convertView.findViewById(R.id.tv_data_baoming);
            img_datasta = convertView.findViewById(R.id.img_datasta);
            tv_chengjiaoliang = convertView.findViewById(R.id.tv_chengjiaoliang);
            tv_xiaoshoue = convertView.findViewById(R.id.tv_xiaoshoue);
        }

        @Override
        public void bindView(final GroupStatisticalBean.ResultBean.DataBean bean, int position) {
            // Each setTextfive call takes the view, a label string and the bean value. The name is
            // the only one here given an empty label.
            WidgetTools.setTextfive(tv_data_name,"",bean.getUser_name());
             WidgetTools.setTextfive(tv_data_libianliang,"浏览量：",bean.getFission());
            WidgetTools.setTextfive(tv_data_baoming,"报名量：",bean.getEnroll());
            // Both branches set visibility explicitly, so the result does not depend on the
            // layout's default visibility. Because staType never changes, every row gets the same
            // choice.
            if (staType.equals("1")){
                tv_chengjiaoliang.setVisibility(View.GONE);
                tv_xiaoshoue.setVisibility(View.GONE);
            }else {
                tv_chengjiaoliang.setVisibility(View.VISIBLE);
                tv_xiaoshoue.setVisibility(View.VISIBLE);
            }
            // The text is written even when staType is "1" and the view is GONE, so the hidden
            // views still hold current values.
            WidgetTools.setTextfive(tv_chengjiaoliang,"成交量：",bean.getOrder_num());
             WidgetTools.setTextfive(tv_xiaoshoue,"销售额：",bean.getOrder_money());
            // Crops the avatar to fill the view and shows the default head image while loading and
            // on failure. Priority.HIGH asks Glide to load these requests ahead of lower-priority
            // ones.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);

            // Uses the base adapter's mContext rather than the context field stored here. Loading
            // into img_datasta replaces any earlier Glide request on that recycled view.
            Glide.with(GroupDataStaAdapter.this.mContext).load(bean.getUser_head()).apply(options).into(img_datasta);

        }
    }

}
