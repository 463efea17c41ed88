/*
 * Pairs an employee id with the full list of that employee's education records for sending; the
 * setter stores the caller's list itself, not a copy.
 */
package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.home.UserEducationEntity;
import java.util.List;

public class EducationExperienceRequstBody {
    private String employeeId;
    private List<UserEducationEntity> educations;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<UserEducationEntity> getEducations() {
        return educations;
    }

    public void setEducations(List<UserEducationEntity> educations) {
        this.educations = educations;
    }
}
