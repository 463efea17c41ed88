package com.mellevel.bipolite.entity;

/**
 * A chosen person as handed to a web page: id, name and avatar.
 */
public class CodeDataEntity {
    private String id;
    private String displayName;
    private String avatar;

    public void setId(String id) {
        this.id = id;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
