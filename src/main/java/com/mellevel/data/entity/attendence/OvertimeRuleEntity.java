/*
 * Holds an overtime rule: overtime_setting_id, co_org_id, a name, four int values, and a
 * compensation plus compensation way for each of workday, rest day and holiday. Jackson reads it
 * from JSON and skips unknown properties. OvertimeRuleCompensationEntity.ruleToList reads the six
 * compensation getters from it into a list, with index 0 for workday, 1 for rest day and 2 for
 * holiday.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OvertimeRuleEntity implements Serializable {

    /**
     * This id is named overtime_setting_id here but overtime_id in OverRuleBody.
     */
    private String overtime_setting_id;
    private String co_org_id;
    private String name;
    /**
     * These are primitive ints, so a value absent from the JSON reads as 0 and cannot be told
     * apart from an explicit 0; OverRuleBody holds the same four values as long.
     */
    private int time_count_to;
    private int time_count_off;
    private int min_duration;
    private int max_duration;
    /**
     * Only these six compensation fields feed ruleToList; the ids, the name and the int values do
     * not go into the list.
     */
    private String workdayCompensation;
    private String workdayCompensationWay;
    private String restdayCompensation;
    private String restdayCompensationWay;
    private String holidayCompensation;
    private String holidayCompensationWay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOvertime_setting_id() {
        return overtime_setting_id;
    }

    public void setOvertime_setting_id(String overtime_setting_id) {
        this.overtime_setting_id = overtime_setting_id;
    }

    public String getCo_org_id() {
        return co_org_id;
    }

    public void setCo_org_id(String co_org_id) {
        this.co_org_id = co_org_id;
    }

    public int getTime_count_to() {
        return time_count_to;
    }

    public void setTime_count_to(int time_count_to) {
        this.time_count_to = time_count_to;
    }

    public int getTime_count_off() {
        return time_count_off;
    }

    public void setTime_count_off(int time_count_off) {
        this.time_count_off = time_count_off;
    }

    public int getMin_duration() {
        return min_duration;
    }

    public void setMin_duration(int min_duration) {
        this.min_duration = min_duration;
    }

    public int getMax_duration() {
        return max_duration;
    }

    public void setMax_duration(int max_duration) {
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
