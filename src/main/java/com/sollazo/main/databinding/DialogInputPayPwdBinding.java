/*
 * Wraps the dialog_input_pay_pwd layout, exposing its LinearLayout root and six required children:
 * a Button, a CheckBox, an EditText, an ImageView, a RelativeLayout and a TextView. Both inflate
 * overloads inflate the layout and hand the root to bind, which can also take a root inflated
 * elsewhere. bind resolves the children by id one after another and throws a NullPointerException
 * naming the first one it cannot find, so no holder ever has a null field. Two fields take
 * camelCase names for ids written in snake_case in the layout, rl_dialog_title and
 * tv_dialog_title.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class DialogInputPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbPwdVisible;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlDialogTitle;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private and reached only from bind, after every argument has passed its null check.
   */
  private DialogInputPayPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox cbPwdVisible, @NonNull EditText edName, @NonNull ImageView imgClose,
      @NonNull RelativeLayout rlDialogTitle, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbPwdVisible = cbPwdVisible;
    this.edName = edName;
    this.imgClose = imgClose;
    this.rlDialogTitle = rlDialogTitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, inflation succeeds but the addView below throws.
    View root = inflater.inflate(R.layout.dialog_input_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPayPwdBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss. If edName is absent, imgClose and the two title views are
    // never searched, and the message names edName.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbPwdVisible;
      CheckBox cbPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdVisible == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The layout id is snake_case here while the field is rlDialogTitle, so searching the code
      // for one name will not find the other.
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

      return new DialogInputPayPwdBinding((LinearLayout) rootView, btnOk, cbPwdVisible, edName,
          imgClose, rlDialogTitle, tvDialogTitle);
    }
    // The message carries the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
