/*
 * Carries one place picked on the map, fixed at construction, from the address search screen to
 * the clock-in point form over EventBus. The place title goes into address, the map snippet into
 * address_detail, and the coordinates into the two doubles.
 */
package com.mellevel.bipolite.event;

/**
 * A clock-in point picked on the map: its name, address and coordinates.
 */
public class LocationAddressEvent {

    private String address;
    private String address_detail;
    private double lontitude;
    private double latitude;

    /**
     * The argument order is name, detail, longitude, latitude, so swapping the two doubles would
     * still compile.
     */
    public LocationAddressEvent(String address, String address_detail, double lontitude, double latitude) {
        this.address = address;
        this.address_detail = address_detail;
        this.lontitude = lontitude;
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public double getLontitude() {
        return lontitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
