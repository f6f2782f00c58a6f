/*
 * Binds the views of a layout into fields by slot index and passes change tracking through to the
 * included title layout. The static tables assign each view id a slot in a 28-entry array that
 * mapBindings fills. The private constructor casts each slot and hands it to the superclass, then
 * registers the title binding as a child. One long of dirty bits, guarded by synchronizing on this
 * object, records pending work: invalidateAll and title changes set bits, hasPendingBindings reads
 * them, and executeBindings clears them before running the title's bindings.
 */
package com.sollazo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollazo.main.R;

public class ActivityShaixuanLaoBindingImpl extends ActivityShaixuanLaoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, and its include of layout_title is stored in slot 1 with that
        // layout's resource. The table uses the same 28-slot size as the mapBindings call in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Each id maps to a fixed slot. For example, sx_btn goes to slot 2, which the constructor
        // casts to Switch and passes in that argument position, so a slot changed here needs its
        // cast changed as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sx_btn, 2);
        sViewsWithIds.put(R.id.fl_sex, 3);
        sViewsWithIds.put(R.id.fl_like, 4);
        sViewsWithIds.put(R.id.sw_btn, 5);
        sViewsWithIds.put(R.id.ll_age, 6);
        sViewsWithIds.put(R.id.tv_age_min, 7);
        sViewsWithIds.put(R.id.tv_age_max, 8);
        sViewsWithIds.put(R.id.tv_age_buxian, 9);
        sViewsWithIds.put(R.id.bar_age, 10);
        sViewsWithIds.put(R.id.ll_high, 11);
        sViewsWithIds.put(R.id.tv_high_min, 12);
        sViewsWithIds.put(R.id.tv_high_max, 13);
        sViewsWithIds.put(R.id.tv_high_buxian, 14);
        sViewsWithIds.put(R.id.bar_high, 15);
        sViewsWithIds.put(R.id.ll_weight, 16);
        sViewsWithIds.put(R.id.tv_weight_min, 17);
        sViewsWithIds.put(R.id.tv_weight_max, 18);
        sViewsWithIds.put(R.id.tv_weight_buxian, 19);
        sViewsWithIds.put(R.id.bar_weight, 20);
        sViewsWithIds.put(R.id.fl_shuxing, 21);
        sViewsWithIds.put(R.id.ll_location, 22);
        sViewsWithIds.put(R.id.iv_close_address, 23);
        sViewsWithIds.put(R.id.tv_address, 24);
        sViewsWithIds.put(R.id.iv_address, 25);
        sViewsWithIds.put(R.id.ll_cover, 26);
        // btnok lands in slot 27, which the constructor casts to MyTextView rather than to a
        // Button.
        sViewsWithIds.put(R.id.btnok, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShaixuanLaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the 28 views and include bindings
        // in slot order, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityShaixuanLaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving observer slot 0 for the title binding that
        // onFieldChange watches.
        super(bindingComponent, root, 1
            , (cn.bar.DoubleHeadedDragonBar) bindings[10]
            , (cn.bar.DoubleHeadedDragonBar) bindings[15]
            , (cn.bar.DoubleHeadedDragonBar) bindings[20]
            , (com.github.obtevo.MyTextView) bindings[27]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[3]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (com.sollazo.main.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // Registering the child lets its changes reach onFieldChange and lets its bindings run
        // together with this one.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find the root view during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; plain assignment drops any 0x1 title bit because
                // the whole tree is redone. The title is invalidated too, so its pending state is
                // reported as well.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here even when this object's bits are zero.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is read, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner, so both bindings follow one lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding; any other id is not watched and yields
                // false.
                return onChangeLayoutTitle((com.sollazo.main.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.sollazo.main.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks the title as changed, and returning true tells the caller
                        // a rebind is needed. Other field ids leave the bits as they were.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared under the lock before any work starts, so a change that arrives
            // during the pass sets a fresh bit and triggers another pass. No expressions are bound
            // here; the only work is running the title's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_title
    flag mapping end*/
}
