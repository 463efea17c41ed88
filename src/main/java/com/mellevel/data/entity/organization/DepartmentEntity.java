package com.mellevel.data.entity.organization;

/**
 * A department.
 */
public class DepartmentEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
