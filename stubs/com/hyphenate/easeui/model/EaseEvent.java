// Stands in for the EaseUI kit's EaseEvent (com.hyphenate.easeui.model, not served): what EaseFlowBus carries.
package com.hyphenate.easeui.model;

public class EaseEvent {
    public enum TYPE { GROUP, CONTACT, MESSAGE, CONVERSATION, NOTIFY }

    private final String event;
    private final TYPE type;
    private final String message;

    public EaseEvent(String event, TYPE type, String message) {
        this.event = event;
        this.type = type;
        this.message = message;
    }

    public String getEvent() {
        return event;
    }

    public TYPE getType() {
        return type;
    }

    /** The id the event is about (a group or conversation id). */
    public String getMessage() {
        return message;
    }
}
