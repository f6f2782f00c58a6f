// Stands in for the KJChat keyboard's emoji item (org.kymjs.chat, not served).
package org.kymjs.chat.bean;

public class Emojicon {
    private final String value;

    public Emojicon(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
