/*
 * Describes the span of an outgoing form, plus the employee and attendance context the duration
 * depends on. It has only plain getters and setters. The class-level Jackson annotation means
 * unknown JSON properties are skipped on reading instead of raising an error.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * The range of an outgoing form whose duration the server computes (leave/outgoingform/duration/new).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OutGoingRequestDurationBody implements Serializable {

    /**
     * Half-day markers are strings paired with the begin and end dates, and their values are not
     * checked here.
     */
    private String beginDateHalfDay;
    /**
     * The dates are boxed Long, so an unset date is null instead of 0. How null is written out
     * depends on the mapper's settings.
     */
    private Long endDate;
    private Long beginDate;
    private String endDateHalfDay;
    private String employeeId;
    /**
     * The group type and group id travel as separate strings, and nothing here ties one to the
     * other.
     */
    private String attendanceGroupType;
    private String attendanceGroupId;
    private String outgoingUnit;
    /**
     * The zone is a plain string, with no parsing or validation in this class.
     */
    private String timeZone;
    /**
     * A list of scheduling ids, left null when not set and passed on without copying.
     */
    private List<String> shiftSchedulingIdList;

    public String getBeginDateHalfDay() {
        return beginDateHalfDay;
    }

    public void setBeginDateHalfDay(String beginDateHalfDay) {
        this.beginDateHalfDay = beginDateHalfDay;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDateHalfDay() {
        return endDateHalfDay;
    }

    public void setEndDateHalfDay(String endDateHalfDay) {
        this.endDateHalfDay = endDateHalfDay;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getAttendanceGroupType() {
        return attendanceGroupType;
    }

    public void setAttendanceGroupType(String attendanceGroupType) {
        this.attendanceGroupType = attendanceGroupType;
    }

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public String getOutgoingUnit() {
        return outgoingUnit;
    }

    public void setOutgoingUnit(String outgoingUnit) {
        this.outgoingUnit = outgoingUnit;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public List<String> getShiftSchedulingIdList() {
        return shiftSchedulingIdList;
    }

    public void setShiftSchedulingIdList(List<String> shiftSchedulingIdList) {
        this.shiftSchedulingIdList = shiftSchedulingIdList;
    }
}
