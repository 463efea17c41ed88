/*
 * Read-only company record with its head's id and name. Nothing here ties header_employee_name to
 * header_employee_id.
 */
package com.mellevel.data.entity.organization;

/**
 * A company and its head.
 */
public class CompanyInfoEntity {
    private String company_id;
    private String company_name;
    private String header_employee_id;
    private String header_employee_name;
    /**
     * leaved is a primitive boolean, so it reads false when no value was supplied.
     */
    private boolean leaved;

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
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
