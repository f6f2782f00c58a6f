/*
 * Fills the ActivityLevelBinding fields from an 8-slot array that mapBindings builds over the root
 * view. Five views are found by id through sViewsWithIds, while the header frame and the root are
 * placed by slot. Slot 2, when present, is bound as a separate LayoutHeaderBinding that is kept
 * privately. There are no variables or observed fields, so a rebind pass only clears the single
 * dirty bit.
 */
package com.sollazo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLevelBindingImpl extends ActivityLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include table is given, yet slot 2 is still read below, and the constructor allows it
        // to be null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 3 because 0 is the root, 1 the header frame and 2 the header layout.
        sViewsWithIds.put(com.sollazo.main.R.id.ivLevel, 3);
        sViewsWithIds.put(com.sollazo.main.R.id.llLevel, 4);
        sViewsWithIds.put(com.sollazo.main.R.id.tvLevel, 5);
        sViewsWithIds.put(com.sollazo.main.R.id.recycler, 6);
        sViewsWithIds.put(com.sollazo.main.R.id.tips, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.sollazo.main.databinding.LayoutHeaderBinding layoutHeader;

    public ActivityLevelBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The header frame is not in sViewsWithIds, so it was placed by its tag, and the tag is
        // cleared once mapped.
        this.header.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object temp_layoutHeader = bindings[2];
        // If slot 2 holds no view, the field stays null, matching its @Nullable mark. Otherwise
        // the view is bound through LayoutHeaderBinding.bind.
        this.layoutHeader = (temp_layoutHeader != null) ? com.sollazo.main.databinding.LayoutHeaderBinding.bind((android.view.View)temp_layoutHeader) : null;
        setRootTag(root);
        // Sets bit 0, replacing the all-ones start value, so that the first pass clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables exist: the arguments are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clearing remains because no expressions are bound; hasPendingBindings turns
            // false after this.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
