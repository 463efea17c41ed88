package com.mellevel.bipolite.entity.claim;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to a claim submit: the new form id, or the ids of invoices that are already claimed.
 */
public class ClaimApplyResult implements Serializable {

    private String claimApproveFormId;
    private List<String> invoiceIds;

    public String getClaimApproveFormId() {
        return claimApproveFormId;
    }

    public void setClaimApproveFormId(String claimApproveFormId) {
        this.claimApproveFormId = claimApproveFormId;
    }

    public List<String> getInvoiceIds() {
        return invoiceIds;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

}
