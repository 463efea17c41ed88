package com.mellevel.bipolite.event;

/**
 * The server refused an attendance group name already in use; msg is its message.
 */
public class AttendanceNameDuplicatedEvent {

    private String msg;

    public AttendanceNameDuplicatedEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
