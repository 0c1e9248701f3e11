package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the paged list adapters. Each row is a BaseViewHolder made from the subclass's item
 * layout. With isLoadMore, a non-empty list ends in a footer row that reads "loading" until
 * isLoadAll is set, then "no more". An empty list has no rows, so an EmptyRecyclerView shows its
 * empty view.
 * <p>
 * The subclasses name their two hooks in several ways; each name below falls back to the next, so
 * a subclass overrides whichever one it uses: item layout getItemLayoutId, getLayoutId,
 * getItemLayout; holder createViewHolder, createHolder, onCreateHolder, createItemViewHolder.
 */
public abstract class BaseRecycleAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private static final int ITEM_TYPE_LOAD_MORE = -1;

    protected Context mContext;
    /**
     * The same context, under the name some rows use.
     */
    protected Context context;
    protected List<T> mEList;
    protected boolean isLoadMore;
    /**
     * Set by the screen once the last page has arrived; the footer then reads "no more".
     */
    public boolean isLoadAll;
    private OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T t, int position);
    }

    public BaseRecycleAdapter(Context context, List<T> list, boolean isLoadMore) {
        this.mContext = context;
        this.context = context;
        this.mEList = list == null ? new ArrayList<T>() : list;
        this.isLoadMore = isLoadMore;
    }

    /** The rows shown. */
    public List<T> getEList() {
        return mEList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows.
     */
    public void upDate(List<T> list) {
        if (list != mEList) {
            mEList.clear();
            if (list != null) {
                mEList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page; null only redraws (the footer follows isLoadAll).
     */
    public void upDateAdd(List<T> list) {
        if (list != null && list != mEList) {
            mEList.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected int getItemLayoutId(int viewType) {
        return getLayoutId(viewType);
    }

    protected int getLayoutId(int viewType) {
        return getItemLayout(viewType);
    }

    protected int getItemLayout(int viewType) {
        throw new IllegalStateException(getClass().getName() + " names no item layout");
    }

    protected VH createViewHolder(View view, int viewType) {
        return createHolder(view, viewType);
    }

    protected VH createHolder(View view, int viewType) {
        return onCreateHolder(view, viewType);
    }

    protected VH onCreateHolder(View view, int viewType) {
        return createItemViewHolder(view, viewType);
    }

    protected VH createItemViewHolder(View view, int viewType) {
        throw new IllegalStateException(getClass().getName() + " makes no view holder");
    }

    /**
     * View type of a data row.
     */
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        int size = mEList.size();
        return isLoadMore && size > 0 ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mEList.size()) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return getViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            return new LoadMoreHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rcv_load_and_all, parent, false));
        }
        return createViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder<T> holder, int position) {
        if (position >= mEList.size()) {
            holder.bindView(null, position);
            return;
        }
        holder.bindView(mEList.get(position), position);
        holder.itemView.setOnClickListener(onItemClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && pos < mEList.size()) {
                    onItemClickListener.onItemClick(mEList.get(pos), pos);
                }
            }
        });
    }

    private class LoadMoreHolder extends BaseViewHolder<T> {
        private View loadAll;
        private View loading;

        LoadMoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            loadAll = itemView.findViewById(R.id.view_load_all);
            loading = itemView.findViewById(R.id.view_loading);
        }

        @Override
        public void bindView(T t, int position) {
            loadAll.setVisibility(isLoadAll ? View.VISIBLE : View.GONE);
            loading.setVisibility(isLoadAll ? View.GONE : View.VISIBLE);
        }
    }
}
