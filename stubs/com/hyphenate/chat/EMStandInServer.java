// Part of the Hyphenate chat SDK stand-in (no counterpart in the SDK): the IM service's server side.
// As the app's own server sees it (in the real service, its REST API). The stand-in backend plugs in here:
// - setGroupSource: how a chat-room id that the backend handed out (api/user/im/room -> room_id) becomes a group on
//   its first use. The function gets the id and answers member user name (hx_user_name) -> that member's group
//   attributes, owner first (a LinkedHashMap), or null for an id it does not know. The app reads these attributes:
//   nm_nickname, nm_avatar (anonymous name and avatar), gk_nickname, gk_avatar (real ones), is_nm ("true" while
//   anonymous), hx_username, bottle_id, jiyu_userId (the app's user id). It is called under the store's lock: it must
//   not call back into the IM classes. Both sides must run in one class loader (e.g. the backend started from a
//   Robolectric test, inside its sandbox).
// - sendMessage: a message from another user (e.g. the peer's device), heard by the logged-in user's listeners.
// - setMemberAttributes: the server changes a member's attributes (e.g. after api/bottle/identity/reveal); the
//   logged-in user's group listeners hear of it when it is another member's change; memberAttributes reads them.
package com.hyphenate.chat;

import java.util.Map;
import java.util.function.Function;

public final class EMStandInServer {
    private static volatile Function<String, Map<String, Map<String, String>>> groupSource;

    private EMStandInServer() {
    }

    /** null removes the source. */
    public static void setGroupSource(Function<String, Map<String, Map<String, String>>> source) {
        groupSource = source;
    }

    static Function<String, Map<String, Map<String, String>>> groupSource() {
        return groupSource;
    }

    /** Sends a message as user from (the server's send API): as sendMessage does for the logged-in user. */
    public static void sendMessage(String from, EMMessage message) {
        EMClient.getInstance().chatManager().send(from, message);
    }

    /** userId's attributes in the group, or null when the group has not been made yet or they have none. */
    public static Map<String, String> memberAttributes(String groupId, String userId) {
        return EMClient.getInstance().groupManager().serverAttributes(groupId, userId);
    }

    /** false if there is no such group or userId is not in it. */
    public static boolean setMemberAttributes(String groupId, String userId, Map<String, String> attributes) {
        return EMClient.getInstance().groupManager().serverSetAttributes(groupId, userId, attributes);
    }
}
