package com.mellevel.bipolite.entity.calendar;

/**
 * A department the employee heads (or belongs to) for the calendar switch.
 */
public class EmployeeHeaderEntity {
    private String orgId;
    private boolean header;

    public String getOrgId() {
        return orgId;
    }

    public boolean isHeader() {
        return header;
    }
}
