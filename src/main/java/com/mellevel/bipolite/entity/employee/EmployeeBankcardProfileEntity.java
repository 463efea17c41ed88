/*
 * Pairs an employee id with one EmployeeBankcardEntity; the card holds its own employeeId too, and
 * nothing here keeps the two ids equal.
 */
package com.mellevel.bipolite.entity.employee;

public class EmployeeBankcardProfileEntity {
    private String employeeId;
    private EmployeeBankcardEntity employeeBankcardDto;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public EmployeeBankcardEntity getEmployeeBankcardDto() {
        return employeeBankcardDto;
    }

    public void setEmployeeBankcardDto(EmployeeBankcardEntity employeeBankcardDto) {
        this.employeeBankcardDto = employeeBankcardDto;
    }
}
