/*
 * Pairs an employee id with a list of WorkExperienceEntity records under the snake_case name
 * work_experiences, exposed through a matching getter and setter.
 */
package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.home.WorkExperienceEntity;

import java.util.List;

public class WorkExperienceRequstBody {

    private String employeeId;
    /**
     * The list is kept and returned by reference, not copied.
     */
    private List<WorkExperienceEntity> work_experiences;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<WorkExperienceEntity> getWork_experiences() {
        return work_experiences;
    }

    public void setWork_experiences(List<WorkExperienceEntity> work_experiences) {
        this.work_experiences = work_experiences;
    }
}
