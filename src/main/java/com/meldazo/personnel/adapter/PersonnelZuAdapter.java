/*
 * Binds team members into rows that show an avatar, a phone number and a name tagged with the
 * member's role. The layout and holder come from the getLayoutId and createViewHolder overrides,
 * and the holder's initViews and bindView overrides look up and fill its views.
 */
package com.meldazo.personnel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.CircleImageView;
import com.meldazo.base.util.GlideTools;
import com.meldazo.personnel.R;
import com.meldazo.personnel.moudle.TeamListBean;
import com.meldazo.personnel.util.WidgetTools;

import java.util.List;

public class PersonnelZuAdapter extends BaseRecycleAdapter<TeamListBean.ResultBean.DataBean, PersonnelZuAdapter.ViewHoder> {


    List<TeamListBean.ResultBean.DataBean> dataList;
    private static final int ITEM_TYPE_LOAD_MORE = -1;
    private static final int ITEM_TYPE_EMPTY = -2;
    Context context;

    public PersonnelZuAdapter(Context context2, List<TeamListBean.ResultBean.DataBean> datas) {
        super(context2, datas, false);
        dataList = datas;
        context = context2;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type gets the same row layout.
        return R.layout.activity_personnel_item;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }


    class ViewHoder extends BaseViewHolder<TeamListBean.ResultBean.DataBean> {
        TextView nameView, subtitleView, lastIntoShopView;
        CircleImageView avatarView;
        RelativeLayout rowLayout;
        ImageView selectIcon;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initViews(View itemView) {

            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_default_image);
            lastIntoShopView = (TextView) itemView.findViewById(R.id.tv_last_into_shop_value);
            nameView = (TextView) itemView.findViewById(R.id.tv_name_value);

        }

        @Override
        public void bindView(TeamListBean.ResultBean.DataBean model, int index) {
            // Uses the context held by the base adapter, and passes the default head drawable
            // alongside the avatar URL.
            GlideTools.init(PersonnelZuAdapter.this.mContext).displaypic(avatarView, model.getUser_head(), R.mipmap.icon_default_head_view);
            // Prefixing "" turns the phone value into a String, so a null value shows as the text
            // "null".
            WidgetTools.setTextfive(lastIntoShopView, "", "" + model.getPhone_number());

            // The role suffix depends only on user_type: "5" adds (店员), "19" adds (组长), and any
            // other value falls through to (店长). For example, user_type "19" with name A gives the
            // row text A(组长).
            String user_type = model.getUser_type();
            if (user_type.equals("5")){
                WidgetTools.setTextfive(nameView, "", model.getUser_name()+"(店员)");

            }else if (user_type.equals("19")){
                WidgetTools.setTextfive(nameView, "", model.getUser_name()+"(组长)");

            }else {
                WidgetTools.setTextfive(nameView, "", model.getUser_name()+"(店长)");

            }
        }
    }

}
