/*
 * Records a single clock event: when it happened, its status codes, how and where it was made
 * (including the address and Wi-Fi name), and the device and area names. All values are strings
 * passed through from JSON without parsing, and unknown keys are skipped. toString gives a
 * readable dump of part of the record.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClockInOutEntity implements Serializable {
    private String deviceVendorName;
    private String deviceName;
    private String areaName;
    private String time;
    private String status;
    /**
     * Underscored fields bind through accessors such as getWork_status. So the JSON keys are
     * work_status, day_status, clock_way, clock_address and clock_wifi_name, spelled as the fields
     * are.
     */
    private String work_status;
    private String day_status;
    private String clock_way;
    private String clock_address;
    private String clock_wifi_name;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDeviceVendorName() {
        return deviceVendorName;
    }

    public void setDeviceVendorName(String deviceVendorName) {
        this.deviceVendorName = deviceVendorName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getDay_status() {
        return day_status;
    }

    public void setDay_status(String day_status) {
        this.day_status = day_status;
    }

    public String getClock_way() {
        return clock_way;
    }

    public void setClock_way(String clock_way) {
        this.clock_way = clock_way;
    }

    public String getClock_address() {
        return clock_address;
    }

    public void setClock_address(String clock_address) {
        this.clock_address = clock_address;
    }

    public String getClock_wifi_name() {
        return clock_wifi_name;
    }

    public void setClock_wifi_name(String clock_wifi_name) {
        this.clock_wifi_name = clock_wifi_name;
    }

    @Override
    public String toString() {
        // The text is built by string concatenation, so a null field prints as the word null. With
        // time "08:58" and every other field null, it starts ClockInOutEntity{time='08:58',
        // status='null', … . deviceVendorName, deviceName and areaName are left out of the output.
        return "ClockInOutEntity{" +
                "time='" + time + '\'' +
                ", status='" + status + '\'' +
                ", work_status='" + work_status + '\'' +
                ", day_status='" + day_status + '\'' +
                ", clock_way='" + clock_way + '\'' +
                ", clock_address='" + clock_address + '\'' +
                ", clock_wifi_name='" + clock_wifi_name + '\'' +
                '}';
    }
}
