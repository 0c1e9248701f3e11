/*
 * Adapter base that keeps its rows in mEList, inflates each row from the layout id the subclass
 * supplies, and hands the inflated view to the subclass's createViewHolder. Binding passes each
 * item to BaseViewHolder.bindView. When a listener is set, it also wires a row click that reports
 * the item at the holder's current position.
 */
package com.meldazo.personnel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the staff lists' adapters: one BaseViewHolder row per item, made from the subclass's
 * item layout (getItemLayoutId, which falls back to getLayoutId). The staff lists are short and
 * never page, so isLoadMore adds no footer row here.
 */
public abstract class BaseRecycleAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected Context mContext;
    protected List<T> mEList;
    private OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T t, int position);
    }

    public BaseRecycleAdapter(Context context, List<T> list, boolean isLoadMore) {
        this.mContext = context;
        // A null list becomes an empty ArrayList, so the other methods can assume mEList is
        // non-null. A non-null list is kept as given rather than copied.
        this.mEList = list == null ? new ArrayList<T>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows.
     */
    public void upDate(List<T> list) {
        // When the adapter's own list is passed back, clear is skipped, because clearing would
        // empty it before addAll copied it. A null argument just empties the rows.
        if (list != mEList) {
            mEList.clear();
            if (list != null) {
                mEList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    protected int getItemLayoutId(int viewType) {
        return getLayoutId(viewType);
    }

    protected int getLayoutId(int viewType) {
        // A subclass must override this or getItemLayoutId; otherwise creating the first row
        // throws.
        throw new IllegalStateException(getClass().getName() + " names no item layout");
    }

    protected abstract VH createViewHolder(View view, int viewType);

    @Override
    public int getItemCount() {
        return mEList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder<T> holder, int position) {
        holder.bindView(mEList.get(position), position);
        // The listener is set on every bind, so one added later takes effect as rows rebind, and a
        // null listener clears any handler left on a reused holder.
        holder.itemView.setOnClickListener(onItemClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, because rows can
                // move after binding; NO_POSITION means the row is being removed.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(mEList.get(pos), pos);
                }
            }
        });
    }
}
