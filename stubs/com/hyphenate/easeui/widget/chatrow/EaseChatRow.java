// Stands in for the EaseUI kit's EaseChatRow (com.hyphenate.easeui.widget.chatrow, not served).
// The view of one message in the chat list. The constructor calls onInflateView (isSender and inflater are set by
// then); setUpView, with the message, calls onSetUpView.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected boolean isSender;
    protected int position;

    public EaseChatRow(Context context, boolean isSender) {
        this(context, null, 0, isSender);
    }

    public EaseChatRow(Context context, AttributeSet attrs, int defStyle, boolean isSender) {
        super(context, attrs, defStyle);
        this.isSender = isSender;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
    }

    protected abstract void onInflateView();

    protected abstract void onSetUpView();

    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    public EMMessage getMessage() {
        return message;
    }
}
