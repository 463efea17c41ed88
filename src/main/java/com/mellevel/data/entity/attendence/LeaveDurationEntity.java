/*
 * Reports a person's leave duration in days and hours as text, together with a shift size, the
 * leave days as Long values and the days without a shift as Strings.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 个人请假时长
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveDurationEntity implements Serializable {


    /**
     * durationDay and durationHour are Strings, so a value like 1.5 must be parsed before
     * durations can be added.
     */
    private String durationDay;
    private String shiftSize;

    private String durationHour;

    private List<Long> leaveDayList;//这一月 请假的时间戳

    /**
     * noShiftDayList holds Strings while leaveDayList holds Longs, so comparing the two lists
     * needs a conversion first.
     */
    private List<String> noShiftDayList;


    public String getShiftSize() {
        return shiftSize;
    }

    public void setShiftSize(String shiftSize) {
        this.shiftSize = shiftSize;
    }

    public List<Long> getLeaveDayList() {
        return leaveDayList;
    }

    public void setLeaveDayList(List<Long> leaveDayList) {
        this.leaveDayList = leaveDayList;
    }

    public List<String> getNoShiftDayList() {
        return noShiftDayList;
    }

    public void setNoShiftDayList(List<String> noShiftDayList) {
        this.noShiftDayList = noShiftDayList;
    }

    public String getDurationDay() {
        return durationDay;
    }

    public void setDurationDay(String durationDay) {
        this.durationDay = durationDay;
    }

    public String getDurationHour() {
        return durationHour;
    }

    public void setDurationHour(String durationHour) {
        this.durationHour = durationHour;
    }
}
