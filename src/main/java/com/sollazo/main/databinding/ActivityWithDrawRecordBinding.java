/*
 * Holds direct references to the three views of the activity_with_draw_record layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and both
 * bind overloads end in the base bind call, so the base library picks the concrete subclass that
 * fills the fields. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldenor.baselib.widget.MultiStateView;

public abstract class ActivityWithDrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateView msvLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * The fields are final and set only here, so a binding's view references never change after
   * construction; a subclass must pass the views in this parameter order.
   */
  protected ActivityWithDrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateView msvLayout, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msvLayout = msvLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static ActivityWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithDrawRecordBinding>inflateInternal(inflater, R.layout.activity_with_draw_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and no
    // parent supplies its layout params.
    return ViewDataBinding.<ActivityWithDrawRecordBinding>inflateInternal(inflater, R.layout.activity_with_draw_record, null, false, component);
  }

  public static ActivityWithDrawRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithDrawRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id selects
    // which binding class is built for the view.
    return (ActivityWithDrawRecordBinding)bind(component, view, R.layout.activity_with_draw_record);
  }
}
