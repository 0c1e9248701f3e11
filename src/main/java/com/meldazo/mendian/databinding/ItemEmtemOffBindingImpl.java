/*
 * Maps the root and the list view of item_emtem_off into slots and passes the list to the base
 * class. There are no variables, so setVariable rejects every id. The dirty flag only records a
 * pending rebind until executeBindings clears it.
 */
package com.meldazo.mendian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;

/**
 * The layout binds no expressions, so the dirty-flag cycle only tracks whether a rebind is
 * pending and writes nothing to the views.
 */
public class ItemEmtemOffBindingImpl extends ItemEmtemOffBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the tagged root; the views with ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEmtemOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEmtemOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used during mapping; setRootTag then marks the root as belonging to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so the all-ones start value becomes the single bit
        // 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
