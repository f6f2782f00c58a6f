/*
 * Wraps the layout_unread_message layout, whose root is itself a TextView, so the root and the
 * unRead field refer to the same view. inflate uses the parent only for layout params and adds the
 * view afterwards when asked. bind checks for null and casts the root.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollazo.main.R;

public final class LayoutUnreadMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView unRead;

  private LayoutUnreadMessageBinding(@NonNull TextView rootView, @NonNull TextView unRead) {
    this.rootView = rootView;
    this.unRead = unRead;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnreadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnreadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_unread_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnreadMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView unRead = (TextView) rootView;

    return new LayoutUnreadMessageBinding((TextView) rootView, unRead);
  }
}
