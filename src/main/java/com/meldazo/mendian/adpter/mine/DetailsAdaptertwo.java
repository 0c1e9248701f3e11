/*
 * Fills each row of item_book_list_1 from one FissionMoneyInfo data entry using the
 * BaseQuickAdapter library. The library inflates the layout for every row and calls convert with a
 * holder and the row's item. convert writes four text views through WidgetTools.setTextfive with
 * an empty second argument: the nickname, a reward label picked from the type code, the time, and
 * the money with a minus sign in front.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.gongju.modle.FissionMoneyInfo;

import java.util.List;

public class DetailsAdaptertwo extends BaseQuickAdapter<FissionMoneyInfo.ResultBean.DataBean, BaseViewHolder> {
    Context mContext;

    /**
     * The list is raw-typed, so its elements are only cast to DataBean when convert receives them.
     * An element of any other type fails at that point, not here.
     */
    public DetailsAdaptertwo(Context mContext, List list) {
        // 第一个参数：Item的主界面layout文件
        // 第二个参数：数据，即适配器的数据
        super(R.layout.item_book_list_1, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FissionMoneyInfo.ResultBean.DataBean item) {

        // Each view is looked up through the holder on every bind, with no fields cached in this
        // adapter.
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details01), "", item.getNickname());
        // getType() must be non-null, because a switch on a null String throws. Codes "1"–"4" and
        // "6" have labels. Any other code, "5" included, clears tv_details02 on this
        // bind.
        switch (item.getType()) {
            case "1":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02), "", "浏览奖励");
                break;
            case "2":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02), "", "分享奖励");
                break;
            case "3":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02), "", "裂变奖励");
                break;
            case "4":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02), "", "成交奖励");
                break;
            case "6":
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02), "", "报名奖励");
                break;
            default:
                ((TextView) helper.getView(R.id.tv_details02)).setText("");
                break;
        }
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details03), "", item.getTime());
        // The minus sign is added as text in front of whatever getMoney returns, so a money of
        // 12.5 shows as -12.5.
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details04), "", "-" + item.getMoney());

    }


}
