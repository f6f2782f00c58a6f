/*
 * Binds the media item layout: a ConstraintLayout root holding an image and a selection image. The
 * inflate overloads pass the inflated root to bind. bind requires both children and otherwise
 * throws, naming the first missing ID.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;

public final class ItemMediaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivSelect;

    /**
     * Private, so instances come only from bind, after both child lookups have returned non-null
     * views.
     */
    private ItemMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
            @NonNull ImageView ivSelect) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivSelect = ivSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and addView attaches afterwards when asked.
        // A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_img is looked up first, so when both views are missing the error names iv_img.
            // The two IDs use different spellings, and each must match the layout exactly.
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed; a root of any other type throws
            // ClassCastException.
            return new ItemMediaBinding((ConstraintLayout) rootView, ivImg, ivSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
