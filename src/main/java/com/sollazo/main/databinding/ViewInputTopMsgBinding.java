/*
 * Binds the view_input_top_msg layout under a LinearLayout root. It exposes three ImageViews, a
 * FrameLayout and a TextView for voice recording, an EditText, and an InterceptFrameLayout held as
 * editWrap. bind resolves all seven views by id in a fixed order, btn_face first and
 * tv_voice_record last, and builds the binding only after every lookup succeeds. A missing view
 * ends the search at once and throws NullPointerException naming that view, so a partly filled
 * binding is never returned.
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollazo.main.R;
import com.callevex.ballen.widget.emoji.InterceptFrameLayout;

public final class ViewInputTopMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final FrameLayout btnVoiceRecord;

  @NonNull
  public final EditText edit;

  @NonNull
  public final InterceptFrameLayout editWrap;

  @NonNull
  public final TextView tvVoiceRecord;

  private ViewInputTopMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFace,
      @NonNull ImageView btnMore, @NonNull ImageView btnVoice,
      @NonNull FrameLayout btnVoiceRecord, @NonNull EditText edit,
      @NonNull InterceptFrameLayout editWrap, @NonNull TextView tvVoiceRecord) {
    this.rootView = rootView;
    this.btnFace = btnFace;
    this.btnMore = btnMore;
    this.btnVoice = btnVoice;
    this.btnVoiceRecord = btnVoiceRecord;
    this.edit = edit;
    this.editWrap = editWrap;
    this.tvVoiceRecord = tvVoiceRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputTopMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputTopMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root takes the parent's layout params. The optional
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_input_top_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputTopMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups share one labelled block. Each stores its id in id before searching, so the
    // break that follows a null result leaves id pointing at the missing view.
    missingId: {
      id = R.id.btn_face;
      ImageView btnFace = ViewBindings.findChildViewById(rootView, id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btn_voice_record;
      FrameLayout btnVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceRecord == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_wrap;
      // The result is assigned to InterceptFrameLayout from the callevex emoji widget package, so
      // the edit_wrap view must be of that type or a subclass, or a ClassCastException follows.
      InterceptFrameLayout editWrap = ViewBindings.findChildViewById(rootView, id);
      if (editWrap == null) {
        break missingId;
      }

      id = R.id.tv_voice_record;
      TextView tvVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceRecord == null) {
        break missingId;
      }

      return new ViewInputTopMsgBinding((LinearLayout) rootView, btnFace, btnMore, btnVoice,
          btnVoiceRecord, edit, editWrap, tvVoiceRecord);
    }
    // For example, if only tv_voice_record is absent, the first six lookups succeed and the
    // message names tv_voice_record's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
