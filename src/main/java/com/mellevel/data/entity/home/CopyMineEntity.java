/*
 * Holds one record bound from JSON by Jackson through its setters and read back through its
 * getters. Every field is a String, so no date, amount or duration is parsed or checked here, and
 * callers must convert them. JSON keys with no matching setter are skipped, and absent keys leave
 * their fields null. Its fields match those of OaEntity, which also carries employeeId,
 * specialLeaveName and the custom fields, but the two classes share no supertype.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Skipping unknown keys lets the JSON gain keys without breaking binding. A key spelled
 * differently from its setter is dropped just as silently, so a field that stays null may point to
 * a name mismatch.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CopyMineEntity implements Serializable {

    /**
     * Jackson also accepts a JSON number for a String field and stores its text, so an amount sent
     * as 120 arrives as "120". The amount carries no currency of its own and is read together with
     * currency.
     */
    private String claimAllAmount;
    private String claimType;
    private String currency;
    /**
     * Compared as text, this value follows time order only when every value uses one fixed-width
     * format.
     */
    private String applyTime;
    private String avatar;
    private String displayName;
    private String formId;
    /**
     * Each leave begin and end date has a separate ...HalfDay companion. They are bound
     * independently, so either may be null while the other holds a value.
     */
    private String leaveBeginDate;
    private String leaveBeginDateHalfDay;
    /**
     * Nothing ties leaveDuration to leaveUnit, leaveDurationHour or leaveDurationShift. Each holds
     * only what its own JSON key carried, so they can disagree.
     */
    private String leaveDuration;
    private String leaveEndDate;
    private String leaveEndDateHalfDay;
    private String leaveType;
    private String status;
    private String title;
    /**
     * Plain text rather than an enum, so an unexpected value is stored unchanged; code that
     * branches on it needs a default case.
     */
    private String type;
    private String leaveUnit;
    private String amendAttendanceDate;
    private String amendType;
    /**
     * The outgoing group repeats the leave layout: begin and end dates with half-day companions,
     * plus a duration.
     */
    private String outgoingBeginDate;
    private String outgoingBeginDateHalfDay;
    private String outgoingDuration;
    private String outgoingEndDate;
    private String outgoingEndDateHalfDay;
    /**
     * Overtime has a begin date, an end date and a duration but, unlike leave and outgoing, no
     * half-day fields.
     */
    private String overtimeBeginDate;
    private String overtimeDuration;
    private String overtimeEndDate;
    private String amendShiftName;
    private String overtimeShiftName;
    /**
     * These split durations sit beside leaveDuration and outgoingDuration with no derivation
     * between them; this class never computes one from another.
     */
    private String leaveDurationHour;
    private String leaveDurationShift;
    private String outgoingDurationHour;
    private String outgoingDurationShift;
    private String lastWorkDate;
    private String attendanceGroupType;

    /**
     * Accessor names follow the JavaBeans get/set pattern, which is how Jackson ties JSON key
     * amendShiftName to this field. Renaming a getter or setter changes the key it reads or
     * writes.
     */
    public String getAmendShiftName() {
        return amendShiftName;
    }

    public void setAmendShiftName(String amendShiftName) {
        this.amendShiftName = amendShiftName;
    }

    public String getOvertimeShiftName() {
        return overtimeShiftName;
    }

    public void setOvertimeShiftName(String overtimeShiftName) {
        this.overtimeShiftName = overtimeShiftName;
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

    /**
     * Stores the given reference without validation, so null and the empty string are both
     * accepted and later returned unchanged by the getter.
     */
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

    /**
     * Returns null when the JSON held no formId key, so callers that use it as a lookup key must
     * check for null first.
     */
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

    public String getType() {
        return type;
    }

    /**
     * Like every setter here, it replaces the previous value outright; nothing is merged or
     * validated.
     */
    public void setType(String type) {
        this.type = type;
    }
}
