/*
 * Fills the ActivityLoginBinding fields from a 12-slot array that mapBindings produces over the
 * root view. Slot 0 is the ConstraintLayout root, and slots 1 to 11 come from the id table below.
 * There are no variables or observed fields, so the dirty flag only tracks whether the pass has
 * run: invalidateAll sets bit 0 and executeBindings clears it.
 */
package com.sollazo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices cast below. For example, R.id.top → 1 →
        // bindings[1], which is passed as the ninth argument, top.
        sViewsWithIds.put(com.sollazo.main.R.id.top, 1);
        sViewsWithIds.put(com.sollazo.main.R.id.bottom, 2);
        sViewsWithIds.put(com.sollazo.main.R.id.ivDao, 3);
        sViewsWithIds.put(com.sollazo.main.R.id.iv_header_back, 4);
        sViewsWithIds.put(com.sollazo.main.R.id.edAccount, 5);
        sViewsWithIds.put(com.sollazo.main.R.id.edCode, 6);
        sViewsWithIds.put(com.sollazo.main.R.id.tvGetCode, 7);
        sViewsWithIds.put(com.sollazo.main.R.id.btnLogin, 8);
        sViewsWithIds.put(com.sollazo.main.R.id.ll_xy, 9);
        sViewsWithIds.put(com.sollazo.main.R.id.checkbox, 10);
        sViewsWithIds.put(com.sollazo.main.R.id.tvXieYi, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is one above the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, which is alphabetical by field name
        // rather than slot order. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.github.obtevo.MyEditText) bindings[5]
            , (com.github.obtevo.MyEditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then associates root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // No variables are declared, so the call ignores its arguments and reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
