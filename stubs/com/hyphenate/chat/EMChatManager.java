// Stands in for the Hyphenate chat SDK's EMChatManager (com.hyphenate.chat, not served).
// The logged-in user's conversations, and sending. sendMessage puts the message in the sender's conversation and a
// received copy in each receiver's conversation (the peer, or the other group members) in the same store; a peer who
// blacklisted the sender gets nothing and the message fails. Listeners hear of messages that reach the logged-in user,
// on the sending thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private static EMStore store() {
        return EMStore.INSTANCE;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Fills id, sender, time, direction and status; the status callback and the listeners run before it returns. */
    public void sendMessage(EMMessage message) {
        send(EMClient.getInstance().getCurrentUser(), message);
    }

    void send(String from, EMMessage message) {
        int error = EMError.EM_NO_ERROR;
        String desc = null;
        List<EMMessage> toCurrent = new ArrayList<>();
        EMStore store = store();
        synchronized (store.lock) {
            String current = store.currentUser;
            String to = message.to;
            if (from == null) {
                error = EMError.USER_NOT_LOGIN;
                desc = "not logged in";
            } else if (to == null || to.isEmpty() || message.body == null) {
                error = EMError.MESSAGE_INVALID;
                desc = "message without receiver or body";
            } else {
                List<String> receivers = new ArrayList<>();
                EMConversation.EMConversationType type;
                if (message.chatType == EMMessage.ChatType.GroupChat) {
                    type = EMConversation.EMConversationType.GroupChat;
                    EMGroup group = EMClient.getInstance().groupManager().ensureGroup(to, from);
                    if (group == null) {
                        error = EMError.GROUP_INVALID_ID;
                        desc = "group not found";
                    } else if (!group.has(from)) {
                        error = EMError.GROUP_NOT_JOINED;
                        desc = "not a member of the group";
                    } else {
                        receivers.addAll(group.everyone());
                    }
                } else {
                    type = EMConversation.EMConversationType.Chat;
                    if (store.blacklist(to).contains(from)) {
                        error = EMError.USER_PERMISSION_DENIED;
                        desc = "the receiver has blacklisted the sender";
                    } else {
                        receivers.add(to);
                    }
                }
                receivers.remove(from);
                message.from = from;
                message.direct = EMMessage.Direct.SEND;
                message.msgTime = message.localTime = System.currentTimeMillis();
                message.unread = false;
                if (error == EMError.EM_NO_ERROR) {
                    message.status = EMMessage.Status.SUCCESS;
                    boolean keep = message.type != EMMessage.Type.CMD;
                    if (keep) {
                        store.conversation(from, to, type, true).messages.add(message);
                        message.stored = true;
                    }
                    for (String receiver : receivers) {
                        EMMessage copy = message.receivedCopy();
                        if (keep) {
                            String id = type == EMConversation.EMConversationType.GroupChat ? to : from;
                            store.conversation(receiver, id, type, true).messages.add(copy);
                            copy.stored = true;
                        }
                        if (receiver.equals(current)) toCurrent.add(copy);
                    }
                    store.save();
                }
            }
            if (error != EMError.EM_NO_ERROR) message.status = EMMessage.Status.FAIL;
        }
        EMCallBack callback = message.statusCallback;
        if (callback != null) {
            if (error == EMError.EM_NO_ERROR) callback.onSuccess();
            else callback.onError(error, desc);
        }
        if (!toCurrent.isEmpty()) {
            for (EMMessageListener l : listeners) {
                if (message.type == EMMessage.Type.CMD) l.onCmdMessageReceived(toCurrent);
                else l.onMessageReceived(toCurrent);
            }
        }
    }

    /** The logged-in user's conversation, or null. */
    public EMConversation getConversation(String id) {
        EMStore store = store();
        synchronized (store.lock) {
            return store.currentUser == null ? null : store.conversationsOf(store.currentUser).get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMStore store = store();
        synchronized (store.lock) {
            if (store.currentUser == null || id == null) return null;
            EMConversation c = store.conversation(store.currentUser, id, type, createIfNotExists);
            if (createIfNotExists) store.save();
            return c;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        EMStore store = store();
        synchronized (store.lock) {
            return store.currentUser == null ? new LinkedHashMap<>()
                    : new LinkedHashMap<>(store.conversationsOf(store.currentUser));
        }
    }

    /** Newest last message first. */
    public List<EMConversation> getAllConversationsBySort() {
        EMStore store = store();
        synchronized (store.lock) {
            List<EMConversation> list = new ArrayList<>(getAllConversations().values());
            Collections.sort(list, (a, b) -> Long.compare(b.lastTime(), a.lastTime()));
            return list;
        }
    }

    /**
     * deleteMessages is ignored: the conversation and its messages always go, whereas the
     * Hyphenate SDK keeps the local messages when it is false.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMStore store = store();
        synchronized (store.lock) {
            if (store.currentUser == null) return false;
            boolean removed = store.conversationsOf(store.currentUser).remove(id) != null;
            store.save();
            return removed;
        }
    }

    public EMMessage getMessage(String msgId) {
        EMStore store = store();
        synchronized (store.lock) {
            if (store.currentUser == null) return null;
            for (EMConversation c : store.conversationsOf(store.currentUser).values()) {
                EMMessage m = c.find(msgId);
                if (m != null) return m;
            }
            return null;
        }
    }

    public boolean updateMessage(EMMessage message) {
        EMConversation c = getConversation(message.conversationId());
        return c != null && c.updateMessage(message);
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : getAllConversations().values()) n += c.getUnreadMsgCount();
        return n;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation c : getAllConversations().values()) c.markAllMessagesAsRead();
    }

    /** Takes the message back from every conversation that holds it; only its sender may. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        List<EMMessage> fromCurrent = new ArrayList<>();
        EMStore store = store();
        synchronized (store.lock) {
            String current = store.currentUser;
            if (current == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
            if (!current.equals(message.from)) {
                throw new HyphenateException(EMError.USER_PERMISSION_DENIED, "only the sender can recall a message");
            }
            for (Map.Entry<String, Map<String, EMConversation>> e : store.conversations.entrySet()) {
                for (EMConversation c : e.getValue().values()) {
                    EMMessage m = c.find(message.msgId);
                    if (m == null) continue;
                    c.messages.remove(m);
                    m.stored = false;
                    if (e.getKey().equals(current) && m.direct == EMMessage.Direct.RECEIVE) fromCurrent.add(m);
                }
            }
            store.save();
        }
        if (!fromCurrent.isEmpty()) for (EMMessageListener l : listeners) l.onMessageRecalled(fromCurrent);
    }

    /**
     * The recall runs on the calling thread and the callback fires before this returns, whereas
     * the Hyphenate SDK recalls on a worker thread and calls back later.
     */
    public void asyncRecallMessage(EMMessage message, EMCallBack callback) {
        try {
            recallMessage(message);
        } catch (HyphenateException e) {
            if (callback != null) callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        if (callback != null) callback.onSuccess();
    }
}
