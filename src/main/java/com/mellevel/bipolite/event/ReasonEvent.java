package com.mellevel.bipolite.event;

/**
 * A reason the user typed (for a refusal, an overtime, ...); type says which screen asked.
 */
public class ReasonEvent {

    private String type;
    private String reason;

    public ReasonEvent(String type, String reason) {
        this.type = type;
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }
}
