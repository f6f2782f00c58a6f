// Stands in for the EaseUI kit's EaseChatRowViewHolder (com.hyphenate.easeui.feature.chat.viewholders, not served).
// The holder of a chat row in the message list.
package com.hyphenate.easeui.feature.chat.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    public EaseChatRowViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(EMMessage message, int position) {
        if (itemView instanceof EaseChatRow) ((EaseChatRow) itemView).setUpView(message, position);
    }

    /** A tap on the message; nothing by default. */
    public void onBubbleClick(EMMessage message) {
    }
}
