/*
 * Fills account-detail rows of item_book_list_1 through BaseQuickAdapter, which calls convert once
 * per item with a holder for that row. Each row shows the nickname, a reward label picked from the
 * item's type code, the time, and the money with a minus sign in front.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.gongju.modle.GroupMoneyInfo;

import java.util.List;

/**
 * desc:集团账户明细adapter
 */

public class GroupDetailsAdapter extends BaseQuickAdapter<GroupMoneyInfo.ResultBean.DataBean, BaseViewHolder> {
      Context context;
    /**
     * The list is raw. Elements that are not GroupMoneyInfo.ResultBean.DataBean fail only when
     * convert receives them.
     */
    public GroupDetailsAdapter(Context context, List list) {
        // BaseQuickAdapter inflates item_book_list_1 for each row and owns the list it is given.
        super(R.layout.item_book_list_1,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMoneyInfo.ResultBean.DataBean item) {
       WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details01),"",item.getNickname());
      // getType must not be null, because a switch on a null String throws. Codes "1"–"4" and "6"
      // map to reward labels. For "5" or an unknown code, tv_details02 is cleared so it does not
      // keep whatever text the view already held.
      switch (item.getType()){
          case "1":
              WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02),"","浏览奖励");
              break;
          case "2":
              WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02),"","分享奖励");
              break;
          case "3":
              WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02),"","裂变奖励");
              break;
          case "4":
              WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02),"","成交奖励");
              break;
          case "5":
          default:
              helper.setText(R.id.tv_details02, "");
              break;
          // Java matches a String switch by value, so "6" is still found even though it comes
          // after default.
          case "6":
              WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details02),"","报名奖励");
              break;
      }
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details03),"",item.getTime());
        // Prefixes the raw money string with "-". For example, a money of "12.50" is shown as
        // "-12.50".
        WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_details04),"","-"+item.getMoney());
    }


}
