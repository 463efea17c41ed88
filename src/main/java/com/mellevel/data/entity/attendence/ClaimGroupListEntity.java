/*
 * Holds a claim group's id and name as read-only strings, plus a check flag that starts false and
 * can be changed by callers.
 */
package com.mellevel.data.entity.attendence;

/**
 * A claim group.
 */
public class ClaimGroupListEntity {
    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
