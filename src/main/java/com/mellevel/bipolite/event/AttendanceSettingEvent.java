package com.mellevel.bipolite.event;

/**
 * Posted when something the open screens show has changed; type says what.
 */
public class AttendanceSettingEvent {

    private String type;

    public AttendanceSettingEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
