/*
 * Serializable holder for a claim total and its currency. Both are kept as strings, so nothing
 * here parses, rounds or adds amounts.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;

public class ClaimAmountEntity implements Serializable {
    private String allAmount;
    private String currency;

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


}
