/*
 * Holds a leave group's name and its dayConversionHours, read from JSON with unknown keys ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 请假组基本信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveGroupBasicEntity implements Serializable {

    /**
     * dayConversionHours is a String, so a value like 8 arrives as "8" and must be parsed before
     * days are converted to hours.
     */
    private String dayConversionHours;
    private String name;

    public String getDayConversionHours() {
        return dayConversionHours;
    }

    public void setDayConversionHours(String dayConversionHours) {
        this.dayConversionHours = dayConversionHours;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
