/*
 * One scheduling date with the list of AttendanceShiftVoListBean shifts planned on it. Jackson
 * skips unknown JSON keys here instead of failing the parse.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendanceDayShiftVoListBean implements Serializable {

    private String schedulingDate;
    /**
     * Null when the JSON lacks the key. An empty JSON array yields an empty list instead.
     */
    private List<AttendanceShiftVoListBean> shiftVoList;

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public List<AttendanceShiftVoListBean> getShiftVoList() {
        return shiftVoList;
    }

    public void setShiftVoList(List<AttendanceShiftVoListBean> shiftVoList) {
        this.shiftVoList = shiftVoList;
    }
}
