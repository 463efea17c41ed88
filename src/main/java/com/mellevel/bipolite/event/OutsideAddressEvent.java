/*
 * Holds one place picked for a field clock-in, set once through the constructor and read back
 * through getters: its point-of-interest name, a detail address, and the coordinates as doubles.
 */
package com.mellevel.bipolite.event;

/**
 * A place picked for a field clock-in: its name, address and coordinates.
 */
public class OutsideAddressEvent {

    private String poiName;
    private String address_detail;
    private double lontitude;
    private double latitude;

    /**
     * The longitude comes before the latitude, and both are plain doubles, so a swapped pair
     * compiles without error.
     */
    public OutsideAddressEvent(String poiName, String address_detail, double lontitude, double latitude) {
        this.poiName = poiName;
        this.address_detail = address_detail;
        this.lontitude = lontitude;
        this.latitude = latitude;
    }

    public String getPoiName() {
        return poiName;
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
