/*
 * Binds a leave group id, a type string and two string lists from JSON, skipping unknown keys. No
 * rule here links the type to which list is filled, so both lists may be set, empty or null.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveUnitEntity implements Serializable {
    private String leaveGroupId;
    private String type;
    private List<String> leaveUnitFixedList;
    private List<String> leaveUnitSchedulingList;

    public String getLeaveGroupId() {
        return leaveGroupId;
    }

    public void setLeaveGroupId(String leaveGroupId) {
        this.leaveGroupId = leaveGroupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getLeaveUnitFixedList() {
        return leaveUnitFixedList;
    }

    /**
     * Keeps the caller's list as is; neither list is copied or wrapped, so mutations made
     * elsewhere are visible here.
     */
    public void setLeaveUnitFixedList(List<String> leaveUnitFixedList) {
        this.leaveUnitFixedList = leaveUnitFixedList;
    }

    public List<String> getLeaveUnitSchedulingList() {
        return leaveUnitSchedulingList;
    }

    public void setLeaveUnitSchedulingList(List<String> leaveUnitSchedulingList) {
        this.leaveUnitSchedulingList = leaveUnitSchedulingList;
    }
}
