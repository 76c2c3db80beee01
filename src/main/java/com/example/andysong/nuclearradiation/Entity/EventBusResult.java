package com.example.andysong.nuclearradiation.Entity;

/**
 * Device status posted by Data1Fragment: id "1"/"2" connection, "3" power, "4" device, "5" version.
 */
public class EventBusResult {
    private String id;
    private String message;

    public EventBusResult(String id, String message) {
        this.id = id;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
