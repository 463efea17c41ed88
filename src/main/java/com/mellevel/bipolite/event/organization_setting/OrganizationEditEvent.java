package com.mellevel.bipolite.event.organization_setting;

/**
 * Posted by HttpResultFunc when the server answers with errcode "OrganizationEdit"; msg is the server's errmsg.
 */
public class OrganizationEditEvent {

    private String msg;

    public OrganizationEditEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
