package com.mellevel.bipolite.entity;

/**
 * A copied employee a web page chose.
 */
public class JsResponseCcEntity {
    private String employee_id;

    public String getEmployee_id() {
        return employee_id;
    }
}
