package com.mellevel.bipolite.event;

/**
 * Posted by HttpResultFunc when the server answers with errcode "LeaveMsg"; msg is the server's errmsg.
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
