// Stands in for the Hyphenate chat SDK's EMCmdMessageBody (com.hyphenate.chat, not served).
// A command message, delivered to listeners and not kept in conversations.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:" + action;
    }
}
