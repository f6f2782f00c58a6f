// Stands in for the Hyphenate chat SDK's EMCustomMessageBody (com.hyphenate.chat, not served).
// An event name and string parameters.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private String event;
    private final Map<String, String> params = new LinkedHashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /** Never null; a copy. */
    public Map<String, String> getParams() {
        return new LinkedHashMap<>(params);
    }

    /** null clears the parameters. */
    public void setParams(Map<String, String> params) {
        this.params.clear();
        if (params != null) this.params.putAll(params);
    }

    @Override
    public String toString() {
        return "custom:" + event + params;
    }
}
