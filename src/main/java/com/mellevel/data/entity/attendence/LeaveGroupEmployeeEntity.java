package com.mellevel.data.entity.attendence;

/**
 * An employee added to a leave group.
 */
public class LeaveGroupEmployeeEntity {
    public LeaveGroupEmployeeEntity() {
    }
}
