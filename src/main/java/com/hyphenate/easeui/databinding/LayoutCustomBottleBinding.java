/*
 * Binds the bottle card layout: a ConstraintLayout container, head and share images, a BadgeView
 * count, and five text labels under a LinearLayout root. The inflate overloads end in bind, which
 * resolves all nine children in a fixed order. It builds an instance only when every lookup
 * returns a view; the first missing ID ends the sequence and is reported in a
 * NullPointerException. getRoot returns the same LinearLayout that bind received.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.veldenor.appframework.widget.BadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCustomBottleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clBottle;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivShare;

    /**
     * A BadgeView from a separate widget library, located by the red_count ID like the rest.
     */
    @NonNull
    public final BadgeView redCount;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDianzhan;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTime;

    /**
     * Five parameters share the TextView type, so swapping any two of them still compiles but
     * binds the wrong labels. Argument order must match the parameter order.
     */
    private LayoutCustomBottleBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBottle, @NonNull CircleImageView ivHead,
            @NonNull ImageView ivShare, @NonNull BadgeView redCount, @NonNull TextView tvContent,
            @NonNull TextView tvDianzhan, @NonNull TextView tvName, @NonNull TextView tvNum,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clBottle = clBottle;
        this.ivHead = ivHead;
        this.ivShare = ivShare;
        this.redCount = redCount;
        this.tvContent = tvContent;
        this.tvDianzhan = tvDianzhan;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomBottleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomBottleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params; attaching is
        // done below. A null parent with attachToParent true makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_custom_bottle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomBottleBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before searching, so a break leaves id pointing at the
        // first view not found. Lookups run from clBottle through tvTime.
        missingId: {
            id = R.id.clBottle;
            ConstraintLayout clBottle = ViewBindings.findChildViewById(rootView, id);
            if (clBottle == null) {
                break missingId;
            }

            id = R.id.ivHead;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.red_count;
            // findChildViewById returns its result cast to the declared type. If a view with this
            // ID exists but is not a BadgeView, the assignment throws ClassCastException instead
            // of reaching the missing-ID path.
            BadgeView redCount = ViewBindings.findChildViewById(rootView, id);
            if (redCount == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_dianzhan;
            TextView tvDianzhan = ViewBindings.findChildViewById(rootView, id);
            if (tvDianzhan == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all nine lookups succeed; a root of another
            // type throws ClassCastException here.
            return new LayoutCustomBottleBinding((LinearLayout) rootView, clBottle, ivHead, ivShare,
                    redCount, tvContent, tvDianzhan, tvName, tvNum, tvTime);
        }
        // Example: if the first five views resolve but tv_dianzhan does not, id holds
        // R.id.tv_dianzhan, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
