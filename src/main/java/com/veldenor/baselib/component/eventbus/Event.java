/*
 * Immutable bus message that pairs an int code with a payload. The one-argument create gives a
 * null payload typed as Object.
 */
package com.veldenor.baselib.component.eventbus;

/**
 * Event bus message: a code (see EventCost) and an optional payload.
 */
public class Event<T> {
    private final int code;
    private final T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public static Event<Object> create(int code) {
        return new Event<>(code, null);
    }

    public static <T> Event<T> create(int code, T data) {
        return new Event<>(code, data);
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
