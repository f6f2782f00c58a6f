// Stands in for the Hyphenate chat SDK's EMConnectionListener (com.hyphenate, not served).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);

    default void onLogout(int errorCode) {
    }

    default void onTokenExpired() {
    }

    default void onTokenWillExpire() {
    }
}
