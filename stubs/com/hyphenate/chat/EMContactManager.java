// Stands in for the Hyphenate chat SDK's EMContactManager (com.hyphenate.chat, not served).
// The logged-in user's blacklist, kept in the stand-in's store. A blacklisted user's one-to-one messages do not reach
// the user.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    EMContactManager() {
    }

    private static String me(EMStore store) throws HyphenateException {
        if (store.currentUser == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        return store.currentUser;
    }

    public List<String> getBlackListUsernames() {
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            return store.currentUser == null ? new ArrayList<>() : new ArrayList<>(store.blacklist(store.currentUser));
        }
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            // Reads the blacklist kept in this process's store, where the real SDK fetches it from
            // the server.
            return new ArrayList<>(store.blacklist(me(store)));
        }
    }

    /** both is taken as given: the blacklisted user's messages stop either way. */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            String me = me(store);
            if (username == null || username.isEmpty() || username.equals(me)) {
                throw new HyphenateException(EMError.INVALID_PARAM, "cannot blacklist this user");
            }
            store.blacklist(me).add(username);
            store.save();
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            store.blacklist(me(store)).remove(username);
            store.save();
        }
    }

    public void asyncGetBlackListFromServer(EMValueCallBack<List<String>> callback) {
        List<String> list;
        // Runs and calls back on the calling thread before returning, where the real SDK's async
        // methods call back from a worker thread.
        try {
            list = getBlackListFromServer();
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess(list);
    }

    public void asyncAddUserToBlackList(String username, boolean both, EMCallBack callback) {
        try {
            addUserToBlackList(username, both);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess();
    }

    public void asyncRemoveUserFromBlackList(String username, EMCallBack callback) {
        try {
            removeUserFromBlackList(username);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess();
    }
}
