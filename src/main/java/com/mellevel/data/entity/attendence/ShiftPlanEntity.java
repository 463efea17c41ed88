/*
 * Maps each day of the week, Sunday first, to a ShiftPlanMondayEntity, so one plan holds seven day
 * entries of the same type. It is read from JSON with unknown properties ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShiftPlanEntity implements Serializable {
    /**
     * All seven days use ShiftPlanMondayEntity as their type rather than a separate class per day,
     * and a day absent from the input stays null.
     */
    private ShiftPlanMondayEntity SUNDAY;
    private ShiftPlanMondayEntity MONDAY;
    private ShiftPlanMondayEntity TUESDAY;
    private ShiftPlanMondayEntity WEDNESDAY;
    private ShiftPlanMondayEntity THURSDAY;
    private ShiftPlanMondayEntity FRIDAY;
    private ShiftPlanMondayEntity SATURDAY;

    /**
     * Each day has its own getter and setter with no lookup by day value, so code that walks the
     * whole week must call all seven and handle nulls.
     */
    public ShiftPlanMondayEntity getSUNDAY() {
        return SUNDAY;
    }

    public void setSUNDAY(ShiftPlanMondayEntity SUNDAY) {
        this.SUNDAY = SUNDAY;
    }

    public ShiftPlanMondayEntity getMONDAY() {
        return MONDAY;
    }

    public void setMONDAY(ShiftPlanMondayEntity MONDAY) {
        this.MONDAY = MONDAY;
    }

    public ShiftPlanMondayEntity getTUESDAY() {
        return TUESDAY;
    }

    public void setTUESDAY(ShiftPlanMondayEntity TUESDAY) {
        this.TUESDAY = TUESDAY;
    }

    public ShiftPlanMondayEntity getWEDNESDAY() {
        return WEDNESDAY;
    }

    public void setWEDNESDAY(ShiftPlanMondayEntity WEDNESDAY) {
        this.WEDNESDAY = WEDNESDAY;
    }

    public ShiftPlanMondayEntity getTHURSDAY() {
        return THURSDAY;
    }

    public void setTHURSDAY(ShiftPlanMondayEntity THURSDAY) {
        this.THURSDAY = THURSDAY;
    }

    public ShiftPlanMondayEntity getFRIDAY() {
        return FRIDAY;
    }

    public void setFRIDAY(ShiftPlanMondayEntity FRIDAY) {
        this.FRIDAY = FRIDAY;
    }

    public ShiftPlanMondayEntity getSATURDAY() {
        return SATURDAY;
    }

    public void setSATURDAY(ShiftPlanMondayEntity SATURDAY) {
        this.SATURDAY = SATURDAY;
    }
}
