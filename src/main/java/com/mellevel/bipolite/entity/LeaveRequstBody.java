/*
 * Holds every field of a leave or outgoing application before it is posted: applicant, department,
 * leave kind and unit, attendance group, shift schedules, date range, duration, reason, time zone,
 * attachment and the approval and copy lists. Fields are plain getter and setter pairs with no
 * checks, so unset strings and lists stay null and unset dates stay 0. @JsonIgnoreProperties lets
 * Jackson read it from JSON that has extra keys.
 */
package com.mellevel.bipolite.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * A leave or outgoing form as posted (leave/leaveform, leave/outgoingform). Dates are
 * milliseconds; a half day is FIRSTHALF or SECONDHALF.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveRequstBody implements Serializable {

    private String orgId;
    private String employeeId;
    private String leaveType;
    /**
     * The class keeps one unit field for each form kind and holds them independently of each
     * other.
     */
    private String leaveUnit;
    private String outgoingUnit;
    private String specialLeaveSettingId;
    /**
     * The attendance group's id, name and type are three separate strings copied in, so they stay
     * consistent only if they are set together.
     */
    private String attendanceGroupId;
    private String attendanceGroupName;
    private String attendanceGroupType;
    /**
     * The setter stores the caller's list itself, so later changes to that list also show up in
     * this body.
     */
    private List<String> shiftSchedulingIdList;
    /**
     * The begin and end dates are longs, so a date that was never set reads 0 rather than null.
     */
    private long beginDate;
    /**
     * The half-day marker is a plain string rather than an enum, so whatever value is set here is
     * kept unchanged.
     */
    private String beginDateHalfDay;
    private long endDate;
    private String endDateHalfDay;
    /**
     * This duration is a string, unlike OvertimeRequstBody's long duration, so the caller formats
     * it before setting it.
     */
    private String duration;
    private String reason;
    /**
     * The time zone is stored as a string next to the millisecond dates, and the class does no
     * conversion between them.
     */
    private String timeZone;
    private String attachment;
    private List<ApproverListBean> approverList;
    /**
     * Each copied entry carries only an employee id, and both lists are stored by reference.
     */
    private List<CcListBean> ccList;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getLeaveUnit() {
        return leaveUnit;
    }

    public void setLeaveUnit(String leaveUnit) {
        this.leaveUnit = leaveUnit;
    }

    public String getOutgoingUnit() {
        return outgoingUnit;
    }

    public void setOutgoingUnit(String outgoingUnit) {
        this.outgoingUnit = outgoingUnit;
    }

    public String getSpecialLeaveSettingId() {
        return specialLeaveSettingId;
    }

    public void setSpecialLeaveSettingId(String specialLeaveSettingId) {
        this.specialLeaveSettingId = specialLeaveSettingId;
    }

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

    public List<String> getShiftSchedulingIdList() {
        return shiftSchedulingIdList;
    }

    public void setShiftSchedulingIdList(List<String> shiftSchedulingIdList) {
        this.shiftSchedulingIdList = shiftSchedulingIdList;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginDateHalfDay() {
        return beginDateHalfDay;
    }

    public void setBeginDateHalfDay(String beginDateHalfDay) {
        this.beginDateHalfDay = beginDateHalfDay;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getEndDateHalfDay() {
        return endDateHalfDay;
    }

    public void setEndDateHalfDay(String endDateHalfDay) {
        this.endDateHalfDay = endDateHalfDay;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public List<ApproverListBean> getApproverList() {
        return approverList;
    }

    public void setApproverList(List<ApproverListBean> approverList) {
        this.approverList = approverList;
    }

    public List<CcListBean> getCcList() {
        return ccList;
    }

    public void setCcList(List<CcListBean> ccList) {
        this.ccList = ccList;
    }
}
