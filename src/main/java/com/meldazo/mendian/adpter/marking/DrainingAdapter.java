/*
 * RecyclerView adapter built on the project's BaseRecycleAdapter for draniningbaen rows laid out
 * with item_draining. getItemLayoutId and createViewHolder give the base class the layout and
 * holder. Each ViewHoder looks up its views in initView2 and fills them in bindView. The "more"
 * control opens a DraintingDialog with three actions: open RefactorMarkingDetail to upload an
 * avatar, pass the row to the OnItemViewClickListener to contact the client, or open an
 * OrderDialog. The type chosen in that OrderDialog leads to ListActivity when it is "5" and to
 * OrderInfoActivity for any other type.
 */
package com.meldazo.mendian.adpter.marking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.dialog.DraintingDialog;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.kuaisudan.ListActivity;
import com.meldazo.mendian.module.marking.draniningbaen;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.ordermodular.dialog.OrderDialog;
import com.meldazo.mendian.util.GlideTools;

import java.util.List;

public class DrainingAdapter extends BaseRecycleAdapter<draniningbaen.ResultBean.DataBean, DrainingAdapter.ViewHoder> {
    List<draniningbaen.ResultBean.DataBean> dataList;
    Context context;

    public DrainingAdapter(Context context, List<draniningbaen.ResultBean.DataBean> datas) {
        super(context, datas, true);
        // The same list reference goes to the base class and to dataList, so both see the same
        // items.
        this.dataList = datas;
        this.context = context;
    }

    /**
     * Optional: phoneClick checks it for null, so leaving it unset just makes the contact action
     * do nothing.
     */
    private OnItemViewClickListener mListener;

    //定义一个接口
    public interface OnItemViewClickListener {
        //用来打电话
        void ContactClients(draniningbaen.ResultBean.DataBean item);

    }

    public void setDrainingClickListener(OnItemViewClickListener listener) {
        this.mListener = listener;
    }


