/*
 * Selectable shift row holding a short name, a scheduling id, to-work and off-work times, a date
 * and a choose flag. The only constructor sets all six at once, and each can change later through
 * its setter. Jackson skips unknown keys when reading it.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemChooseLeaveShiftEntity implements Serializable {
    private String shortName;
    private String  shiftSchedulingId;
    private String to_work_time;
    private String off_work_time;
    private String schedulingDate;
    /**
     * This is a boxed Boolean, so it may be null. Unboxing it in a condition throws
     * NullPointerException when it is null.
     */
    private Boolean  choose;

    /**
     * The parameter order is short name, scheduling id, to-work time, off-work time, date, then
     * choose. Since the first five are all String, swapping two of them still compiles.
     */
    public ItemChooseLeaveShiftEntity( String shortName, String shiftSchedulingId, String to_work_time, String off_work_time, String dateTime, Boolean choose) {
        this.shortName = shortName;
        this.shiftSchedulingId = shiftSchedulingId;
        this.to_work_time = to_work_time;
        this.off_work_time = off_work_time;
        // The dateTime parameter is stored in schedulingDate, so getSchedulingDate returns the
        // value that was passed as dateTime.
        this.schedulingDate = dateTime;
        this.choose = choose;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShiftSchedulingId() {
        return shiftSchedulingId;
    }

    public void setShiftSchedulingId(String shiftSchedulingId) {
        this.shiftSchedulingId = shiftSchedulingId;
    }

    public String getOff_work_time() {
        return off_work_time;
    }

    public void setOff_work_time(String off_work_time) {
        this.off_work_time = off_work_time;
    }

    public String getTo_work_time() {
        return to_work_time;
    }

    public void setTo_work_time(String to_work_time) {
        this.to_work_time = to_work_time;
    }

    public Boolean getChoose() {
        return choose;
    }

    public void setChoose(Boolean choose) {
        this.choose = choose;
    }
}
