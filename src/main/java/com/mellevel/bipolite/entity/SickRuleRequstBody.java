/*
 * Holds a whole sick leave rule: a name, a priority string and three lists of
 * LeaveAnnualItemEntity rows for statutory, full-pay and overstep sick leave. It combines the
 * fields that GuideFullSickRuleRequstBody and GuideOverstepSickRuleRequstBody each carry part of.
 */
package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;

import java.util.List;

public class SickRuleRequstBody {

    private String sickLeaveName;
    /**
     * The priority is kept as text with no range or format check, so its meaning is left to the
     * code that reads it.
     */
    private String priority ;
    /**
     * Each of the three lists is null until set and is returned by reference, so a caller that
     * changes a returned list changes this body.
     */
    private List<LeaveAnnualItemEntity>  statutorySickLeaveList;
    private List<LeaveAnnualItemEntity>  fullPaySickLeaveList;
    private List<LeaveAnnualItemEntity>  overstepSickLeaveList;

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

    public List<LeaveAnnualItemEntity> getStatutorySickLeaveList() {
        return statutorySickLeaveList;
    }

    public void setStatutorySickLeaveList(List<LeaveAnnualItemEntity> statutorySickLeaveList) {
        this.statutorySickLeaveList = statutorySickLeaveList;
    }

    public List<LeaveAnnualItemEntity> getFullPaySickLeaveList() {
        return fullPaySickLeaveList;
    }

    public void setFullPaySickLeaveList(List<LeaveAnnualItemEntity> fullPaySickLeaveList) {
        this.fullPaySickLeaveList = fullPaySickLeaveList;
    }

    public List<LeaveAnnualItemEntity> getOverstepSickLeaveList() {
        return overstepSickLeaveList;
    }

    public void setOverstepSickLeaveList(List<LeaveAnnualItemEntity> overstepSickLeaveList) {
        this.overstepSickLeaveList = overstepSickLeaveList;
    }
}
