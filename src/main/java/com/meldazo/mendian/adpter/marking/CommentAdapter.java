/*
 * Binds CommentBean rows into comment_item: commenter name, content, time and avatar, plus three
 * status icons. Each icon switches between a coloured drawable and its "_hui" variant depending on
 * whether the row has a true_nick_img, short_id or phone value. The reply area forwards the row's
 * bean to the listener registered through operationListenner.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.data.CommentBean;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean.ResultBean.DataBean, BaseViewHolder> {

    Context context;
    /**
     * Assigned only by operationListenner and called without a null check on click, so it must be
     * registered before the first reply tap.
     */
    OnViewClickListener listener;
    public CommentAdapter(Context context, List data) {
        super(R.layout.comment_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentBean.ResultBean.DataBean item) {


        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_dea_name), "", item.getNick_name());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_content), "", item.getContent());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_comment_time), "", item.getComment_time());
        CircleImageView image = helper.getView(R.id.iv_dea_avatar);
        GlideTools.init(mContext).displaypic(image, item.getNick_img(), R.mipmap.icon_default_head);

        ImageView tv=helper.getView(R.id.image_comment01);
        ImageView tvone=helper.getView(R.id.image_comment02);
        ImageView tvtwo=helper.getView(R.id.image_comment03);
        // Each of the three checks sets a drawable in both branches, because a recycled holder
        // would otherwise keep the previous row's icon. TextUtils.isEmpty treats null and ""
        // alike, so either value gives the "_hui" variant.
        if (!TextUtils.isEmpty(item.getTrue_nick_img())){

            tv.setBackgroundResource(R.mipmap.icon_true);
        }else {
            tv.setBackgroundResource(R.mipmap.icon_true_hui);
        }

        // Same coloured-or-"_hui" rule as above, keyed on short_id.
        if (!TextUtils.isEmpty(item.getShort_id())){
            tvone.setBackgroundResource(R.mipmap.icon_shorid);
        }else {
            tvone.setBackgroundResource(R.mipmap.icon_shorid_hui);
        }

        // Same rule again, keyed on the phone value.
        if (!TextUtils.isEmpty(item.getPhone())){
            tvtwo.setBackgroundResource(R.mipmap.icon_kehuphone);
        }else {
            tvtwo.setBackgroundResource(R.mipmap.icon_kehuphone_hui);
        }

        TextView cuslist_caozuo = helper.getView(R.id.tv_cuslist_caozuo);
        // The handler captures this row's final item, so a reply always targets the comment
        // currently bound to this view.
        cuslist_caozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.reply(item);

            }
        });
    }


    //监听
    public void operationListenner(OnViewClickListener listenner) {
        this.listener = listenner;

    }

    /**
     * Implemented by the hosting screen to start a reply to the given comment.
     */
    public interface OnViewClickListener {
        public void reply(CommentBean.ResultBean.DataBean myComData);

    }
}
