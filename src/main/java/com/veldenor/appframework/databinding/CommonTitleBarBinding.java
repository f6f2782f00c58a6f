/*
 * Typed handle for the common_title_bar layout, which exposes close and back ImageViews and
 * right-title and title TextViews as final fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.common_title_bar, and the bind overloads wrap a
 * view already inflated from that layout. Overloads without a component use DataBindingUtil's
 * default one, so most callers need only the three-argument inflate or bind(View).
 */
package com.veldenor.appframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldenor.appframework.R;

public abstract class CommonTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commonIvTitleClose;

  @NonNull
  public final ImageView commonTvBack;

  @NonNull
  public final TextView commonTvRightTitle;

  @NonNull
  public final TextView commonTvTitle;

  /**
   * Receives views already resolved by the concrete subclass, in the order close, back, right
   * title, title.
   */
  protected CommonTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commonIvTitleClose, ImageView commonTvBack, TextView commonTvRightTitle,
      TextView commonTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonIvTitleClose = commonIvTitleClose;
    this.commonTvBack = commonTvBack;
    this.commonTvRightTitle = commonTvRightTitle;
    this.commonTvTitle = commonTvTitle;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the parent's layout params apply without adding the view
    // to it.
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.common_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach give a detached view, so the layout_ attributes on the XML root
    // apply only once it is added to a parent.
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.common_title_bar, null, false, component);
  }

  public static CommonTitleBarBinding bind(@NonNull View view) {
    // For a view already inflated from common_title_bar, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static CommonTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.common_title_bar, and the result is cast to this type.
    return (CommonTitleBarBinding)bind(component, view, R.layout.common_title_bar);
  }
}
