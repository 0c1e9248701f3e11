// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): a RecyclerView adapter
// over a list, with an optional header and footer, an empty view shown when the list is empty, item clicks and
// a load-more row that asks its listener for the next page when it is shown.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;
    private static final int LOAD_DEFAULT = 1, LOAD_LOADING = 2, LOAD_FAIL = 3, LOAD_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable, mNextLoadEnable, mLoading, mLoadMoreEndGone;
    private int mLoadStatus = LOAD_DEFAULT;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * The library fires this listener for child views registered with
     * BaseViewHolder.addOnClickListener, through setOnItemChildClickListener. This stub has
     * neither of those, so nothing ever sets or calls it.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadStatus = LOAD_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        if (mData.size() == newData.size()) notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        int internal = position + getHeaderLayoutCount();
        notifyItemRemoved(internal);
        notifyItemRangeChanged(internal, mData.size() - position);
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1 && getEmptyViewCount() == 0) notifyItemInserted(0);
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        index = index < 0 || index > mFooterLayout.getChildCount() ? mFooterLayout.getChildCount() : index;
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1 && getEmptyViewCount() == 0) notifyItemInserted(getHeaderLayoutCount() + mData.size());
        return index;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) return;
        mHeaderLayout.removeView(header);
        if (mHeaderLayout.getChildCount() == 0 && getEmptyViewCount() == 0) notifyItemRemoved(0);
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        int position = getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(position);
        } else if (oldCount == 0 && newCount == 1) {
            mLoadStatus = LOAD_DEFAULT;
            notifyItemInserted(position);
        }
    }

    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = true;
        mLoadStatus = LOAD_DEFAULT;
        notifyItemChanged(getHeaderLayoutCount() + mData.size() + getFooterLayoutCount());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        mLoadStatus = LOAD_END;
        if (gone) notifyItemRemoved(getHeaderLayoutCount() + mData.size() + getFooterLayoutCount());
        else notifyItemChanged(getHeaderLayoutCount() + mData.size() + getFooterLayoutCount());
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mLoadStatus = LOAD_FAIL;
        notifyItemChanged(getHeaderLayoutCount() + mData.size() + getFooterLayoutCount());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    private int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() != 0 && mData.isEmpty() ? 1 : 0;
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) return 0;
        return mNextLoadEnable || !mLoadMoreEndGone ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) return 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int adjusted = position - headers;
        return adjusted < mData.size() ? getDefItemViewType(adjusted) : adjusted - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return createBaseViewHolder(detached(mHeaderLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detached(mFooterLayout));
            case EMPTY_VIEW:
                return createBaseViewHolder(detached(mEmptyLayout));
            case LOADING_VIEW:
                // The library inflates a LoadMoreView layout for this row (SimpleLoadMoreView by
                // default), with separate loading, failed and end views. This stub builds a plain
                // TextView in code and only swaps its text and click listener.
                TextView loading = new TextView(mContext);
                loading.setGravity(android.view.Gravity.CENTER);
                loading.setPadding(0, 30, 0, 30);
                loading.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return createBaseViewHolder(loading);
            default:
                final K holder = onCreateDefViewHolder(parent, viewType);
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> {
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION && mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
                    });
                }
                return holder;
        }
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, mLayoutResId);
    }

    K createItemHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        // The library creates the holder by reflection as the adapter's declared K type. This stub
        // always makes a plain BaseViewHolder behind an unchecked cast, so an adapter whose K is a
        // BaseViewHolder subclass gets a ClassCastException once the holder is used as K.
        return (K) new BaseViewHolder(view);
    }

    private static View detached(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                if (mLoadStatus == LOAD_DEFAULT) {
                    mLoadStatus = LOAD_LOADING;
                    if (!mLoading) {
                        mLoading = true;
                        holder.itemView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
                    }
                }
                ((TextView) holder.itemView).setText(mLoadStatus == LOAD_END ? "没有更多数据" : mLoadStatus == LOAD_FAIL ? "加载失败，点击重试" : "正在加载中...");
                holder.itemView.setOnClickListener(mLoadStatus != LOAD_FAIL ? null : v -> {
                    mLoadStatus = LOAD_DEFAULT;
                    notifyItemChanged(holder.getAdapterPosition());
                });
                break;
            default:
                convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The library can also use a caller-set SpanSizeLookup for item rows, which this stub
        // always gives span 1. It also makes header, footer, empty and load-more rows full-span
        // under a StaggeredGridLayoutManager, which this stub does not handle.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
