package com.mellevel.bipolite.event.organization_setting;

/**
 * The server refused a master-data save of this type (rank, labor, cost); the form clears its check.
 */
public class OrganizationErrorEvent {
    private final String type;

    public OrganizationErrorEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
