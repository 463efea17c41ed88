/*
 * Carries one overtime form parsed from JSON by Jackson. Each field is a bean property reached
 * through its public getter and setter, unknown properties are skipped because of the class
 * annotation, and any property the reply lacks stays null. Every field is a String, the numeric
 * ones included, so callers parse before doing arithmetic. Nothing in the class checks one field
 * against another or checks status against its allowed values.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * One overtime form as the server returns it (dukang-attendance/api/overtime/{id}). Times are
 * milliseconds, shift times seconds after midnight, the duration seconds, all as text; status is
 * PENDING, AGREED, REFUSED, ROLLBACK or CANCELED.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OvertimeFormEntity implements Serializable {

    /**
     * employeeId, displayName, avatar and orgName arrive as separate strings, and nothing here
     * ties them together or checks them.
     */
    private String employeeId;
    private String displayName;
    private String avatar;
    private String orgName;
    /**
     * status holds the server's text exactly, so a comparison must match case and spelling.
     * Calling equals on the constant, as in "AGREED".equals(status), also avoids a
     * NullPointerException when status is null.
     */
    private String status;
    /**
     * Parse startTime and endTime with Long.parseLong. Their difference divided by 1000 gives
     * seconds, the unit of duration: a 1,800,000 ms gap is 1800 s.
     */
    private String startTime;
    private String endTime;
    /**
     * duration is seconds as text: "5400" parses to 5400, and 5400 / 3600.0 is 1.5 hours.
     * Long.parseLong throws NumberFormatException on null or empty text, so check the value first.
     */
    private String duration;
    private String reason;
    private String attachment;
    /**
     * cancelReason, like every field, stays null when the reply omits it, so display code must
     * handle null.
     */
    private String cancelReason;
    private String approverId;
    private String approverName;
    private String attendanceGroupName;
    private String attendanceGroupType;
    private String shiftShortName;
    /**
     * toWorkTime and offWorkTime count seconds after midnight: "32400" / 3600 = 9, which is 09:00,
     * and "64800" gives 18:00.
     */
    private String toWorkTime;
    private String offWorkTime;
    private String overtimeDate;
    private String overtimeCompensationWay;
    /**
     * formWorkflowId and workflowInstanceId are kept as received and are never derived from each
     * other or from the approver fields.
     */
    private String formWorkflowId;
    private String workflowInstanceId;

    /**
     * Getters and setters store and return the same reference with no validation, so a setter
     * accepts null or malformed text unchanged.
     */
    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getApproverId() {
        return approverId;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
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

    public String getShiftShortName() {
        return shiftShortName;
    }

    public void setShiftShortName(String shiftShortName) {
        this.shiftShortName = shiftShortName;
    }

    public String getToWorkTime() {
        return toWorkTime;
    }

    public void setToWorkTime(String toWorkTime) {
        this.toWorkTime = toWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public void setOvertimeDate(String overtimeDate) {
        this.overtimeDate = overtimeDate;
    }

    public String getOvertimeCompensationWay() {
        return overtimeCompensationWay;
    }

    public void setOvertimeCompensationWay(String overtimeCompensationWay) {
        this.overtimeCompensationWay = overtimeCompensationWay;
    }

    public String getFormWorkflowId() {
        return formWorkflowId;
    }

    public void setFormWorkflowId(String formWorkflowId) {
        this.formWorkflowId = formWorkflowId;
    }

    public String getWorkflowInstanceId() {
        return workflowInstanceId;
    }

    public void setWorkflowInstanceId(String workflowInstanceId) {
        this.workflowInstanceId = workflowInstanceId;
    }
}
