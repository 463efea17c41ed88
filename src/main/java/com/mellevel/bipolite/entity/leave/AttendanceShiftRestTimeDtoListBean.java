package com.mellevel.bipolite.entity.leave;

/**
 * A rest period inside a shift.
 */
public class AttendanceShiftRestTimeDtoListBean {

}
