/*
 * Holds a sick leave name, a priority and the LeaveAnnualItemEntity rows for overstep sick leave,
 * each exposed through a plain getter and setter.
 */
package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;

import java.util.List;

public class GuideOverstepSickRuleRequstBody {

    private String sickLeaveName;
    /**
     * The priority is free text with no parsing or range check here, so any meaning it has is
     * applied by the code that reads it.
     */
    private String priority;
    private List<LeaveAnnualItemEntity> overstepSickLeaveList;

    public String getSickLeaveName() {
        return sickLeaveName;
    }

    public void setSickLeaveName(String sickLeaveName) {
        this.sickLeaveName = sickLeaveName;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public List<LeaveAnnualItemEntity> getOverstepSickLeaveList() {
        return overstepSickLeaveList;
    }

    public void setOverstepSickLeaveList(List<LeaveAnnualItemEntity> overstepSickLeaveList) {
        this.overstepSickLeaveList = overstepSickLeaveList;
    }
}
