/*
 * Holds two independent lists of string identifiers for Jackson binding; nothing keeps them the
 * same length or in step, and either may be null.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveShiftSchedulingDtoEntity implements Serializable {
    private List<String> shiftSchedulingIdList;
    private List<String> shiftSchedulingIdStrList;

    public List<String> getShiftSchedulingIdList() {
        return shiftSchedulingIdList;
    }

    /**
     * Stores the given reference directly, so the list is shared with the caller rather than
     * copied.
     */
    public void setShiftSchedulingIdList(List<String> shiftSchedulingIdList) {
        this.shiftSchedulingIdList = shiftSchedulingIdList;
    }

    public List<String> getShiftSchedulingIdStrList() {
        return shiftSchedulingIdStrList;
    }

    public void setShiftSchedulingIdStrList(List<String> shiftSchedulingIdStrList) {
        this.shiftSchedulingIdStrList = shiftSchedulingIdStrList;
    }
}
