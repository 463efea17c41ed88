/*
 * Pairs an employee id with the id and name of a leave group, read by Jackson with unknown keys
 * ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveEmployeeHasGroupEntity implements Serializable {

    /**
     * All three fields stay null when their keys are absent from the JSON.
     */
    private String employeeId;
    private String leaveGroupId;
    private String leaveGroupName;


    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getLeaveGroupId() {
        return leaveGroupId;
    }

    public void setLeaveGroupId(String leaveGroupId) {
        this.leaveGroupId = leaveGroupId;
    }

    public String getLeaveGroupName() {
        return leaveGroupName;
    }

    public void setLeaveGroupName(String leaveGroupName) {
        this.leaveGroupName = leaveGroupName;
    }
}
