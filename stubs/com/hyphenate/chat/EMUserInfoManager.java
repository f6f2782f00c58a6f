// Stands in for the Hyphenate chat SDK's EMUserInfoManager (com.hyphenate.chat, not served).
// Users' public profiles in the stand-in's store. A user's profile is what that user set with updateOwnInfo (or, until
// then, the real name and avatar that the app's server gave as group attributes gk_nickname/gk_avatar); unknown users
// are left out.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMUserInfoManager {
    EMUserInfoManager() {
    }

    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        Map<String, EMUserInfo> result = new LinkedHashMap<>();
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            if (store.currentUser == null) {
                result = null;
            } else if (userIds != null) {
                for (String id : userIds) {
                    EMStore.User u = id == null ? null : store.users.get(id);
                    if (u == null) continue;
                    EMUserInfo info = new EMUserInfo();
                    info.setUserId(id);
                    info.setNickname(u.nickname);
                    info.setAvatarUrl(u.avatarUrl);
                    result.put(id, info);
                }
            }
        }
        if (result == null) callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
        else callback.onSuccess(result);
    }

    /** Merges the fields that are set into the logged-in user's profile; the value is the profile as JSON. */
    public void updateOwnInfo(EMUserInfo userInfo, EMValueCallBack<String> callback) {
        String json = null;
        EMStore store = EMStore.INSTANCE;
        synchronized (store.lock) {
            if (store.currentUser != null && userInfo != null) {
                EMStore.User u = store.user(store.currentUser);
                if (userInfo.getNickname() != null) u.nickname = userInfo.getNickname();
                if (userInfo.getAvatarUrl() != null) u.avatarUrl = userInfo.getAvatarUrl();
                store.save();
                try {
                    json = new JSONObject().put("nickname", u.nickname).put("avatarurl", u.avatarUrl).toString();
                } catch (JSONException e) {
                    json = "{}";
                }
            }
        }
        if (callback == null) return;
        if (json == null) callback.onError(store.currentUser == null ? EMError.USER_NOT_LOGIN : EMError.INVALID_PARAM, "cannot update");
        else callback.onSuccess(json);
    }
}
