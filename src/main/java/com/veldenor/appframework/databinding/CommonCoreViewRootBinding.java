/*
 * Typed handle for the common_core_view_root layout, whose two ViewStubs, one for content and one
 * for a toolbar, are exposed as ViewStubProxy fields that can inflate later. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.common_core_view_root, and the bind
 * overloads attach to a view already inflated from that layout. Overloads without a component
 * argument use DataBindingUtil's default one.
 */
package com.veldenor.appframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.veldenor.appframework.R;

public abstract class CommonCoreViewRootBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy viewStubContent;

  @NonNull
  public final ViewStubProxy viewStubToolbar;

  /**
   * Takes the content proxy before the toolbar proxy, an order the subclass's super call must
   * follow.
   */
  protected CommonCoreViewRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy viewStubContent, ViewStubProxy viewStubToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStubContent = viewStubContent;
    this.viewStubToolbar = viewStubToolbar;
  }

  @NonNull
  public static CommonCoreViewRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static CommonCoreViewRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the parent's layout params apply without adding the view
    // to that parent.
    return ViewDataBinding.<CommonCoreViewRootBinding>inflateInternal(inflater, R.layout.common_core_view_root, root, attachToRoot, component);
  }

  @NonNull
  public static CommonCoreViewRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static CommonCoreViewRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach give a detached view, so the layout_ attributes on the XML root
    // take effect only after it joins a parent.
    return ViewDataBinding.<CommonCoreViewRootBinding>inflateInternal(inflater, R.layout.common_core_view_root, null, false, component);
  }

  public static CommonCoreViewRootBinding bind(@NonNull View view) {
    // For a view already inflated from common_core_view_root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static CommonCoreViewRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout id, and the result is cast to this type.
    return (CommonCoreViewRootBinding)bind(component, view, R.layout.common_core_view_root);
  }
}
