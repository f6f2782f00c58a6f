/*
 * Binds the share-adapter row: a share icon and a name label inside a LinearLayout root, which is
 * also exposed as the root field. bind resolves the two children in order and builds an instance
 * only when both exist; otherwise it throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;

public final class ItemShareAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivShare;

    /**
     * Same object as rootView. It is cast rather than looked up, because child lookup searches
     * only descendants.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvName;

    private ItemShareAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
            @NonNull LinearLayout root, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivShare = ivShare;
        this.root = root;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below with addView. If
        // attachToParent is true and parent is null, that call throws NullPointerException.
        View root = inflater.inflate(R.layout.item_share_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // Placed between the lookups, so a root that is not a LinearLayout throws
            // ClassCastException only once ivShare has been found.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemShareAdapterBinding((LinearLayout) rootView, ivShare, root, tvName);
        }
        // Example: ivShare found but tvName missing leaves id at R.id.tvName, and that name
        // appears in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
