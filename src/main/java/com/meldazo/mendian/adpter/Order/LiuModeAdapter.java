/*
 * Binds payment-mode rows from item_liu_mode and lets each row pick values from drop-down lists.
 * convert wires three tap areas in every row to this adapter and tags each area with that row's
 * TextView. onClick reads the tag, points the shared fields at the tapped row, builds a new
 * PopupWindow as wide as the area, and shows it below the area. Picking an entry writes its text
 * into that row's TextView and dismisses the popup. The delete icon on every row except the first
 * removes that row and rebinds the list.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.LiuModeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row of the payment-mode list registers its three picker areas with this adapter. The view
 * fields below point at the row that convert bound most recently, or at the row last tapped.
 */
public class LiuModeAdapter extends BaseQuickAdapter<LiuModeBean, com.chad.library.adapter.base.BaseViewHolder> implements View.OnClickListener {

    /**
     * Used to build each popup's ListView and ArrayAdapter and to show toasts.
     */
    Context context;
    /**
     * Each option list is recreated by its init method whenever its popup is built, so an item
     * click indexes the list behind the popup currently shown.
     */
    List<String> storeCollectionList;//门店代收
    List<String> payCardList;//职员刷卡
    List<String> creditCardList;//信用卡
    /**
     * Each popup field holds the popup built most recently. onClick replaces it on every tap of
     * the matching area, so a popup lives only until the next tap on that kind of area.
     */
    private PopupWindow mStoreCollectionPopu;
    private RelativeLayout mStoreCollectionRl;
    private TextView mStoreCollectionTv;
    private PopupWindow mPayCardPopu;
    private RelativeLayout mPayCardRl;
    private TextView mPayCardTv;
    private PopupWindow mCreditCardPopu;
    private RelativeLayout mCreditCardRl;
    private TextView mCreditCardTv;
    private TextView mMoneyLocationTv;


