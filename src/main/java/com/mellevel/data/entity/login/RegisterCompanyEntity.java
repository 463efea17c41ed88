/*
 * Binds a company record from JSON, made of two strings and three nullable Boolean flags, ignoring
 * unknown keys.
 */
package com.mellevel.data.entity.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisterCompanyEntity implements Serializable {
    private String company_id;
    private String company_name;
    /**
     * Each flag is a boxed Boolean, so it is null when its key is absent. Unboxing it into a
     * boolean, as in an if test, then throws NullPointerException.
     */
    private Boolean isSuperAdmin;
    private Boolean activeEmployee;
    private Boolean companyChecked;

    public Boolean getSuperAdmin() {
        return isSuperAdmin;
    }

    public Boolean getActiveEmployee() {
        return activeEmployee;
    }

    public void setActiveEmployee(Boolean activeEmployee) {
        this.activeEmployee = activeEmployee;
    }

    public Boolean getCompanyChecked() {
        return companyChecked;
    }

    public void setCompanyChecked(Boolean companyChecked) {
        this.companyChecked = companyChecked;
    }

    /**
     * Reads the same field as getSuperAdmin; setSuperAdmin is the only writer of that field.
     */
    public Boolean isSuperAdmin() {
        return isSuperAdmin;
    }

    /**
     * Assigns without this. because the parameter name differs from the field name.
     */
    public void setSuperAdmin(Boolean superAdmin) {
        isSuperAdmin = superAdmin;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
