/*
 * Holds an overtime application before it is posted: applicant, department, start and end,
 * duration, reason, time zone, attachment, shift, attendance group, compensation way, overtime
 * date and the approval and copy lists. Every field is a plain getter and setter pair with no
 * checks, so unset strings and lists stay null and the three longs stay 0.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

/**
 * Body of an overtime application.
 */
public class OvertimeRequstBody {

    private String org_id;
    private String employee_id;
    /**
     * The start and end times are longs, so a time that was never set reads 0 rather than null.
     */
    private long start_time;
    private long end_time;
    /**
     * The class never derives the duration from start_time and end_time, so it holds whatever
     * value the caller set.
     */
    private long duration;
    private String reason;
    private String timeZone;
    private String attachment;
    private String shiftId;
    /**
     * The group id and type are stored separately, and unlike LeaveRequstBody this class has no
     * group name field.
     */
    private String attendanceGroupId;
    private String attendanceGroupType;
    /**
     * The compensation way is a free string, and nothing here limits which values it can take.
     */
    private String overtimeCompensationWay;
    /**
     * The overtime date is a string, unlike the long start and end times, so the caller formats it
     * before setting it.
     */
    private String overTimeDate;
    private List<ApproverListBean> approverList;
    /**
     * Each copied entry carries only an employee id, and both lists are stored by reference
     * exactly as given.
     */
    private List<CcListBean> ccList;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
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

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public String getAttendanceGroupType() {
        return attendanceGroupType;
    }

    public void setAttendanceGroupType(String attendanceGroupType) {
        this.attendanceGroupType = attendanceGroupType;
    }

    public String getOvertimeCompensationWay() {
        return overtimeCompensationWay;
    }

    public void setOvertimeCompensationWay(String overtimeCompensationWay) {
        this.overtimeCompensationWay = overtimeCompensationWay;
    }

    public String getOverTimeDate() {
        return overTimeDate;
    }

    public void setOverTimeDate(String overTimeDate) {
        this.overTimeDate = overTimeDate;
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
