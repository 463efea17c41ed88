/*
 * Adds a name, a date, a start-end text and a duration to ScheduleEntity. Because it extends
 * ScheduleEntity, it can share lists typed by that class with the other rows. All four fields are
 * strings with plain accessors.
 */
package com.mellevel.bipolite.entity.todo.amend;

import com.mellevel.bipolite.entity.todo.ScheduleEntity;

import java.io.Serializable;

/**
 * One row of an amend to-do; the to-do lists hold it among their other rows.
 */
public class AmendEntity extends ScheduleEntity implements Serializable {

    private String name;
    private String date;
    /**
     * Start and end are kept together as one string, so splitting them is up to the reader.
     */
    private String startEnd;
    /**
     * A string, so any arithmetic on durations needs explicit parsing first.
     */
    private String duration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartEnd() {
        return startEnd;
    }

    public void setStartEnd(String startEnd) {
        this.startEnd = startEnd;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

}
