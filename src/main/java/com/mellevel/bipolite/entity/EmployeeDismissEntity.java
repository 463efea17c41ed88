/*
 * Holds the two inputs of an employee dismissal: the reason text and the last working day as a
 * long.
 */
package com.mellevel.bipolite.entity;

import java.io.Serializable;

public class EmployeeDismissEntity implements Serializable{
    private String resignReason;//离职原因
    /**
     * A primitive long, so an unset date reads as 0 rather than null.
     */
    private long lastWorkingDate;//最后一天工作日期

    public String getResignReason() {
        return resignReason;
    }

    public void setResignReason(String resignReason) {
        this.resignReason = resignReason;
    }

    public long getLastWorkingDate() {
        return lastWorkingDate;
    }

    public void setLastWorkingDate(long lastWorkingDate) {
        this.lastWorkingDate = lastWorkingDate;
    }
}
