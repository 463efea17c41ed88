package com.mellevel.bipolite.entity.invoice;

import java.util.List;

/**
 * Invoices imported from the card package: their ids, a message and the check result.
 */
public class WechatInvoiceEntity {
    private List<String> ids;
    private String msg;
    private boolean checkResult;

    public List<String> getIds() {
        return ids;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isCheckResult() {
        return checkResult;
    }
}
