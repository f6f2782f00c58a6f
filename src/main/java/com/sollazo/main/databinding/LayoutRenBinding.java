/*
 * Binds R.layout.layout_ren, a ConstraintLayout with two ImageViews, ivLang and plp. bind looks up
 * ivLang and then plp, throwing with the resource name of whichever is absent first; if both are
 * found it wraps them with the root.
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

public final class LayoutRenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLang;

  @NonNull
  public final ImageView plp;

  private LayoutRenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLang,
      @NonNull ImageView plp) {
    this.rootView = rootView;
    this.ivLang = ivLang;
    this.plp = plp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so the root has no layout params from a container and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRenBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id kept in "id".
    int id;
    missingId: {
      // If ivLang is absent the plp lookup never runs, so only ivLang is reported even when both
      // are absent.
      id = R.id.ivLang;
      ImageView ivLang = ViewBindings.findChildViewById(rootView, id);
      if (ivLang == null) {
        break missingId;
      }

      id = R.id.plp;
      ImageView plp = ViewBindings.findChildViewById(rootView, id);
      if (plp == null) {
        break missingId;
      }

      return new LayoutRenBinding((ConstraintLayout) rootView, ivLang, plp);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
