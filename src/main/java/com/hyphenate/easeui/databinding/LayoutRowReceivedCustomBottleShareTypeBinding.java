/*
 * Binds the received chat row for the bottle-share message type: a timestamp, a head image and
 * user ID label, a bubble with its outer container, top and bottom bubble rows, a select radio
 * button, and the content and name labels. The inflate overloads pass the inflated root to bind,
 * which resolves eleven children in a fixed order. It builds an instance only when every lookup
 * returns a view; otherwise it throws a NullPointerException naming the first missing ID. The
 * LinearLayout root given to bind is what getRoot returns.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRowReceivedCustomBottleShareTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bubble;

    @NonNull
    public final ConstraintLayout clBubbleOut;

    /**
     * ivHead and ivUserhead are separate views of different image classes, found by different IDs.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final EaseImageView ivUserhead;

    @NonNull
    public final LinearLayout llBottomBubble;

    @NonNull
    public final LinearLayout llTopBubble;

    @NonNull
    public final RadioButton rbSelect;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView tvChatcontent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUserid;

    /**
     * Types repeat here: two ConstraintLayouts, two LinearLayouts and four TextViews. Passing
     * arguments of the same type in a different order still compiles but binds views to the wrong
     * fields.
     */
    private LayoutRowReceivedCustomBottleShareTypeBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout bubble, @NonNull ConstraintLayout clBubbleOut,
            @NonNull CircleImageView ivHead, @NonNull EaseImageView ivUserhead,
            @NonNull LinearLayout llBottomBubble, @NonNull LinearLayout llTopBubble,
            @NonNull RadioButton rbSelect, @NonNull TextView timestamp,
            @NonNull TextView tvChatcontent, @NonNull TextView tvName, @NonNull TextView tvUserid) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.clBubbleOut = clBubbleOut;
        this.ivHead = ivHead;
        this.ivUserhead = ivUserhead;
        this.llBottomBubble = llBottomBubble;
        this.llTopBubble = llTopBubble;
        this.rbSelect = rbSelect;
        this.timestamp = timestamp;
        this.tvChatcontent = tvChatcontent;
        this.tvName = tvName;
        this.tvUserid = tvUserid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRowReceivedCustomBottleShareTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRowReceivedCustomBottleShareTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView attaches afterwards when attachToParent
        // is true. A null parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_row_received_custom_bottle_share_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRowReceivedCustomBottleShareTypeBinding bind(@NonNull View rootView) {
        int id;
        // The ID is stored in id before each lookup, so a break leaves id at the first failure.
        // The order runs from bubble to tv_userid, which decides which ID is reported when several
        // are missing.
        missingId: {
            id = R.id.bubble;
            // Each result is cast to the declared type at assignment. A view with the right ID but
            // the wrong class throws ClassCastException instead of a missing-ID error.
            ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.cl_bubble_out;
            ConstraintLayout clBubbleOut = ViewBindings.findChildViewById(rootView, id);
            if (clBubbleOut == null) {
                break missingId;
            }

            id = R.id.ivHead;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            EaseImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bubble;
            LinearLayout llBottomBubble = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBubble == null) {
                break missingId;
            }

            id = R.id.ll_top_bubble;
            LinearLayout llTopBubble = ViewBindings.findChildViewById(rootView, id);
            if (llTopBubble == null) {
                break missingId;
            }

            id = R.id.rb_select;
            // Must resolve to a RadioButton; any other view class under rb_select fails at this
            // assignment.
            RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
            if (rbSelect == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_chatcontent;
            TextView tvChatcontent = ViewBindings.findChildViewById(rootView, id);
            if (tvChatcontent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
            if (tvUserid == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all eleven lookups pass; a root of another
            // type throws ClassCastException here.
            return new LayoutRowReceivedCustomBottleShareTypeBinding((LinearLayout) rootView, bubble,
                    clBubbleOut, ivHead, ivUserhead, llBottomBubble, llTopBubble, rbSelect, timestamp,
                    tvChatcontent, tvName, tvUserid);
        }
        // Example: if bubble and cl_bubble_out resolve but ivHead does not, id holds R.id.ivHead
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
