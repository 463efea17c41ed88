package com.mellevel.data.entity.attendence;

/**
 * An overtime application: day and times (ms), duration, compensation, the applicant and its workflow.
 */
public class OvertimeFormEntity {
    private String status;
    private String overtimeDate;
    private String startTime;
    private String endTime;
    private String duration;
    private String toWorkTime;
    private String offWorkTime;
    private String shiftShortName;
    private String overtimeCompensationWay;
    private String attendanceGroupName;
    private String attendanceGroupType;
    private String attachment;
    private String reason;
    private String cancelReason;
    private String employeeId;
    private String displayName;
    private String avatar;
    private String orgName;
    private String approverId;
    private String approverName;
    private String formWorkflowId;
    private String workflowInstanceId;

    public String getStatus() {
        return status;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getToWorkTime() {
        return toWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public String getShiftShortName() {
        return shiftShortName;
    }

    public String getOvertimeCompensationWay() {
        return overtimeCompensationWay;
    }

    public String getAttendanceGroupName() {
        return attendanceGroupName;
    }

    public String getAttendanceGroupType() {
        return attendanceGroupType;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getReason() {
        return reason;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getApproverId() {
        return approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getFormWorkflowId() {
        return formWorkflowId;
    }

    public String getWorkflowInstanceId() {
        return workflowInstanceId;
    }
}
