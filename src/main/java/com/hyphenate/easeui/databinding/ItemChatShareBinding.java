/*
 * Binds the share-item row: a round head image and a name label inside a LinearLayout root, which
 * is also exposed as the root field. bind resolves the two children in order and throws, naming
 * the first missing ID, unless both are found.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivHead;

    /**
     * Same object as rootView. It is cast rather than searched for, because child lookup skips the
     * root itself.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvName;

    private ItemChatShareBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
            @NonNull LinearLayout root, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.root = root;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. A true
        // attachToParent with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_chat_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivHead;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            // The cast sits between the two lookups, so a root that is not a LinearLayout fails
            // with ClassCastException only after ivHead is found.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemChatShareBinding((LinearLayout) rootView, ivHead, root, tvName);
        }
        // Example: with ivHead present and tvName absent, id equals R.id.tvName when the name is
        // resolved for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
