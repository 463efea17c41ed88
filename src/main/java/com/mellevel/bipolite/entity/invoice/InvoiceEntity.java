/*
 * Holds an invoice as received, exposing almost every field read-only. Only check and repetition
 * have setters, so the screens can flag an invoice without touching the other data. The other
 * fields have neither setters nor a filling constructor, so only reflective code such as a JSON
 * mapper can fill them. Unlike most of its neighbours, the class does not implement Serializable.
 */
package com.mellevel.bipolite.entity.invoice;

import java.util.List;
import java.util.Map;

/**
 * An invoice as the server keeps it: where it came from, its amounts and currencies, the claim category it is filed under, its attachments and recognised fields (extraMap), and its state.
 */
public class InvoiceEntity {
    private String invoiceId;
    private String status;
    private String type;
    private String source;
    private String ocrType;
    private String invoiceTime;
    /**
     * Amounts, exchange values and upperLimit are kept as strings, so any arithmetic needs
     * explicit parsing by the caller.
     */
    private String invoiceAmount;
    private String currency;
    private String buyer;
    private String consumers;
    private String transactionNumber;
    private String expenseId;
    private String expenseName;
    /**
     * The claim category id and name are stored separately and never checked against each other
     * here.
     */
    private String claimCategoryId;
    private String claimCategoryName;
    private String claimAmount;
    private String claimCurrency;
    private String claimDescr;
    private String exchange;
    private String exchangeType;
    private String upperLimit;
    private String attachmentSize;
    /**
     * Left null when the payload omits it, so callers should check before iterating.
     */
    private List<AttachmentEntity> attachmentList;
    /**
     * Holds recognised fields keyed by string. It may be null, and lookups of absent keys return
     * null.
     */
    private Map<String, String> extraMap;
    private String invoiceChange;
    /**
     * Unlike the fields above, this flag is meant to be changed after loading, through setCheck.
     */
    private boolean check;
    /**
     * Also writable after loading, through setRepetition. It is false until set, because a boolean
     * field defaults to false.
     */
    private boolean repetition;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getOcrType() {
        return ocrType;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getConsumers() {
        return consumers;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public String getClaimCategoryId() {
        return claimCategoryId;
    }

    public String getClaimCategoryName() {
        return claimCategoryName;
    }

    public String getClaimAmount() {
        return claimAmount;
    }

    public String getClaimCurrency() {
        return claimCurrency;
    }

    public String getClaimDescr() {
        return claimDescr;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public String getAttachmentSize() {
        return attachmentSize;
    }

    public List<AttachmentEntity> getAttachmentList() {
        return attachmentList;
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    public String getInvoiceChange() {
        return invoiceChange;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isRepetition() {
        return repetition;
    }

    public void setRepetition(boolean repetition) {
        this.repetition = repetition;
    }
}
