/*
 * Binds related-video items into rows showing duration, title and cover picture. Tapping a row
 * opens SimpleDetailActivityMode2 with the item's picture, title and video id, then calls back the
 * listener given to the constructor.
 */
package com.meldazo.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.video.gsyvideo.SimpleDetailActivityMode2;
import com.meldazo.video.gsyvideo.VideoInfoBean;

import java.util.List;

public class VideoInfoAdapter extends BaseQuickAdapter<VideoInfoBean.ResultBean.RelevantBean, BaseViewHolder> {
    Context context;
    OnClickListener clickListener;

    public VideoInfoAdapter(Context context, List data, OnClickListener clickListener) {
        super(R.layout.item_videolisttwo, data);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoInfoBean.ResultBean.RelevantBean item) {
        // The duration is shown as the raw long_time string, without the minutes:seconds
        // formatting that VideoListAdapter applies.
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_time), "", item.getLong_time());
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_tittle), "", item.getTittle());
        ImageView video_img = (ImageView) helper.getView(R.id.iv_video);
        ImageView weixuexiimg = (ImageView) helper.getView(R.id.image_weixuexi);
        TextView yixuexiimg = (TextView) helper.getView(R.id.tv_yixuexi);
        RelativeLayout rl_video_item = (RelativeLayout) helper.getView(R.id.rl_video_item);
        GlideTools.init(mContext).displaypic(video_img, item.getImg(), R.mipmap.icon_video);

        rl_video_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SimpleDetailActivityMode2.class);
                intent.putExtra("img", item.getImg());
                intent.putExtra("tittle", item.getTittle());
                intent.putExtra("video_id", item.getVideo_id());
                mContext.startActivity(intent);
                // The callback follows startActivity, so it runs once the detail screen launch has
                // been requested.
                clickListener.onclick();
            }
        });

    }

    /**
     * Callback passed in by the owner; it takes no arguments and only learns that some row was
     * tapped.
     */
    public interface OnClickListener {
        void onclick();
    }

}
