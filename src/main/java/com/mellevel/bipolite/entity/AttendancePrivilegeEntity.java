package com.mellevel.bipolite.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * One attendance privilege of the signed-in admin; its type names the settings it opens
 * (for example SCHEDULING_ALL).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendancePrivilegeEntity implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
