/*
 * Binds each markingYiliushi.ResultBean.DataBean into one row of item_custom_lost_sec. The row
 * shows the name, phone, store, staff, time and loss reason, and Glide loads the visitor head
 * image. The row's button opens MainActivity with the record and uuid. Tapping the row itself
 * opens NewMarkingHomePage with the visitor's fields as string extras and type "1".
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.PhonenNumUtil;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.module.marking.markingYiliushi;
import com.meldazo.mendian.ui.MainActivity;

import java.util.List;

public class MarkingTwoAdapter extends BaseQuickAdapter<markingYiliushi.ResultBean.DataBean, BaseViewHolder> {
    Context context;
    /**
     * The list is raw-typed, but its elements must be markingYiliushi.ResultBean.DataBean, because
     * convert receives them as that type.
     */
    public MarkingTwoAdapter(Context context,List list) {
        super(R.layout.item_custom_lost_sec,list);
        this.context=context;


    }

    @Override
    protected void convert(BaseViewHolder helper, final markingYiliushi.ResultBean.DataBean item) {

        // The name shows when either part is present. A missing name part becomes an empty string,
        // so only the first name shows.
        if (!TextUtils.isEmpty(item.getFistname()) || !TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_user_name_yiliushi, item.getFistname() + (TextUtils.isEmpty(item.getName()) ? "" : item.getName().toString()));
        } else {
            helper.setText(R.id.tv_user_name_yiliushi, "— —");
        }

        // PhonenNumUtil.phoneNum formats the phone only when it is non-empty. Otherwise the same
        // dash placeholder as the name is shown.
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_user_tel_yiliushi, PhonenNumUtil.phoneNum(item.getPhone().toString()));

        } else {
            helper.setText(R.id.tv_user_tel_yiliushi, "— —");
        }
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_enter_add_befor_yiliushi), "上次进店：", item.getStore_name());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_employee), "　　店员：",item.getUser_name());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_enter_store_time_yiliushi), "　　时间：", item.getRecord_time());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_lost_reason), "流失原因：", item.getLoss());

        ImageView imageView = (ImageView) helper.getView(R.id.iv_user_head_view_yiliushi);
        Button button = (Button) helper.getView(R.id.btn_customer_exist_state_lost);
        // The default head icon is used both while loading and when the load fails, so a null or
        // broken URL still shows an avatar.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);

        Glide.with(mContext).load(item.getVisitor_head_img()).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Starts MainActivity from the adapter's mContext, passing the record id and the item's
        // uuid under the key sign_uid.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(mContext, MainActivity.class);
                i.putExtra("record_id",item.getRecord_id());
                i.putExtra("sign_uid",item.getUuid());
                mContext.startActivity(i);
            }
        });



        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra goes through asText, so a null field arrives as an empty string
                // rather than as a missing extra. This launch uses the Context given to the
                // constructor.
                Intent i =new Intent(mContext,NewMarkingHomePage.class);
                i.putExtra("visitor_head_img",asText(item.getVisitor_head_img()));
                i.putExtra("visitor_id",asText(item.getVisitor_id()));
                i.putExtra("store_id",asText(item.getStore_id()));
                i.putExtra("record_id",asText(item.getRecord_id()));
                i.putExtra("firstname",asText(item.getFistname()));
                i.putExtra("name",asText(item.getName()));
                i.putExtra("phone",asText(item.getPhone()));
                i.putExtra("record_time",asText(item.getRecord_time()));
                i.putExtra("type","1");

                context.startActivity(i);
            }
        });

    }

    /**
     * Returns "" for null and toString() otherwise, so a numeric id 42 becomes "42".
     */
    private static String asText(Object value) {
        return value == null ? "" : value.toString();
    }
}
