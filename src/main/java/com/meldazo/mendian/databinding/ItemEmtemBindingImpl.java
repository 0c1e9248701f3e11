/*
 * Binds item_emtem, whose only content is the included order form. Setting orderbean marks this
 * binding dirty and asks for a rebind. executeBindings then passes the bean to the form and runs
 * the form's bindings in the same pass. invalidateAll and hasPendingBindings also cover the
 * included binding, so the pair acts as one unit.
 */
package com.meldazo.mendian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;

/**
 * Hands orderbean on to the included order form (slot 1) and runs that binding's pending work
 * with its own.
 */
public class ItemEmtemBindingImpl extends ItemEmtemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes order_info_contenttwo, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"order_info_contenttwo"},
                new int[]{1},
                new int[]{R.layout.order_info_contenttwo});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEmtemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the included form's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEmtemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.meldazo.mendian.databinding.OrderInfoContenttwoBinding) bindings[1]
        );
        // Ties the included binding to this one, so its rebinds are scheduled through this
        // binding.
        setContainedBinding(this.includeOrder);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 means orderbean was replaced and 0x2 a full rebind.
            mDirtyFlags = 0x2L;
        }
        // The form is invalidated too, so a full rebind also refreshes views that do not depend on
        // orderbean.
        includeOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the form still counts as pending here.
        if (includeOrder.hasPendingBindings()) {
            return true;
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
        this.mOrderbean = Orderbean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners, then schedules the rebind that carries the new bean to the
        // form.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setOrderbean arriving mid-pass
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.meldazo.mendian.kuaisudan.FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean = mOrderbean;

        // Either bit forwards the bean: after construction the flags are 0x2, so the first pass
        // passes the current bean, null if none was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includeOrder.setOrderbean(orderbean);
        }
        // Runs the form's pending bindings now, so it shows the new bean in this same pass.
        executeBindingsOn(includeOrder);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
