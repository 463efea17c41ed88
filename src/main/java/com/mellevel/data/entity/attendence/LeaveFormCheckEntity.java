/*
 * Reports whether a person has an attendance group and a leave group, together with the attendance
 * group's id, name and type, as read by Jackson with unknown keys ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveFormCheckEntity implements Serializable {

    /**
     * attendanceGroupType, attendanceGroupId and attendanceGroupName are Strings and stay null
     * when absent from the JSON.
     */
    private String attendanceGroupType;
    private String attendanceGroupId;
    private String attendanceGroupName;
    /**
     * hasLeaveGroup and hasAttendanceGroup are Boolean wrappers that stay null when the key is
     * absent; unboxing isHasLeaveGroup() in an if throws NullPointerException, so test with
     * Boolean.TRUE.equals.
     */
    private Boolean hasLeaveGroup;
    private Boolean hasAttendanceGroup;

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public String getAttendanceGroupName() {
        return attendanceGroupName;
    }

    public void setAttendanceGroupName(String attendanceGroupName) {
        this.attendanceGroupName = attendanceGroupName;
    }

    public String getAttendanceGroupType() {
        return attendanceGroupType;
    }

    public void setAttendanceGroupType(String attendanceGroupType) {
        this.attendanceGroupType = attendanceGroupType;
    }

    public Boolean isHasAttendanceGroup() {
        return hasAttendanceGroup;
    }

    public void setHasAttendanceGroup(Boolean hasAttendanceGroup) {
        this.hasAttendanceGroup = hasAttendanceGroup;
    }

    public Boolean isHasLeaveGroup() {
        return hasLeaveGroup;
    }

    public void setHasLeaveGroup(Boolean hasLeaveGroup) {
        this.hasLeaveGroup = hasLeaveGroup;
    }
}
