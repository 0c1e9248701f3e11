/*
 * ListView adapter for follow-up records: each row shows the appointment date and time, the
 * result, a track status label, and an image grid when the record has images. The timeline colours
 * depend on whether getPlantime, parsed as "yyyy-MM-dd HH:mm:ss", is already in the past: past
 * rows turn grey, while future or unparseable times stay yellow. getView inflates a fresh layout
 * on every call and does not reuse convertView. Image grids are built with a new
 * ImgCustomerAdapter per row.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.gengzonglishi;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourierAdapter extends BaseAdapter {
    // 上下文
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held as a field rather than a local, and overwritten on every getView call, so after any
     * call it holds the last row that was bound.
     */
    private gengzonglishi.DataBean data;
    // 获取的记录集合
    private List<gengzonglishi.DataBean> mList;

    public CourierAdapter(Context mContext, List<gengzonglishi.DataBean> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
        inflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position itself serves as the id, so ids shift when items are inserted or removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new holder is built each call and never stored on the view with setTag, so it lives
        // only for this call.
        final ViewHolder viewHolder = new ViewHolder();

        // Inflating with a null parent means the item root's XML layout params are not resolved
        // against the ListView.
        convertView = inflater.inflate(
                R.layout.layout_courier_item, null);
        viewHolder.tv_remark = (TextView) convertView
                .findViewById(R.id.tv_marking_riqi);
        viewHolder.tv_zone = (TextView) convertView
                .findViewById(R.id.tv_marking_shijian);
        viewHolder.tv_datetime = (TextView) convertView
                .findViewById(R.id.tv_marking_jieguo);
        viewHolder.rl_fangan = (EmptyRecyclerView) convertView.findViewById(R.id.rl_fangan);
        viewHolder.mEmptyView = (ImageView) convertView.findViewById(R.id.empty_iv);
        viewHolder.genzonglishi_lv= (LinearLayout) convertView.findViewById(R.id.genzonglishi_lv);

        viewHolder.genzonglishi_v= convertView.findViewById(R.id.genzonglishi_v);
        viewHolder.genzonglishi_ig= (ImageView) convertView.findViewById(R.id.genzonglishi_ig);

        viewHolder.genzonglishi_vone= convertView.findViewById(R.id.genzonglishi_vone);
        viewHolder.genzongzhuangtaia= (TextView) convertView.findViewById(R.id.genzongzhuangtaia);

        viewHolder.genzonglishi_tv= (TextView) convertView.findViewById(R.id.genzonglishi_tv);

        // The same record is later read again through mList.get(position) for the track status.
        data = mList.get(position);

        String uploadtime = data.getPlantime();
        Date d=null;

        //获取当前时间戳
        long timeStamp=System.currentTimeMillis();

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // On a ParseException d stays null, and the else branch then draws the yellow style.
            d = sdr.parse(uploadtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d!=null){
            long uploadtimetwo = d.getTime();

            Log.e("接口返回的时间戳",String.valueOf(uploadtimetwo));
            // Strictly earlier than now selects grey; for example a plan time one minute ago is
            // grey, while an equal or later time stays yellow.
            if (uploadtimetwo<timeStamp){

                viewHolder.genzonglishi_tv.setBackgroundResource(R.drawable.bg_marking_state_ok_yellowtwo);
                viewHolder.genzonglishi_v.setBackgroundResource(R.color.color_cccccc);
                viewHolder.genzonglishi_ig.setBackgroundResource(R.drawable.dottwo);
                viewHolder.genzonglishi_vone.setBackgroundResource(R.color.color_cccccc);

            }else {

                viewHolder.genzonglishi_tv.setBackgroundResource(R.drawable.bg_marking_state_ok_yellow);
                viewHolder.genzonglishi_v.setBackgroundResource(R.color.color_fed952);
                viewHolder.genzonglishi_ig.setBackgroundResource(R.drawable.dot);
                viewHolder.genzonglishi_vone.setBackgroundResource(R.color.color_fed952);
            }

        }else {
            // An unparseable plan time is styled exactly like a future one.
            viewHolder.genzonglishi_tv.setBackgroundResource(R.drawable.bg_marking_state_ok_yellow);
            viewHolder.genzonglishi_v.setBackgroundResource(R.color.color_fed952);
            viewHolder.genzonglishi_ig.setBackgroundResource(R.drawable.dot);
            viewHolder.genzonglishi_vone.setBackgroundResource(R.color.color_fed952);
        }

        viewHolder.tv_remark.setText("预约日期：" + data.getFirsttime());
        viewHolder.tv_zone.setText("预约时间：" + data.getSecondtime());
        viewHolder.tv_datetime.setText("跟踪结果：" + data.getTrack_results());
        //跟踪状态

        String trackstatus = mList.get(position).getTrack_status();

        // "0" shows "other", "1" shows "design", and every other value, unknown codes included,
        // shows "room measurement". The value must be non-null because equals is called on it.
        if (trackstatus.equals("0")){
            viewHolder.genzongzhuangtaia.setText("跟踪状态：其他");
        }else if (trackstatus.equals("1")){
            viewHolder.genzongzhuangtaia.setText("跟踪状态：设计");
        }else {
            viewHolder.genzongzhuangtaia.setText("跟踪状态：量房");
        }

        List<gengzonglishi.DataBean.ImgBean> item = data.getImg();


        // Only the first ImgBean's paymentpaper list is shown, even when the record carries more
        // entries.
        if (item.size()>0){

            viewHolder.rl_fangan.setVisibility(View.VISIBLE);
            List<String> mPaymentPaper = item.get(0).getPaymentpaper();

            ImgCustomerAdapter mPaymentAdatper = new ImgCustomerAdapter(mContext, mPaymentPaper);
            // Three columns; for example seven images fill rows of three, three and one.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

            viewHolder.rl_fangan.setLayoutManager(gridLayoutManager);
            viewHolder.rl_fangan.setAdapter(mPaymentAdatper);

        }else {
            // GONE collapses the grid so rows without images take no space for it.
            viewHolder.rl_fangan.setVisibility(View.GONE);

        }



        return convertView;
    }

    /**
     * Groups the views found in one getView call.
     */
    class ViewHolder {
        private TextView tv_remark;
        private TextView tv_zone;
        private TextView tv_datetime;
        private LinearLayout genzonglishi_lv;
        private TextView genzongzhuangtaia;
        private View genzonglishi_v;
        private ImageView genzonglishi_ig;
        private View genzonglishi_vone;
        private EmptyRecyclerView rl_fangan;
        private TextView genzonglishi_tv;
        private View mEmptyView;
    }
}
