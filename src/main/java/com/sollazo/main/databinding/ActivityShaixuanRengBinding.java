/*
 * Holds public references to the views of the activity_shaixuan_reng layout and offers static
 * factories that inflate that layout or attach to it. A subclass passes every view into the
 * protected constructor, which stores each one in a final field. Callers then reach the views
 * through these fields instead of looking them up by id. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the same layout resource, and the short forms
 * supply DataBindingUtil's default component.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bar.DoubleHeadedDragonBar;

import com.sollazo.main.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The abstract Binding.
 */
public abstract class ActivityShaixuanRengBinding extends ViewDataBinding {

    @NonNull
    public final DoubleHeadedDragonBar barAge;
    @NonNull
    public final DoubleHeadedDragonBar barHigh;
    @NonNull
    public final DoubleHeadedDragonBar barWeight;
    /**
     * Typed here as a plain Button, so a subclass must supply a Button at this argument position.
     */
    @NonNull
    public final Button btnOkk;
    @NonNull
    public final TagFlowLayout flLike;
    @NonNull
    public final TagFlowLayout flSex;
    @NonNull
    public final TagFlowLayout flShuxing;
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final ImageView ivCloseAddress;
    /**
     * A nested binding for the included title layout rather than a View; its own fields expose the
     * title's views.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final LinearLayout llAge;
    @NonNull
    public final LinearLayout llCover;
    @NonNull
    public final LinearLayout llHigh;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout llWeight;
    @NonNull
    public final Switch swBtn;
    @NonNull
    public final Switch sxBtn;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAgeBuxian;
    @NonNull
    public final TextView tvAgeMax;
    @NonNull
    public final TextView tvAgeMin;
    @NonNull
    public final TextView tvHighBuxian;
    @NonNull
    public final TextView tvHighMax;
    @NonNull
    public final TextView tvHighMin;
    @NonNull
    public final TextView tvWeightBuxian;
    @NonNull
    public final TextView tvWeightMax;
    @NonNull
    public final TextView tvWeightMin;

    /**
     * Parameters follow the fields in alphabetical order, not layout order, and a subclass must
     * pass views in exactly this order. Neighbouring parameters share types, so a swap would
     * compile but bind the wrong view. _localFieldCount sets how many observed fields the base
     * class tracks.
     */
    protected ActivityShaixuanRengBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull DoubleHeadedDragonBar barAge,
        @NonNull DoubleHeadedDragonBar barHigh, @NonNull DoubleHeadedDragonBar barWeight,
        @NonNull Button btnOkk, @NonNull TagFlowLayout flLike, @NonNull TagFlowLayout flSex,
        @NonNull TagFlowLayout flShuxing, @NonNull ImageView ivAddress,
        @NonNull ImageView ivCloseAddress, @NonNull LayoutTitleBinding layoutTitle,
        @NonNull LinearLayout llAge, @NonNull LinearLayout llCover, @NonNull LinearLayout llHigh,
        @NonNull LinearLayout llLocation, @NonNull LinearLayout llWeight, @NonNull Switch swBtn,
        @NonNull Switch sxBtn, @NonNull TextView tvAddress, @NonNull TextView tvAgeBuxian,
        @NonNull TextView tvAgeMax, @NonNull TextView tvAgeMin, @NonNull TextView tvHighBuxian,
        @NonNull TextView tvHighMax, @NonNull TextView tvHighMin, @NonNull TextView tvWeightBuxian,
        @NonNull TextView tvWeightMax, @NonNull TextView tvWeightMin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barAge = barAge;
        this.barHigh = barHigh;
        this.barWeight = barWeight;
        this.btnOkk = btnOkk;
        this.flLike = flLike;
        this.flSex = flSex;
        this.flShuxing = flShuxing;
        this.ivAddress = ivAddress;
        this.ivCloseAddress = ivCloseAddress;
        this.layoutTitle = layoutTitle;
        this.llAge = llAge;
        this.llCover = llCover;
        this.llHigh = llHigh;
        this.llLocation = llLocation;
        this.llWeight = llWeight;
        this.swBtn = swBtn;
        this.sxBtn = sxBtn;
        this.tvAddress = tvAddress;
        this.tvAgeBuxian = tvAgeBuxian;
        this.tvAgeMax = tvAgeMax;
        this.tvAgeMin = tvAgeMin;
        this.tvHighBuxian = tvHighBuxian;
        this.tvHighMax = tvHighMax;
        this.tvHighMin = tvHighMin;
        this.tvWeightBuxian = tvWeightBuxian;
        this.tvWeightMax = tvWeightMax;
        this.tvWeightMin = tvWeightMin;
    }

    @NonNull
    public static ActivityShaixuanRengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShaixuanRengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_shaixuan_reng and returns it as this binding
        // type.
        return ViewDataBinding.<ActivityShaixuanRengBinding>inflateInternal(inflater, R.layout.activity_shaixuan_reng, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShaixuanRengBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is unattached and gets no layout parameters from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShaixuanRengBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShaixuanRengBinding>inflateInternal(inflater, R.layout.activity_shaixuan_reng, null, false, component);
    }
    @NonNull
    public static ActivityShaixuanRengBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShaixuanRengBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of activity_shaixuan_reng.
        return (ActivityShaixuanRengBinding)bind(component, view, R.layout.activity_shaixuan_reng);
    }
}
