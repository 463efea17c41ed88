package com.mellevel.bipolite.entity.claim;

import java.io.Serializable;

/**
 * The claim group an employee belongs to (dukang-claim/claimEmployee/{employeeId}); null when in none.
 */
public class ClaimEmployee implements Serializable {

    private String id;
    private String currency;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
