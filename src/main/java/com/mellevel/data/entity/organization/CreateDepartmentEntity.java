/*
 * Wraps a single department_id string read from JSON under that same key; Jackson skips any other
 * keys in the payload.
 */
package com.mellevel.data.entity.organization;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateDepartmentEntity implements Serializable {

    private String department_id;

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }
}
