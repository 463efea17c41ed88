/*
 * Holds a claim read back for display: its code, category, applicant and department, current
 * approver, process instance, status, three reason strings, amounts, currency and invoices. It has
 * only getters, with no setters and only the default constructor, so its fields can be filled only
 * by something that writes fields directly, such as a reflection-based JSON reader.
 */
package com.mellevel.bipolite.entity.claim;

import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import java.util.List;

/**
 * A claim with its invoices and approval state.
 */
public class ClaimApprovalResult {
    private String claimCode;
    /**
     * getInvoiceVos returns this list itself, which is null if nothing filled it.
     */
    private List<InvoiceEntity> invoiceVos;
    private String categoryId;
    private String categoryName;
    private String employeeId;
    private String displayName;
    private String avatar;
    private String departmentId;
    private String departmentName;
    private String approveEmployeeId;
    private String approveDisplayName;
    private String processInstanceId;
    private String status;
    private String updatedReason;
    private String callbackReason;
    private String refuseReason;
    /**
     * Amounts are kept as strings, so nothing is rounded or parsed here; callers must parse
     * claimAllAmount before doing any arithmetic.
     */
    private String claimAllAmount;
    /**
     * claimAmountChange and invoiceNumChange are strings too, and nothing here checks them against
     * claimAllAmount or invoiceVos.
     */
    private String claimAmountChange;
    private String invoiceNumChange;
    private String claimGroupId;
    /**
     * currency is stored apart from the amounts, and nothing here links them.
     */
    private String currency;

    public String getClaimCode() {
        return claimCode;
    }

    public List<InvoiceEntity> getInvoiceVos() {
        return invoiceVos;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getApproveEmployeeId() {
        return approveEmployeeId;
    }

    public String getApproveDisplayName() {
        return approveDisplayName;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedReason() {
        return updatedReason;
    }

    public String getCallbackReason() {
        return callbackReason;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getClaimAllAmount() {
        return claimAllAmount;
    }

    public String getClaimAmountChange() {
        return claimAmountChange;
    }

    public String getInvoiceNumChange() {
        return invoiceNumChange;
    }

    public String getClaimGroupId() {
        return claimGroupId;
    }

    public String getCurrency() {
        return currency;
    }
}
