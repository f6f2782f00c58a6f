/*
 * Fills the activity_shou_yi binding by finding twelve views by id in a 13-slot array and passing
 * them to the superclass in its parameter order. Nothing is observed and no expressions are bound.
 * The dirty bits only record whether invalidateAll has asked for a pass, and executeBindings just
 * clears them.
 */
package com.sollazo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollazo.main.R;

public class ActivityShouYiBindingImpl extends ActivityShouYiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no include table: the header is found by id at slot 1 and wrapped separately in
        // the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.clTop, 2);
        sViewsWithIds.put(R.id.tvB, 3);
        sViewsWithIds.put(R.id.tvNewTixian, 4);
        sViewsWithIds.put(R.id.tv_yue, 5);
        sViewsWithIds.put(R.id.etMoeny, 6);
        sViewsWithIds.put(R.id.tvMaxTixian, 7);
        sViewsWithIds.put(R.id.llTiXian, 8);
        sViewsWithIds.put(R.id.ivTiXianIMG, 9);
        sViewsWithIds.put(R.id.tvTiXianUser, 10);
        sViewsWithIds.put(R.id.tvSuer, 11);
        sViewsWithIds.put(R.id.tvTixianJiLu, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShouYiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 is the root LinearLayout, and slots 1 to 12 follow the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityShouYiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no child binding or observable is tracked. The header
        // slot is wrapped with LayoutHeaderBinding.bind when it is present and passed as null when
        // the view is missing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , bindings[1] != null ? com.sollazo.main.databinding.LayoutHeaderBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it keeps hasPendingBindings true until
                // executeBindings runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means every field change is ignored and reported as false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, since no view value depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
