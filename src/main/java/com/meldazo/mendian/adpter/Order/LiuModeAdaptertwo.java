/*
 * Binds payment-mode rows from item_liu_mode. A tap on a row's store-collection area opens a
 * two-button popup below that area. The popup is inflated and built anew on every tap, and each
 * button shows a short toast and then dismisses it.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.LiuModeBean;

import java.util.List;

public class LiuModeAdaptertwo extends BaseQuickAdapter<LiuModeBean, com.chad.library.adapter.base.BaseViewHolder>{

    /**
     * Holds the same list reference that was given to super; convert only checks whether it is
     * non-null and non-empty.
     */
    private List<LiuModeBean> mLiuData;
    Context context;
    LayoutInflater inflater;

    public LiuModeAdaptertwo(Context context, List list, LayoutInflater inflater) {
        super(R.layout.item_liu_mode,list);
        this.context = context;
        this.inflater = inflater;
        mLiuData = list;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, LiuModeBean item) {
        RelativeLayout rl_store_collection = helper.getView(R.id.rl_store_collection);
        // The click listener is attached only while the list is non-null and has items; otherwise
        // this bind sets no listener.
        if(mLiuData != null && mLiuData.size() > 0){
            helper.setOnClickListener(R.id.rl_store_collection, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initpopwindow();
                }

                // Runs on every tap, so each tap creates a separate PopupWindow, and the final
                // local ties its buttons to that instance.
                private void initpopwindow() {
                    View popwindowview = LayoutInflater.from(mContext).inflate(R.layout.item_popup, null, false);
                    TextView trackedBtn = (TextView) popwindowview.findViewById(R.id.btn_xixi);
                    TextView lostBtn = (TextView) popwindowview.findViewById(R.id.btn_hehe);
                    // The width is read from the area at tap time, after layout, so the popup
                    // matches the area's width. The last argument makes the popup focusable.
                    final PopupWindow popupWindow = new PopupWindow(popwindowview, rl_store_collection.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT,true);
                    popupWindow.setAnimationStyle(R.anim.anim_pop);  //设置加载动画
                    popupWindow.setTouchable(true);
                    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                            // 这里如果返回true的话，touch事件将被拦截
                            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                        }
                    });
                    //设置好参数之后再show
                    popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    // The button listeners are set after the popup is shown. This still works
                    // because taps are handled on the main thread only after this click handler
                    // returns.
                    popupWindow.showAsDropDown(rl_store_collection,0,0);//点击PopupWindow下拉位置
                    trackedBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context,"你点击了已跟踪~",Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();//点击PopupWindow消失
                        }
                    });
                    lostBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Toast.makeText(context,"你点击了已流失~",Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    });

                }
            });
        }
    }


}
