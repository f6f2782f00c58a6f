/*
 * Gives typed access to the comment_list_item_layout views: a LinearLayout root with ten children.
 * Besides a nested RecyclerView (rv_comment2) and a tv_show_all text, it reads the addTime,
 * commentMember, huifu, iv_head, message and zan IDs that the comment_list_item2_layout binding
 * also reads. inflate delegates to bind, and bind resolves the ten IDs one by one, stopping at the
 * first that is absent. The binding only holds references; it sets no data, adapter or listener on
 * the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

public final class CommentListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final TextView commentMember;

  @NonNull
  public final TextView huifu;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView rvComment2;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final ImageView zan;

  @NonNull
  public final LinearLayout zanLy;

  @NonNull
  public final TextView zanTv;

  /**
   * Private, so every instance comes from bind, which has already rejected null children.
   */
  private CommentListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTime, @NonNull TextView commentMember, @NonNull TextView huifu,
      @NonNull ImageView ivHead, @NonNull TextView message, @NonNull RecyclerView rvComment2,
      @NonNull TextView tvShowAll, @NonNull ImageView zan, @NonNull LinearLayout zanLy,
      @NonNull TextView zanTv) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.commentMember = commentMember;
    this.huifu = huifu;
    this.ivHead = ivHead;
    this.message = message;
    this.rvComment2 = rvComment2;
    this.tvShowAll = tvShowAll;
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
  public static CommentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent to supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_list_item_layout, parent, false);
    // parent is Nullable in the signature but must be non-null here, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.addTime;
      // Only the root's children are searched, each through its own subtree; the root's own ID
      // does not match.
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.commentMember;
      TextView commentMember = ViewBindings.findChildViewById(rootView, id);
      if (commentMember == null) {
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

      id = R.id.rv_comment2;
      // Only the reference is taken here; bind configures nothing on the RecyclerView.
      RecyclerView rvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (rvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.zan;
      ImageView zan = ViewBindings.findChildViewById(rootView, id);
      if (zan == null) {
        break missingId;
      }

      id = R.id.zan_ly;
      LinearLayout zanLy = ViewBindings.findChildViewById(rootView, id);
      if (zanLy == null) {
        break missingId;
      }

      id = R.id.zan_tv;
      TextView zanTv = ViewBindings.findChildViewById(rootView, id);
      if (zanTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast to LinearLayout can
      // still throw ClassCastException if the inflated root has another type.
      return new CommentListItemLayoutBinding((LinearLayout) rootView, addTime, commentMember,
          huifu, ivHead, message, rvComment2, tvShowAll, zan, zanLy, zanTv);
    }
    // Runs only after a break, so id is the first ID in lookup order that was not found, e.g.
    // R.id.tv_show_all when the first six were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
