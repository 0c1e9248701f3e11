/*
 * Shows the follow-up customer records (markingGenzongzhong DataBean) as list rows. Each row fills
 * in the appointment time, the number of times the customer was tracked, name, phone, WeChat, last
 * store, visit time and clerk. It also picks a grade badge from the identity value and loads the
 * avatar with Glide. Taps on the change-state and contact buttons go to the listener set through
 * setGenZongZhongClickListener. The billing button opens OrderDialog, and the chosen type decides
 * whether ListActivity or OrderInfoActivity starts. The history button starts MainActivity with
 * the record id. removeDataAt empties the list given to the constructor and redraws the view.
 */
package com.meldazo.mendian.adpter.marking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.kuaisudan.ListActivity;
import com.meldazo.mendian.module.marking.markingGenzongzhong;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.ordermodular.dialog.OrderDialog;
import com.meldazo.mendian.ui.MainActivity;
import com.meldazo.mendian.widget.LoadingDialog;

import java.util.List;

public class MyCustomerAdapter extends BaseRecycleAdapter<markingGenzongzhong.ResultBean.DataBean, MyCustomerAdapter.ViewHoder> {


    LoadingDialog loadingDialog;

    String tag;

    /**
     * Same list object handed to the base adapter in the constructor, kept so removeDataAt can
     * clear it in place.
     */
    List<markingGenzongzhong.ResultBean.DataBean> dataList;

    Context context;

    /**
     * The list reference is both passed to super and kept in dataList, so both refer to one
     * object; the boolean passed to super is interpreted by the base adapter.
     */
    public MyCustomerAdapter(Context context, List<markingGenzongzhong.ResultBean.DataBean> dataList, LoadingDialog mLoadingDialog, String type) {
        super(context, dataList, true);
        loadingDialog = mLoadingDialog;
        tag = type;
        this.dataList = dataList;
        this.context = context;

    }

