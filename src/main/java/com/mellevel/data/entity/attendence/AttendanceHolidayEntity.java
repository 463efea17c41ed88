package com.mellevel.data.entity.attendence;

/**
 * A holiday calendar an attendance group can follow.
 */
public class AttendanceHolidayEntity {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }
}
