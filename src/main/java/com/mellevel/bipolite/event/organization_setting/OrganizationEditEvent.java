package com.mellevel.bipolite.event.organization_setting;

/**
 * The server refused an organization-record change; msg is its message, shown in an alert.
 */
public class OrganizationEditEvent {
    private final String msg;

    public OrganizationEditEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
