package com.mellevel.bipolite.event;

/**
 * The server refused a leave form with a message for the applicant.
 */
public class LeaveMsgEvent {

    private String msg;

    public LeaveMsgEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
