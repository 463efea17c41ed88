package com.mellevel.bipolite.event.claim;

/**
 * Posted with the server's message about duplicate invoices after an import.
 */
public class TipDialogEvent {

    private final String msg;

    public TipDialogEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
