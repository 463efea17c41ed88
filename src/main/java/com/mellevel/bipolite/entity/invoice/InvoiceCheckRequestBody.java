/*
 * Request payload that names an organisation, an employee and an image URL, each filled in through
 * its setter.
 */
package com.mellevel.bipolite.entity.invoice;

public class InvoiceCheckRequestBody {
    private String coOrgId;
    private String employeeId;
    /**
     * The field and its accessors both use the snake_case spelling, so mapping by field or by
     * getter gives the same key.
     */
    private String image_url;


    public String getCoOrgId() {
        return coOrgId;
    }

    public void setCoOrgId(String coOrgId) {
        this.coOrgId = coOrgId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
