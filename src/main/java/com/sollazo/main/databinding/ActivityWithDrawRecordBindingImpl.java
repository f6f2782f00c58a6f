/*
 * Fills the three view references by mapping the inflated tree into a three-slot array, and keeps
 * one dirty flag that the rebind cycle checks and clears. Binding writes nothing to the views:
 * executeBindings only resets the flag, and the variable and field-change hooks have nothing to
 * act on.
 */
package com.sollazo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.R;

public class ActivityWithDrawRecordBindingImpl extends ActivityWithDrawRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, msv_layout to 1 and rv to 2; slot 0
        // has no entry and the constructor reads it as refreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msv_layout, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    /**
     * -1L sets every bit, so a new instance reports pending bindings until the first
     * executeBindings clears the flag.
     */
    private long mDirtyFlags = -1L;
    public ActivityWithDrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWithDrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veldenor.baselib.widget.MultiStateView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Runs before setRootTag; if refreshLayout is the root view, the reverse order would wipe
        // the tag that setRootTag stores.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the reads and resets in hasPendingBindings and
        // executeBindings, which may run on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as accepted but stores nothing, since this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
