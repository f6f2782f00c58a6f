// Stands in for the Hyphenate chat SDK's EMMessage (com.hyphenate.chat, not served).
// A message with one body and ext attributes. A message held by a conversation of the stand-in's store saves the store
// when an attribute changes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM, COMBINE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong SEQ = new AtomicLong();

    String msgId;
    final Type type;
    ChatType chatType = ChatType.Chat;
    Direct direct;
    Status status = Status.CREATE;
    String from;
    String to;
    long msgTime;
    long localTime;
    boolean unread;
    EMMessageBody body;
    final Map<String, Object> attributes = new LinkedHashMap<>();
    EMCallBack statusCallback;
    volatile boolean stored;

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        msgId = System.currentTimeMillis() + "" + (1000 + SEQ.incrementAndGet() % 9000);
        msgTime = localTime = System.currentTimeMillis();
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.unread = true;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = createSendMessage(Type.TXT);
        m.addBody(new EMTextMessageBody(content));
        m.to = to;
        return m;
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        EMMessage m = createSendMessage(Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(new File(imagePath));
        body.setSendOriginalImage(sendOriginalImage);
        m.addBody(body);
        m.to = to;
        return m;
    }

    /** The copy that a receiver's conversation holds: same id, body and attributes. */
    EMMessage receivedCopy() {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.msgId = msgId;
        m.chatType = chatType;
        m.status = Status.SUCCESS;
        m.from = from;
        m.to = to;
        m.msgTime = msgTime;
        m.localTime = System.currentTimeMillis();
        m.unread = true;
        m.body = body;
        m.attributes.putAll(attributes);
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long localTime() {
        return localTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
        changed();
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /** The conversation this message belongs to, seen from its holder: the peer in a one-to-one chat, else the group. */
    public String conversationId() {
        if (chatType != ChatType.Chat) return to;
        return direct == Direct.SEND ? to : from;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    public void setAttribute(String key, boolean value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, int value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, long value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, double value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, String value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, JSONArray value) {
        putAttribute(key, value);
    }

    public void removeAttribute(String key) {
        synchronized (attributes) {
            attributes.remove(key);
        }
        changed();
    }

    private void putAttribute(String key, Object value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
        changed();
    }

    /**
     * Any change to an attribute or to the unread flag of a message held by a stored conversation
     * saves the whole store at once. In the SDK, such changes reach the local database only once
     * updateMessage is called.
     */
    private void changed() {
        if (stored) EMStore.INSTANCE.save();
    }

    private Object attribute(String key) throws HyphenateException {
        synchronized (attributes) {
            if (!attributes.containsKey(key)) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " not found");
            }
            return attributes.get(key);
        }
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        Object v = attribute(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).intValue() != 0;
        if (v instanceof String) return Boolean.parseBoolean((String) v);
        throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " is not a boolean");
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        try {
            return getBooleanAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object v = attribute(key);
        if (v instanceof Number) return ((Number) v).intValue();
        throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " is not an int");
    }

    public int getIntAttribute(String key, int defaultValue) {
        try {
            return getIntAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public long getLongAttribute(String key) throws HyphenateException {
        Object v = attribute(key);
        if (v instanceof Number) return ((Number) v).longValue();
        throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " is not a long");
    }

    public long getLongAttribute(String key, long defaultValue) {
        try {
            return getLongAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object v = attribute(key);
        return v == null ? null : v.toString();
    }

    public String getStringAttribute(String key, String defaultValue) {
        try {
            return getStringAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object v = attribute(key);
        if (v instanceof JSONObject) return (JSONObject) v;
        try {
            return new JSONObject(String.valueOf(v));
        } catch (org.json.JSONException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " is not a JSON object");
        }
    }

    /** A copy of the ext attributes. */
    public Map<String, Object> ext() {
        synchronized (attributes) {
            return new LinkedHashMap<>(attributes);
        }
    }

    @Override
    public String toString() {
        return "msg{id:" + msgId + ", from:" + from + ", to:" + to + ", " + chatType + ", " + direct + ", " + status
                + ", body:" + body + ", ext:" + ext() + "}";
    }
}
