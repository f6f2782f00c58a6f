/*
 * Declares the data-binding type for R.layout.layout_main_tab, which has five tabs named home,
 * mall, synthetic, pack and me, each made of a ConstraintLayout, an ImageView and a TextView. The
 * fields are grouped by kind rather than by tab, so the container, icon and label of one tab sit
 * in three separate fields with matching suffixes. All inflate and bind overloads reach
 * ViewDataBinding with this layout id, and the library supplies the concrete subclass, which calls
 * the constructor with the views it found.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.R;

public abstract class LayoutMainTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTabHome;

  @NonNull
  public final ImageView imgTabMall;

  @NonNull
  public final ImageView imgTabMe;

  @NonNull
  public final ImageView imgTabPack;

  @NonNull
  public final ImageView imgTabSynthetic;

  /**
   * These are the tab containers; tabHome pairs with imgTabHome and tvTabHome, and the same suffix
   * links each of the other four.
   */
  @NonNull
  public final ConstraintLayout tabHome;

  @NonNull
  public final ConstraintLayout tabMall;

  @NonNull
  public final ConstraintLayout tabMe;

  @NonNull
  public final ConstraintLayout tabPack;

  @NonNull
  public final ConstraintLayout tabSynthetic;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMall;

  @NonNull
  public final TextView tvTabMe;

  @NonNull
  public final TextView tvTabPack;

  @NonNull
  public final TextView tvTabSynthetic;

  /**
   * The fifteen view parameters follow alphabetical field order, not layout order, so the subclass
   * must pass each cast view into the matching position.
   */
  protected LayoutMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTabHome, ImageView imgTabMall, ImageView imgTabMe, ImageView imgTabPack,
      ImageView imgTabSynthetic, ConstraintLayout tabHome, ConstraintLayout tabMall,
      ConstraintLayout tabMe, ConstraintLayout tabPack, ConstraintLayout tabSynthetic,
      TextView tvTabHome, TextView tvTabMall, TextView tvTabMe, TextView tvTabPack,
      TextView tvTabSynthetic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTabHome = imgTabHome;
    this.imgTabMall = imgTabMall;
    this.imgTabMe = imgTabMe;
    this.imgTabPack = imgTabPack;
    this.imgTabSynthetic = imgTabSynthetic;
    this.tabHome = tabHome;
    this.tabMall = tabMall;
    this.tabMe = tabMe;
    this.tabPack = tabPack;
    this.tabSynthetic = tabSynthetic;
    this.tvTabHome = tvTabHome;
    this.tvTabMall = tvTabMall;
    this.tvTabMe = tvTabMe;
    this.tvTabPack = tvTabPack;
    this.tvTabSynthetic = tvTabSynthetic;
  }

  @NonNull
  public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads do the actual work; the non-deprecated ones only add
    // DataBindingUtil.getDefaultComponent() as the component.
    return ViewDataBinding.<LayoutMainTabBinding>inflateInternal(inflater, R.layout.layout_main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMainTabBinding>inflateInternal(inflater, R.layout.layout_main_tab, null, false, component);
  }

  public static LayoutMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.layout_main_tab, the id the lookup is
    // keyed on.
    return (LayoutMainTabBinding)bind(component, view, R.layout.layout_main_tab);
  }
}
