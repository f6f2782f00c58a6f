/*
 * Binds R.layout.layout_pingzi, a ConstraintLayout with an arrow ImageView, a MarqueeView named
 * message, an ImageView named plp and a RelativeLayout named rlMsg. bind finds each child by id in
 * that order and throws with the resource name of the first one not found. Otherwise it returns a
 * binding whose public fields point at those views. inflate only builds the tree and delegates to
 * bind.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;
import com.callevex.ballen.widget.MarqueeView;

public final class LayoutPingziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageArrow;

  @NonNull
  public final MarqueeView message;

  @NonNull
  public final ImageView plp;

  @NonNull
  public final RelativeLayout rlMsg;

  private LayoutPingziBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageArrow, @NonNull MarqueeView message, @NonNull ImageView plp,
      @NonNull RelativeLayout rlMsg) {
    this.rootView = rootView;
    this.ivMessageArrow = ivMessageArrow;
    this.message = message;
    this.plp = plp;
    this.rlMsg = rlMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPingziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPingziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by addView afterwards, so the root is added at
    // most once and only on request.
    View root = inflater.inflate(R.layout.layout_pingzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPingziBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id kept in "id".
    int id;
    missingId: {
      id = R.id.ivMessageArrow;
      // The lookup covers descendants of rootView, not rootView itself; a null result leaves id
      // set for the error below.
      ImageView ivMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageArrow == null) {
        break missingId;
      }

      id = R.id.message;
      MarqueeView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.plp;
      ImageView plp = ViewBindings.findChildViewById(rootView, id);
      if (plp == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      // Unlike the header and follow-list bindings, no separate root field is kept, so callers
      // reach the container through getRoot.
      return new LayoutPingziBinding((ConstraintLayout) rootView, ivMessageArrow, message, plp,
          rlMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
