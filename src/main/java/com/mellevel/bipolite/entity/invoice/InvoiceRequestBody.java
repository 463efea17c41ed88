/*
 * Serves two request shapes with one class. An invoice save fills the scalar fields and extraMap,
 * while the card import fills only item_list. Every field is an optional string, map or list with
 * a plain getter and setter, so the sender decides which ones are set. Unset fields stay null.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Body of an invoice save (dukang-claim/invoice) and of the WeChat card import (item_list: the cards WeChat returns).
 */
public class InvoiceRequestBody implements Serializable {

    private String invoiceId;
    private String type;
    private String invoiceAmount;
    private String currency;
    private String invoiceTime;
    private String claimCategoryId;
    private String expenseId;
    private String consumers;
    private String transactionNumber;
    private String claimDescr;
    private String employeeId;
    /**
     * Named sources in the plural here, whereas InvoiceEntity reads source, so the two do not map
     * onto each other automatically.
     */
    private String sources;
    /**
     * Kept as strings, like the amounts, with no parsing or validation in this class.
     */
    private String exchange;
    private String exchangeType;
    /**
     * Recognised fields keyed by string. This class passes the map through without copying it.
     */
    private Map<String, String> extraMap;
    /**
     * A single string here, whereas InvoiceEntity returns a list of AttachmentEntity, so
     * converting between them needs code outside this class.
     */
    private String attachment;
    /**
     * The underscore name is kept as it stands. Both the field and the getItem_list accessor yield
     * item_list as the property name, so a rename changes the wire name.
     */
    private List<ItemListBean> item_list;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getClaimCategoryId() {
        return claimCategoryId;
    }

    public void setClaimCategoryId(String claimCategoryId) {
        this.claimCategoryId = claimCategoryId;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public String getConsumers() {
        return consumers;
    }

    public void setConsumers(String consumers) {
        this.consumers = consumers;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getClaimDescr() {
        return claimDescr;
    }

    public void setClaimDescr(String claimDescr) {
        this.claimDescr = claimDescr;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    public void setExtraMap(Map<String, String> extraMap) {
        this.extraMap = extraMap;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<ItemListBean> item_list) {
        this.item_list = item_list;
    }


    /**
     * A static nested class, so it can be created without an outer instance. It implements
     * Serializable so the list inside a serialized outer body can be written too. Its three string
     * fields keep their underscore names, which become the property names.
     */
    public static class ItemListBean implements Serializable {

        private String card_id;
        private String encrypt_code;
        private String app_id;

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getEncrypt_code() {
            return encrypt_code;
        }

        public void setEncrypt_code(String encrypt_code) {
            this.encrypt_code = encrypt_code;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

    }
}
