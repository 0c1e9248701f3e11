/*
 * Detects the soft keyboard showing and hiding in an activity by watching the height of its
 * visible window area after each layout pass. The constructor registers a global layout listener
 * on the decor view. On each pass, the visible frame height is compared with the stored
 * previousHeight, and a change of more than 200 pixels is reported through the stored callback.
 * setListener builds an instance and sets its callback in one step.
 */
package com.meldazo.mendian.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {

    private View rootView;
    int previousHeight;

    public SoftKeyBoardListener(Activity activity) {
        //获取rootView
         rootView = activity.getWindow().getDecorView();
        // The listener is registered on the view tree observer, which holds the instance and keeps
        // it reachable.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                //获取可视区域的高度
                    int heightHeight = r.height();
                    System.out.println(""+heightHeight);
                //若 previousHeight 为0，直接赋值，不需要后续的对比
                    if (previousHeight == 0){
                        previousHeight = heightHeight;
                        return;
                    }
                    //高度未变化则不处理
                    if (previousHeight == heightHeight){
                        return;
                    }
                    //可视高度减少超过200，视为软键盘弹出
                    if (previousHeight - heightHeight > 200){
                        //监听回调
                        if (onSoftKeyBoardChangeListener != null){
                            onSoftKeyBoardChangeListener.keyBoardShow(previousHeight - heightHeight);
                        }
                        previousHeight = heightHeight;
                        return;
                    }

                    //可视高度增加超过200，视为软键盘收起
                    if (heightHeight - previousHeight > 200){
                        //监听回调
                        if (onSoftKeyBoardChangeListener != null){
                            onSoftKeyBoardChangeListener.keyBoardHide(heightHeight - previousHeight);
                        }
                        // The new baseline lets the next show be measured from the keyboard-hidden
                        // height.
                        previousHeight = heightHeight;
                    }
            }
        });
    }

    /**
     * No reference to the instance is returned to the caller.
     */
    public static void setListener(Activity view, OnSoftKeyBoardChangeListener listener){
        SoftKeyBoardListener softKeyBoardListener =new SoftKeyBoardListener(view);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }



    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /**
     * Each method receives the absolute change in visible height in pixels, always more than 200.
     */
    public interface OnSoftKeyBoardChangeListener {

        void keyBoardShow(int height);

        void keyBoardHide(int height);

    }


}
