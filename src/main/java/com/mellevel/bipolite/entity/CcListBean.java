package com.mellevel.bipolite.entity;

/**
 * One employee copied on an application (sent to the server).
 */
public class CcListBean {
    private String employee_id;

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }
}
