/*
 * Binds the view_input layout: a LinearLayout root holding four FrameLayout containers, groupFace,
 * groupMore, groupTop and space. inflate builds the layout and passes it to bind, which looks up
 * each container by id in a fixed order and fails on the first one not found. The fields are set
 * only when every lookup succeeds, so a returned binding never holds a null view.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

public final class ViewInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout groupFace;

  @NonNull
  public final FrameLayout groupMore;

  @NonNull
  public final FrameLayout groupTop;

  @NonNull
  public final FrameLayout space;

  private ViewInputBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout groupFace,
      @NonNull FrameLayout groupMore, @NonNull FrameLayout groupTop, @NonNull FrameLayout space) {
    this.rootView = rootView;
    this.groupFace = groupFace;
    this.groupMore = groupMore;
    this.groupTop = groupTop;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves this labelled block as soon as a lookup returns null, and id still holds that
    // view's id. The return inside is reached only when all four views are found.
    missingId: {
      id = R.id.group_face;
      FrameLayout groupFace = ViewBindings.findChildViewById(rootView, id);
      if (groupFace == null) {
        break missingId;
      }

      id = R.id.group_more;
      FrameLayout groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.group_top;
      FrameLayout groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.space;
      FrameLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ViewInputBinding((LinearLayout) rootView, groupFace, groupMore, groupTop, space);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing space view is reported by its package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
