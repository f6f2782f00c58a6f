// Stands in for the Hyphenate chat SDK's EMGroupManager (com.hyphenate.chat, not served).
// Groups with member attributes. A group id that the app's server handed out (a chat room) becomes a group on first
// use, with the members and attributes that EMStandInServer's group source gives for it; without a source, with the
// user who uses it first as owner, and whoever uses the id later joins it. A user name is never taken for a group id.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class EMGroupManager {
    final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    private static EMStore store() {
        return EMStore.INSTANCE;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** A group that the logged-in user is in, from the local store; null otherwise. */
    public EMGroup getGroup(String groupId) {
        EMStore store = store();
        synchronized (store.lock) {
            EMGroup g = groupId == null ? null : store.groups.get(groupId);
            return g != null && store.currentUser != null && g.has(store.currentUser) ? g : null;
        }
    }

    public List<EMGroup> getAllGroups() {
        EMStore store = store();
        synchronized (store.lock) {
            List<EMGroup> list = new ArrayList<>();
            for (EMGroup g : store.groups.values()) if (store.currentUser != null && g.has(store.currentUser)) list.add(g);
            return list;
        }
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMStore store = store();
        synchronized (store.lock) {
            if (store.currentUser == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
            // Makes or joins the group on first use here, while the real SDK asks the server and
            // fails for an id the server does not know.
            EMGroup g = ensureGroup(groupId, store.currentUser);
            if (g == null) throw new HyphenateException(EMError.GROUP_INVALID_ID, "group not found");
            return g;
        }
    }

    public void asyncGetGroupFromServer(String groupId, EMValueCallBack<EMGroup> callback) {
        EMGroup g;
        try {
            g = getGroupFromServer(groupId);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess(g);
    }

    /** userId -> its attributes among keys (all of them when keys is empty); users without any are left out. */
    public void asyncFetchGroupMembersAttributes(String groupId, List<String> userIds, List<String> keys,
                                                 EMValueCallBack<Map<String, Map<String, String>>> callback) {
        // Answers synchronously on the calling thread, where the real SDK queries the server and
        // calls back from a worker thread.
        Map<String, Map<String, String>> result = new LinkedHashMap<>();
        EMStore store = store();
        synchronized (store.lock) {
            EMGroup g = store.currentUser == null ? null : ensureGroup(groupId, store.currentUser);
            if (g == null) {
                result = null;
            } else {
                for (String user : userIds) {
                    Map<String, String> all = g.attributes.get(user);
                    if (all == null) continue;
                    Map<String, String> picked = new HashMap<>();
                    for (Map.Entry<String, String> e : all.entrySet()) {
                        if (keys == null || keys.isEmpty() || keys.contains(e.getKey())) picked.put(e.getKey(), e.getValue());
                    }
                    if (!picked.isEmpty()) result.put(user, picked);
                }
            }
        }
        if (result == null) callback.onError(EMError.GROUP_INVALID_ID, "group not found");
        else callback.onSuccess(result);
    }

    /** Merges attribute into userId's attributes (an empty value removes the key). A member sets its own; the owner anyone's. */
    public void asyncSetGroupMemberAttributes(String groupId, String userId, Map<String, String> attribute, EMCallBack callback) {
        int error = EMError.EM_NO_ERROR;
        String desc = null;
        EMStore store = store();
        synchronized (store.lock) {
            String me = store.currentUser;
            EMGroup g = me == null ? null : ensureGroup(groupId, me);
            if (me == null) {
                error = EMError.USER_NOT_LOGIN;
                desc = "not logged in";
            } else if (g == null) {
                error = EMError.GROUP_INVALID_ID;
                desc = "group not found";
            } else if (!g.has(me) || !g.has(userId)) {
                error = EMError.GROUP_NOT_JOINED;
                desc = "not a member of the group";
            } else if (!me.equals(userId) && !me.equals(g.owner)) {
                error = EMError.GROUP_PERMISSION_DENIED;
                desc = "only the owner sets other members' attributes";
            } else {
                // No listener hears of this change, while in the real SDK the group's other
                // members are told through onGroupMemberAttributeChanged.
                merge(g, userId, attribute);
                store.save();
            }
        }
        if (error == EMError.EM_NO_ERROR) callback.onSuccess();
        else callback.onError(error, desc);
    }

    /** The owner only; the group and every member's conversation of it are gone. */
    public void asyncDestroyGroup(String groupId, EMCallBack callback) {
        int error = EMError.EM_NO_ERROR;
        String desc = null;
        EMStore store = store();
        synchronized (store.lock) {
            EMGroup g = groupId == null ? null : store.groups.get(groupId);
            if (store.currentUser == null) {
                error = EMError.USER_NOT_LOGIN;
                desc = "not logged in";
            } else if (g == null) {
                error = EMError.GROUP_INVALID_ID;
                desc = "group not found";
            } else if (!g.owner.equals(store.currentUser)) {
                error = EMError.GROUP_PERMISSION_DENIED;
                desc = "only the owner destroys a group";
            } else {
                // No group change listener is told of the destruction, where the real SDK tells
                // the other members.
                store.groups.remove(groupId);
                for (String member : g.everyone()) store.conversationsOf(member).remove(groupId);
                store.save();
            }
        }
        if (error == EMError.EM_NO_ERROR) callback.onSuccess();
        else callback.onError(error, desc);
    }

    /** A member other than the owner leaves; its conversation of the group is gone. */
    public void asyncLeaveGroup(String groupId, EMCallBack callback) {
        int error = EMError.EM_NO_ERROR;
        String desc = null;
        EMStore store = store();
        synchronized (store.lock) {
            String me = store.currentUser;
            EMGroup g = groupId == null ? null : store.groups.get(groupId);
            if (me == null) {
                error = EMError.USER_NOT_LOGIN;
                desc = "not logged in";
            } else if (g == null) {
                error = EMError.GROUP_INVALID_ID;
                desc = "group not found";
            } else if (g.owner.equals(me)) {
                error = EMError.GROUP_PERMISSION_DENIED;
                desc = "the owner cannot leave, only destroy the group";
            } else if (!g.members.contains(me)) {
                error = EMError.GROUP_NOT_JOINED;
                desc = "not a member of the group";
            } else {
                // No listener is told of the departure, where the real SDK tells the remaining
                // members.
                g.members.remove(me);
                g.open = false;
                store.conversationsOf(me).remove(groupId);
                store.save();
            }
        }
        if (error == EMError.EM_NO_ERROR) callback.onSuccess();
        else callback.onError(error, desc);
    }

    // ---------------------------------------------------------------- stand-in internals

    /** The group of this id, made on first use (see the class comment); null if it is none. Under the store's lock. */
    EMGroup ensureGroup(String groupId, String user) {
        EMStore store = store();
        if (groupId == null || groupId.isEmpty()) return null;
        EMGroup g = store.groups.get(groupId);
        if (g == null) {
            if (store.users.containsKey(groupId)) return null;
            Function<String, Map<String, Map<String, String>>> source = EMStandInServer.groupSource();
            if (source != null) {
                Map<String, Map<String, String>> members = source.apply(groupId);
                if (members == null || members.isEmpty()) return null;
                List<String> names = new ArrayList<>(members.keySet());
                g = new EMGroup(groupId, groupId, names.get(0));
                g.members.addAll(names.subList(1, names.size()));
                for (String name : names) {
                    Map<String, String> attrs = members.get(name);
                    if (attrs != null) g.attributes.put(name, new LinkedHashMap<>(attrs));
                    EMStore.User u = store.user(name);
                    if (attrs != null && u.nickname.isEmpty() && attrs.get("gk_nickname") != null) u.nickname = attrs.get("gk_nickname");
                    if (attrs != null && u.avatarUrl.isEmpty() && attrs.get("gk_avatar") != null) u.avatarUrl = attrs.get("gk_avatar");
                }
            } else {
                if (user == null) return null;
                EMConversation c = store.conversationsOf(user).get(groupId);
                if (c != null && c.type == EMConversation.EMConversationType.Chat) return null;
                g = new EMGroup(groupId, groupId, user);
                g.open = true;
            }
            store.groups.put(groupId, g);
            store.save();
        }
        if (g.open && user != null && !g.has(user)) {
            g.members.add(user);
            store.save();
        }
        return g;
    }

    static Map<String, String> merge(EMGroup g, String userId, Map<String, String> attribute) {
        Map<String, String> attrs = g.attributes.get(userId);
        if (attrs == null) {
            attrs = new LinkedHashMap<>();
            g.attributes.put(userId, attrs);
        }
        if (attribute != null) {
            for (Map.Entry<String, String> e : attribute.entrySet()) {
                if (e.getValue() == null || e.getValue().isEmpty()) attrs.remove(e.getKey());
                else attrs.put(e.getKey(), e.getValue());
            }
        }
        return new HashMap<>(attrs);
    }

    /** For EMStandInServer: a copy of a member's attributes; null if none or no such group (none is made). */
    Map<String, String> serverAttributes(String groupId, String userId) {
        EMStore store = store();
        synchronized (store.lock) {
            EMGroup g = groupId == null ? null : store.groups.get(groupId);
            Map<String, String> a = g == null ? null : g.attributes.get(userId);
            return a == null ? null : new HashMap<>(a);
        }
    }

    /** For EMStandInServer: a change made by the server; listeners hear of it if the logged-in user is in the group. */
    boolean serverSetAttributes(String groupId, String userId, Map<String, String> attribute) {
        Map<String, String> merged;
        boolean tell;
        EMStore store = store();
        synchronized (store.lock) {
            EMGroup g = ensureGroup(groupId, null);
            if (g == null || !g.has(userId)) return false;
            merged = merge(g, userId, attribute);
            store.save();
            tell = store.currentUser != null && g.has(store.currentUser) && !store.currentUser.equals(userId);
        }
        // The member itself is passed as the one who made the change, though the change came from
        // the server. In the real callback the last argument names the operator.
        if (tell) for (EMGroupChangeListener l : listeners) l.onGroupMemberAttributeChanged(groupId, userId, merged, userId);
        return true;
    }
}
