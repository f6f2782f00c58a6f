/*
 * Exposes the views of the activity_shou_yi layout as public final fields and supplies static
 * inflate and bind factories for that layout. The protected constructor receives each view from a
 * subclass and stores it. The header field holds a LayoutHeaderBinding for a header section rather
 * than the raw view. The short factory overloads fill in DataBindingUtil's default component and
 * defer to overloads that call inflateInternal or bind with R.layout.activity_shou_yi.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.R;

/**
 * The abstract Binding.
 */
public abstract class ActivityShouYiBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final EditText etMoeny;
    /**
     * A binding object for the header section, so its views are reached through this field's own
     * fields.
     */
    @NonNull
    public final LayoutHeaderBinding header;
    @NonNull
    public final ImageView ivTiXianIMG;
    @NonNull
    public final LinearLayout llTiXian;
    @NonNull
    public final TextView tvB;
    @NonNull
    public final TextView tvMaxTixian;
    @NonNull
    public final TextView tvNewTixian;
    @NonNull
    public final TextView tvSuer;
    @NonNull
    public final TextView tvTiXianUser;
    @NonNull
    public final TextView tvTixianJiLu;
    @NonNull
    public final TextView tvYue;

    /**
     * Views arrive in alphabetical field order. Several neighbours are TextViews, so a mix-up in a
     * subclass compiles yet binds the wrong view.
     */
    protected ActivityShouYiBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ConstraintLayout clTop, @NonNull EditText etMoeny,
        @NonNull LayoutHeaderBinding header, @NonNull ImageView ivTiXianIMG,
        @NonNull LinearLayout llTiXian, @NonNull TextView tvB, @NonNull TextView tvMaxTixian,
        @NonNull TextView tvNewTixian, @NonNull TextView tvSuer, @NonNull TextView tvTiXianUser,
        @NonNull TextView tvTixianJiLu, @NonNull TextView tvYue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.etMoeny = etMoeny;
        this.header = header;
        this.ivTiXianIMG = ivTiXianIMG;
        this.llTiXian = llTiXian;
        this.tvB = tvB;
        this.tvMaxTixian = tvMaxTixian;
        this.tvNewTixian = tvNewTixian;
        this.tvSuer = tvSuer;
        this.tvTiXianUser = tvTiXianUser;
        this.tvTixianJiLu = tvTixianJiLu;
        this.tvYue = tvYue;
    }

    @NonNull
    public static ActivityShouYiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShouYiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShouYiBinding>inflateInternal(inflater, R.layout.activity_shou_yi, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShouYiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShouYiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the result is never attached, and the caller adds getRoot()
        // to a parent itself.
        return ViewDataBinding.<ActivityShouYiBinding>inflateInternal(inflater, R.layout.activity_shou_yi, null, false, component);
    }
    @NonNull
    public static ActivityShouYiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShouYiBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for the root view of activity_shou_yi.
        return (ActivityShouYiBinding)bind(component, view, R.layout.activity_shou_yi);
    }
}
