/*
 * Maps the views of activity_list into numbered slots and passes them to the base class. It then
 * runs the dirty-flag cycle: invalidateAll sets the flag and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.meldazo.mendian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;

/**
 * The layout binds no expressions: the presenter is stored for getPresenter and nothing is
 * written to the views.
 */
public class ActivityListBindingImpl extends ActivityListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the tagged root; the views with ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are positions in the array that mapBindings returns.
        sViewsWithIds.put(R.id.lay_top_left_tv, 1);
        sViewsWithIds.put(R.id.lay_top_title, 2);
        sViewsWithIds.put(R.id.right, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, so the list in slot 4 comes before
        // the right text in slot 3.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag used during mapping; setRootTag then marks the root as belonging
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by now, so the all-ones start value is replaced by
        // the single full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    // variable id 2 = presenter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setPresenter((com.meldazo.mendian.kuaisudan.ListActivity.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.meldazo.mendian.kuaisudan.ListActivity.Presenter Presenter) {
        // No expression reads the presenter, so no dirty bit and no rebind.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever asks for a rebind.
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
