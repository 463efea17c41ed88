package com.mellevel.bipolite.event;

/**
 * Posted by HttpResultFunc when the server answers with errcode "AttendanceNameDuplicated"; msg is the server's errmsg.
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
