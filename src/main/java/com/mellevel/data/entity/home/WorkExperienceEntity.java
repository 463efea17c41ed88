/*
 * Holds one earlier job as five text fields, filled through the no-argument constructor and
 * setters. The work dates are milliseconds as text and need Long.parseLong before any comparison.
 */
package com.mellevel.data.entity.home;

/**
 * One earlier job of an employee (dates in ms).
 */
public class WorkExperienceEntity {
    private String company;
    private String position;
    private String job_description;
    /**
     * No order is enforced between work_start_date and work_end_date. Either may be null or empty,
     * so a duration computed from them must guard both.
     */
    private String work_start_date;
    private String work_end_date;

    public WorkExperienceEntity() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getJob_description() {
        return job_description;
    }

    public void setJob_description(String job_description) {
        this.job_description = job_description;
    }

    public String getWork_start_date() {
        return work_start_date;
    }

    public void setWork_start_date(String work_start_date) {
        this.work_start_date = work_start_date;
    }

    public String getWork_end_date() {
        return work_end_date;
    }

    public void setWork_end_date(String work_end_date) {
        this.work_end_date = work_end_date;
    }
}
