/*
 * Holds a saved network's name, SSID and MAC as read-only strings, with no id and no selected
 * flag.
 */
package com.mellevel.data.entity.attendence;

/**
 * A saved clock-in Wi-Fi network.
 */
public class AttendancePinWifiEntity {
    private String name;
    private String ssid;
    private String mac;

    public String getName() {
        return name;
    }

    public String getSsid() {
        return ssid;
    }

    public String getMac() {
        return mac;
    }
}
