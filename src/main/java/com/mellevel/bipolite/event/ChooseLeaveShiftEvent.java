package com.mellevel.bipolite.event;

/**
 * The shifts chosen for a leave or outgoing form (data: their JSON list).
 */
public class ChooseLeaveShiftEvent {

    private String type;
    private String data;

    public ChooseLeaveShiftEvent(String type, String data) {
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
