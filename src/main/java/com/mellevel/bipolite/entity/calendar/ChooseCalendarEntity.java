/*
 * Holds one filter option as a name, a type string and a check flag; check starts false, and each
 * accessor reads or writes its field with no checks.
 */
package com.mellevel.bipolite.entity.calendar;

/**
 * A choice in the calendar filter.
 */
public class ChooseCalendarEntity {
    private String name;
    private String type;
    private boolean check;

    public ChooseCalendarEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
