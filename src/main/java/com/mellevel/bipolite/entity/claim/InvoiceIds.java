/*
 * Wraps one list of invoice id strings; the getter returns the stored list itself, not a copy, and
 * it is null until set.
 */
package com.mellevel.bipolite.entity.claim;

import java.io.Serializable;
import java.util.List;

/**
 * Body {invoiceIds} of the invoice-by-ids requests.
 */
public class InvoiceIds implements Serializable {

    private List<String> invoiceIds;

    public List<String> getInvoiceIds() {
        return invoiceIds;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

}
