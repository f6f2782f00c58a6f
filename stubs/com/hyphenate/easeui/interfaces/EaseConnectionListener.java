// Stands in for the EaseUI kit's EaseConnectionListener (com.hyphenate.easeui.interfaces, not served).
// The IM connection as EaseIM passes it on; every method may be left as it is.
package com.hyphenate.easeui.interfaces;

public class EaseConnectionListener {
    public void onConnected() {
    }

    public void onDisconnected(int errorCode) {
    }

    public void onLogout(int errorCode, String info) {
    }
}
