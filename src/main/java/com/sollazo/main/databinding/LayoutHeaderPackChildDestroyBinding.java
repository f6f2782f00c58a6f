/*
 * Declares the data-binding type for R.layout.layout_header_pack_child_destroy, exposing its
 * tvDestroyTotalValue TextView. Every inflate and bind overload funnels into ViewDataBinding,
 * passing the layout id with either an explicit component or DataBindingUtil's default one, and
 * the library returns the concrete subclass for that layout. The class is abstract; that subclass
 * calls the constructor with the views it has already located.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.R;

public abstract class LayoutHeaderPackChildDestroyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDestroyTotalValue;

  /**
   * _localFieldCount is the number of observable fields this binding tracks; it is handed straight
   * to ViewDataBinding.
   */
  protected LayoutHeaderPackChildDestroyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDestroyTotalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDestroyTotalValue = tvDestroyTotalValue;
  }

  @NonNull
  public static LayoutHeaderPackChildDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderPackChildDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHeaderPackChildDestroyBinding>inflateInternal(inflater, R.layout.layout_header_pack_child_destroy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderPackChildDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderPackChildDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHeaderPackChildDestroyBinding>inflateInternal(inflater, R.layout.layout_header_pack_child_destroy, null, false, component);
  }

  /**
   * Uses the default component so callers need not supply one; the cast in the overload below
   * assumes the view was inflated from this layout.
   */
  public static LayoutHeaderPackChildDestroyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderPackChildDestroyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutHeaderPackChildDestroyBinding)bind(component, view, R.layout.layout_header_pack_child_destroy);
  }
}
