package com.mellevel.bipolite.entity;

/**
 * A resignation application: status, last work day (ms), reason, attachments (JSON list) and its workflow.
 */
public class DimissionInfoEntity {
    private String status;
    private String attachment;
    private String formWorkflowId;
    private String lastWorkDate;
    private String orgName;
    private String reason;
    private String workflowInstanceId;

    public String getStatus() {
        return status;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getFormWorkflowId() {
        return formWorkflowId;
    }

    public String getLastWorkDate() {
        return lastWorkDate;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getReason() {
        return reason;
    }

    public String getWorkflowInstanceId() {
        return workflowInstanceId;
    }
}
