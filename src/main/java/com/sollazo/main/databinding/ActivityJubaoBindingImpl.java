/*
 * Connects the views of a layout that includes a title layout to the fields declared by
 * ActivityJubaoBinding. A static table maps view ids to slots of a 25-entry array, and mapBindings
 * fills that array from the view tree. The private constructor casts each slot into a superclass
 * field and registers the included LayoutTitleBinding as observed local field 0. The long
 * mDirtyFlags starts with every bit set and is guarded by this instance's monitor: invalidateAll
 * sets it, onChangeLayoutTitle adds to it, and executeBindings clears it and then rebinds the
 * included title.
 */
package com.sollazo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.BR;

public class ActivityJubaoBindingImpl extends ActivityJubaoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its entry names one included layout, layout_title, whose binding
        // goes into slot 1. Slots 2 to 24 come from sViewsWithIds, so the array size must stay one
        // above the highest index used.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.sollazo.main.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor reads. For example, R.id.ll_1 → 2 →
        // bindings[2], which is passed as the first MyLinearLayout argument. Changing a number
        // here without changing the matching cast below gives a field the wrong view.
        sViewsWithIds.put(com.sollazo.main.R.id.ll_1, 2);
        sViewsWithIds.put(com.sollazo.main.R.id.tv_1, 3);
        sViewsWithIds.put(com.sollazo.main.R.id.iv_1, 4);
        sViewsWithIds.put(com.sollazo.main.R.id.ll_2, 5);
        sViewsWithIds.put(com.sollazo.main.R.id.tv_2, 6);
        sViewsWithIds.put(com.sollazo.main.R.id.iv_2, 7);
        sViewsWithIds.put(com.sollazo.main.R.id.ll_3, 8);
        sViewsWithIds.put(com.sollazo.main.R.id.tv_3, 9);
        sViewsWithIds.put(com.sollazo.main.R.id.iv_3, 10);
        sViewsWithIds.put(com.sollazo.main.R.id.ll_4, 11);
        sViewsWithIds.put(com.sollazo.main.R.id.tv_4, 12);
        sViewsWithIds.put(com.sollazo.main.R.id.iv_4, 13);
        sViewsWithIds.put(com.sollazo.main.R.id.ll_5, 14);
        sViewsWithIds.put(com.sollazo.main.R.id.tv_5, 15);
        sViewsWithIds.put(com.sollazo.main.R.id.iv_5, 16);
        sViewsWithIds.put(com.sollazo.main.R.id.ll_6, 17);
        sViewsWithIds.put(com.sollazo.main.R.id.tv_6, 18);
        sViewsWithIds.put(com.sollazo.main.R.id.iv_6, 19);
        sViewsWithIds.put(com.sollazo.main.R.id.ll_7, 20);
        sViewsWithIds.put(com.sollazo.main.R.id.iv_7, 21);
        sViewsWithIds.put(com.sollazo.main.R.id.rl_edit, 22);
        sViewsWithIds.put(com.sollazo.main.R.id.et_content, 23);
        sViewsWithIds.put(com.sollazo.main.R.id.btnok, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityJubaoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array that the private constructor
        // consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityJubaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the only one being the included title
        // binding. The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.github.obtevo.MyTextView) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (com.sollazo.main.databinding.LayoutTitleBinding) bindings[1]
            , (com.github.obtevo.MyLinearLayout) bindings[2]
            , (com.github.obtevo.MyLinearLayout) bindings[5]
            , (com.github.obtevo.MyLinearLayout) bindings[8]
            , (com.github.obtevo.MyLinearLayout) bindings[11]
            , (com.github.obtevo.MyLinearLayout) bindings[14]
            , (com.github.obtevo.MyLinearLayout) bindings[17]
            , (com.github.obtevo.MyLinearLayout) bindings[20]
            , (com.github.obtevo.MyLinearLayout) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            );
        // Registers the included binding so that its changes reach onFieldChange as local field 0.
        // executeBindings also runs its pass.
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then marks root as belonging to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with bit 1, so the first executeBindings pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0 is dropped here. The next line
                // invalidates the whole included title anyway.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding's flags or the included title's are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title observes with the same owner.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and every call reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.sollazo.main.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.sollazo.main.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only a fieldId equal to BR._all marks bit 0 and returns true. Any other fieldId from the
        // title returns false and adds no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the title runs, so a change raised during the title's pass
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
