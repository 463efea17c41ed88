package com.mellevel.bipolite.entity;

/**
 * A language the server offers: its code (zh, zht, en, ...) and display name.
 */
public class LanguageEntity {
    private String code;
    private String name;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
