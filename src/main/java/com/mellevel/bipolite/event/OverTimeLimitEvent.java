package com.mellevel.bipolite.event;

/**
 * Carries the message shown when an overtime application passes its limit.
 */
public class OverTimeLimitEvent {

    private final String msg;

    public OverTimeLimitEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
