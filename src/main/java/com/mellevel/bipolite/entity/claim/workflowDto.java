/*
 * Collects the fields of one workflow decision through setters only. With no getters, its values
 * can be read only by something that reads fields directly, such as a reflection-based JSON
 * writer. Any setter left uncalled leaves its field null.
 */
package com.mellevel.bipolite.entity.claim;

import java.util.List;

/**
 * An approval decision sent to the workflow (agree, refuse, cancel) for one form or several.
 */
public class workflowDto {
    private String employeeId;
    private String formWorkflowId;
    private String processInstanceId;
    private String formType;
    private String result;
    /**
     * formId and formIdList are separate, and setting one doesn't clear the other, so a caller
     * handling one form or several sets only the field it needs.
     */
    private String formId;
    private List<String> formIdList;
    private String cancelReason;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFormWorkflowId(String formWorkflowId) {
        this.formWorkflowId = formWorkflowId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setFormIdList(List<String> formIdList) {
        this.formIdList = formIdList;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
