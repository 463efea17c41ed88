/*
 * Carries the fields of a leave-duration request as a plain bean that Jackson binds from JSON
 * through its getters and setters. Every field starts null and stays null unless set, so callers
 * must check before unboxing the dates or reading the list. The class only stores values: no check
 * ties the begin date to the end date, or a half-day marker to its date.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so extra fields from the
 * sender are dropped silently, and a misspelled key is also lost without an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveRequestDurationBody implements Serializable {
    private String beginDateHalfDay;
    private String leaveType;
    /**
     * Boxed Long rather than long, so an absent date stays null; auto-unboxing a null here throws
     * NullPointerException.
     */
    private Long endDate;
    private Long beginDate;
    private String endDateHalfDay;
    private String employeeId;
    private String attendanceGroupType;
    private String attendanceGroupId;
    private String leaveUnit;
    private String timeZone;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * this object.
     */
    private List<String> shiftSchedulingIdList;

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginDateHalfDay() {
        return beginDateHalfDay;
    }

    public void setBeginDateHalfDay(String beginDateHalfDay) {
        this.beginDateHalfDay = beginDateHalfDay;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getEndDateHalfDay() {
        return endDateHalfDay;
    }

    public void setEndDateHalfDay(String endDateHalfDay) {
        this.endDateHalfDay = endDateHalfDay;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getAttendanceGroupType() {
        return attendanceGroupType;
    }

    public void setAttendanceGroupType(String attendanceGroupType) {
        this.attendanceGroupType = attendanceGroupType;
    }

    public String getLeaveUnit() {
        return leaveUnit;
    }

    public void setLeaveUnit(String leaveUnit) {
        this.leaveUnit = leaveUnit;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public List<String> getShiftSchedulingIdList() {
        return shiftSchedulingIdList;
    }

    public void setShiftSchedulingIdList(List<String> shiftSchedulingIdList) {
        this.shiftSchedulingIdList = shiftSchedulingIdList;
    }
}
