package com.mellevel.data.entity.login;

/**
 * The company a registration created.
 */
public class RegisterEntity {
    private String company_id;

    public String getCompany_id() {
        return company_id;
    }
}
