package com.mellevel.bipolite.event;

/**
 * An administrator was added (new), edited (edit) or removed (delete).
 */
public class ChoosePermissionEvent {
    private final String type;

    public ChoosePermissionEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
