/*
 * Pairs an employee id with a list of EmployeeCertificateEntity; each certificate also has its own
 * employeeId, and nothing here checks that they match. The getter returns the stored list itself,
 * which is null until set.
 */
package com.mellevel.bipolite.entity.employee;

import java.util.List;

public class EmployeeCertificateProfileEntity {
    private String employeeId;
    private List<EmployeeCertificateEntity> employeeCertificateDtoList;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<EmployeeCertificateEntity> getEmployeeCertificateDtoList() {
        return employeeCertificateDtoList;
    }

    public void setEmployeeCertificateDtoList(List<EmployeeCertificateEntity> employeeCertificateDtoList) {
        this.employeeCertificateDtoList = employeeCertificateDtoList;
    }
}
