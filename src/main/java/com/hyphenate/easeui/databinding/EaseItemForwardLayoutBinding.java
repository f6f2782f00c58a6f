/*
 * Binds the R.layout.ease_item_forward_layout tree, a ConstraintLayout with a Button, an
 * EaseImageView and a TextView, to typed fields. inflate creates the view tree and passes it to
 * bind. bind finds the three children by id in declared order and fails with the first missing
 * id's resource name.
 */
package com.hyphenate.easeui.databinding;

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

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseItemForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnForward;

  @NonNull
  public final EaseImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Only reachable from bind, so btnForward, ivAvatar and tvName are known to be non-null here.
   */
  private EaseItemForwardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnForward, @NonNull EaseImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseItemForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseItemForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false for the inflater so it returns this layout's root, not parent. The
    // manual addView then attaches it without changing what the call returns.
    View root = inflater.inflate(R.layout.ease_item_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseItemForwardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If btn_forward is absent, the block exits at once with id set to R.id.btn_forward, and
    // iv_avatar and tv_name are never searched.
    missingId: {
      id = R.id.btn_forward;
      Button btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      EaseImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new EaseItemForwardLayoutBinding((ConstraintLayout) rootView, btnForward, ivAvatar,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
