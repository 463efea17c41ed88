/*
 * Holds one employee id together with begin and end dates as long values. It is Serializable and
 * ignores unknown JSON properties when read.
 */
package com.mellevel.bipolite.kotlin.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamScheduleBody implements Serializable {
    /**
     * Both longs read as 0 when unset, and no order between the begin and end dates is enforced.
     */
    private long beginDateLong;
    private long endDateLong;
    private String employeeId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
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
}
