/*
 * Gives typed access to the dialog_edit_info layout's LinearLayout root, its EditText etContent
 * and its TextViews tvOk and tvTypeName. Callers inflate the layout with either inflate overload
 * or pass an existing root to bind, and both paths end in bind, which looks the three children up
 * by id. A holder comes back only when all three exist. Otherwise bind throws a
 * NullPointerException with the resource name of the first absent view.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

public final class DialogEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with id etContent must be an EditText or a subclass. Any other
   * view type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTypeName;

  private DialogEditInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvOk, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvOk = tvOk;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditInfoBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // The search order etContent, tvOk, tvTypeName decides which id is reported when more than one
    // view is missing.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      return new DialogEditInfoBinding((LinearLayout) rootView, etContent, tvOk, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
