// Stands in for the EaseUI kit's EaseIMCache (com.hyphenate.easeui, not served): user and group profiles by id.
package com.hyphenate.easeui;

import com.hyphenate.easeui.model.EaseGroupProfile;
import com.hyphenate.easeui.model.EaseProfile;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EaseIMCache {
    private final Map<String, EaseProfile> users = new ConcurrentHashMap<>();
    private final Map<String, EaseGroupProfile> groups = new ConcurrentHashMap<>();

    /** Group profiles among them go to the group cache. */
    public void updateUsers(List<? extends EaseProfile> profiles) {
        if (profiles == null) return;
        for (EaseProfile p : profiles) {
            if (p instanceof EaseGroupProfile) insertGroup((EaseGroupProfile) p);
            else insertUser(p);
        }
    }

    public void insertUser(EaseProfile profile) {
        if (profile != null && profile.getId() != null) users.put(profile.getId(), profile);
    }

    public EaseProfile getUser(String id) {
        return id == null ? null : users.get(id);
    }

    public void insertGroup(EaseGroupProfile profile) {
        if (profile != null && profile.getId() != null) groups.put(profile.getId(), profile);
    }

    public EaseGroupProfile getGroup(String id) {
        return id == null ? null : groups.get(id);
    }

    public void clear() {
        users.clear();
        groups.clear();
    }
}
