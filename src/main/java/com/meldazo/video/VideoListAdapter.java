/*
 * Binds video list items into rows with duration, title, cover picture and one of two markers
 * chosen by if_type. A tap opens SimpleDetailActivityMode2 with the item's picture, title and
 * video id. The duration arrives as seconds in a string, and getTimeByMinutes turns it into
 * minutes:seconds.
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
import com.meldazo.base.util.StringUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.video.gsyvideo.SimpleDetailActivityMode2;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoListBean.ResultBean.DataBean, BaseViewHolder> {

    /**
     * Formats seconds as minutes:seconds, each padded to two digits. For example, 75 gives "01:15"
     * and 1805 gives "30:05".
     */
    public static String getTimeByMinutes(int seconds) {
        StringBuilder sb = new StringBuilder();
        //整数部分,分钟
        int intPart = seconds / 60;
        // Minutes under 10 get a leading zero, and 10 or more are written as they are, so 6000
        // seconds gives "100:00".
        if (intPart >= 0 && intPart < 10) {
            sb.append("0");
            sb.append(intPart);
        } else if (intPart >= 10) {
            sb.append(intPart);
        } else {
            sb.append("");
        }

        sb.append(":");
        //小数部分，秒
        int decimalPart = seconds % 60;

        // For non-negative input the seconds part is 0 to 59 and gets the same zero padding, so 65
        // gives "01:05".
        if (decimalPart >= 0 && decimalPart < 10) {
            sb.append("0");
            sb.append(decimalPart);
        } else {
            sb.append(decimalPart);
        }
        return sb.toString();
    }

    Context context;

    public VideoListAdapter(Context context, List data) {
        super(R.layout.item_videolist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoListBean.ResultBean.DataBean item) {

        String long_time = item.getLong_time();
        if (!StringUtils.isEmpty(long_time)) {
            // A non-empty long_time must be a decimal integer, since Integer.valueOf throws
            // NumberFormatException otherwise; "125" is shown as "02:05".
            String timeByMinutes = getTimeByMinutes(Integer.valueOf(long_time));
            WidgetTools.setTextsix((TextView) helper.getView(R.id.tv_time), "", timeByMinutes);
        } else {
            // An empty long_time is passed through unformatted.
            WidgetTools.setTextsix((TextView) helper.getView(R.id.tv_time), "", item.getLong_time());
        }

        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_tittle), "", item.getTittle());
        ImageView video_img = (ImageView) helper.getView(R.id.iv_video);
        ImageView weixuexiimg = (ImageView) helper.getView(R.id.image_weixuexi);
        TextView yixuexiimg = (TextView) helper.getView(R.id.tv_yixuexi);
        // if_type "1" shows the tv_yixuexi label and hides the image_weixuexi image, and any other
        // value does the reverse; if_type must not be null, because equals is called on it.
        if (item.getIf_type().equals("1")) {
            yixuexiimg.setVisibility(View.VISIBLE);
            weixuexiimg.setVisibility(View.GONE);
        } else {
            weixuexiimg.setVisibility(View.VISIBLE);
            yixuexiimg.setVisibility(View.GONE);

        }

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
            }
        });

    }
}
