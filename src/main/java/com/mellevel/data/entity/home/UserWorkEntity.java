/*
 * Carries a date string and a list of WorkExperienceEntity items bound from JSON through its
 * accessors, with unknown keys ignored.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserWorkEntity implements Serializable {
    public String getFirst_work_date() {
        return first_work_date;
    }

    public void setFirst_work_date(String first_work_date) {
        this.first_work_date = first_work_date;
    }

    public List<WorkExperienceEntity> getWork_experiences() {
        return work_experiences;
    }

    public void setWork_experiences(List<WorkExperienceEntity> work_experiences) {
        this.work_experiences = work_experiences;
    }

    /**
     * Kept as raw text; nothing here parses or checks its format, so callers must parse it
     * themselves.
     */
    private String first_work_date;
    private List<WorkExperienceEntity> work_experiences;
}
