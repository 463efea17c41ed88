/*
 * Read-only id and name. It is Serializable because OrganizationChartEntity, itself Serializable,
 * keeps lists of it.
 */
package com.mellevel.data.entity.organization;

import java.io.Serializable;

/**
 * A department.
 */
public class DepartmentEntity implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
