package com.mellevel.bipolite.event.organization_setting;

/**
 * Posted by HttpResultFunc when the server answers with errcode "OrganizationError/&lt;type&gt;";
 * type names the settings screen ("rank", "labor", "cost").
 */
public class OrganizationErrorEvent {

    private String type;

    public OrganizationErrorEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
