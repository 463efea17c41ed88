/*
 * Collects the fields of a new resignation application for posting. Nothing is checked here, so
 * strings and lists that are never set stay null and the last work day stays 0.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

/**
 * Resignation application: department, employee, last working day (ms), reason, attachment and the approval chain.
 */
public class DimissionRequstBody {
    private String orgId;
    private String employeeId;
    /**
     * This is a long, so a value that was never set reads 0 rather than null.
     */
    private long lastWorkDate;
    private String reason;
    private String attachment;
    private List<ApproverListBean> approverList;
    /**
     * Each copied entry carries only an employee id, and both lists are stored by reference
     * exactly as the caller passes them.
     */
    private List<CcListBean> ccList;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public long getLastWorkDate() {
        return lastWorkDate;
    }

    public void setLastWorkDate(long lastWorkDate) {
        this.lastWorkDate = lastWorkDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public List<ApproverListBean> getApproverList() {
        return approverList;
    }

    public void setApproverList(List<ApproverListBean> approverList) {
        this.approverList = approverList;
    }

    public List<CcListBean> getCcList() {
        return ccList;
    }

    public void setCcList(List<CcListBean> ccList) {
        this.ccList = ccList;
    }
}
