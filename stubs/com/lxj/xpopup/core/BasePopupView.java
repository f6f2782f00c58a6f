// Stands in for XPopup's BasePopupView (com.lxj:xpopup, not served): a FrameLayout shown in a Dialog.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * The content comes from {@link #getImplLayoutId()} (inflated into this view) or is added by a subclass in
 * {@link #onCreate()}, which runs once, before the first show. show/dismiss may be called from any thread.
 */
public class BasePopupView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Dialog dialog;
    private boolean created;
    private int popupWidth;
    private final Runnable dismissTask = this::dismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Where the window sits on the screen; top and bottom popups span the full width. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public void setPopupWidth(int width) {
        popupWidth = width;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::show);
            return this;
        }
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) return this;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, true);
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                int gravity = getPopupGravity();
                boolean edge = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(gravity);
                window.setLayout(popupWidth > 0 ? popupWidth
                        : edge ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::dismiss);
            return;
        }
        MAIN.removeCallbacks(dismissTask);
        if (dialog == null || !dialog.isShowing()) return;
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // the activity's window is already gone
        }
    }

    public void delayDismiss(long delayMillis) {
        MAIN.removeCallbacks(dismissTask);
        MAIN.postDelayed(dismissTask, delayMillis);
    }
}
