// Stands in for the Hyphenate chat SDK's EMClient (com.hyphenate.chat, not served).
// The in-process IM service. Every user's data sits in one store in this process (EMStore), saved under the app's files
// dir, so a restart keeps the login (autoLogin) and the data, and a message that user A sends is at once in user B's
// conversation. Callbacks and listeners run on the calling thread, never through the main looper.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private EMOptions options = new EMOptions();
    private volatile boolean inited;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Reads the store of this app (a new process start: listeners of an earlier start are dropped). */
    public void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.options = options != null ? options : new EMOptions();
        connectionListeners.clear();
        chatManager.listeners.clear();
        groupManager.listeners.clear();
        EMStore store = EMStore.INSTANCE;
        store.load(new File(this.context.getFilesDir(), EMStore.FILE_NAME));
        if (!this.options.getAutoLogin()) {
            synchronized (store.lock) {
                store.currentUser = null;
                store.token = null;
                store.save();
            }
        }
        inited = true;
    }

    public boolean isSdkInited() {
        return inited;
    }

    public Context getContext() {
        return context;
    }

    public EMOptions getOptions() {
        return options;
    }

    public void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new HyphenateException(EMError.INVALID_PARAM, "username or password is empty");
        }
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            if (store.users.containsKey(username) && store.users.get(username).password != null) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exists");
            }
            store.user(username).password = password;
            store.save();
        }
    }

    /**
     * Checks the password against this process's store and calls back synchronously on the calling
     * thread. The real SDK logs in over the network and calls back from its own worker thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        int error = EMError.EM_NO_ERROR;
        String desc = null;
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            EMStore.User u = username == null ? null : store.users.get(username);
            if (u == null || u.password == null) {
                error = EMError.USER_NOT_FOUND;
                desc = "user not found";
            } else if (!u.password.equals(password)) {
                error = EMError.USER_AUTHENTICATION_FAILED;
                desc = "wrong password";
            } else {
                error = startSession(store, username, null);
                desc = "another user is logged in";
            }
        }
        finishLogin(error, desc, callback);
    }

    /** The token is the one the app's server handed out for this user; the stand-in takes any non-empty one. */
    public void loginWithToken(String username, String token, EMCallBack callback) {
        int error;
        String desc;
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            if (username == null || username.isEmpty() || token == null || token.isEmpty()) {
                error = EMError.INVALID_PARAM;
                desc = "username or token is empty";
            } else {
                store.user(username).token = token;
                error = startSession(store, username, token);
                desc = "another user is logged in";
            }
        }
        finishLogin(error, desc, callback);
    }

    private static int startSession(EMStore store, String username, String token) {
        if (store.currentUser != null && !store.currentUser.equals(username)) return EMError.USER_ALREADY_LOGIN;
        store.currentUser = username;
        // A password login gets a token made from the user name here. In the real SDK the server
        // issues the token.
        store.token = token != null ? token : "token." + username;
        store.save();
        return EMError.EM_NO_ERROR;
    }

    private void finishLogin(int error, String desc, EMCallBack callback) {
        if (error != EMError.EM_NO_ERROR) {
            if (callback != null) callback.onError(error, desc);
            return;
        }
        for (EMConnectionListener l : connectionListeners) l.onConnected();
        if (callback != null) callback.onSuccess();
    }

    /** Ends the session; a second call does no harm. */
    public int logout(boolean unbindToken) {
        // unbindToken is ignored here, while in the real SDK true also unbinds the device's push
        // token.
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            store.currentUser = null;
            store.token = null;
            store.save();
        }
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return getCurrentUser() != null;
    }

    public boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    /**
     * Reports only whether a user is logged in, while the real SDK reports whether its connection
     * to the server is currently up.
     */
    public boolean isConnected() {
        return getCurrentUser() != null;
    }

    /** null when nobody is logged in. */
    public String getCurrentUser() {
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            return store.currentUser;
        }
    }

    public String getAccessToken() {
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            return store.token;
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
