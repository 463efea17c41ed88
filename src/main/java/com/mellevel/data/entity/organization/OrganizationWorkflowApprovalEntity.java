/*
 * Jackson-bound holder for two lists, employee entries and cc entries, that skips unknown JSON
 * keys; each list stays null rather than empty when its key is absent, and the getters hand back
 * the stored list itself.
 */
package com.mellevel.data.entity.organization;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrganizationWorkflowApprovalEntity implements Serializable {

    private List<EmployeeVoListEntity> employeeVoList;

    private List<CcVoListEntity> ccVoList;

    public List<EmployeeVoListEntity> getEmployeeVoList() {
        return employeeVoList;
    }

    public void setEmployeeVoList(List<EmployeeVoListEntity> employeeVoList) {
        this.employeeVoList = employeeVoList;
    }

    public List<CcVoListEntity> getCcVoList() {
        return ccVoList;
    }

    public void setCcVoList(List<CcVoListEntity> ccVoList) {
        this.ccVoList = ccVoList;
    }
}
