/*
 * Has the same two fields as DepartmentEntity but adds setters, so it can be built by hand. Being
 * Serializable, it can be passed as one serialized value.
 */
package com.mellevel.data.entity.organization;

import java.io.Serializable;

/**
 * A department an employee belongs to.
 */
public class DepartmentInfoEntity implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
