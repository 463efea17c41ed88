package com.mellevel.bipolite.event.organization_setting;

/**
 * A master-data list (rank, labor, cost, position) changed.
 */
public class OrganizationRankEvent {
    private final String type;

    public OrganizationRankEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
