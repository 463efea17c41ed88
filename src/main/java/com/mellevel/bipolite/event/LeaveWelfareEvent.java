package com.mellevel.bipolite.event;

/**
 * An edited list of tiers (JSON) handed back to the rule screen; type names the list.
 */
public class LeaveWelfareEvent {

    private String type;
    private String list;

    public LeaveWelfareEvent(String type, String list) {
        this.type = type;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public String getList() {
        return list;
    }
}
