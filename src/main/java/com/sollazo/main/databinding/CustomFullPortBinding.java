/*
 * Gives typed access to the custom_full_port layout: a ConstraintLayout root with two ImageViews
 * and two views, top and bottom, held only as plain View. bind looks each one up by ID and throws
 * on the first absent, so a binding that is returned has all four.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

public final class CustomFullPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any widget type with this ID satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivDao;

  @NonNull
  public final ImageView ivHeaderBack;

  @NonNull
  public final View top;

  private CustomFullPortBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull ImageView ivDao, @NonNull ImageView ivHeaderBack, @NonNull View top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivDao = ivDao;
    this.ivHeaderBack = ivHeaderBack;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent afterwards, and
    // bind receives the root, not the parent.
    View root = inflater.inflate(R.layout.custom_full_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFullPortBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom;
      // With the bottom view present and ivDao absent, the block is left with id equal to
      // R.id.ivDao.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ivDao;
      ImageView ivDao = ViewBindings.findChildViewById(rootView, id);
      if (ivDao == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root cast is the last step; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CustomFullPortBinding((ConstraintLayout) rootView, bottom, ivDao, ivHeaderBack,
          top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
