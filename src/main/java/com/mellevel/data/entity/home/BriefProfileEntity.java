/*
 * Holds a few profile values behind getters only. With no setters, the fields change only from
 * inside the class or through reflection, and otherwise stay null.
 */
package com.mellevel.data.entity.home;

/**
 * The signed-in user's profile in brief.
 */
public class BriefProfileEntity {
    private String employee_id;
    private String displayName;
    private String avatar;
    private String mobile;
    private String areaCode;

    public String getEmployee_id() {
        return employee_id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
