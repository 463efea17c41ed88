package com.mellevel.bipolite.event;

/**
 * Posted when something the open screens show has changed; type says what.
 */
public class NotifyLeaveEvent {

    private String type;

    public NotifyLeaveEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
