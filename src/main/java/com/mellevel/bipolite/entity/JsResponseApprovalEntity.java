package com.mellevel.bipolite.entity;

/**
 * An approver a web page chose: employee and position in the chain.
 */
public class JsResponseApprovalEntity {
    private String employee_id;
    private String sort_order;

    public String getEmployee_id() {
        return employee_id;
    }

    public String getSort_order() {
        return sort_order;
    }
}
