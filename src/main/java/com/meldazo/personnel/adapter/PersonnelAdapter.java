/*
 * Shows local clerk records in the personnel item layout by giving BaseRecycleAdapter one layout
 * id and a holder factory. Each ViewHoder finds its views in initViews, which BaseViewHolder calls
 * from its constructor. bindView then fills avatar, role, phone and name, showing code "5" as 店员
 * and any other code as 店长.
 */
package com.meldazo.personnel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.CircleImageView;
import com.meldazo.base.db.StoreClerkBeanData;
import com.meldazo.base.util.GlideTools;
import com.meldazo.personnel.R;
import com.meldazo.personnel.util.WidgetTools;

import java.util.List;

public class PersonnelAdapter extends BaseRecycleAdapter<StoreClerkBeanData, PersonnelAdapter.ViewHoder> {
    List<StoreClerkBeanData> clerkList;
    Context hostContext;
    private static final int ITEM_TYPE_LOAD_MORE = -1;
    private static final int ITEM_TYPE_EMPTY = -2;

    public PersonnelAdapter(Context context, List<StoreClerkBeanData> list) {
        super(context, list, false);
        clerkList = list;
        hostContext = context;

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Every view type maps to this one layout, so all rows look alike.
        return R.layout.activity_personnel_item;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    class ViewHoder extends BaseViewHolder<StoreClerkBeanData> {
        /**
         * These fields must keep no initializers: initViews assigns them during the super
         * constructor, before subclass initializers run, so adding "= null" would wipe the
         * lookups.
         */
        RelativeLayout itemLayout;
        TextView nameText, positionText, phoneText;
        CircleImageView avatarImage;
        ImageView badgeImage;

        protected ViewHoder(View convertView) {
            super(convertView);
        }


        @Override
        protected void initViews(View view) {
            avatarImage = (CircleImageView) view.findViewById(R.id.iv_default_image);
            positionText = (TextView) view.findViewById(R.id.tv_last_into_shop_value);
            nameText = (TextView) view.findViewById(R.id.tv_name_value);
            phoneText = (TextView) view.findViewById(R.id.tv_phone);
        }

        @Override
        public void bindView(StoreClerkBeanData object, int position) {
            // mContext is not declared here; it comes from the adapter's superclass through the
            // enclosing instance.
            GlideTools.init(mContext).displaypic(avatarImage, object.getUser_head(), R.mipmap.icon_default_head_view);
            if(object.getPosition().equals("5")){
                WidgetTools.setTextfive(positionText, "", "店员");
            }else {
                WidgetTools.setTextfive(positionText, "", "店长");
            }
            WidgetTools.setTextfive(phoneText, "", object.getPhone_number());
            WidgetTools.setTextfive(nameText, "", object.getUser_name());

        }
    }
}
