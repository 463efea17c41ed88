/*
 * Holds one shift placed in a schedule cell, filled and read through plain getters and setters;
 * being Serializable, it can be put into an Intent or Bundle. Every scalar field is a String, the
 * shift times included. The clock-in point list starts empty rather than null and changes only
 * through its setter or through the list the getter returns.
 */
package com.mellevel.bipolite.kotlin.bean.schedule;

import com.mellevel.bipolite.kotlin.bean.ScheduleCoordinateEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One shift in a schedule cell: the shift, its colour, its times (seconds after midnight, as
 * text) and the clock-in points picked for it.
 */
public class ScheduleShiftVoEntity implements Serializable {

    private String attendanceGroupName;
    private String shiftColor;
    private String shiftId;
    private String shiftName;
    /**
     * Kept as text, so compare the times as numbers: as strings, "9000" sorts after "30600".
     */
    private String shiftOffWorkTime;
    private String shiftSchedulingId;
    private String shiftShortName;
    /**
     * Read as seconds after midnight, "30600" is 08:30 (30600 / 3600 = 8.5 hours).
     */
    private String shiftToWorkTime;
    private String shiftType;
    /**
     * Starts as an empty ArrayList, so the getter is non-null unless the setter is given null; the
     * getter returns this list itself, so changes made through it alter the entity.
     */
    private List<ScheduleCoordinateEntity> toWorkPinCoordinateVoList = new ArrayList<>();

    public String getAttendanceGroupName() {
        return attendanceGroupName;
    }

    public void setAttendanceGroupName(String attendanceGroupName) {
        this.attendanceGroupName = attendanceGroupName;
    }

    public String getShiftColor() {
        return shiftColor;
    }

    public void setShiftColor(String shiftColor) {
        this.shiftColor = shiftColor;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getShiftOffWorkTime() {
        return shiftOffWorkTime;
    }

    public void setShiftOffWorkTime(String shiftOffWorkTime) {
        this.shiftOffWorkTime = shiftOffWorkTime;
    }

    public String getShiftSchedulingId() {
        return shiftSchedulingId;
    }

    public void setShiftSchedulingId(String shiftSchedulingId) {
        this.shiftSchedulingId = shiftSchedulingId;
    }

    public String getShiftShortName() {
        return shiftShortName;
    }

    public void setShiftShortName(String shiftShortName) {
        this.shiftShortName = shiftShortName;
    }

    public String getShiftToWorkTime() {
        return shiftToWorkTime;
    }

    public void setShiftToWorkTime(String shiftToWorkTime) {
        this.shiftToWorkTime = shiftToWorkTime;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public List<ScheduleCoordinateEntity> getToWorkPinCoordinateVoList() {
        return toWorkPinCoordinateVoList;
    }

    public void setToWorkPinCoordinateVoList(List<ScheduleCoordinateEntity> toWorkPinCoordinateVoList) {
        // Stores the given list itself, without a copy.
        this.toWorkPinCoordinateVoList = toWorkPinCoordinateVoList;
    }
}
