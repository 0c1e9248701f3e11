/*
 * Lists the goods on a return form with BaseQuickAdapter and lets the user lower or raise each
 * item's return quantity. The constructor casts the context to RefreshActivity, so the host
 * context must implement that interface or construction throws ClassCastException. convert fills
 * each row from a ReturnAmendGoodsBean and attaches minus and plus click handlers. Each handler
 * steps the shown amount by one, keeping it between 0 and the item's num, stores the value in the
 * bean and hands the whole list to refreshActivity.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.ReturnAmendGoodsBean;
import com.meldazo.mendian.module.order.ReturnFormResponseBean;
import com.meldazo.mendian.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Describe：退货单-商品数据
 */
public class ReturnFormGoodsAdapter extends BaseQuickAdapter<ReturnAmendGoodsBean, com.chad.library.adapter.base.BaseViewHolder> {

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Set from the constructor's context; it receives the full goods list after each accepted
     * quantity change.
     */
    ReturnFormGoodsAdapter.RefreshActivity refreshListener;

    private List<ReturnFormResponseBean.ResultBean.DataBean.GoodsBean> returnGoodsList;

    /**
     * Used to find the last row for the divider check and passed back to the host in
     * refreshActivity.
     */
    private List<ReturnAmendGoodsBean> mReturnAmendGoodsList;
    Context context;
    private String orderType;

    public ReturnFormGoodsAdapter(Context ctx, List<ReturnAmendGoodsBean> amendGoodsList, String orderType) {
        super(R.layout.return_goods_item, amendGoodsList);
        context = ctx;
        this.orderType = orderType;
        refreshListener = (ReturnFormGoodsAdapter.RefreshActivity) ctx;
        mReturnAmendGoodsList = amendGoodsList;

    }

    /**
     * 设置小数点位数 保留两位
     * 小数点后面为几个0就为保留几位
     */
    private String setDigit(double number) {
        // The pattern has no required integer digit, so 0.5 formats as .50 and 12 as 12.00.
        DecimalFormat fnum = new DecimalFormat("#.00");
        String d = fnum.format(number);
        return d;
    }

    private String setDigitOne(double number) {
        // Same as setDigit with one decimal place: 3 gives 3.0, and 0.25 gives .2 under
        // DecimalFormat's default half-even rounding.
        DecimalFormat fnum = new DecimalFormat("#.0");
        String d = fnum.format(number);
        return d;
    }


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ReturnAmendGoodsBean item) {

        // Numbering is 1-based from the layout position, so the third row shows 3.
        helper.setText(R.id.pos_tv, helper.getLayoutPosition() + 1 + ".");
        helper.setText(R.id.goods_name_tv, item.getGoodsBrand() + item.getGoods_name());
        helper.setText(R.id.goods_pice_tv, item.getRetail_price());
        helper.setText(R.id.goods_discount_tv,"(" + item.getDiscount() + "折" + ")");
        helper.setText(R.id.goods_discount_pice_tv, item.getDiscountPrice());
        helper.setText(R.id.special_pice_tv, item.getSpecial_price());
        TextView modifyNumTv = helper.getView(R.id.modify_number_tv);
        // Shows the amount chosen so far from the bean, which the click handlers below update.
        modifyNumTv.setText(item.getGoodsAmendNum());
        LinearLayout amendLayout = helper.getView(R.id.goods_num_amend_ll);
        ImageView reduceIv = helper.getView(R.id.goods_reduce_iv);
        ImageView addIv = helper.getView(R.id.goods_add_iv);
        TextView specialTv = helper.getView(R.id.special_tv);

        // Only the value "1" shows the special tag; getSpecial must not return null here, because
        // equals is called on it.
        if (item.getSpecial().equals("1")) {
            specialTv.setVisibility(View.VISIBLE);
        } else {
            specialTv.setVisibility(View.GONE);
        }

        helper.setText(R.id.goods_num_tv, "x" + item.getNum());


        // "0" hides the quantity editor and "1" shows it; any other value leaves the editor as the
        // recycled view had it.
        if (item.getIsShowAmend().equals("0")) {//数量展示
            amendLayout.setVisibility(View.GONE);
            helper.setText(R.id.goods_num_tv, "x" + item.getNum());
        } else if (item.getIsShowAmend().equals("1")) {//修改数量展示
            amendLayout.setVisibility(View.VISIBLE);
        }


        View goodsView = helper.getView(R.id.goods_view);
        // Hides the divider under the last row only; with 4 goods, the row at layout position 3
        // shows none.
        if (helper.getLayoutPosition() + 1 == mReturnAmendGoodsList.size()) {
            goodsView.setVisibility(View.GONE);
        } else {
            goodsView.setVisibility(View.VISIBLE);
        }


        reduceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works from the amount shown in this row, which convert set from the bean.
                String s = modifyNumTv.getText().toString();
                int maxValue = Integer.valueOf(item.getNum());//商品最大值
                int randomInt = Integer.valueOf(s);


                if (!TextUtils.isEmpty(s)) {
                    // Lowering is allowed only from 1 up to num; with num 5, an amount of 1
                    // becomes 0, and an amount of 0 shows the minimum-reached toast.
                    if (randomInt <= 0 || randomInt > maxValue) {
                        ToastUtils.showToast(context, "已经达到最小值");
                        return;
                    } else {
                        //减
                        randomInt = randomInt - 1;
                        modifyNumTv.setText(String.valueOf(randomInt));

                        if (refreshListener != null) {
                            // Writing the amount back to the bean keeps it when the row is
                            // rebound, since convert reads getGoodsAmendNum.
                            item.setGoodsAmendNum(String.valueOf(randomInt));
                            refreshListener.refreshActivity(mReturnAmendGoodsList);
                        }


                    }

                }
            }
        });

        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = modifyNumTv.getText().toString();
                int maxValue = Integer.valueOf(item.getNum());//商品最大值
                int randomInt = Integer.valueOf(s);

                if (!TextUtils.isEmpty(s)) {
                    // Raising is allowed from 0 up to num minus one; with num 5, an amount of 4
                    // becomes 5, and a further tap shows the maximum-reached toast.
                    if (randomInt >= 0 && randomInt < maxValue) {
                        //加
                        randomInt = randomInt + 1;


                        modifyNumTv.setText(String.valueOf(randomInt));

                        if (refreshListener != null) {
                            item.setGoodsAmendNum(String.valueOf(randomInt));
                            // Passes the whole list rather than the changed item, so the host sees
                            // every bean's current amount.
                            refreshListener.refreshActivity(mReturnAmendGoodsList);
                        }

                    } else {
                        ToastUtils.showToast(context, "已经达到商品数量最大值");
                        return;
                    }

                }


            }
        });


    }


    /**
     * Implemented by the host context and called after every accepted plus or minus tap.
     */
    public interface RefreshActivity {
        public void refreshActivity(List<ReturnAmendGoodsBean> mReturnAmendGoodsList);//通知更新activity
    }


}
