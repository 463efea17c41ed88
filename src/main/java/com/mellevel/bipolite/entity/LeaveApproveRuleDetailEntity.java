/*
 * Holds one leave approve rule detail row with two limits kept as strings.
 */
package com.mellevel.bipolite.entity;

import java.io.Serializable;

public class LeaveApproveRuleDetailEntity implements Serializable {

    /**
     * Neither limit is parsed or checked here, so non-numeric or empty text passes through to the
     * reader.
     */
    private String leaveDaysLimit;
    private String approveDaysLimit;

    public String getApproveDaysLimit() {
        return approveDaysLimit;
    }

    public void setApproveDaysLimit(String approveDaysLimit) {
        this.approveDaysLimit = approveDaysLimit;
    }

    public String getLeaveDaysLimit() {
        return leaveDaysLimit;
    }

    public void setLeaveDaysLimit(String leaveDaysLimit) {
        this.leaveDaysLimit = leaveDaysLimit;
    }
}
