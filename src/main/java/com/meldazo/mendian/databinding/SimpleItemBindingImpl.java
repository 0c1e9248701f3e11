/*
 * Pushes the data string into simpleTextView. setData stores it, ORs in bit 0x1 and requests a
 * rebind. executeBindings copies the value into the view when 0x1 or the full-refresh bit 0x2 is
 * set. There are no observable fields, so onFieldChange returns false and only setData or
 * invalidateAll cause updates.
 */
package com.meldazo.mendian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SimpleItemBindingImpl extends SimpleItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id lookups: the only view is the root text view in slot 0.
        sViewsWithIds = null;
    }

    public SimpleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since data is a plain String.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.simpleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment is enough because the binding mask 0x3 includes 0x2, which covers a
            // discarded 0x1.
            mDirtyFlags = 0x2L;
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

    // variable id 3 = data
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; a non-String value throws ClassCastException at the cast.
        if (3 == variableId) {
            setData((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable String Data) {
        // The value is stored before the bit is set, so a pass that sees the bit also sees the new
        // string.
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Snapshot and clear under the lock so a setData during binding leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String data = this.data;

        // 0x3 is 0x1 | 0x2. Right after construction, the flags are 0x2, so the view is set to
        // data, which is null until setData runs.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simpleTextView, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
