/*
 * Holds a resignation application as it is read back, with every field kept as a string. The
 * application's own fields have only getters. The employee, display name, avatar, approver and
 * cancel reason also have setters, so callers can fill them in or replace them after loading.
 */
package com.mellevel.bipolite.entity;

/**
 * A resignation application: status, last work day (ms), reason, attachments (JSON list) and its workflow.
 */
public class DimissionInfoEntity {
    private String status;
    /**
     * This is a JSON list held as a string, so it needs a separate parse before the files can be
     * used.
     */
    private String attachment;
    private String formWorkflowId;
    /**
     * This is a string of milliseconds, unlike the long that the request body sends, so callers
     * must parse it before doing any date arithmetic.
     */
    private String lastWorkDate;
    private String orgName;
    private String reason;
    private String workflowInstanceId;
    private String employeeId;
    private String displayName;
    private String avatar;
    private String approverId;
    private String approverName;
    private String cancelReason;

    public String getStatus() {
        return status;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getFormWorkflowId() {
        return formWorkflowId;
    }

    public String getLastWorkDate() {
        return lastWorkDate;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getReason() {
        return reason;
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
