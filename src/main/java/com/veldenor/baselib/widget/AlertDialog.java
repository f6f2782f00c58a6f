/*
 * A two-button message dialog, created only through its nested Builder because the constructor is
 * private. Construction inflates the layout and wires both buttons, and each button dismisses the
 * dialog and then calls its listener. The listeners sit in fields that are read at click time, so
 * they can be set before or after the button text. The alignment of the message is decided just
 * before its next draw, once the line count is known. Builder.create applies the stored settings
 * but does not show the dialog.
 */
package com.veldenor.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.veldenor.baselib.R;

public class AlertDialog extends Dialog {
    private Context mContext;
    private TextView tvContent, tvCancel, tvOK;
    private OnClickOkListener onClickOkListener;
    private OnClickCancelListener onClickCancelListener;

    private AlertDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.core_dialog_options);
        // A ColorDrawable built without a colour is transparent, so it replaces the window's
        // default background and only the layout's own views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvOK = (TextView) findViewById(R.id.tvOK);
        // Passing each button's current layout text back through its setter keeps that text and
        // attaches the click handler, so both buttons work even when no text is supplied.
        setCancelText(tvCancel.getText().toString());
        setOkText(tvOK.getText().toString());
    }

    public void setContentText(String text) {
        tvContent.setText(text);

        // The line count is only valid after layout, so it is read in a pre-draw callback. Each
        // call adds a new listener, and the listener removes itself after one run.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // For example, a short message that fits on one line is centred, while a message
                // that wraps onto two lines is left-aligned.
                if (tvContent.getLineCount() == 1) {
                    tvContent.setGravity(Gravity.CENTER);
                } else {
                    tvContent.setGravity(Gravity.LEFT);
                }
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning true lets the current frame draw with the new gravity instead of
                // cancelling it.
                return true;
            }
        });
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed. initView attaches this handler with the layout's own text, so a
                // button whose text was never set still dismisses and notifies.
                dismiss();
                if (onClickCancelListener != null) {
                    onClickCancelListener.onClickCancel();
                }
            }
        });
    }

    public void setDialogCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // One flag drives both outside touches and the back key, so they cannot be set apart here.
        setCancelable(canceledOnTouchOutside);
    }

    public void setCancelBtnVisible(boolean cancelVisible) {
        // GONE also frees the button's space in the layout, unlike INVISIBLE.
        tvCancel.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
    }

    public void setOkText(String text) {
        tvOK.setText(text);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the cancel handler: the dialog is dismissed first, then the
                // listener is notified.
                dismiss();
                if (onClickOkListener != null) {
                    onClickOkListener.onClickOk();
                }
            }
        });
    }

    public void setOnClickOkListener(OnClickOkListener listener) {
        // Null is allowed; the OK click handler checks for it and then only dismisses.
        onClickOkListener = listener;
    }

    public void setOnClickCancelListener(OnClickCancelListener listener) {
        onClickCancelListener = listener;
    }

    /**
     * 定义OK按钮点击事件
     */
    public interface OnClickOkListener {
        void onClickOk();
    }

    /**
     * 定义Cancel按钮点击事件
     */
    public interface OnClickCancelListener {
        void onClickCancel();
    }

    public static class Builder {
        private Context context;
        private String content, textCancel, textOk;
        private OnClickCancelListener cancelListener;
        private OnClickOkListener okListener;
        /**
         * When the caller never sets these two flags, the cancel button shows and outside touches
         * cancel.
         */
        private boolean cancelBtnVisible = true;// 取消按钮是否显示
        private boolean isCanceledOnTouchOutside = true;// 点击外部是否可取消

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String str) {
            content = str;
            return this;
        }

        public Builder setTextCancel(String str) {
            textCancel = str;
            return this;
        }

        public Builder setTextOk(String str) {
            textOk = str;
            return this;
        }

        public Builder setCancelBtnVisible(boolean visible) {
            cancelBtnVisible = visible;
            return this;
        }

        public Builder isCanceledOnTouchOutside(boolean value) {
            isCanceledOnTouchOutside = value;
            return this;
        }

        public Builder setOnClickOkListener(OnClickOkListener listener) {
            okListener = listener;
            return this;
        }

        public Builder setOnClickCancelListener(OnClickCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public AlertDialog create() {
            // Each call builds a new dialog from the current builder values, so one builder can
            // create several dialogs.
            AlertDialog dialog = new AlertDialog(context);

            // Empty or null text skips the setter, leaving the layout's own text and the click
            // handler attached in initView on that button.
            if (!TextUtils.isEmpty(content)) {
                dialog.setContentText(content);
            }
            if (!TextUtils.isEmpty(textCancel)) {
                dialog.setCancelText(textCancel);
            }
            if (!TextUtils.isEmpty(textOk)) {
                dialog.setOkText(textOk);
            }
            dialog.setDialogCanceledOnTouchOutside(isCanceledOnTouchOutside);
            dialog.setCancelBtnVisible(cancelBtnVisible);

            // Listeners are assigned after the texts, which is safe because clicks look up the
            // fields only when they happen.
            dialog.setOnClickOkListener(okListener);
            dialog.setOnClickCancelListener(cancelListener);
            return dialog;
        }
    }
}
