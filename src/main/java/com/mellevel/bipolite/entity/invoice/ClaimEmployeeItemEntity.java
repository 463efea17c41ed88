/*
 * Holds one claim form summary as six strings: form id, category name, total amount, currency,
 * creation time and status. Each accessor reads or writes its field directly with no parsing, so
 * the amount and time stay text until a caller converts them.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;

/**
 * One claim form in the employee's claim record.
 */
public class ClaimEmployeeItemEntity implements Serializable {

    private String claimApproveFormId;
    private String claimCategoryName;
    /**
     * Because this is a string, sorting or summing amounts needs parsing first; in string order
     * "100" comes before "20".
     */
    private String claimAllAmount;
    private String currency;
    /**
     * Kept as text in whatever form it was set; no time zone or format is applied here.
     */
    private String createdTime;
    private String status;

    public String getClaimApproveFormId() {
        return claimApproveFormId;
    }

    public void setClaimApproveFormId(String claimApproveFormId) {
        this.claimApproveFormId = claimApproveFormId;
    }

    public String getClaimCategoryName() {
        return claimCategoryName;
    }

    public void setClaimCategoryName(String claimCategoryName) {
        this.claimCategoryName = claimCategoryName;
    }

    public String getClaimAllAmount() {
        return claimAllAmount;
    }

    public void setClaimAllAmount(String claimAllAmount) {
        this.claimAllAmount = claimAllAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
