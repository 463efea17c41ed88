/*
 * Holds an overtime rule in request-body shape: overtime_id, co_org_id, a name, four long values
 * (time_count_to, time_count_off, min_duration, max_duration), and a compensation plus
 * compensation way for each of workday, rest day and holiday.
 * OvertimeRuleCompensationEntity.fillListToRule writes all six compensation fields from a
 * three-entry list, with index 0 for workday, 1 for rest day and 2 for holiday. Jackson skips
 * unknown properties on read.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OverRuleBody implements Serializable {

    /**
     * The id is named overtime_id here, but OvertimeRuleEntity names its id overtime_setting_id,
     * so copying by matching property names does not carry the id across.
     */
    private String overtime_id;
    private String co_org_id;
    private String name;
    /**
     * These four values are long here but int in OvertimeRuleEntity. Widening int to long loses
     * nothing, but narrowing back needs a range check, because any value above 2147483647 would
     * not fit.
     */
    private long time_count_to;
    private long time_count_off;
    private long min_duration;
    private long max_duration;
    /**
     * Each compensation has a matching Way field, and fillListToRule sets both fields of a pair
     * from one list entry, so on that path the pair always changes together.
     */
    private String workdayCompensation;
    private String workdayCompensationWay;
    private String restdayCompensation;
    private String restdayCompensationWay;
    private String holidayCompensation;
    private String holidayCompensationWay;

    public String getCo_org_id() {
        return co_org_id;
    }

    public void setCo_org_id(String co_org_id) {
        this.co_org_id = co_org_id;
    }

    public String getOvertime_id() {
        return overtime_id;
    }

    public void setOvertime_id(String overtime_id) {
        this.overtime_id = overtime_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime_count_to() {
        return time_count_to;
    }

    public void setTime_count_to(long time_count_to) {
        this.time_count_to = time_count_to;
    }

    public long getTime_count_off() {
        return time_count_off;
    }

    public void setTime_count_off(long time_count_off) {
        this.time_count_off = time_count_off;
    }

    public long getMin_duration() {
        return min_duration;
    }

    public void setMin_duration(long min_duration) {
        this.min_duration = min_duration;
    }

    public long getMax_duration() {
        return max_duration;
    }

    public void setMax_duration(long max_duration) {
        this.max_duration = max_duration;
    }

    public String getWorkdayCompensation() {
        return workdayCompensation;
    }

    public void setWorkdayCompensation(String workdayCompensation) {
        this.workdayCompensation = workdayCompensation;
    }

    public String getWorkdayCompensationWay() {
        return workdayCompensationWay;
    }

    public void setWorkdayCompensationWay(String workdayCompensationWay) {
        this.workdayCompensationWay = workdayCompensationWay;
    }

    public String getRestdayCompensation() {
        return restdayCompensation;
    }

    public void setRestdayCompensation(String restdayCompensation) {
        this.restdayCompensation = restdayCompensation;
    }

    public String getRestdayCompensationWay() {
        return restdayCompensationWay;
    }

    public void setRestdayCompensationWay(String restdayCompensationWay) {
        this.restdayCompensationWay = restdayCompensationWay;
    }

    public String getHolidayCompensation() {
        return holidayCompensation;
    }

    public void setHolidayCompensation(String holidayCompensation) {
        this.holidayCompensation = holidayCompensation;
    }

    public String getHolidayCompensationWay() {
        return holidayCompensationWay;
    }

    public void setHolidayCompensationWay(String holidayCompensationWay) {
        this.holidayCompensationWay = holidayCompensationWay;
    }

}
