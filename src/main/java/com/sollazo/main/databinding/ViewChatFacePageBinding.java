/*
 * Wraps the view_chat_face_page layout, whose root is a RecyclerView and its only view. inflate
 * inflates the layout and optionally adds it to the parent, then bind null-checks and casts the
 * root.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollazo.main.R;

public final class ViewChatFacePageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ViewChatFacePageBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatFacePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatFacePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent's layout params apply without adding the view. The
    // addView below does the attaching, and passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_chat_face_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatFacePageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewChatFacePageBinding((RecyclerView) rootView);
  }
}
