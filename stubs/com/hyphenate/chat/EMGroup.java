// Stands in for the Hyphenate chat SDK's EMGroup (com.hyphenate.chat, not served): a group of the stand-in's store.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroup {
    final String groupId;
    String groupName;
    final String owner;
    /** Members other than the owner. Guarded by the store's lock. */
    final List<String> members = new ArrayList<>();
    /** Member -> its attributes. Guarded by the store's lock. */
    final Map<String, Map<String, String>> attributes = new LinkedHashMap<>();
    /** Made without the server's word (see EMStandInServer): whoever uses its id joins it. */
    boolean open;

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    /** The members other than the owner, as a new list on each call. */
    public List<String> getMembers() {
        synchronized (EMStore.INSTANCE.lock) {
            return new ArrayList<>(members);
        }
    }

    public int getMemberCount() {
        synchronized (EMStore.INSTANCE.lock) {
            return members.size() + 1;
        }
    }

    boolean has(String user) {
        return owner.equals(user) || members.contains(user);
    }

    /** Owner first. */
    List<String> everyone() {
        List<String> all = new ArrayList<>();
        all.add(owner);
        all.addAll(members);
        return all;
    }
}
