/*
 * Inflates or wraps the title-bar layout and hands out typed references to its icon, status image,
 * mark layer, toolbar, title and subtitle views. Both inflate overloads end in bind, and bind can
 * also be called on a view that is already inflated. bind looks up each of the six children by ID
 * and builds an instance only when all are present; otherwise it throws, naming the first missing
 * ID. The root RelativeLayout is exposed twice, through getRoot() and through the root field, and
 * both point at the same view.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseWidgetTitleBarBinding implements ViewBinding {
    /**
     * Outermost view given to bind; returned by getRoot and never reassigned.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EaseImageView ivIcon;

    @NonNull
    public final EaseImageView ivStatus;

    @NonNull
    public final ConstraintLayout markLayer;

    /**
     * Same object as rootView. bind casts it instead of looking it up, because child lookup
     * searches only descendants and would not find the root itself.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter.
     */
    private EaseWidgetTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull EaseImageView ivIcon,
            @NonNull EaseImageView ivStatus, @NonNull ConstraintLayout markLayer,
            @NonNull RelativeLayout root, @NonNull MaterialToolbar toolbar, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivStatus = ivStatus;
        this.markLayer = markLayer;
        this.root = root;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EaseWidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EaseWidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params and attaching is
        // done below with addView. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.ease_widget_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EaseWidgetTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the one
        // that failed. The lookups run in a fixed order, so when several views are missing only
        // the first in that order is reported.
        missingId: {
            id = R.id.iv_icon;
            EaseImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_status;
            EaseImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.mark_layer;
            ConstraintLayout markLayer = ViewBindings.findChildViewById(rootView, id);
            if (markLayer == null) {
                break missingId;
            }

            // Throws ClassCastException if bind is given a view that is not a RelativeLayout; this
            // only happens after the first three lookups succeed.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new EaseWidgetTitleBarBinding((RelativeLayout) rootView, ivIcon, ivStatus,
                    markLayer, root, toolbar, tvSubtitle, tvTitle);
        }
        // Example: if iv_icon, iv_status and mark_layer resolve but toolbar does not, id still
        // equals R.id.toolbar, and the message ends with its resource name in the form
        // package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
