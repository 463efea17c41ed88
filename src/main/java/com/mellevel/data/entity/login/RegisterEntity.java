/*
 * Holds one company identifier, company_id, which can be read and written through its getter and
 * setter.
 */
package com.mellevel.data.entity.login;

public class RegisterEntity {
    private String company_id;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
