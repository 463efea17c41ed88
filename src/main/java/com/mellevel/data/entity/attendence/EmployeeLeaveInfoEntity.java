package com.mellevel.data.entity.attendence;

/**
 * One kind of leave of an employee: earned and remaining amount in its unit.
 */
public class EmployeeLeaveInfoEntity {
    private String type;
    private String leaveUnit;
    private String earned;
    private String balance;

    public String getType() {
        return type;
    }

    public String getLeaveUnit() {
        return leaveUnit;
    }

    public String getEarned() {
        return earned;
    }

    public String getBalance() {
        return balance;
    }
}
