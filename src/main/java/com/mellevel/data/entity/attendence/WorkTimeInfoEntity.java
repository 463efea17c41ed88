/*
 * Carries one day's attendance summary: the record id, day and attendance status codes, go-to-work
 * and off-work times, the attendance group type, and whether an attendance group exists. Every
 * value is a string except haveAttendanceGroup, and nothing is parsed or validated here. Unknown
 * JSON keys are skipped.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkTimeInfoEntity implements Serializable {
    private String attendance_id;
    private String day_status;
    private String attendance_status;
    /**
     * Both times are kept exactly as the JSON sends them, so an empty or missing value passes
     * through unchanged.
     */
    private String gotowork_time;
    private String offwork_time;
    private String attendanceGroupType;
    /**
     * This is a Boolean wrapper, not a primitive, so an absent key leaves null. Unboxing it
     * directly, as in if (getHaveAttendanceGroup()), throws NullPointerException.
     * Boolean.TRUE.equals(...) reads null as false.
     */
    private Boolean haveAttendanceGroup;

    public Boolean getHaveAttendanceGroup() {
        return haveAttendanceGroup;
    }

    public void setHaveAttendanceGroup(Boolean haveAttendanceGroup) {
        this.haveAttendanceGroup = haveAttendanceGroup;
    }

    public String getAttendanceGroupType() {
        return attendanceGroupType;
    }

    public void setAttendanceGroupType(String attendanceGroupType) {
        this.attendanceGroupType = attendanceGroupType;
    }

    public String getAttendance_id() {
        return attendance_id;
    }

    public void setAttendance_id(String attendance_id) {
        this.attendance_id = attendance_id;
    }

    public String getDay_status() {
        return day_status;
    }

    public void setDay_status(String day_status) {
        this.day_status = day_status;
    }

    public String getAttendance_status() {
        return attendance_status;
    }

    public void setAttendance_status(String attendance_status) {
        this.attendance_status = attendance_status;
    }

    public String getGotowork_time() {
        return gotowork_time;
    }

    public void setGotowork_time(String gotowork_time) {
        this.gotowork_time = gotowork_time;
    }

    public String getOffwork_time() {
        return offwork_time;
    }

    public void setOffwork_time(String offwork_time) {
        this.offwork_time = offwork_time;
    }
}
