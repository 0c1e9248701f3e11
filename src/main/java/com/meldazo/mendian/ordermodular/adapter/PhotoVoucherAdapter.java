/*
 * Drives a grid of picked media for an order voucher, with a trailing "add" tile while fewer than
 * selectMax items are chosen. The tile's position is list.size(), so with 3 items and the default
 * cap of 5 there are 4 cells and cell 3 is the camera tile. At 5 items the tile disappears.
 * Tapping the tile calls the add-picture listener. Picture cells show a thumbnail, a duration
 * label and a delete button that reports the current adapter position. The list is held by
 * reference and replaced through setList. The adapter never calls notify itself, so the caller
 * must refresh after changing it.
 */
package com.meldazo.mendian.ordermodular.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：订单凭证适配
 */
public class PhotoVoucherAdapter extends RecyclerView.Adapter<PhotoVoucherAdapter.ViewHolder> {
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Caps how many media items can be shown. When list size reaches it, getItemCount stops adding
     * the extra add tile.
     */
    private int selectMax = 5;//最大选中数目限制

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    protected OnItemClickListener onItemClickListener;
    protected OndeleteClickListener onDeleteClickListener;


    /**
     * 是否有 添加按钮
     */
    private boolean isShowAddItem(int position) {
        // Both branches give list.size(), so the add tile is exactly the cell just past the last
        // media item.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


    @Override
    public int getItemCount() {
        // One extra cell is added for the add tile only while under the cap. At the cap every cell
        // is a media item, so isShowAddItem never matches.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    public PhotoVoucherAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both view types share one layout; onBindViewHolder decides per position whether it
        // becomes the add tile or a media cell.
        View view = mInflater.inflate(R.layout.item_order_photo,viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteLayout;
        TextView durationView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteLayout=itemView.findViewById(R.id.ll_del);
            durationView=itemView.findViewById(R.id.tv_duration);
        }
    }

    public void setList(List<LocalMedia> list) {
        // Stores the caller's list itself, so later changes the caller makes to that list are what
        // this adapter counts and binds.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOndeleteClickListener(OndeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setSelectMax(int selectMax) {
        // Takes effect on the next getItemCount, so a refresh is needed for the add tile to appear
        // or vanish.
        this.selectMax = selectMax;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The type is recomputed from the position rather than taken from the holder, so a
        // recycled holder is fully reset for its new role.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.imageView.setImageResource(R.mipmap.order_camers);//设置图片
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            //删除按钮
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind, so it stays
                    // correct after earlier items are removed.
                    int index = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        onDeleteClickListener.onDeleteClick(index);
                    }
                }
            });
            // Safe to index here because the add tile, the only position equal to list.size(), was
            // handled in the other branch.
            LocalMedia media = list.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Picks the file to show. It uses the crop output if the image was cut but not
            // compressed, and the compressed file whenever compression ran. Otherwise it uses the
            // original path.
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

            // 图片
            if (media.isCompressed()) {   Log.i("compress image result:",  new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            // isPictureType maps the picture type string to an int code; a code of 2 is what makes
            // the duration label visible just below.
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            holder.durationView.setVisibility(pictureType == 2 ? View.VISIBLE : View.GONE);
            // Audio always shows the duration label with the audio icon. Every other type gets the
            // video icon, but its visibility comes from the picture-type check above.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            // Duration is set for all media; for still images the label is normally hidden, so the
            // value is not seen.
            holder.durationView.setText(DateUtils.timeParse(duration));
            // Audio has no image to decode, so a fixed placeholder is shown. Anything else is
            // loaded from the chosen path, center-cropped, with Glide caching on disk.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.imageView);
            }




            //itemView的点击事件
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        onItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OndeleteClickListener {
        void onDeleteClick(int position);
    }
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
