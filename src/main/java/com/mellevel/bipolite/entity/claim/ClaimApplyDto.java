/*
 * Carries the data for submitting an expense claim: the workflow setting and claim code, the
 * chosen category, the total amount as text, the organisation, group and applicant ids, invoice
 * ids, carbon-copy employee ids, and a list of approvers. Each approver is an ApproverDto holding
 * a user code and an employee id. Every field is a plain mutable property that starts null and is
 * set only through its setter, with no validation or defaults. Both classes implement
 * Serializable, so the object and its approver list can go through Java serialization together.
 */
package com.mellevel.bipolite.entity.claim;

import java.io.Serializable;
import java.util.List;

/**
 * Default serialization of approverDtos needs every element to be serializable, which is why the
 * nested ApproverDto also implements Serializable.
 */
public class ClaimApplyDto implements Serializable {
    private String workflowSettingId;

    public String getWorkflowSettingId() {
        return this.workflowSettingId;
    }

    public void setWorkflowSettingId(String workflowSettingId) {
        this.workflowSettingId = workflowSettingId;
    }

    private String claimCode;

    public String getClaimCode() {
        return this.claimCode;
    }

    public void setClaimCode(String claimCode) {
        this.claimCode = claimCode;
    }

    /**
     * Approvers are kept in the order of the list passed to the setter; the getter hands back that
     * same list reference, so changes made by a caller show up here.
     */
    private List<ApproverDto> approverDtos;

    public List<ApproverDto> getApproverDtos() {
        return approverDtos;
    }

    public void setApproverDtos(List<ApproverDto> approverDtos) {
        this.approverDtos = approverDtos;
    }

    private String categoryId; //报销种类Id

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Kept as text exactly as set: nothing here parses, rounds or checks it, so "12.50" and "12.5"
     * stay different strings.
     */
    private String claimAllAmount;// 申请总金额

    public String getClaimAllAmount() {
        return claimAllAmount;
    }

    public void setClaimAllAmount(String claimAllAmount) {
        this.claimAllAmount = claimAllAmount;
    }

    /**
     * Employee ids to copy on the claim; null and an empty list are distinct values and both are
     * stored as given.
     */
    private List<String> ccEmployeeIds; // 抄送人列表

    public List<String> getCcEmployeeIds() {
        return ccEmployeeIds;
    }

    public void setCcEmployeeIds(List<String> ccEmployeeIds) {
        this.ccEmployeeIds = ccEmployeeIds;
    }

    private String claimGroupId; // 报销组织Id

    public String getClaimGroupId() {
        return claimGroupId;
    }

    public void setClaimGroupId(String claimGroupId) {
        this.claimGroupId = claimGroupId;
    }

    private String coOrgId;

    public String getCoOrgId() {
        return coOrgId;
    }

    public void setCoOrgId(String coOrgId) {
        this.coOrgId = coOrgId;
    }

    private String employeeId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    private List<String> invoiceIds; // 发票id

    public List<String> getInvoiceIds() {
        return invoiceIds;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

    private String orgId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Prints every field except workflowSettingId and claimCode; null values print as the word
     * null, and lists print through their own toString.
     */
    @Override
    public String toString() {
        return "ClaimApplyDto{" +
                "approverDtos=" + approverDtos +
                ", categoryId='" + categoryId + '\'' +
                ", claimAllAmount='" + claimAllAmount + '\'' +
                ", ccEmployeeIds=" + ccEmployeeIds +
                ", claimGroupId='" + claimGroupId + '\'' +
                ", coOrgId='" + coOrgId + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", invoiceIds=" + invoiceIds +
                ", orgId='" + orgId + '\'' +
                '}';
    }

    /**
     * One approver of the claim; the no-arg constructor builds an empty instance to be filled
     * through setters.
     */
    public static class ApproverDto implements Serializable {
        private String userCode; // 审批人code
        private String employeeId;

        public ApproverDto() {
        }

        /**
         * Argument order is userCode, then employeeId; both are strings, so swapped arguments
         * still compile.
         */
        public ApproverDto(String userCode, String employeeId) {
            this.userCode = userCode;
            this.employeeId = employeeId;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        /**
         * For userCode "u1" and employeeId "e2" this yields ApproverDto{userCode='u1',
         * employeeId='e2'}.
         */
        @Override
        public String toString() {
            return "ApproverDto{" +
                    "userCode='" + userCode + '\'' +
                    ", employeeId='" + employeeId + '\'' +
                    '}';
        }
    }
}
