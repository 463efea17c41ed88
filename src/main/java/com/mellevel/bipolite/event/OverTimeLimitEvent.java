package com.mellevel.bipolite.event;

/**
 * Posted by HttpResultFunc when the server answers with errcode "OverTimeLimit"; msg is the server's errmsg.
 */
public class OverTimeLimitEvent {

    private String msg;

    public OverTimeLimitEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
