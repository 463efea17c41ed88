/*
 * Gathers an employee's onboarding details for sending: email, code, employment type, two dates
 * and lists of position and organization ids. It has only setters, so it is built and serialised
 * but never read back through getters here.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

/**
 * The employment details sent when an employee is onboarded.
 */
public class EmployOnboardingEntity {
    private String email;
    private String employeeCode;
    private String employmentType;
    /**
     * Both dates are strings here, not millisecond longs as in the leave and overtime bodies.
     */
    private String firstWorkDate;
    private String joinDate;
    private List<String> postionIdList;
    private List<String> commissionOrgnizationIdList;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public void setFirstWorkDate(String firstWorkDate) {
        this.firstWorkDate = firstWorkDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setPostionIdList(List<String> postionIdList) {
        this.postionIdList = postionIdList;
    }

    public void setCommissionOrgnizationIdList(List<String> commissionOrgnizationIdList) {
        this.commissionOrgnizationIdList = commissionOrgnizationIdList;
    }
}
