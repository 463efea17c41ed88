/*
 * Carries one page of invoices and a total count in two independent fields. Nothing derives total
 * from invoiceList, so the two may disagree.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the invoice folder.
 */
public class InvoiceClipEntity implements Serializable {

    private int total;
    private List<InvoiceEntity> invoiceList;

    /**
     * Returns the stored count as set, not the size of invoiceList.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<InvoiceEntity> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<InvoiceEntity> invoiceList) {
        this.invoiceList = invoiceList;
    }

}
