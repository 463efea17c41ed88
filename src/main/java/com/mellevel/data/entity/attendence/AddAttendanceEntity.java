package com.mellevel.data.entity.attendence;

/**
 * The id of an attendance group just created.
 */
public class AddAttendanceEntity {
    private String attendancegroup_id;

    public String getAttendancegroup_id() {
        return attendancegroup_id;
    }
}
