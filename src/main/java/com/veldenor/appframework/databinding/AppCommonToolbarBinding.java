/*
 * Typed handle for the app_common_toolbar layout that exposes the back area, title, next area,
 * right text and right image as final fields. Each field is set once, when a binding is built.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.veldenor.appframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldenor.appframework.R;

public abstract class AppCommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftBack;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Receives views the concrete subclass has already pulled out of the inflated layout;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected AppCommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftBack, LinearLayout next, ImageView rightImage, TextView rightText,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftBack = leftBack;
    this.next = next;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AppCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience path: same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static AppCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the parent's layout params apply, but the view is not
    // added to it.
    return ViewDataBinding.<AppCommonToolbarBinding>inflateInternal(inflater, R.layout.app_common_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static AppCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static AppCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach give a detached view, so the layout_ attributes on the XML root
    // take effect only once the view is added to a parent.
    return ViewDataBinding.<AppCommonToolbarBinding>inflateInternal(inflater, R.layout.app_common_toolbar, null, false, component);
  }

  public static AppCommonToolbarBinding bind(@NonNull View view) {
    // For a view already inflated from app_common_toolbar; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static AppCommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.app_common_toolbar, and the result is cast to this type.
    return (AppCommonToolbarBinding)bind(component, view, R.layout.app_common_toolbar);
  }
}
