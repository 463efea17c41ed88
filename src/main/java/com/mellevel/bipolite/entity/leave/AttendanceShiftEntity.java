/*
 * Top of a three-level tree. This object holds a list of AttendanceDayShiftVoListBean days, and
 * each day holds a list of AttendanceShiftVoListBean shifts.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON keys are skipped rather than failing the whole parse, so extra server fields do not
 * break reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendanceShiftEntity implements Serializable {

    //成员的排班信息
    private List<AttendanceDayShiftVoListBean> dayShiftVoList;
    //考勤组名称
    private String attendanceGroupName;
    //考勤组id
    private String attendanceGroupId;

    /**
     * Returns the stored list itself, or null when the JSON lacked it.
     */
    public List<AttendanceDayShiftVoListBean> getDayShiftVoList() {
        return dayShiftVoList;
    }

    public void setDayShiftVoList(List<AttendanceDayShiftVoListBean> dayShiftVoList) {
        this.dayShiftVoList = dayShiftVoList;
    }

    public String getAttendanceGroupName() {
        return attendanceGroupName;
    }

    public void setAttendanceGroupName(String attendanceGroupName) {
        this.attendanceGroupName = attendanceGroupName;
    }

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }
}
