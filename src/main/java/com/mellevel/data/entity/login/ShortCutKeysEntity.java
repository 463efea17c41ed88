/*
 * Read-only pair of code and icon text, with no setters or checks.
 */
package com.mellevel.data.entity.login;

/**
 * A shortcut the user picked.
 */
public class ShortCutKeysEntity {
    private String code;
    private String icon;

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }
}
