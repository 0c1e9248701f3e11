/*
 * Scroll listener that calls loadMore when scrolling stops with the last item on screen, once the
 * list holds more than 10 items. The layout manager is taken from the RecyclerView at the first
 * idle event and cached, so it must be a LinearLayoutManager.
 */
package com.meldazo.video;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewScrollListener extends RecyclerView.OnScrollListener {
    public final String TAG = RecycleViewScrollListener.class.getSimpleName();

    public RecycleViewScrollListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private LinearLayoutManager mLayoutManager;
    private OnLoadMoreListener loadMoreListener;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mLayoutManager == null) {
                mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
            // With 11 items, stopping with position 10 visible triggers a load; a list of 10 or
            // fewer never does.
            if (mLayoutManager.getItemCount() > 10 && mLayoutManager.findLastVisibleItemPosition() == mLayoutManager.getItemCount() - 1) {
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
