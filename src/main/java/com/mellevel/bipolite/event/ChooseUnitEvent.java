package com.mellevel.bipolite.event;

/**
 * The leave units chosen (title: their JSON list).
 */
public class ChooseUnitEvent {

    private String type;
    private String title;

    public ChooseUnitEvent(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
