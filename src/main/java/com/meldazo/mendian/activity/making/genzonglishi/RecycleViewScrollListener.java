/*
 * Calls an OnLoadMoreListener when scrolling stops with the list's final row on screen, so the
 * owner can fetch the next page.
 */
package com.meldazo.mendian.activity.making.genzonglishi;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewScrollListener extends RecyclerView.OnScrollListener {
    public final String TAG = RecycleViewScrollListener.class.getSimpleName();

    private LinearLayoutManager mLayoutManager;
    private OnLoadMoreListener loadMoreListener;

    public RecycleViewScrollListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mLayoutManager == null) {
                // The layout manager is cached on the first idle event and reused after that. The
                // cast needs the RecyclerView to use a LinearLayoutManager.
                mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
            //当列表滚动到最后一个条目  加载下一页数据
            if (mLayoutManager.getItemCount() > 5 && mLayoutManager.findLastVisibleItemPosition() ==
                    mLayoutManager.getItemCount() - 1) {
                // Runs only with more than five items and the last row visible. For example, with
                // 12 items and row 11 showing, loadMore fires. It fires again every time scrolling
                // stops at the bottom, so the callee must ignore repeated calls.
                if (loadMoreListener != null) {
                    loadMoreListener.loadMore();
                }
            }
        }
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }
}
