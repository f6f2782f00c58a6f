/*
 * Concrete binding for R.layout.layout_main_tab that holds no variables. The constructor has
 * mapBindings fill a sixteen-slot array from the view tree, with slot 0 for the LinearLayout root
 * and slots 1 to 15 from sViewsWithIds. It then passes those views to LayoutMainTabBinding and
 * schedules a first rebind. Because there are no expressions, a rebind only clears the dirty flag.
 */
package com.sollazo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.R;

public class LayoutMainTabBindingImpl extends LayoutMainTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order in groups of three per tab, container then icon then label; for
    // example tabMall is 4, imgTabMall 5 and tvTabMall 6.
    sViewsWithIds.put(R.id.tabHome, 1);
    sViewsWithIds.put(R.id.imgTabHome, 2);
    sViewsWithIds.put(R.id.tvTabHome, 3);
    sViewsWithIds.put(R.id.tabMall, 4);
    sViewsWithIds.put(R.id.imgTabMall, 5);
    sViewsWithIds.put(R.id.tvTabMall, 6);
    sViewsWithIds.put(R.id.tabSynthetic, 7);
    sViewsWithIds.put(R.id.imgTabSynthetic, 8);
    sViewsWithIds.put(R.id.tvTabSynthetic, 9);
    sViewsWithIds.put(R.id.tabPack, 10);
    sViewsWithIds.put(R.id.imgTabPack, 11);
    sViewsWithIds.put(R.id.tvTabPack, 12);
    sViewsWithIds.put(R.id.tabMe, 13);
    sViewsWithIds.put(R.id.imgTabMe, 14);
    sViewsWithIds.put(R.id.tvTabMe, 15);
  }

  /**
   * -1 sets all 64 bits, so the binding counts as dirty from construction; invalidateAll then
   * narrows it to bit 0.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutMainTabBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LayoutMainTabBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reorders slots into the parent constructor's alphabetical order; for example the third
    // argument, imgTabMe, comes from slot 14 and the sixth, tabHome, from slot 1.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[14], (ImageView) bindings[11], (ImageView) bindings[8], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for later rather than running it at once.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
