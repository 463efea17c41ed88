/*
 * Holds one clock amendment application, with every value, dates and times included, kept as a
 * String. The fourteen fields from status through workflowInstanceId have only getters. The six
 * fields from employeeId through cancelReason also have setters, so callers can fill in or replace
 * the applicant, approver and cancel reason after the object exists.
 */
package com.mellevel.data.entity.attendence;

/**
 * A clock amendment application with its shift, times (ms / seconds into the day) and workflow.
 */
public class AmendAttendanceInfoEntity {
    private String status;
    private String shiftName;
    private String amendType;
    private String amendDate;
    /**
     * amendDate and amendDateTime are separate strings, and nothing in this class keeps them
     * consistent with each other.
     */
    private String amendDateTime;
    private String attachment;
    private String attendanceGroupName;
    private String attendanceGroupType;
    /**
     * Kept as text, so callers must parse toWorkTime and offWorkTime themselves before comparing
     * or formatting them. A value never given stays null.
     */
    private String toWorkTime;
    private String offWorkTime;
    private String reason;
    private String formWorkflowId;
    private String orgName;
    private String workflowInstanceId;
    private String employeeId;
    private String displayName;
    private String avatar;
    /**
     * approverId and approverName have separate setters, so a caller changing one must also change
     * the other to keep them matching.
     */
    private String approverId;
    private String approverName;
    /**
     * Unlike reason, which is read-only, cancelReason can be set later. It stays null until it is
     * set.
     */
    private String cancelReason;

    public String getStatus() {
        return status;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getAmendType() {
        return amendType;
    }

    public String getAmendDate() {
        return amendDate;
    }

    public String getAmendDateTime() {
        return amendDateTime;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getAttendanceGroupName() {
        return attendanceGroupName;
    }

    public String getAttendanceGroupType() {
        return attendanceGroupType;
    }

    public String getToWorkTime() {
        return toWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public String getReason() {
        return reason;
    }

    public String getFormWorkflowId() {
        return formWorkflowId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getWorkflowInstanceId() {
        return workflowInstanceId;
    }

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

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
