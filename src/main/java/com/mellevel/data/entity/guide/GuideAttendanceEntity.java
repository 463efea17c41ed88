package com.mellevel.data.entity.guide;

import java.io.Serializable;

/**
 * The attendance setup of the company guide: work times, clock windows, the clock-in place and Wi-Fi.
 */
public class GuideAttendanceEntity implements Serializable {
    private String attendanceGroupId;
    private String name;
    private String toWorkTime;
    private String offWorkTime;
    private String timeCountTo;
    private String timeCountOff;
    private String minDuration;
    private String maxDuration;
    private String addressName;
    private String addressDetail;
    private String distance;
    private String latitude;
    private String longitude;
    private String ssid;
    private String mac;
    private boolean attendanceComplete;

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public String getName() {
        return name;
    }

    public String getToWorkTime() {
        return toWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public String getTimeCountTo() {
        return timeCountTo;
    }

    public String getTimeCountOff() {
        return timeCountOff;
    }

    public String getMinDuration() {
        return minDuration;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressDetail() {
        return addressDetail;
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

    public String getSsid() {
        return ssid;
    }

    public String getMac() {
        return mac;
    }

    public boolean isAttendanceComplete() {
        return attendanceComplete;
    }
}
