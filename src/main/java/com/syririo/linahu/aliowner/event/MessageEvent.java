package com.syririo.linahu.aliowner.event;

/**
 * EventBus message carrying one string, e.g. "refresh" or "logout". Screens read it as
 * getMessage(), getType(), getTag() or getAction(); all four return the same string.
 */
public class MessageEvent {

    private final String message;

    /**
     * The string is stored as given; a null is accepted and then returned by all four getters.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return message;
    }

    public String getTag() {
        return message;
    }

    public String getAction() {
        return message;
    }
}
