/*
 * The constructor builds the loading dialog once and saves the layout's initial text. show sets
 * the message and the cancelable flag before showing, and isShowing and dismiss pass straight to
 * the dialog.
 */
package com.veldenor.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.veldenor.baselib.R;

/**
 * A core_dialog-styled dialog with the core_dialog_loading layout; an empty message keeps the
 * layout's own text.
 */
public class DefaultProgressSpinner implements ProgressSpinner {
    private final Dialog dialog;
    private final CharSequence defaultText;

    public DefaultProgressSpinner(Context context) {
        dialog = new Dialog(context, R.style.core_dialog);
        dialog.setContentView(R.layout.core_dialog_loading);
        // Touching outside never closes the dialog, while the flag passed to show decides whether
        // Back does.
        dialog.setCanceledOnTouchOutside(false);
        TextView initial = dialog.findViewById(R.id.text);
        // Saved so that a later show with an empty message restores this text instead of keeping
        // the previous call's message.
        defaultText = initial != null ? initial.getText() : null;
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void show(String msg, boolean cancelable) {
        TextView text = dialog.findViewById(R.id.text);
        if (text != null) {
            text.setText(TextUtils.isEmpty(msg) ? defaultText : msg);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
