/*
 * Binds the dialog_im_memu layout, a LinearLayout root with four TextViews: ClearList,
 * IgnoringReminders, MassMessaging and SearchHistory. The inflate overloads create the view tree
 * and delegate to bind, which resolves each TextView by id in that order. bind returns the holder
 * only when all four are found, and the first absent one stops the lookups and is named in a
 * NullPointerException. Field names match the layout ids exactly, capital letter included.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;

public final class DialogImMemuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers read the views straight from the holder, and the references never
   * change after bind.
   */
  @NonNull
  public final TextView ClearList;

  @NonNull
  public final TextView IgnoringReminders;

  @NonNull
  public final TextView MassMessaging;

  @NonNull
  public final TextView SearchHistory;

  private DialogImMemuBinding(@NonNull LinearLayout rootView, @NonNull TextView ClearList,
      @NonNull TextView IgnoringReminders, @NonNull TextView MassMessaging,
      @NonNull TextView SearchHistory) {
    this.rootView = rootView;
    this.ClearList = ClearList;
    this.IgnoringReminders = IgnoringReminders;
    this.MassMessaging = MassMessaging;
    this.SearchHistory = SearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImMemuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImMemuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params. Attachment is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.dialog_im_memu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImMemuBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break id still holds the failing id. For
    // example, with ClearList and IgnoringReminders found and MassMessaging absent, the message
    // names MassMessaging and SearchHistory is never looked up.
    missingId: {
      id = R.id.ClearList;
      TextView ClearList = ViewBindings.findChildViewById(rootView, id);
      if (ClearList == null) {
        break missingId;
      }

      id = R.id.IgnoringReminders;
      TextView IgnoringReminders = ViewBindings.findChildViewById(rootView, id);
      if (IgnoringReminders == null) {
        break missingId;
      }

      id = R.id.MassMessaging;
      TextView MassMessaging = ViewBindings.findChildViewById(rootView, id);
      if (MassMessaging == null) {
        break missingId;
      }

      id = R.id.SearchHistory;
      TextView SearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (SearchHistory == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. The root is cast to LinearLayout, so a
      // root of another type throws ClassCastException.
      return new DialogImMemuBinding((LinearLayout) rootView, ClearList, IgnoringReminders,
          MassMessaging, SearchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
