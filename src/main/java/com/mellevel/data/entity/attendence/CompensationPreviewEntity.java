/*
 * Carries one overtime compensation setting: its id, the overtimeSettingId it refers to, created
 * and updated times, and a compensation mode each for workdays, rest days and holidays, all modes
 * held as text.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 加班补偿 配置详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompensationPreviewEntity implements Serializable {

    /**
     * id : 11
     * createdTime : null
     * updatedTime : null
     * overtimeSettingId : 6
     * workdayCompensation : AVAILABLE_FOR_TIME_OFF_TIME_OFF
     * restdayCompensation : NONE
     * holidayCompensation : NONE
     */

    private long id;
    /**
     * createdTime and updatedTime are Strings and may arrive as JSON null, as in the sample, which
     * leaves them null.
     */
    private String createdTime;
    private String updatedTime;
    /**
     * id and overtimeSettingId are primitive longs, so a missing key leaves 0, and under Jackson's
     * default settings a JSON null also becomes 0, which cannot be told apart from a real id of 0.
     */
    private long overtimeSettingId;
    /**
     * The three compensation fields hold mode names as plain text, for example NONE or
     * AVAILABLE_FOR_TIME_OFF_TIME_OFF from the sample; no enum checks their values.
     */
    private String workdayCompensation;
    private String restdayCompensation;
    private String holidayCompensation;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOvertimeSettingId() {
        return overtimeSettingId;
    }

    public void setOvertimeSettingId(long overtimeSettingId) {
        this.overtimeSettingId = overtimeSettingId;
    }

    public String getWorkdayCompensation() {
        return workdayCompensation;
    }

    public void setWorkdayCompensation(String workdayCompensation) {
        this.workdayCompensation = workdayCompensation;
    }

    public String getRestdayCompensation() {
        return restdayCompensation;
    }

    public void setRestdayCompensation(String restdayCompensation) {
        this.restdayCompensation = restdayCompensation;
    }

    public String getHolidayCompensation() {
        return holidayCompensation;
    }

    public void setHolidayCompensation(String holidayCompensation) {
        this.holidayCompensation = holidayCompensation;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
