/*
 * Binds one order bean to a form of nine text fields in both directions: bean values flow into the
 * views, and edits in the views flow back into the bean through inverse listeners. Setting the
 * bean, or a property-change notification from it, ORs a bit into mDirtyFlags under the object's
 * lock and requests a rebind. executeBindings later takes and clears those bits and refreshes only
 * the views whose masks match. Bit 0x400 is the full refresh and the only case that attaches the
 * text watchers, so the invalidateAll call in the constructor is what makes edits reach the bean
 * at all. The presenter is only stored.
 */
package com.meldazo.mendian.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;

/**
 * Slot 0 of the bindings array is the root layout, slots 1 to 9 are the views that carry
 * expressions, and slots 10 to 16 are views that are only looked up by id and never written here.
 */
public class OrderInfoContenttwoBindingImpl extends OrderInfoContenttwoBinding {


    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; these seven views get their fields
        // filled but take no part in binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_star, 11);
        sViewsWithIds.put(R.id.tv_contact, 12);
        sViewsWithIds.put(R.id.ll_address, 13);
        sViewsWithIds.put(R.id.ly_address, 14);
        sViewsWithIds.put(R.id.ll_detail_address, 15);
        sViewsWithIds.put(R.id.rl_dingdan_typeee, 16);
    }

    /**
     * Slot 0 is kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public OrderInfoContenttwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each of the views numbered 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OrderInfoContenttwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is only the order bean registered
        // as field 0 in setOrderbean. The views are passed in the superclass constructor's
        // parameter order, not slot order, so slot 2 comes first and slot 1 fifth; reordering
        // these casts would hand views to the wrong fields.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[9]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the layout tags that were used to find these views during mapping, so the views
        // no longer carry them once bound.
        this.etContractNumber.setTag(null);
        this.etCurname.setTag(null);
        this.etDianyuan.setTag(null);
        this.etJine.setTag(null);
        this.etNumber.setTag(null);
        this.etPhone.setTag(null);
        this.etReceiveCollect.setTag(null);
        this.etYjjhq.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDingdanType.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x400 so the first executeBindings fills every field and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x400 appears in every mask in
            // executeBindings and so already covers any bits it discards.
            mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 11 = orderbean, 2 = presenter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 11 and 2 belong to this binding; any other id returns false and changes
        // nothing. A value of the wrong type for 11 or 2 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setOrderbean((com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean) variable);
        } else if (2 == variableId) {
            setPresenter((com.meldazo.mendian.kuaisudan.ListActivity.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderbean(@Nullable com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean Orderbean) {
        // Moves the observer for local field 0 from the previous bean to this one, so later
        // property changes from this bean arrive in onFieldChange; passing null leaves nothing
        // observed.
        updateRegistration(0, Orderbean);
        this.mOrderbean = Orderbean;
        synchronized (this) {
            // Bit 0x1 is part of every field mask, so replacing the bean rereads and rewrites all
            // nine fields.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.meldazo.mendian.kuaisudan.ListActivity.Presenter Presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the order bean, is registered. A true result makes the base class
        // schedule a rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeOrderbean((com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderbean(com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean Orderbean, int fieldId) {
        // Each known property id maps to its own bit. No id maps to contractnum, and any unlisted
        // id returns false with the flags untouched, so the contract number refreshes only on a
        // new bean or a full refresh. For example, fieldId 12 sets 0x100, which matches only the
        // recudesum mask 0x501, so only etJine is rewritten.
        if (fieldId == 0) {
            // whole bean
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            // ordernum
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 5) {
            // user_name
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 8) {
            // custorname
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 6) {
            // custorphone
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 1) {
            // address
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 10) {
            // ordername
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 12) {
            // recudesum
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 9) {
            // remark
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change made while binding runs sets fresh bits
        // for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its mask matches and the bean is non-null. The same mask
        // guards that value's setText below, so a view is never written from an unread local; with
        // a null bean, every matching view receives null text.
        String orderbeanCustorphone = null;
        String orderbeanContractnum = null;
        java.lang.String orderbeanRemark = null;
        java.lang.String orderbeanCustorname = null;
        java.lang.String orderbeanAddress = null;
        com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;
        java.lang.String orderbeanOrdername = null;
        java.lang.String orderbeanUserName = null;
        java.lang.String orderbeanOrdernum = null;
        java.lang.String orderbeanRecudesum = null;

        // 0x7fd is the union of 0x1, 0x400 and every per-property bit, so it only short-circuits a
        // pass where none of those is set; it wraps just the ordername and recudesum reads.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // Worked mask: 0x481 is 0x400 | 0x80 | 0x1, so ordername is reread on a full refresh,
            // on its own notification (fieldId 10 sets 0x80), or on a new bean. With dirtyFlags
            // 0x80, this test passes but 0x401 does not, so tvDingdanType changes and
            // etContractNumber does not.
            if ((dirtyFlags & 0x481L) != 0) {
                if (orderbean != null) {
                    // read orderbean.ordername
                    orderbeanOrdername = orderbean.getOrdername();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (orderbean != null) {
                    // read orderbean.recudesum
                    orderbeanRecudesum = orderbean.getRecudesum();
                }
            }
        }
        // 0x441 pairs the address bit 0x40 with the bean and full-refresh bits.
        if ((dirtyFlags & 0x441L) != 0) {

                if (orderbean != null) {
                    // read orderbean.address
                    orderbeanAddress = orderbean.getAddress();
                }
        }
        // 0x401 has no per-property bit, matching the absence of a contractnum case in
        // onChangeOrderbean.
        if ((dirtyFlags & 0x401L) != 0) {

                if (orderbean != null) {
                    // read orderbean.contractnum
                    orderbeanContractnum = orderbean.getContractnum();
                }
        }
        if ((dirtyFlags & 0x601L) != 0) {

                if (orderbean != null) {
                    // read orderbean.remark
                    orderbeanRemark = orderbean.getRemark();
                }
        }

        if ((dirtyFlags & 0x405L) != 0) {
                if (orderbean != null) {
                    // read orderbean.ordernum
                    orderbeanOrdernum = orderbean.getOrdernum();
                }
        }
        if ((dirtyFlags & 0x409L) != 0) {
                if (orderbean != null) {
                    // read orderbean.user_name
                    orderbeanUserName = orderbean.getUser_name();
                }
        }
        if ((dirtyFlags & 0x411L) != 0) {

                if (orderbean != null) {
                    // read orderbean.custorname
                    orderbeanCustorname = orderbean.getCustorname();
                }
        }
        if ((dirtyFlags & 0x421L) != 0) {

                if (orderbean != null) {
                    // read orderbean.custorphone
                    orderbeanCustorphone = orderbean.getCustorphone();
                }
        }
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContractNumber, orderbeanContractnum);
        }
        // Runs only on a full refresh. The three nulls supply no before, on or after text
        // callbacks, so each watcher's only job is to fire its inverse listener after the text
        // changes.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContractNumber, null, null, null, etContractNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCurname, null, null, null, etCurnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDianyuan, null, null, null, etDianyuanandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJine, null, null, null, etJineandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, null, null, null, etNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReceiveCollect, null, null, null, etReceiveCollectandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etYjjhq, null, null, null, etYjjhqandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDingdanType, null, null, null, tvDingdanTypeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCurname, orderbeanCustorname);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDianyuan, orderbeanUserName);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJine, orderbeanRecudesum);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, orderbeanOrdernum);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, orderbeanCustorphone);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiveCollect, orderbeanAddress);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etYjjhq, orderbeanRemark);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDingdanType, orderbeanOrdername);
        }
    }

    /**
     * Copies the contract-number text back into the bean. mOrderbean is read once into a local so
     * a concurrent setOrderbean cannot turn it null between the check and the setter call. With no
     * bean, the edit is dropped.
     */
    private InverseBindingListener etContractNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderbean.contractnum
            //         is orderbean.setContractnum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContractNumber);
            // localize variables for thread safety
            // orderbean != null
            boolean orderbeanJavaLangObjectNull = false;
            // orderbean
            com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;



            orderbeanJavaLangObjectNull = (orderbean) != (null);
            if (orderbeanJavaLangObjectNull) {




                // Because contractnum has no dirty bit, this write schedules no rebind even if the
                // bean notifies for it.
                orderbean.setContractnum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: etCurname text goes to custorname. If the bean notifies fieldId 8, bit 0x10 is
     * set and etCurname is rewritten on the next pass.
     */
    private InverseBindingListener etCurnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderbean.custorname
            //         is orderbean.setCustorname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCurname);
            // localize variables for thread safety
            // orderbean != null
            boolean orderbeanJavaLangObjectNull = false;
            // orderbean
            com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;



            orderbeanJavaLangObjectNull = (orderbean) != (null);
            if (orderbeanJavaLangObjectNull) {




                orderbean.setCustorname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: etDianyuan text goes to user_name, whose notification is fieldId 5 and bit
     * 0x8.
     */
    private InverseBindingListener etDianyuanandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderbean.user_name
            //         is orderbean.setUser_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDianyuan);
            // localize variables for thread safety
            // orderbean != null
            boolean orderbeanJavaLangObjectNull = false;
            // orderbean
            com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;



            orderbeanJavaLangObjectNull = (orderbean) != (null);
            if (orderbeanJavaLangObjectNull) {




                orderbean.setUser_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: etJine text goes to recudesum, whose notification is fieldId 12 and bit 0x100.
     */
    private InverseBindingListener etJineandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderbean.recudesum
            //         is orderbean.setRecudesum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJine);
            // localize variables for thread safety
            // orderbean != null
            boolean orderbeanJavaLangObjectNull = false;
            // orderbean
            com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;



            orderbeanJavaLangObjectNull = (orderbean) != (null);
            if (orderbeanJavaLangObjectNull) {




                orderbean.setRecudesum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: etNumber text goes to ordernum, whose notification is fieldId 7 and bit 0x4.
     */
    private InverseBindingListener etNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderbean.ordernum
            //         is orderbean.setOrdernum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            // localize variables for thread safety
            // orderbean != null
            boolean orderbeanJavaLangObjectNull = false;
            // orderbean
            com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;



            orderbeanJavaLangObjectNull = (orderbean) != (null);
            if (orderbeanJavaLangObjectNull) {




                orderbean.setOrdernum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: etPhone text goes to custorphone, whose notification is fieldId 6 and bit
     * 0x20.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderbean.custorphone
            //         is orderbean.setCustorphone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // orderbean != null
            boolean orderbeanJavaLangObjectNull = false;
            // orderbean
            com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;



            orderbeanJavaLangObjectNull = (orderbean) != (null);
            if (orderbeanJavaLangObjectNull) {




                orderbean.setCustorphone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: etReceiveCollect text goes to address, whose notification is fieldId 1 and bit
     * 0x40.
     */
    private InverseBindingListener etReceiveCollectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderbean.address
            //         is orderbean.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReceiveCollect);
            // localize variables for thread safety
            // orderbean != null
            boolean orderbeanJavaLangObjectNull = false;
            // orderbean
            com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;



            orderbeanJavaLangObjectNull = (orderbean) != (null);
            if (orderbeanJavaLangObjectNull) {




                orderbean.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: etYjjhq text goes to remark, whose notification is fieldId 9 and bit 0x200.
     */
    private InverseBindingListener etYjjhqandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderbean.remark
            //         is orderbean.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etYjjhq);
            // localize variables for thread safety
            // orderbean != null
            boolean orderbeanJavaLangObjectNull = false;
            // orderbean
            com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;



            orderbeanJavaLangObjectNull = (orderbean) != (null);
            if (orderbeanJavaLangObjectNull) {




                orderbean.setRemark(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: the tvDingdanType text goes to ordername, whose notification is fieldId 10 and
     * bit 0x80.
     */
    private InverseBindingListener tvDingdanTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderbean.ordername
            //         is orderbean.setOrdername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvDingdanType);
            // localize variables for thread safety
            // orderbean != null
            boolean orderbeanJavaLangObjectNull = false;
            // orderbean
            com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;



            orderbeanJavaLangObjectNull = (orderbean) != (null);
            if (orderbeanJavaLangObjectNull) {




                orderbean.setOrdername(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
