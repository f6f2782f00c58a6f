// Stands in for the EaseUI kit's EaseIM (com.hyphenate.easeui, not served).
// Starts the IM SDK stand-in and holds the kit's state: the logged-in user's profile (kept in the kit's preferences, so
// a restart keeps it with the SDK's session), the profile cache and providers, the route for chat screens, connection
// listeners.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.common.helper.EasePreferenceManager;
import com.hyphenate.easeui.interfaces.EaseConnectionListener;
import com.hyphenate.easeui.model.EaseProfile;
import com.hyphenate.easeui.provider.EaseCustomActivityRoute;
import com.hyphenate.easeui.provider.EaseGroupProfileProvider;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EaseIM {
    private static final String KEY_USER_ID = "ease_current_user_id";
    private static final String KEY_USER_NAME = "ease_current_user_name";
    private static final String KEY_USER_AVATAR = "ease_current_user_avatar";

    public static final EaseIMCache cache = new EaseIMCache();
    public static volatile EaseUserProfileProvider userProvider;
    public static volatile EaseGroupProfileProvider groupProfileProvider;
    private static volatile EaseCustomActivityRoute customActivityRoute;
    private static volatile Context context;
    private static volatile EaseProfile currentUser;
    private static final List<EaseConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private static final EMConnectionListener BRIDGE = new EMConnectionListener() {
        @Override
        public void onConnected() {
            for (EaseConnectionListener l : connectionListeners) l.onConnected();
        }

        @Override
        public void onDisconnected(int errorCode) {
            for (EaseConnectionListener l : connectionListeners) l.onDisconnected(errorCode);
        }

        @Override
        public void onLogout(int errorCode) {
            for (EaseConnectionListener l : connectionListeners) l.onLogout(errorCode, null);
        }
    };

    private EaseIM() {
    }

    public static void init(Context appContext, EMOptions options) {
        Context app = appContext.getApplicationContext();
        context = app != null ? app : appContext;
        connectionListeners.clear();
        cache.clear();
        EMClient.getInstance().init(context, options);
        EMClient.getInstance().addConnectionListener(BRIDGE);
        currentUser = null;
        String id = EMClient.getInstance().getCurrentUser();
        EasePreferenceManager prefs = EasePreferenceManager.getInstance();
        if (id != null && id.equals(prefs.getString(KEY_USER_ID))) {
            currentUser = new EaseProfile(id, prefs.getString(KEY_USER_NAME), prefs.getString(KEY_USER_AVATAR));
        }
    }

    public static Context getContext() {
        return context;
    }

    /** Logs the user in with the token of the app's server; on success the profile becomes the current user. */
    public static void login(EaseProfile user, String token, EMCallBack callback) {
        EMClient.getInstance().loginWithToken(user.getId(), token, new EMCallBack() {
            @Override
            public void onSuccess() {
                updateCurrentUser(user);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) callback.onError(code, error);
            }
        });
    }

    public static void logout(boolean unbindDeviceToken) {
        logout(unbindDeviceToken, null);
    }

    public static void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken);
        currentUser = null;
        cache.clear();
        EasePreferenceManager prefs = EasePreferenceManager.getInstance();
        prefs.remove(KEY_USER_ID);
        prefs.remove(KEY_USER_NAME);
        prefs.remove(KEY_USER_AVATAR);
        if (callback != null) callback.onSuccess();
    }

    /** The logged-in user's profile (only its id until one is set); null when nobody is logged in. */
    public static EaseProfile getCurrentUser() {
        String id = EMClient.getInstance().getCurrentUser();
        if (id == null) return null;
        EaseProfile user = currentUser;
        if (user == null || !id.equals(user.getId())) {
            user = new EaseProfile(id);
            currentUser = user;
        }
        return user;
    }

    public static void updateCurrentUser(EaseProfile user) {
        if (user == null) return;
        currentUser = user;
        cache.insertUser(user);
        EasePreferenceManager prefs = EasePreferenceManager.getInstance();
        prefs.putString(KEY_USER_ID, user.getId());
        prefs.putString(KEY_USER_NAME, user.getName());
        prefs.putString(KEY_USER_AVATAR, user.getAvatar());
    }

    public static void updateUsersInfo(List<? extends EaseProfile> users) {
        cache.updateUsers(users);
    }

    public static void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public static EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }

    public static void setGroupProfileProvider(EaseGroupProfileProvider provider) {
        groupProfileProvider = provider;
    }

    public static EaseGroupProfileProvider getGroupProfileProvider() {
        return groupProfileProvider;
    }

    public static void setCustomActivityRoute(EaseCustomActivityRoute route) {
        customActivityRoute = route;
    }

    public static EaseCustomActivityRoute getCustomActivityRoute() {
        return customActivityRoute;
    }

    public static void addConnectionListener(EaseConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public static void removeConnectionListener(EaseConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
