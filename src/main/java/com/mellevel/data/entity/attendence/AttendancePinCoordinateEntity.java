/*
 * Holds a saved place as six read-only strings: address name and detail, short name, distance,
 * latitude and longitude. Unlike the clock coordinate entity, it has no id and no selected flag.
 */
package com.mellevel.data.entity.attendence;

/**
 * A saved clock-in place.
 */
public class AttendancePinCoordinateEntity {
    private String address_name;
    private String address_detail;
    private String shortName;
    private String distance;
    private String latitude;
    private String longitude;

    public String getAddress_name() {
        return address_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getShortName() {
        return shortName;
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
}