    //置空集合
    public void removeDataAt() {
        // The null check lets a null list pass through, but notifyDataSetChanged still runs either
        // way.
        if (dataList != null) {
            dataList.clear();
        }
        // Without this call the RecyclerView would keep drawing the rows that were just cleared.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every row uses this one layout whatever the viewType is.
        return R.layout.item_my_customer_adapter;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    /**
     * Looks up the row's views once in initView2, so bindView only writes data and listeners into
     * them.
     */
    class ViewHoder extends BaseViewHolder<markingGenzongzhong.ResultBean.DataBean> {
        private TextView viewById;
        private TextView viewById1;
        private TextView viewById2;
        private TextView viewById3;
        private TextView viewById4;
        private ImageView viewById5;
        private Button changestate;
        private Button viewById6;
        private Button viewById7;
        private Button btn_genzonglishi;
        private TextView tv_out_trace;
        private TextView mTvAppointTime;
        private TextView tv_employee_name;
        private ImageView my_customer_img;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            viewById = (TextView) itemView.findViewById(R.id.tv_user_name_weigen);
            viewById1 = (TextView) itemView.findViewById(R.id.tv_user_tel_weigen);
            viewById2 = (TextView) itemView.findViewById(R.id.tv_style_weigen);
            viewById3 = (TextView) itemView.findViewById(R.id.tv_enter_add_befor_weigen);
            viewById4 = (TextView) itemView.findViewById(R.id.tv_enter_store_time_weigen);
            viewById5 = (ImageView) itemView.findViewById(R.id.iv_user_head_view_weigen);
            changestate = (Button) itemView.findViewById(R.id.btn_change_state); //更改状态
            viewById6 = (Button) itemView.findViewById(R.id.btn_tel_customer);
            viewById7 = (Button) itemView.findViewById(R.id.btn_billing);
            btn_genzonglishi = (Button) itemView.findViewById(R.id.btn_genzonglishi);
            tv_out_trace = (TextView) itemView.findViewById(R.id.tv_out_trace); //跟踪次数
            mTvAppointTime = (TextView) itemView.findViewById(R.id.tv_make_an_appointment);//预约时间
            tv_employee_name = (TextView) itemView.findViewById(R.id.tv_employee_name); //店员
            my_customer_img = (ImageView) itemView.findViewById(R.id.my_customer_img);
        }

        @Override
        public void bindView(final markingGenzongzhong.ResultBean.DataBean dataBean, int position) {

            // Each field passes a label prefix and the raw value to WidgetTools.setTextfive; name
            // and phone get an empty prefix.
            WidgetTools.setTextfive(mTvAppointTime, "预约时间：", dataBean.getPlantime()); //预约时间
            // Plain concatenation, so a tracking count of 3 shows as "已跟踪3次".
            tv_out_trace.setText("已跟踪" + dataBean.getGz_num() + "次"); //已跟踪次数
            // Surname and given name are joined with no separator.
            WidgetTools.setTextfive(viewById, "", dataBean.getFistname() + dataBean.getName());//客户姓名
            WidgetTools.setTextfive(viewById1, "", dataBean.getPhone());//电话

            WidgetTools.setTextfive(viewById2, "微信：", dataBean.getMarknamesec()); //微信
            WidgetTools.setTextfive(viewById3, "上次进店：", dataBean.getStore_name());//上次进店
            WidgetTools.setTextfive(viewById4, "时间：", dataBean.getRecord_time());//时间
            WidgetTools.setTextfive(tv_employee_name, "店员：", dataBean.getUser_name());//店员
            // 设置会员等级图片

            String identity = dataBean.getIdentity();
            // Grades "A", "B" and "C" each get their own badge; any other value, including an
            // empty string, falls through to the D badge.
            if (identity.equals("A")) {
                my_customer_img.setBackgroundResource(R.mipmap.marking_home_page_aa);
            } else if (identity.equals("B")) {
                my_customer_img.setBackgroundResource(R.mipmap.marking_home_page_bb);
            } else if (identity.equals("C")) {
                my_customer_img.setBackgroundResource(R.mipmap.marking_home_page_cc);
            } else {
                my_customer_img.setBackgroundResource(R.mipmap.marking_home_page_dd);
            }
            //设置客户头像
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);

            // Loads the avatar URL with a center crop, showing the default head image while
            // loading and again if the load fails.
            Glide.with(mContext)
                    .load(dataBean.getVisitor_head_img())
                    .apply(options)
                    .into(viewById5);

            viewById5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            //更改状态
            changestate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The listener is optional; until setGenZongZhongClickListener is called, taps
                    // on this button do nothing.
                    if (mListener != null) {
                        mListener.onGengGaiZhuangTaiClick(dataBean);
                    }

                }
            });
            //联系客户
            viewById6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same null guard as change-state: the bean is handed to ContactClick only
                    // when a listener is set.
                    if (mListener != null) {
                        mListener.ContactClick(dataBean);
                    }

                }
            });

            // Billing opens OrderDialog, which reports the user's choice back as a type string to
            // the close listener below.
            viewById7.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {

                    new OrderDialog(mContext, R.style.dialog, new OrderDialog.OnCloseListener() {

                        @Override
                        public void onClick(Dialog dialog, String type) {

                            // Type "5" starts ListActivity with entertype "1". Every other type
                            // starts OrderInfoActivity and passes the type on as orderType.
                            if (type.equals("5")) {

                                Intent intent = new Intent(mContext, ListActivity.class);
                                intent.putExtra("activityType", "2");
                                intent.putExtra("entertype", "1");
                                intent.putExtra("phone", dataBean.getPhone());
                                intent.putExtra("name", dataBean.getFistname() + dataBean.getName().toString());
                                intent.putExtra("visitor_id", dataBean.getVisitor_id());
                                mContext.startActivity(intent);
                            } else {
                                // Unlike the ListActivity branch, this one also passes marknamesec
                                // and does not set entertype; both branches send activityType "2".
                                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                                intent.putExtra("orderType", type);
                                intent.putExtra("activityType", "2");
                                intent.putExtra("phone", dataBean.getPhone());
                                dataBean.getPhone();
                                String fullName =  dataBean.getFistname() + dataBean.getName().toString();

                                intent.putExtra("name", dataBean.getFistname() + dataBean.getName().toString());
                                intent.putExtra("visitor_id", dataBean.getVisitor_id());
                                intent.putExtra("marknamesec",dataBean.getMarknamesec());
                                mContext.startActivity(intent);
                            }
                        }
                    }).show();
                }
            });
            //跟踪历史
            btn_genzonglishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The history button passes record_id and the bean's uuid, sent under the key
                    // "sign_uid", to MainActivity.
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("record_id", dataBean.getRecord_id());
                    intent.putExtra("sign_uid", dataBean.getUuid());
                    mContext.startActivity(intent);
                }
            });


        }

    }


    /**
     * Null until setGenZongZhongClickListener runs; every click handler checks it before use.
     */
    private OnItemViewClickListener mListener;

    /**
     * Callbacks for row buttons the adapter does not handle itself; each receives the bean bound
     * to the tapped row.
     */
    public interface OnItemViewClickListener {
        void onGengGaiZhuangTaiClick(markingGenzongzhong.ResultBean.DataBean dataBean);

        void ContactClick(markingGenzongzhong.ResultBean.DataBean dataBean);
    }


    public void setGenZongZhongClickListener(OnItemViewClickListener listener) {
        this.mListener = listener;
    }

}
