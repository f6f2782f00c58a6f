/*
 * Declares the view fields for the activity_level layout and the static ways to get an instance:
 * inflate a new view tree or bind an existing one. Each non-deprecated overload supplies
 * DataBindingUtil.getDefaultComponent() and calls its deprecated counterpart. That counterpart
 * passes R.layout.activity_level to ViewDataBinding and casts the result to this type. The fields
 * are final and are filled once, by the subclass constructor.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.R;

@SuppressWarnings("deprecation")
public abstract class ActivityLevelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout header;
    @NonNull
    public final android.widget.ImageView ivLevel;
    @NonNull
    public final android.widget.LinearLayout llLevel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView tips;
    @NonNull
    public final android.widget.TextView tvLevel;

    protected ActivityLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout header
        , android.widget.ImageView ivLevel
        , android.widget.LinearLayout llLevel
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.TextView tips
        , android.widget.TextView tvLevel
    ) {
        // The fields are final and set only here, so a subclass must pass in every view, already
        // cast, through this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.ivLevel = ivLevel;
        this.llLevel = llLevel;
        this.recycler = recycler;
        this.tips = tips;
        this.tvLevel = tvLevel;
    }

    @NonNull
    public static ActivityLevelBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the new tree is added
        // to root; when false, root is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityLevelBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast assumes the binding built for this layout id is an ActivityLevelBinding.
        return (ActivityLevelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_level, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLevelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityLevelBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the tree comes back unattached. Layout parameters on
        // the layout's root are not applied until the caller adds the tree to a parent.
        return (ActivityLevelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_level, null, false, bindingComponent);
    }

    public static ActivityLevelBinding bind(@NonNull android.view.View view) {
        // For a view tree already inflated from activity_level; the default component is supplied
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #bind(View)}.
     */
    @Deprecated
    public static ActivityLevelBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the binder which binding to build for view, and the result is cast
        // to this type.
        return (ActivityLevelBinding)bind(bindingComponent, view, R.layout.activity_level);
    }

}
