package com.mellevel.bipolite.event;

/**
 * The company was changed ("modify": renamed).
 */
public class ModifyCompanyEvent {

    private String type;

    public ModifyCompanyEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
