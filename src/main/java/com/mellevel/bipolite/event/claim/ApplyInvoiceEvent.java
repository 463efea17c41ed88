/*
 * Carries a type string and a list of invoice strings; INVOUCES_CHOOSE is a ready-made value for
 * type, and a static getter also returns it.
 */
package com.mellevel.bipolite.event.claim;

import java.util.List;

public class ApplyInvoiceEvent {

    public static final String INVOUCES_CHOOSE = "INVOUCES_CHOOSE";

    private String type;

    private List<String> invoiceEntities;

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getInvoiceEntities.
     */
    public ApplyInvoiceEvent(String type, List<String> invoiceEntities) {
        this.type = type;
        this.invoiceEntities = invoiceEntities;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getInvoiceEntities() {
        return invoiceEntities;
    }

    public void setInvoiceEntities(List<String> invoiceEntities) {
        this.invoiceEntities = invoiceEntities;
    }

    public static String getInvoucesChoose() {
        return INVOUCES_CHOOSE;
    }
}
