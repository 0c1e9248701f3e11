/*
 * Binds each activity entry of a list into a row card: it loads the entry's small image with
 * Glide, shows the title and the browse, share, fission and enroll counts, and switches the row
 * between two looks depending on whether status is "0". Tapping the more area opens a
 * CloundPowderDialog. Its three callbacks start the details, sign-up or data-statistics screen,
 * each carrying the entry's id. Tapping the share text hands the entry to an
 * OnItemViewClickListener registered through setRecommendClickListener, and share taps do nothing
 * while no listener is set.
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
import com.meldazo.mendian.activity.making.dialog.CloundPowderDialog;
import com.meldazo.mendian.activity.wode.bean.CloundPowderBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.gongju.PoderDetailsActivity;
import com.meldazo.mendian.gongju.PowderDataStaActivity;
import com.meldazo.mendian.gongju.PowderRegCusActivity;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class CloundPowderAdapter extends BaseRecycleAdapter<CloundPowderBean.ResultBean.ActivityListBean, CloundPowderAdapter.ViewHoder> {
    /**
     * Null until setRecommendClickListener is called; the share click checks for null before using
     * it.
     */
    private OnItemViewClickListener mListener;

    /**
     * Stores the context on the inherited field, which bindView uses for Glide, for building the
     * dialog and for starting activities.
     */
    public CloundPowderAdapter(Context context, List<CloundPowderBean.ResultBean.ActivityListBean> list, Activity activity) {
        super(context, list, true);
        this.context = context;
    }

    /**
     * Keeps a single listener, so a later call replaces the earlier one.
     */
    public void setRecommendClickListener(OnItemViewClickListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_clound_powder;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    /**
     * Finds its views once in initView2 and reuses them each time bindView fills the row with
     * another entry.
     */
    class ViewHoder extends BaseViewHolder<CloundPowderBean.ResultBean.ActivityListBean> {

        ImageView ivFission;
        RequestOptions requestOptions;
        TextView tvTitle;
        TextView tvStatus;
        TextView ivStatus;
        RelativeLayout llBg;
        TextView tvFissionMore;
        RelativeLayout ivFissionMore;
        View dividerView;
        TextView tvScanNumber;
        TextView tvShareNumber;
        TextView tvFissionNumber;
        TextView tvEnrollNumber;
        TextView tvShare;
        TextView tvStore;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View view) {
            ivFission = view.findViewById(R.id.iv_fission);
            // Center-crops the image and shows the default head icon while loading and on a failed
            // load, with the request at high priority.
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);
            tvTitle = view.findViewById(R.id.tv_title);
            tvFissionMore = view.findViewById(R.id.tv_fission_more);
            // tvStatus and ivStatus are both looked up with R.id.iv_status, so they hold the same
            // view and the visibility and paint calls below act on one widget.
            tvStatus = view.findViewById(R.id.iv_status);
            tvShare = view.findViewById(R.id.tv_share);
            ivStatus = view.findViewById(R.id.iv_status);
            llBg = view.findViewById(R.id.ll_bg);
            ivFissionMore = view.findViewById(R.id.iv_fission_more);
            dividerView = view.findViewById(R.id.view);
            tvScanNumber = view.findViewById(R.id.tv_scan_number);
            tvShareNumber = view.findViewById(R.id.tv_share_number);
            tvFissionNumber = view.findViewById(R.id.tv_fission_number);
            tvEnrollNumber = view.findViewById(R.id.tv_enroll_number);
            tvStore = view.findViewById(R.id.tv_store);
        }

        @Override
        public void bindView(final CloundPowderBean.ResultBean.ActivityListBean bean, final int position) {
            Glide.with(context).load(bean.getSmall_img()).apply(requestOptions).into(ivFission);
            tvTitle.setText(bean.getTitle());
            // A null status would throw here. Status "0" shows the divider and status view, hides
            // share and turns off clicks on the more area; any other value, such as "1", does the
            // reverse.
            if (bean.getStatus().equals("0")) {
                dividerView.setVisibility(View.VISIBLE);
                //结束显示
                ivStatus.setVisibility(View.VISIBLE);
                // setFlags replaces the whole paint flag set with strike-through alone, and both
                // branches do the same.
                tvStatus.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvShare.setVisibility(View.GONE);
                ivFissionMore.setClickable(false);
            } else {
                dividerView.setVisibility(View.GONE);
                //结束隐藏
                ivStatus.setVisibility(View.GONE);
                tvStatus.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvShare.setVisibility(View.VISIBLE);
                ivFissionMore.setClickable(true);
            }
            // Replaces this text's paint flags with underline only.
            tvFissionMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ivFissionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id and add_source are read from the bound bean when the tap happens, and
                    // the callbacks below capture them as finals.
                    final String id = bean.getId();
                    final String addSource = bean.getAdd_source();
                    String status = bean.getStatus();
                    final CloundPowderDialog dialog = new CloundPowderDialog(context, R.style.dialog, new CloundPowderDialog.OnCloseListener() {
                        @Override
                        public void FundsClick() {
                            // Entries whose add_source is "3" get a no-permission toast instead of
                            // the details screen; a null add_source would throw here.
                            if (addSource.equals("3")) {
                                ToastUtils.showToast(context, "您无此权限");
                            } else {
                                Intent intent = new Intent(context, PoderDetailsActivity.class);
                                intent.putExtra("id", id);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void signUpClick() {
                            // Sign-up passes both the id and add_source on to the next screen.
                            Intent intent = new Intent(context, PowderRegCusActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("add_source", addSource);
                            context.startActivity(intent);
                        }

                        @Override
                        public void DataClick() {
                            // The statistics screen gets the id plus a fixed typepage of "1".
                            Intent intent = new Intent(context, PowderDataStaActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("typepage", "1");
                            context.startActivity(intent);
                        }
                    });
                    // A new dialog is built on every tap of the more area.
                    dialog.show();
                }
            });

            // setOnClickListener makes a view clickable again, so clickability is set once more
            // after it, keeping ended ("0") entries non-clickable.
            ivFissionMore.setClickable(!bean.getStatus().equals("0"));
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.Share(bean);
                    }
                }
            });
            // Each count is appended to its label as is; a null value would show as the text
            // "null".
            tvScanNumber.setText("浏览:" + bean.getBrowse());
            tvShareNumber.setText("转发:" + bean.getShare());
            tvFissionNumber.setText("裂变:" + bean.getFission());
            tvEnrollNumber.setText("报名:" + bean.getEnroll());
            // The store label is hidden for every row.
            tvStore.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host screen, which receives the bound entry whose share text was tapped.
     */
    public interface OnItemViewClickListener {
        void Share(CloundPowderBean.ResultBean.ActivityListBean bean);
    }

}
