/*
 * Binds each tracking-history entry and colours its timeline by whether the plan time has passed.
 * It writes the tracking and appointment times. Depending on type, it shows either a tracking
 * status and result or a loss label and reason. The entry's payment images go into a three-column
 * grid, and the see-more link opens ShowAty.MoreDetailsActivity with the entry's unique key.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.module.marking.gengzonglishitwo;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MarkinglishiAdapter extends BaseQuickAdapter<gengzonglishitwo.ResultBean.DataBean, BaseViewHolder> {
    Context context;

    public MarkinglishiAdapter(Context context, List list) {
        super(R.layout.tracinghistortitemv, list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final gengzonglishitwo.ResultBean.DataBean item) {

        TextView genzonglishi_tv = (TextView) helper.getView(R.id.genzonglishi_tv);
        TextView genzongzhuangtaia = (TextView) helper.getView(R.id.genzongzhuangtaia);
        TextView tv_marking_riqi = (TextView) helper.getView(R.id.tv_marking_riqi);
        TextView tv_marking_jieguo = (TextView) helper.getView(R.id.tv_marking_jieguo);

        EmptyRecyclerView recyclerView = (EmptyRecyclerView) helper.getView(R.id.rl_fangan);
        View genzonglishi_v = helper.getView(R.id.genzonglishi_v);
        ImageView genzonglishi_ig = helper.getView(R.id.genzonglishi_ig);
        TextView tv_seemore = helper.getView(R.id.tv_seemore);
        helper.getView(R.id.genzonglishi_vone);

        // plantime must match yyyy-MM-dd HH:mm:ss. A string that fails to parse has its stack
        // trace printed and leaves date null.
        String time = item.getPlantime();

        long current = System.currentTimeMillis();//当前时间毫秒数
        SimpleDateFormat ft0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = ft0.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A parsed plan time earlier than now gets the grey line and the second dot style. A later
        // or unparsable one gets the yellow style. For example, a plan time one hour ago gives
        // zero < current and the past style.
        if (date != null) {
            long zero = date.getTime();//转换为时间戳

            Log.e("接口返回的时间戳", String.valueOf(zero));

            if (zero < current) {
                //计划时间已过
                genzonglishi_tv.setBackgroundResource(R.drawable.bg_marking_state_ok_yellowtwo);
                genzonglishi_v.setBackgroundResource(R.color.color_cccccc);
                genzonglishi_ig.setBackgroundResource(R.drawable.dottwo);
            } else {
                //计划时间未到
                genzonglishi_tv.setBackgroundResource(R.drawable.bg_marking_state_ok_yellow);
                genzonglishi_v.setBackgroundResource(R.color.color_fed952);
                genzonglishi_ig.setBackgroundResource(R.drawable.dot);
            }
        } else {
            genzonglishi_tv.setBackgroundResource(R.drawable.bg_marking_state_ok_yellow);
            genzonglishi_v.setBackgroundResource(R.color.color_fed952);
            genzonglishi_ig.setBackgroundResource(R.drawable.dot);
        }

        genzonglishi_tv.setText("跟踪时间：" + item.getEnd_time());

        tv_marking_riqi.setText("预约时间：" + item.getFirsttime() + " " + item.getSecondtime());
        // type "1" shows the tracking result and status. Any other value is shown as lost with its
        // loss reason, and getType must be non-null.
        if (item.getType().equals("1")) {
            //看item.getTrack_status 是哪一种状态
            tv_marking_jieguo.setText("跟踪结果：" + item.getTrack_results());
            String s = item.getTrack_status();
            // Only "0", "1" and "2" have their own labels. Every other non-null track_status
            // value, including an empty string, falls to the last label.
            if (s.equals("0")) {
                //其他
                genzongzhuangtaia.setText("跟踪状态：其他");
            } else if (s.equals("1")) {
                //设计
                genzongzhuangtaia.setText("跟踪状态：设计");
            } else if (s.equals("2")) {
                //量房
                genzongzhuangtaia.setText("跟踪状态：量房");
            } else {
                //家访
                genzongzhuangtaia.setText("跟踪状态：家访");
            }
        } else {
            genzongzhuangtaia.setText("跟踪状态：已流失");
            tv_marking_jieguo.setText("流失原因：" + item.getLoss());
        }

        // Only the first ImgBean's paymentpaper list is shown. img must be non-null, and an empty
        // list hides the grid.
        List<gengzonglishitwo.ResultBean.DataBean.ImgBean> imgBeanList = item.getImg();

        if (imgBeanList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            List<String> data = imgBeanList.get(0).getPaymentpaper();
            // A new ImgCustomerAdapter and GridLayoutManager are set on every bind, so a recycled
            // row does not keep the previous entry's images.
            ImgCustomerAdapter adapter = new ImgCustomerAdapter(context, data);

            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(adapter);

        } else {
            recyclerView.setVisibility(View.GONE);

        }

        tv_seemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAty.MoreDetailsActivity(context, item.getOnly_unique());

            }
        });


    }

}
