/*
 * Holds a per-invoice list of check results together with three counts for the whole batch, all
 * read-only.
 */
package com.mellevel.bipolite.entity.invoice;

import java.util.List;

/**
 * The result of checking invoices: per invoice codes and the counts.
 */
public class InvoiceResultEntity {
    private List<InvoiceCodeEntity> resultList;
    /**
     * The counts are strings, so they must be parsed before any comparison or arithmetic. Nothing
     * here checks that they add up to resultList's size.
     */
    private String successNum;
    private String failedNum;
    private String unsupportNum;

    public List<InvoiceCodeEntity> getResultList() {
        return resultList;
    }

    public String getSuccessNum() {
        return successNum;
    }

    public String getFailedNum() {
        return failedNum;
    }

    public String getUnsupportNum() {
        return unsupportNum;
    }
}
