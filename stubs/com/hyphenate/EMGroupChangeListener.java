// Stands in for the Hyphenate chat SDK's EMGroupChangeListener (com.hyphenate, not served).
// Changes of groups the logged-in user is in, made by someone else. Called on the thread that made the change, never
// through the main looper.
package com.hyphenate;

import java.util.Map;

public interface EMGroupChangeListener {
    default void onMemberJoined(String groupId, String member) {
    }

    default void onMemberExited(String groupId, String member) {
    }

    default void onGroupDestroyed(String groupId, String groupName) {
    }

    /** attribute holds all attributes of userId after the change; from is who changed them. */
    default void onGroupMemberAttributeChanged(String groupId, String userId, Map<String, String> attribute, String from) {
    }
}
