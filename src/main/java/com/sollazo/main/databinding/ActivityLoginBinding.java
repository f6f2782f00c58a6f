/*
 * Declares eleven final view fields for the activity_login layout, plus static helpers that
 * inflate the layout or bind an existing view tree. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those create or attach the binding
 * for R.layout.activity_login and cast it to this type. The fields are assigned once, in the
 * constructor, which a subclass calls with the views already located.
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
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View bottom;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.ImageView checkbox;
    @NonNull
    public final com.github.obtevo.MyEditText edAccount;
    @NonNull
    public final com.github.obtevo.MyEditText edCode;
    @NonNull
    public final android.widget.ImageView ivDao;
    @NonNull
    public final android.widget.ImageView ivHeaderBack;
    @NonNull
    public final android.widget.LinearLayout llXy;
    @NonNull
    public final android.view.View top;
    @NonNull
    public final android.widget.TextView tvGetCode;
    @NonNull
    public final android.widget.TextView tvXieYi;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottom
        , android.widget.Button btnLogin
        , android.widget.ImageView checkbox
        , com.github.obtevo.MyEditText edAccount
        , com.github.obtevo.MyEditText edCode
        , android.widget.ImageView ivDao
        , android.widget.ImageView ivHeaderBack
        , android.widget.LinearLayout llXy
        , android.view.View top
        , android.widget.TextView tvGetCode
        , android.widget.TextView tvXieYi
    ) {
        // Arguments arrive in the same order as the fields, with bottom first and tvXieYi last. A
        // subclass must pass its casts in exactly this order, or views land in the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.btnLogin = btnLogin;
        this.checkbox = checkbox;
        this.edAccount = edAccount;
        this.edCode = edCode;
        this.ivDao = ivDao;
        this.ivHeaderBack = ivHeaderBack;
        this.llXy = llXy;
        this.top = top;
        this.tvGetCode = tvGetCode;
        this.tvXieYi = tvXieYi;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new tree is added to root; when false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast assumes the binding built for this layout id extends ActivityLoginBinding.
        return (ActivityLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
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
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and false, the tree is returned unattached. Layout parameters on the
        // layout's root are not applied until the caller adds the tree to a parent.
        return (ActivityLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        // For a view tree already inflated from activity_login; the default component is supplied
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #bind(View)}.
     */
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the binder which binding to create for view, and the result is cast
        // to this type.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }

}
