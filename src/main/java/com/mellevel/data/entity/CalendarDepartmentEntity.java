/*
 * Carries one calendar date with flags telling whether it has leave or outgoing records, read from
 * JSON by Jackson.
 */
package com.mellevel.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CalendarDepartmentEntity implements Serializable {

    /**
     * date : 2019-10-28
     * hasLeave : false
     */

    private String date;
    /**
     * Primitive booleans default to false when the key is missing, and Jackson maps isHasLeave and
     * isHasOutgoing to the properties hasLeave and hasOutgoing.
     */
    private boolean hasLeave;
    private boolean hasOutgoing;

    public boolean isHasOutgoing() {
        return hasOutgoing;
    }

    public void setHasOutgoing(boolean hasOutgoing) {
        this.hasOutgoing = hasOutgoing;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isHasLeave() {
        return hasLeave;
    }

    public void setHasLeave(boolean hasLeave) {
        this.hasLeave = hasLeave;
    }
}
