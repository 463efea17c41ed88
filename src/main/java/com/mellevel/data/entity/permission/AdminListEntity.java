/*
 * Holds one administrator row: id, name, avatar, privilege count and a leaved flag. Each has a
 * getter and a setter, with no checks.
 */
package com.mellevel.data.entity.permission;

public class AdminListEntity {
    private String employeeId;
    private String employeeName;
    private String avatar;
    /**
     * privilegeNum is a count kept as text. Integer.parseInt("3") gives 3, while null or empty
     * text throws NumberFormatException.
     */
    private String privilegeNum;
    /**
     * Primitive boolean, false when not set.
     */
    private boolean leaved;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPrivilegeNum() {
        return privilegeNum;
    }

    public void setPrivilegeNum(String privilegeNum) {
        this.privilegeNum = privilegeNum;
    }

    public boolean isLeaved() {
        return leaved;
    }

    public void setLeaved(boolean leaved) {
        this.leaved = leaved;
    }
}
