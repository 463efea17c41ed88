package com.mellevel.bipolite.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * One tier of a leave rule: from "year" (work age or entry years) on, "day" days of leave.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveWorkAgeEntity implements Serializable {

    private String year;
    private String day;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
