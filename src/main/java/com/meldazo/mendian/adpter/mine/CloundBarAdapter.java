/*
 * Shows activity cards on BaseRecycleAdapter, which takes its layout from getItemLayoutId and its
 * holders from createViewHolder. ViewHoder.initView2 looks up the views once per holder, and
 * bindView fills the image, title, counters and source label. Status "0" shows an overlay and
 * label, hides sharing and makes the more area inert. Tapping the more area opens CloundBarDialog,
 * whose callbacks start BarDataStaActivity or BarRegCusActivity with the item's id and add_source.
 * A share tap goes to the OnItemViewClickListener set through setRecommendClickListener.
 */
package com.meldazo.mendian.adpter.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.dialog.CloundBarDialog;
import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.gongju.BarDataStaActivity;
import com.meldazo.mendian.gongju.BarRegCusActivity;

import java.util.List;

public class CloundBarAdapter extends BaseRecycleAdapter<CloundGroupBean.ResultBean.ActivityListBean, CloundBarAdapter.ViewHoder> {
    private OnItemViewClickListener mListener;
    public CloundBarAdapter(Context context, List<CloundGroupBean.ResultBean.ActivityListBean> datas, Activity activity) {
        super(context, datas, true);
        // mContext is the base class field that Glide, the dialog and the intents below use.
        this.mContext = context;
    }

    @Override
    protected CloundBarAdapter.ViewHoder createViewHolder(View view, int viewtype) {
        return new CloundBarAdapter.ViewHoder(view);
    }

    class ViewHoder extends BaseViewHolder<CloundGroupBean.ResultBean.ActivityListBean> {
        ImageView marking_iv_zhineng;
        /**
         * Built once per holder in initView2 and reused on every bind.
         */
        RequestOptions glideOptions;
        TextView marking_tv_zhineng;
        TextView marking_gengduo;
        TextView  marking_fenxiang;//分享
        TextView  marking_tv_zhineng_youhui;//删除线
        TextView  marking_tv_zhineng_biaoqian;
        RelativeLayout marking_tv_rel;//背景色
        RelativeLayout marking_tv_rel_gengduo;//更多点击
        View  lm_view;
        TextView scan_number;//浏览
        TextView share_number;//转发
        TextView moisture_number;//裂变
        TextView entry_number;//报名
        TextView store;//来源
        protected ViewHoder(View view) {
            super(view);
        }
        @Override
        protected void initView2(View itemView) {

            marking_iv_zhineng=  itemView.findViewById(R.id.iv_fission);
            glideOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
            marking_tv_zhineng=  itemView.findViewById(R.id.tv_title);
            marking_gengduo=  itemView.findViewById(R.id.tv_fission_more);
            // This field and marking_tv_zhineng_biaoqian both look up iv_status, so they refer to
            // the same TextView.
            marking_tv_zhineng_youhui= itemView.findViewById(R.id.iv_status);
            marking_fenxiang= itemView.findViewById(R.id.tv_share);
            marking_tv_zhineng_biaoqian= itemView.findViewById(R.id.iv_status);
            marking_tv_rel= itemView.findViewById(R.id.ll_bg);
            marking_tv_rel_gengduo= itemView.findViewById(R.id.iv_fission_more);
            lm_view= itemView.findViewById(R.id.view);
            scan_number= itemView.findViewById(R.id.tv_scan_number);
            share_number= itemView.findViewById(R.id.tv_share_number);
            moisture_number= itemView.findViewById(R.id.tv_fission_number);
            entry_number= itemView.findViewById(R.id.tv_enroll_number);
            store= itemView.findViewById(R.id.tv_store);
        }
        @Override
        public void bindView(CloundGroupBean.ResultBean.ActivityListBean item, int position) {

            Glide.with(mContext).load(item.getSmall_img())
                    .apply(glideOptions)
                    .into( marking_iv_zhineng);
            marking_tv_zhineng.setText(item.getTitle());
            // Status "0" shows the overlay view and the label, hides share and makes the more area
            // not clickable; any other status does the reverse.
            if (item.getStatus().equals("0")){
                lm_view.setVisibility(View.VISIBLE);
                marking_tv_zhineng_biaoqian.setVisibility(View.VISIBLE);
                // setFlags replaces all of the paint's flags with strike-through alone instead of
                // adding to them; both branches set the same flag.
                marking_tv_zhineng_youhui.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG);
                marking_fenxiang.setVisibility(View.GONE);
                marking_tv_rel_gengduo.setClickable(false);
            }else {
                lm_view.setVisibility(View.GONE);
                marking_tv_zhineng_biaoqian.setVisibility(View.GONE);
                marking_tv_zhineng_youhui.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG);
                marking_fenxiang.setVisibility(View.VISIBLE);
                marking_tv_rel_gengduo.setClickable(true);
            }
            //文字加下划线
            marking_gengduo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            marking_tv_rel_gengduo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出自定义弹窗
                    String id =item.getId();
                    // Both values are read at tap time and passed on as extras to whichever screen
                    // the dialog opens.
                    String add_source = item.getAdd_source();
                    item.getStatus();

                    // The dialog calls back one of three methods; each of the first two starts its
                    // own activity.
                    CloundBarDialog printDialog = new CloundBarDialog(mContext, R.style.dialog, new CloundBarDialog.OnCloseListener() {
                        @Override
                        public void DataClick() {
                            //查看数据
                            Intent intent = new Intent(mContext, BarDataStaActivity.class);
                            intent.putExtra("id",id);
                            intent.putExtra("add_source",add_source);
                            // Only the data screen receives typepage, set to "0".
                            intent.putExtra("typepage","0");
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void signUpClick() {
                            //点击报名
                            Intent intent = new Intent(mContext, BarRegCusActivity.class);
                            intent.putExtra("id",id);
                            intent.putExtra("add_source",add_source);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void FundsClick() {

                        }
                    });//自定义弹窗
                    printDialog.show();
                }

            });
            // Reapplied because setOnClickListener makes a view clickable again; status "0" must
            // leave the more area inert.
            marking_tv_rel_gengduo.setClickable(!item.getStatus().equals("0"));
            marking_fenxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a share tap does nothing.
                    if(mListener!=null){
                        mListener.Share(item);
                    }
                }
            });
            scan_number.setText("浏览:"+item.getBrowse());
            share_number.setText("转发:"+item.getShare());
            moisture_number.setText("裂变:"+item.getFission());
            entry_number.setText("报名:"+item.getEnroll());
            // Maps source codes 1 to 3 to labels; any other value leaves the text from the row
            // this holder showed before.
            switch (item.getAdd_source()){
                case "1":
                    //经销商
                    store.setText("经销商");
                    break;
                case "2":
                    //门店
                    store.setText("门店");
                    break;
                case "3":
                    //工厂
                    store.setText("工厂");
                    break;
            }

        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.item_clound_bar;
    }


    /*
     *  点击接口间回调
     * */

    public interface OnItemViewClickListener {
        /**
         * Receives the bean of the card whose share button was tapped.
         */
        void Share(CloundGroupBean.ResultBean.ActivityListBean item);
    }

    /**
     * Holds one listener; a later call replaces it.
     */
    public void setRecommendClickListener(OnItemViewClickListener listener) {
        this.mListener = listener;
    }
}
