/*
 * Flattens one application of any kind into a single object. Shared fields identify the form, its
 * title, applicant, apply time and status. Separate groups hold the details for attendance
 * amendments, claims, leave, outgoing and overtime. Jackson fills only the keys present in the
 * JSON, so every other group stays null, and nothing checks that the filled group matches type.
 * Every value, including amounts and durations, stays a string, so arithmetic and date handling
 * happen in the caller. Unknown keys are skipped, so extra server fields do not break
 * deserialization.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplicationListEntity implements Serializable {

    /**
     * formId is the only identifier kept. type is a free string, not an enum, so an unexpected
     * kind still deserializes without error.
     */
    private String formId;
    private String type;
    private String title;
    private String applyTime;
    private String status;
    private String displayName;
    private String avatar;
    // Attendance Amendment
    private String amendAttendanceDate;
    /**
     * amendType and amendShiftName go with amendAttendanceDate. All three are independent strings,
     * so any of them may arrive without the others.
     */
    private String amendType;
    private String amendShiftName;
    // Claim
    private String claimType;
    private String currency;
    /**
     * claimAllAmount is text paired with currency. Totalling two claims such as "12.50" and "7.50"
     * into 20.00 means parsing each one, and the class does not check that their currencies agree.
     */
    private String claimAllAmount;

    /**
     * lastWorkDate sits outside the commented groups. It is set only when the JSON carries it and
     * is otherwise null.
     */
    private String lastWorkDate;

    // Leave
    private String leaveBeginDate;
    private String leaveEndDate;
    private String leaveType;
    /**
     * leaveDuration, leaveDurationHour and leaveDurationShift are separate strings. The class does
     * not convert between them or check that they agree with leaveUnit.
     */
    private String leaveDuration;
    private String leaveBeginDateHalfDay; // half day
    private String leaveEndDateHalfDay; // half day
    private String leaveDurationHour; // hours
    private String leaveDurationShift; // shift
    private String leaveUnit;

    // Outgoing
    private String outgoingBeginDate;
    private String outgoingEndDate;
    /**
     * The outgoing fields mirror the leave group's dates, half-day markers and three duration
     * forms, but have no type or unit of their own.
     */
    private String outgoingDuration;
    private String outgoingBeginDateHalfDay;
    private String outgoingEndDateHalfDay;
    private String outgoingDurationHour;
    private String outgoingDurationShift;

    // overTime
    private String overtimeBeginDate;
    private String overtimeEndDate;
    private String overtimeShiftName;
    /**
     * overtimeDuration is a single string with no hour or shift variant, unlike the leave and
     * outgoing groups.
     */
    private String overtimeDuration;
    /**
     * attendanceGroupType is declared after the overtime fields but is a plain string that drives
     * no logic in this class.
     */
    private String attendanceGroupType;
    /**
     * Getters and setters are the points where JSON binds. Jackson takes property names from them,
     * so renaming getOvertimeShiftName would change the key it reads.
     */
    public String getOvertimeShiftName() {
        return overtimeShiftName;
    }

    public void setOvertimeShiftName(String overtimeShiftName) {
        this.overtimeShiftName = overtimeShiftName;
    }

    public String getAmendShiftName() {
        return amendShiftName;
    }

    public void setAmendShiftName(String amendShiftName) {
        this.amendShiftName = amendShiftName;
    }

    public String getLeaveDurationHour() {
        return leaveDurationHour;
    }

    public void setLeaveDurationHour(String leaveDurationHour) {
        this.leaveDurationHour = leaveDurationHour;
    }

    public String getLeaveDurationShift() {
        return leaveDurationShift;
    }

    public void setLeaveDurationShift(String leaveDurationShift) {
        this.leaveDurationShift = leaveDurationShift;
    }

    public String getOutgoingDurationHour() {
        return outgoingDurationHour;
    }

    public void setOutgoingDurationHour(String outgoingDurationHour) {
        this.outgoingDurationHour = outgoingDurationHour;
    }

    public String getOutgoingDurationShift() {
        return outgoingDurationShift;
    }

    public void setOutgoingDurationShift(String outgoingDurationShift) {
        this.outgoingDurationShift = outgoingDurationShift;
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

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getClaimAllAmount() {
        return claimAllAmount;
    }

    public void setClaimAllAmount(String claimAllAmount) {
        this.claimAllAmount = claimAllAmount;
    }

    public String getLastWorkDate() {
        return lastWorkDate;
    }

    public void setLastWorkDate(String lastWorkDate) {
        this.lastWorkDate = lastWorkDate;
    }

    public String getAmendAttendanceDate() {
        return amendAttendanceDate;
    }

    public void setAmendAttendanceDate(String amendAttendanceDate) {
        this.amendAttendanceDate = amendAttendanceDate;
    }

    public String getAmendType() {
        return amendType;
    }

    public void setAmendType(String amendType) {
        this.amendType = amendType;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getLeaveBeginDate() {
        return leaveBeginDate;
    }

    public void setLeaveBeginDate(String leaveBeginDate) {
        this.leaveBeginDate = leaveBeginDate;
    }

    public String getLeaveBeginDateHalfDay() {
        return leaveBeginDateHalfDay;
    }

    public void setLeaveBeginDateHalfDay(String leaveBeginDateHalfDay) {
        this.leaveBeginDateHalfDay = leaveBeginDateHalfDay;
    }

    public String getLeaveDuration() {
        return leaveDuration;
    }

    public void setLeaveDuration(String leaveDuration) {
        this.leaveDuration = leaveDuration;
    }

    public String getLeaveEndDate() {
        return leaveEndDate;
    }

    public void setLeaveEndDate(String leaveEndDate) {
        this.leaveEndDate = leaveEndDate;
    }

    public String getLeaveEndDateHalfDay() {
        return leaveEndDateHalfDay;
    }

    public void setLeaveEndDateHalfDay(String leaveEndDateHalfDay) {
        this.leaveEndDateHalfDay = leaveEndDateHalfDay;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getOutgoingBeginDate() {
        return outgoingBeginDate;
    }

    public void setOutgoingBeginDate(String outgoingBeginDate) {
        this.outgoingBeginDate = outgoingBeginDate;
    }

    public String getOutgoingBeginDateHalfDay() {
        return outgoingBeginDateHalfDay;
    }

    public void setOutgoingBeginDateHalfDay(String outgoingBeginDateHalfDay) {
        this.outgoingBeginDateHalfDay = outgoingBeginDateHalfDay;
    }

    public String getOutgoingDuration() {
        return outgoingDuration;
    }

    public void setOutgoingDuration(String outgoingDuration) {
        this.outgoingDuration = outgoingDuration;
    }

    public String getOutgoingEndDate() {
        return outgoingEndDate;
    }

    public void setOutgoingEndDate(String outgoingEndDate) {
        this.outgoingEndDate = outgoingEndDate;
    }

    public String getOutgoingEndDateHalfDay() {
        return outgoingEndDateHalfDay;
    }

    public void setOutgoingEndDateHalfDay(String outgoingEndDateHalfDay) {
        this.outgoingEndDateHalfDay = outgoingEndDateHalfDay;
    }

    public String getOvertimeBeginDate() {
        return overtimeBeginDate;
    }

    public void setOvertimeBeginDate(String overtimeBeginDate) {
        this.overtimeBeginDate = overtimeBeginDate;
    }

    public String getOvertimeDuration() {
        return overtimeDuration;
    }

    public void setOvertimeDuration(String overtimeDuration) {
        this.overtimeDuration = overtimeDuration;
    }

    public String getOvertimeEndDate() {
        return overtimeEndDate;
    }

    public void setOvertimeEndDate(String overtimeEndDate) {
        this.overtimeEndDate = overtimeEndDate;
    }

    /**
     * status is returned exactly as sent, and the class defines no set of allowed values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each accessor returns the stored reference as is, including null for any key the JSON left
     * out.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
