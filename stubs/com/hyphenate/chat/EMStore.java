// Part of the Hyphenate chat SDK stand-in (com.hyphenate.chat, not served).
// The in-process state of the IM service for every user (accounts and own profiles, the session, groups with member
// attributes, blacklists, each user's conversations), saved as one JSON file under the app's files dir after each
// change and read back by EMClient.init.
package com.hyphenate.chat;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class EMStore {
    static final EMStore INSTANCE = new EMStore();
    static final String FILE_NAME = "hyphenate_standin.json";
    private static final String TAG = "EMStore";

    static final class User {
        String password;
        String token;
        String nickname = "";
        String avatarUrl = "";
    }

    final Object lock = new Object();
    private File file;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, EMGroup> groups = new LinkedHashMap<>();
    final Map<String, Set<String>> blacklists = new LinkedHashMap<>();
    final Map<String, Map<String, EMConversation>> conversations = new LinkedHashMap<>();
    String currentUser;
    String token;

    private EMStore() {
    }

    User user(String name) {
        User u = users.get(name);
        if (u == null) {
            u = new User();
            users.put(name, u);
        }
        return u;
    }

    Set<String> blacklist(String owner) {
        Set<String> set = blacklists.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            blacklists.put(owner, set);
        }
        return set;
    }

    Map<String, EMConversation> conversationsOf(String owner) {
        Map<String, EMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    EMConversation conversation(String owner, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> map = conversationsOf(owner);
        EMConversation c = map.get(id);
        if (c == null && create) {
            c = new EMConversation(id, type);
            map.put(id, c);
        }
        return c;
    }

    // ---------------------------------------------------------------- file

    void load(File f) {
        synchronized (lock) {
            file = f;
            users.clear();
            groups.clear();
            blacklists.clear();
            conversations.clear();
            currentUser = null;
            token = null;
            if (f == null || !f.exists()) return;
            try {
                read(new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                Log.e(TAG, "cannot read " + f, e);
            }
        }
    }

    void save() {
        synchronized (lock) {
            if (file == null) return;
            try {
                File tmp = new File(file.getPath() + ".tmp");
                try (FileOutputStream out = new FileOutputStream(tmp)) {
                    out.write(write().toString().getBytes(StandardCharsets.UTF_8));
                }
                if (!tmp.renameTo(file)) throw new IOException("cannot rename " + tmp);
            } catch (IOException | JSONException e) {
                Log.e(TAG, "cannot write " + file, e);
            }
        }
    }

    private JSONObject write() throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject session = new JSONObject();
        session.put("user", currentUser);
        session.put("token", token);
        root.put("session", session);
        JSONObject us = new JSONObject();
        for (Map.Entry<String, User> e : users.entrySet()) {
            User u = e.getValue();
            us.put(e.getKey(), new JSONObject().put("password", u.password).put("token", u.token)
                    .put("nickname", u.nickname).put("avatarUrl", u.avatarUrl));
        }
        root.put("users", us);
        JSONObject gs = new JSONObject();
        for (EMGroup g : groups.values()) {
            JSONObject attrs = new JSONObject();
            for (Map.Entry<String, Map<String, String>> a : g.attributes.entrySet()) {
                attrs.put(a.getKey(), new JSONObject(a.getValue()));
            }
            gs.put(g.groupId, new JSONObject().put("name", g.groupName).put("owner", g.owner)
                    .put("members", new JSONArray(g.members)).put("attributes", attrs).put("open", g.open));
        }
        root.put("groups", gs);
        JSONObject bs = new JSONObject();
        for (Map.Entry<String, Set<String>> e : blacklists.entrySet()) bs.put(e.getKey(), new JSONArray(e.getValue()));
        root.put("blacklists", bs);
        JSONObject cs = new JSONObject();
        for (Map.Entry<String, Map<String, EMConversation>> e : conversations.entrySet()) {
            JSONObject mine = new JSONObject();
            for (EMConversation c : e.getValue().values()) {
                JSONArray ms = new JSONArray();
                for (EMMessage m : c.messages) ms.put(write(m));
                mine.put(c.id, new JSONObject().put("type", c.type.name()).put("ext", c.extField).put("messages", ms));
            }
            cs.put(e.getKey(), mine);
        }
        root.put("conversations", cs);
        return root;
    }

    private static JSONObject write(EMMessage m) throws JSONException {
        JSONObject o = new JSONObject().put("id", m.msgId).put("type", m.type.name()).put("chatType", m.chatType.name())
                .put("direct", m.direct.name()).put("status", m.status.name()).put("from", m.from).put("to", m.to)
                .put("time", m.msgTime).put("localTime", m.localTime).put("unread", m.unread);
        JSONObject body = new JSONObject();
        if (m.body instanceof EMTextMessageBody) {
            body.put("kind", "txt").put("message", ((EMTextMessageBody) m.body).getMessage());
        } else if (m.body instanceof EMImageMessageBody) {
            EMImageMessageBody b = (EMImageMessageBody) m.body;
            body.put("kind", "image").put("local", b.getLocalUrl()).put("remote", b.getRemoteUrl())
                    .put("original", b.isSendOriginalImage());
        } else if (m.body instanceof EMCustomMessageBody) {
            EMCustomMessageBody b = (EMCustomMessageBody) m.body;
            body.put("kind", "custom").put("event", b.event()).put("params", new JSONObject(b.getParams()));
        } else if (m.body instanceof EMCmdMessageBody) {
            body.put("kind", "cmd").put("action", ((EMCmdMessageBody) m.body).action());
        }
        o.put("body", body);
        JSONObject attrs = new JSONObject();
        for (Map.Entry<String, Object> a : m.ext().entrySet()) {
            Object v = a.getValue();
            String kind = v instanceof Boolean ? "b" : v instanceof Integer ? "i" : v instanceof Long ? "l"
                    : v instanceof Number ? "d" : v instanceof JSONObject ? "o" : v instanceof JSONArray ? "a" : "s";
            attrs.put(a.getKey(), new JSONArray().put(kind).put(kind.equals("s") ? String.valueOf(v) : v));
        }
        o.put("attributes", attrs);
        return o;
    }

    private void read(JSONObject root) throws JSONException {
        JSONObject session = root.optJSONObject("session");
        if (session != null) {
            currentUser = session.isNull("user") ? null : session.optString("user", null);
            token = session.isNull("token") ? null : session.optString("token", null);
        }
        JSONObject us = root.optJSONObject("users");
        for (Iterator<String> it = keys(us); it.hasNext(); ) {
            String name = it.next();
            JSONObject o = us.getJSONObject(name);
            User u = user(name);
            u.password = o.isNull("password") ? null : o.optString("password", null);
            u.token = o.isNull("token") ? null : o.optString("token", null);
            u.nickname = o.optString("nickname", "");
            u.avatarUrl = o.optString("avatarUrl", "");
        }
        JSONObject gs = root.optJSONObject("groups");
        for (Iterator<String> it = keys(gs); it.hasNext(); ) {
            String id = it.next();
            JSONObject o = gs.getJSONObject(id);
            EMGroup g = new EMGroup(id, o.optString("name", id), o.getString("owner"));
            g.open = o.optBoolean("open");
            JSONArray ms = o.optJSONArray("members");
            for (int i = 0; ms != null && i < ms.length(); i++) g.members.add(ms.getString(i));
            JSONObject attrs = o.optJSONObject("attributes");
            for (Iterator<String> a = keys(attrs); a.hasNext(); ) {
                String member = a.next();
                g.attributes.put(member, strings(attrs.getJSONObject(member)));
            }
            groups.put(id, g);
        }
        JSONObject bs = root.optJSONObject("blacklists");
        for (Iterator<String> it = keys(bs); it.hasNext(); ) {
            String owner = it.next();
            JSONArray list = bs.getJSONArray(owner);
            for (int i = 0; i < list.length(); i++) blacklist(owner).add(list.getString(i));
        }
        JSONObject cs = root.optJSONObject("conversations");
        for (Iterator<String> it = keys(cs); it.hasNext(); ) {
            String owner = it.next();
            JSONObject mine = cs.getJSONObject(owner);
            for (Iterator<String> ci = keys(mine); ci.hasNext(); ) {
                String id = ci.next();
                JSONObject o = mine.getJSONObject(id);
                EMConversation c = conversation(owner, id, EMConversation.EMConversationType.valueOf(o.getString("type")), true);
                c.extField = o.optString("ext", "");
                JSONArray ms = o.getJSONArray("messages");
                for (int i = 0; i < ms.length(); i++) {
                    EMMessage m = readMessage(ms.getJSONObject(i));
                    m.stored = true;
                    c.messages.add(m);
                }
            }
        }
    }

    private static EMMessage readMessage(JSONObject o) throws JSONException {
        EMMessage m = new EMMessage(EMMessage.Type.valueOf(o.getString("type")), EMMessage.Direct.valueOf(o.getString("direct")));
        m.msgId = o.getString("id");
        m.chatType = EMMessage.ChatType.valueOf(o.getString("chatType"));
        m.status = EMMessage.Status.valueOf(o.getString("status"));
        m.from = o.isNull("from") ? null : o.optString("from", null);
        m.to = o.isNull("to") ? null : o.optString("to", null);
        m.msgTime = o.optLong("time");
        m.localTime = o.optLong("localTime");
        m.unread = o.optBoolean("unread");
        JSONObject body = o.optJSONObject("body");
        String kind = body == null ? "" : body.optString("kind");
        switch (kind) {
            case "txt":
                m.body = new EMTextMessageBody(body.optString("message"));
                break;
            case "image": {
                EMImageMessageBody b = new EMImageMessageBody(null);
                b.setLocalUrl(body.isNull("local") ? null : body.optString("local", null));
                b.setRemoteUrl(body.isNull("remote") ? null : body.optString("remote", null));
                b.setSendOriginalImage(body.optBoolean("original"));
                m.body = b;
                break;
            }
            case "custom": {
                EMCustomMessageBody b = new EMCustomMessageBody(body.optString("event"));
                b.setParams(strings(body.optJSONObject("params")));
                m.body = b;
                break;
            }
            case "cmd":
                m.body = new EMCmdMessageBody(body.optString("action"));
                break;
            default:
                break;
        }
        JSONObject attrs = o.optJSONObject("attributes");
        for (Iterator<String> it = keys(attrs); it.hasNext(); ) {
            String key = it.next();
            JSONArray a = attrs.getJSONArray(key);
            String k = a.getString(0);
            Object v = k.equals("b") ? (Object) a.getBoolean(1) : k.equals("i") ? (Object) a.getInt(1)
                    : k.equals("l") ? (Object) a.getLong(1) : k.equals("d") ? (Object) a.getDouble(1)
                    : k.equals("o") ? a.getJSONObject(1) : k.equals("a") ? a.getJSONArray(1) : a.getString(1);
            m.attributes.put(key, v);
        }
        return m;
    }

    private static Iterator<String> keys(JSONObject o) {
        return o == null ? java.util.Collections.<String>emptyIterator() : o.keys();
    }

    private static Map<String, String> strings(JSONObject o) throws JSONException {
        Map<String, String> map = new LinkedHashMap<>();
        for (Iterator<String> it = keys(o); it.hasNext(); ) {
            String k = it.next();
            map.put(k, o.isNull(k) ? null : o.getString(k));
        }
        return map;
    }
}
