package com.mellevel.bipolite.entity;

/**
 * A shortcut on the home screen: code, title and icon (an image URL or a drawable).
 */
public class QuickEntranceEntity {
    private String code;
    private String name;
    private String icon;
    private int shortIcon;

    public QuickEntranceEntity() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setShortIcon(int shortIcon) {
        this.shortIcon = shortIcon;
    }
}
