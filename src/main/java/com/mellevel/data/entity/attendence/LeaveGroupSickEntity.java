/*
 * Holds a leave group's sick-leave configuration: three lists of LeaveAnnualItemEntity rows, one
 * for each category the field names give, plus a priority and a sick-leave name. Jackson fills the
 * values and skips unknown JSON properties.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveGroupSickEntity implements Serializable {

    /**
     * All three lists use LeaveAnnualItemEntity as the element type, and any of them is null when
     * the input omits it.
     */
    private List<LeaveAnnualItemEntity> statutorySickLeaveList;
    private List<LeaveAnnualItemEntity> fullPaySickLeaveList;
    private List<LeaveAnnualItemEntity> overstepSickLeaveList;
    /**
     * Priority is kept as a String with no parsing or range check here, so callers must interpret
     * or compare it themselves.
     */
    private String priority;
    private String sickLeaveName;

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

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSickLeaveName() {
        return sickLeaveName;
    }

    public void setSickLeaveName(String sickLeaveName) {
        this.sickLeaveName = sickLeaveName;
    }

}
