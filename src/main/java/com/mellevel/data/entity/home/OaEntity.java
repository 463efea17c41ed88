/*
 * Holds one record bound from JSON by Jackson, keeping every value as a String with no parsing or
 * validation, so callers convert dates, amounts and durations themselves. It has all of
 * CopyMineEntity's fields plus employeeId, specialLeaveName and seven custom fields. The classes
 * share no supertype, so converting between them means copying field by field. Keys with no
 * matching setter are skipped and absent keys leave their fields null, so a record carries only
 * the groups its JSON filled.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Skipping unknown keys also hides a key that differs in spelling from its setter; such a field
 * just stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OaEntity implements Serializable {

    /**
     * A JSON number sent for the amount is stored as text, for example 250 becomes "250". The
     * amount has no currency of its own and pairs with currency.
     */
    private String claimAllAmount;
    private String claimType;
    private String currency;
    /**
     * Text comparison of this value follows time order only when all values share one fixed-width
     * format.
     */
    private String applyTime;
    private String avatar;
    private String displayName;
    /**
     * A String here, while the contact entities use an int employee_contact_id. A numeric JSON
     * value such as 42 is still accepted and stored as "42".
     */
    private String employeeId;
    private String formId;
    /**
     * Begin and end dates each have a separate ...HalfDay field, bound independently, so either
     * may be null while the other is set.
     */
    private String leaveBeginDate;
    private String leaveBeginDateHalfDay;
    /**
     * Nothing derives leaveDuration from leaveUnit, leaveDurationHour or leaveDurationShift, or
     * the reverse. Each reflects only its own key, so they can disagree.
     */
    private String leaveDuration;
    private String leaveEndDate;
    private String leaveEndDateHalfDay;
    private String leaveType;
    /**
     * status is independent of customStatus; setting one never touches the other.
     */
    private String status;
    private String title;
    /**
     * Plain text rather than an enum, so an unknown value is stored unchanged and code branching
     * on it needs a default case.
     */
    private String type;
    private String leaveUnit;
    /**
     * The amend group has a date, a type and a shift name but no duration, unlike the leave,
     * outgoing and overtime groups.
     */
    private String amendAttendanceDate;
    private String amendType;
    private String outgoingBeginDate;
    private String outgoingBeginDateHalfDay;
    private String outgoingDuration;
    private String outgoingEndDate;
    private String outgoingEndDateHalfDay;
    /**
     * Overtime has begin, end and duration but no half-day fields, unlike leave and outgoing.
     */
    private String overtimeBeginDate;
    private String overtimeDuration;
    private String overtimeEndDate;
    private String amendShiftName;
    private String overtimeShiftName;
    private String leaveDurationHour;
    private String leaveDurationShift;
    private String outgoingDurationHour;
    private String outgoingDurationShift;
    private String lastWorkDate;
    private String attendanceGroupType;
    /**
     * CopyMineEntity has no field for specialLeaveName or for the custom fields below, so these
     * values have no counterpart there.
     */
    private String specialLeaveName;
    /**
     * The seven custom fields are each bound from their own key, independently of each other and
     * of type; nothing here requires them to be filled together.
     */
    private String customType;
    private String customCategory;
    private String customTitle;
    private String customContent;
    private String customExtra;
    /**
     * Stored as raw text; no check is made that it is a well-formed URL.
     */
    private String customUrl;
    private String customStatus;

    /**
     * Accessors follow the JavaBeans get/set pattern, which is what ties JSON key customType to
     * this field. Renaming a getter or setter changes the key it binds.
     */
    public String getCustomType() {
        return customType;
    }

    /**
     * Every setter stores the given reference unchanged, accepting null and empty strings alike.
     */
    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getCustomCategory() {
        return customCategory;
    }

    public void setCustomCategory(String customCategory) {
        this.customCategory = customCategory;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomExtra() {
        return customExtra;
    }

    public void setCustomExtra(String customExtra) {
        this.customExtra = customExtra;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public String getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }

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

    public String getClaimAllAmount() {
        return claimAllAmount;
    }

    public void setClaimAllAmount(String claimAllAmount) {
        this.claimAllAmount = claimAllAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getLastWorkDate() {
        return lastWorkDate;
    }

    public void setLastWorkDate(String lastWorkDate) {
        this.lastWorkDate = lastWorkDate;
    }

    /**
     * Returns null when the key was absent; no numeric form of the id is kept here.
     */
    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getSpecialLeaveName() {
        return specialLeaveName;
    }

    /**
     * Replaces any previous value; nothing is combined with leaveType.
     */
    public void setSpecialLeaveName(String specialLeaveName) {
        this.specialLeaveName = specialLeaveName;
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
     * Returns the status text exactly as received, or null when the JSON omitted it.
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

    public String getType() {
        return type;
    }

    /**
     * Overwrites the field outright with no check against any set of allowed values.
     */
    public void setType(String type) {
        this.type = type;
    }
}
