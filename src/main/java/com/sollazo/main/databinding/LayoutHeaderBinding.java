/*
 * Binds R.layout.layout_header, a ConstraintLayout with a back ImageView, a title TextView and a
 * right-side MyTextView. inflate builds the layout and passes it to bind, which looks up each
 * child by id and either returns the filled binding or throws, naming the first id it could not
 * find. The public fields then give direct access to these views without further findViewById
 * calls.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;
import com.veldenor.appframework.widget.MyTextView;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderBack;

  /**
   * Refers to the same ConstraintLayout as rootView; bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final MyTextView tvTitleRight;

  private LayoutHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeaderBack,
      @NonNull ConstraintLayout root, @NonNull TextView tvHeaderTitle,
      @NonNull MyTextView tvTitleRight) {
    this.rootView = rootView;
    this.ivHeaderBack = ivHeaderBack;
    this.root = root;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; addView follows only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id kept in "id".
    int id;
    missingId: {
      id = R.id.iv_header_back;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null if none has this id.
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      MyTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new LayoutHeaderBinding((ConstraintLayout) rootView, ivHeaderBack, root, tvHeaderTitle,
          tvTitleRight);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // package, type and entry of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
