/*
 * Built empty and filled through setters before it is sent. The three fields are plain text with
 * no checks.
 */
package com.mellevel.data.entity.home;

/**
 * The push device of the user, sent to the server.
 */
public class UserDeviceEntity {
    private String deviceId;
    private String employeeId;
    private String system;

    /**
     * The explicit no-argument constructor keeps an empty instance possible even if other
     * constructors are added.
     */
    public UserDeviceEntity() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
