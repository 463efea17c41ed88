package com.mellevel.data.entity.attendence;

/**
 * One holiday of a holiday calendar.
 */
public class AttendanceHolidayDetailEntity {

}
