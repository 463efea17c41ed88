package com.mellevel.data.entity.attendence;

/**
 * One department on the path from the company to the employee.
 */
public class EmployeeCrumbEntity {
    private String orgId;
    private String crumb;

    public String getOrgId() {
        return orgId;
    }

    public String getCrumb() {
        return crumb;
    }
}
