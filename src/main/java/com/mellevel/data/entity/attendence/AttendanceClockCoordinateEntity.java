/*
 * Describes one allowed clock-in place by id, address, latitude, longitude and distance, all
 * stored as strings. selected is the only field with a setter, and it starts false.
 */
package com.mellevel.data.entity.attendence;

/**
 * A place an attendance group may clock in at, with its allowed distance (metres).
 */
public class AttendanceClockCoordinateEntity {
    private String pin_coordinate_id;
    private String address_name;
    private String address_detail;
    /**
     * Stored as text, so a caller must parse it before comparing it with a measured distance.
     */
    private String distance;
    private String latitude;
    private String longitude;
    private boolean selected;

    public String getPin_coordinate_id() {
        return pin_coordinate_id;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
