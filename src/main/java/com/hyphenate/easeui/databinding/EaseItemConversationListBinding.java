/*
 * Binds one R.layout.ease_item_conversation_list row, rooted in a ConstraintLayout, to eighteen
 * typed views. These include an avatar, name, message and time texts, mute and state icons, a top
 * label, and two sets of unread dot and count views. inflate builds the row and hands it to bind.
 * bind resolves seventeen children by id in a fixed order and takes the remaining field,
 * cvItemRoot, from the root itself.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseItemConversationListBinding implements ViewBinding {
  /**
   * rootView and cvItemRoot hold the same ConstraintLayout object, so getRoot() and cvItemRoot
   * return the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EaseImageView avatar;

  /**
   * The Barrier is a child view of the row like the others, so bind finds it by id and requires it
   * just as strictly.
   */
  @NonNull
  public final Barrier barrierMessage;

  @NonNull
  public final View barrierView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it can never be the view named in a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout cvItemRoot;

  @NonNull
  public final ImageView ivTopLabel;

  @NonNull
  public final TextView mentioned;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView msgMute;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlUnreadRight;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvNiMing;

  /**
   * The dot and count views come as a plain set and a Right-suffixed set, each under its own id.
   * bind requires all four, so both sets exist side by side in every bound row.
   */
  @NonNull
  public final View unreadMsgDot;

  @NonNull
  public final View unreadMsgDotRight;

  @NonNull
  public final TextView unreadMsgNumber;

  @NonNull
  public final TextView unreadMsgNumberRight;

  @NonNull
  public final View viewBottomDivider;

  /**
   * Private; only bind calls it, after every lookup has succeeded, and it copies each reference
   * into its final field.
   */
  private EaseItemConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseImageView avatar, @NonNull Barrier barrierMessage, @NonNull View barrierView,
      @NonNull ConstraintLayout cvItemRoot, @NonNull ImageView ivTopLabel,
      @NonNull TextView mentioned, @NonNull TextView message, @NonNull ImageView msgMute,
      @NonNull ImageView msgState, @NonNull TextView name, @NonNull RelativeLayout rlUnreadRight,
      @NonNull TextView time, @NonNull TextView tvNiMing, @NonNull View unreadMsgDot,
      @NonNull View unreadMsgDotRight, @NonNull TextView unreadMsgNumber,
      @NonNull TextView unreadMsgNumberRight, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrierMessage = barrierMessage;
    this.barrierView = barrierView;
    this.cvItemRoot = cvItemRoot;
    this.ivTopLabel = ivTopLabel;
    this.mentioned = mentioned;
    this.message = message;
    this.msgMute = msgMute;
    this.msgState = msgState;
    this.name = name;
    this.rlUnreadRight = rlUnreadRight;
    this.time = time;
    this.tvNiMing = tvNiMing;
    this.unreadMsgDot = unreadMsgDot;
    this.unreadMsgDotRight = unreadMsgDotRight;
    this.unreadMsgNumber = unreadMsgNumber;
    this.unreadMsgNumberRight = unreadMsgNumberRight;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater uses parent only to build the root's layout params. The
   * row is attached solely through addView below, and only when attachToParent is true.
   */
  @NonNull
  public static EaseItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ease_item_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast for cvItemRoot happens between the barrier_view
   * and iv_top_label lookups, so a wrong root type throws ClassCastException before the later ids
   * are checked.
   */
  @NonNull
  public static EaseItemConversationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: a row missing both msg_mute and time exits the block at msg_mute, the earlier
    // check. id then holds R.id.msg_mute, and the message names that resource.
    missingId: {
      id = R.id.avatar;
      EaseImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier_message;
      Barrier barrierMessage = ViewBindings.findChildViewById(rootView, id);
      if (barrierMessage == null) {
        break missingId;
      }

      id = R.id.barrier_view;
      View barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      // The root is taken as cvItemRoot by a plain cast with no id lookup, so this step never
      // enters the missing-view path.
      ConstraintLayout cvItemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_top_label;
      ImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = R.id.mentioned;
      TextView mentioned = ViewBindings.findChildViewById(rootView, id);
      if (mentioned == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msg_mute;
      ImageView msgMute = ViewBindings.findChildViewById(rootView, id);
      if (msgMute == null) {
        break missingId;
      }

      id = R.id.msg_state;
      ImageView msgState = ViewBindings.findChildViewById(rootView, id);
      if (msgState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_unread_right;
      RelativeLayout rlUnreadRight = ViewBindings.findChildViewById(rootView, id);
      if (rlUnreadRight == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvNiMing;
      TextView tvNiMing = ViewBindings.findChildViewById(rootView, id);
      if (tvNiMing == null) {
        break missingId;
      }

      id = R.id.unread_msg_dot;
      View unreadMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgDot == null) {
        break missingId;
      }

      id = R.id.unread_msg_dot_right;
      View unreadMsgDotRight = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgDotRight == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      id = R.id.unread_msg_number_right;
      TextView unreadMsgNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgNumberRight == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // rootView is cast again for the private root and passed with cvItemRoot for the public
      // field; both are the same object.
      return new EaseItemConversationListBinding((ConstraintLayout) rootView, avatar,
          barrierMessage, barrierView, cvItemRoot, ivTopLabel, mentioned, message, msgMute,
          msgState, name, rlUnreadRight, time, tvNiMing, unreadMsgDot, unreadMsgDotRight,
          unreadMsgNumber, unreadMsgNumberRight, viewBottomDivider);
    }
    // Only the first failed id reaches here; getResourceName renders it as package:type/entry text
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
