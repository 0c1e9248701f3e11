/*
 * Fills a RecyclerView with exactly three rows for one fast order. Row 0 is the order form, row 1
 * a photo voucher grid and row 2 a commit button. addAll must supply the order before rows 0 and 2
 * are bound, because both read it. setIsbianji and setList must also come before binding, because
 * their values are copied into views and the photo adapter at bind time. Clicks on the order-type
 * area and the commit button go to the listener set with setmListener.
 */
package com.meldazo.mendian.kuaisudan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.ordermodular.adapter.PhotoVoucherAdaptertwo;
import com.meldazo.mendian.util.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EmtemsAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * getItemViewType returns ITEM_VIEW_ON, ITEM_VIEW_OFF_O or ITEM_VIEW_OFF_F. onCreateViewHolder
     * sends any type other than ITEM_VIEW_ON and ITEM_VIEW_OFF_F to the photo layout.
     */
    private static final int ITEM_VIEW_ON = 0x0001;
    private static final int ITEM_VIEW_OFF_O = 0x0002;
    private static final int ITEM_VIEW_OFF_T = 0x0003;
    private static final int ITEM_VIEW_OFF_F = 0x0004;

    private final LayoutInflater mLayoutInflater;

    /**
     * Shared by reference with each photo adapter created in initPhotoRecyleview and with its
     * photo click handler. setList swaps the reference but does not update adapters already
     * created.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private FastOrderDetailBean.ResultBean.DataBean.OrderBean order;
    private PhotoVoucherAdaptertwo.onAddPicClickListener mOnAddPicClickListener;
    private PhotoVoucherAdaptertwo.OndeleteClickListener ondeleteClickListener;
    /**
     * entertype and checktype are compared with "3" when deciding whether the commit button is
     * enabled. A null value for either would throw in that comparison.
     */
    private String entertype = "";
    /**
     * true means the form fields and photo grid are editable. This is the default until
     * setIsbianji says otherwise.
     */
    private boolean isbianji = true;
    private String checktype = "";

    public EmtemsAdapter(Context context, PhotoVoucherAdaptertwo.onAddPicClickListener onAddPicClickListener, PhotoVoucherAdaptertwo.OndeleteClickListener ondeleteClickListener, String entertype,String checktype) {
        this.context = context;
        mOnAddPicClickListener = onAddPicClickListener;
        this.ondeleteClickListener = ondeleteClickListener;
        // The inflater comes from the context given here and is used for all three row layouts.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.entertype = entertype;
        this.checktype = checktype;
    }

    /**
     * Builds a new one-column photo adapter each time the photo row binds, capped at 5 pictures.
     * It takes the current list and isbianji, so a later change shows only after the row is bound
     * again.
     */
    private void initPhotoRecyleview(RecyclerView photoRv) {

        photoRv.setLayoutManager(new FullyGridLayoutManager(context, 1, 1, false));
        PhotoVoucherAdaptertwo adapter = new PhotoVoucherAdaptertwo(context, mOnAddPicClickListener);
        adapter.setList(list);
        adapter.setIsbianji(isbianji);
        adapter.setSelectMax(5);
        photoRv.setAdapter(adapter);
        adapter.setOndeleteClickListener(ondeleteClickListener);
        adapter.setOnItemClickListener(new PhotoVoucherAdaptertwo.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens the file path of the tapped entry in the shared list.
                String pathurl = list.get(position).getPath();
                ShowAty.ShowPhotoView(context, pathurl);
            }
        });
    }

    /**
     * Keeps only the order from the nested response. It does not notify the RecyclerView, so rows
     * show the new order only once they are bound again.
     */
    public void addAll(FastOrderDetailBean orderdetBean) {
        order = orderdetBean.getResult().getData().getOrder();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_ON) {
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_emtem, parent, false);
            return new ListoneHolder(binding);
        } else if (viewType == ITEM_VIEW_OFF_F) {
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_emtem_three, parent, false);
            return new ListthreeHolder(binding);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_emtem_off, parent, false);
            return new ListtwoHolder(binding);
        }
    }

    Context context;

    public void setIsbianji(boolean bis) {
        isbianji = bis;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        if (holder instanceof ListoneHolder) {
            // Enables or disables every input on the form row together, depending on isbianji.
            if (isbianji) {
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_number))).setEnabled(true);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_dianyuan))).setEnabled(true);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_contract_number))).setEnabled(true);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_curname))).setEnabled(true);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_phone))).setEnabled(true);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_receive_collect))).setEnabled(true);
                ((TextView) (holder.getBinding().getRoot().findViewById(R.id.tv_dingdan_type))).setEnabled(true);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_jine))).setEnabled(true);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_yjjhq))).setEnabled(true);
                ((RelativeLayout) (holder.getBinding().getRoot().findViewById(R.id.rl_dingdan_typeee))).setEnabled(true);
            } else {
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_number))).setEnabled(false);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_dianyuan))).setEnabled(false);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_contract_number))).setEnabled(false);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_curname))).setEnabled(false);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_phone))).setEnabled(false);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_receive_collect))).setEnabled(false);
                ((TextView) (holder.getBinding().getRoot().findViewById(R.id.tv_dingdan_type))).setEnabled(false);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_jine))).setEnabled(false);
                ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_yjjhq))).setEnabled(false);
                ((RelativeLayout) (holder.getBinding().getRoot().findViewById(R.id.rl_dingdan_typeee))).setEnabled(false);
            }

            ListoneHolder listoneHolder = (ListoneHolder) holder;
            // data binding variable id of the order
            listoneHolder.getBinding().setVariable(11, order);
            listoneHolder.getBinding().executePendingBindings();

            // The order number and clerk fields are disabled again here, so they stay read-only
            // even when isbianji is true.
            RelativeLayout rl_dingdan_type = (RelativeLayout) (holder.getBinding().getRoot().findViewById(R.id.rl_dingdan_typeee));
            ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_number))).setEnabled(false);
            ((EditText) (holder.getBinding().getRoot().findViewById(R.id.et_dianyuan))).setEnabled(false);
            // Reads mListener at click time, so a listener set after binding still gets the click.
            // With no listener the click is ignored.
            holder.getBinding().getRoot().findViewById(R.id.rl_dingdan_typeee).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        mListener.onOrderClick(order,rl_dingdan_type);
                    }
                }
            });

        } else if (holder instanceof ListthreeHolder) {
            ListthreeHolder listthreeHolder = (ListthreeHolder) holder;
            listthreeHolder.getBinding().setVariable(11, order);
            listthreeHolder.getBinding().executePendingBindings();

            Button btn_commit = (Button) holder.getBinding().getRoot().findViewById(R.id.btn_commit);
            // The button is disabled only when all three match: order type "4", entertype "3" and
            // checktype "3". For example, "4", "3", "1" leaves it enabled. Calling equals on
            // order.getOrdertypetwo() requires order and that value to be non-null.
            if (order.getOrdertypetwo().equals("4")&&entertype.equals("3")&&checktype.equals("3")){
                btn_commit.setEnabled(false);
            }else {
                btn_commit.setEnabled(true);
            }
            holder.getBinding().getRoot().findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        // Hands the button itself to the host, not just the click.
                        mListener.btn_commit(btn_commit);
                    }
                }
            });
        } else if (holder instanceof ListtwoHolder) {
            // The photo row only rebuilds its grid. It does not use order.
            RecyclerView recyclerView = (RecyclerView) holder.getBinding().getRoot().findViewById(R.id.recycler_view);
            initPhotoRecyleview(recyclerView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 2 and above all map to the commit row, but getItemCount caps the list at
        // position 2.
        if (position == 0) {
            return ITEM_VIEW_ON;
        } else if (position == 1) {
            return ITEM_VIEW_OFF_O;
        } else {
            return ITEM_VIEW_OFF_F;
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on the order or the photo list.
        return 3;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OndeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * This is the callback interface the adapter itself invokes, from the order-type click and the
     * commit click.
     */
    public interface OnItemmClickListener {
        void onOrderClick(FastOrderDetailBean.ResultBean.DataBean.OrderBean order, RelativeLayout rl_dingdan_type);
        void btn_commit(Button btn_commit);
    }

    private OnItemmClickListener mListener;
    public void setmListener(OnItemmClickListener listener){
        mListener = listener;
    }
}
