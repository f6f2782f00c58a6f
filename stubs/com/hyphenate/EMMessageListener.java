// Stands in for the Hyphenate chat SDK's EMMessageListener (com.hyphenate, not served).
// Messages that reach the logged-in user. The stand-in calls it on the thread that sent the message, never through the
// main looper.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }
}
