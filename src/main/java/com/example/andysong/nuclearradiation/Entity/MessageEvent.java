/*
 * Wraps one text message that is set in the constructor and only read afterwards.
 */
package com.example.andysong.nuclearradiation.Entity;

public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
