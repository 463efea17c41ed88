/*
 * Describes one line of an expense claim: transaction number, currency symbol, category name,
 * description, consumers, expense type id, invoice amount and upper limit, plus a list of
 * modification cases. Every value is held as the string it was set to.
 */
package com.mellevel.bipolite.entity.claim;

import java.util.List;

public class ClaimDetail {
    private String transactionNumber;// 交易号

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    /**
     * The getter returns the stored list itself, not a copy, so a caller adding to it changes this
     * detail.
     */
    private List<String> modifyCaseList;

    public List<String> getModifyCaseList() {
        return this.modifyCaseList;
    }

    public void setModifyCaseList(List<String> modifyCaseList) {
        this.modifyCaseList = modifyCaseList;
    }

    private String currency; // 币种符号
    private String claimCategory;  // 报销明细种类名称
    private String claimDescr;  // 描述
    private String consumers;  // 消费者
    private String expenseType;  // 报销分类id
    /**
     * The amount is text, just like upperLimit, and is never compared with it here; a check such
     * as "120" against "100" has to parse both values first.
     */
    private String invoiceAmount;  // 发票金额
    private String upperLimit; // 报销限额

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getClaimCategory() {
        return claimCategory;
    }

    public void setClaimCategory(String claimCategory) {
        this.claimCategory = claimCategory;
    }

    public String getClaimDescr() {
        return claimDescr;
    }

    public void setClaimDescr(String claimDescr) {
        this.claimDescr = claimDescr;
    }

    public String getConsumers() {
        return consumers;
    }

    public void setConsumers(String consumers) {
        this.consumers = consumers;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }
}
