/*
 * Wraps the dialog_choose_info layout: a LinearLayout root with the RecyclerView rvShaiXuan and
 * two TextViews, tvOk and tvTypeName. Both inflate overloads build the tree and call bind, which
 * is also the entry point for a view inflated by other code. bind checks the three views in the
 * order rvShaiXuan, tvOk, tvTypeName and builds the holder only after all three resolve. The first
 * missing view stops the search, and its id goes into the thrown NullPointerException.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

public final class DialogChooseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShaiXuan;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so bind is the only way to build a holder, and it passes only views that passed its
   * null checks.
   */
  private DialogChooseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShaiXuan, @NonNull TextView tvOk, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.rvShaiXuan = rvShaiXuan;
    this.tvOk = tvOk;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false gives a detached root. attachToParent true needs a
    // real parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_choose_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseInfoBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvShaiXuan;
      RecyclerView rvShaiXuan = ViewBindings.findChildViewById(rootView, id);
      if (rvShaiXuan == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new DialogChooseInfoBinding((LinearLayout) rootView, rvShaiXuan, tvOk, tvTypeName);
    }
    // Turns the numeric id into its resource name so the error names the view, for example the
    // entry tvOk when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
