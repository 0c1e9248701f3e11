/*
 * Lists customer records in item_ldx_list rows on top of BaseRecycleAdapter. bindView uses the
 * is_old flag to choose both the time label and the type text, and loads the avatar with Glide. It
 * also wires the row's contact button to the listener set through setRecommendClickListener. The
 * listener is read when the click happens, so a listener set after rows are bound still receives
 * later clicks.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.mine.LdxListBaen;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

public class LdxAdapter extends BaseRecycleAdapter<LdxListBaen.ResultBean.DataBean,LdxAdapter.ViewHoder> {

    /**
     * Null until setRecommendClickListener is called, and clicks are ignored while it is null.
     */
    private OnItemViewClickListener mListener;

    public LdxAdapter(Context context, List<LdxListBaen.ResultBean.DataBean> datas) {
        super(context, datas, true);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_ldx_list;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }


    /**
     * Finds the seven row views in initView2 and refills them for each bean in bindView.
     */
    class ViewHoder extends BaseViewHolder<LdxListBaen.ResultBean.DataBean> {

        private TextView time;
        private TextView laiyuan;
        private CircleImageView ivrecommend;
        private TextView name;
        private TextView phone;
        private TextView pinpai;
        private Button btnKehu;

        protected ViewHoder(View convertView) {
            super(convertView);
        }

        @Override
        protected void initView2(View convertView) {
            time = convertView.findViewById(R.id.tv_recommend_time);
            laiyuan = convertView.findViewById(R.id.tv_recommend_laiyuan);
            ivrecommend = convertView.findViewById(R.id.iv_recommend);
            name = convertView.findViewById(R.id.tv_recommend_name);
            phone = convertView.findViewById(R.id.tv_recommend_ipone);
            pinpai = convertView.findViewById(R.id.tv_recommend_pinpai);
            btnKehu = convertView.findViewById(R.id.bt_recommend_kehu);
        }

        @Override
        public void bindView(final LdxListBaen.ResultBean.DataBean bean, int position) {
            // An is_old of "1" labels the time as activation time, and any other value labels it
            // as registration time. A null flag throws here.
            if(bean.getIs_old().equals("1")){
                time.setText("激活时间:"+bean.getCreate_time());
            }else{
                time.setText("注册时间:"+bean.getCreate_time());
            }

            laiyuan.setText("归属："+bean.getUser_name());
            name.setText("姓名："+bean.getU_name());
            phone.setText("电话："+bean.getU_phone());
            // Uses the same flag as the time label. For example, "1" shows "类型：老客户激活" and "0"
            // shows "类型：新客户注册".
            if (bean.getIs_old().equals("1")){
                pinpai.setText("类型："+"老客户激活");
            }else{
                pinpai.setText("类型："+"新客户注册");
            }

            // The avatar is cropped to fill the view, and the default head image appears while
            // loading and on failure.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head_view)
                    .error(R.mipmap.icon_default_head_view)
                    .priority(Priority.HIGH);

            Glide.with(LdxAdapter.this.mContext).load(bean.getU_headimg()).apply(options).into(ivrecommend);

            // Each bind sets a new listener that replaces the old one on the reused button. The
            // listener captures this row's bean, so a click reports the item currently on screen.
            btnKehu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mListener is read at click time rather than at bind time.
                    if(mListener!=null){
                        mListener.ContactClients(bean);
                    }
                }
            });

        }
    }

    /**
     * Callback fired when a row's contact button is tapped, passing that row's bean.
     */
    public interface OnItemViewClickListener {
        void ContactClients(LdxListBaen.ResultBean.DataBean bean);
    }

    /**
     * Replaces any earlier listener. Passing null turns the button clicks into no-ops.
     */
    public void setRecommendClickListener(OnItemViewClickListener listener) {
        this.mListener = listener;
    }

}
