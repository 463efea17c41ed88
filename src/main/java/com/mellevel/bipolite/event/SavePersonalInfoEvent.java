package com.mellevel.bipolite.event;

/**
 * Asks the edit tabs of the given type (personal, organization) to save themselves.
 */
public class SavePersonalInfoEvent {
    private final String type;

    public SavePersonalInfoEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
