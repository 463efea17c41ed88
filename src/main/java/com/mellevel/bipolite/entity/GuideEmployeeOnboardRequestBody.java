/*
 * Holds the request data for onboarding a candidate as an employee: several group ids, a
 * department id list and a nested EmployOnboardingEntity. Jackson fills it from JSON through the
 * setters and skips properties that have no matching field. It is Serializable, so for Java
 * serialization to succeed, every object held in its fields must be serializable at runtime too.
 */
package com.mellevel.bipolite.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideEmployeeOnboardRequestBody implements Serializable {

    private String claimGroupId;      //费用组
    private String candidateId; //招聘候选人id
    private String attendanceGroupId;
    private String leaveGroupId;
    /**
     * The list reference is stored and returned as is, so changes a caller makes to it after
     * calling the setter show up in this object.
     */
    private List<String> departments;
    /**
     * Stays null until set; a nested JSON object under the employeeOnboardingDto property is bound
     * here.
     */
    private EmployOnboardingEntity employeeOnboardingDto;

    public String getClaimGroupId() {
        return claimGroupId;
    }

    public void setClaimGroupId(String claimGroupId) {
        this.claimGroupId = claimGroupId;
    }

    public String getCandidateId() {
        return candidateId;
    }

    public void setCandidateId(String candidateId) {
        this.candidateId = candidateId;
    }

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public String getLeaveGroupId() {
        return leaveGroupId;
    }

    public void setLeaveGroupId(String leaveGroupId) {
        this.leaveGroupId = leaveGroupId;
    }

    public List<String> getDepartments() {
        return departments;
    }

    public void setDepartments(List<String> departments) {
        this.departments = departments;
    }

    public EmployOnboardingEntity getEmployeeOnboardingDto() {
        return employeeOnboardingDto;
    }

    public void setEmployeeOnboardingDto(EmployOnboardingEntity employeeOnboardingDto) {
        this.employeeOnboardingDto = employeeOnboardingDto;
    }
}
