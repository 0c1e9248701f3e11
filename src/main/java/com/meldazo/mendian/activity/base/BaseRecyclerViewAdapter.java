/*
 * A list adapter base that shows the subclass's rows and, once the list holds at least `limit`
 * items, one extra footer row with its own view type and holder. Row creation and binding for all
 * normal positions go to the two abstract methods. The footer's holder is inflated from
 * item_load_more. Data is swapped with upData or appended with upDataAdd, and each redraws the
 * whole list. myNotifyDataSetChanged stores whether more data exists before redrawing, and
 * onBindViewHolder reads that flag.
 */
package com.meldazo.mendian.activity.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BaseRecyclerViewAdapter";
    protected static final int TYPE_NORMAL = 0;
    protected static final int TYPE_LOAD_MORE = -1;
    /**
     * Footer threshold. With limit 10, a list of 9 items gives 9 rows, while 10 items give 11
     * rows, the footer being position 10.
     */
    public int limit = 10;
    protected Context context;
    protected List<T> items;
    private boolean hasLoadMore = true;
    protected OnItemClickListener onItemClickListener;


    public BaseRecyclerViewAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;


    }

    /**
     * Subclasses call this while binding a row. The listener must already be set, or no click
     * handler is attached. The position is read when the click happens, so it is the row's current
     * layout position rather than the one it had at bind time.
     */
    protected void bindItemClick(final View itemView, final RecyclerView.ViewHolder holder) {
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemView,
                            holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the other methods are never asked for a position.
        if (items == null){
            return 0;
        }
        if (items.size() < limit) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits exactly at items.size(). That position only exists when getItemCount
        // added the extra row.
        if (position == items.size()) {
            return TYPE_LOAD_MORE;
        } else {
            return TYPE_NORMAL;
        }
    }


    public void myNotifyDataSetChanged(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This uses the same index test as getItemViewType, so a holder at this position was built
        // for TYPE_LOAD_MORE and the cast holds.
        if (position == items.size()) {

            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            if (hasLoadMore) {
                loadMoreViewHolder.loadMoreText.setText("sdfds");
            } else {
                loadMoreViewHolder.loadMoreText.setText("sdfds");
            }
        } else {
            onBindViewHolderNormalItem(holder, position);
        }
    }


    public abstract void onBindViewHolderNormalItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every other view type, TYPE_NORMAL included, is built by the subclass.
        if (viewType == TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_load_more, parent, false);
            return new LoadMoreViewHolder(view);
        }
        return onCreateViewHolderNormalItem(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolderNormalItem(ViewGroup parent,
                                                                         int viewType);


    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        TextView loadMoreText;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_loadmore);
        }

    }
    /**
     * This only stores the value; the row count changes on the next refresh.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 这里替换原数据
     *
     * @param items
     */
    public void upData(List<T> items) {

        // The given list reference itself is kept and is not copied. Later changes the caller
        // makes to it show up on the next redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 这里添加新的数据
     *
     * @param items
     */
    public void upDataAdd(List<T> items) {
        // Null input leaves the data as it is but still redraws. A null current list is replaced
        // by a new ArrayList before appending. New items are added into the held list object,
        // which may be one the caller passed in.
        if (items != null) {
            if (this.items == null) {
                this.items = new ArrayList<T>();
            }
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
}
