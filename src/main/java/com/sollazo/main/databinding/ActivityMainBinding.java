/*
 * Declares thirteen final view fields for the activity_main layout, most of them ImageViews,
 * TextViews and layouts, along with a ViewPager. Static helpers either inflate the layout or bind
 * an existing view tree. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones. Those pass R.layout.activity_main to ViewDataBinding and
 * cast the result to ActivityMainBinding. The fields are set once, in the constructor, by a
 * subclass.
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
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flSystemTip;
    @NonNull
    public final android.widget.ImageView ivTabFive;
    @NonNull
    public final android.widget.ImageView ivTabFour;
    @NonNull
    public final android.widget.ImageView ivTabOne;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llTabFive;
    /**
     * llTabFour is a RelativeLayout while the other tab container fields are LinearLayouts. Code
     * that handles the tab containers together must use a shared supertype such as ViewGroup.
     */
    @NonNull
    public final android.widget.RelativeLayout llTabFour;
    @NonNull
    public final android.widget.LinearLayout llTabOne;
    @NonNull
    public final android.widget.TextView tvTabFive;
    @NonNull
    public final android.widget.TextView tvTabFour;
    @NonNull
    public final android.widget.TextView tvTabOne;
    @NonNull
    public final android.widget.TextView unRead;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flSystemTip
        , android.widget.ImageView ivTabFive
        , android.widget.ImageView ivTabFour
        , android.widget.ImageView ivTabOne
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llTabFive
        , android.widget.RelativeLayout llTabFour
        , android.widget.LinearLayout llTabOne
        , android.widget.TextView tvTabFive
        , android.widget.TextView tvTabFour
        , android.widget.TextView tvTabOne
        , android.widget.TextView unRead
        , androidx.viewpager.widget.ViewPager vp
    ) {
        // The fields are final and set only here, in parameter order, so a subclass must pass each
        // view already cast to its field's type.
        super(_bindingComponent, _root, _localFieldCount);
        this.flSystemTip = flSystemTip;
        this.ivTabFive = ivTabFive;
        this.ivTabFour = ivTabFour;
        this.ivTabOne = ivTabOne;
        this.llBottom = llBottom;
        this.llTabFive = llTabFive;
        this.llTabFour = llTabFour;
        this.llTabOne = llTabOne;
        this.tvTabFive = tvTabFive;
        this.tvTabFour = tvTabFour;
        this.tvTabOne = tvTabOne;
        this.unRead = unRead;
        this.vp = vp;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new tree is added to root; when false, root is used only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout id extends ActivityMainBinding.
        return (ActivityMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given; the two-argument overload supplies null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The returned tree is unattached, so layout parameters declared on the layout's root are
        // not applied until the caller adds it to a parent.
        return (ActivityMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        // For a view tree already inflated from activity_main; the default component is supplied
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #bind(View)}.
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the binder which binding class to create for view, and the result is
        // cast to this type.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }

}
