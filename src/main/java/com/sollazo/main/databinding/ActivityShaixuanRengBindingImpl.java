/*
 * Connects the activity_shaixuan_reng views to the abstract binding's fields and relays changes
 * from the included title layout. The static id table and include table lay out a 28-slot array;
 * mapBindings fills it, and the private constructor casts each slot into the superclass's argument
 * order. A long of dirty bits, read and written only while synchronized on this object, tracks
 * pending work. invalidateAll and title changes set the bits, hasPendingBindings checks them along
 * with the title's own state, and executeBindings resets them and runs the title's bindings.
 */
package com.sollazo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollazo.main.R;

public class ActivityShaixuanRengBindingImpl extends ActivityShaixuanRengBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 contains the layout_title include, whose binding is put in slot 1.
        // The table is sized 28 to match the mapBindings call.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Each id has a fixed slot that the constructor's cast depends on. For instance, bar_age
        // maps to slot 10, which becomes the first DoubleHeadedDragonBar argument.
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
        // btn_okk takes slot 27, which the constructor casts to Button to match the btnOkk field.
        sViewsWithIds.put(R.id.btn_okk, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShaixuanRengBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree once and returns the root, the include binding and the
        // 26 id views in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityShaixuanRengBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives observer slot 0 to the title binding.
        super(bindingComponent, root, 1
            , (cn.bar.DoubleHeadedDragonBar) bindings[10]
            , (cn.bar.DoubleHeadedDragonBar) bindings[15]
            , (cn.bar.DoubleHeadedDragonBar) bindings[20]
            , (android.widget.Button) bindings[27]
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
        // Registers the title as a child so that its field changes are routed to onFieldChange.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings relied on to identify the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first dirty bit so that the initial pass actually runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 requests a full pass and makes a separate 0x1
                // title bit redundant. The title is invalidated in turn.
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
        // The title's pending state is included, so this reports false only when both bindings are
        // clean.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and the value are unused, and the result is true whatever they are.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title the same lifecycle owner as this binding.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched field, namely the title binding; other slots return
                // false.
                return onChangeLayoutTitle((com.sollazo.main.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.sollazo.main.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 ORs in bit 0x1 and returns true so that a rebind is
                        // scheduled. Any other id returns false and sets nothing.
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
            // Resetting before the work means an update during this pass leaves a new bit rather
            // than being lost. The only binding work is forwarding to the title.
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
