/*
 * Wraps an int code and an optional typed payload so EventBus subscribers can tell events apart by
 * code.
 */
package com.ralrevel.lib_common.event;

/**
 * A coded event on EventBus with optional data.
 */
public class EventBusEvent<T> {
    private final int code;
    /**
     * Stays null when the code-only constructor is used.
     */
    private T data;

    public EventBusEvent(int code) {
        this.code = code;
    }

    public EventBusEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
