/*
 * Payload that ties a list of CheckResultRequestBody entries to one organisation id and one
 * employee id. All three are plain settable references.
 */
package com.mellevel.bipolite.entity.invoice;

import java.util.List;

public class InvoiceCheckResultBody {
    private String coOrgId;
    private String employeeId;
    /**
     * The setter stores the caller's list as given, without a copy. Later changes to that list
     * therefore show through the getter, and the field stays null until it is set.
     */
    private List<CheckResultRequestBody> resultList;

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

    public List<CheckResultRequestBody> getResultList() {
        return resultList;
    }

    public void setResultList(List<CheckResultRequestBody> resultList) {
        this.resultList = resultList;
    }
}
