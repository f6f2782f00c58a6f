/*
 * Gives typed access to the basicmap_activity layout: a RelativeLayout root holding a map view,
 * the check_style check box and four buttons. Both inflate overloads end in bind, which can also
 * be called on an already inflated root. bind looks up the six children in a fixed order and
 * throws on the first one not found, so each field is non-null once construction succeeds.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.sollazo.main.R;

public final class BasicmapActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button basicmap;

  @NonNull
  public final CheckBox checkStyle;

  @NonNull
  public final MapView map;

  @NonNull
  public final Button navimap;

  @NonNull
  public final Button nightmap;

  @NonNull
  public final Button rsmap;

  private BasicmapActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button basicmap,
      @NonNull CheckBox checkStyle, @NonNull MapView map, @NonNull Button navimap,
      @NonNull Button nightmap, @NonNull Button rsmap) {
    this.rootView = rootView;
    this.basicmap = basicmap;
    this.checkStyle = checkStyle;
    this.map = map;
    this.navimap = navimap;
    this.nightmap = nightmap;
    this.rsmap = rsmap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no container layout params to the root and does not
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basicmap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicmapActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with basicmap present and check_style absent,
      // id still holds R.id.check_style when the block is left.
      id = R.id.basicmap;
      Button basicmap = ViewBindings.findChildViewById(rootView, id);
      if (basicmap == null) {
        break missingId;
      }

      id = R.id.check_style;
      CheckBox checkStyle = ViewBindings.findChildViewById(rootView, id);
      if (checkStyle == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.navimap;
      Button navimap = ViewBindings.findChildViewById(rootView, id);
      if (navimap == null) {
        break missingId;
      }

      id = R.id.nightmap;
      Button nightmap = ViewBindings.findChildViewById(rootView, id);
      if (nightmap == null) {
        break missingId;
      }

      id = R.id.rsmap;
      Button rsmap = ViewBindings.findChildViewById(rootView, id);
      if (rsmap == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all children are found, so a root of another type
      // throws ClassCastException here rather than a missing-view error.
      return new BasicmapActivityBinding((RelativeLayout) rootView, basicmap, checkStyle, map,
          navimap, nightmap, rsmap);
    }
    // Turns the numeric ID into its resource name so the message names the layout entry that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
