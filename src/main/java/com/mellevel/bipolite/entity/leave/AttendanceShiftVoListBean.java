/*
 * Flat holder for one shift entry as parsed by Jackson. It carries timing rules, scheduling ids,
 * display names, colour and type, plus nested attendance groups and rest-time entries. Every
 * scalar is a String, so the class does no time or duration arithmetic; any parsing happens in its
 * callers. Property names come from the accessors, which keep the same snake_case or camelCase
 * spelling as the fields.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 备注：班次模板
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendanceShiftVoListBean implements Serializable {

    /**
     * This nested list is parsed element by element into AttendanceGroupsBean. It is null if the
     * key is absent.
     */
    private List<AttendanceGroupsBean> attendanceGroups;
    /**
     * Left as text, so a caller must parse it before using it as a number or duration.
     */
    private String accept_leave_earlier_duration;
    private String accept_towork_late_duration;
    private String am_leave_towork_time;
    /**
     * The same name is also carried on AttendanceShiftEntity, and nothing here keeps the two
     * equal.
     */
    private String attendanceGroupName;
    private String attendanceId;
    private String company_id;
    private String color;
    /**
     * This id is separate from shift_id and shiftSchedulingId. The class does not relate the three
     * ids to each other.
     */
    private String id;
    private String name;
    private String offWorkAfterScopeTime;
    private String offWorkBeforeScopeTime;
    private String off_work_time;
    private String pm_leave_offwork_time;
    private String restTime;
    /**
     * Has the same name as the date on the enclosing day object, and nothing here checks that the
     * two agree.
     */
    private String schedulingDate;
    private String shiftSchedulingId;
    private String shift_id;
    private String shortName;
    private String toWorkAfterScopeTime;
    private String toWorkBeforeScopeTime;
    private String to_work_time;
    private String type;
    /**
     * Null when the JSON lacks the key, so callers that iterate it need a null check.
     */
    private List<AttendanceShiftRestTimeDtoListBean> shiftRestTimeDtoList;

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<AttendanceGroupsBean> getAttendanceGroups() {
        return attendanceGroups;
    }

    public void setAttendanceGroups(List<AttendanceGroupsBean> attendanceGroups) {
        this.attendanceGroups = attendanceGroups;
    }

    public List<AttendanceShiftRestTimeDtoListBean> getShiftRestTimeDtoList() {
        return shiftRestTimeDtoList;
    }

    public void setShiftRestTimeDtoList(List<AttendanceShiftRestTimeDtoListBean> shiftRestTimeDtoList) {
        this.shiftRestTimeDtoList = shiftRestTimeDtoList;
    }

    /**
     * Jackson derives the property name accept_leave_earlier_duration from this accessor. Renaming
     * the getter or setter therefore changes the JSON key that is read and written.
     */
    public String getAccept_leave_earlier_duration() {
        return accept_leave_earlier_duration;
    }

    public void setAccept_leave_earlier_duration(String accept_leave_earlier_duration) {
        this.accept_leave_earlier_duration = accept_leave_earlier_duration;
    }

    public String getAccept_towork_late_duration() {
        return accept_towork_late_duration;
    }

    public void setAccept_towork_late_duration(String accept_towork_late_duration) {
        this.accept_towork_late_duration = accept_towork_late_duration;
    }

    public String getAm_leave_towork_time() {
        return am_leave_towork_time;
    }

    public void setAm_leave_towork_time(String am_leave_towork_time) {
        this.am_leave_towork_time = am_leave_towork_time;
    }

    public String getAttendanceGroupName() {
        return attendanceGroupName;
    }

    public void setAttendanceGroupName(String attendanceGroupName) {
        this.attendanceGroupName = attendanceGroupName;
    }

    public String getAttendanceId() {
        return attendanceId;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    /**
     * Stored as whatever string the JSON carries. No colour format is checked.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Kept as raw text. Nothing here checks that the after-scope and before-scope values bracket
     * the off-work time.
     */
    public String getOffWorkAfterScopeTime() {
        return offWorkAfterScopeTime;
    }

    public void setOffWorkAfterScopeTime(String offWorkAfterScopeTime) {
        this.offWorkAfterScopeTime = offWorkAfterScopeTime;
    }

    public String getOffWorkBeforeScopeTime() {
        return offWorkBeforeScopeTime;
    }

    public void setOffWorkBeforeScopeTime(String offWorkBeforeScopeTime) {
        this.offWorkBeforeScopeTime = offWorkBeforeScopeTime;
    }

    /**
     * Maps to the key off_work_time. The camelCase offWork*ScopeTime fields beside it are distinct
     * keys, not aliases for it.
     */
    public String getOff_work_time() {
        return off_work_time;
    }

    public void setOff_work_time(String off_work_time) {
        this.off_work_time = off_work_time;
    }

    public String getPm_leave_offwork_time() {
        return pm_leave_offwork_time;
    }

    public void setPm_leave_offwork_time(String pm_leave_offwork_time) {
        this.pm_leave_offwork_time = pm_leave_offwork_time;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public String getShiftSchedulingId() {
        return shiftSchedulingId;
    }

    public void setShiftSchedulingId(String shiftSchedulingId) {
        this.shiftSchedulingId = shiftSchedulingId;
    }

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    /**
     * Returned unchanged, with no length limit and no fallback to name when it is null.
     */
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Follows the same pattern as the off-work pair: two raw strings, with no ordering enforced
     * against to_work_time.
     */
    public String getToWorkAfterScopeTime() {
        return toWorkAfterScopeTime;
    }

    public void setToWorkAfterScopeTime(String toWorkAfterScopeTime) {
        this.toWorkAfterScopeTime = toWorkAfterScopeTime;
    }

    public String getToWorkBeforeScopeTime() {
        return toWorkBeforeScopeTime;
    }

    public void setToWorkBeforeScopeTime(String toWorkBeforeScopeTime) {
        this.toWorkBeforeScopeTime = toWorkBeforeScopeTime;
    }

    public String getTo_work_time() {
        return to_work_time;
    }

    public void setTo_work_time(String to_work_time) {
        this.to_work_time = to_work_time;
    }

    /**
     * Free text from the JSON. No set of allowed values is enforced here.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
