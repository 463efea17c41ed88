package com.mellevel.bipolite.entity;

/**
 * A service the company can switch on (e.g. ElectronicSignature).
 */
public class ServerManagementEntity {
    private String serverName;
    private String serverType;
    private boolean serverSwitch;

    public String getServerName() {
        return serverName;
    }

    public String getServerType() {
        return serverType;
    }

    public boolean isServerSwitch() {
        return serverSwitch;
    }
}
