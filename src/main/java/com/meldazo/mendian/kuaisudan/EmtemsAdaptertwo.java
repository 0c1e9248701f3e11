/*
 * Builds a RecyclerView list with a read-only order header at position 0, one image row per
 * LocalMedia entry, and a footer with two action buttons after the last image. getItemViewType
 * maps each position to one of three view types, onCreateViewHolder inflates a data-bound layout
 * for that type, and onBindViewHolder fills it. The header reads the order kept by addAll and the
 * image rows read the list kept by setList. Both are read only at bind time and neither setter
 * notifies the adapter, so new data appears only when rows are bound again. Footer clicks go to
 * the OnItemmClickListener given through setmListener.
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
import com.meldazo.mendian.activity.ShowAty;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EmtemsAdaptertwo extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Image rows sit at adapter positions 1 to list.size(), so the list index is always the
     * adapter position minus 1.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 5;
    protected OnItemClickListener itemClickListener;
    protected OndeleteClickListener deleteClickListener;
    public interface OndeleteClickListener {
        void onDeleteClick(int position);
    }
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
    public interface OnItemmClickListener {
        void btn_tongguo();
        void btn_bohui();
    }
    /**
     * The three view type values returned by getItemViewType are ITEM_VIEW_ON for the header,
     * ITEM_VIEW_OFF_T for image rows and ITEM_VIEW_OFF_F for the footer.
     */
    private static final int ITEM_VIEW_ON = 1;
    private static final int ITEM_VIEW_OFF_T = 3;
    private static final int ITEM_VIEW_OFF_F = 4;
    Context context;
    private final LayoutInflater mLayoutInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private EmtemsAdaptertwo.OnItemmClickListener mListener;
    /**
     * Bound into the header row; it stays null until addAll runs.
     */
    private FastOrderDetailBean.ResultBean.DataBean.OrderBean order;
    public EmtemsAdaptertwo(Context context, onAddPicClickListener mOnAddPicClickListener){
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        // Fetched once here and reused for every row that onCreateViewHolder inflates.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the header or footer type falls through to the image-row layout at
        // the end.
        if (viewType == ITEM_VIEW_ON) {
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_emtem, parent, false);
            return new ListoneHolder(binding);
        }else if(viewType == ITEM_VIEW_OFF_F){
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_emtem_five, parent, false);
            return new ListthreeHolder(binding);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_emtem_offf, parent, false);
        return new ListtwoHolder(binding);
    }

    public void add(FastOrderDetailBean.ResultBean.DataBean.ImageBean image){
    }
    /**
     * Keeps only the order from the response and ignores its image list; a response whose result
     * or data is null throws a NullPointerException here.
     */
    public void addAll(FastOrderDetailBean jsonBean){
        order = jsonBean.getResult().getData().getOrder();
    }
    public void remove(){

    }
    @Override
    public int getItemCount() {
        // One header plus one footer around the images: 3 images give 5 rows, and an empty list
        // gives 2, the header at 0 and the footer at 1.
        return list.size() + 1+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_VIEW_ON;
        }else if(position == list.size() + 1){
            return ITEM_VIEW_OFF_F;
        }
        return ITEM_VIEW_OFF_T;
    }

    public void setList(List<LocalMedia> list) {
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // up in the row count and in later binds.
        this.list = list;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public void setmListener(OnItemmClickListener mListener){
        this.mListener = mListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position, View v);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, final int position) {
        if(holder instanceof ListoneHolder){
            ListoneHolder listoneHolder = (ListoneHolder) holder;
            // 11: data binding variable id of "order"
            listoneHolder.getBinding().setVariable(11,order);
            listoneHolder.getBinding().executePendingBindings();
            // Each text field is disabled so the order details can be read but not edited; only
            // the order-type container below stays enabled.
            EditText etNumber = holder.getBinding().getRoot().findViewById(R.id.et_number);
            etNumber.setEnabled(false);
            EditText etDianyuan = holder.getBinding().getRoot().findViewById(R.id.et_dianyuan);
            etDianyuan.setEnabled(false);
            EditText etContractNumber = holder.getBinding().getRoot().findViewById(R.id.et_contract_number);
            etContractNumber.setEnabled(false);
            EditText etCurname = holder.getBinding().getRoot().findViewById(R.id.et_curname);
            etCurname.setEnabled(false);
            EditText etPhone = holder.getBinding().getRoot().findViewById(R.id.et_phone);
            etPhone.setEnabled(false);
            EditText etReceiveCollect = holder.getBinding().getRoot().findViewById(R.id.et_receive_collect);
            etReceiveCollect.setEnabled(false);
            TextView tvDingdanType = holder.getBinding().getRoot().findViewById(R.id.tv_dingdan_type);
            tvDingdanType.setEnabled(false);
            EditText etJine = holder.getBinding().getRoot().findViewById(R.id.et_jine);
            etJine.setEnabled(false);
            EditText etYjjhq = holder.getBinding().getRoot().findViewById(R.id.et_yjjhq);
            etYjjhq.setEnabled(false);
            RelativeLayout rlDingdanTypeeee = holder.getBinding().getRoot().findViewById(R.id.rl_dingdan_typeee);
            rlDingdanTypeeee.setEnabled(true);
        }else if(holder instanceof ListthreeHolder){
            // Both footer listeners are set again on every bind and do nothing while mListener is
            // null, so setmListener may be called before or after the footer first appears.
            View rel_takephoto = holder.getBinding().getRoot().findViewById(R.id.btn_bohui);
            rel_takephoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.btn_bohui();
                    }
                }
            });
            View btn_tongguo = holder.getBinding().getRoot().findViewById(R.id.btn_tongguo);
            btn_tongguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.btn_tongguo();
                    }
                }
            });
        }else if(holder instanceof ListtwoHolder){
            // The delete control is hidden but still gets a listener, which reads the position
            // when clicked. The position it passes counts the header, and clicks on rows already
            // removed are skipped.
            LinearLayout llDel = holder.getBinding().getRoot().findViewById(R.id.ll_del);
            llDel.setVisibility(View.INVISIBLE);
            llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        deleteClickListener.onDeleteClick(position);
                    }
                }
            });
            LocalMedia media = list.get(0);
            // Picks this row's media: adapter position 2 maps to list.get(1).
            LocalMedia media2 = list.get(position - 1);
            int mimeType = media2.getMimeType();
            String path = "";
            // Example: an item both cut and compressed fails this test and takes the compressed
            // path in the next branch.
            if (media2.isCut() && !media2.isCompressed()) {
                // 裁剪过
                path = media2.getCutPath();
            } else if(media2.isCompressed() || (media2.isCut() && media2.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media2.getCompressPath();
            } else {
                // 原图
                path = media2.getPath();
            }
            ImageView fiv = holder.getBinding().getRoot().findViewById(R.id.fiv);
            // Audio items get a fixed placeholder instead of a Glide load.
            if(mimeType == PictureMimeType.ofAudio()){
                fiv.setImageResource(R.drawable.audio_placeholder);
            }else{
                // The image is cropped to fill the view, and Glide caches it with
                // DiskCacheStrategy.ALL.
                RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(path).apply(options).into(fiv);
            }
            View item_emtem = holder.getBinding().getRoot().findViewById(R.id.rl_item_emtem);
            item_emtem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a row that moved since binding opens
                    // its current item.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Always passes getPath, the original file, even when the thumbnail showed the
                    // cut or compressed version.
                    String path = list.get(adapterPosition - 1).getPath();
                    ShowAty.ShowPhotoView(context,path);
                }
            });
        }
    }

};
