/*
 * Holds an attendance group id, begin and end dates as long values, and a list of employee ids. It
 * is Serializable, and unknown JSON properties are ignored when it is read.
 */
package com.mellevel.bipolite.kotlin.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShiftSchedulePlatformBody implements Serializable {

    private String attendanceGroupId;
    /**
     * Both bounds read as 0 when unset, and nothing checks that the begin date is not after the
     * end date.
     */
    private long beginDateLong;
    private long endDateLong;
    /**
     * Null, not empty, until set, so readers must check before iterating.
     */
    private List<String> employeeIdList;

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public long getBeginDateLong() {
        return beginDateLong;
    }

    public void setBeginDateLong(long beginDateLong) {
        this.beginDateLong = beginDateLong;
    }

    public long getEndDateLong() {
        return endDateLong;
    }

    public void setEndDateLong(long endDateLong) {
        this.endDateLong = endDateLong;
    }

    public List<String> getEmployeeIdList() {
        return employeeIdList;
    }

    public void setEmployeeIdList(List<String> employeeIdList) {
        this.employeeIdList = employeeIdList;
    }
}
