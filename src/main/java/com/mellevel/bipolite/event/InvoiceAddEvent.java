package com.mellevel.bipolite.event;

import java.util.List;

/**
 * Posted when invoices are added, edited or removed (type add, edit, delete, invoice_delete, wechat) with their ids.
 */
public class InvoiceAddEvent {

    private final String type;
    private final List<String> list;

    public InvoiceAddEvent(String type, List<String> list) {
        this.type = type;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public List<String> getList() {
        return list;
    }
}
