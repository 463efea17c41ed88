/*
 * Holds an employee id with two account numbers as strings, so leading zeros and non-digit
 * characters are kept as given. Each accessor reads or writes its field directly, and unset fields
 * read as null.
 */
package com.mellevel.bipolite.entity.employee;

import java.io.Serializable;

/**
 * An employee's social-security and provident-fund account numbers.
 */
public class EmployeeSocialSecurityProvidentFundEntity implements Serializable {
    private String employeeId;
    /**
     * Neither number is checked for format or length here.
     */
    private String socialSecurity;
    private String providentFund;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public String getProvidentFund() {
        return providentFund;
    }

    public void setProvidentFund(String providentFund) {
        this.providentFund = providentFund;
    }
}
