// Stands in for the Hyphenate chat SDK's EMConversation (com.hyphenate.chat, not served).
// One user's messages with one peer or in one group, held by the stand-in's store (changes are saved).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk }

    final String id;
    final EMConversationType type;
    /** Oldest first. Guarded by the store's lock. */
    final List<EMMessage> messages = new ArrayList<>();
    String extField = "";

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    private static EMStore store() {
        return EMStore.INSTANCE;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    /** A copy of the list, oldest first; the messages are the stored ones. */
    public List<EMMessage> getAllMessages() {
        // Gives every stored message of the conversation, while the real SDK returns only the
        // messages already loaded into memory.
        synchronized (store().lock) {
            return new ArrayList<>(messages);
        }
    }

    public EMMessage getLastMessage() {
        synchronized (store().lock) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public EMMessage getLatestMessageFromOthers() {
        synchronized (store().lock) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).direct == EMMessage.Direct.RECEIVE) return messages.get(i);
            }
            return null;
        }
    }

    public int getAllMsgCount() {
        synchronized (store().lock) {
            return messages.size();
        }
    }

    public int getUnreadMsgCount() {
        synchronized (store().lock) {
            int n = 0;
            for (EMMessage m : messages) if (m.unread) n++;
            return n;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (store().lock) {
            for (EMMessage m : messages) m.unread = false;
            store().save();
        }
    }

    public void markMessageAsRead(String msgId) {
        synchronized (store().lock) {
            EMMessage m = find(msgId);
            if (m != null) m.unread = false;
            store().save();
        }
    }

    public EMMessage getMessage(String msgId, boolean markAsRead) {
        synchronized (store().lock) {
            EMMessage m = find(msgId);
            if (m != null && markAsRead && m.unread) {
                m.unread = false;
                store().save();
            }
            return m;
        }
    }

    /** Up to pageSize messages older than startMsgId (the newest ones when it is null or empty), oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        // Slices the in-memory list and loads nothing new, where the real SDK reads its local
        // database and adds the page to the messages held in memory.
        synchronized (store().lock) {
            int end = messages.size();
            if (startMsgId != null && !startMsgId.isEmpty()) {
                EMMessage start = find(startMsgId);
                end = start == null ? 0 : messages.indexOf(start);
            }
            return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
        }
    }

    public void removeMessage(String msgId) {
        synchronized (store().lock) {
            EMMessage m = find(msgId);
            if (m != null) {
                messages.remove(m);
                m.stored = false;
                store().save();
            }
        }
    }

    public void clearAllMessages() {
        synchronized (store().lock) {
            for (EMMessage m : messages) m.stored = false;
            messages.clear();
            store().save();
        }
    }

    /** Replaces the stored message that has the same id. */
    public boolean updateMessage(EMMessage message) {
        synchronized (store().lock) {
            EMMessage old = find(message.msgId);
            if (old == null) return false;
            old.stored = false;
            messages.set(messages.indexOf(old), message);
            message.stored = true;
            store().save();
            return true;
        }
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String ext) {
        synchronized (store().lock) {
            extField = ext == null ? "" : ext;
            store().save();
        }
    }

    EMMessage find(String msgId) {
        for (EMMessage m : messages) if (m.msgId.equals(msgId)) return m;
        return null;
    }

    long lastTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).msgTime;
    }
}
