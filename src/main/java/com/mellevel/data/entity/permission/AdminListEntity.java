package com.mellevel.data.entity.permission;

/**
 * An administrator and how many privileges they hold.
 */
public class AdminListEntity {
    private String employeeId;
    private String employeeName;
    private String avatar;
    private String privilegeNum;
    private boolean leaved;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPrivilegeNum() {
        return privilegeNum;
    }

    public boolean isLeaved() {
        return leaved;
    }
}
