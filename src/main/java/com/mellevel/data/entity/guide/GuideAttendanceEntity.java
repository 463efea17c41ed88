/*
 * Holds the attendance settings saved by the setup guide, set field by field through its setters
 * and read back through its getters. Every field except attendanceComplete is a String passed
 * through untouched. That one boolean reads false whenever nothing set it. The class is
 * Serializable with no declared serialVersionUID, so its serialized form changes whenever fields
 * are added or removed.
 */
package com.mellevel.data.entity.guide;

import java.io.Serializable;

/**
 * What the company setup guide has stored for attendance (muscat/company/guide/attendance/{companyId}).
 */
public class GuideAttendanceEntity implements Serializable {

    /**
     * A primitive boolean cannot be null, so a missing value and an explicit false look the same
     * to callers.
     */
    private boolean attendanceComplete;
    private String attendanceGroupId;
    private String name;
    private String toWorkTime;
    private String offWorkTime;
    private String addressName;
    private String addressDetail;
    /**
     * distance, longitude and latitude are text. Double.parseDouble throws NullPointerException on
     * null and NumberFormatException on empty text, so check before parsing.
     */
    private String distance;
    private String longitude;
    private String latitude;
    /**
     * ssid and mac are stored exactly as given, and nothing normalizes case or separators, so any
     * comparison must normalize both sides itself.
     */
    private String ssid;
    private String mac;
    /**
     * minDuration and maxDuration are independent strings, and nothing here enforces minDuration
     * <= maxDuration.
     */
    private String minDuration;
    private String maxDuration;
    /**
     * timeCountTo and timeCountOff are kept as received, with no parsing or defaults.
     */
    private String timeCountTo;
    private String timeCountOff;

    /**
     * The boolean getter uses the is prefix, so bean tools name the property attendanceComplete.
     */
    public boolean isAttendanceComplete() {
        return attendanceComplete;
    }

    public void setAttendanceComplete(boolean attendanceComplete) {
        this.attendanceComplete = attendanceComplete;
    }

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToWorkTime() {
        return toWorkTime;
    }

    public void setToWorkTime(String toWorkTime) {
        this.toWorkTime = toWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(String minDuration) {
        this.minDuration = minDuration;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String getTimeCountTo() {
        return timeCountTo;
    }

    public void setTimeCountTo(String timeCountTo) {
        this.timeCountTo = timeCountTo;
    }

    public String getTimeCountOff() {
        return timeCountOff;
    }

    public void setTimeCountOff(String timeCountOff) {
        this.timeCountOff = timeCountOff;
    }

}
