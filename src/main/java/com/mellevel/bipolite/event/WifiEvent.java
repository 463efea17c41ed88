/*
 * Carries a type string and a wifi id; the only constructor needs both, and either can be replaced
 * later through its setter.
 */
package com.mellevel.bipolite.event;

public class WifiEvent {

    private String type;
    private String wifiId;

    public WifiEvent(String type, String wifiId) {
        this.type = type;
        this.wifiId = wifiId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWifiId() {
        return wifiId;
    }

    public void setWifiId(String wifiId) {
        this.wifiId = wifiId;
    }
}
