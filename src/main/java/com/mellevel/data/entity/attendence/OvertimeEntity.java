/*
 * Holds an overtime rule's id, name and type as read-only strings, plus a check flag that starts
 * false and can be set by callers.
 */
package com.mellevel.data.entity.attendence;

/**
 * An overtime rule an attendance group can use.
 */
public class OvertimeEntity {
    private String overtime_setting_id;
    private String name;
    private String type;
    private boolean check;

    public String getOvertime_setting_id() {
        return overtime_setting_id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
