/*
 * Holds a long endLandTime and an employee status string, with plain getters and setters.
 */
package com.mellevel.bipolite.entity;

import java.io.Serializable;

/**
 * 最后工作日Entity
 */
public class LastWorkingDateEntity implements Serializable {
    /**
     * A primitive long reads 0 rather than null when it is never set, so a reader cannot tell an
     * unset value from a real zero.
     */
    private long endLandTime;
    private String employeeStatus;

    public long getEndLandTime() {
        return endLandTime;
    }

    public void setEndLandTime(long endLandTime) {
        this.endLandTime = endLandTime;
    }

    public String getEmployeeStatus() {
        return employeeStatus;
    }

    public void setEmployeeStatus(String employeeStatus) {
        this.employeeStatus = employeeStatus;
    }
}
