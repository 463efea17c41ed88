package com.mellevel.bipolite.entity;

import java.util.List;

public class TodoAllPassRequstBody {

    private String employeeId;
    /**
     * Stored and returned by reference; an empty list and null are kept distinct here, and any
     * difference in meaning between them is left to the reader.
     */
    private List<String> filterFormIds;
    private String formType;
    private String result;
    private String attendanceGroupId;
    private String claimGroupId;
    private String leaveGroupId;

    public String getClaimGroupId() {
        return claimGroupId;
    }

    public void setClaimGroupId(String claimGroupId) {
        this.claimGroupId = claimGroupId;
    }

    public String getLeaveGroupId() {
        return leaveGroupId;
    }

    public void setLeaveGroupId(String leaveGroupId) {
        this.leaveGroupId = leaveGroupId;
    }

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<String> getFilterFormIds() {
        return filterFormIds;
    }

    public void setFilterFormIds(List<String> filterFormIds) {
        this.filterFormIds = filterFormIds;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
