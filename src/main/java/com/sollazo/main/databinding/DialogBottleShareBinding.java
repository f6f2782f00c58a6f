/*
 * Wraps the dialog_bottle_share layout, exposing its LinearLayout root and two RecyclerViews,
 * rvCity and rvShare. The inflate overloads inflate the layout and hand the result to bind. bind
 * resolves both lists by id in a fixed order and builds the holder only once both are found. A
 * missing list ends in a NullPointerException naming its resource id.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

public final class DialogBottleShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvShare;

  private DialogBottleShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvShare) {
    this.rootView = rootView;
    this.rvCity = rvCity;
    this.rvShare = rvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so it returns the root on its own. The
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottle_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleShareBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so if both lists are absent the exception names rvCity,
    // since id is reassigned only after rvCity is found.
    missingId: {
      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rvShare;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new DialogBottleShareBinding((LinearLayout) rootView, rvCity, rvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
