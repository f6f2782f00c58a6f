/*
 * Gives typed access to the comment_list_item2_layout views: a LinearLayout root with ten
 * children. The children are five text views, three images (iv_head, sanjiao, zan) and the zan_ly
 * container with its zan_tv text. inflate always inflates detached and then calls bind. bind
 * searches the root for each ID in declaration order and either builds the binding with all ten
 * found or throws, naming the first absent one. Fields are final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
package com.sollazo.main.databinding;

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

import com.sollazo.main.R;

public final class CommentListItem2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final TextView commentMember;

  @NonNull
  public final TextView commentMember2;

  @NonNull
  public final TextView huifu;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView sanjiao;

  @NonNull
  public final ImageView zan;

  @NonNull
  public final LinearLayout zanLy;

  @NonNull
  public final TextView zanTv;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private CommentListItem2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTime, @NonNull TextView commentMember,
      @NonNull TextView commentMember2, @NonNull TextView huifu, @NonNull ImageView ivHead,
      @NonNull TextView message, @NonNull ImageView sanjiao, @NonNull ImageView zan,
      @NonNull LinearLayout zanLy, @NonNull TextView zanTv) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.commentMember = commentMember;
    this.commentMember2 = commentMember2;
    this.huifu = huifu;
    this.ivHead = ivHead;
    this.message = message;
    this.sanjiao = sanjiao;
    this.zan = zan;
    this.zanLy = zanLy;
    this.zanTv = zanTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItem2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root element are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned view is the layout
    // root rather than the parent; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.comment_list_item2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItem2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.addTime;
      // findChildViewById looks inside each direct child of the root, so a view whose ID matches
      // only the root itself is not found.
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.commentMember;
      TextView commentMember = ViewBindings.findChildViewById(rootView, id);
      if (commentMember == null) {
        break missingId;
      }

      id = R.id.commentMember2;
      TextView commentMember2 = ViewBindings.findChildViewById(rootView, id);
      if (commentMember2 == null) {
        break missingId;
      }

      id = R.id.huifu;
      TextView huifu = ViewBindings.findChildViewById(rootView, id);
      if (huifu == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sanjiao;
      ImageView sanjiao = ViewBindings.findChildViewById(rootView, id);
      if (sanjiao == null) {
        break missingId;
      }

      id = R.id.zan;
      ImageView zan = ViewBindings.findChildViewById(rootView, id);
      if (zan == null) {
        break missingId;
      }

      id = R.id.zan_ly;
      // Typed as LinearLayout; a view with this ID of another type fails with ClassCastException
      // at this assignment rather than returning null.
      LinearLayout zanLy = ViewBindings.findChildViewById(rootView, id);
      if (zanLy == null) {
        break missingId;
      }

      id = R.id.zan_tv;
      TextView zanTv = ViewBindings.findChildViewById(rootView, id);
      if (zanTv == null) {
        break missingId;
      }

      return new CommentListItem2LayoutBinding((LinearLayout) rootView, addTime, commentMember,
          commentMember2, huifu, ivHead, message, sanjiao, zan, zanLy, zanTv);
    }
    // Example: a row missing only zan_tv passes the first nine checks and leaves the block with id
    // set to R.id.zan_tv, so the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
