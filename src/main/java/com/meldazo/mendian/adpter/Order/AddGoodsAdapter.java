/*
 * Renders each added goods entry as a numbered row showing brand plus name, retail price, an
 * optional discount and discount price, quantity, a special-price tag, and a divider, and lets the
 * user delete a row. The list reference passed to the constructor goes both to the base adapter
 * and to addGoodsDataList. Tapping a row's delete icon removes that row through the base adapter's
 * remove and then passes addGoodsDataList to the hosting context through RefreshActivity. The
 * context must implement RefreshActivity for this hand-off to work.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.AddGoodsBean;
import com.meldazo.mendian.util.DataConversion;

import java.util.List;

public class AddGoodsAdapter extends BaseQuickAdapter<AddGoodsBean, BaseViewHolder> {
    Context context;
    private List<AddGoodsBean> addGoodsDataList;
    private OnItemClickListener mOnItemClickListener;
    RefreshActivity refreshCallback;

    /**
     * The data list is raw and is expected to hold AddGoodsBean items. The context must implement
     * RefreshActivity, or the cast below throws ClassCastException while the adapter is being
     * built.
     */
    public AddGoodsAdapter(Context context, List data) {
        super(R.layout.add_goods_item, data);
        this.context=context;
        this.addGoodsDataList=data;
        // refreshCallback is null only when a null context was passed, since a null casts without
        // error.
        this.refreshCallback = (RefreshActivity) context;
    }
    /**
     * Numbering is one-based from the layout position, so the row at position 0 shows "1.". The
     * discount price is parsed as a double before DataConversion.setDigit formats it.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final AddGoodsBean addGoodsBean) {
        /**
         * 序号
         */
        holder.setText(R.id.tv_pos,(holder.getLayoutPosition()+1)+".");
        /**
         * 品牌+商品名称
         */
        holder.setText(R.id.tv_goods_name,addGoodsBean.getGoodsPinpai()+addGoodsBean.getGoodsName());
        /**
         * 零售价
         */
        holder.setText(R.id.tv_pice,"零售价："+addGoodsBean.getGoodsPice());
        /**
         * 折扣
         */
        if (!TextUtils.isEmpty(addGoodsBean.getGoodsZhekou()))
        holder.setText(R.id.tv_zhekou,"("+addGoodsBean.getGoodsZhekou()+"折)");
        else holder.setText(R.id.tv_zhekou,"");
        /**
         * 折扣价
         */
        if (!TextUtils.isEmpty(addGoodsBean.getGoodsZhekouPice()))
        holder.setText(R.id.tv_zhekou_pice,"折扣价："+ DataConversion.setDigit(Double.parseDouble(addGoodsBean.getGoodsZhekouPice())));
        else holder.setText(R.id.tv_zhekou_pice,"折扣价："+"");
        /**
         * 数量
         */
        holder.setText(R.id.tv_num,"x"+addGoodsBean.getGoodsNum());
        /**
         * 是否显示删除按钮
         */
        final ImageView delete=holder.getView(R.id.iv_delete);
        // isShow "0" shows the delete icon and "1" hides it. An empty or other value leaves the
        // icon as it was last set on this reused view.
        if (!TextUtils.isEmpty(addGoodsBean.getIsShow())){
            if (addGoodsBean.getIsShow().equals("0")){
                delete.setVisibility(View.VISIBLE);
            }else if (addGoodsBean.getIsShow().equals("1")){
                delete.setVisibility(View.GONE);
            }
        }


        /**
         * 特价
         */
        final TextView special=holder.getView(R.id.tv_special);
        // special "1" shows the tag and fills the special price. "0" hides the tag and blanks the
        // price.
        if (addGoodsBean.getSpecial().equals("1")){
            special.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_te_pice,"特    价："+addGoodsBean.getSpecialValue());
        }else if (addGoodsBean.getSpecial().equals("0")){
            special.setVisibility(View.GONE);
            holder.setText(R.id.tv_te_pice,"特    价："+"");
        }
        final View view=holder.getView(R.id.view);
        // Hides the divider only on the last row. With 3 items, position 2 gives 2+1 == 3, so its
        // divider is gone.
        if ((holder.getLayoutPosition()+1)==addGoodsDataList.size()){
            view.setVisibility(View.GONE);
        }else view.setVisibility(View.VISIBLE);

        /**
         * 删除当前条目
         */
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row was bound, so the
                // right row is removed even after earlier deletions have shifted the rows.
                remove(holder.getLayoutPosition());

                if (refreshCallback != null) {
                    refreshCallback.refreshActivity(addGoodsDataList);
                }
            }
        });

    }

    /**
     * Implemented by the hosting context, which receives the adapter's goods list after each
     * deletion.
     */
    public interface RefreshActivity {
        public void refreshActivity(List<AddGoodsBean> addGoodsDataList);
    }

}
