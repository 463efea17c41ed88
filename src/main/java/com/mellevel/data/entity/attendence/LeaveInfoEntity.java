/*
 * Holds one leave application as read-only data: each of its twenty-seven fields has a getter and
 * none has a setter. Every value except shiftVoList is a String, so callers parse dates, half-day
 * markers and durations themselves. A field that was never given a value reads as null.
 */
package com.mellevel.data.entity.attendence;

import com.mellevel.bipolite.entity.leave.ShiftVoEntity;
import java.util.List;

/**
 * A leave application: kind, period (ms, half days), duration per unit, the shifts it covers, the applicant and its workflow.
 */
public class LeaveInfoEntity {
    private String leaveFormId;
    private String leaveType;
    private String specialLeaveSettingName;
    private String status;
    private String beginDate;
    private String endDate;
    /**
     * The half-day markers are kept apart from beginDate and endDate. A reader must combine the
     * two to know where the period starts and ends.
     */
    private String beginDateHalfDay;
    private String endDateHalfDay;
    private String leaveUnit;
    /**
     * duration, durationHour and durationShift are three independent strings. The class does not
     * derive one from another, so each holds only the value it was given, next to leaveUnit.
     */
    private String duration;
    private String durationHour;
    private String durationShift;
    /**
     * getShiftVoList returns this list itself, not a copy, so changes a caller makes to it show up
     * in the entity. It is null if no list was given.
     */
    private List<ShiftVoEntity> shiftVoList;
    private String attendanceGroupId;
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

    public String getLeaveFormId() {
        return leaveFormId;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getSpecialLeaveSettingName() {
        return specialLeaveSettingName;
    }

    public String getStatus() {
        return status;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getBeginDateHalfDay() {
        return beginDateHalfDay;
    }

    public String getEndDateHalfDay() {
        return endDateHalfDay;
    }

    public String getLeaveUnit() {
        return leaveUnit;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationHour() {
        return durationHour;
    }

    public String getDurationShift() {
        return durationShift;
    }

    public List<ShiftVoEntity> getShiftVoList() {
        return shiftVoList;
    }

    public String getAttendanceGroupId() {
        return attendanceGroupId;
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