    @Override
    protected ViewHoder createViewHolder(View itemView, int viewType) {
        return new ViewHoder(itemView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_draining;
    }


    /**
     * Holds one row's views; bindView sets every view it uses each time, so values from a recycled
     * holder are overwritten.
     */
    class ViewHoder extends BaseViewHolder<draniningbaen.ResultBean.DataBean> {

        private TextView tv_draining_time, tv_draining_laiyuan, tv_draining_name, tv_draining_ipone, tv_draining_pinpai,tv_ascription;
        private Button bt_draining_kehu;
        private ImageView iv_draining,img_yichengjiao;
        private TextView iv_more;

        protected ViewHoder(View view) {
            super(view);
        }

        @Override
        protected void initView2(View view) {
            tv_draining_time = (TextView) view.findViewById(R.id.tv_draining_time);
            tv_draining_laiyuan = (TextView) view.findViewById(R.id.tv_draining_laiyuan);
            tv_draining_name = (TextView) view.findViewById(R.id.tv_draining_name);
            tv_draining_ipone = (TextView) view.findViewById(R.id.tv_draining_ipone);
            tv_draining_pinpai = (TextView) view.findViewById(R.id.tv_draining_pinpai);

            iv_draining = (ImageView) view.findViewById(R.id.iv_draining);
            img_yichengjiao = (ImageView) view.findViewById(R.id.img_yichengjiao);
            iv_more = (TextView) view.findViewById(R.id.iv_more);
            tv_ascription= (TextView) view.findViewById(R.id.tv_ascription);
        }

        @Override
        public void bindView(final draniningbaen.ResultBean.DataBean item, int position) {
            WidgetTools.setTextfive(tv_draining_name, "姓名：", item.getName());
            WidgetTools.setTextfive(tv_draining_ipone, "电话：", item.getPhone());
            // The label comes from the row itself, head_time followed by a colon, so one view can
            // caption different time kinds; for example head_time "H" with time "V" gives the
            // label "H:" for "V".
            WidgetTools.setTextfive(tv_draining_time, item.getHead_time() + ":", item.getTime());
            WidgetTools.setTextfive(tv_draining_pinpai, item.getHead_title() + ":", item.getTitle());
            // The source is shown as name and type in full-width parentheses, for example source
            // "S" and type "T" give "S（T）"; string concatenation turns a null part into "null".
            WidgetTools.setTextfive(tv_draining_laiyuan, "", item.getSource_name()+"（"+item.getType()+"）");
            WidgetTools.setTextfive(tv_ascription, "归属：", item.getDistribution_name());
            GlideTools.init(mContext).displaypic(iv_draining, item.getHead_img(), R.mipmap.icon_default_head_view);

            //当成交的时候显示
            String order = item.getOrder();
            // Only "1" shows the deal-closed badge; any other value resets the background to a
            // colour so a recycled holder drops an earlier badge. order must be non-null because
            // equals is called on it.
            if (order.equals("1")) {
                img_yichengjiao.setBackgroundResource(R.mipmap.icon_chengjiao);
            } else {
                img_yichengjiao.setBackgroundResource(R.color.viewfinder_frdame);
            }

            //点击更多弹出操作对话框
            iv_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // A new dialog is built on every click and captures this row's final item, so
                    // each action works on the row that was tapped.
                    final DraintingDialog draintingDialog = new DraintingDialog(context, R.style.dialog, new DraintingDialog.OnCloseListener() {
                        @Override
                        public void uploadAvatar() {
                            Intent intent = new Intent(mContext, RefactorMarkingDetail.class);
                            Bundle bundle = new Bundle();
                            // The dataBean entry is put explicitly as null; the customer is passed
                            // instead as separate extras together with isUpAvatar "4".
                            bundle.putSerializable("dataBean", null);
                            intent.putExtras(bundle);
                            intent.putExtra("isUpAvatar", "4");
                            intent.putExtra("customer_id", item.getCustomer_id());
                            intent.putExtra("name", item.getName());
                            intent.putExtra("phone", item.getPhone());
                            intent.putExtra("head_img", item.getHead_img());
                            intent.putExtra("activity_type", item.getActivity_type());
                            mContext.startActivity(intent);
                        }

                        //联系客户
                        @Override
                        public void phoneClick() {
                            // Passes the row out to the hosting screen, which decides how to reach
                            // the client.
                            if (mListener != null) {
                                mListener.ContactClients(item);
                            }
                        }

                        //开单
                        @Override
                        public void kaidanonClick() {
                            // A nested dialog, opened from the open-order action, whose callback
                            // receives the chosen order type as a string.
                            final OrderDialog orderDialog = new OrderDialog(mContext, R.style.dialog, new OrderDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, String type) {
                                    // Type "5" goes to ListActivity with entertype "1"; any other
                                    // type string is passed as orderType to OrderInfoActivity.
                                    // Both intents carry activityType "2" and the fixed visitor_id
                                    // text "fission_visitor_id" rather than an id taken from the
                                    // row.
                                    if (type.equals("5")) {
                                        Intent intent = new Intent(mContext, ListActivity.class);
                                        intent.putExtra("activityType", "2");
                                        intent.putExtra("entertype", "1");
                                        intent.putExtra("phone", item.getPhone());
                                        intent.putExtra("name", item.getName());
                                        intent.putExtra("visitor_id", "fission_visitor_id");
                                        intent.putExtra("customer_id", item.getCustomer_id());
                                        intent.putExtra("activity_type", item.getActivity_type());
                                        mContext.startActivity(intent);

                                    } else {
                                        Intent intent = new Intent(mContext, OrderInfoActivity.class);
                                        intent.putExtra("orderType", type);
                                        intent.putExtra("activityType", "2");
                                        intent.putExtra("name", item.getName());
                                        intent.putExtra("phone", item.getPhone());
                                        intent.putExtra("visitor_id", "fission_visitor_id");
                                        // marknamesec is sent as an empty string on this path.
                                        intent.putExtra("marknamesec", "");
                                        intent.putExtra("customer_id", item.getCustomer_id());
                                        intent.putExtra("activity_type", item.getActivity_type());
                                        mContext.startActivity(intent);
                                    }


                                }
                            });

                            orderDialog.show();

                        }
                    });

                    // Shown immediately; this dialog's callbacks run only after the user picks an
                    // action.
                    draintingDialog.show();

                }
            });

        }
    }
}
