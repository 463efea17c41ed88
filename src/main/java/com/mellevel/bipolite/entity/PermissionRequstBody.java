/*
 * Carries an employee id, a type string and a list of feature codes in one mutable request object.
 * Each setter overwrites its field, and each getter returns what was last set, or null before any
 * set.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

public class PermissionRequstBody {
    private String employeeId;
    private String type;
    private List<String> appFeatureCodeList;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this body.
     */
    public List<String> getAppFeatureCodeList() {
        return appFeatureCodeList;
    }

    public void setAppFeatureCodeList(List<String> appFeatureCodeList) {
        this.appFeatureCodeList = appFeatureCodeList;
    }
}
