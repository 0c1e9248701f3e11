/*
 * Lists the user's messages, binding title, content and time into message_item rows. The status
 * icon shows unless the message's status is "1". The class plugs into BaseRecycleAdapter by
 * supplying the layout and a holder factory.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.mine.MineMessageBean;

import java.util.List;

public class MessageAdapter extends BaseRecycleAdapter<MineMessageBean.ResultBean.DataBean,MessageAdapter.ViewHoder> {
    public MessageAdapter(Context context,List<MineMessageBean.ResultBean.DataBean> list) {
        super(context, list,true);
    }


    @Override
    protected int getLayoutId(int viewType) {
        // The same layout is returned for every viewType, so all rows share one style.
        return R.layout.message_item;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
       return new ViewHoder(view);
    }

    class ViewHoder extends BaseViewHolder<MineMessageBean.ResultBean.DataBean>{

        ImageView statusIcon;
        TextView titleText;
        TextView messageText;
        TextView timeText;
        protected ViewHoder(View itemView) {
            super(itemView);
        }

        /**
         * bindView reads these four fields, so they must be found here before any row is bound.
         */
        @Override
        protected void initView2(View view) {
            statusIcon = view.findViewById(R.id.status_iv);
            titleText = view.findViewById(R.id.title_tv);
            messageText = view.findViewById(R.id.message_tv);
            timeText = view.findViewById(R.id.time_tv);

        }

        @Override
        public void bindView(MineMessageBean.ResultBean.DataBean data, int position) {
            titleText.setText(data.getTitle());
            messageText.setText(data.getContent());
            timeText.setText(data.getTime());
            // Only status "1" hides the icon, and any other value shows it. equals is called on
            // status, so it must be non-null.
            if (data.getStatus().equals("1")){
                statusIcon.setVisibility(View.GONE);
            }else {
                statusIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
