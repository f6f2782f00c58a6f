/*
 * Holds one view, an EditText field, for the activity_login_ali layout, plus static inflate and
 * bind helpers. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones. Those call into ViewDataBinding with R.layout.activity_login_ali
 * and cast the result to this type.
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
public abstract class ActivityLoginAliBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText tvResult;

    protected ActivityLoginAliBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText tvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final and assigned only here; a subclass passes the view in.
        this.tvResult = tvResult;
    }

    @NonNull
    public static ActivityLoginAliBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root; when false, root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityLoginAliBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout id extends ActivityLoginAliBinding.
        return (ActivityLoginAliBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_ali, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginAliBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityLoginAliBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and false, the tree is returned unattached.
        return (ActivityLoginAliBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_ali, null, false, bindingComponent);
    }

    public static ActivityLoginAliBinding bind(@NonNull android.view.View view) {
        // Binds a view tree inflated from activity_login_ali, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #bind(View)}.
     */
    @Deprecated
    public static ActivityLoginAliBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding is built for view, and the cast expects that binding
        // to be of this type.
        return (ActivityLoginAliBinding)bind(bindingComponent, view, R.layout.activity_login_ali);
    }

}
