/*
 * Displays an order read-only above a row of photo tiles, an add-photo tile and a commit row. The
 * header is at position 0, photos start at 1, the add tile follows the last photo and the commit
 * row comes last, for list.size() + 3 rows. getItemViewType derives each row's kind from that
 * layout, onCreateViewHolder maps it to a holder, and onBindViewHolder fills it. Header fields are
 * always disabled, but photos can still be added and deleted. The order comes in through addAll
 * and the photos through setList, and taps go out through the listener interfaces.
 */
package com.meldazo.mendian.kuaisudan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EmtemsAdapterthree extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Photo tiles in display order; setList stores the caller's list reference itself.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Tap handler for photo tiles; tiles bound while it is null get no click action from this
     * adapter.
     */
    protected OnItemClickListener itemClickListener;
    /**
     * Order bound into the header and commit rows; null until addAll runs.
     */
    private FastOrderDetailBean.ResultBean.DataBean.OrderBean order;
    private OnItemmClickListener mListener;
    private onAddPicClickListener mOnAddPicClickListener;
    private final LayoutInflater mLayoutInflater;
    private static final int ITEM_VIEW_ON = 1;// 订单数据
    /**
     * Types 2 and 3 share one layout and holder, so onBindViewHolder checks getItemViewType again.
     */
    private static final int ITEM_VIEW_OFF_O = 2;// 图片上传数据
    private static final int ITEM_VIEW_OFF_T = 3;// 普通图片数据
    private static final int ITEM_VIEW_OFF_F = 4;// 提交数据
    /**
     * Photo cap: with 5 or more photos the add tile is set to GONE.
     */
    private int selectMax = 5;
    Random random = new Random(System.currentTimeMillis());
    Context context;
    protected OndeleteClickListener deleteClickListener;

    /**
     * The inflater is fetched once from the given context and reused for every row.
     */
    public EmtemsAdapterthree(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void remove() {
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * The commit row calls btn_commit with no argument.
     */
    public interface OnItemmClickListener {
        void onOrderClick(FastOrderDetailBean.ResultBean.DataBean.OrderBean order, RelativeLayout rl_dingdan_typeee);

        void btn_commit();

        void onEmployeeClick(FastOrderDetailBean.ResultBean.DataBean.ImageBean image, int position);

        void onAddressClick(FastOrderDetailBean.ResultBean.DataBean.OrderBean order, TextView mayaddss);
    }

    /**
     * The add tile sits right after the last photo, at list.size() + 1; for an empty list the
     * ternary gives 1, the same value. With 2 photos it is at position 3.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() + 1 == 1 ? 1 : list.size() + 1;
        return position == size;
    }

    /**
     * Keeps only the order from the response, so the response's result and data must be non-null;
     * nothing is refreshed here.
     */
    public void addAll(FastOrderDetailBean list) {

        order = list.getResult().getData().getOrder();
    }

    public void add(FastOrderDetailBean.ResultBean.DataBean.ImageBean order) {
    }


    @Override
    public int getItemCount() {
        // Header, photos, add tile and commit row: 3 photos give 6 rows, and the add tile is
        // counted even when hidden.
        return 1 + list.size() + 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 photos: position 0 is the header, 1 to 3 are photos, 4 is the add tile and 5 (= 3
        // + 2) is the commit row.
        if (position == 0) {
            return ITEM_VIEW_ON;
        } else {
            if (position == list.size() + 2) {
                return ITEM_VIEW_OFF_F;
            }
            return isShowAddItem(position) ? ITEM_VIEW_OFF_O : ITEM_VIEW_OFF_T;
        }
    }

    /**
     * Stores the reference without notifying the RecyclerView, so the caller must refresh the
     * adapter afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public interface OndeleteClickListener {
        void onDeleteClick(int position);
    }

    public void setOndeleteClickListener(OndeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The header is always read-only in this adapter: every field is disabled after the order
        // is bound.
        if (holder instanceof ListoneHolder) {
            BindingViewHolder bindingViewHolder = (ListoneHolder) holder;
            // Hands the order to the binding under variable id 11 and applies it at once, so
            // values appear in this bind pass.
            bindingViewHolder.getBinding().setVariable(11, order);
            bindingViewHolder.getBinding().executePendingBindings();
            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_number)).setEnabled(false);
            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_dianyuan)).setEnabled(false);
            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_contract_number)).setEnabled(false);
            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_curname)).setEnabled(false);
            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_phone)).setEnabled(false);
            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_receive_collect)).setEnabled(false);
            ((TextView) holder.getBinding().getRoot().findViewById(R.id.tv_dingdan_type)).setEnabled(false);
            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_jine)).setEnabled(false);
            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_yjjhq)).setEnabled(false);


        } else if (holder instanceof ListthreeHolder) {
            BindingViewHolder bindingViewHolder = (ListthreeHolder) holder;
            bindingViewHolder.getBinding().setVariable(11, order);
            bindingViewHolder.getBinding().executePendingBindings();
            // The commit button is never disabled here, and taps do nothing until setmListener has
            // been called.
            holder.getBinding().getRoot().findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.btn_commit();
                    }
                }
            });


        } else if (holder instanceof ListtwoHolder) {
            // The add tile and photo tiles share this holder, so the view type decides which one
            // this row is.
            if (getItemViewType(position) == ITEM_VIEW_OFF_O) {
                RelativeLayout rl_item_emtem = (RelativeLayout) holder.getBinding().getRoot().findViewById(R.id.rl_item_emtem);
                if (list.size() < selectMax) {
                    // 未达到最大数量时，显示添加图片按钮
                    rl_item_emtem.setVisibility(View.VISIBLE);
                } else {
                    // 达到最大数量时，隐藏添加图片按钮
                    rl_item_emtem.setVisibility(View.GONE);
                }
                ImageView fiv = (ImageView) holder.getBinding().getRoot().findViewById(R.id.fiv);
                fiv.setImageResource(R.mipmap.order_camers);
                // Taps on the add tile always reach the listener given to the constructor, with no
                // mode check.
                fiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnAddPicClickListener.onAddPicClick();

                    }
                });
                LinearLayout ll_del = (LinearLayout) holder.getBinding().getRoot().findViewById(R.id.ll_del);
                // INVISIBLE rather than GONE keeps the delete button's space in the layout.
                ll_del.setVisibility(View.INVISIBLE);

            } else {

                //点击删除按钮时的操作
                LinearLayout ll_del = (LinearLayout) holder.getBinding().getRoot().findViewById(R.id.ll_del);
                // Set to VISIBLE on every photo bind, because a recycled add tile had it hidden.
                ll_del.setVisibility(View.VISIBLE);
                ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, so it stays correct after earlier
                        // deletes. The listener gets the adapter position, which is the list index
                        // plus one, and deleteClickListener must have been set.
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            deleteClickListener.onDeleteClick(position);
                        }
                    }
                });
                // Photos start at position 1, so position 1 maps to list index 0.
                LocalMedia media = list.get(position - 1);
                int mimeType = media.getMimeType();
                String path = "";
                // Chooses the file to show: a cropped but uncompressed photo uses its crop path,
                // any compressed photo uses its compressed path, and otherwise the original path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                ImageView fiv = (ImageView) holder.getBinding().getRoot().findViewById(R.id.fiv);

                // Audio entries get a fixed placeholder image instead of being loaded.
                if (mimeType == PictureMimeType.ofAudio()) {
                    fiv.setImageResource(R.drawable.audio_placeholder);
                } else {
                    // Glide crops the image to fill the tile, and DiskCacheStrategy.ALL keeps both
                    // the source and the transformed image in its disk cache.
                    RequestOptions options = new RequestOptions().centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context)
                            .load(path)
                            .apply(options)
                            .into(fiv);
                }
                //图片条目点击事件
                if (itemClickListener != null) {
                    ((ListtwoHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Read at tap time, so this is the adapter position (list index plus
                            // one), the same numbering the delete callback uses.
                            int adapterPosition = holder.getAdapterPosition();
                            itemClickListener.onItemClick(adapterPosition, view);
                        }
                    });
                }
            }
        }
    }


    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding;
        // Type 1 gets the order header layout, type 4 gets the commit layout, and types 2 and 3
        // both get the photo tile layout.
        if (viewType == ITEM_VIEW_ON) {
            dataBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_emtem, parent, false);
            return new ListoneHolder(dataBinding);
        } else if (viewType == ITEM_VIEW_OFF_F) {
            dataBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_emtem_three, parent, false);
            return new ListthreeHolder(dataBinding);
        } else {
            dataBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_emtem_off, parent, false);
            return new ListtwoHolder(dataBinding);
        }
    }

    public void setmListener(OnItemmClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback for taps on a photo tile, given the tile's adapter position and view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