    /**
     * The list becomes the adapter's data, and the delete icon in convert removes rows from it.
     */
    public LiuModeAdapter(Context context, List list) {
        super(R.layout.item_liu_mode,list);
        this.context = context;
        // mInflater is assigned here although it is declared further down; convert inflates its
        // reply popup with it.
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 初始化门店代收弹框
     */
    private void initSelectCollectionPopup(){
        // mStoreCollectionRl and mStoreCollectionTv must be set first, as onClick does. The popup
        // width is read from the anchor's current laid-out width, so the list lines up with the
        // tapped area.
        ListView listView = new ListView(context);
        storeCollectionList = new ArrayList<>();
        storeCollectionList.add("店铺代收");
        storeCollectionList.add("异业推荐");
        storeCollectionList.add("老顾客推荐");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.order_qudao_dialog, storeCollectionList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the three-entry storeCollectionList, so tapping position 1
                // writes the second entry into the tapped row's TextView.
                String qudao = storeCollectionList.get(position);
                mStoreCollectionTv.setText(qudao);
                mStoreCollectionPopu.dismiss();
            }
        });

        //创建弹窗
        mStoreCollectionPopu = new PopupWindow(listView, mStoreCollectionRl.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置弹窗的背景
        mStoreCollectionPopu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击X 以外的地方消失
        mStoreCollectionPopu.setOutsideTouchable(true);
        mStoreCollectionPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mStoreCollectionPopu.dismiss();
            }
        });
    }

    /**
     * 初始化信用卡弹框
     */
    private void initSelectCreditCardPopup(){
        // Works like the store-collection popup but offers two options. onClick must set
        // mCreditCardRl before this call because its width sizes the popup.
        ListView listView2 = new ListView(context);
        creditCardList = new ArrayList<>();
        creditCardList.add("信用卡");
        creditCardList.add("储蓄卡");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.order_qudao_dialog, creditCardList);
        listView2.setAdapter(adapter);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String qudao = creditCardList.get(position);
                // mCreditCardTv is the TextView that onClick read from the tag, so the choice
                // lands in the tapped row and not in the row bound last.
                mCreditCardTv.setText(qudao);
                mCreditCardPopu.dismiss();
            }
        });

        //创建弹窗
        mCreditCardPopu = new PopupWindow(listView2, mCreditCardRl.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置弹窗的背景
        mCreditCardPopu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击X 以外的地方消失
        mCreditCardPopu.setOutsideTouchable(true);
        mCreditCardPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCreditCardPopu.dismiss();
            }
        });
    }

    /**
     * 初始化职员刷卡弹框
     */
    private void initSelectPayCardPopup(){
        // Offers five options. mPayCardRl must be set first, for the same width reason.
        ListView listView3 = new ListView(context);
        payCardList = new ArrayList<>();
        payCardList.add("刷卡");
        payCardList.add("现金");
        payCardList.add("收银宝");
        payCardList.add("商场优惠");
        payCardList.add("千牛转账");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.order_qudao_dialog, payCardList);
        listView3.setAdapter(adapter);
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String qudao = payCardList.get(position);
                mPayCardTv.setText(qudao);
                mPayCardPopu.dismiss();
            }
        });
        //创建弹窗
        mPayCardPopu = new PopupWindow(listView3, mPayCardRl.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置弹窗的背景
        mPayCardPopu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击X 以外的地方消失
        mPayCardPopu.setOutsideTouchable(true);
        mPayCardPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                mPayCardPopu.dismiss();
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Each branch runs in the same order: take the tapped area as the anchor, read the row's
        // TextView from its tag, build the popup, then show it. The popup has to be built before
        // it is shown because init reads the anchor's width and the new popup replaces the
        // previous one.
        int id = v.getId();
        if (id == R.id.rl_credit_card) {
            // The cast holds because convert registers this listener only on the three
            // RelativeLayout areas.
            mCreditCardRl = (RelativeLayout) v;
            // The tag key is the TextView's own id, matching the setTag calls in convert. This is
            // how a shared field is pointed back at the tapped row.
            mCreditCardTv = (TextView) v.getTag(R.id.tv_credit_card);
            initSelectCreditCardPopup();
            //showAsDropDown 以布局左下方的位置显示弹窗的起点为参考位置
            if (mCreditCardPopu != null && !mCreditCardPopu.isShowing()) {
                mCreditCardPopu.showAsDropDown(mCreditCardRl, 0, 0);
            }
        } else if (id == R.id.rl_pay_card) {
            mPayCardRl = (RelativeLayout) v;
            mPayCardTv = (TextView) v.getTag(R.id.tv_pay_card);
            initSelectPayCardPopup();
            //showAsDropDown 以布局左下方的位置显示弹窗的起点为参考位置
            if (mPayCardPopu != null && !mPayCardPopu.isShowing()) {
                mPayCardPopu.showAsDropDown(mPayCardRl, 0, 0);
            }
        } else if (id == R.id.rl_store_collection) {
            mStoreCollectionRl = (RelativeLayout) v;
            mStoreCollectionTv = (TextView) v.getTag(R.id.tv_store_collection);
            initSelectCollectionPopup();
            //showAsDropDown 以布局左下方的位置显示弹窗的起点为参考位置
            if (mStoreCollectionPopu != null && !mStoreCollectionPopu.isShowing()) {
                mStoreCollectionPopu.showAsDropDown(mStoreCollectionRl, 0, 0);
            }
        }
    }
    private PopupWindow window;
    private LayoutInflater mInflater;
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, LiuModeBean o) {

        // Row 0 never shows a delete icon, so the first row cannot be removed; every other row
        // shows one.
        ImageView deleteIv = (ImageView) holder.getView(R.id.iv_liu_delete);
        if(holder.getLayoutPosition() == 0){
            deleteIv.setVisibility(View.GONE);
        }else {
            deleteIv.setVisibility(View.VISIBLE);
        }
        //删除流水方式
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than at bind time, so removals that
                // shifted this row are accounted for. notifyDataSetChanged then reruns convert on
                // every remaining row.
                remove(holder.getLayoutPosition());
                notifyDataSetChanged();
            }
        });
        // These fields are overwritten on every bind. onClick points them back at the tapped row
        // through the tags set here before it shows a popup.
        mStoreCollectionRl = (RelativeLayout) holder.getView(R.id.rl_store_collection);
        mStoreCollectionRl.setOnClickListener(this);
        mStoreCollectionTv = (TextView) holder.getView(R.id.tv_store_collection);
        mStoreCollectionRl.setTag(R.id.tv_store_collection, mStoreCollectionTv);
        mPayCardRl = (RelativeLayout) holder.getView(R.id.rl_pay_card);
        mPayCardRl.setOnClickListener(this);
        mPayCardTv = (TextView) holder.getView(R.id.tv_pay_card);
        mPayCardRl.setTag(R.id.tv_pay_card, mPayCardTv);
        mCreditCardRl = (RelativeLayout) holder.getView(R.id.rl_credit_card);
        mCreditCardRl.setOnClickListener(this);
        mCreditCardTv = (TextView) holder.getView(R.id.tv_credit_card);
        mCreditCardRl.setTag(R.id.tv_credit_card, mCreditCardTv);
        mMoneyLocationTv = (TextView) holder.getView(R.id.tv_money_location);

        // This replaces the adapter that was set as rl_store_collection's listener a few lines up,
        // and is itself replaced by the adapter again right after this call.
        holder.setOnClickListener(R.id.rl_store_collection, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Toast.makeText(mContext,"点击了",Toast.LENGTH_SHORT).show();
                View contentView = mInflater.inflate(R.layout.popup_reply, null);

                contentView.findViewById(R.id.favour).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getAdapterPosition();
                        Toast.makeText(context, "举报的条目是" + position, Toast.LENGTH_SHORT).show();
                        if(window != null) {
                            window.dismiss();
                        }
                    }
                });

                window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                window.setAnimationStyle(R.style.popup_more_anim);
                window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int offsetX = -contentView.getMeasuredWidth();
                int offsetY = -(contentView.getMeasuredHeight() + view.getHeight()) / 2;
                window.showAsDropDown(view, offsetX, offsetY);
            }
        });
        mStoreCollectionRl.setOnClickListener(this);

    }
}
