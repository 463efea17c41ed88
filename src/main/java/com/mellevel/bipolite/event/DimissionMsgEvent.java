package com.mellevel.bipolite.event;

/**
 * Posted by HttpResultFunc when the server answers with errcode "DimissionMsg/&lt;type&gt;": type
 * names the case the screens tell apart ("DIMISSION", "rank", "Schedule_Delete", ...), msg is the
 * server's errmsg.
 */
public class DimissionMsgEvent {

    private String type;
    private String msg;

    public DimissionMsgEvent(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
