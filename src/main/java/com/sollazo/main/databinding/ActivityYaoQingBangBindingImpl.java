/*
 * Builds the concrete binding for activity_yao_qing_bang by mapping the view tree into a 23-slot
 * array and passing the slots to the parent constructor as typed views. Slots 3 to 22 come from
 * the id table. Slot 0 holds the root ConstraintLayout, slot 1 the header FrameLayout and slot 2
 * the root of an included header, which gets its own LayoutHeaderBinding. After construction a
 * single dirty bit drives the rebind cycle, and binding itself writes nothing to the views.
 */
package com.sollazo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.R;

public class ActivityYaoQingBangBindingImpl extends ActivityYaoQingBangBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps an id to the array slot that the constructor reads. For example,
        // R.id.rvList maps to 5, so bindings[5] is cast to RecyclerView and becomes rvList. Adding
        // a view needs a new entry here, a larger slot count in mapBindings and a matching cast.
        sViewsWithIds.put(R.id.ivBang, 3);
        sViewsWithIds.put(R.id.llListTitle, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.llTwoRoot, 6);
        sViewsWithIds.put(R.id.llTwo, 7);
        sViewsWithIds.put(R.id.ivHeadTwo, 8);
        sViewsWithIds.put(R.id.tvNameTwo, 9);
        sViewsWithIds.put(R.id.tvNumberTwo, 10);
        sViewsWithIds.put(R.id.tvGoldTwo, 11);
        sViewsWithIds.put(R.id.llOne, 12);
        sViewsWithIds.put(R.id.ivHeadOne, 13);
        sViewsWithIds.put(R.id.tvNameOne, 14);
        sViewsWithIds.put(R.id.tvNumberOne, 15);
        sViewsWithIds.put(R.id.tvGoldOne, 16);
        sViewsWithIds.put(R.id.llThreeRoot, 17);
        sViewsWithIds.put(R.id.llThree, 18);
        sViewsWithIds.put(R.id.ivHeadThree, 19);
        sViewsWithIds.put(R.id.tvNameThree, 20);
        sViewsWithIds.put(R.id.tvNumberThree, 21);
        sViewsWithIds.put(R.id.tvGoldThree, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.sollazo.main.databinding.LayoutHeaderBinding mboundView1;

    /**
     * -1L sets all bits, so the binding counts as dirty from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    public ActivityYaoQingBangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one past the highest slot, 22, that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityYaoQingBangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the parent's parameter order, so the slot numbers jump around. A
        // cast to the wrong type here throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags of header and mboundView0 before setRootTag runs, so if the root is
        // mboundView0 the tag that setRootTag stores is not erased afterwards.
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the included header layout is bound from its root view, if present
        Object headerView = bindings[2];
        // When slot 2 is null, mboundView1 stays null, which is why the field is @Nullable.
        this.mboundView1 = headerView != null ? com.sollazo.main.databinding.LayoutHeaderBinding.bind((View) headerView) : null;
        setRootTag(root);
        // Comes last so that every field is set before the binding is marked dirty and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the lock so hasPendingBindings and executeBindings on another
                // thread see a consistent flag.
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
        // Accepts any id without storing it, since this class declares no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable field is registered and no change
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole binding step; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
