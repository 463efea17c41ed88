/*
 * Pairs an employee id with one EmployeeSocialSecurityProvidentFundEntity record, the same record
 * type EmployeeIdentyEntity holds directly; this wrapper is the type of
 * EmployeeIdentyRequestBody's social security field. Both properties are plain, mutable and
 * unchecked.
 */
package com.mellevel.bipolite.entity.employee;

public class EmployeeSocialSecurityProvidentFundProfileEntity {
    private String employeeId;
    /**
     * The record is stored by reference as given, and the getter returns that same object.
     */
    private EmployeeSocialSecurityProvidentFundEntity employeeSocialSecurityProvidentFundDto;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public EmployeeSocialSecurityProvidentFundEntity getEmployeeSocialSecurityProvidentFundDto() {
        return employeeSocialSecurityProvidentFundDto;
    }

    public void setEmployeeSocialSecurityProvidentFundDto(EmployeeSocialSecurityProvidentFundEntity employeeSocialSecurityProvidentFundDto) {
        this.employeeSocialSecurityProvidentFundDto = employeeSocialSecurityProvidentFundDto;
    }

}
