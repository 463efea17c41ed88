/*
 * Carries one leave record as read from JSON: hour and shift durations, attendance group type,
 * unit, type, special leave name, status, day count, begin and end times with half-day markers,
 * days off, pending approver and form id. Every field is a String, so numeric and time values
 * arrive unparsed. Each field has a plain getter and setter with no validation or defaulting, and
 * Jackson skips unknown properties on read.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveRecordItemEntity implements Serializable {

    /**
     * Hour and shift durations are stored separately, and nothing here keeps them consistent with
     * each other or with days.
     */
    private String durationHour;
    private String durationShift;
    private String attendanceGroupType;
    private String leaveUnit;
    private String specialLeaveName;
    private String leaveType;
    private String status;
    /**
     * The day count is text, not a number, so a caller doing arithmetic must parse it and handle
     * null or malformed input.
     */
    private String days;
    /**
     * The begin time is paired with beginDateHalfDay, as the end time is with endDateHalfDay;
     * neither string's format is checked here.
     */
    private String beginTime;
    private String beginDateHalfDay;
    private String endTime;
    private String endDateHalfDay;
    private String daysOff;
    /**
     * This holds a single String rather than a list, so if there are several approvers, how they
     * are encoded is left to the source.
     */
    private String pendingApprover;
    private String leaveFormId;

    public String getDurationHour() {
        return durationHour;
    }

    public void setDurationHour(String durationHour) {
        this.durationHour = durationHour;
    }

    public String getDurationShift() {
        return durationShift;
    }

    public void setDurationShift(String durationShift) {
        this.durationShift = durationShift;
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

    public String getSpecialLeaveName() {
        return specialLeaveName;
    }

    public void setSpecialLeaveName(String specialLeaveName) {
        this.specialLeaveName = specialLeaveName;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginDateHalfDay() {
        return beginDateHalfDay;
    }

    public void setBeginDateHalfDay(String beginDateHalfDay) {
        this.beginDateHalfDay = beginDateHalfDay;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndDateHalfDay() {
        return endDateHalfDay;
    }

    public void setEndDateHalfDay(String endDateHalfDay) {
        this.endDateHalfDay = endDateHalfDay;
    }

    public String getDaysOff() {
        return daysOff;
    }

    public void setDaysOff(String daysOff) {
        this.daysOff = daysOff;
    }

    public String getPendingApprover() {
        return pendingApprover;
    }

    public void setPendingApprover(String pendingApprover) {
        this.pendingApprover = pendingApprover;
    }

    public String getLeaveFormId() {
        return leaveFormId;
    }

    public void setLeaveFormId(String leaveFormId) {
        this.leaveFormId = leaveFormId;
    }

}
