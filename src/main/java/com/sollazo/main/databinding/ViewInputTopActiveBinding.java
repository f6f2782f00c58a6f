/*
 * Binds the view_input_top_active layout: a LinearLayout holding an ImageView, an EditText and a
 * ShapeTextView from the com.hjq.shape library. bind resolves btn_face, edit and tv_send in that
 * order and returns a binding only when all three exist. Otherwise it reports the first missing
 * view by resource name. inflate attaches the new root to the parent only when attachToParent is
 * true.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sollazo.main.R;

public final class ViewInputTopActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ShapeTextView tvSend;

  private ViewInputTopActiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFace,
      @NonNull EditText edit, @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.btnFace = btnFace;
    this.edit = edit;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputTopActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputTopActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. If attachToParent is true the parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_input_top_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputTopActiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // not found. For example, a layout lacking tv_send fails after btn_face and edit were both
    // found.
    missingId: {
      id = R.id.btn_face;
      ImageView btnFace = ViewBindings.findChildViewById(rootView, id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ViewInputTopActiveBinding((LinearLayout) rootView, btnFace, edit, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
