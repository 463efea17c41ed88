/*
 * Holds three String ids, its own id, an attendance_group_id and an overtime_setting_id, read from
 * JSON by Jackson with unknown keys ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendenceOvertimeSettingEntity implements Serializable {

    private String id;

    /**
     * The accessors keep the underscores, so Jackson derives the properties attendance_group_id
     * and overtime_setting_id exactly as written.
     */
    private String attendance_group_id;

    private String overtime_setting_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttendance_group_id() {
        return attendance_group_id;
    }

    public void setAttendance_group_id(String attendance_group_id) {
        this.attendance_group_id = attendance_group_id;
    }

    public String getOvertime_setting_id() {
        return overtime_setting_id;
    }

    public void setOvertime_setting_id(String overtime_setting_id) {
        this.overtime_setting_id = overtime_setting_id;
    }
}
