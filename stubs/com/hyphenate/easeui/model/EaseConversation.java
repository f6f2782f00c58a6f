// Stands in for the EaseUI kit's EaseConversation (com.hyphenate.easeui.model, not served).
// A conversation as the kit's lists show it.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

public class EaseConversation {
    private final String conversationId;
    private final EMConversation.EMConversationType conversationType;
    private final EMMessage lastMessage;
    private final int unreadMsgCount;
    private final long timestamp;

    public EaseConversation(String conversationId, EMConversation.EMConversationType conversationType,
                            EMMessage lastMessage, int unreadMsgCount, long timestamp) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.lastMessage = lastMessage;
        this.unreadMsgCount = unreadMsgCount;
        this.timestamp = timestamp;
    }

    public String getConversationId() {
        return conversationId;
    }

    public EMConversation.EMConversationType getConversationType() {
        return conversationType;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
