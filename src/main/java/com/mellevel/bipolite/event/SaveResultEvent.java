package com.mellevel.bipolite.event;

/**
 * One edit tab (info, education, work, identy, organization) was saved by the server.
 */
public class SaveResultEvent {
    private final String type;

    public SaveResultEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
