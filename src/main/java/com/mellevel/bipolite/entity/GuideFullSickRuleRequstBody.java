/*
 * Holds a sick leave name and the LeaveAnnualItemEntity rows for full-pay sick leave as plain
 * fields with getters and setters.
 */
package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;

import java.util.List;

public class GuideFullSickRuleRequstBody {

    private String sickLeaveName;
    /**
     * Stays null until set, and the list is returned by reference, so edits made through the
     * getter change this body.
     */
    private List<LeaveAnnualItemEntity> fullPaySickLeaveList;

    public String getSickLeaveName() {
        return sickLeaveName;
    }

    public void setSickLeaveName(String sickLeaveName) {
        this.sickLeaveName = sickLeaveName;
    }

    public List<LeaveAnnualItemEntity> getFullPaySickLeaveList() {
        return fullPaySickLeaveList;
    }

    public void setFullPaySickLeaveList(List<LeaveAnnualItemEntity> fullPaySickLeaveList) {
        this.fullPaySickLeaveList = fullPaySickLeaveList;
    }
}
