/*
 * Shows one order as a scrolling form: a header row bound to the order, one tile per picked photo,
 * a tile that adds photos, and a commit row at the end. The row count is the photo count plus
 * three, and getItemViewType works out each row's kind from that layout. onCreateViewHolder turns
 * the kind into one of three holders, and onBindViewHolder fills it. The order comes in through
 * addAll and the photos through setList. setIsbianji switches rows between editable and read-only,
 * and taps on the add tile, delete buttons, order-type row and commit button are handed to the
 * caller through the listener interfaces.
 */
package com.meldazo.mendian.kuaisudan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.util.GlideTools;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EmtemsAdapterbeifen extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Photo tiles in display order; setList stores the caller's list reference itself, so later
     * changes the caller makes to it show up once the adapter is refreshed.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Order shown in the header and commit rows; null until addAll runs, and the commit row reads
     * it, so addAll must come before that row is bound.
     */
    private FastOrderDetailBean.ResultBean.DataBean.OrderBean order;
    private OnItemmClickListener mListener;
    private onAddPicClickListener mOnAddPicClickListener;
    private final LayoutInflater mLayoutInflater;
    private static final int ITEM_VIEW_ON = 1;// 订单数据
    /**
     * Types 2 and 3 share one layout and holder, so onBindViewHolder calls getItemViewType again
     * to tell them apart.
     */
    private static final int ITEM_VIEW_OFF_O = 2;// 图片上传数据
    private static final int ITEM_VIEW_OFF_T = 3;// 普通图片数据
    private static final int ITEM_VIEW_OFF_F = 4;// 提交数据
    /**
     * Photo cap: with 5 or more photos the add tile is set to GONE, below that it is visible.
     */
    private int selectMax = 5;
    Context context;
    protected OndeleteClickListener deleteClickListener;
    /**
     * entertype and checktype are only read when deciding whether the commit button is enabled.
     */
    private String entertype = "";
    /**
     * Edit mode, true by default: it decides whether header fields, the add tile and delete
     * buttons respond, and whether tapping a photo opens a full view.
     */
    private boolean isbianji = true;
    private String checktype = "";

    /**
     * The inflater is fetched once here from the given context and reused for every row created in
     * onCreateViewHolder.
     */
    public EmtemsAdapterbeifen(Context context, onAddPicClickListener mOnAddPicClickListener, String entertype, String checktype) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.entertype = entertype;
        this.checktype = checktype;
    }


    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * The add tile sits right after the last photo, at list.size() + 1; the ternary gives that
     * same value for an empty list, where the add tile is at 1. With 3 photos it is at position 4.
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

    @Override
    public int getItemCount() {
        // Header, photos, add tile and commit row: 2 photos give 1 + 2 + 1 + 1 = 5 rows. The add
        // tile is counted even when it is hidden at the photo cap.
        return 1 + list.size() + 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 photos: position 0 is the header, 1 and 2 are photos, 3 is the add tile and 4 (=
        // 2 + 2) is the commit row.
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
     * Only stores the flag; rows pick it up the next time they are bound, so the caller has to
     * refresh the adapter.
     */
    public void setIsbianji(boolean bianji) {
        isbianji = bianji;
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
        // Header row: each field is first enabled or disabled to match edit mode, and both
        // branches set every field because recycled rows keep their last state.
        if (holder instanceof ListoneHolder) {
            if (isbianji){
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_number)).setEnabled(true);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_dianyuan)).setEnabled(true);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_contract_number)).setEnabled(true);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_curname)).setEnabled(true);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_phone)).setEnabled(true);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_receive_collect)).setEnabled(true);
                ((TextView) holder.getBinding().getRoot().findViewById(R.id.tv_dingdan_type)).setEnabled(true);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_jine)).setEnabled(true);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_yjjhq)).setEnabled(true);
                ((RelativeLayout) holder.getBinding().getRoot().findViewById(R.id.rl_dingdan_typeee)).setEnabled(true);
            }else {
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_number)).setEnabled(false);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_dianyuan)).setEnabled(false);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_contract_number)).setEnabled(false);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_curname)).setEnabled(false);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_phone)).setEnabled(false);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_receive_collect)).setEnabled(false);
                ((TextView) holder.getBinding().getRoot().findViewById(R.id.tv_dingdan_type)).setEnabled(false);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_jine)).setEnabled(false);
                ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_yjjhq)).setEnabled(false);
                ((RelativeLayout) holder.getBinding().getRoot().findViewById(R.id.rl_dingdan_typeee)).setEnabled(false);
            }

            BindingViewHolder bindingViewHolder = (ListoneHolder) holder;
            // Hands the order to the binding under variable id 11 and applies it at once, so the
            // fields show the order's values in this bind pass rather than on the next frame.
            bindingViewHolder.getBinding().setVariable(11, order);
            bindingViewHolder.getBinding().executePendingBindings();
            // The two fields below are disabled again after the edit-mode block, so they stay
            // read-only even in edit mode. The order-type row is passed to onOrderClick so the
            // caller gets the tapped view along with the order.
            RelativeLayout rl_dingdan_typeee = holder.getBinding().getRoot().findViewById(R.id.rl_dingdan_typeee);

            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_number)).setEnabled(false);
            ((EditText) holder.getBinding().getRoot().findViewById(R.id.et_dianyuan)).setEnabled(false);
            ((RelativeLayout) holder.getBinding().getRoot().findViewById(R.id.rl_dingdan_typeee)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing until setmListener has been called.
                    if (mListener != null) {
                        mListener.onOrderClick(order, rl_dingdan_typeee);
                    }

                }
            });

        } else if (holder instanceof ListthreeHolder) {
            BindingViewHolder bindingViewHolder = (ListthreeHolder) holder;
            bindingViewHolder.getBinding().setVariable(11, order);
            bindingViewHolder.getBinding().executePendingBindings();
            Button btn_commit = holder.getBinding().getRoot().findViewById(R.id.btn_commit);
            // The commit button is off only when ordertypetwo is "4" and both entertype and
            // checktype are "3". For example, ordertypetwo "4" with checktype "2" leaves it
            // enabled. Both branches set the state because a recycled row keeps the last value.
            if (order.getOrdertypetwo().equals("4")&&entertype.equals("3")&&checktype.equals("3")){
                btn_commit.setEnabled(false);
            }else {
                btn_commit.setEnabled(true);
            }

            holder.getBinding().getRoot().findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The button itself goes to the caller along with the tap.
                        mListener.btn_commit(btn_commit);
                    }
                }
            });


        } else if (holder instanceof ListtwoHolder) {
            // The add tile and the photo tiles share this holder, so the position's view type is
            // checked again here.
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
                // The add tile reuses the photo tile layout, so its image, click action and delete
                // button are set here to the add-tile versions.
                fiv.setImageResource(R.mipmap.order_camers);
                fiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In read-only mode taps on the add tile are ignored.
                        if (isbianji){
                            mOnAddPicClickListener.onAddPicClick();
                        }

                    }
                });
                LinearLayout ll_del = (LinearLayout) holder.getBinding().getRoot().findViewById(R.id.ll_del);
                // INVISIBLE rather than GONE keeps the delete button's space in the layout.
                ll_del.setVisibility(View.INVISIBLE);
            } else {

                //点击删除按钮时的操作
                LinearLayout ll_del = (LinearLayout) holder.getBinding().getRoot().findViewById(R.id.ll_del);

                // Both branches set the state so a recycled tile does not keep the previous mode.
                if (isbianji){
                    ll_del.setEnabled(true);
                }else {
                    ll_del.setEnabled(false);
                }
                ll_del.setVisibility(View.VISIBLE);
                ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, because the bound position
                        // can be stale after earlier deletes. The listener gets the adapter
                        // position, which is the list index plus one because of the header, and
                        // deleteClickListener must have been set.
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            deleteClickListener.onDeleteClick(position);
                        }
                    }
                });
                // Photos start at position 1, so position 3 maps to list index 2.
                LocalMedia media = list.get(position - 1);
                int mimeType = media.getMimeType();
                String path = "";
                // Chooses the file to show: a cropped but uncompressed photo uses its crop path,
                // any compressed photo uses its compressed path, and anything else uses the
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
                ImageView fiv = (ImageView) holder.getBinding().getRoot().findViewById(R.id.fiv);

                // Audio entries get a fixed placeholder image instead of being loaded.
                if (mimeType == PictureMimeType.ofAudio()) {
                    fiv.setImageResource(R.drawable.audio_placeholder);
                } else {
                    GlideTools.init(context).displaypic(fiv, path, R.color.colore_ff8d4d);
                }
                // In read-only mode, tapping a photo opens a full view of its original path, not
                // the cropped or compressed path chosen above. In edit mode the listener is
                // cleared, because a recycled holder may still carry one from an earlier read-only
                // bind.
                if (!isbianji){
                    holder.getBinding().getRoot().findViewById(R.id.rl_item_emtem).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = holder.getAdapterPosition();
                            String path=list.get(position-1).getPath();
                            ShowAty.ShowPhotoView(context,path);

                        }
                    });

                } else {
                    holder.getBinding().getRoot().findViewById(R.id.rl_item_emtem).setOnClickListener(null);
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
     * Callbacks for the header's order-type row and for the commit button.
     */
    public interface OnItemmClickListener {
        void onOrderClick(FastOrderDetailBean.ResultBean.DataBean.OrderBean order, RelativeLayout rl_dingdan_typeee);

        void btn_commit(Button btn_commit);
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
