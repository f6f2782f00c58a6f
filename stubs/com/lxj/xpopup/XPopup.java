// Stands in for XPopup (com.lxj:xpopup, not served): the builder that creates and configures popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class XPopup {
    private static int primaryColor = 0xFF121212;

    private XPopup() {
    }

    /** Accent colour of the built-in popups (the confirm button, the picker's confirm label). */
    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static class Builder {
        private final Context context;
        private int popupWidth;

        public Builder(Context context) {
            this.context = context;
        }

        /** Width of the popup window in pixels; 0 keeps the popup's own width. */
        public Builder popupWidth(int width) {
            popupWidth = width;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            if (popupWidth > 0) popupView.setPopupWidth(popupWidth);
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context));
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(context, title, content, confirmListener, cancelListener));
        }
    }
}
