/*
 * Read-only department record, with parent and head each given as separate id and name strings.
 * Nothing here checks that a name matches its id.
 */
package com.mellevel.data.entity.organization;

/**
 * A department, its parent and its head.
 */
public class SingleDepartmentInfoEntity {
    private String id;
    /**
     * code is kept apart from id, and neither is derived from the other.
     */
    private String code;
    private String name;
    private String parent_id;
    private String parent_name;
    private String header_employee_id;
    private String header_employee_name;
    /**
     * Primitive boolean, so it reads false when absent.
     */
    private boolean leaved;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public String getHeader_employee_id() {
        return header_employee_id;
    }

    public String getHeader_employee_name() {
        return header_employee_name;
    }

    public boolean isLeaved() {
        return leaved;
    }
}
