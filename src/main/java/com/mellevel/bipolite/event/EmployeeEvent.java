/*
 * Carries a chosen employee plus the type of the screen that asked for it. It has no constructor
 * arguments, so senders fill it through setters, and any field not set stays null, or false for
 * is_admin.
 */
package com.mellevel.bipolite.event;

/**
 * A chosen employee (id, name, avatar, admin or not); type says which screen asked.
 */
public class EmployeeEvent {

    private String type;
    private String id;
    private String name;
    private String avatar;
    /**
     * The accessors are isIs_admin and setIs_admin, derived from the name as it stands. It
     * defaults to false.
     */
    private boolean is_admin;

    /**
     * Receivers compare this value to decide whether the event is theirs.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }
}
