/*
 * Holds one shift scheduling record as seven strings bound by Jackson, with unknown keys ignored.
 * Dates and clock times stay as raw text, and no parsing or format check happens here, so any
 * comparison or arithmetic on them has to parse them first.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShiftVoEntity implements Serializable {
    private String name;
    private String offWorkTime;
    private String schedulingDate;
    private String shiftId;
    private String shiftSchedulingId;
    private String shortName;
    private String toWorkTime;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftSchedulingId() {
        return shiftSchedulingId;
    }

    public void setShiftSchedulingId(String shiftSchedulingId) {
        this.shiftSchedulingId = shiftSchedulingId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getToWorkTime() {
        return toWorkTime;
    }

    public void setToWorkTime(String toWorkTime) {
        this.toWorkTime = toWorkTime;
    }
}
