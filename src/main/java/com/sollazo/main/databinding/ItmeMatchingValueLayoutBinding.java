/*
 * Wraps the root LinearLayout of R.layout.itme_matching_value_layout, which exposes no child
 * views, so a caller can inflate the layout or bind an existing view and then reach the root
 * through getRoot.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollazo.main.R;

public final class ItmeMatchingValueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItmeMatchingValueLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeMatchingValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeMatchingValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root takes its layout params from parent, then adds
    // it by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.itme_matching_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeMatchingValueLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new ItmeMatchingValueLayoutBinding((LinearLayout) rootView);
  }
}
