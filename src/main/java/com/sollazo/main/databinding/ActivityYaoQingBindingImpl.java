/*
 * Builds the concrete binding for activity_yao_qing by mapping the view tree into a 31-slot array
 * and passing the slots, cast to their view types, to the parent constructor. Slots 3 to 30 come
 * from the id table. Slot 0 holds the root ConstraintLayout, slot 1 the header FrameLayout and
 * slot 2 the root of an included header, which is bound on its own through LayoutHeaderBinding. A
 * single dirty bit tracks whether a rebind is pending, and the binding step only clears it.
 */
package com.sollazo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.R;

public class ActivityYaoQingBindingImpl extends ActivityYaoQingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slot numbers. Ids keep their layout spelling, so
        // R.id.tv_share at slot 9 ends up as the tvShare field, while the other ids already match
        // their field names. A new view needs an entry here, a larger count in mapBindings and a
        // cast below.
        sViewsWithIds.put(R.id.ivTips, 3);
        sViewsWithIds.put(R.id.llTips1, 4);
        sViewsWithIds.put(R.id.tvTips1, 5);
        sViewsWithIds.put(R.id.cvMyGold, 6);
        sViewsWithIds.put(R.id.tvYaoQingDetails, 7);
        sViewsWithIds.put(R.id.tvGoldNumber, 8);
        sViewsWithIds.put(R.id.tv_share, 9);
        sViewsWithIds.put(R.id.tvTiXian, 10);
        sViewsWithIds.put(R.id.carBang, 11);
        sViewsWithIds.put(R.id.tvPaiMing, 12);
        sViewsWithIds.put(R.id.clTwo, 13);
        sViewsWithIds.put(R.id.llTwo, 14);
        sViewsWithIds.put(R.id.tvNameTwo, 15);
        sViewsWithIds.put(R.id.tvNumberTwo, 16);
        sViewsWithIds.put(R.id.tvGoldTwo, 17);
        sViewsWithIds.put(R.id.ivHeadTwo, 18);
        sViewsWithIds.put(R.id.llOne, 19);
        sViewsWithIds.put(R.id.tvNameOne, 20);
        sViewsWithIds.put(R.id.tvNumberOne, 21);
        sViewsWithIds.put(R.id.tvGoldOne, 22);
        sViewsWithIds.put(R.id.ivHeadOne, 23);
        sViewsWithIds.put(R.id.clThree, 24);
        sViewsWithIds.put(R.id.llThree, 25);
        sViewsWithIds.put(R.id.tvNameThree, 26);
        sViewsWithIds.put(R.id.tvNumberThree, 27);
        sViewsWithIds.put(R.id.tvGoldThree, 28);
        sViewsWithIds.put(R.id.ivHeadThree, 29);
        sViewsWithIds.put(R.id.tvYaoQingBang, 30);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.sollazo.main.databinding.LayoutHeaderBinding mboundView1;

    /**
     * -1L sets every bit, so a new instance reports pending bindings until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityYaoQingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one past the top slot, 30, that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityYaoQingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: carBang is
        // first from slot 11, and tvYaoQingDetails is last from slot 7. A cast that does not match
        // the view in its slot throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[29]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on header and mboundView0 before setRootTag, so if the root is
        // mboundView0 the stored root tag is not erased afterwards.
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the included header layout is bound from its root view, if present
        Object headerView = bindings[2];
        // When slot 2 is null, mboundView1 is left null, matching its @Nullable declaration.
        this.mboundView1 = headerView != null ? com.sollazo.main.databinding.LayoutHeaderBinding.bind((View) headerView) : null;
        setRootTag(root);
        // Runs only after every field is assigned, then marks the binding dirty and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write with the reads in hasPendingBindings and the reset in
        // executeBindings.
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
        // Returns true for any id while storing nothing, since this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent got a count of 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the binding step does; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
