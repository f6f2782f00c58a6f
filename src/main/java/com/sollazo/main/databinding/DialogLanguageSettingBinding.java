/*
 * Binds the dialog_language_setting layout, a LinearLayout root holding a Button, two
 * ConstraintLayouts cslCN and cslEN, three ImageViews imgCheckCN, imgCheckEN and imgClose, a
 * RelativeLayout and a TextView. The inflate overloads build the view tree and pass it to bind,
 * the one place where children are looked up. bind checks all eight ids in field order and builds
 * the holder only after each is found, so every public field is non-null. The first id that fails
 * is named in a NullPointerException, and the ids after it go unchecked.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

public final class DialogLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout cslCN;

  @NonNull
  public final ConstraintLayout cslEN;

  @NonNull
  public final ImageView imgCheckCN;

  @NonNull
  public final ImageView imgCheckEN;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlDialogTitle;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Nine parameters in the same order as the fields, and bind passes them in that order.
   */
  private DialogLanguageSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout cslCN, @NonNull ConstraintLayout cslEN,
      @NonNull ImageView imgCheckCN, @NonNull ImageView imgCheckEN, @NonNull ImageView imgClose,
      @NonNull RelativeLayout rlDialogTitle, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cslCN = cslCN;
    this.cslEN = cslEN;
    this.imgCheckCN = imgCheckCN;
    this.imgCheckEN = imgCheckEN;
    this.imgClose = imgClose;
    this.rlDialogTitle = rlDialogTitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument overload passes a null parent and false, so the root comes back detached and
   * without layout params taken from a parent.
   */
  @NonNull
  public static DialogLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached in every case, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.dialog_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSettingBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // With eight lookups the order matters for diagnosis. If cslEN and imgClose are both missing,
    // only cslEN is reported, since the block breaks at the first null.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cslCN;
      ConstraintLayout cslCN = ViewBindings.findChildViewById(rootView, id);
      if (cslCN == null) {
        break missingId;
      }

      id = R.id.cslEN;
      ConstraintLayout cslEN = ViewBindings.findChildViewById(rootView, id);
      if (cslEN == null) {
        break missingId;
      }

      id = R.id.imgCheckCN;
      ImageView imgCheckCN = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCN == null) {
        break missingId;
      }

      id = R.id.imgCheckEN;
      ImageView imgCheckEN = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckEN == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The layout ids rl_dialog_title and tv_dialog_title are snake_case while their fields are
      // camelCase.
      id = R.id.rl_dialog_title;
      RelativeLayout rlDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root has another type.
      return new DialogLanguageSettingBinding((LinearLayout) rootView, btnOk, cslCN, cslEN,
          imgCheckCN, imgCheckEN, imgClose, rlDialogTitle, tvDialogTitle);
    }
    // id still holds the failed lookup's id here, because each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
