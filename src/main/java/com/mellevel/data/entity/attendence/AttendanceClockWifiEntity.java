/*
 * Describes one allowed clock-in Wi-Fi network by id, name, SSID and MAC, all stored as strings.
 * selected starts false and is the only field with a setter.
 */
package com.mellevel.data.entity.attendence;

/**
 * A Wi-Fi network an attendance group may clock in on.
 */
public class AttendanceClockWifiEntity {
    private String pin_wifi_id;
    private String name;
    private String ssid;
    private String mac;
    private boolean selected;

    public String getPin_wifi_id() {
        return pin_wifi_id;
    }

    public String getName() {
        return name;
    }

    public String getSsid() {
        return ssid;
    }

    public String getMac() {
        return mac;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
