package com.mellevel.data.entity.home;

/**
 * A function the user may use, with its title and icon.
 */
public class PrivilegesInfoEntity {
    private String code;
    private String title;
    private String icon;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
