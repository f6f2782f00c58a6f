/*
 * Binds a RelativeLayout root holding an EasePhotoView, a ProgressBar and a TextView to final
 * fields. inflate creates the tree and delegates to bind. bind resolves the three children in a
 * fixed order and throws if any of them is absent.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;

public final class EaseActivityShowBigImageBinding implements ViewBinding {
  /**
   * The root is private; callers reach it only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasePhotoView image;

  @NonNull
  public final ProgressBar pbLoadLocal;

  @NonNull
  public final TextView tvFireTime;

  private EaseActivityShowBigImageBinding(@NonNull RelativeLayout rootView,
      @NonNull EasePhotoView image, @NonNull ProgressBar pbLoadLocal,
      @NonNull TextView tvFireTime) {
    this.rootView = rootView;
    this.image = image;
    this.pbLoadLocal = pbLoadLocal;
    this.tvFireTime = tvFireTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseActivityShowBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseActivityShowBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and attachToParent false. In that case the
    // root gets no layout params from a parent and is never added to one.
    View root = inflater.inflate(R.layout.ease_activity_show_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseActivityShowBigImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order image, pb_load_local, tvFireTime. If both the progress bar and the
    // text view are missing, id still holds R.id.pb_load_local at the break, so only that name is
    // reported.
    missingId: {
      id = R.id.image;
      EasePhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pb_load_local;
      ProgressBar pbLoadLocal = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadLocal == null) {
        break missingId;
      }

      id = R.id.tvFireTime;
      TextView tvFireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFireTime == null) {
        break missingId;
      }

      return new EaseActivityShowBigImageBinding((RelativeLayout) rootView, image, pbLoadLocal,
          tvFireTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
