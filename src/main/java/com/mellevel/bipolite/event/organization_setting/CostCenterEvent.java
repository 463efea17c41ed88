package com.mellevel.bipolite.event.organization_setting;

/**
 * The cost centers picked, as a JSON list.
 */
public class CostCenterEvent {
    private final String data;

    public CostCenterEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
