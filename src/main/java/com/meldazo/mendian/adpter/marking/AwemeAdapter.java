/*
 * Binds awemeBean rows into findlist_item: nickname, cover and avatar images loaded through
 * GlideTools with default placeholders, a title prefixed by the city, the latest comment time and
 * a comment count. A click on the tv_cuslist_caozuo area hands that row's bean to the
 * OnViewClickListener registered through operationListenner. That listener has to be registered
 * before any row is clicked.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.AbStrUtil;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.data.awemeBean;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

public class AwemeAdapter extends BaseQuickAdapter<awemeBean.ResultBean.DataBean, BaseViewHolder> {
    Context context;
    /**
     * Assigned only by operationListenner; the click handler in convert calls it directly, so it
     * must be set before rows can be clicked.
     */
    OnViewClickListener listener;

    public AwemeAdapter(Context context, List data) {
        super(R.layout.findlist_item, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final awemeBean.ResultBean.DataBean item) {
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_dea_name), "", item.getNick_name());
        ImageView image = helper.getView(R.id.iv_dea_avatar);
        // Cover and avatar each get their own default drawable, shown when Glide has no image to
        // display for that slot.
        GlideTools.init(mContext).displaypic(image, item.getCover(), R.mipmap.icon_default_empty);
        CircleImageView imageHead = helper.getView(R.id.ima_dea_watch);
        GlideTools.init(mContext).displaypic(imageHead, item.getNick_img(), R.mipmap.icon_default_head);
        TextView tv = helper.getView(R.id.tv_aweme_title);
        // Html.fromHtml renders the city between two # marks in colour #358EFD, followed by the
        // title in the default colour; for example city "X" and title "Y" appear as a coloured
        // "#X#" then "Y".
        tv.setText(Html.fromHtml("<font color='#358EFD'>" + "#" + item.getCity() + "#" + "</font>" + item.getTitle()));
        WidgetTools.setTextfive(helper.getView(R.id.tv_aweme_time), "最新评论时间：", item.getGet_comment_time());
        TextView tvRead = helper.getView(R.id.left_tvtwo);

        String readnum = item.getComment_num();

        // An empty count and a count of "0" both hide the view with INVISIBLE rather than GONE, so
        // it keeps its place in the layout. For example "0" hides it and "3" shows "3". Every
        // branch sets visibility because holders are recycled.
        if (AbStrUtil.isEmpty(readnum)) {
            tvRead.setVisibility(View.INVISIBLE);
        } else if (readnum.equals("0")) {
            tvRead.setVisibility(View.INVISIBLE);
        } else {
            tvRead.setVisibility(View.VISIBLE);
            WidgetTools.setTextfive(helper.getView(R.id.left_tvtwo), "", item.getComment_num());
        }

        RelativeLayout rl_caozuo = helper.getView(R.id.tv_cuslist_caozuo);
        // The click handler captures this row's final item, so the listener always receives the
        // bean that was bound last to this view.
        rl_caozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.enterCusDetail(item);

            }
        });

    }

    //监听
    public void operationListenner(OnViewClickListener listenner) {
        this.listener = listenner;

    }

    /**
     * Callback through which the hosting screen opens the detail page for the clicked row.
     */
    public interface OnViewClickListener {
        //进入用户详情
        public void enterCusDetail(awemeBean.ResultBean.DataBean bean);

    }

}
