/*
 * Drives the commit-row binding. setOrderbean registers the bean as observed field 0, marks it
 * dirty and requests a rebind. onFieldChange turns change notifications from the bean into dirty
 * bits. executeBindings takes a copy of the bits and clears them under the lock; if any bit is
 * set, it copies the bean's button name to btnCommit. invalidateAll must set a bit before calling
 * requestRebind, so that the first pass writes the text.
 */
package com.meldazo.mendian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One-way binding of orderbean.buttonname to btnCommit. The bean is observed, so a
 * setButtonname on it relabels the button.
 */
public class ItemEmtemThreeBindingImpl extends ItemEmtemThreeBinding {

    /**
     * Neither array is needed: the layout has no includes, and the bound views are found by their
     * binding tags rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEmtemThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the button tagged binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEmtemThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 is orderbean, registered in setOrderbean.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[1]
        );
        this.btnCommit.setTag(null);
        // The root LinearLayout is found by its binding tag, so it is kept here and its tag is
        // cleared like the button's.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 orderbean replaced, 0x2 orderbean.buttonname, 0x4 full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 11 = orderbean
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setOrderbean((com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderbean(@Nullable com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean Orderbean) {
        // Registering moves the change listener from any previous bean to this one. Passing null
        // only unregisters.
        updateRegistration(0, Orderbean);
        this.mOrderbean = Orderbean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the orderbean variable id, the same id that setVariable tests.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderbean((com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderbean(com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean Orderbean, int fieldId) {
        // fieldId 0 arrives when the whole bean notifies, and 13 is the buttonname property. Any
        // other property change returns false and schedules nothing.
        if (fieldId == 0) {
            // whole bean
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            // buttonname
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderbeanButtonname = null;
        com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;

        // 0x7 covers all three bits, so any one of them refreshes the text. Example: a buttonname
        // change sets 0x2; 0x2 & 0x7 is nonzero, so the new name is written.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no bean, orderbeanButtonname stays null and the button is given null text.
            if (orderbean != null) {
                // read orderbean.buttonname
                orderbeanButtonname = orderbean.getButtonname();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCommit, orderbeanButtonname);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
