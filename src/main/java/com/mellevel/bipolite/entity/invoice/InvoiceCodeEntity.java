/*
 * Pairs an invoice number with the check result code reported for it. InvoiceResultEntity holds a
 * list of these along with the overall counts.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;

/**
 * The verification result of one invoice found on an attachment.
 */
public class InvoiceCodeEntity implements Serializable {

    private String invoiceNumber;
    /**
     * A code string kept as received. Nothing in this class interprets it.
     */
    private String checkResultCode;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getCheckResultCode() {
        return checkResultCode;
    }

    public void setCheckResultCode(String checkResultCode) {
        this.checkResultCode = checkResultCode;
    }

}
