/*
 * Gives typed access to the dialog_mall_buy layout's LinearLayout root and its six required
 * children: btnOk, the EditText edNum, imgClose, the title RelativeLayout and TextView, and the
 * TextView tvPrice. Both inflate overloads end in bind, which also accepts a view inflated by
 * other code. bind looks up the six ids in field order and returns a holder only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

public final class DialogMallBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Typed as EditText, so the view with id edNum must be one. Another view type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText edNum;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlDialogTitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPrice;

  private DialogMallBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edNum, @NonNull ImageView imgClose, @NonNull RelativeLayout rlDialogTitle,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edNum = edNum;
    this.imgClose = imgClose;
    this.rlDialogTitle = rlDialogTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here supplies layout params without attaching, and the attachToParent flag
    // is applied only through the addView below.
    View root = inflater.inflate(R.layout.dialog_mall_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallBuyBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Six lookups run in sequence. A null at any step jumps past the return to the error path with
    // id set to that step's id.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edNum;
      EditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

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

      // This is the last lookup, so reaching the return below means all six lookups succeeded.
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DialogMallBuyBinding((LinearLayout) rootView, btnOk, edNum, imgClose,
          rlDialogTitle, tvDialogTitle, tvPrice);
    }
    // Builds the message from the id's resource name, for example the entry tvPrice when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
