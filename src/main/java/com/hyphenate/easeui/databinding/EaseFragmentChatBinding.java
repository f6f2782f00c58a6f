/*
 * Binds the R.layout.ease_fragment_chat tree, rooted in a WidgetConstraintLayout, to eighteen
 * typed child views: a header area, a title bar, a chat layout, and several text, image and badge
 * views. inflate builds the tree and calls bind. bind resolves each child by id in a fixed order
 * and builds the binding only when all of them are found. The references are final, so a binding
 * stays tied to the one tree it was built from.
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
import com.hyphenate.easeui.feature.chat.widgets.EaseChatLayout;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.WidgetConstraintLayout;
import com.veldenor.appframework.widget.BadgeView;
import com.veldenor.appframework.widget.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EaseFragmentChatBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with its concrete WidgetConstraintLayout type, so
   * callers need no cast.
   */
  @NonNull
  private final WidgetConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View chatHeaderDivider;

  @NonNull
  public final ConstraintLayout clBottle;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivHeaderBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final EaseChatLayout layoutChat;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final BadgeView redCount;

  @NonNull
  public final EaseTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MyTextView tvDianzhan;

  @NonNull
  public final TextView tvGongKai;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNiMing;

  @NonNull
  public final MyTextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   * The constructor stores each reference unchanged.
   */
  private EaseFragmentChatBinding(@NonNull WidgetConstraintLayout rootView,
      @NonNull View chatHeaderDivider, @NonNull ConstraintLayout clBottle,
      @NonNull ConstraintLayout clHead, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivHeaderBack, @NonNull ImageView ivShare,
      @NonNull EaseChatLayout layoutChat, @NonNull LinearLayout llAction, @NonNull BadgeView redCount,
      @NonNull EaseTitleBar titleBar, @NonNull TextView tvContent, @NonNull MyTextView tvDianzhan,
      @NonNull TextView tvGongKai, @NonNull TextView tvHeaderTitle, @NonNull TextView tvName,
      @NonNull TextView tvNiMing, @NonNull MyTextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeaderDivider = chatHeaderDivider;
    this.clBottle = clBottle;
    this.clHead = clHead;
    this.ivHead = ivHead;
    this.ivHeaderBack = ivHeaderBack;
    this.ivShare = ivShare;
    this.layoutChat = layoutChat;
    this.llAction = llAction;
    this.redCount = redCount;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvDianzhan = tvDianzhan;
    this.tvGongKai = tvGongKai;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvName = tvName;
    this.tvNiMing = tvNiMing;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public WidgetConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_ attributes are dropped.
   */
  @NonNull
  public static EaseFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false so the call returns this layout's root rather
    // than parent. addView below then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.ease_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all eighteen ids. The root must be a
   * WidgetConstraintLayout, or the cast in the return fails with ClassCastException.
   */
  @NonNull
  public static EaseFragmentChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order, from chat_header_divider to tvTime. If ivHead and tvTime are both
    // absent, id is R.id.ivHead when the block exits, so only ivHead is named in the error.
    missingId: {
      id = R.id.chat_header_divider;
      View chatHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderDivider == null) {
        break missingId;
      }

      id = R.id.clBottle;
      ConstraintLayout clBottle = ViewBindings.findChildViewById(rootView, id);
      if (clBottle == null) {
        break missingId;
      }

      id = R.id.clHead;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Each lookup result is assigned to its declared type. A view with the right id but an
      // incompatible class therefore fails with ClassCastException, not with the missing-view
      // message.
      id = R.id.layout_chat;
      EaseChatLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.red_count;
      BadgeView redCount = ViewBindings.findChildViewById(rootView, id);
      if (redCount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dianzhan;
      MyTextView tvDianzhan = ViewBindings.findChildViewById(rootView, id);
      if (tvDianzhan == null) {
        break missingId;
      }

      id = R.id.tvGongKai;
      TextView tvGongKai = ViewBindings.findChildViewById(rootView, id);
      if (tvGongKai == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNiMing;
      TextView tvNiMing = ViewBindings.findChildViewById(rootView, id);
      if (tvNiMing == null) {
        break missingId;
      }

      id = R.id.tv_num;
      MyTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded by this point, so every constructor argument is
      // non-null, matching the @NonNull fields.
      return new EaseFragmentChatBinding((WidgetConstraintLayout) rootView, chatHeaderDivider,
          clBottle, clHead, ivHead, ivHeaderBack, ivShare, layoutChat, llAction, redCount, titleBar,
          tvContent, tvDianzhan, tvGongKai, tvHeaderTitle, tvName, tvNiMing, tvNum, tvTime);
    }
    // getResourceName gives the package:type/entry form of the first missing id. The failure is
    // thrown as a NullPointerException rather than returned as null, so bind never yields a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
