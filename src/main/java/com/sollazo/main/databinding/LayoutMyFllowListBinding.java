/*
 * Binds R.layout.layout_my_fllow_list, a ConstraintLayout holding a circular head image and five
 * TextViews named for city, last time, name, tag and time. inflate creates the view tree and
 * passes it to bind, which looks each child up by id in a fixed order. bind stops at the first
 * child that is absent and throws with that id's resource name. When all six are found it builds
 * the binding, whose public fields give direct access to the views.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMyFllowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView head;

  /**
   * Same object as rootView, exposed publicly; getRoot returns the private field holding the same
   * reference.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  private LayoutMyFllowListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView head, @NonNull ConstraintLayout root, @NonNull TextView tvCity,
      @NonNull TextView tvLastTime, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.head = head;
    this.root = root;
    this.tvCity = tvCity;
    this.tvLastTime = tvLastTime;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFllowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFllowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only shapes the layout params; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_fllow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFllowListBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id kept in "id".
    int id;
    missingId: {
      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The root is not looked up; it is rootView cast, which throws ClassCastException for any
      // other view type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Checks run in constructor argument order, so if tvCity and tvTag are both absent the error
      // names tvCity.
      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLastTime;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutMyFllowListBinding((ConstraintLayout) rootView, head, root, tvCity,
          tvLastTime, tvName, tvTag, tvTime);
    }
    // Reached only through a break, where id holds the last id looked up, the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
