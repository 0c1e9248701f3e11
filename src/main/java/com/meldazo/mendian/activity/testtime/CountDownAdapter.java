/*
 * Binds countdown items into a list, showing each item's remaining time formatted by
 * DataFormatUtil. It also keeps every view holder it binds, so notifyText can rewrite the shown
 * countdown texts in place without rebinding the list.
 */
package com.meldazo.mendian.activity.testtime;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;

import java.util.ArrayList;
import java.util.List;

public class CountDownAdapter extends BaseQuickAdapter<CountDownBean,BaseViewHolder> {


    private List<CountDownBean> mList;

    private List<BaseViewHolder> mViewHolder = new ArrayList<>();

    public CountDownAdapter(int layoutResId, @Nullable List<CountDownBean> mList) {
        super(layoutResId, mList);
        this.mList = mList;
    }


    @Override
    protected void convert(BaseViewHolder helper, CountDownBean item) {
        // Each bind appends its holder here, and notifyText later reaches the rows through this
        // list.
        mViewHolder.add(helper);
        TextView tvCountDownTime = helper.getView(R.id.tv_count_down_time);
        tvCountDownTime.setText("倒计时："+ DataFormatUtil.countDownTime(item.getCountDownTime()));
    }

    /**
     * 刷新Text
     */
    public void notifyText(){
        for (int i = 0; i < mViewHolder.size(); i++) {
            // A negative layout position marks a holder that is not laid out right now. Other
            // holders use their position to index mList and fetch that row's current value.
            if (mViewHolder.get(i).getLayoutPosition()>=0) {
                TextView tvCountDownTime = mViewHolder.get(i).getView(R.id.tv_count_down_time);
                tvCountDownTime.setText("倒计时：" + DataFormatUtil.countDownTime(mList.get(mViewHolder.get(i).getLayoutPosition()).getCountDownTime()));
            }
        }
    }

}
