/*
 * Pairs an employee id with the id and name of an attendance group.
 */
package com.mellevel.data.entity.attendence;

import java.io.Serializable;

/**
 * This class carries no ignoreUnknown annotation, so during deserialization unknown JSON keys
 * follow the ObjectMapper's own FAIL_ON_UNKNOWN_PROPERTIES setting.
 */
public class DepartmentEmployeeEntity implements Serializable {

    private String employeeId;
    /**
     * The attandance spelling carries into the accessors, and Jackson derives the JSON property
     * names from them.
     */
    private String attandanceGroupId;//考勤组id
    private String attandanceGroupName;//考勤组名字

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getAttandanceGroupId() {
        return attandanceGroupId;
    }

    public void setAttandanceGroupId(String attandanceGroupId) {
        this.attandanceGroupId = attandanceGroupId;
    }

    public String getAttandanceGroupName() {
        return attandanceGroupName;
    }

    public void setAttandanceGroupName(String attandanceGroupName) {
        this.attandanceGroupName = attandanceGroupName;
    }

}
