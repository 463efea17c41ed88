/*
 * Stores a place as an address, a poiName and latitude/longitude, plus a check flag. It is
 * serialisable and Jackson-readable, with unknown properties ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationInfo  implements Serializable {
    private String address;
    private String poiName;
    /**
     * The coordinates are boxed Doubles, so they can be null when unknown; check is a primitive
     * and defaults to false.
     */
    private Double Latitude;
    private Double LonTitude;
    private boolean check;

    /**
     * The no-arg constructor lets Jackson create an instance before it calls the setters.
     */
    public LocationInfo(){}
    /**
     * Sets every field except check, which stays false until setCheck is called.
     */
    public LocationInfo(String address, String poiName,Double Latitude,Double LonTitude){
        this.address = address;
        this.poiName = poiName;
        this.Latitude = Latitude;
        this.LonTitude = LonTitude;
    }
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public Double getLonTitude() {
        return LonTitude;
    }

    public void setLonTitude(Double lonTitude) {
        LonTitude = lonTitude;
    }
}
