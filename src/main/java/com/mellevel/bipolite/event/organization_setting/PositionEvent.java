package com.mellevel.bipolite.event.organization_setting;

/**
 * The positions (type "position") or commission organizations (type "commission") chosen, as
 * JSON.
 */
public class PositionEvent {

    private String type;
    private String data;

    public PositionEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
