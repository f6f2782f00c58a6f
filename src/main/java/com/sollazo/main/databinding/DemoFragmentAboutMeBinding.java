/*
 * Gives typed access to the demo_fragment_about_me layout: a ConstraintLayout root holding an
 * EaseImageView avatar, btn_logout, the cl_user container, an EaseArrowItemView and the
 * tv_nickName and tv_userId text views. inflate builds the view tree and hands it to bind. bind
 * checks six IDs in order and throws naming the first one absent; otherwise every field refers to
 * a found view.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.widget.EaseArrowItemView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.sollazo.main.R;

public final class DemoFragmentAboutMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EaseImageView avatar;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final EaseArrowItemView itemCommonSet;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserId;

  /**
   * Only bind calls this, with all six children already confirmed non-null.
   */
  private DemoFragmentAboutMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseImageView avatar, @NonNull Button btnLogout, @NonNull ConstraintLayout clUser,
      @NonNull EaseArrowItemView itemCommonSet, @NonNull TextView tvNickName,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnLogout = btnLogout;
    this.clUser = clUser;
    this.itemCommonSet = itemCommonSet;
    this.tvNickName = tvNickName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoFragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoFragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params even though the view is not
    // attached here.
    View root = inflater.inflate(R.layout.demo_fragment_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoFragmentAboutMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.avatar;
      EaseImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cl_user;
      // Each lookup calls findViewById on every direct child, which also searches that child's
      // subtree, so a view nested inside a container such as cl_user would be found as well.
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.item_common_set;
      // The cast to EaseArrowItemView happens at this assignment; a view of another type with this
      // ID throws ClassCastException instead of breaking out.
      EaseArrowItemView itemCommonSet = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonSet == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      return new DemoFragmentAboutMeBinding((ConstraintLayout) rootView, avatar, btnLogout, clUser,
          itemCommonSet, tvNickName, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
