package com.mellevel.bipolite.event;

/**
 * The clock-in points or Wi-Fi list of a group changed (type names which).
 */
public class CoordinateAddressEvent {

    private String type;

    public CoordinateAddressEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
