/*
 * Gives typed access to the activity_shou_yi_list layout: a header binding and a RecyclerView,
 * which the protected constructor stores from values a subclass supplies. The static inflate and
 * bind overloads reach ViewDataBinding with the R.layout.activity_shou_yi_list resource, and the
 * shorter ones add DataBindingUtil's default component.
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

/**
 * The abstract Binding.
 */
public abstract class ActivityShouYiListBinding extends ViewDataBinding {

    @NonNull
    public final LayoutHeaderBinding header;
    /**
     * Nothing here sets an adapter or a layout manager on this list.
     */
    @NonNull
    public final RecyclerView rvList;

    protected ActivityShouYiListBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull LayoutHeaderBinding header, @NonNull RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.rvList = rvList;
    }

    @NonNull
    public static ActivityShouYiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShouYiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShouYiListBinding>inflateInternal(inflater, R.layout.activity_shou_yi_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShouYiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShouYiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach getRoot() itself.
        return ViewDataBinding.<ActivityShouYiListBinding>inflateInternal(inflater, R.layout.activity_shou_yi_list, null, false, component);
    }
    @NonNull
    public static ActivityShouYiListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShouYiListBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only when view is the root of activity_shou_yi_list.
        return (ActivityShouYiListBinding)bind(component, view, R.layout.activity_shou_yi_list);
    }
}
